/*
 * Click action that forwards a fixed input string to ApiUtils.submitTextInput. The constructor
 * stores seventeen MutableStates, a TagStyle, the string and an OkHttpClient. invoke reads nothing
 * itself; it passes these on in the order they were given to the constructor.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Submits the captured input string through ApiUtils.submitTextInput with
 * all captured states, the screen state and the HTTP client.
 */
public final class ParseStateAction implements Function0 {

    /**
     * Fixed at construction, so each invoke submits this same string. By contrast,
     * TextInputActionContent's kind 0 reads a text field when it is invoked.
     */
    public final String url;

    public final TagStyle target;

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
     * Constructor position k, for k from 1 to 17, fills the k-th MutableState slot of
     * submitTextInput: stateP is first, stateS second, and so on through stateD as the fifteenth,
     * then stateX and stateE. The letter suffixes do not follow this order, so map by position
     * when adding or moving a state.
     */
    public ParseStateAction(MutableState state, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13, MutableState state14, MutableState state15, MutableState state16, MutableState state17, TagStyle tagStyle, String str, OkHttpClient okHttpClient) {
        this.url = str;
        this.target = tagStyle;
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
        // state16 and state17 are stored after client, but they still go to submitTextInput's
        // sixteenth and seventeenth slots.
        this.stateX = state16;
        this.stateE = state17;
    }

    @Override
    public final Object invoke() {
        TagStyle tagStyle = this.target;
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
        // submitTextInput receives the state holders themselves rather than their current values,
        // along with the string stored when this action was built.
        ApiUtils.submitTextInput(state, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11, state12, state13, state14, state15, this.stateX, this.stateE, tagStyle, this.url, okHttpClient);
        return Unit.INSTANCE;
    }
}
