/*
 * Base hook for permission requests: by default it intercepts nothing and ignores each result.
 */
package com.velmetra.libs.handler;

import request.PermissionRequest;

public abstract class RequestHandler {

    public boolean shouldIntercept(PermissionRequest request) {
        return false;
    }

    public void onRequestResult(PermissionRequest request, boolean success) {
    }
}
