// Stand-in for the REST core framework: reads and writes repository objects as models.
package com.emc.documentum.rest.dfc;

import java.util.List;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.FolderObject;
import com.emc.documentum.rest.model.PersistentObject;
import com.seldevia.fc.common.DfException;

public interface ObjectManager {

    /** The object, or null when it does not exist or is none of the given types. */
    PersistentObject getObjectById(String id, AttributeView view, boolean withContentAttributes, BasicType... types)
            throws DfException;

    PersistentObject getFolderByPath(String path, AttributeView view, boolean withContentAttributes) throws DfException;

    List<FolderObject> getFolderAncestorsById(String id, AttributeView view, boolean includeSelf) throws DfException;

    <T extends PersistentObject> T getObjectByQualification(String qualification, AttributeView view, Class<T> type)
            throws DfException;

    <T extends PersistentObject> T createObject(T object, boolean withContentAttributes, AttributeView view)
            throws DfException;

    <T extends PersistentObject> T updateObject(T object, boolean withContentAttributes, boolean ignoreUnmodified,
            BasicType... types) throws DfException;
}
