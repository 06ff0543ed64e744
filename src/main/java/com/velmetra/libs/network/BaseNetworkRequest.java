/*
 * Abstract Request subtype that declares no members of its own.
 */
package com.velmetra.libs.network;

import request.Request;

public abstract class BaseNetworkRequest extends Request {
}
