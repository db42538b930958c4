package com.emc.xcp.rest.core.networklocation.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

/**
 * Read-only access to network locations; each call takes the request's common params, which the
 * controller supplies.
 */
public interface NetworklocationService {

	/**
	 * Fetches the network location with the given identifier.
	 *
	 * @param networkLocationIdentifier
	 *            identifier of the network location
	 *
	 * @return BaseDO representing network location
	 */
	public BaseDO getNetworkLocationById(String networkLocationIdentifier,
			CommonParams params);

	/**
	 * Fetches a page of network locations.
	 *
	 * @return Page of network locations
	 */

	public Page<BaseDO> getNetworkLocations(CommonParams params);

}
