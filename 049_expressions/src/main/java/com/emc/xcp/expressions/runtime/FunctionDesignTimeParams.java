package com.emc.xcp.expressions.runtime;

import java.util.List;

/**
 * Holds the design time parameter values of a function together with their types.
 */
public class FunctionDesignTimeParams {
	/**
	 * Values and types are parallel lists; the constructor does not check that their sizes match.
	 */
	private List<Object> designtimeParams;
	private List<Class> designtimeParamTypes;

	public FunctionDesignTimeParams(List<Object> designtimeParams,
			List<Class> designtimeParamTypes) {
		this.designtimeParams = designtimeParams;
		this.designtimeParamTypes = designtimeParamTypes;
	}

	public List<Object> getDesigntimeParams() {
		return designtimeParams;
	}

	public List<Class> getDesigntimeParamTypes() {
		return designtimeParamTypes;
	}
}
