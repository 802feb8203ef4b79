/*
 * Computes MD5 digests as hex strings through HexDump.toHex, for a string's UTF-8 bytes, for a raw
 * byte array, or for a file read in 4096-byte blocks.
 */
package com.zalrorel.winkchat.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5 {
	public static String getStringMD5(String str) {
		// Null, empty or whitespace-only input returns null instead of a digest.
		if (str == null || str.trim().length() < 1) {
			return null;
		}

		return getMD5(str.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * 原始字节数组获取MD5
	 * 
	 * @param src
	 * @return hex string
	 */
	public static String getMD5(byte[] src) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");

			return HexDump.toHex(digest.digest(src));
		} catch (Exception e) {
			// A failure here is raised as an unchecked exception, unlike getStreamMD5, which
			// returns null.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static String getStreamMD5(String path) {
		MessageDigest digest;
		BufferedInputStream bis = null;
		String md5 = null;

		try {
			digest = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[4096];
			int len = 0;
			try {
				bis = new BufferedInputStream(new FileInputStream(path));
				while ((len = bis.read(buf)) > 0) {
					digest.update(buf, 0, len);
				}
				bis.close();
				md5 = HexDump.toHex(digest.digest());
			} catch (Exception e) {
				// If the file cannot be opened or read, the stack trace is printed and md5 stays
				// null, and that null is what the method returns.
				e.printStackTrace();
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5;
	}

}
