/*
 * Variable visibility flag; unset and isSet tell an explicit value from one never set.
 */
package com.emc.xcp.model.processmodel.process;

import org.eclipse.emf.ecore.EObject;

public interface VariableCharacteristics extends EObject {
	boolean isVisible();

	void setVisible(boolean value);

	void unsetVisible();

	boolean isSetVisible();

} // VariableCharacteristics
