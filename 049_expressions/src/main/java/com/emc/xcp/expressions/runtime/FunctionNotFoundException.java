/*
 * Signals that no registered function fits a call, and keeps the requested name and argument types
 * so toString can print the attempted signature.
 */
package com.emc.xcp.expressions.runtime;

import java.util.List;

public class FunctionNotFoundException extends NoSuchMethodException {

	private String methodName;
	private List<Class> inputParamTypes;

	public FunctionNotFoundException(String s) {
		super(s);
	}

	public FunctionNotFoundException(String message, String methodName,
			List<Class> inputParamTypes) {
		super(message);
		this.methodName = methodName;
		this.inputParamTypes = inputParamTypes;
	}

	public String toString() {
		StringBuilder message = new StringBuilder(super.toString());
		// With name concat and types [String], the text ends with Function not found:
		// concat(java.lang.String, ); with no name, only the superclass text remains.
		if (methodName != null) {
			message.append(methodName).append("(");
			if (inputParamTypes != null) {
				for (Class inputParamType : inputParamTypes) {
					message.append(inputParamType.getName()).append(", ");
				}
			}
			message.append(")");
		}

		return message.toString();
	}
}
