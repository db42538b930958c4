package com.emc.xcp.rest.core.networklocation.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.networklocation.service.NetworklocationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so any lookup by name depends on this string.
 */
@Service("networkLocationService")
public class NetworklocationServiceImpl implements NetworklocationService {

	@Autowired
	private PersistenceFacade dao;

	public NetworklocationServiceImpl() {

	}

	/**
	 * Fetches the network location with the given identifier.
	 *
	 * @param networkLocationIdentifier
	 *            identifier of the network location
	 *
	 * @return BaseDO representing network location
	 */
	@Override
	public BaseDO getNetworkLocationById(String networkLocationIdentifier,
			CommonParams params) {
		// Delegates directly to the persistence facade; no caching or reshaping happens here.
		return dao.getNetworkLocationById(networkLocationIdentifier, params);

	}

	/**
	 * Fetches a page of network locations.
	 *
	 * @return Page of network locations
	 */
	@Override
	public Page<BaseDO> getNetworkLocations(CommonParams params) {
		// The paging window comes entirely from params; this layer adds no limits of its own.
		return dao.getNetworkLocations(params);
	}

}
