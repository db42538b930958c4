package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.IDataControl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.exolab.castor.xml.schema.ElementDecl;

/**
 * The class <code>DataStructureCache</code> defines the implementation of
 * element decl and data control hash map, the element decl is a key of this
 * map and the set of data controls using it is the value of this map.
 * 
 */

public class DataStructureCache {
	/**
	 * The element decl is a key of this map and the data control set is value
	 * of this map
	 */
	protected Map<ElementDecl, Set<IDataControl>> datatypeControlMap;

	/**
	 * Constructor
	 */
	public DataStructureCache() {
		datatypeControlMap = new HashMap<ElementDecl, Set<IDataControl>>();
	}

	/**
	 * Get a data control set according to the given element decl
	 * 
	 * @param elementDecl
	 *            an element decl which will be used a key find value of map
	 * @return a data control value set from this map
	 */
	public Set<IDataControl> getDataControlSet(ElementDecl elementDecl) {
		// Returns null, not an empty set, when the declaration has no entry.
		return datatypeControlMap.containsKey(elementDecl) ? datatypeControlMap.get(elementDecl) : null;
	}

	/**
	 * Get the data control set that contains the given data control
	 * 
	 * @param dataControl
	 *            a data control which will be used find out next stage of this
	 *            data control set
	 * @return a data control value set from this map
	 */
	public Set<IDataControl> getDataControlSet(IDataControl dataControl) {
		// Linear scan over all keys; a control is expected to sit in at most one set, and the
		// first match is returned.
		for (ElementDecl elementDecl : datatypeControlMap.keySet()) {
			if (datatypeControlMap.get(elementDecl).contains(dataControl)) {
				return datatypeControlMap.get(elementDecl);
			}
		}

		return null;
	}

	/**
	 * Add a new entry to this cache
	 * 
	 * @param dataControl
	 *            new new created data control to be added to this cache
	 */
	public void addEntry(IDataControl dataControl) {
		ElementDecl elementDecl = ((AbstractDataControl) dataControl).getElementDecl();

		Set<IDataControl> dataControlSet;
		if (datatypeControlMap.containsKey(elementDecl)) {
			dataControlSet = datatypeControlMap.get(elementDecl);
		} else {
			dataControlSet = new HashSet<IDataControl>();
		}

		// The set is put back under the key every time, which also stores a newly made set.
		dataControlSet.add(dataControl);
		datatypeControlMap.put(elementDecl, dataControlSet);
	}

	/**
	 * Remove a old entry from this cache
	 * 
	 * @param dataControl
	 *            new new deleted data control to be removed from this cache
	 */
	public void removeEntry(IDataControl dataControl) {
		ElementDecl elementDecl = ((AbstractDataControl) dataControl).getElementDecl();

		// An empty set is removed along with its key, so getDataControlSet(ElementDecl) never
		// returns an empty set.
		if (datatypeControlMap.containsKey(elementDecl)) {
			Set<IDataControl> dataControlSet = datatypeControlMap.get(elementDecl);
			if (dataControlSet.contains(dataControl)) {
				dataControlSet.remove(dataControl);
			}

			if (dataControlSet.size() == 0) {
				datatypeControlMap.remove(elementDecl);
			}
		}
	}

	/**
	 * Modify a old entry from this cache
	 * 
	 * @param dataControl
	 *            new new modified data control to be modified
	 */

	public void modifyEntry(IDataControl dataControl) {
		// remove from old one
		Iterator<ElementDecl> keyIterator = datatypeControlMap.keySet().iterator();
		while (keyIterator.hasNext()) {
			ElementDecl oldElementDecl = keyIterator.next();
			Set<IDataControl> dataControlSet = datatypeControlMap.get(oldElementDecl);
			// A control that is found with an unchanged declaration ends the method without adding
			// it again.
			for (IDataControl thisDataControl : dataControlSet) {
				if (thisDataControl.equals(dataControl)) {
					if (oldElementDecl.equals(((AbstractDataControl) dataControl).getElementDecl())) {
						// the element decl is not changed
						return;
					} else {
						// The set is changed while it is being iterated; the break right after
						// stops any further step of the set's iterator, which would fail.
						dataControlSet.remove(dataControl);
						if (dataControlSet.size() == 0) {
							// The key is removed through the key iterator so the loop over keys
							// stays valid.
							keyIterator.remove();
						}
						break;
					}
				}
			}
		}

		// add to new one
		addEntry(dataControl);
	}
}
