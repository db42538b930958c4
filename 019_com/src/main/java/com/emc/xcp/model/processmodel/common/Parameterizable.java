/*
 * Exposes a parameter name, description and default value as read-only.
 * ParameterizableDocumentumReference is the type that adds the setters.
 */
package com.emc.xcp.model.processmodel.common;

import org.eclipse.emf.ecore.EObject;

public interface Parameterizable extends EObject
{
    String getParameterName();

    String getParameterDescription();

    String getParameterDefaultValue();
}
