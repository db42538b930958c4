/*
 * Holds class path entries built from manifest elements or copied from another class path, and
 * joins them into a comma-separated string. Manifest-built entries come from newClassPathEntry, so
 * an override chooses their type, and each element key becomes an attribute on its entry.
 */
package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.internal.ClassPathEntry;
import com.emc.xcp.artifactmanager.internal.ClassPathEntryAttribute;
import com.emc.xcp.artifactmanager.util.ManifestElement;

import java.util.ArrayList;
import java.util.Enumeration;

public abstract class AbstractClassPath extends ArrayList<IClassPathEntry> implements IClassPath
{

	private static final long serialVersionUID = -6900596213620654719L;

	public AbstractClassPath(ManifestElement ... elements)
	{
		for(ManifestElement element : elements)
		{
			IClassPathEntry cpe = newClassPathEntry(element.getValue());
			add(cpe);
			@SuppressWarnings("rawtypes")
			Enumeration enumKeys = element.getKeys();
			// Elements without keys still add their entry, just with no attributes.
			if (enumKeys != null)
			{
				while(enumKeys.hasMoreElements())
				{
					String key = (String)enumKeys.nextElement();
					cpe.getAttributes().add(new ClassPathEntryAttribute(key,element.getAttribute(key)));
				}
			}
		}
	}
	
	public AbstractClassPath(IClassPath original) 
	{
		for(IClassPathEntry entry : original)
		{
			// Copies always use ClassPathEntry and bypass newClassPathEntry.
			IClassPathEntry copiedEntry = new ClassPathEntry(entry);
			add(copiedEntry);
		}
		
	}

	@Override
	public IClassPathEntry newClassPathEntry(String libraryPath) 
	{		
		return new ClassPathEntry(libraryPath);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < size(); i++)
		{
			// The comma goes before every entry but the first, so entries a and b give "a,b" and
			// an empty list gives "".
			if (i > 0) builder.append(',');
			IClassPathEntry entry = get(i);
			builder.append(entry.toString());
		}
		return builder.toString();
	}
	
	
}
