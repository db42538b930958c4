package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IObjectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectTypeAliasMap {
	Map<IObjectType, String> m_innerAliasMap;

	/**
	 * Inner types are named a1, a2 and so on, and outer types b1, b2 and so on, in list order.
	 */
	static final String s_innerAlias = "a";

	Map<IObjectType, String> m_outerAliasMap;

	static final String s_outerAlias = "b";

	public ObjectTypeAliasMap(List<IObjectType> innerTypeList, List<IObjectType> outerTypelist) {
		m_innerAliasMap = new HashMap<IObjectType, String>();
		m_outerAliasMap = new HashMap<IObjectType, String>();

		populateMap(innerTypeList, m_innerAliasMap, s_innerAlias);
		populateMap(outerTypelist, m_outerAliasMap, s_outerAlias);
	}
	
	/**
	 * The maps are kept as passed in, not copied, so later changes the caller makes to them show
	 * through.
	 */
	public ObjectTypeAliasMap(Map<IObjectType, String> innerAliasSet, Map<IObjectType, String> outerAliasSet) {
		m_innerAliasMap = innerAliasSet;
		m_outerAliasMap = outerAliasSet;
	}
		
	private void populateMap(List<IObjectType> typeList, Map<IObjectType, String> map, String alias) {
		int i = 0;
		for (IObjectType type : typeList) {
			i++;
			// Numbering starts at 1. A type that appears again, or is equal to an earlier one,
			// keeps only its last alias.
			map.put(type, alias + i);
		}
	}

	public String getInnerTypeAlias(IObjectType type) {
		return m_innerAliasMap.get(type);
	}

	public String getOuterTypeAlias(IObjectType type) {
		return m_outerAliasMap.get(type);
	}
	
	public Map<IObjectType, String> getInnerAliasMap() {
		// a copy ensures that the clients of the ObjectTypeAliasMap
		// do not change the contents of the internal map.
		return new HashMap<IObjectType, String>(m_innerAliasMap);
	}
	
	public Map<IObjectType, String> getOuterAliasMap() {
		// a copy ensures that the clients of the ObjectTypeAliasMap
		// do not change the contents of the internal map.
		return new HashMap<IObjectType, String>(m_outerAliasMap);
	}
	
	
}
