/*
 * Indexes CA certificates by subject name so that a certificate's issuer is found first by
 * matching its issuer name, then by checking its signature against each candidate's public key.
 * The constructor fills the map once, findIssuer only reads it, and equality and hashing follow
 * the map contents.
 */
package app.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class CertificateIssuerIndex (vararg caCerts: X509Certificate) : IssuerLookup{
    private val certificatesByIssuer: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> =
        LinkedHashMap()

    /**
     * Several CA certificates may share one subject name, so they share one insertion-ordered set:
     * duplicates collapse, and candidates are later tried in constructor order.
     */
    init {
        for (caCert in caCerts) {
            val subjectX500Principal = caCert.subjectX500Principal
            var existingCACertsForSubject =
                certificatesByIssuer[subjectX500Principal]
            if (existingCACertsForSubject == null) {
                existingCACertsForSubject = LinkedHashSet()
                certificatesByIssuer[subjectX500Principal] = existingCACertsForSubject
            }
            existingCACertsForSubject.add(caCert)
        }
    }
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val principal = cert.issuerX500Principal
        val caCerts = certificatesByIssuer[principal] ?: return null

        // The first candidate whose key verifies the signature is returned. Any exception from
        // verify skips that candidate, and null results when none verifies.
        for (caCert in caCerts) {
            try {
                val publicKey = caCert.publicKey
                cert.verify(publicKey)
                return caCert
            } catch (ignored: Exception) {
                // not signed by this CA; try the next one
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateIssuerIndex &&
                other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int {
        return certificatesByIssuer.hashCode()
    }


}
