/*
 * Keeps the net folder membership changes for one object between resets. A link and an unlink of
 * the same folder spec cancel each other instead of both being kept.
 */
package com.emc.xcp.runtime.aspect.impl;

import java.util.HashSet;
import java.util.Set;

public class LinkUnlinkToFolderTracker
{
    private Set<String> linkedFolderSpecs;
    private Set<String> unlinkedFolderSpecs;

    public LinkUnlinkToFolderTracker()
    {
        linkedFolderSpecs = new HashSet<String>();
        unlinkedFolderSpecs = new HashSet<String>();
    }

    public void reset()
    {
        linkedFolderSpecs.clear();
        unlinkedFolderSpecs.clear();
    }
    
    public void addLinkedFolder(String folderSpec)
    {
        // For example, unlinking "/A" and then linking "/A" removes it from the unlinked set and
        // adds nothing. Linking it twice stores it only once.
        if (unlinkedFolderSpecs.contains(folderSpec))
        {
            unlinkedFolderSpecs.remove(folderSpec);
        }
        else
        {
            linkedFolderSpecs.add(folderSpec);
        }
    }
 
    public void addUnlinkedFolder(String folderSpec)
    {
        if (linkedFolderSpecs.contains(folderSpec))
        {
            linkedFolderSpecs.remove(folderSpec);
        }
        else
        {
            unlinkedFolderSpecs.add(folderSpec);
        }
    }
 
    /**
     * Returns the live set, and reset clears this same set.
     */
    public Set<String> getLinkedFolderSpecs()
    {
        return this.linkedFolderSpecs;
    }

    public Set<String> getUnlinkedFolderSpecs()
    {
        return this.unlinkedFolderSpecs;
    }
 
}
