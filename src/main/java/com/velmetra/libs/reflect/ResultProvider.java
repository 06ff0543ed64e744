package com.velmetra.libs.reflect;

import com.velmetra.libs.result.ResultHandler;

/**
 * Implementations supply the ResultHandler that callers should use.
 */
public interface ResultProvider {
	/**
	 * Method for getting result handler to use.
	 */
	public ResultHandler getResult();
}
