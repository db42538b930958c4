package com.emc.xcp.bam.bamcommon.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * UniqueId generates unique ID for entities.
 *
 */
public abstract class UniqueId {
	/**
	 * Generates UUID (Universally Unique IDentifiers).
	 * 
	 * @return UUID string
	 */
	public static String newUUID() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Generation of UUID (Universally Unique IDentifiers).
	 * 
	 * @param numInstances number of UUIDs to generate
	 * @return list of UUID
	 */
	public List<String> newUUID(int numInstances) {
		// Zero or negative counts give an immutable empty list.
		if (numInstances <= 0) {
			return Collections.emptyList();
		}

		// Instance method, though the class is abstract, so it needs an instance of a subclass.
		List<String> ret = new ArrayList<String>(numInstances);
		for (int i = 0; i < numInstances; i++) {
			ret.add(UniqueId.newUUID());
		}
		return ret;
	}
}
