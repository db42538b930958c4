/*
 * Extends the base type definition with a fragment name and a list of BaseDO objects held as
 * eligible. Both are plain fields, null until set, with no checks.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

public class FragmentTypeDefinitionDO extends BaseTypeDefinitionDO {

	private List<BaseDO> eligibleBOList;
	private String fragmentName;

	public List<BaseDO> getEligibleBOList() {
		return eligibleBOList;
	}

	public void setEligibleBOList(List<BaseDO> eligibleBOList) {
		this.eligibleBOList = eligibleBOList;
	}

	public String getFragmentName() {
		return fragmentName;
	}

	public void setFragmentName(String fragmentName) {
		this.fragmentName = fragmentName;
	}
}
