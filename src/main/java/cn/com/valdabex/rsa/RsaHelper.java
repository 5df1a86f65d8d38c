/*
 * Loads Base64-encoded RSA keys and encrypts or decrypts one RSA block of UTF-8 text with either
 * key type, letting every failure propagate as an exception. The load methods produce the keys
 * that the cipher methods take as a plain Key.
 */
package cn.com.valdabex.rsa;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA基础操作，出错时抛出异常
 *
 */
public class RsaHelper {

	/**
	 * ECB mode does no chaining, so each call handles a single block; PKCS#1 v1.5 padding uses 11
	 * bytes, which leaves 117 bytes of data for a 1024-bit key.
	 */
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * 载入Base64编码的PKCS#8私钥。
	 */
	public static PrivateKey loadPrivateKey(String keyBase64) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keyBase64)));
	}

	/**
	 * 载入Base64编码的X.509公钥。
	 */
	public static PublicKey loadPublicKey(String keyBase64) throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keyBase64)));
	}

	/**
	 * 将数据的UTF-8字节加密为一个RSA块，返回Base64密文。
	 */
	public static String encryptDataFromStr(String data, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * 解密一个Base64密文块，返回UTF-8字符串。
	 */
	public static String decryptDataFromStr(String data, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
	}
}
