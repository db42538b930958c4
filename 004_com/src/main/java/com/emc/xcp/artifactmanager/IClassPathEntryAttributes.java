/*
 * A list of attributes, as returned by a class path entry's getAttributes.
 */
package com.emc.xcp.artifactmanager;

import java.util.List;

public interface IClassPathEntryAttributes extends List<IClassPathEntryAttribute>
{

}
