/*
 * Stores a facet as a name plus an array of facet items. The three constructors chain so that each
 * one sets only what it adds, and getCount and toString both treat a null array as empty.
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IFacet;
import com.emc.xcp.services.datasource.common.domain.IFacetItem;

import org.apache.commons.lang.StringUtils;

/**
 * Facet implemented as an array of items.
 */
public class Facet implements IFacet {
    private String name;
    private IFacetItem[] items;
    
	public Facet() {
	}
	public Facet(String name) {
		this();
		this.name = name;
	}
	public Facet(String name, IFacetItem [] values) {
		this(name);
		// Keeps the caller's array reference, so later edits to that array change this facet's
		// items.
		this.items = values;
	}
	
    public String getName() {
        return this.name;
    }
    
    public IFacetItem[] getItems() {
        return items;
    }


    public int getCount() {
        // Derives the count from the array length, for example three items give 3; a null array
        // gives 0.
        return null != items ? items.length : 0;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public void setItems(IFacetItem[] values) {
        this.items = values;
    }
    
	@Override
	public String toString() {
		// A null name prints as "null"; the items follow joined with ";", each using its own
		// toString.
		StringBuffer sb = new StringBuffer("\n\tFacet: " + getName());
		if (null != this.items && this.items.length > 0)
			sb.append(StringUtils.join(this.items, ";"));
		return sb.toString();
	}
}
