/*
 * An ordered list of class path entry attributes that allows duplicates; ArrayList supplies all
 * behaviour, so iteration follows insertion order.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IClassPathEntryAttribute;
import com.emc.xcp.artifactmanager.IClassPathEntryAttributes;

import java.util.ArrayList;

public class ClassPathEntryAttributes extends ArrayList<IClassPathEntryAttribute> implements IClassPathEntryAttributes {

    private static final long serialVersionUID = 7289820913003652041L;

}
