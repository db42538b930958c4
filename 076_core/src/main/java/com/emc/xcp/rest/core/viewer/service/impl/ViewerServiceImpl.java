package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.domain.ViewerProfileInstanceDO;
import com.emc.xcp.rest.core.viewer.service.ViewerService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Service;

/**
 * This class is the implementation class for the viewer profile service APIs.
 * 
 */
@Service
public class ViewerServiceImpl extends AbstractViewerService implements
		ViewerService {
	/**
	 * logger
	 **/
	private static final Logger logger = LoggerFactory
			.getLogger(ViewerService.class);

	/**
	 * Search package for the XML config files for the different IVF providers
	 **/
	private static final String CONFIG_PACKAGE = "classpath*:/com/emc/xcp/config/app/ivf/providers/*.xml";
	/**
	 * Title of the viewer profiles collection
	 **/
	private static final String VIEWER_PROFILES_TITLE = "Viewer Profiles";

	/**
	 * Returns the collection of available viewer profile instances by scanning
	 * the content of the viewer profile XML config directory.
	 * 
	 * @see com.emc.xcp.rest.core.viewer.service.ViewerService#getViewerProfiles()
	 */
	@Override
	public InstanceCollection getViewerProfiles() {
		logger.debug("Retrieving all available viewer profiles.");
		Resource[] resources = null;
		PathMatchingResourcePatternResolver resource = new PathMatchingResourcePatternResolver();
		try {
			resources = resource.getResources(CONFIG_PACKAGE);
		} catch (IOException e) {
			String errMsg = messages
					.getMessage("E_ECM_VIEWER_PROFILES_NOT_FOUND");
			logger.error(errMsg);
			throw new DaoException(
					"E_ECM_VIEWER_PROFILES_NOT_FOUND", errMsg);
		}

		List<BaseDO> profileNames = new ArrayList<BaseDO>();
		// Each XML file found becomes one profile entry; no file is opened or parsed here, so a
		// malformed file still appears in the list.
		for (Resource res : resources) {
			String viewerProfileName = res.getFilename();
			logger.debug("Loading viewer profile for provider: "
					+ viewerProfileName);
			// The profile name is the filename up to its first dot, so "foo.bar.xml" yields "foo";
			// a filename with no dot makes indexOf return -1 and substring throw.
			viewerProfileName = viewerProfileName.substring(0,
					viewerProfileName.indexOf("."));
			ViewerProfileInstanceDO profile = new ViewerProfileInstanceDO();
			profile.setId(viewerProfileName);
			profile.setObjectName(viewerProfileName);
			profile.setTypeName("viewer_profile");
			profileNames.add(profile);
		}
		logger.debug("Successfully retrieved viewer profiles");

		// The page holds every profile found, with the total set to the list size, page 1 and page
		// size 10 regardless of how many there are.
		Page<BaseDO> page = new Page<BaseDO>(profileNames, profileNames.size(),
				1, 10);
		return new InstanceCollection(VIEWER_PROFILES_TITLE,
				page);
	}

	/**
	 * Returns the viewer profile instance for the specified viewer profile
	 * name.
	 * 
	 * @see com.emc.xcp.rest.core.viewer.service.ViewerService#getViewerProfile(java.lang.String)
	 */
	@Override
	public ViewerProfileType getViewerProfile(String profileName) {
		logger.debug("Retrieving viewer profile: {}.", profileName);
		ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();
		// A missing manager is reported with the same error code as an unknown profile name, so
		// callers cannot tell the two apart.
		if (profileMgr == null) {
			String errMsg = messages
					.getMessage("E_ECM_VIEWER_PROFILE_NOT_FOUND");
			logger.error(errMsg);
			throw new DaoException(
					"E_ECM_VIEWER_PROFILE_NOT_FOUND", errMsg);
		}
		ViewerProfile profile = null;
		// A profile the manager does not find (null) is turned into the not-found error.
		profile = profileMgr.getProfile(profileName);
		if (profile == null) {
			String errMsg = messages
					.getMessage("E_ECM_VIEWER_PROFILE_NOT_FOUND");
			logger.error(errMsg);
			throw new DaoException(
					"E_ECM_VIEWER_PROFILE_NOT_FOUND", errMsg);
		}
		logger.debug("Successfully retrieved viewer profile: {}.", profileName);
		return profile.getConfig();
	}

}
