package com.emc.xcp.util.objectprovider;

import java.util.Iterator;

/**
 * Objects that implement ObjectProvider provide a stream of Objects given a stream of other objects
 */
public interface ObjectProvider {

	/**
	 * Identity provider: returns the input's own iterator unchanged, with no filtering or copying.
	 */
	ObjectProvider SimpleProvider = new ObjectProvider() { public Iterator getObjects(Iterable input) {
		return input.iterator(); }};


	@SuppressWarnings({"rawtypes"})
	Iterator getObjects(Iterable input);

}
