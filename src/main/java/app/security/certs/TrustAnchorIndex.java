/*
 * Indexes trusted CA certificates by subject name for okhttp's TrustRootIndex lookups. A lookup by
 * the certificate's issuer name narrows the candidates, then signature checks pick one. Equality
 * and hash code come from the index map alone, so two indexes built from the same certificates
 * compare equal whatever their input order.
 */
package app.security.certs;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustAnchorIndex implements TrustRootIndex {
    /**
     * Keys are subject names. Each set holds the certificates sharing that subject in input order,
     * and passing the same certificate twice keeps one copy.
     */
    public final Map<X500Principal, Set<X509Certificate>> caCertsBySubject;

    /**
     * An empty array yields an empty index, for which every lookup returns null.
     */
    public TrustAnchorIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");

        Map<X500Principal, Set<X509Certificate>> index = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "");
            // Certificates that share a subject, such as a CA reissued with a new key, land in one
            // set. This is why lookup must try each member.
            Set<X509Certificate> certificates = index.get(subjectX500Principal);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                index.put(subjectX500Principal, certificates);
            }
            certificates.add(caCert);
        }
        this.caCertsBySubject = index;
    }

    // Returns the CA certificate whose public key verifies the given certificate's signature.
    @Override
    public X509Certificate findByIssuerAndSignature(final X509Certificate certificate) {
        // Only certificates whose subject equals the issuer name are candidates. An unknown issuer
        // returns null at once, without any signature check.
        Set<X509Certificate> certificates = this.caCertsBySubject.get(certificate.getIssuerX500Principal());
        if (certificates == null) {
            return null;
        }
        for (X509Certificate trustedCert : certificates) {
            boolean signatureValid = false;
            // verify throws on a key mismatch or a bad signature. Any exception only marks this
            // candidate as failing, and the loop moves on to the next one.
            try {
                certificate.verify(trustedCert.getPublicKey());
                signatureValid = true;
            } catch (Exception unused) {
            }
            // The first candidate that verifies, in insertion order, is returned. Null means no
            // candidate verified.
            if (signatureValid) {
                return trustedCert;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof TrustAnchorIndex) && Intrinsics.areEqual(((TrustAnchorIndex) other).caCertsBySubject, this.caCertsBySubject));
    }

    @Override
    public int hashCode() {
        return this.caCertsBySubject.hashCode();
    }
}
