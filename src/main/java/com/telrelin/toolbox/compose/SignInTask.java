/*
 * Runnable that publishes a finished sign-in. It clears loading, stores the user state and level
 * info into their MutableStates, then passes onMessage a success or retry message chosen by
 * success. The state writes come before the message, so anything onMessage triggers on the same
 * thread already sees the new user and record.
 */
package com.telrelin.toolbox.compose;

public final class SignInTask implements Runnable {
    public final SigninState user;
    public final LevelInfoState levelInfo;
    public final kotlin.jvm.functions.Function1 onMessage;
    public final boolean success;
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.MutableState currentUser;
    public final androidx.compose.runtime.MutableState currentRecord;

    public SignInTask(SigninState signinState, LevelInfoState levelInfoState, kotlin.jvm.functions.Function1 oneArgFunction, boolean z, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.user = signinState;
        this.levelInfo = levelInfoState;
        this.onMessage = oneArgFunction;
        this.success = z;
        this.loading = mutableState;
        this.currentUser = mutableState2;
        this.currentRecord = mutableState3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.loading.setValue(Boolean.FALSE);
        this.currentUser.setValue(this.user);
        this.currentRecord.setValue(this.levelInfo);
        // When success is true, onMessage receives "签到成功"; when false, it receives "签到失败，请重试",
        // which asks the user to retry.
        this.onMessage.invoke(this.success ? "签到成功" : "签到失败，请重试");
    }
}
