package com.emc.xcp.rest.core.viewer.service;

import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;

/**
 * This interface defines the business tier's viewer operations.
 */
public interface ViewerService {

    /**
     * retrieves all viewer profiles.
     *
     * @return - collection from viewer instances.
     */
	InstanceCollection getViewerProfiles();

    /**
     * Retrieves viewer profile associated with a given profile name.
     *
     * @param profileName
     *        name of the profile.
     * @return viewer profile.
     */
	ViewerProfileType getViewerProfile(final String profileName);



}
