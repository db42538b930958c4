// Stand-in for the repository client API: IDfRelationType.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfRelationType extends IDfPersistentObject {
    String getChildType() throws DfException;

    String getParentType() throws DfException;

    String getRelationName() throws DfException;

    void setChildType(String childType) throws DfException;

    void setParentType(String parentType) throws DfException;

    void setSecurityType(String securityType) throws DfException;

    void setRelationName(String relationName) throws DfException;
}
