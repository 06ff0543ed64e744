/*
 * Supplies an X509 trust manager and a URL builder for translation requests. The trust manager
 * hands every certificate check to the platform's default trust manager. That default is created
 * lazily, so nothing is built until the first check runs. The URL builder adds the non-null
 * entries of a map as encoded query parameters to a fixed endpoint.
 */
package app.translate

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

abstract class TranslateApi {

    companion object {
        // 证书校验交给系统默认的信任库
        @JvmField
        val trustManager: X509TrustManager = object : X509TrustManager {
            // Built on first use. Initialising the factory with a null KeyStore makes it use the
            // system default trust store. first() throws if the factory returns no
            // X509TrustManager.
            private val platformTrustManager: X509TrustManager by lazy {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                factory.init(null as KeyStore?)
                factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                platformTrustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                platformTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return platformTrustManager.acceptedIssuers
            }
        }
    }

    object TranslateUrlBuilder {
        // 把非空参数URL编码后拼到翻译接口地址后面
        @JvmStatic
        fun buildUrl(map: HashMap<String, String?>): String {
            // The constant has no '?', so a '?' is always appended before the first parameter.
            val str = "https://fanyi-api.baidu.com/api/trans/vip/translate"
            var spbd: StringBuilder = java.lang.StringBuilder(str)
            if (str.contains("?")) spbd.append("&") else spbd.append("?")

            // Counts appended parameters, so '&' goes only between them, never before the first.
            // Null-valued entries are skipped. Keys are appended as given and are not encoded.
            // Order follows HashMap iteration. Example: {"q" to "a b", "x" to null} gives
            // "...?q=a+b".
            var i = 0;
            for (next in map.keys) {
                if (map.get(next) != null) {
                    var value: String? = map.get(next)
                    if (i++!=0) {
                        spbd.append('&')
                    }
                    spbd.append(next).append('=');
                    try {
                        // If encoding throws, the trace is printed and the raw value is appended.
                        value=URLEncoder.encode(value, "utf-8")
                    } catch (e:UnsupportedEncodingException) { e.printStackTrace()
                    }
                    spbd.append(value);
                }

            }
            return spbd.toString()

        }
    }
}
