/*
 * Reads a file's text for a file identity and locale, along with the file's last-modified time. A
 * path builder turns the identity and locale into a path, and the configured loaders are tried in
 * list order until one answers. When a locale is given, the text is filled in from the matching
 * resource bundle from ResourceBundleCache. The loaders and the path builder must be set before
 * any lookup, and the bundle cache must be set before a localized read.
 */
package com.emc.xcp.ui.services.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.text.StrSubstitutor;
import org.apache.log4j.Logger;

public class ResourceManager {
	
	 /**
	  * Returns null when no loader finds the path; a null locale skips bundle substitution and
	  * returns the raw UTF-8 text.
	  */
	 public String getLocalizedFileContentAsString(FileIdentity fileIdentity, Locale locale) throws IOException{
	        String resultContent = null;
	        String filePath = filePathBuilder.getFilePath(fileIdentity, locale);
	        InputStream inputStream = getResourceAsInputStream(filePath);
	        try {
	        	if( inputStream != null && locale !=null){
	                resultContent = substituteLocalizedStrings(inputStream, fileIdentity, locale);
	            } else if(inputStream != null){
	            	StringWriter sw = new StringWriter();
	            	IOUtils.copy(inputStream, sw, "UTF-8");
	            	resultContent= sw.toString();
	            }
	        }finally{
	        	// Closes the stream even when copying or substitution throws.
	        	IOUtils.closeQuietly(inputStream);
	        }
	        
	        if(resultContent == null){
	            logger.warn("Missing file for URL name  " + fileIdentity.getUrlName() + "with file path : " + filePath);
	        }
	        return resultContent;
	 }
	 
	 public long getLastModified(FileIdentity fileIdentity, Locale locale) {
	        String filePath = filePathBuilder.getFilePath(fileIdentity, locale);
	        
	        // A result of -1 means not found, so the loop stops at the first loader that knows the
	        // file.
	        long lastModified = -1;
	        for (FileLoader loader : fileLoaders) {
            	lastModified = loader.getLastModified(filePath);
            	if (lastModified != -1) {
            		break;
            	}
            }
	        
	        if(lastModified ==-1){
	            logger.warn("Missing file for URL name " + fileIdentity.getUrlName() + "with file path : " + filePath);
	        }
	        return lastModified;
	    }
	 
	 public void setLoaders(List<FileLoader> fileLoaders) {
		this.fileLoaders = fileLoaders;
	 }
	 
	 public void setFilePathBuilder(FilePathBuilder filePathBuilder) {
		this.filePathBuilder = filePathBuilder;
	}

	public InputStream getResourceAsInputStream(String filePath){
	        
	        InputStream inputStream = null;
	        
	        // The first non-null stream wins and later loaders are not asked, so list order sets
	        // precedence.
	        for(FileLoader loader : fileLoaders){
	            inputStream = loader.loadContent(filePath);
	            if(inputStream!=null){
	                logger.debug(loader.getClass().getName() + "--> Loaded file : "+filePath);
	                break;
	            }
	        }
	        return inputStream;
	    }

	public void setResourceBundleCache(ResourceBundleCache resourceBundleCache) {
		this.resourceBundleCache = resourceBundleCache;
	}
	 

	private String substituteLocalizedStrings(InputStream inputStream,
			FileIdentity fileIdentity, Locale locale) throws IOException {
		
		String resolvedFileContent = null; 
		
		if(inputStream !=null){
			StringWriter fileStrBuilder = new StringWriter();
            IOUtils.copy(inputStream, fileStrBuilder, "UTF-8");
            // The returned bundle is the cached instance, so any setProperty below changes it for
            // later callers too.
            Properties localeProp = resourceBundleCache.getResource(fileIdentity, locale);
            if(localeProp !=null){
            	String k,v;
            	int idx;
            	for ( Object obj :  localeProp.stringPropertyNames()){
            		k= (String)obj;
					v = localeProp.getProperty(k);
					
					// Only the first quote decides: for say "hi", idx is 4 and follows a space, so
					// it becomes say \"hi\". A value whose first quote is already escaped is left
					// as it is.
					idx = v.indexOf("\"");
					 if(idx != -1 ) {
						 // If the first quote is already escaped with (\) then dont do anything,
						 // else escape the quotes with (\).
	                    if((idx == 0) || (v.charAt(idx-1) != '\\'))
	                    {
	                    	v = v.replace("\"", "\\\"");
	                    	// Written back so the substitutor sees the escaped text; on a later
	                    	// call the first quote is preceded by a backslash, so the value is not
	                    	// escaped twice.
	                    	localeProp.setProperty(k, v);
	                    }
	                 }
				}
            	// Replaces each ${key} in the file with that key's bundle value; placeholders
            	// whose key is not in the bundle stay unchanged.
            	StrSubstitutor localeSubstitutor =  new StrSubstitutor(localeProp);
            	resolvedFileContent = localeSubstitutor.replace(fileStrBuilder);
            }else{
                resolvedFileContent = fileStrBuilder.toString();
            }
		}
		return resolvedFileContent;
	}

	private static Logger logger = Logger.getLogger(ResourceManager.class);

    private List<FileLoader> fileLoaders;
    
	private FilePathBuilder filePathBuilder;
	
	private ResourceBundleCache resourceBundleCache;
}
