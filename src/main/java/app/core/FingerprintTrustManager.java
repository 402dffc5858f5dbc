/*
 * Pins a server certificate chain to one expected fingerprint. checkServerTrusted hashes every
 * certificate in the chain with the held MessageDigest, hex-encodes each hash and checks each
 * certificate's validity period. It accepts the chain only if some hash equals the stored
 * fingerprint, ignoring case. Client chains are not checked at all. One digest instance serves
 * every call, so each hash is computed while holding a lock on it.
 */
package app.core;

import android.annotation.SuppressLint;

import app.encoding.HexEncoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts a server chain only when one of its certificates has the expected fingerprint.
 */
public final class FingerprintTrustManager implements X509TrustManager {

    private final String fingerprint;
    /**
     * Reused for every certificate: update followed by digest yields one hash and resets the
     * digest for the next certificate.
     */
    private final MessageDigest digest;

    public FingerprintTrustManager(String fingerprint, MessageDigest digest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digest, "digest");
        this.fingerprint = fingerprint;
        this.digest = digest;
    }

    /**
     * Pins the SHA-256 fingerprint.
     */
    public FingerprintTrustManager(String fingerprint) throws NoSuchAlgorithmException {
        this(fingerprint, MessageDigest.getInstance("SHA-256"));
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of the mask means the digest argument was omitted, so
     * a new SHA-256 digest replaces it; otherwise the given digest is used.
     */
    public FingerprintTrustManager(String fingerprint, MessageDigest digest, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker)
            throws NoSuchAlgorithmException {
        this(fingerprint, (mask & 2) != 0 ? MessageDigest.getInstance("SHA-256") : digest);
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    /**
     * The body is empty, so any client chain passes.
     */
    @Override
    @SuppressLint("TrustAllX509TrustManager")
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        List<String> hashes;
        if (chain == null) {
            hashes = null;
        } else {
            ArrayList<String> encoded = new ArrayList<>(chain.length);
            for (X509Certificate certificate : chain) {
                byte[] hash;
                // Locking the shared digest keeps each update paired with its digest call when
                // several threads check chains at once. Interleaved calls would mix bytes from
                // different certificates into one hash.
                synchronized (this.digest) {
                    this.digest.update(certificate.getEncoded());
                    hash = this.digest.digest();
                }
                encoded.add(HexEncoder.INSTANCE.encode(hash));
            }

            hashes = encoded;
        }

        List<String> fingerprints = hashes;
        // A null chain becomes an empty list, so no fingerprint can match and the exception below
        // is thrown.
        if (hashes == null) {
            fingerprints = kotlin.collections.CollectionsKt.emptyList();
        }

        // checkValidity throws CertificateException for an expired or not-yet-valid certificate,
        // which ends the check before the fingerprint search.
        if (chain != null) {
            for (X509Certificate certificate : chain) {
                certificate.checkValidity();
            }
        }

        String match = null;
        for (String candidate : fingerprints) {
            // The comparison ignores case, so the pinned value may be given in either hex case.
            if (kotlin.text.StringsKt.equals(candidate, this.getFingerprint(), true)) {
                match = candidate;
                break;
            }
        }

        if (match == null) {
            logging.Logger.warn(
                    "Throwing java.security.cert.CertificateException\nExpected to find SHA256 Fingerprint " +
                            this.fingerprint + " in chain [" +
                            kotlin.collections.CollectionsKt.joinToString(
                                    fingerprints,
                                    ",",
                                    "",
                                    "",
                                    -1,
                                    "...",
                                    null
                            ) + "]"
            );
            throw new CertificateException("SHA256 fingerprint was not found in the certificate chain");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
