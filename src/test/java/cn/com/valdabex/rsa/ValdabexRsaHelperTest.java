/*
 * Checks the helper's round trips using one key pair shared by all tests: short text goes through
 * the single-block methods and 250-character text through the segmented methods. It also checks
 * the 100-character split and that bad input yields null rather than an exception.
 */
package cn.com.valdabex.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValdabexRsaHelperTest {

	private static String publicKey;
	private static String privateKey;
	private static String otherPrivateKey;
	private static final String SHORT_TEXT = "hello RSA";
	/**
	 * 250 ASCII digits, so 250 UTF-8 bytes: too long for one 1024-bit block, and split into pieces
	 * of 100, 100 and 50.
	 */
	private static final String LONG_TEXT = String.join("", Collections.nCopies(25, "0123456789"));

	@BeforeClass
	public static void generateKeys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
		privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
		// A second pair from the same generator, so this private key does not match publicKey.
		otherPrivateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
	}

	@Test
	public void encryptsByPrivateKeyAndDecryptsByPublicKey() {
		String cipher = ValdabexRsaHelper.encryptDataFromStrByPrivateKey(SHORT_TEXT, privateKey);
		assertNotEquals(SHORT_TEXT, cipher);
		assertEquals(SHORT_TEXT, ValdabexRsaHelper.decryptDataFromStrByPublicKey(cipher, publicKey));
	}

	@Test
	public void encryptsByPublicKeyAndDecryptsByPrivateKey() {
		String cipher = ValdabexRsaHelper.encryptDataFromStrByPublicKey(SHORT_TEXT, publicKey);
		assertNotEquals(SHORT_TEXT, cipher);
		assertEquals(SHORT_TEXT, ValdabexRsaHelper.decryptDataFromStrByPrivateKey(cipher, privateKey));
	}

	@Test
	public void segmentEncryptsByPrivateKeyAndDecryptsByPublicKey() {
		String cipher = ValdabexRsaHelper.segmentEncryptDataFromStrByPrivateKey(LONG_TEXT, privateKey);
		// Segments are joined with '@', one Base64 block for each 100-character piece.
		assertEquals(3, cipher.split("@").length);
		assertEquals(LONG_TEXT, ValdabexRsaHelper.segmentDecryptDataFromStrByPublicKey(cipher, publicKey));
	}

	@Test
	public void segmentEncryptsByPublicKeyAndDecryptsByPrivateKey() {
		String cipher = ValdabexRsaHelper.segmentEncryptDataFromStrByPublicKey(LONG_TEXT, publicKey);
		assertEquals(3, cipher.split("@").length);
		assertEquals(LONG_TEXT, ValdabexRsaHelper.segmentDecryptDataFromStrByPrivateKey(cipher, privateKey));
	}

	@Test
	public void splitsIntoHundredCharPieces() {
		assertEquals(Arrays.asList(LONG_TEXT.substring(0, 100), LONG_TEXT.substring(100, 200), LONG_TEXT.substring(200)),
				ValdabexRsaHelper.rsaString2Array(LONG_TEXT));
		// Exactly 200 characters gives two pieces, with no empty trailing piece.
		assertEquals(2, ValdabexRsaHelper.rsaString2Array(LONG_TEXT.substring(0, 200)).size());
		// Empty input still yields one empty piece.
		assertEquals(Arrays.asList(""), ValdabexRsaHelper.rsaString2Array(""));
	}

	@Test
	public void returnsNullInsteadOfThrowing() {
		assertNull(ValdabexRsaHelper.encryptDataFromStrByPublicKey(SHORT_TEXT, "not a key"));
		// Null data gives null, not a NullPointerException.
		assertNull(ValdabexRsaHelper.segmentEncryptDataFromStrByPrivateKey(null, privateKey));
		// 250 bytes exceed the single-block limit, so the non-segmented call fails and returns
		// null.
		assertNull(ValdabexRsaHelper.encryptDataFromStrByPublicKey(LONG_TEXT, publicKey));
		String cipher = ValdabexRsaHelper.segmentEncryptDataFromStrByPublicKey(LONG_TEXT, publicKey);
		// Decrypting with an unrelated private key fails the padding check, which surfaces as
		// null.
		assertNull(ValdabexRsaHelper.segmentDecryptDataFromStrByPrivateKey(cipher, otherPrivateKey));
	}
}
