/*
 * Creates daemon threads that are all named voyage-resolve, so work still pending on them never
 * keeps the JVM from exiting.
 */
package com.telrelin.toolbox.compose;

import java.util.concurrent.ThreadFactory;

/** 自定义线程工厂：设为守护线程（不阻止 JVM 退出） */
public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread t = new Thread(runnable, "voyage-resolve");
        t.setDaemon(true);
        return t;
    }
}
