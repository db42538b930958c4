package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Utility class to aid in the processing / handling of filters
 *
 */
public class FilterUtils {

	/**
	 * Determines if the filtersList contains a Filter of type 'filterClass'.
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s.
	 * @param filterClass
	 *            - the class to look for.
	 */
	public static <T extends ContextNodeFilter> boolean containsFilter(ContextNodeFilter[] filters,
			Class<T> filterClass) {
		// Matches subclasses as well, because getFilter uses isInstance.
		if (getFilter(filters, filterClass) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if the filters Array contains a particular instance by
	 * reference.
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s
	 * @param filterInstance
	 *            - the instance to look for.
	 */
	public static <T extends ContextNodeFilter> boolean containsFilter(ContextNodeFilter[] filters,
			T filterInstance) {
		// A null array counts as containing nothing.
		if (filters != null) {
			for (ContextNodeFilter filter : filters) {
				// Compares by reference, so only the exact singleton instance matches, not an
				// equal object.
				if (filter == filterInstance) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Get a filter from the filters list that is of type 'filterClass'.
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s
	 * @param filterClass
	 *            - the class to look for.
	 * @return the filter that matches 'filterClass' or null.
	 */
	public static <T extends ContextNodeFilter> T getFilter(ContextNodeFilter[] filters, Class<T> filterClass) {
		if (filters != null) {
			for (ContextNodeFilter filter : filters) {
				// Returns the first match in array order; later matches are ignored.
				if (filterClass.isInstance(filter)) {
					return (T) filter;
				}
			}
		} else {
			return null;
		}

		return null;
	}

	/**
	 * Removes the first occurrence found of the filterInstance
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s
	 * @param filterInstance
	 *            - the instance reference to remove
	 * @return new filtersArray with filterInstance removed.
	 */
	public static ContextNodeFilter[] removeFilter(ContextNodeFilter[] filters, ContextNodeFilter filterInstance) {
		// Unlike the lookup methods, this throws on a null array. The input array is left
		// unchanged and a new one is returned.
		List<ContextNodeFilter> filterList = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));
		// List.remove drops only the first element equal to the instance.
		filterList.remove(filterInstance);
		return filterList.toArray(new ContextNodeFilter[filterList.size()]);
	}

	/**
	 * Removes every occurrence that is of type 'filterClass'.
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s
	 * @param filterClass
	 *            - the class whose instances this method will remove.
	 * @return new filtersArray with the matching filters removed.
	 */
	public static ContextNodeFilter[] removeFilter(ContextNodeFilter[] filters, Class<? extends ContextNodeFilter> filterClass) {
		// Every instance of the class or of its subclasses is removed; the input array is left
		// unchanged.
		List<ContextNodeFilter> filterList = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));
		Iterator<ContextNodeFilter> filterIterator = filterList.iterator();
		while (filterIterator.hasNext()) {
			if (filterClass.isInstance(filterIterator.next())) {
				filterIterator.remove();
			}
		}
		return filterList.toArray(new ContextNodeFilter[filterList.size()]);
	}

	/**
	 * Add a filter to the 'filters' list.
	 * 
	 * @param filters
	 *            - array of {@link ContextNodeFilter}s
	 * @param filterInstance
	 *            - the instance to append to the array.
	 * @return new array with instanceAppended.
	 */
	public static ContextNodeFilter[] addFilter(ContextNodeFilter[] filters, ContextNodeFilter filterInstance) {
		// Duplicates are not checked, so adding an instance twice puts it in the array twice.
		List<ContextNodeFilter> filterList = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));
		filterList.add(filterInstance);
		return filterList.toArray(new ContextNodeFilter[filterList.size()]);
	}
}
