package com.seldevia.bps.mapper.expression;

/**
 * Operators of a mapping selection expression.
 */
public enum Operator {
  /**
   * This is the only operator; valueOf on any other name throws IllegalArgumentException.
   */
  EQUALS
}
