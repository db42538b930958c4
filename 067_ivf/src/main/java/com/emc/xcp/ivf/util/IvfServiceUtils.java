/*
 * Helpers for servlets. They read a whole request body into a String, write an object as JSON with
 * Jackson, and turn file paths into AES/GCM tokens and back. The AES-128 key is generated once
 * when the class loads, so a token decrypts only in the same JVM run that issued it.
 * decryptFilePath accepts only text whose GCM tag verifies under that key.
 */
package com.emc.xcp.ivf.util;

import com.emc.xcp.ivf.ViewerFrameworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IvfServiceUtils {
	
	protected static final Logger	logger = LoggerFactory.getLogger(IvfServiceUtils.class);

	/**
	 * A null request or stream gives null. Otherwise reading continues until read returns -1,
	 * whatever the declared length, and the bytes are decoded with the platform default charset.
	 */
	public static String getHttpPostData(HttpServletRequest request) throws IOException {

		if (null == request)
			return null;

		ServletInputStream is = null;
		ByteArrayOutputStream os = null;
		String postData = null;
		try {
			is = request.getInputStream();
			if (null != is) {
				int contentLength = request.getContentLength();
				// the content length is -1 when unknown and may be 0
				byte[] buffer = new byte[contentLength > 0 ? Math.min(contentLength, 4096) : 4096];
				os = new ByteArrayOutputStream();
				int bytesRead = -1;
				while ((bytesRead = is.read(buffer)) >= 0) {
					os.write(buffer, 0, bytesRead);
				}
				os.flush();
				postData = new String(os.toByteArray());
			}
		} finally {
			if (null != is) {
				is.close();
			}
			if (null != os) {
				os.close();
			}
		}
		return postData;
	}

	/**
	 * Both null and "" count as empty, but a whitespace string such as " " does not.
	 */
	public static boolean isEmptyString(String value) {
		if (null == value || value.length() <= 0) {
			return true;
		}

		return false;
	}

	/**
	 * A null object writes nothing and sets no header. The Content-Type header is added before the
	 * body is written.
	 */
	public static void writeObjectToResponse(HttpServletResponse response, Object object) throws ViewerFrameworkException {
		if (null != object) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				OutputStream outputStream = response.getOutputStream();
				response.addHeader("Content-Type", "application/json;charset=UTF-8");
				mapper.writeValue(outputStream, object);
				outputStream.flush();
			} catch (IOException e) {
				logger.error(e.getMessage(), null, null);
				throw new ViewerFrameworkException("Unable to write object back to client.", e);
			}
		}
	}

	/**
	 * Key of this server run for the file paths that document URLs hand to the client, so a path
	 * coming back in a request is one this server gave out.
	 */
	private static final SecretKey FILE_PATH_KEY;
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Charset UTF8 = Charset.forName("UTF-8");

	static {
		try {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			FILE_PATH_KEY = generator.generateKey();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The path encrypted with this server's key, as URL-safe text: a random 12-byte nonce followed
	 * by the AES/GCM cipher text.
	 */
	public static String encryptFilePath(String filePath) throws ViewerFrameworkException {
		try {
			// A fresh random nonce on each call means the same path gives different text each
			// time; GCM needs the nonce never to repeat under one key.
			byte[] nonce = new byte[12];
			RANDOM.nextBytes(nonce);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, FILE_PATH_KEY, new GCMParameterSpec(128, nonce));
			// The 128-bit tag adds 16 bytes. A 20-byte path gives 36 sealed bytes, 48 bytes in
			// all, and 64 unpadded URL-safe Base64 characters.
			byte[] sealed = cipher.doFinal(filePath.getBytes(UTF8));
			byte[] all = Arrays.copyOf(nonce, nonce.length + sealed.length);
			System.arraycopy(sealed, 0, all, nonce.length, sealed.length);
			return Base64.encodeBase64URLSafeString(all);
		} catch (GeneralSecurityException e) {
			throw new ViewerFrameworkException("Unable to encrypt the file path.", e);
		}
	}

	/**
	 * The path given out by encryptFilePath; an empty path stays as it is, and text this server did
	 * not encrypt is refused.
	 */
	public static String decryptFilePath(String filePath, HttpServletRequest request) throws ViewerFrameworkException {
		if (isEmptyString(filePath)) {
			return filePath;
		}
		byte[] all = Base64.decodeBase64(filePath);
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// The first 12 bytes are the nonce, and the rest is cipher text plus tag. doFinal
			// checks the tag, so altered text, or text made under an earlier key, fails with a
			// GeneralSecurityException.
			cipher.init(Cipher.DECRYPT_MODE, FILE_PATH_KEY, new GCMParameterSpec(128, all, 0, 12));
			return new String(cipher.doFinal(all, 12, all.length - 12), UTF8);
		} catch (GeneralSecurityException e) {
			throw new ViewerFrameworkException("Invalid file path.", e);
		} catch (IllegalArgumentException e) {
			throw new ViewerFrameworkException("Invalid file path.", e);
		}
	}

}
