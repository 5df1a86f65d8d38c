/*
 * Generates a fresh 1024-bit RSA pair and Base64-encodes both keys, then runs the first
 * command-line argument through the segmented helper in both directions, printing each ciphertext
 * and its decrypted text.
 */
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import cn.com.valdabex.rsa.ValdabexRsaHelper;

/**
 * 示例：生成密钥对，把参数文本分段加密再解密，公钥到私钥、私钥到公钥各一次。
 */
public class Example {

	public static void main(String[] args) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
		String privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
		// Needs at least one argument; with none, reading args[0] throws before anything is
		// printed.
		String byPublic = ValdabexRsaHelper.segmentEncryptDataFromStrByPublicKey(args[0], publicKey);
		System.out.println(byPublic);
		System.out.println(ValdabexRsaHelper.segmentDecryptDataFromStrByPrivateKey(byPublic, privateKey));
		String byPrivate = ValdabexRsaHelper.segmentEncryptDataFromStrByPrivateKey(args[0], privateKey);
		System.out.println(byPrivate);
		System.out.println(ValdabexRsaHelper.segmentDecryptDataFromStrByPublicKey(byPrivate, publicKey));
	}
}
