/*
 * Hashes a string's UTF-8 bytes and writes each byte as two hex digits; masking with 0xff turns a
 * negative byte such as -1 into ff instead of a sign-extended value.
 */
package com.garvavia.common;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5 {

	/**
	 * @return 字符串 UTF-8 字节的 MD5，32 位小写十六进制
	 */
	public String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
