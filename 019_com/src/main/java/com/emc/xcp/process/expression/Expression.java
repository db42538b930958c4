/*
 * Marker type for every element of a parsed expression, with no methods.
 */
package com.emc.xcp.process.expression;

public interface Expression {

}
