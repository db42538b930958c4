/*
 * Keeps only those primitive attributes of a data type whose value type is in the set passed to
 * the constructor, keeping the order in which DataTypeUtil returns them.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueTypePrimitiveAttributeFilter implements AttributeFilter {
	
	List<ValueType> supportedValueTypes;
	
	public ValueTypePrimitiveAttributeFilter(ValueType... supportedValueTypes) {
		// A null varargs array gives an empty list, so filterAttributes then returns an empty list
		// for any data type.
		if (supportedValueTypes == null) {
			this.supportedValueTypes = new ArrayList<ValueType>();
		} else {
			this.supportedValueTypes = new ArrayList<ValueType>(Arrays.asList(supportedValueTypes));
		}
	}

    @Override
    public List<Attribute> filterAttributes(DataType dataType) {
        List<Attribute> rtnAttrs = new ArrayList<Attribute>();
    	for (Attribute attr: DataTypeUtil.getPrimitiveAttributes(dataType)) {
    		// Uses equals-based list lookup, so duplicate value types change nothing.
    		if (supportedValueTypes.contains(attr.getType().getValueType())) {
    			rtnAttrs.add(attr);
    		}
    	}
    	return rtnAttrs;
    }

}
