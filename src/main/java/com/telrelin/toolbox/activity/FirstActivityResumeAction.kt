/*
 * Sets the timeout flag, then calls goToMain only if configFetched is already set.
 */
package com.telrelin.toolbox.activity

class FirstActivityResumeAction(private val receiver: FirstActivity) : () -> Unit {
    override fun invoke() {
        FirstActivity.timeoutReached = true
        if (FirstActivity.configFetched) {
            receiver.goToMain()
        }
    }
}
