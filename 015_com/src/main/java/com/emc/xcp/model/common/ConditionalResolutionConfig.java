package com.emc.xcp.model.common;

import java.util.List;

/**
 * Resolves a value through an ordered list of condition statements.
 */
public interface ConditionalResolutionConfig extends DataResolutionConfig {
	/**
	 * Each entry pairs a condition with its return values, kept in list order.
	 */
	List<ConditionStatement> getConditions();
} // ConditionalResolutionConfig
