/*
 * Builds new HashSets for set difference, intersection, union and conversion from a collection,
 * leaving every input set unchanged.
 */
package com.seldevia.bps.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SetUtils
{
    /**
     * returns the elements of list1 that are not in list2.
     **/
    public static <C> Set<C> subtract(Set<C> list1, Set<C> list2)
    {
        // Example: {a,b,c} minus {b,d} gives {a,c}.
        Set<C> result = new HashSet<C>(list1);
        result.removeAll(list2);
        return result;
    }
    
    /**
     * returns the intersection of list1 and list2.
     **/
    public static <C> Set<C> intersection(Set<C> list1, Set<C> list2)
    {
        // Example: {a,b,c} intersected with {b,d} gives {b}.
        Set<C> result = new HashSet<C>(list1);
        result.retainAll(list2);
        return result;
    }

    public static <C> Set<C> convertToSet(Collection<C> coll)
    {
        return new HashSet<C>(coll);
    }
    
    /**
     * Unions any number of sets, and duplicates collapse; called with no arguments it returns an
     * empty set.
     */
    public static <C> Set<C> add(Set<C>... lists)
    {
        Set<C> result = new HashSet<C>();
        for(Set<C> list : lists)
    		result.addAll(list);
        return result;
    }

}
