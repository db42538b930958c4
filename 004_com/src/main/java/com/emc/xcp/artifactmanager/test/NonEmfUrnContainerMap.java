/*
 * Process-wide registry that maps a URN to the URN-with-fragment strings registered under it,
 * which the fragment provider follows from a child up to its container. Each URN is expected to
 * hold at most one value.
 */
package com.emc.xcp.artifactmanager.test;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NonEmfUrnContainerMap {

	private Map<String, Map<String, String>> map = new ConcurrentHashMap<String, Map<String, String>>();
	private static NonEmfUrnContainerMap instance = new NonEmfUrnContainerMap();

	public static NonEmfUrnContainerMap getInstance() {
		return instance;
	}

	private NonEmfUrnContainerMap() {

	}

	public void put(String urn, String urnWithFragment) {
		if (!map.containsKey(urn)) {
			map.put(urn, new ConcurrentHashMap<String, String>());
		}
		// Key and value are the same string, so putting the same value again changes nothing,
		// while a second, different value makes get() throw.
		map.get(urn).put(urnWithFragment, urnWithFragment);
	}

	public String get(String urn) {
		String urnWithFragment = null;
		Map<String, String> mapForValues = map.get(urn);

		if (mapForValues == null) {
			return null;
		}
		Collection<String> collection = mapForValues.values();
		if (collection.size() > 1) {
			throw new RuntimeException("Multiple entries found when expected only one.");
		}
		if (collection.size() != 0) {
			urnWithFragment = collection.iterator().next();
		}
		return urnWithFragment;
	}

}
