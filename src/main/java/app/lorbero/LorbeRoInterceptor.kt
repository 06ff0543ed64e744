package app.lorbero

import okhttp3.Interceptor
import okhttp3.Response

/** Requests of the random-video lookups go out with a mobile browser's User-Agent. */
class LorbeRoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("User-Agent") != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36")
                .build()
        )
    }
}
