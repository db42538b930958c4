// Stand-in for the repository client API: IDfPersistentObject.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfPersistentObject extends IDfTypedObject {
    void destroy() throws DfException;

    void fetch(String s) throws DfException;

    IDfCollection getChildRelatives(String s) throws DfException;

    String getName() throws DfException;

    String getObjectName() throws DfException;

    IDfCollection getParentRelatives(String s) throws DfException;

    IDfType getType() throws DfException;

    String getTypeName() throws DfException;

    int getVStamp() throws DfException;

    String getXPermitNames(String s) throws DfException;

    boolean isDeleted() throws DfException;

    boolean isDirty() throws DfException;

    boolean isNew() throws DfException;

    void removeChildRelative(String s, IDfId id, String s3) throws DfException;

    void save() throws DfException;

    IDfRelation addChildRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException;

    IDfRelation addParentRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException;

    void removeParentRelative(String s, IDfId id, String s2) throws DfException;

    void revert() throws DfException;

    void setDescription(String description) throws DfException;

    void signoff(String s, String s2, String s3) throws DfException;
}
