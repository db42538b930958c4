package com.emc.xcp.datalist.common;

import java.io.Serializable;

/**
 * The base interface of the predicate will be added to a filter
 * 
 */
public interface IPredicate extends Serializable, Cloneable {
	 /**
     * Clones IPredicate. 
     * @return cloned IPredicate.
     */
    public Object clone();
}
