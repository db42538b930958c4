package com.emc.xcp.artifactmanager;

import org.eclipse.emf.ecore.EPackage;

/**
 * Use a static reference to the package to create an instance for use
 * with EMF (the tasks flow engine, for example, looks for a static field: eINSTANCE). The URI can then
 * be used with the Resource Manager to load a resource. The returned EPackage should be used to register
 * the model with the resource manager.
 * 
 *
 */
public interface IEcoreModelPackage {
    /**
     * The package URI.  This is used to look up the package 
     * when creating the model
     * 
     * @return - URI for this package
     */
	public String getURI();
	
	/** 
	 * Package associated with this model.
	 * 
	 * @return - EPackage for this model
	 */
	public EPackage getModelPackage();
}
