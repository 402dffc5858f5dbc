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
    private final MessageDigest digest;

    public FingerprintTrustManager(String fingerprint, MessageDigest digest) {
        ra.l_2.e(fingerprint, "fingerprint");
        ra.l_2.e(digest, "digest");
        this.fingerprint = fingerprint;
        this.digest = digest;
    }

    public FingerprintTrustManager(String fingerprint, MessageDigest digest, int mask, ra.g_2 marker)
            throws NoSuchAlgorithmException {
        this(fingerprint, (mask & 2) != 0 ? MessageDigest.getInstance("SHA-256") : digest);
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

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
                this.digest.update(certificate.getEncoded());
                encoded.add(HexEncoder.INSTANCE.encode(this.digest.digest()));
            }

            hashes = encoded;
        }

        List<String> fingerprints = hashes;
        if (hashes == null) {
            fingerprints = ga.l_2.d();
        }

        if (chain != null) {
            for (X509Certificate certificate : chain) {
                certificate.checkValidity();
            }
        }

        String match = null;
        for (String candidate : fingerprints) {
            if (za.g_2.p(candidate, this.getFingerprint(), true)) {
                match = candidate;
                break;
            }
        }

        if (match == null) {
            kc.a_2.b(
                    "Throwing java.security.cert.CertificateException\nExpected to find SHA256 Fingerprint " +
                            this.fingerprint + " in chain [" +
                            ga.l_2.A(
                                    fingerprints,
                                    ",",
                                    null,
                                    null,
                                    0,
                                    null,
                                    null,
                                    62,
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
