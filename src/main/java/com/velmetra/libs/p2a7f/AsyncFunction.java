package com.velmetra.libs.p2a7f;

/**
 * Maps an input to a future rather than to an immediate value.
 */
public interface AsyncFunction {
	/**
	 * 异步函数接口
	 * 
	 * @param obj
	 *            输入
	 * @return future对象
	 */
	public abstract ListenableFuture apply(Object obj);
}
