package com.emc.xcp.tasklist;

import java.util.List;

/**
 *
 * ISkillInfo type for skill set cache
 **/
public interface ISkillInfo {
	/**
	 * set skill id
	 * 
	 * @param id
	 */
	public void setId(String id);

	/**
	 * set skill type
	 * 
	 * @param type
	 */
	public void setType(int type);

	/**
	 * sets skill info operator
	 * 
	 * @param operator
	 */
	public void setOperator(int operator);

	/**
	 * gets skill info operator
	 * 
	 * @return the operator
	 */
	public int getOperator();

	/**
	 * get skill id
	 * 
	 * @return the skill id
	 */
	public String getId();

	/**
	 * gets skill type
	 * 
	 * @return the skill type
	 */
	public int getType();

	/**
	 * skill details [List = level, year ,value if enum]
	 * 
	 * @param valueList
	 */
	public void addSkillsValues(List valueList);

	/**
	 * gets skill values
	 * 
	 * @return the skill values
	 */
	public List getUserSkillValues();
}
