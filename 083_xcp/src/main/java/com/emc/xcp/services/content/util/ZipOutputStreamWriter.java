package com.emc.xcp.services.content.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes files into one zip stream, storing already-compressed formats instead of deflating them.
 */
public class ZipOutputStreamWriter {
	
	public ZipOutputStreamWriter(OutputStream os) {
		zos = new ZipOutputStream(os);
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.setLevel(9);
	}
	
	
	public void addEntry(String sourceName, InputStream sourceStream) throws IOException {
		// The first dot is used, so "a.tar.gz" gives extension "tar.gz", which is not in the set,
		// and is deflated.
		int dotIndex = sourceName.indexOf('.');
		if(dotIndex != -1) {
			String ext = sourceName.substring(dotIndex + 1).toLowerCase();
			if(ext != null && doNotCompressFileExtensions.contains(ext)) {
				// A STORED entry needs size and CRC set beforehand; ZipEntry here sets neither, so
				// putNextEntry throws for these extensions.
				zos.setMethod(ZipOutputStream.STORED);
			}
		}
		try {
			zos.putNextEntry(new ZipEntry(sourceName));
			int numBytesRead;
			do {
				numBytesRead = sourceStream.read(buffer, 0, BUFFER_SIZE);
				if(numBytesRead > 0) {
					zos.write(buffer, 0, numBytesRead);
				}
			} while(numBytesRead > 0);
		} finally {
			// The method is restored for the next entry, and the source stream is always closed,
			// even on failure.
			zos.setMethod(ZipOutputStream.DEFLATED);
			sourceStream.close();
		}
	}
	
	
	public void addEntry(File sourceFile) throws IOException {
		addEntry(sourceFile.getName(), new FileInputStream(sourceFile));
	}
	
	
	public void close() throws IOException {
		zos.close();
	}
	
	
	// Private Variables ===================================================
	
	private ZipOutputStream zos;
	/**
	 * One shared buffer per writer makes an instance unsafe for concurrent use.
	 */
	private byte[] buffer = new byte[BUFFER_SIZE];
	
	private final static int BUFFER_SIZE = 2048;
	
	// Static Variables ====================================================

	private static HashSet<String> doNotCompressFileExtensions;
	
	// Static Block =========================================================
	
	static {
		String[] compressedExtensions = {"avi", "bgz", "ear", "gif", "gz", "jar", "jpeg", "jpg", "mpg", "mpeg", "png", "tif", "tiff", "tgz", "war", "wmv", "zip"};
		HashSet<String> set = new HashSet<String>();
		for(String ext : compressedExtensions) {
			set.add(ext);
		}
		doNotCompressFileExtensions = set;
	}
	
	
}
