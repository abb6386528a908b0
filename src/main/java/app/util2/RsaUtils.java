/*
 * Builds RSA keys from several encodings and performs single-block RSA encryption and decryption.
 * Keys come from decimal modulus and exponent strings, raw PKCS#8 or X.509 DER bytes, Base64 text,
 * or a stream whose text is filtered by readKeyString and then decoded by the Base64 methods. The
 * cipher methods use RSA/ECB/PKCS1Padding and signal failure by returning null instead of
 * throwing. The key loaders either throw the JCA exceptions directly or rewrap them as a plain
 * Exception with a message.
 */
package app.util2;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaUtils {

    /**
     * Every key builder here passes this name to KeyFactory.getInstance.
     */
    private static String algorithm = "RSA";


    public static byte[] decryptWithPrivateKey(byte[] data, PrivateKey key) {
        try {
            // Any failure, such as a mismatched key or corrupt ciphertext, is swallowed without
            // logging and null is returned, so callers must check for null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
        }
        return null;
    }


    public static byte[] encryptWithPublicKey(byte[] data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // doFinal handles one block only: with PKCS#1 v1.5 padding the input may be at most
            // the key size in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input
            // fails here and null is returned.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PrivateKey privateKeyFromModulus(String modulusS, String exponentS)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Both strings are parsed as base-10 integers; a non-numeric string throws
        // NumberFormatException, which is not declared.
        BigInteger modulus = new BigInteger(modulusS);
        BigInteger exponent = new BigInteger(exponentS);
        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(modulus, exponent);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePrivate(rsaPrivateKeySpec);
    }

    public static PrivateKey privateKeyFromPkcs8(byte[] privateKeyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the raw DER bytes of a PKCS#8 key, not Base64 text.
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePrivate(privateKeySpec);
    }

    public static PublicKey publicKeyFromModulus(String modulusS, String exponentS)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger modulus = new BigInteger(modulusS);
        BigInteger exponent = new BigInteger(exponentS);
        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(rsaPublicKeySpec);
    }

    public static PublicKey publicKeyFromX509(byte[] keyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory;
        PublicKey key;
        // Expects the raw DER bytes of an X.509 SubjectPublicKeyInfo, not Base64 text.
        X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(keyBytes);
        keyFactory = KeyFactory.getInstance(algorithm);
        key = keyFactory.generatePublic(x509Spec);
        return key;
    }

    /**
     * 从输入流加载私钥
     * 加载私钥   DER格式
     *
     * @throws Exception
     */
    public static PrivateKey loadPrivateKey(InputStream is)
            throws Exception {
        try {
            // A null stream makes the reader throw NullPointerException, reported as an
            // empty-input error; read failures get their own message.
            return privateKeyFromBase64(readKeyString(is));
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }

    /**
     * 私钥
     * 字符串的形式  DER格式
     * @throws Exception
     */
    public static PrivateKey privateKeyFromBase64(String keyString)
            throws Exception {
        PrivateKey key = null;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which none of the
            // catches below handle, so it reaches the caller unchanged.
            byte[] keyBytes = Base64.decode(keyString, Base64.DEFAULT);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            key = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
        return key;
    }

    /**
     * 公钥
     * @throws Exception
     */
    public static PublicKey loadPublicKey(InputStream is)
            throws Exception {
        try {
            // Same flow as loadPrivateKey, but the text is decoded as an X.509 public key.
            return publicKeyFromBase64(readKeyString(is));
        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }

    public static PublicKey publicKeyFromBase64(String keyString)
            throws Exception {
        PublicKey key = null;
        try {
            byte[] keyBytes = Base64.decode(keyString, Base64.DEFAULT);
            key = (RSAPublicKey) KeyFactory.getInstance(algorithm)
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
        return key;
    }

    private static String readKeyString(InputStream is) throws IOException {
        // Decodes the bytes with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String readLine = null;
        StringBuilder sb = new StringBuilder();
        while ((readLine = br.readLine()) != null) {
            // Lines beginning with '-' are the BEGIN and END armour lines of a PEM file and are
            // dropped; the remaining Base64 lines are joined with '\r' between them.
            if (readLine.charAt(0) == '-') {
                continue;
            } else {
                //回车符 \r
                sb.append(readLine);
                sb.append('\r');
            }
        }
        return sb.toString();
    }


}
