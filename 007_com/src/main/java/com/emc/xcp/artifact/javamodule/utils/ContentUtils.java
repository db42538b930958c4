package com.emc.xcp.artifact.javamodule.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class containing some content related methods.
 *
 */
public class ContentUtils {

	/**
	 * Creates a temporary file and copies the content from the input stream.
	 * @param input Input stream whose content will be copied.
	 * @return Temporary file with the copied content.
	 * @throws IOException In case an error occurs while creating the temporary file or copying the content.
	 */
	public static File createTempFile(InputStream input) throws IOException {
		// The file is not deleted here; the caller owns it and must remove it.
		File fileContent = createTempFile();
		
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(fileContent);

			int len;
			byte[] data = new byte[8192];

			while ((len = input.read(data)) >= 0) {
				fos.write(data, 0, len);
			}
		} finally {
			if (fos != null) {
				fos.close();
			}
			// The input stream is closed even when copying fails, so callers must not reuse it
			// afterwards.
			if (input != null) {
				input.close();
			}
		}
		
		return fileContent;
	}

	/**
	 * Creates a temporary file.
	 * @return Temporary file.
	 * @throws IOException In case an error occurs while creating the temporary file.
	 */
	public static File createTempFile() throws IOException {
		// The suffix has no dot, so names end in "dm", for example "tmp123dm".
		return File.createTempFile("tmp", "dm");
	}

}
