/*
 * Pairs a package URI string with its EPackage. Both are fixed at construction and returned
 * unchanged by the getters. Neither is checked, so null values pass straight through.
 */
package com.emc.xcp.artifactmanager;

import org.eclipse.emf.ecore.EPackage;

/**
 * Default implementation of Model Package
 *
 */
public class EcoreModelPackage implements IEcoreModelPackage {
    private String uri;
    private EPackage ePackage;

    public EcoreModelPackage(String uri, EPackage ePackage) {
        this.uri = uri;
        this.ePackage = ePackage;
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.IEcoreModelPackage#getURI()
     */
    @Override
    public String getURI() {
        return uri;
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.IEcoreModelPackage#getModelPackage()
     */
    @Override
    public EPackage getModelPackage() {
        return ePackage;
    }

}
