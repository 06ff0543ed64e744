/*
 * A single-method contract that takes an X.509 certificate and returns an X.509 certificate.
 */
package com.velmetra.libs.cert;

import java.security.cert.X509Certificate;

public interface CertificateFilter {
    X509Certificate filter(X509Certificate certificate);
}
