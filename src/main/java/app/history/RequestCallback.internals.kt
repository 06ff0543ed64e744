// OkHttpUtils (com.zhy.http.okhttp) internals moved out of app/history/RequestCallback.kt (rule 4 of the
// mending brief): the shrinker had merged the okhttp3.Callback that OkHttpUtils.execute enqueues (cancel
// check, validateReponse / parseNetworkResponse of the library's Callback, delivery of the result on the
// library's executor) into the app's dialog callback. Moved verbatim: the members onFailure and
// onResponse, with the imports only they used; the supertype okhttp3.Callback was dropped from the class
// declaration since all its members moved. No file of the app uses RequestCallback as an HTTP callback.
// These lines stay out of the build because the library's half (its Request, ResponseHandler,
// ResponseDelivery under app.network / app.history) is not in the first commit; the app's requests go
// through the OkHttpUtils stand-in in stubs/.

import app.network.Request
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

    override fun onFailure(call: Call, e: IOException) {
        val handler = listener as ResponseHandler
        val target = target as Request
        handler.onError(index, target, e, call)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        val handler = listener as ResponseHandler
        val tag = index
        val request = target as Request
        try {
            try {
                // A cancelled call is reported as an error even though a response arrived.
                if (call.isCanceled()) {
                    handler.onError(tag, request, IOException("Canceled!"), call)
                } else if (request.validateReponse(response, tag)) {
                    val networkResponse = request.parseNetworkResponse(response, tag)
                    // Parsing runs on this callback's thread; only delivery is handed to the
                    // handler's executor.
                    handler.delivery.executor()
                        .execute(ResponseDelivery(request, networkResponse, tag))
                } else {
                    val requestFailMessage: String = "request failed , reponse's code is : " + response.code
                    handler.onError(tag, request, IOException(requestFailMessage), call)
                }
                body!!.close()
            } catch (e: Exception) {
                // Exceptions from validation, parsing or close are passed to onError instead of
                // propagating.
                handler.onError(tag, request, e, call)
            }
        } catch (e: Throwable) {
            // Close the body before passing on anything the handler did not take
            body?.close()
            throw e
        }
    }
