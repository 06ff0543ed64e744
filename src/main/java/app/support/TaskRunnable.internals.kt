// Library internals that the shrinker merged into app.support.TaskRunnable, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// obfuscated androidx.media3.exoplayer class N_2 and its inner a_2, and the response classes of the
// renamed package Z1: ResponseHandler, ResponseMeta, ResponseData, ResponseResult) is not in the
// first commit, and no file of the tree holds them. No file of the app creates this TaskRunnable
// with types 3 or 4 (its creators use 0, 1, 5, 6 and 7; 0-2, 5, 6 and the else branch stay in the
// class).
//   - run(), when (type): 3 (hands a queued entry's index and payload with meta and data to a
//     ResponseHandler) and 4 (delivers a request id and status from a Pair through N_2.a_2).
package app.support
import androidx.media3.exoplayer.N_2
import Z1.ResponseData
import Z1.ResponseHandler
import Z1.ResponseMeta
import Z1.ResponseResult
// ---- run(), when (type): 3, 4 (was lines 129-149 of TaskRunnable.kt)
            3 -> {
                // 分发响应回调
                val queueItem = param1 as ResponseHandler.Entry
                // The entry's index and payload are passed on together with meta and data
                // unchanged.
                val requestId = queueItem.index
                val metaData = param3 as ResponseMeta
                val responseData = param4 as ResponseData
                (param2 as ResponseHandler).handleResponse(requestId, queueItem.payload, metaData, responseData)
            }
            4 -> {
                // 分发结果
                val containerClass = param1 as N_2.a_2
                val pairData = param2 as android.util.Pair<*, *>
                // pair.first must be an Int and second a Status, or the cast throws.
                val requestId = pairData.first as Int
                val status = pairData.second as ResponseResult.Status
                val metaData = param3 as ResponseMeta
                val responseData = param4 as ResponseData
                containerClass.`this$0`.h.deliver(requestId, status, metaData, responseData)
            }
