/*
 * Writes files or streams as entries of one zip archive onto a caller's output stream. It deflates
 * at the highest level, except for a fixed set of already compressed extensions, which are stored
 * as-is. Entries are added one at a time through addEntry, which closes its source stream. close
 * must be called once at the end to finish the archive and close the underlying stream. The shared
 * read buffer means one instance serves one thread at a time.
 */
package com.emc.xcp.services.content.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipOutputStreamWriter {
	
	public ZipOutputStreamWriter(OutputStream os) {
		zos = new ZipOutputStream(os);
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.setLevel(Deflater.BEST_COMPRESSION);
	}
	
	
	public void addEntry(String sourceName, InputStream sourceStream) throws IOException {
		boolean stored = false;
		// The extension is everything after the first dot, so "logs.tar.gz" yields "tar.gz" and is
		// deflated, while "photo.JPG" yields "jpg" and is stored.
		int dotIndex = sourceName.indexOf('.');
		if(dotIndex != -1) {
			String ext = sourceName.substring(dotIndex + 1).toLowerCase();
			if(ext != null && doNotCompressFileExtensions.contains(ext)) {
				// A STORED entry needs size and CRC set beforehand; they are computed below by
				// reading the source into memory first.
				zos.setMethod(ZipOutputStream.STORED);
				stored = true;
			}
		}
		try {
			ZipEntry entry = new ZipEntry(sourceName);
			InputStream in = sourceStream;
			int numBytesRead;
			// The whole source is held in memory here, and the write loop below then reads from
			// that in-memory copy instead of the original stream.
			if(stored) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				while((numBytesRead = sourceStream.read(buffer, 0, BUFFER_SIZE)) > 0) {
					bytes.write(buffer, 0, numBytesRead);
				}
				byte[] data = bytes.toByteArray();
				CRC32 crc = new CRC32();
				crc.update(data);
				entry.setSize(data.length);
				entry.setCompressedSize(data.length);
				entry.setCrc(crc.getValue());
				in = new ByteArrayInputStream(data);
			}
			zos.putNextEntry(entry);
			do {
				numBytesRead = in.read(buffer, 0, BUFFER_SIZE);
				if(numBytesRead > 0) {
					zos.write(buffer, 0, numBytesRead);
				}
			} while(numBytesRead > 0);
		} finally {
			// Restores deflating so the next entry compresses again, even after a failure.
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
	 * Reused for every chunk read in both copy loops.
	 */
	private byte[] buffer = new byte[BUFFER_SIZE];
	
	private final static int BUFFER_SIZE = 2048;
	
	// Static Variables ====================================================

	private static HashSet<String> doNotCompressFileExtensions;
	
	// Static Block =========================================================
	
	static {
		// Lowercase extensions, matched against the lowercased extension of each entry name.
		String[] compressedExtensions = {"avi", "bgz", "ear", "gif", "gz", "jar", "jpeg", "jpg", "mpg", "mpeg", "png", "tif", "tiff", "tgz", "war", "wmv", "zip"};
		HashSet<String> set = new HashSet<String>();
		for(String ext : compressedExtensions) {
			set.add(ext);
		}
		doNotCompressFileExtensions = set;
	}
	
	
}
