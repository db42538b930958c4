// Stand-in for the REST core framework: reads and deletes repository relations.
package com.emc.documentum.rest.dfc;

import java.util.List;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.RelationObject;
import com.seldevia.fc.common.DfException;

public interface RelationManager {

    RelationObject getRelationById(String id, AttributeView view) throws DfException;

    /** Relations of the name whose parent is the object. */
    List<RelationObject> getParentRelatives(String parentId, String relationName, AttributeView view) throws DfException;

    /** Relations of the name whose child is the object. */
    List<RelationObject> getChildRelatives(String childId, String relationName, AttributeView view) throws DfException;

    void deleteRelationById(String id) throws DfException;
}
