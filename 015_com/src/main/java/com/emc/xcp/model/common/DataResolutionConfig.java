package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * How a value is resolved; valueArity says whether it is single or repeating.
 */
public interface DataResolutionConfig extends EObject {
	/**
	 * Never null in DataResolutionConfigImpl: a null passed to the setter is stored as UNKNOWN.
	 */
	ValueArity getValueArity();

	void setValueArity(ValueArity value);
} // DataResolutionConfig
