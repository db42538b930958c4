/*
 * Holds an ordered list of sort tokens and prints them under a "Sorts:" heading, each token
 * rendered by its own toString.
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.ISortSpec;
import com.emc.xcp.services.datasource.common.domain.ISortToken;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * a specification using default implemenation of the ISortToken
 */
public class SortSpec implements ISortSpec {
	List<ISortToken> sorts = null;
	
	public List<ISortToken> getSorts() {
		return this.sorts;
	}
    public void setSorts(List<ISortToken> sorts) {
        this.sorts = sorts;
    }
    
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("\n\tSorts: ");
		// A null or empty list leaves only the heading.
		if (null != this.sorts && this.sorts.size()>0)
			sb.append(StringUtils.join(this.sorts, ";"));
		return sb.toString();
	}
}
