package com.seldevia.bps.mapper.expression;

/**
 * Reads the value of a named node from one data item, for evaluating an expression over a list of
 * items.
 */
public interface DataExtractor<U> {

  /**
   * Declared to throw Exception, so callers must handle any failure of the read.
   */
  public Object getValue(U data, String nodeName) throws Exception;
}
