/*
 * Manages per-session temporary folders for uploaded files inside one shared "uploaded" folder
 * under an application temp directory. The static init must run first. It chooses the temp
 * directory, empties any "uploaded" folder left by a previous process, and makes sure the folder
 * exists. In doing so it sets the static appTempDir and uploadsDir that every instance and cleanup
 * method reads. Each instance maps a session id to a subfolder, creating it if absent, and hands
 * out random file names that keep the client's extension. cleanupSession removes one session's
 * subfolder, and cleanup removes the whole uploads folder.
 */
package com.emc.xcp.services.content.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.security.SecureRandom;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpFileUploadActivity  {


	/**
	 * Session id cut at its first '!', used as the subfolder name under uploadsDir.
	 */
	private String sessionId;
	
	/**
	 * Requires init to have set uploadsDir. An existing session folder is reused, so two instances
	 * for the same session share files. An IOException is thrown when mkdir fails, for example
	 * when uploadsDir itself is missing.
	 */
	public HttpFileUploadActivity(String sessionId) throws IOException {
		this.sessionId = getSessionPathName(sessionId);
		File sessionUploadsDir = new File(uploadsDir, this.sessionId);
		if(sessionUploadsDir.exists() == true) {
			return;
		}
		if(sessionUploadsDir.mkdir() == false) {
			String msg = "Could not create session upload directory: " + sessionUploadsDir.getPath();
			logger.error(msg);
			throw new IOException(msg);
		}
	}
	
	
	public String getSessionId() {
		return sessionId;
	}
	
	
	/**
	 * Keeps only the last path segment, after turning backslashes into slashes, then takes the
	 * text from its last dot as the extension. For example "C:\docs\report.final.pdf" gives
	 * segment "report.final.pdf" and an id of a random decimal number followed by ".pdf". A name
	 * without a dot gets no extension, and nothing is created on disk.
	 */
	public String getId(String filename) {
		String name = filename.replace('\\', '/');
		int index = name.lastIndexOf('/');
		if(index != -1) {
			name = name.substring(index + 1);
		}
		index = name.lastIndexOf(".");
		String extension = index != -1 ? name.substring(index) : "";
		return newUniqueFileName() + extension;
	}
	
	
	public File getUploadDir() {
		return new File(uploadsDir, sessionId);
	}
	
	
	/**
	 * Resolves an id from getId to an absolute path in this session's folder; the file need not
	 * exist yet.
	 */
	public String getUploadedFilePath(String id) {
		return  new File(new File(uploadsDir, sessionId), id).getAbsolutePath();
	}
	
	
	// Static methods and variables ================================================
	

	public static void init(File tempDir) throws IOException {
		// With no directory given, the JVM default temp directory is found by creating a throwaway
		// temp file, taking its parent and deleting the file.
		if(tempDir == null) {
			File tempFile = File.createTempFile("FileUploadController_postConstructTempFile", "txt");
			tempDir = tempFile.getParentFile();
			tempFile.delete();
		}
		if(!tempDir.exists()) {
			String msg = "Directory " + tempDir.getAbsolutePath() + " does not exist";
			logger.error(msg);
			throw new IOException(msg);
		}
		appTempDir = tempDir;
		// Runs before createUploadsDir so files from an earlier process are removed first. With
		// false the "uploaded" folder itself is kept and then reused.
		cleanupAll(false);
		HttpFileUploadActivity.createUploadsDir();
	}
	
	
	/**
	 * Reseeds the shared generator with 20 fresh seed bytes on every call, then returns the
	 * absolute value of the next long as a decimal string.
	 */
	public static String newUniqueFileName() {
		int seedByteCount = 20;
		byte[] seed = secureRandom.generateSeed(seedByteCount);
		secureRandom.setSeed(seed);
		long randomLong = Math.abs(secureRandom.nextLong()); // stays negative for Long.MIN_VALUE
		return String.valueOf(randomLong);
	}
	
	
	/**
	 * Returns quietly before init or for an empty id. The id is cut at '!' the same way as in the
	 * constructor, so it reaches the same folder.
	 */
	public static void cleanupSession(String sessionId) {
		if(uploadsDir == null || !uploadsDir.exists() || sessionId == null || sessionId.length() == 0) {
			return;
		}
		File sessionDir = new File(HttpFileUploadActivity.uploadsDir, HttpFileUploadActivity.getSessionPathName(sessionId));
		// True removes the session folder itself as well as its contents.
		HttpFileUploadActivity.deleteDirectoryRecursive(sessionDir, true);
		logger.info("Deleted " + sessionDir.getPath() + " for sessionId=" + sessionId);
	}
	
	
	/**
	 * Deletes the contents of the live uploadsDir and the folder itself.
	 */
	public static void cleanup() {
		HttpFileUploadActivity.cleanupAll(true);
	}
	
	
	// Private methods =============================================================
	
	private static void createUploadsDir() throws IOException {
		// An existing folder is left in place, which init relies on after cleanupAll(false) has
		// only emptied it.
		uploadsDir = new File(appTempDir, fileUploadTempDirName);
		if(uploadsDir.exists() == false) {
			if(uploadsDir.mkdir() == false) {
				String msg = "Could not create upload directory: " + uploadsDir.getPath();
				logger.error(msg);
				throw new IOException(msg);
			}
		}
	}
	
	
	private static void cleanupAll(boolean shutdown) {
		// At startup uploadsDir is not set yet, so the path is rebuilt from appTempDir and the
		// fixed folder name. The shutdown flag also decides whether the folder itself is deleted.
		File dir = shutdown ? uploadsDir : new File(appTempDir, fileUploadTempDirName);
		if(!dir.exists()) {
			return;
		}
		deleteDirectoryRecursive(dir, shutdown);
		logger.info(String.format("Deleted %s created by %s web application process", dir.getPath(), shutdown ? "this" : "previous"));
	}
	
	
	/**
	 * For example "abc123!xyz" becomes "abc123"; an id without '!' comes back unchanged.
	 */
	private static String getSessionPathName(String sessionId) {
		int pos = sessionId.indexOf("!");
		if(pos != -1) {
			sessionId = sessionId.substring(0, pos);
		}
		return sessionId;
	}
	
	private static FileFilter directoryFilter = new FileFilter() {
		public boolean accept(File pathname) {
			return pathname.isDirectory();
		}
	};
	
	private static FileFilter fileFilter = new FileFilter() {
		public boolean accept(File pathname) {
			return pathname.isFile();
		}
	};
	
	/**
	 * Deletes plain files first, then recurses into child folders with deleteDir true so each is
	 * removed once empty, and removes dir itself only when deleteDir is set. Failures are logged
	 * and the walk continues, so a partly deleted tree can remain.
	 */
	private static void deleteDirectoryRecursive(File dir, boolean deleteDir) {
		if(dir == null || !dir.exists()) {
			return;
		}
		File[] files = dir.listFiles(fileFilter);
		String msgPrefix = "Could not delete file=";
		for(File file : files) {
			try {
				if(!file.delete()) {
					logger.error(msgPrefix + file.getPath());
				}
			} catch(Exception e) {
				logger.error(msgPrefix + file.getPath() + ", e=" + e.getMessage());
			}
		}
		File[] childDirs = dir.listFiles(directoryFilter);
		for(File childDir : childDirs) {
			deleteDirectoryRecursive(childDir, true);
		}
		if(deleteDir && dir.delete() == false) {
			logger.error("deleteDirectoryRecursive: could not delete dir=" + dir.getPath());
		}
	}
	
	
	// Private static variables and constants 
	
	private static SecureRandom secureRandom = new SecureRandom();
	
	private static File appTempDir;
	private static File uploadsDir;
	
	/**
	 * Fixed name of the shared uploads folder under appTempDir.
	 */
	private final static String fileUploadTempDirName = "uploaded";
	
	private static final Log logger = LogFactory.getLog(HttpFileUploadActivity.class);

	
}
