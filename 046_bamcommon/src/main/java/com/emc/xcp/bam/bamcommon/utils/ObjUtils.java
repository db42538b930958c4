package com.emc.xcp.bam.bamcommon.utils;

/**
 * Convenience methods for working with objects.
 */
public abstract class ObjUtils {
	/**
	 * Creates array of objects from parameters. Use instead of new Object[] {}
	 * as more concise and does not require specifying type of array.
	 * 
	 * @param objs objects to put in the array
	 * @return the array of the given objects
	 */
	public static Object[] toArr(Object... objs) {
		// Hands back the varargs array itself, so passing an existing array returns that same
		// array with no copy.
		return objs;
	}

	/**
	 * Some methods require empty array of objects. Could be substituted with
	 * {@link #toArr(Object...)}.
	 * 
	 * @return new Object[0]
	 */
	public static Object[] emptyObjArr() {
		// Creates a new array on every call.
		return new Object[] {};
	}
}
