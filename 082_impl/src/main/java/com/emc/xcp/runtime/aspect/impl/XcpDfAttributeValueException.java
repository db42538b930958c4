package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.DfAttributeValueException;

/**
 * DfAttributeValueException that wraps another one and carries a localized message.
 */
public class XcpDfAttributeValueException extends DfAttributeValueException
{
    public XcpDfAttributeValueException(DfAttributeValueException dfe, String localizedMessage)
    {
        // The wrapped exception's object, attribute and value are copied over, and the localized
        // message becomes the only message argument.
        super("DFC_OBJECT_BADATTRVALUE", dfe.getTypedObject(), dfe.getAttributeName(), dfe.getValue(), new Object[] {localizedMessage}, dfe);
    }
}
