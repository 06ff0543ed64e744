/*
 * An abstract listener that receives integer progress updates and a final completion signal.
 */
package com.velmetra.libs.callback;

public abstract class Callback {

    public abstract void onProgress(int progress);

    public abstract void onComplete();
}
