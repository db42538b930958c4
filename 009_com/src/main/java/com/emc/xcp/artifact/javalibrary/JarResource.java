package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;

import org.eclipse.emf.ecore.EObject;

/**
 * The Interface JarResource.
 */
public interface JarResource extends EObject{

    /**
     * Returns the jar file 
     * 
     * @return the jar file as ArtifactContent 
     */
    ArtifactContent getJarFile();

    /**
     * Sets the jar file  
     * @param value the new jar file
     */
    void setJarFile(ArtifactContent value);
 
} // JarResource
