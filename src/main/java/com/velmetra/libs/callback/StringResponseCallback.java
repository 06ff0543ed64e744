package com.velmetra.libs.callback;

import com.velmetra.libs.network.StringNetworkRequest;

/**
 * 以字符串返回响应体的请求回调（{@link StringNetworkRequest}），调用方实现 onResponse / onError。
 */
public abstract class StringResponseCallback extends StringNetworkRequest {
}
