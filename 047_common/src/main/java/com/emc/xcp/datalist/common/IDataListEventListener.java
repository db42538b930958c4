package com.emc.xcp.datalist.common;

/**
 * Used for "fire and forget" checking when executing the query.
 * 
 *
 */
public interface IDataListEventListener {
	/** 
	 * The callback method to process IDataList events.
	 * 
	 * @param event The IDataList event
	 */
	public void onEvent(IDataListEvent event);
}
