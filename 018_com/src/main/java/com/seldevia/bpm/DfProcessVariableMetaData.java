/*
 * Describes one process variable as either a primitive or a structured data type, holding its name
 * and a default value. The primitive constructors leave the structured type null. The structured
 * constructor leaves the primitive type null and builds its default from a generated XML instance,
 * so isPrimitiveType tells the two kinds apart. getDefaultValue falls back to the primitive type's
 * own default when no usable default was given.
 */
package com.seldevia.bpm;

import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.docbase.XMLStorageMappingUtils;
import com.seldevia.fc.common.DfException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of the {@link IDfProcessVariableMetaData} interface.
 */
public class DfProcessVariableMetaData implements IDfProcessVariableMetaData {

	private final String name;

	/**
	 * Null for structured variables; isPrimitiveType and the default fallback in getDefaultValue
	 * both depend on this.
	 */
	private IDfPrimitiveType primitiveType;

	private final Object defaultValue;

	private IDfStructuredDataType sdt;

    public DfProcessVariableMetaData(String name, IDfPrimitiveType primitiveType) {
        this.name = name;
        this.primitiveType = primitiveType;
        this.defaultValue = null;
    }

    public DfProcessVariableMetaData(String name, IDfPrimitiveType primitiveType, Object defaultValue) {
        this.name = name;
        this.primitiveType = primitiveType;
        this.defaultValue = defaultValue;
    }

    public DfProcessVariableMetaData(String name, IDfStructuredDataType structuredDataType) throws DfException {
        this.name = name;
        this.sdt = structuredDataType;
        // The cast requires the concrete DfStructuredDataType class; any other implementation of
        // the interface fails here with ClassCastException.
        Document doc = XMLStorageMappingUtils.getDefaultXMLInstance((DfStructuredDataType)sdt);
        Element root = doc.getDocumentElement();
        defaultValue = root;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPrimitiveType() {
        return (primitiveType != null);
    }

    public Object getDefaultValue() {
        // An empty string counts as unset, so a primitive variable created with "" or null returns
        // its type's default instead.
        if ((defaultValue != null) && (!"".equals(defaultValue)))
            return defaultValue;
        if (isPrimitiveType()) // provide a default value
            return primitiveType.getDefaultValue();
        return defaultValue; // or null
    }

    public IDfPrimitiveType getPrimitiveType() {
        return primitiveType;
    }

    public IDfStructuredDataType getStructuredDataType() {
        return sdt;
    }
    
}
