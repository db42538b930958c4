/*
 * Declares the one lookup that returns the repository's description object.
 */
package com.emc.xcp.rest.core.repository.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public interface RepositoryService {
	BaseDO getReposiory();
}
