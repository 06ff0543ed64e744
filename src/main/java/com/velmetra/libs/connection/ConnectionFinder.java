/*
 * Declares two getters: find returns an h and getPool returns an n_2.
 */
package com.velmetra.libs.connection;

import okhttp3.internal.connection.h;
import okhttp3.internal.connection.n_2;

public interface ConnectionFinder
{
    h find();

    n_2 getPool();
}
