// Stand-in for the repository client API: a bad attribute value, naming the object, the attribute and the value.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfValue;

public class DfAttributeValueException extends DfException {
    private final IDfTypedObject typedObject;
    private final String attributeName;
    private final IDfValue value;

    public DfAttributeValueException(String messageId, IDfTypedObject typedObject, String attributeName, IDfValue value,
        Object[] args, Throwable cause) {
        super(messageId, args, cause);
        this.typedObject = typedObject;
        this.attributeName = attributeName;
        this.value = value;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public IDfTypedObject getTypedObject() {
        return typedObject;
    }

    public IDfValue getValue() {
        return value;
    }
}
