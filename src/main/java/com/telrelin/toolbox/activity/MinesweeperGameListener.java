/*
 * Passes game events from MinesweeperView to MinesweeperActivity, using the activity's running
 * flag, handler, timerRunnable and elapsedSeconds. A start while a game is running saves a loss
 * and stops the timer. Otherwise it marks the game running and posts the first tick one second
 * later. Win and loss both save history and show a Toast, and exceptions from saveHistory are
 * dropped.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.view.MinesweeperView;

/** 扫雷游戏事件回调：计时、胜负记录与剩余雷数显示 */
public final class MinesweeperGameListener implements MinesweeperView.GameListener {
    public final MinesweeperActivity activity;

    public MinesweeperGameListener(MinesweeperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGameStart() {
        // A start during a running game saves a loss and calls stopTimer, but this call sets no
        // flag and posts no tick.
        if (activity.running) {
            try {
                activity.saveHistory("失败");
            } catch (Exception ignored) {}
            activity.stopTimer();
        } else {
            // running is set before the first tick is posted, so a second start in that gap takes
            // the loss branch.
            activity.running = true;
            activity.handler.postDelayed(activity.timerRunnable, 1000L);
        }
    }

    @Override
    public final void onWin() {
        MinesweeperActivity actv = activity;
        // Here the timer stops before history is saved, while onLose saves first; the toast reads
        // elapsedSeconds after stopTimer.
        actv.stopTimer();
        try { actv.saveHistory("胜利"); } catch (Exception ignored) {}
        android.widget.Toast.makeText(actv.getContext(), "恭喜通关！耗时 " + actv.elapsedSeconds + " 秒", android.widget.Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onLose() {
        MinesweeperActivity actv = activity;
        try {
            String status = "失败";
            actv.saveHistory(status);
        } catch (Exception ignored) {}
        actv.stopTimer();
        android.widget.Toast.makeText(actv.getContext(), "嘭！你踩到地雷了", android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onMinesLeftChanged(int leftCount) {
        // leftCount is shown unformatted; a negative count would display with its minus sign.
        activity.requireBinding().tvFlags.setText(String.valueOf(leftCount));
    }
}
