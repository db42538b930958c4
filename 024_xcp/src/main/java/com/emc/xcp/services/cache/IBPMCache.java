/*
 * Declares the lookups that BPMCache provides: group names for a user, skills for a work queue or
 * a user, and one skill definition by id.
 */
package com.emc.xcp.services.cache;

import com.seldevia.fc.common.DfException;

import java.util.List;

public interface IBPMCache {
	public List<SkillInfo> getWQUserSkillSet(String userName) throws DfException;
	public List<SkillInfo> getWQSkillSet(String wqName) throws DfException;
	public SkillInfo getSkillSet(String skillId) throws DfException;
	public List<Object> getUserGroupObj(String userName) throws DfException;
}
