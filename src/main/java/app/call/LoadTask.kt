package app.call

/**
 * What CallTimerTask kind 0 clears: the object a load was started for and the kind of that load.
 * Both are null once the task has been cleared.
 */
class LoadTask(
    @JvmField var target: Any? = null,
    @JvmField var kind: Int? = null,
)
