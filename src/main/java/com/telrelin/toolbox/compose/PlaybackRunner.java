package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.runtime.i0_2;

/**
 * 点击回调：把捕获的模式、上下文、状态和文本交给 CastSheetUi.selectHistoryItem。
 */
public final class PlaybackRunner implements V6.a_2 {
    public final int mode;
    public final i0_2 stateA;
    public final i0_2 stateB;
    public final i0_2 stateC;
    public final i0_2 stateD;
    public final String title;
    public final Context context;
    public final String textA;
    public final String textB;
    public final String textC;
    public final i0_2 stateE;
    public final i0_2 stateF;
    public final i0_2 stateG;
    public final i0_2 stateH;
    public final i0_2 stateI;

    /**
     * Parameters come as mode, context, nine states, then title and three texts. This differs from
     * the field order, and call sites must follow the parameters.
     */
    public PlaybackRunner(int mode, Context context, i0_2 stateA, i0_2 stateB,
            i0_2 stateC, i0_2 stateD, i0_2 stateE,
            i0_2 stateF, i0_2 stateG, i0_2 stateH,
            i0_2 stateI, String title, String textA, String textB, String textC) {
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
        // The captured values are passed on unchanged and in constructor order. This class does no
        // checking of its own.
        CastSheetUi.selectHistoryItem(mode, context, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, title, textA, textB, textC);
        return K6.u_2.a;
    }
}
