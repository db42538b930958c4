package com.emc.xcp.tasklist;

import java.util.List;

/**
 * this interface provides set of API to be implemented for dealing with the cache xcp task objects require
 *
 */
public interface ITasklistCache {

	/**
	 * get the list of skillset for the user
	 * 
	 * @param userName
	 * @return the user's skill set
	 */
	public List<ISkillInfo> getWQUserSkillSet(String userName);

	/**
	 * get list of skillset for the workqueue
	 * 
	 * @param wqName
	 * @return the work queue's skill set
	 */
	public List<ISkillInfo> getWQSkillSet(String wqName);

	/**
	 * get the skill info
	 * 
	 * @param skillId
	 * @return the skill info
	 */
	public ISkillInfo getSkillSet(String skillId);

	/**
	 * get user groups
	 * 
	 * @param userName
	 * @return the user's groups
	 */
	public List<Object> getUserGroupObj(String userName);
	
	/**
	 * get the highest queue role of the user.
	 *   
	 * @param userName
	 * @return the highest queue role
	 */
	public String getHighestQRoleOfUser(String userName);

}
