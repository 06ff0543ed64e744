package ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * A hostname verifier that accepts every host.
 */
class SslHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
