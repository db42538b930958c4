/*
 * Sorts role members by name using case-sensitive String.compareTo, so each member's name must be
 * non-null.
 */
package com.emc.xcp.services.core.util;

import com.emc.xcp.services.core.domain.RoleMember;

import java.util.Comparator;

public class RoleMemberComparator implements Comparator<RoleMember> {

	@Override
	public int compare(RoleMember o1, RoleMember o2) {
		String name1=o1.getName();
		String name2=o2.getName();
		return name1.compareTo(name2);
	}

}
