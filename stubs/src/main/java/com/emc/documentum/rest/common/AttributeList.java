// Stand-in for the REST core framework: attribute name lists.
package com.emc.documentum.rest.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AttributeList {

    /** The names of both lists in order, each once. */
    public static List<String> merge(List<String> first, List<String> second) {
        LinkedHashSet<String> names = new LinkedHashSet<String>(first);
        names.addAll(second);
        return new ArrayList<String>(names);
    }
}
