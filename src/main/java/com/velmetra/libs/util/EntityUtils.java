package com.velmetra.libs.util;

import com.arialyy.aria.core.common.AbsEntity;

/** Checks on the download manager's task entities before a list row acts on one. */
public final class EntityUtils {
    private EntityUtils() {
    }

    /** A row's entity can be started, stopped or cancelled only when it is there. */
    public static boolean isValid(AbsEntity entity) {
        return entity != null;
    }
}
