package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.impl.RepeatingAttrHandler;

import java.text.MessageFormat;

/**
 * Simple Implementation class for handling repeating attribute query for
 * process instance list.
 */
public class ProcessInstanceListRepeatingAttrHandler extends RepeatingAttrHandler {
	/**
	 * Example: selecting "a, b" from "t" for ids "'1','2'" gives SELECT a, b FROM t WHERE
	 * r_object_id IN ('1','2') ORDER BY r_object_id ASC. MessageFormat treats single quotes in the
	 * pattern specially, so this pattern holds none.
	 */
	private static String REPEATING_ATTR_QUERY = "SELECT {0} FROM {1} WHERE r_object_id IN ({2}) ORDER BY r_object_id ASC";

	/**
	 * @return the query string with mapping to object table.
	 */
	protected String getQuery(String selectAttrList, String typeString, String objectIdList) {

		// return with mapping to predefined query format
		return MessageFormat.format(REPEATING_ATTR_QUERY, selectAttrList,
				typeString, objectIdList);
	}
}
