/*
 * Model type for lifecycle parameters, joining EObject with string-type behavior.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.model.types.StringType;

import org.eclipse.emf.ecore.EObject;

public interface LifecycleAppParameterType extends EObject, StringType {

}
