/*
 * Loads the implementation class of each Java module. Each module's implementation jar contents
 * are copied to temporary files, and a URLClassLoader is opened over them. The class is resolved
 * by name through that loader, and each loaded Class is mapped back to its module. The temporary
 * files are deleted in a finally block whether loading succeeds or throws.
 */
package com.emc.xcp.artifact.javamodule.provider;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpELFunctionDiscovery {
    public static Map<Class,JavaModule> getFunctionClasses(Map<String,JavaModule> primaryClassJMMap, IArtifactLocator theLocator) throws Exception{
        List<File> tempFilesToBeDeleted = new ArrayList<File>();
        Map<Class,JavaModule> functionClasses = new HashMap<>();
        try{
            List<URL> urls = new ArrayList<>();
            // The URL list is declared outside this loop, so each module's loader also receives
            // the jar URLs gathered for earlier modules.
            for(String primaryClass : primaryClassJMMap.keySet()) {
                JavaModule javaModule = primaryClassJMMap.get(primaryClass);				
                IArtifact theJavaModuleArtifact = theLocator.getArtifact(javaModule.getUrn());
                assert theJavaModuleArtifact != null;
                for(ArtifactContent artifactContent : javaModule.getImplementationJars()){
                    
                	File contentFile = createTempFile(theJavaModuleArtifact.getContent(artifactContent));
                    tempFilesToBeDeleted.add(contentFile);
                    urls.add(contentFile.toURI().toURL());
                }

                // The parent is this class's loader, so types that loader can see are taken from
                // it rather than from the copied jars.
                ClassLoader javaModuleClassLoader = URLClassLoader.newInstance (urls.toArray(new URL[0]), SpELFunctionDiscovery.class.getClassLoader());
                // Passing false loads the class without running its static initializers.
                Class implementationClass =	Class.forName(primaryClass, false, javaModuleClassLoader);	
                functionClasses.put(implementationClass, javaModule);
            }
            return functionClasses;
        }finally {
            for(File tempFile : tempFilesToBeDeleted){
                try {
                    tempFile.delete();
                }catch(Throwable e) {
                    //Ignore
                }
            }
        }
    }

	public static File createTempFile(InputStream inputStream) throws IOException{
		File fileContent			= createTempFile();
		FileOutputStream fos		= null;

		try{
			fos 		= new FileOutputStream(fileContent);

			byte[] data = new byte[4096]; 
			int len;
			// read returns -1 only at end of stream, so a zero-length read keeps looping rather
			// than stopping early.
			while((len=inputStream.read(data))>=0)
				fos.write(data, 0, len);
		}finally{
			// Both streams are closed even when the copy fails, so the caller's input stream is
			// consumed and closed in every case.
			if(fos!=null)
				fos.close();
			if(inputStream!=null)
				inputStream.close();
		} 
		return fileContent;
	}
	
	public static File createTempFile() throws IOException{
		// Creates the file in the default temporary directory with prefix "tmp" and suffix "dm".
		return File.createTempFile("tmp", "dm");
	}
}
