package com.emc.xcp.rest.search.domain.expression;

/**
 * Marker interface for operator enums
 *
 */
public interface IOperator {
}
