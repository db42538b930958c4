// Stand-in for the repository client API: IDfPersistentObject.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfPersistentObject extends IDfTypedObject {
    void destroy() throws DfException;

    void fetch(String s) throws DfException;

    IDfCollection getChildRelatives(String relationTypeName) throws DfException;

    String getName() throws DfException;

    String getObjectName() throws DfException;

    IDfCollection getParentRelatives(String relationTypeName) throws DfException;

    IDfType getType() throws DfException;

    String getTypeName() throws DfException;

    int getVStamp() throws DfException;

    String getXPermitNames(String userName) throws DfException;

    boolean isDeleted() throws DfException;

    boolean isDirty() throws DfException;

    boolean isNew() throws DfException;

    void removeChildRelative(String relationTypeName, IDfId id, String childLabel) throws DfException;

    void save() throws DfException;

    IDfRelation addChildRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException;

    IDfRelation addParentRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException;

    void removeParentRelative(String relationTypeName, IDfId id, String childLabel) throws DfException;

    void revert() throws DfException;

    void setDescription(String description) throws DfException;

    void signoff(String userName, String password, String reason) throws DfException;
}
