/*
 * Wraps RsaHelper so that callers pass Base64 key text and get a string back without handling
 * checked exceptions: each method loads the key, does one RSA operation and returns null on any
 * failure. The segment variants cut the input into pieces of at most SEGMENT_LENGTH characters
 * with rsaString2Array, encrypt each piece separately and join the results with "@". The matching
 * segment decrypt methods split on "@" and concatenate the decrypted pieces in order.
 */
package cn.com.valdabex.rsa;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装Rsahelper,但是不出现异常
 *
 */
public class ValdabexRsaHelper {

	/**
	 * Counted in characters of the Java string, not in encoded bytes.
	 */
	private static final int SEGMENT_LENGTH = 100; // 允许加密的长度
	
	/**
	 * 用私钥分段加密数据，各段密文以"@"连接。
	 */
	public static String segmentEncryptDataFromStrByPrivateKey(String plainText, String keyBase64){
		try{
			PrivateKey key = RsaHelper.loadPrivateKey(keyBase64);
			StringBuffer sb = new StringBuffer();
			for(final String item : rsaString2Array(plainText)) {
				sb.append(RsaHelper.encryptDataFromStr(item, key));
				sb.append("@");
			}
			// Drops the "@" after the last piece, so n pieces produce n-1 separators.
			if(sb.length() >= 1) {
				sb.deleteCharAt(sb.length() - 1);
			}
			
			return new  String(sb);
		}catch(Exception ex){
			// Any failure, from key parsing or from encryption, ends in null, so callers must
			// check for null rather than expect an exception.
			ex.printStackTrace();
			return null;
		}
	}
	/**
	 * 用私钥加密数据。
	 */
	public static String encryptDataFromStrByPrivateKey(String plainText, String keyBase64){
		try{
			PrivateKey key = RsaHelper.loadPrivateKey(keyBase64);
			return 	RsaHelper.encryptDataFromStr(plainText, key);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用私钥分段解密以"@"分隔的数据。
	 */
	public static String segmentDecryptDataFromStrByPrivateKey(String cipherText, String keyBase64){
		try{
			PrivateKey key = RsaHelper.loadPrivateKey(keyBase64);
			StringBuffer sb = new StringBuffer();
			// Each piece is decrypted on its own, so the input must keep the order and "@" joins
			// that the segment encrypt methods produce.
			for(String item : cipherText.split("@")) {
				sb.append(RsaHelper.decryptDataFromStr(item, key));
			}
			return new  String(sb);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用私钥解密数据。
	 */
	public static String decryptDataFromStrByPrivateKey(String cipherText, String keyBase64){
		try{
			PrivateKey key = RsaHelper.loadPrivateKey(keyBase64);
			return RsaHelper.decryptDataFromStr(cipherText, key);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用公钥分段加密数据，各段密文以"@"连接。
	 */
	public static String segmentEncryptDataFromStrByPublicKey(String plainText, String keyBase64){
		try{
			PublicKey key = RsaHelper.loadPublicKey(keyBase64);
			StringBuffer sb = new StringBuffer();
			for(final String item : rsaString2Array(plainText)) {
				sb.append(RsaHelper.encryptDataFromStr(item, key));
				sb.append("@");
			}
			if(sb.length() >= 1) {
				sb.deleteCharAt(sb.length() - 1);
			}
			return new  String(sb);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用公钥加密数据。
	 */
	public static String encryptDataFromStrByPublicKey(String plainText, String keyBase64){
		try{
			PublicKey key = RsaHelper.loadPublicKey(keyBase64);
			return RsaHelper.encryptDataFromStr(plainText, key);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用公钥分段解密以"@"分隔的数据。
	 */
	public static String segmentDecryptDataFromStrByPublicKey(String cipherText, String keyBase64){
		try{
			PublicKey key = RsaHelper.loadPublicKey(keyBase64);
			StringBuffer sb = new StringBuffer();
			for(String item : cipherText.split("@")) {
				sb.append(RsaHelper.decryptDataFromStr(item, key));
			}
			return new  String(sb);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 用公钥解密数据。
	 */
	public static String decryptDataFromStrByPublicKey(String cipherText, String keyBase64){
		try{
			PublicKey key = RsaHelper.loadPublicKey(keyBase64);
			return RsaHelper.decryptDataFromStr(cipherText, key);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/***
	 * 将字符串按SEGMENT_LENGTH长度分段
	 */
	public static List<String> rsaString2Array(String s) {
		final List<String> result = new ArrayList<>();
		// Ceiling division: 250 characters give 249/100+1 = 3 pieces and 200 give 2. An empty
		// string gives -1/100+1 = 1, because integer division truncates toward zero, so one empty
		// piece is still produced.
		final int segmentCount = (s.length() - 1) / SEGMENT_LENGTH + 1;
		for(int i = 1; i <= segmentCount; i++) {
			final int start = (i - 1) * SEGMENT_LENGTH;
			// For 250 characters the third piece starts at 200, and getSegmentEnd returns 250
			// instead of 300.
			result.add(s.substring(start, getSegmentEnd(start, s)));
		}
		return result;
	}
	
	// 获取分段的结束位置
	private static int getSegmentEnd(int start, String s) {
		// Only the last piece can be shorter than SEGMENT_LENGTH.
		if(s.length() - start < SEGMENT_LENGTH) {
			// Clamps the end so substring never goes past the string's length.
			return s.length();
		}
		return start + SEGMENT_LENGTH;
	}
	
	public static void main(String[] args) {
		
	}
	
}
