package com.emc.xcp.datalist.common;

/**
 * Objects which are of type IDQLHint can be expanded into hints for database specific hints like hash joins,
 * index AND/OR and so on.<p>
 * Typically, it is intended to add such hints using {@link IDataListHint} addHint() method on
 * {@link IObjectType}.
 * 
 *
 */
public interface IDQLHint {

	/**
	 * Generates a hint representation in a string, which can be placed into a DQL query.
	 * 
	 * @param parms
	 * @return
	 */
	public String getHint(IHintArguments parms);
}
