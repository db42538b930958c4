/*
 * Holds one skill's id, type code and operator code, plus a list of skill values for per-user
 * entries.
 */
package com.emc.xcp.services.cache;

import java.util.List;

/**
 * This bean is for holding the Skill object in cache BPMCache.java
 * */

public class SkillInfo {
	
	String m_id;
	int m_type;
	int m_operator;
	/**
	 * Only the four-argument constructor sets this, storing the caller's list itself; otherwise it
	 * stays null.
	 */
	List m_userSkillValues; 
	
	public SkillInfo(String id, int type, int operator){
		this.m_id = id;
		this.m_type = type;
		this.m_operator = operator;
	}
	
	public SkillInfo(String id, int type, int operator, List values){
		this.m_id = id;
		this.m_type = type;
		this.m_operator = operator;
		this.m_userSkillValues = values;
	}

	public void setId(String id) {
		this.m_id = id;
	}

	public void setType(int type) {
		this.m_type = type;
	}

	public void setOperator(int operator) {
		this.m_operator = operator;
	}		
	
	public int getOperator(){
		return this.m_operator;
	}
	
	public String getId(){
		return this.m_id;
	}
	
	public int getType(){
		return this.m_type;
	}	
	
	/**
	 * Appends into that stored list, so this needs an instance built with a value list.
	 */
	public void addSkillsValues(List values){
		this.m_userSkillValues.addAll(values);
	}
	
	public List getUserSkillValues(){
		return this.m_userSkillValues;
	}

}
