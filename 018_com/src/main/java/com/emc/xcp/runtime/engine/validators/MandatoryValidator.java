/*
 * Checks whether an attribute counts as filled in for a mandatory check. Non-mandatory attributes
 * always pass. On a new object, the attribute fails unless it is among the modified attributes. A
 * string attribute fails if any of its repeating values is empty.
 */
package com.emc.xcp.runtime.engine.validators;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;

import java.util.List;

public class MandatoryValidator {

	public static boolean doMandatoryCheck(
			final IDfPersistentObject persistentObject,
			final AttributeRuntime attributeRuntime,
			final boolean isNew, final List<String> modifiedAttrs)
			throws DfException {
		if (!attributeRuntime.isMandatory()) {
			return true; // as the attribute is not mandatory
		}
		if (isNew && !modifiedAttrs.contains(attributeRuntime.getName())) {
			return false; // as the attribute is not modified at the first save
		}
		int valueCount = persistentObject
			.getValueCount(attributeRuntime.getName());
		AttributeDataType type = attributeRuntime.getType();
		// Only string attributes have their values inspected. Any other type passes, and so does a
		// string attribute with zero values, because the loop never runs. Casting through Object
		// lets this instanceof compile whatever the static type of getType is.
		if ((Object) type instanceof StringType) {
			for (int i = 0; i < valueCount; i++) {
				String value = persistentObject.getRepeatingString(
					attributeRuntime.getName(), i);
				if (StringUtils.isEmpty(value)) {
					return false;
				}
			}
		}
		return true;
	}
}
