/*
 * Marker type for the operands on either side of a relational condition.
 */
package com.emc.xcp.process.expression;

public interface ExpressionNode {

}
