/*
 * Adds a shared UTF-8 charset constant to the disk cache key contract, for implementers writing
 * strings into the digest.
 */
package com.velmetra.libs.p9bae;

import F3.f_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface KeyWithCharset extends f_2 {

  Charset CHARSET = StandardCharsets.UTF_8;

    @Override
    void updateDiskCacheKey(MessageDigest messageDigest);
}
