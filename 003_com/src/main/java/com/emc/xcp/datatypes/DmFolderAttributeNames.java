/*
 * Builds one shared, read-only set of folder attribute names by copying every sysobject attribute
 * name and adding the two folder path attributes, each mapped to itself.
 */
package com.emc.xcp.datatypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DmFolderAttributeNames {

	private String[] strAttrList = { "r_folder_path", "i_ancestor_id" };
	private HashMap<String, String> attribNameMap = new HashMap<String, String>(
			0);
		
	private static DmFolderAttributeNames instance = new DmFolderAttributeNames();

	/**
	 * Reading the sysobject singleton here initializes that class first; the folder names are
	 * added afterwards, so they overwrite any equal key.
	 */
	private DmFolderAttributeNames() {
		attribNameMap.putAll(SysObjectAttributeNames.getInstance()
				.getSysObjectAttributes());
		for (String attrName : strAttrList) {
			attribNameMap.put(attrName, attrName);
		}
	}

	public static DmFolderAttributeNames getInstance() {
		return instance;
	}

	public Map<String, String> getSysObjectAttributes() {
		return Collections.unmodifiableMap(attribNameMap);
	}
}
