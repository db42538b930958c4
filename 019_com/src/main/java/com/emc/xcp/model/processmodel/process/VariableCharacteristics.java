package com.emc.xcp.model.processmodel.process;

public interface VariableCharacteristics {
	/**
	 * Visible is unsettable; isSet tells an explicit value from the default.
	 */
	boolean isVisible();

	void setVisible(boolean value);

	void unsetVisible();

	boolean isSetVisible();

} // VariableCharacteristics
