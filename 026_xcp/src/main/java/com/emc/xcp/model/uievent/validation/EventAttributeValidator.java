/*
 * Declares boolean checks of a whole event attribute and of its name, label, description,
 * repeating flag and type.
 */
package com.emc.xcp.model.uievent.validation;

import com.emc.xcp.model.types.AttributeDataType;

public interface EventAttributeValidator {

	boolean validate();
	
    boolean validateName(String name);

    boolean validateLabel(String label);

    boolean validateDescription(String description);

    boolean validateRepeating(boolean isRepeating);

    boolean validateType(AttributeDataType type);
}
