/*
 * Holds one skill's id, type, operator and an optional list of user skill values behind
 * ISkillInfo. Every field can be changed after construction, and the value list can grow.
 */
package com.emc.xcp.tasklist.impl;

import com.emc.xcp.tasklist.ISkillInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines information about a skill: id, type, operator and user skill values.
 * 
 */
public class SkillInfo implements ISkillInfo {
    String m_id;
    int m_type;
    int m_operator;
    /**
     * Stays null unless the four-argument constructor or addSkillsValues sets it, so
     * getUserSkillValues may return null.
     */
    List m_userSkillValues;

    public SkillInfo(String id, int type, int operator) {
        m_id = id;
        m_type = type;
        m_operator = operator;
    }
    
     public SkillInfo(String id, int type, int operator, List values) {
        m_id = id;
        m_type = type;
        m_operator = operator;
        // Stores the caller's list reference itself. Later addSkillsValues calls therefore append
        // to that same list.
        m_userSkillValues  = values;
       
    }
    
    

    public void setId(String id) {
        m_id = id;
    }

    public void setType(int type) {
        m_type = type;
    }

    public void setOperator(int operator) {
        m_operator = operator;
    }
    
    

    @Override
    public int getOperator() {
        return m_operator;
    }

    @Override
    public String getId() {
        return m_id;
    }

    @Override
    public int getType() {
        return m_type;
    }

     /**
      * Creates an ArrayList on first use, then appends all given values, keeping duplicates.
      */
     public void addSkillsValues(List values) {
        if (m_userSkillValues == null) {
            m_userSkillValues = new ArrayList();
        }
        m_userSkillValues.addAll(values);
     }
    @Override
    public List getUserSkillValues() 
     {
       return m_userSkillValues; 
    }

}
