/*
 * Declares boolean checks of a whole payload type and of its key and attribute data type.
 */
package com.emc.xcp.model.uievent.validation;

import com.emc.xcp.model.types.AttributeDataType;

public interface UIEventPayloadTypeValidator {

    boolean validate();

    boolean validateKey(String name);

    boolean validateType(AttributeDataType type);
}
