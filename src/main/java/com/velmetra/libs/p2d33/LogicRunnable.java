/*
 * Runnable that holds a PermissionRequestMainLogic instance and, when run, hands it to the static
 * PermissionRequestMainLogic.lambda_cabbfe.
 */
package com.velmetra.libs.p2d33;

import com.hjq.permissions.core.PermissionRequestMainLogic;

public final class LogicRunnable implements Runnable {
    final PermissionRequestMainLogic logic$;

    public LogicRunnable(PermissionRequestMainLogic PermissionRequestMainLogic) {
        this.logic$ = PermissionRequestMainLogic;
    }

    @Override
    public final void run() {
        PermissionRequestMainLogic.lambda_cabbfe(this.logic$);
    }
}
