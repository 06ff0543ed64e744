/*
 * Contract for an object that can cancel its download, returning an Object.
 */
package com.velmetra.libs.p8796;

public interface Cancellable {

    Object cancelDownload();
}
