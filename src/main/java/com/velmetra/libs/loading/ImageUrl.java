/*
 * Pairs an image address, given as a string or as a URL, with headers so it can key a disk cache
 * and build a request. The cache key is the raw address text, while request forms use a
 * percent-encoded copy built once by getEncodedUrl and reused by buildUrl. equals and hashCode
 * combine key and headers; the digest bytes use the key alone.
 */
package com.velmetra.libs.loading;

import model.Headers;

import android.net.Uri;
import android.text.TextUtils;

import com.velmetra.libs.cache.CacheKey;
import com.velmetra.libs.timing.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A URL together with a set of headers, usable as a disk cache key.
 */
public class ImageUrl implements CacheKey {
    /**
     * Exactly one of url and stringUrl is non-null, depending on which constructor ran.
     */
    public final URL url;
    public final String stringUrl;
    public final Headers headers;
    public String encodedUrl;
    public URL cachedUrl;
    public volatile byte[] cacheKeyBytes;
    public int hash;

    public ImageUrl(String url) {
        this(url, Headers.DEFAULT);
    }

    public ImageUrl(URL url) {
        this(url, Headers.DEFAULT);
    }

    public ImageUrl(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = (Headers) Preconditions.checkNotNull(headers);
    }

    public ImageUrl(URL url, Headers headers) {
        this.url = (URL) Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = (Headers) Preconditions.checkNotNull(headers);
    }

    public String getCacheKey() {
        // Prefers the original string, so an address built from "a b" keys on "a b", not on its
        // encoded form.
        return this.stringUrl != null ? this.stringUrl : ((URL) Preconditions.checkNotNull(this.url)).toString();
    }

    public String toStringUrl() {
        return this.getEncodedUrl();
    }

    public URL toURL() {
        return this.buildUrl();
    }

    public final URL buildUrl() {
        if (this.cachedUrl == null) {
            try {
                // Parsed from the encoded text; a malformed result is rethrown unchecked with that
                // text in the message.
                this.cachedUrl = new URL(this.getEncodedUrl());
            } catch (MalformedURLException e) {
                throw new RuntimeException("Failed to load url: " + this.getEncodedUrl(), e);
            }
        }

        return this.cachedUrl;
    }

    public Map getHeaders() {
        return this.headers.getHeaders();
    }

    public final String getEncodedUrl() {
        if (TextUtils.isEmpty(this.encodedUrl)) {
            String unencodedUrl = this.stringUrl;
            if (TextUtils.isEmpty(unencodedUrl)) {
                unencodedUrl = ((URL) Preconditions.checkNotNull(this.url)).toString();
            }

            // Characters in the allowed set stay literal, including '%' so existing escapes are
            // not encoded twice; a space becomes %20 while '/' and '?' are kept.
            this.encodedUrl = Uri.encode(unencodedUrl, "@#&=*+-_.,:!?()/~'%;$[]");
        }

        return this.encodedUrl;
    }

    @Override
    public String toString() {
        return this.getCacheKey();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageUrl)) {
            return false;
        } else {
            ImageUrl other = (ImageUrl) o;
            return this.getCacheKey().equals(other.getCacheKey()) && this.headers.equals(other.headers);
        }
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a combined hash that is truly zero is simply recomputed
        // each call, with the same result.
        if (this.hash == 0) {
            this.hash = this.getCacheKey().hashCode();
            this.hash = 31 * this.hash + this.headers.hashCode();
        }

        return this.hash;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.getCacheKeyBytes());
    }

    public final byte[] getCacheKeyBytes() {
        // Encodes the cache key with CHARSET from CacheKey; headers never reach the digest.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = this.getCacheKey().getBytes(CHARSET);
        }

        return this.cacheKeyBytes;
    }
}
