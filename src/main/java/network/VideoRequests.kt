package network

import utils.RequestHelper

/**
 * The short-drama list requests of the Qimao playlet tabs (TorlebexFragment): one tag's playlets, a
 * page at a time.
 */
object VideoRequests {

    /**
     * Requests page [page] of the playlets filed under the tag [tagId]; the answer (or the error)
     * reaches [callback] on the main thread.
     */
    @JvmStatic
    fun loadPage(tagId: String, page: String, callback: RequestHelper.ResultCallback<*>) {
        RequestHelper.sendRequest(
            "https://api-gw.wtzw.com/playlet/api/v2/list-by-tagId",
            "POST",
            hashMapOf(
                "page" to page,
                "playlet_privacy" to "1",
                "read_preference" to "s",
                "tag_id" to tagId
            ),
            false,
            callback
        )
    }
}
