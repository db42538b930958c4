package com.emc.xcp.artifact.javamodule.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stream that computes the MD5 hash of the bytes read through it.
 */
public class MD5InputStream extends FilterInputStream {

	private final MessageDigest digest;

	public MD5InputStream(InputStream in) {
		super(in);
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int read() throws IOException {
		int b = super.read();
		// -1 marks the end of the stream and is not hashed.
		if (b >= 0) {
			digest.update((byte) b);
		}
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int n = super.read(b, off, len);
		// Only the n bytes actually read are hashed; 0 or -1 adds nothing.
		if (n > 0) {
			digest.update(b, off, n);
		}
		return n;
	}

	/**
	 * Reads the rest of the stream and returns the hash of everything read, as lowercase hex.
	 */
	public String getHashString() {
		try {
			byte[] buffer = new byte[4096];
			// Drains the rest so the hash covers the whole stream, including bytes the caller has
			// not read.
			while (read(buffer, 0, buffer.length) >= 0) {
				// read to the end
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder hex = new StringBuilder();
		// digest() resets the digest, so a second call returns the hash of empty input.
		for (byte b : digest.digest()) {
			// The mask keeps each byte to two hex digits: byte -1 gives "ff", byte 10 gives "0a".
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
