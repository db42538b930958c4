package com.emc.xcp.rest.core.commons.domain.definition;

/**
 * Definition of a process variable: a property with input and output flags.
 */
public class ProcessVariableDefinitionDO extends PropertyDefinitionDO {
	/**
	 * Both flags start false and are independent, so a variable may be both input and output.
	 */
	private boolean input;
	private boolean output;

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean input) {
		this.input = input;
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean output) {
		this.output = output;
	}
}
