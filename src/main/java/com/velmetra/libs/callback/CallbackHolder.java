/*
 * Lazily creates one shared holder for a Callback and returns it from getInstance. Creation is
 * guarded by a lock on the class. Calling reset clears the callback and the shared reference, so
 * the next getInstance call builds a fresh holder.
 */
package com.velmetra.libs.callback;

public class CallbackHolder {
    public static CallbackHolder instance;
    public Callback callback;

    public static synchronized CallbackHolder getInstance() {
        CallbackHolder current;
        synchronized (CallbackHolder.class) {
            try {
                if (instance == null) {
                    instance = new CallbackHolder();
                }
                current = instance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return current;
    }

    public Callback getCallback() {
        return callback;
    }

    public Session getSession() {
        // Always returns null, because the holder stores no session.
        return null;
    }

    /**
     * 重置回调及单例
     */
    public final void reset() {
        callback = null;
        // Holders obtained before reset are no longer the ones that getInstance returns.
        instance = null;
    }
}
