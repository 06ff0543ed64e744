/*
 * Action that sends a string to ApiUtils.submitTextInput together with seventeen captured
 * MutableStates, a TagStyle and an OkHttpClient. The kind chooses where the string comes from, and
 * both branches then make the same call with the states in constructor order. Unlike
 * ParseStateAction, this constructor takes the client between the fifteenth and sixteenth states,
 * so the two classes' argument lists are not interchangeable.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Submits the input through ApiUtils.submitTextInput with all captured states.
 * Kind 0 reads the current text of a TextFieldState; any other kind submits
 * the captured string.
 */
public final class TextInputActionContent implements Function0 {

    /**
     * Set by the constructor's last argument: 0 selects the text-field branch, and any other value
     * selects the fixed-string branch.
     */
    public final int kind;

    /**
     * Typed Object because it holds a TextFieldState when kind is 0 and a String otherwise. invoke
     * casts it according to the kind, so a mismatched pair fails with ClassCastException when
     * invoked, not in the constructor.
     */
    public final Object target;

    public final TagStyle screenState;

    public final MutableState stateP;

    public final MutableState stateS;

    public final MutableState stateU;

    public final MutableState stateV;

    public final MutableState stateW;

    public final MutableState stateQ;

    public final MutableState stateR;

    public final MutableState stateT;

    public final MutableState stateB;

    public final MutableState stateI;

    public final MutableState stateY;

    public final MutableState stateZ;

    public final MutableState stateA;

    public final MutableState stateC;

    public final MutableState stateD;

    public final OkHttpClient client;

    public final MutableState stateX;

    public final MutableState stateE;

    /**
     * Argument positions are: target, screen state, fifteen states, client, two more states, kind.
     * The fifteen states map in order to stateP, stateS, stateU, stateV, stateW, stateQ, stateR,
     * stateT, stateB, stateI, stateY, stateZ, stateA, stateC and stateD, and each lands in the
     * same position of submitTextInput.
     */
    public TextInputActionContent(Object object, TagStyle tagStyle, MutableState state, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13, MutableState state14, MutableState state15, OkHttpClient okHttpClient, MutableState state16, MutableState state17, int i) {
        this.kind = i;
        this.target = object;
        this.screenState = tagStyle;
        this.stateP = state;
        this.stateS = state2;
        this.stateU = state3;
        this.stateV = state4;
        this.stateW = state5;
        this.stateQ = state6;
        this.stateR = state7;
        this.stateT = state8;
        this.stateB = state9;
        this.stateI = state10;
        this.stateY = state11;
        this.stateZ = state12;
        this.stateA = state13;
        this.stateC = state14;
        this.stateD = state15;
        this.client = okHttpClient;
        this.stateX = state16;
        this.stateE = state17;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The text is read when the action runs, not when it is built, so it submits
                // whatever the field holds at that moment. toString yields an immutable String, so
                // later edits to the field cannot change what was sent.
                String text = ((TextFieldState) this.target).getText().toString();
                TagStyle tagStyle = this.screenState;
                MutableState state = this.stateP;
                MutableState state2 = this.stateS;
                MutableState state3 = this.stateU;
                MutableState state4 = this.stateV;
                MutableState state5 = this.stateW;
                MutableState state6 = this.stateQ;
                MutableState state7 = this.stateR;
                MutableState state8 = this.stateT;
                MutableState state9 = this.stateB;
                MutableState state10 = this.stateI;
                MutableState state11 = this.stateY;
                MutableState state12 = this.stateZ;
                MutableState state13 = this.stateA;
                MutableState state14 = this.stateC;
                MutableState state15 = this.stateD;
                OkHttpClient okHttpClient = this.client;
                // stateX and stateE, stored from the constructor's last two states, fill
                // submitTextInput's sixteenth and seventeenth slots after stateD.
                ApiUtils.submitTextInput(state, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11, state12, state13, state14, state15, this.stateX, this.stateE, tagStyle, text, okHttpClient);
                return Unit.INSTANCE;
            }
            default: {
                TagStyle tagStyle = this.screenState;
                MutableState state = this.stateP;
                MutableState state2 = this.stateS;
                MutableState state3 = this.stateU;
                MutableState state4 = this.stateV;
                MutableState state5 = this.stateW;
                MutableState state6 = this.stateQ;
                MutableState state7 = this.stateR;
                MutableState state8 = this.stateT;
                MutableState state9 = this.stateB;
                MutableState state10 = this.stateI;
                MutableState state11 = this.stateY;
                MutableState state12 = this.stateZ;
                MutableState state13 = this.stateA;
                MutableState state14 = this.stateC;
                MutableState state15 = this.stateD;
                OkHttpClient okHttpClient = this.client;
                // Differs from kind 0 only in the string: the one given at construction is
                // submitted unchanged, with no trimming or empty check here.
                ApiUtils.submitTextInput(state, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11, state12, state13, state14, state15, this.stateX, this.stateE, tagStyle, (String) this.target, okHttpClient);
                return Unit.INSTANCE;
            }
        }
    }
}
