/*
 * A model object holding a single untyped ref value, with no documentum type, unlike
 * ExternalReference.
 */
package com.emc.xcp.model.processmodel.common;

import org.eclipse.emf.ecore.EObject;

public interface InternalReference extends EObject
{
    Object getRefValue();

    void setRefValue(Object refValue);

}
