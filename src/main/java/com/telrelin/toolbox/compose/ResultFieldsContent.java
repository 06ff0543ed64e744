/*
 * Adapts an untyped (Object, Object) callback to PlaylistDetailContinuation.applyPlaylistDetail.
 * The six states are forwarded in constructor order, followed by the Triple and the list.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Result callback that hands a parsed Triple and its song list, together with
 * the six captured states, to PlaylistDetailContinuation.applyPlaylistDetail.
 */
public final class ResultFieldsContent implements Function2 {

    public final MutableState stateP;

    public final MutableState stateQ;

    public final MutableState stateR;

    public final MutableState stateS;

    public final MutableState stateT;

    public final MutableState stateU;

    public ResultFieldsContent(MutableState state, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6) {
        this.stateP = state;
        this.stateQ = state2;
        this.stateR = state3;
        this.stateS = state4;
        this.stateT = state5;
        this.stateU = state6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any other non-null types make these casts throw ClassCastException; null passes both
        // casts. The failure values from ParseErrorAction kinds 1 and 2 and from
        // PlatformErrorAction's non-zero kinds fit this shape: a Triple of three empty strings and
        // an empty list.
        Triple triple = (Triple) obj;
        List songs = (List) obj2;
        PlaylistDetailContinuation.applyPlaylistDetail(this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, triple, songs);
        return Unit.INSTANCE;
    }
}
