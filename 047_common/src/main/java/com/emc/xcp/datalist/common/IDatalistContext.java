package com.emc.xcp.datalist.common;

/**
 * This is a representation of the query execution context.
 * 
 */
public interface IDatalistContext {
}
