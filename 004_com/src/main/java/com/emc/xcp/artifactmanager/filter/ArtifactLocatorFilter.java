/*
 * Accepts an artifact locator only when the set given at construction contains it, using that
 * set's own membership test.
 */
package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.Set;

public class ArtifactLocatorFilter implements IArtifactLocatorFilter
{
    private Set<IArtifactLocator> locators = null;


	public ArtifactLocatorFilter(Set<IArtifactLocator> locators){
	    // Refusing a null set here means accept never has to check for one.
	    if (locators == null) {
	        throw new IllegalArgumentException("locators cannot be null");
	    }

		this.locators = locators;
	}

	@Override
    public boolean accept(IArtifactLocator artifactLocator) {
		if(this.locators.contains(artifactLocator)){
		    return true;
		}else{
		    return false;
		}
	}
}
