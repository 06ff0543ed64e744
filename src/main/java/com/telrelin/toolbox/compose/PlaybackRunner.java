/*
 * Holds fifteen captured values and passes them unchanged to CastSheetUi.selectHistoryItem when
 * called, returning Unit so it fits a Function0 click slot. The constructor takes its arguments in
 * the same order selectHistoryItem receives them, so adding or reordering a parameter means
 * editing the constructor, the fields and the call together.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * 点击回调：把捕获的模式、上下文、状态和文本交给 CastSheetUi.selectHistoryItem。
 */
public final class PlaybackRunner implements kotlin.jvm.functions.Function0 {
    /**
     * Passed through untouched; this class never branches on it.
     */
    public final int mode;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final String title;
    public final Context context;
    public final String textA;
    public final String textB;
    public final String textC;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;

    public PlaybackRunner(int mode, Context context, MutableState stateA, MutableState stateB,
            MutableState stateC, MutableState stateD, MutableState stateE,
            MutableState stateF, MutableState stateG, MutableState stateH,
            MutableState stateI, String title, String textA, String textB, String textC) {
        this.mode = mode;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.title = title;
        this.context = context;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
    }

    @Override
    public final Object invoke() {
        // No state is read or written here, because only the holders are captured. Whatever
        // selectHistoryItem reads from them is current at the moment of the click.
        CastSheetUi.selectHistoryItem(mode, context, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, title, textA, textB, textC);
        return kotlin.Unit.INSTANCE;
    }
}
