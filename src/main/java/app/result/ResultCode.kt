package app.result

/** Outcome of an operation, ordered from success to error. */
enum class ResultCode {
    SUCCESS,
    ERROR
}
