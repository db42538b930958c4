// Stand-in for the repository client API: IDfType.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfValue;

public interface IDfType extends IDfPersistentObject {
    int DF_BOOLEAN = IDfValue.DF_BOOLEAN;
    int DF_INTEGER = IDfValue.DF_INTEGER;
    int DF_STRING = IDfValue.DF_STRING;
    int DF_ID = IDfValue.DF_ID;
    int DF_TIME = IDfValue.DF_TIME;
    int DF_DOUBLE = IDfValue.DF_DOUBLE;
    int DF_UNDEFINED = IDfValue.DF_UNDEFINED;

    int findTypeAttrIndex(String attrName) throws DfException;

    String getDescription() throws DfException;

    String getSuperName() throws DfException;

    IDfType getSuperType() throws DfException;

    IDfAttr getTypeAttr(int index) throws DfException;

    int getTypeAttrCount() throws DfException;

    int getTypeAttrDataTypeAt(int index) throws DfException;

    int getTypeAttrLength(String attrName) throws DfException;

    String getTypeAttrNameAt(int index) throws DfException;

    boolean isTypeAttrRepeating(String attrName) throws DfException;

    boolean isTypeOf(String typeName) throws DfException;

    boolean isSubTypeOf(String typeName) throws DfException;

    String getTypeAttrDescription(String attrName) throws DfException;

    int getTypeAttrLengthAt(int index) throws DfException;

    boolean isTypeAttrRepeatingAt(int index) throws DfException;
}
