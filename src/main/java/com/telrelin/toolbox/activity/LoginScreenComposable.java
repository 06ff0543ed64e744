/*
 * Compose content lambda that renders LoginScreen for the activity. It passes a callback that is
 * remembered across recompositions.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

import actions.IndexedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginScreenComposable implements Function2 {
    public final LoginActivity activity;

    public LoginScreenComposable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        // changed & 3 == 2 marks unchanged inputs; with skipping allowed, the previous output is
        // reused.
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.getSkipping()) {
            composerInstance.skipToGroupEnd();
        } else {
            // The fixed group key keeps the remembered slot in the same position on every
            // composition, so rememberedValue reads back the callback stored last time.
            composerInstance.startReplaceGroup(679819147);
            LoginActivity $this = this.activity;
            // remembered callback, recreated when the activity changes
            boolean activityChanged = composerInstance.changedInstance($this);
            Object obj = composerInstance.rememberedValue();
            // A new IndexedAction(11, activity) is made on first composition, when the slot is
            // empty, or when a different activity instance arrives. Otherwise the cached object is
            // reused, so LoginScreen sees a stable callback.
            if (activityChanged || obj == Composer.Companion.getEmpty()) {
                obj = new IndexedAction(11, $this);
                composerInstance.updateRememberedValue(obj);
            }
            Function0 callback0 = (Function0) obj;
            composerInstance.endReplaceGroup();
            // The trailing 0 passes no known-unchanged flags to LoginScreen.
            LoginScreenKt.LoginScreen($this, callback0, composerInstance, 0);
        }
        return Unit.INSTANCE;
    }
}
