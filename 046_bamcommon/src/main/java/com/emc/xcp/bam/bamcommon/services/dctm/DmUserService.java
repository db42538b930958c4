package com.emc.xcp.bam.bamcommon.services.dctm;

import com.emc.xcp.bam.bamcommon.domain.dctm.DmUserDO;

import java.util.List;

public interface DmUserService {

	/**
	 * When the flag is true, only users assigned and used in a cabinet are wanted.
	 */
	public List<DmUserDO> getAllUsers(boolean assignedUsedInCabinetOnly);

	/**
	 * Check if the user is a member of PRS group
	 * 
	 * @param userId
	 * @return true if the user is in the PRS group
	 */
	public boolean isUserInPrsGroup(String userId);
}
