package com.velmetra.libs.p2a7f;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * 可监听的future，允许处理完成后执行其他任务 
 */
public interface ListenableFuture extends Future {
	/**
	 * 为future添加监听器runnable任务，任务将在给定executor中执行
	 */
	public void addListener(Runnable runnable, Executor executor);

}
