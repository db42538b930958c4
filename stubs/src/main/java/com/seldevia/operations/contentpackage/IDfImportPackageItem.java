// Stand-in for the repository client API: IDfImportPackageItem.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;

public interface IDfImportPackageItem {
    void appendRepeatingAttrValues(String attrName, IDfList values) throws DfException;

    void setFormat(String format) throws DfException;

    void setObjectName(String objectName) throws DfException;

    void setObjectType(String objectType) throws DfException;

    void setAttrValue(String attrName, IDfValue value) throws DfException;
}
