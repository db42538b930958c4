package com.emc.xcp.artifact.datatypes.factory;

import java.util.Iterator;
import java.util.List;

public class BusinessObjectNameGenerator {
	/**
	 * Appends 1, 2, ... to baseName until the result is unused, e.g. base "BO" with used
	 * ["BO1","BO2"] gives "BO3". A null baseName becomes "null".
	 */
	public static String generateBusinessObjectName(List<String> usedNames, String baseName) {
		String attrName;
		int i = 1; // to append to default Business Object name 
		boolean isUsed = false;
		do  {
			attrName = new StringBuilder(String.valueOf(baseName)).append(i).toString();
			isUsed = isNameUsed(usedNames, attrName);
			i++;
		} while(isUsed);
		return attrName;
	}
	/**
	 * A null or empty list means every name is free; a null entry in the list throws.
	 */
	private static boolean isNameUsed(List<String> usedNames, String attrName) {
		if(usedNames != null && !usedNames.isEmpty()) {
			for (Iterator<String> iter = usedNames.iterator(); iter.hasNext();) {
				String tmp = iter.next();
				if(tmp.equals(attrName)) {
					return true;
				}
			}
		}
		return false;
	}
}
