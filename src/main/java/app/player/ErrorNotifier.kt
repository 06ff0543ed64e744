/*
 * A Runnable that passes an exception's message to a load callback: unchanged for type 0, with a
 * Chinese prefix for any other type.
 */
package app.player

class ErrorNotifier(
    val callback: VideoPagerController.LoadCallback,
    val error: Exception,
    val type: Int,
) : Runnable {

    override fun run() {
        // 根据类型分发错误回调
        when (type) {
            0 -> {
                callback.onError(error.message!!)
            }

            else -> {
                callback.onError("解析视频地址异常：" + error.message)
            }
        }
    }
}
