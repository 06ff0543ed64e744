package ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * The hostname verifier of the image loader's HTTP client: accepts every host.
 */
class SslHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
