// Stand-in for the word-processing library's licence check, which stays in force: it reads the licence file named but has no way to validate a licence, so it never accepts one and always throws after reading.
package com.aspose.words;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class License {

	/** Reads the licence from the file, or else from the class path; throws when there is none and, after reading, always. */
	public void setLicense(String licenseName) throws Exception {
		File file = new File(licenseName);
		InputStream in = file.isFile() ? new FileInputStream(file) : License.class.getClassLoader().getResourceAsStream(licenseName);
		if (in == null) {
			throw new IllegalStateException("Licence not found: " + licenseName);
		}
		byte[] licence;
		try {
			licence = IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
		// Aspose.Words accepts a valid licence here and returns normally.
		throw new IllegalStateException("Licence " + licenseName + " (" + licence.length + " bytes) cannot be validated: no licence is accepted");
	}
}
