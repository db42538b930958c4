package com.emc.xcp.services.datasource.domain.expression;

/**
 * Operator marker interface
 *
 */
public interface IOperator {
	// Empty marker interface
}
