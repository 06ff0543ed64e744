package com.velmetra.libs.request;

/**
 * GET request builder under the name some callers cast to.
 */
public class GetBuilder extends RequestBuilder {
}
