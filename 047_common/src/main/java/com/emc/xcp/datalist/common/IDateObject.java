package com.emc.xcp.datalist.common;

/**
 * This is a date-typed object.
 * 
 */
public interface IDateObject {

}
