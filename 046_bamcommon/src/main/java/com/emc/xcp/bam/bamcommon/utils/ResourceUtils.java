package com.emc.xcp.bam.bamcommon.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class ResourceUtils {

	/**
	 * 32 KB per read.
	 */
	private static final int K32 = 32 * 1024;

	protected static final Log log = LogFactory.getLog(ResourceUtils.class);
	
	/**
	 * Reads a configuration file placed on the classpath.
	 * 
	 * @param resourcePath - relative path of the configuration file
	 * 
	 * @return Returns a String containing the whole configuration file being
	 * read.
	 */
	public static String getClasspathConfigurationFile(String resourcePath) {
		ClassPathResource resource = new ClassPathResource(resourcePath);
		try {
			return getInputStreamAsString(resource.getInputStream());
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Reads a InputStream in the form of a String. It closes the stream after
	 * it's read.
	 * 
	 * @param stream - the stream to be read.
	 * 
	 * @return A String representation of the stream.
	 */
	public static String getInputStreamAsString(InputStream stream) {

		// Starts with room for one full buffer so the first append needs no growth.
		StringBuffer sb = new StringBuffer(K32 + 10);
		byte[] buf = new byte[K32];
		int numOfBytes;

		try {
			while ((numOfBytes = stream.read(buf, 0, buf.length)) != -1) {
				// Decodes each chunk with the platform charset, so a multi-byte character split
				// across two reads is garbled.
				sb.append(new String(buf, 0, numOfBytes));
			}
		} catch (IOException e) {
			// Read failures come out unchecked, and the finally block still closes the stream.
			throw new IllegalArgumentException(e);
			
		} finally {
			// A close failure is only printed, so the text already read is still returned.
			try { stream.close(); } 
			catch (IOException e) { e.printStackTrace(); }
		}
		
		
		return sb.toString();
	}

	/**
	 * Reads multiple configuration files placed on the classpath.
	 * 
	 * @param classpathPattern - pattern to search multiple configuration files, can contain Ant-style patterns.
	 * 
	 * @return The contents of all matching configuration files.
	 */
	public static String[] getMultipleConfigurationFiles(String classpathPattern) throws IOException{

		PathMatchingResourcePatternResolver  patternResolver = new PathMatchingResourcePatternResolver  ();
		// Resolution order decides the order of the returned contents.
		Resource resources[] = patternResolver.getResources(classpathPattern);
		

		String[] filesContent = new String[resources.length];
		
		for (int i = 0; i < resources.length; i++) {
			// Each stream is closed inside getInputStreamAsString.
			filesContent[i] = getInputStreamAsString(resources[i].getInputStream());
		}

		return filesContent;
	}
	
	public static String[] getMultipleConfigurationFilesNoDup(String classpathPattern) throws IOException {
		Resource resources[] = getMultipleConfigurationFilesResources(classpathPattern);
		// Keyed by file name, so if several resources share a name, only the last one resolved is
		// kept.
		HashMap<String, Resource> map = new HashMap<String, Resource>();
		for (Resource resource : resources) {
			map.put(resource.getFilename(), resource);
		}
		
		// HashMap iteration order is unspecified, so the output order need not match resolution
		// order.
		Collection<Resource> values = map.values();
		String[] filesContent = new String[values.size()];
		Iterator<Resource> iterator = values.iterator();
		
		// The array was sized from values, so the iterator yields exactly this many elements.
		for (int i = 0; i < filesContent.length; i++) {
			Resource resource = iterator.next();
			filesContent[i] = getInputStreamAsString(resource.getInputStream());
		}

		return filesContent;
	}
	
	public static Resource[] getMultipleConfigurationFilesResources(String classpathPattern)  throws IOException{
		  
		PathMatchingResourcePatternResolver  patternResolver = new PathMatchingResourcePatternResolver();
		Resource resources[] = patternResolver.getResources(classpathPattern);
		
		return resources;

	}
	
	/*
	 * Temp files are created with a SecureRandom number added to the prefix,
	 * reseeded from SecureRandom before each use.
	 */
	private static SecureRandom secureRandom;
	/**
	 * Not used by the methods shown here.
	 */
	@Deprecated private static Random random = new Random();
	@Deprecated private static final int RAND_RANGE = 10000 ;
	
	static {
		secureRandom = new SecureRandom();
	}
	
	public static File createTempFile(byte[] content, final String tmpPrefix, final String tmpSuffix) throws IOException {
		// Fresh seed bytes are mixed in before each name, as the comment above the fields
		// describes.
		byte[] sbuf = secureRandom.generateSeed(8);
		ByteBuffer bb = ByteBuffer.wrap(sbuf);
         long d = bb.getLong();
         secureRandom.setSeed(d);
         // The value may be negative, which adds a "-" to the prefix.
         int randNum = secureRandom.nextInt();
         
         File tmp = null;
 		FileOutputStream out = null;
 		try {
 			// using file.createTempFile should make sure that the temp file names 
 			// are unique within the java vm runtime.
 			tmp = File.createTempFile(tmpPrefix+randNum,tmpSuffix);
 			out = new FileOutputStream(tmp);
 			out.write(content);
 			out.flush();
 			
 			return tmp;
 		} catch (IOException e) {
 			// The exception is rethrown as is, and the file may be left on disk.
 			throw e;
 		}finally{
 			try {
 				if (out != null) {
 					out.close();
 				}
 			} catch (IOException e) {
 				// A close failure is only logged, and the file is still returned.
 				log.warn("fail to close temp file",e);
 			}
 		}
	}
	
	/*
	 * try to delete given file.
	 * log warn message if delete failed. 
	 */
	public static void deleteFile(File file) {
		if (file != null) {
			// delete() returns false instead of throwing, so a failure shows up only as a warning.
			boolean hasDeleted = file.delete();
			if (!hasDeleted) {
				log.warn("fail to delete temp file: " + file);
			}
		}
	}
}
