/*
 * Defines numeric comparison operators, each fixing how many values a form input must supply and
 * whether it may be used on a repeating attribute.
 */
package com.emc.xcp.model.common;

public enum NumericOperator implements Operator {
	
	  EQUAL(1, true),      
      NOT_EQUAL(1, false),      
      GREATER_THAN(1, true),
      LESS_THAN(1, true),
      GREATER_EQUAL(1, true),
      LESS_EQUAL(1, true),
      /**
       * BETWEEN expects two values, so the single-value filter in Operators leaves it out.
       */
      BETWEEN(2, true),;      

      private int m_values;
      private boolean m_isApplicableToRepeating;

      NumericOperator(int values, boolean isApplicableToRepeating)
      {
          m_values = values;
          m_isApplicableToRepeating = isApplicableToRepeating;
      }

      @Override
      public int getExpectedValueCount()
      {
          return m_values;
      }

      @Override
      public boolean isApplicableToRepeating()
      {
          return m_isApplicableToRepeating;
      }
}
