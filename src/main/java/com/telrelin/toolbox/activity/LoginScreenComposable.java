package com.telrelin.toolbox.activity;

import androidx.compose.runtime.i_2;

import actions.IndexedAction;
import K6.u_2;
import V6.a_2;
import V6.p_2;

public final class LoginScreenComposable implements p_2 {
    public final LoginActivity activity;

    public LoginScreenComposable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        i_2 composerInstance = (i_2) composer;
        // Emission is skipped only when the low two bits of changed equal 2 and t() reports true.
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.t()) {
            composerInstance.v();
        } else {
            composerInstance.L(679819147);
            LoginActivity $this = this.activity;
            // remembered callback, recreated when the activity changes
            boolean activityChanged = composerInstance.l($this);
            Object obj = composerInstance.g();
            // A cached callback is reused across calls, so LoginScreen receives the same
            // IndexedAction instance unless the activity changed.
            if (activityChanged || obj == i_2.a_2.a) {
                obj = new IndexedAction(11, $this);
                composerInstance.E(obj);
            }
            a_2 callback0 = (a_2) obj;
            composerInstance.D();
            LoginScreenKt.LoginScreen($this, callback0, composerInstance, 0);
        }
        return u_2.a;
    }
}
