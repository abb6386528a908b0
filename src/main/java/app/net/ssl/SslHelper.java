/*
 * Builds JSSE objects for TLS from streams. loadKeyManagers turns a password-protected BKS key
 * store into key managers. createSocketFactoryWithKeys loads X.509 certificates into an in-memory
 * key store that becomes the only trust source of a TLS SSLContext, optionally paired with those
 * key managers. Both methods print the stack trace and return null on failure rather than
 * throwing.
 */
package app.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Helper class for SSL
 */
public class SslHelper {

    public static KeyManager[] loadKeyManagers(InputStream ksStream,String ksPwd){
        KeyManager[] keyManagers = null;
        try {
            // BKS needs a provider that supports it; without one, getInstance throws
            // KeyStoreException, which is caught below, and null is returned.
            KeyStore clientStore = KeyStore.getInstance("BKS");
            // The same password unlocks the store and, in kmf.init, the private keys; a null ksPwd
            // throws NullPointerException, which no catch handles.
            clientStore.load(ksStream, ksPwd.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientStore, ksPwd.toCharArray());
            keyManagers = kmf.getKeyManagers();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return keyManagers;
    }

    public static SSLSocketFactory createSocketFactory(InputStream... ksStreams) {
        // A null key manager array lets SSLContext.init use the provider's default key managers.
        return createSocketFactoryWithKeys(null, ksStreams);
    }

    public static SSLSocketFactory createSocketFactoryWithKeys(KeyManager[] keyManagers, InputStream... certStreams) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);

            int index = 0;
            for (InputStream certStream : certStreams) {
                // Aliases follow stream order, "0", "1" and so on; a null stream makes
                // generateCertificate throw, ending in the catch block.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certStream));
                if (certStream != null) {
                    try {
                        certStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The resulting trust managers accept only chains that lead to these certificates, not
            // the platform's default roots.
            trustManagerFactory.init(keyStore);

            TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();

            sslContext.init(keyManagers, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            return sslSocketFactory;
        } catch (Exception e) {
            e.printStackTrace();
            // Streams are closed again here because the failure may come before the loop reached
            // them.
            if (certStreams != null) {
                for (InputStream certStream : certStreams) {
                    if (certStream != null) {
                        try {
                            certStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
        return null;
    }
}
