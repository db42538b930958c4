/*
 * Loads view files through an ordered list of loaders. When a locale is given, it replaces ${key}
 * placeholders with values from that locale's bundle, obtained from the ResourceBundleCache. Paths
 * come from whichever FilePathBuilder is configured. Last-modified times are resolved through the
 * same loaders, and the first one that answers wins.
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

/**
 * Manager class to manage files / Resource bundles
 */

public class ResourceManager {
    /**
     * A null locale returns the file's raw UTF-8 text with no substitution. A file that no loader
     * finds returns null after a warning. The stream is closed in every case.
     */
    public String getLocalizedFileContentAsString(FileIdentity fileIdentity, Locale locale) throws IOException {
        String resultContent = null;
        String filePath = filePathBuilder.getFilePath(fileIdentity, locale);
        InputStream  inputStream = getResourceAsInputStream(filePath);
        try {
            if (inputStream != null && locale != null) {
                resultContent = substituteLocalizedStrings(inputStream, fileIdentity, locale);
            }
            else if(inputStream != null){
                StringWriter sw = new StringWriter();
                IOUtils.copy(inputStream, sw, "UTF-8");
                resultContent = sw.toString();
            }
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        if (resultContent == null){
            logger.warn("Missing file for URL name  "+fileIdentity.getUrlName()+"with file path : "+filePath);
        }
        return resultContent;
    }

    /**
     * Returns the first value other than -1 from the loaders in order. It returns -1, with a
     * warning, when none answers or the list is empty.
     */
    public long getLastModified(FileIdentity fileIdentity, Locale locale) {
        String filePath = filePathBuilder.getFilePath(fileIdentity, locale);
        long lastModified = -1 ;
        for (FileLoader loader : fileLoaders) {
            lastModified = loader.getLastModified(filePath);
            if (lastModified != -1){
                break;
            }
        }
        if (lastModified == -1 ){
            logger.warn("Missing file for URL name "+fileIdentity.getUrlName()+"with file path : "+filePath);
        }
        return lastModified;
    }

    public void setLoaders(List<FileLoader> fileLoaders) {
        this.fileLoaders = fileLoaders;
    }

    public void setFilePathBuilder(FilePathBuilder filePathBuilder) {
        this.filePathBuilder = filePathBuilder;
    }

    public InputStream getResourceAsInputStream(final String filePath) {
        InputStream  inputStream = null;
        for (FileLoader loader : fileLoaders) {
            inputStream = loader.loadContent(filePath);
            if(inputStream != null){
                logger.debug(loader.getClass().getName() + "--> Loaded file : "+filePath);
                break;
            }
        }
        return inputStream;
    }

    public void setResourceBundleCache(ResourceBundleCache  resourceBundleCache) {
        this.resourceBundleCache = resourceBundleCache;
    }

    private String substituteLocalizedStrings(InputStream inputStream, FileIdentity fileIdentity, Locale locale) throws IOException {
        String resolvedFileContent = null;
        if(inputStream != null) {

            StringWriter fileStrBuilder = new StringWriter();
            IOUtils.copy(inputStream, fileStrBuilder, "UTF-8");

            // The bundle comes from the shared cache, so the escaping below persists for later
            // callers. It stays stable because a value whose first quote is already escaped is
            // skipped.
            Properties localeProp = resourceBundleCache.getResource(fileIdentity, locale);

            if (localeProp != null) {
                //Logic to handle properties those contains double quoted string as value Ex. TESTK=displayed\"\"
                for(String k : localeProp.stringPropertyNames()){
                    String v = localeProp.getProperty(k);
                    // Only the first quote decides. If it is not preceded by a backslash, every
                    // quote in the value is escaped, e.g. say "hi" becomes say \"hi\" before it is
                    // inserted into the file text.
                    int idx = v.indexOf("\"");
                    if(idx != -1 && (idx == 0 || v.charAt( idx-1 ) != '\\')){
                        v = v.replace("\"", "\\\"" );
                        localeProp.setProperty(k, v);
                    }
                }

                // StrSubstitutor replaces each ${key} with the property value and leaves
                // placeholders that have no matching key unchanged.
                StrSubstitutor localeSubstitutor = new StrSubstitutor(localeProp);
                resolvedFileContent = localeSubstitutor.replace(fileStrBuilder);
            }
            else {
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
