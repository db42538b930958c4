package com.seldevia.bps.mapper.expression;

/**
 * Comparisons a value or list function can apply.
 */
public enum ComparisonOperator {
  /**
   * valueOf on any other name, including lowercase, throws IllegalArgumentException.
   */
  EQ, NE, GT, GE, LT, LE
}
