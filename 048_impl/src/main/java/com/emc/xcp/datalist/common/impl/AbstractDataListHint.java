/*
 * Holds a growing list of DQL hints. getHints returns the live list itself, so callers see later
 * additions and can modify it directly.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IDataListHint;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataListHint implements IDataListHint {
	private List<IDQLHint> m_typeHint = new ArrayList<IDQLHint>();
	

	@Override
	public List<IDQLHint> getHints( ) {
		return m_typeHint;
	}

	@Override
	public void addHint(IDQLHint typeHint ) {
		m_typeHint.add(typeHint);
		
	}
	
	@Override
	public void addHint(List<IDQLHint> typeHint ) {
		m_typeHint.addAll(typeHint);
	}
	
	}
