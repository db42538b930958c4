package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.filter.IArtifactLocatorFilter;

import java.io.File;
import java.io.InputStream;

/**
 * ArtifactManagerService OSGi interface.
 */
public interface IArtifactManagerService {
    /**
     * Create a locator from the specified file
     * @param projectFile file
     * @return implementation of IArtifactLocator
     */
    public IArtifactLocator createArtifactLocator (File projectFile);

    /**
     * Create a locator from the specified file with given content provider
     * @param projectFile file
     * @param contentProvider stream from where the content is retrieved
     * @return implementation of IArtifactLocator
     */        
    public IArtifactLocator createArtifactLocator (File projectFile, InputStream contentProvider);
            
    /**
     * Create a locator from the specified input stream
     * @param inputStream input stream
     * @return implementation of IArtifactLocator
     */
    public IArtifactLocator createArtifactLocator (InputStream inputStream);
    
    /**
     * Create a locator from the specified input stream with given content provider
     * @param inputStream input stream
     * @param contentProvider file from where the content is retrieved
     * @return implementation of IArtifactLocator
     */     
    public IArtifactLocator createArtifactLocator (InputStream inputStream, File contentProvider);

    /**
     * Create a locator from an input stream and a list of dependent input streams
     * @param projectStream the main project.xml stream
     * @param contentProviderStreams the dependencies to project.xml
     * @return implementation of IArtifactLocator
     */            
    public IArtifactLocator createArtifactLocator (InputStream projectStream,
            InputStream[] contentProviderStreams);

    /**
     * Create a locator from an input stream and a list of dependent input streams
     * @param projectStream the main project.xml stream
     * @param contentProviderStreams the dependencies to project.xml
     * @param manifestStream the stream containing manifest contents, may be null
     * @return implementation of IArtifactLocator
     */
    public IArtifactLocator createArtifactLocator (InputStream projectStream,
            InputStream[] contentProviderStreams, InputStream manifestStream);

    /**
     * Create a locator from the specified file with given content dependencies
     * @param projectFile file
     * @param contentDependencies specifies dependencies of the main project.xml
     * @return implementation of IArtifactLocator
     */
    public IArtifactLocator createArtifactLocator (File projectFile,
            IArtifactManagerDependencies contentDependencies);
    
    /**
     * Create a locator from the specified input stream with given content dependencies
     * @param projectStream stream holding the main project.xml and manifest.mf
     * @param contentDependencies specifies dependencies of the main project.xml
     * @return implementation of IArtifactLocator
     */    
        public IArtifactLocator createArtifactLocator (InputStream projectStream,
            IArtifactManagerDependencies contentDependencies);
        
    /**
     * Creates an artifact locator with the given parameters
     * @param projectStream the main stream
     * @param contentDependencies content dependencies
     * @param manifestStream stream with the manifest contents
     * @return implementation of IArtifactLocator
     */
    public IArtifactLocator createArtifactLocator (InputStream projectStream,
    		IArtifactManagerDependencies contentDependencies, InputStream manifestStream);
    
    /**
     * Retrieve an artifact locator in the local workspace
     * @deprecated Use createArtifactLocator instead.  
     * @param pathStr
     * @return
     */
    @Deprecated
    public IArtifactLocator getArtifactLocator(String pathStr);
    
    /**
     * Retrieve an artifact locator with given namespace, name and artifact version.
     * @param path the path, undefined/null if none
     * @return the artifact locator, or null if failed to retrieve it
     */
    public IArtifactLocator getArtifactLocator(String path, String nameSpace, String name, String artifactVersion);
    
    /**
     * Accept an ArtifactProviderVisitor on each IArtifactLocator and
     * and ArtifactVisitor for each IArtifact. 
     *  
     * @param filter
     * @param visitor
     * @param artifactFilter
     * @param artifactVisitor
     */
    public void accept(IArtifactLocatorFilter filter,
    				   IArtifactLocatorVisitor visitor,
    				   IArtifactFilter artifactFilter,
    				   IArtifactVisitor artifactVisitor);
}
