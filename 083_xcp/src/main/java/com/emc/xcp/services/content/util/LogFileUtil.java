/*
 * Streams log files to an HTTP client as downloads. sendAppLogFile finds the file appender path in
 * log4j.properties on the context class path and sends that one file, either raw with a
 * Content-Length or as a one-entry zip. sendServerLogFiles reads a log directory from the
 * java.util.logging config file named by a system property and zips its .log files, optionally
 * only recent ones. Both prefix the download name with the local host name and encode it for the
 * requesting browser before setting Content-Disposition. Failures are logged, and before the body
 * is written they become a 404 status.
 */
package com.emc.xcp.services.content.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.FileCopyUtils;

public class LogFileUtil {
	
	
	/**
	 * A null path means the lookup has already handled the response, with a 404 when the
	 * properties file could not be read. With asZipFile the log goes into a zip under its own file
	 * name; otherwise its bytes are copied as text/plain.
	 */
	public static void sendAppLogFile(HttpServletRequest request, HttpServletResponse response, boolean asZipFile) {

		String logFilePath = getApplicationLogFilePath(response);
		if(logFilePath == null) {
			return;
		}
		File logFile = new File(logFilePath);
		if(logFile.exists() == false) {
			log.error("sendAppLogFile:  could not open log file " + logFilePath);
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
        response.setContentType("text/plain");
        // the zipped body is not as long as the plain log file
        if(asZipFile == false) {
            response.setHeader("Content-Length", new Long(logFile.length()).toString());
        }
        String userAgent = request.getHeader("User-Agent");
        String hostName = getHostname();
        // For example host "web01" and log "app.log" give "web01_app.log", or "web01_app.zip" when
        // zipping; replace changes every ".log" in the name.
        String fileName = hostName + "_" + logFile.getName();
        if(asZipFile) {
			fileName = fileName.replace(".log", ".zip");
            response.setContentType("application/zip");
        }
        // If encoding fails the unencoded name is still used.
        try {
			fileName = encodeFileName(userAgent, fileName);
		} catch(UnsupportedEncodingException e) {
			log.error("sendAppLogFile:  could encode log file name " + fileName);   			
		}
		// Status and headers are set before any body bytes, since writing the body commits the
		// response.
		response.setStatus(HttpServletResponse.SC_OK);
		String contentDisposition = String.format("attachment; filename=\"%s\"", fileName);
        response.setHeader("Content-Disposition", contentDisposition );
        FileInputStream fis = null;
        ZipOutputStreamWriter writer = null;
        try {
	    	if(asZipFile == false) {
	    		fis = new FileInputStream(logFile);
	    		FileCopyUtils.copy(fis, response.getOutputStream());
	    		response.getOutputStream().flush();
	    	} else {
				// Closing the writer in finally finishes the archive and closes the response
				// stream.
				writer = new ZipOutputStreamWriter(response.getOutputStream());
				writer.addEntry(logFile);    			
	    	}
    	} catch(FileNotFoundException e) {
   			log.error("sendAppLogFile:  caught FileNotFoundException");    				
    	} catch(IOException e) {
   			log.error("sendAppLogFile:  caught IOException");    				
    	} finally {
    		if(fis != null) {
    			try {
					fis.close();
				} catch(IOException e) {
		   			log.error("sendAppLogFile:  could close log file input stream");    				
				}
    		}
    		if(writer != null) {
    			try {
					writer.close();
				} catch(IOException e) {
		   			log.error("sendAppLogFile:  could not close zip output stream");    				
				}
    		}
    	}
	}
	
	
	/**
	 * A value of 0 zips every .log file. Otherwise only files changed within that many minutes are
	 * zipped; for example 30 gives a window of 1,800,000 ms passed to LogFilenameFilter.
	 */
	public static void sendServerLogFiles(HttpServletRequest request, HttpServletResponse response, int lastModifiedSinceMinutes) {
		String logFilePath = getServerLogFilePath(response);
		if(logFilePath == null) {
			return;
		}
		File logFileDir = new File(logFilePath);
		if(logFileDir.exists() == false) {
			log.error("sendServerLogFiles:  could not open log file directory " + logFilePath);
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
        String userAgent = request.getHeader("User-Agent");
        String hostName = getHostname();
        String fileName = hostName + "_" + "LogFiles.zip";
        try {
			fileName = encodeFileName(userAgent, fileName);
		} catch(UnsupportedEncodingException e) {
			log.error("sendServerLogFiles:  could encode log file name " + fileName);   			
		}
		response.setStatus(HttpServletResponse.SC_OK);
		String contentDisposition = String.format("attachment; filename=\"%s\"", fileName);
        response.setHeader("Content-Disposition", contentDisposition );
        response.setContentType("application/zip");
        long since = 60000L * lastModifiedSinceMinutes;
        LogFilenameFilter filter = new LogFilenameFilter(".log", since);
        File[] logFiles = logFileDir.listFiles(filter);
        ZipOutputStreamWriter writer = null;
        try {
			writer = new ZipOutputStreamWriter(response.getOutputStream());
		} catch(IOException e) {
			log.error("sendServerLogFiles:  could not open zip output stream");    				
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        	return;
		}
		// A file that fails is logged and skipped so the remaining files still go into the
		// archive.
		for(File f : logFiles) {
			try {
				writer.addEntry(f);
			} catch(FileNotFoundException e) {
				log.error("sendServerLogFiles:  could not find log file " + f.getName());   			
			} catch(IOException e) {
				log.error("sendServerLogFiles:  caught IOException trying to zip " + f.getName());
			}
		}    
		try {
			writer.close();
		} catch(IOException e) {
			log.error("sendServerLogFiles:  could not close zip output stream");    				
		}
  	}
	
	
	// private static methods ===================================================
	
	private static String encodeFileName(String userAgent, String fileName) throws UnsupportedEncodingException { 
		String encoding = "UTF-8";
		// User agents with these tokens get the name URL-encoded as UTF-8, so spaces become '+'.
		// Others get a MIME encoded word, which leaves a plain ASCII name unchanged.
		if(userAgent.contains("MSIE") || userAgent.contains("Opera")) {
			return URLEncoder.encode(fileName, encoding);
		}
		return MimeUtility.encodeWord(fileName, encoding, null);
	}
	
	
	/**
	 * Falls back to "unknownhost" when the local host cannot be resolved.
	 */
	private static String getHostname() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch(UnknownHostException e) {
			return "unknownhost";
		}
	}
	
	
	/**
	 * Returns the value of log4j.appender.fileAppender.File, or null when that key is absent. A
	 * missing or unreadable properties file also returns null, after setting a 404 status.
	 */
	private static String getApplicationLogFilePath(HttpServletResponse response) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL url = loader.getResource("log4j.properties");
		if(url == null) {
			log.error("getApplicationLogFilePath:  could not locate log4j.properties");
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        	return null;
		}
		Properties props = new Properties();
		InputStream is = null;
		try {
			is = url.openStream();
			props.load(is);
		} catch(IOException e) {
			log.error("getApplicationLogFilePath:  could not open log4j.properties");
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        	return null;			
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch(IOException e) {
		   			log.error("getApplicationLogFilePath:  could close log file input stream");    				
				}
			}
		}
		return props.getProperty("log4j.appender.fileAppender.File");
	}
	
	
	private static String getServerLogFilePath(HttpServletResponse response) {
		// Without the config file property this returns null and leaves the response status
		// untouched.
		String configFilePath = System.getProperty("java.util.logging.config.file");
		if(configFilePath == null || configFilePath.length() == 0) {
			return null;
		}
		InputStream is = null;
		Properties props = null;
		try {
			props = new Properties();
			is = new FileInputStream(configFilePath);
			props.load(is);
		} catch(IOException e) {
			log.error("getServerLogFilePath:  could not load " + configFilePath);
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        	return null;			
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch(IOException e) {
		   			log.error("getServerLogFilePath:  could not close config file");    				
				}
			}
		}
		// Key of the FileHandler directory in the logging config.
		String dirPath = props.getProperty("1catalina.org.apache.juli.FileHandler.directory");
		String key = "catalina.base";
		String prefix = "${" + key + "}";
		// A leading ${catalina.base} is replaced by that system property; for example with
		// catalina.base=/opt/srv, "${catalina.base}/logs" becomes "/opt/srv/logs".
		if(dirPath.startsWith(prefix)) {
			String value = System.getProperty(key);
			int index = dirPath.indexOf("}") + 1;
			dirPath = value + dirPath.substring(index);
		}
		return dirPath;
	}
	
	
	// static variables =====================================================
    
	private final static Log log = LogFactory.getLog(LogFileUtil.class);
	
}
