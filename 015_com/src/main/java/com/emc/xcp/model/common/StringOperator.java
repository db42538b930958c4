/*
 * Defines string comparison operators, each with the number of values a form input expects and
 * whether it may be applied to a repeating attribute.
 */
package com.emc.xcp.model.common;

public enum StringOperator implements Operator {
	
	  EQUAL(1, true),      
      NOT_EQUAL(1, false),      
      BEGINS_WITH(1, true),      
      ENDS_WITH(1, true),
      CONTAIN(1, true), 
      DOES_NOT_CONTAIN(1, false),  
      /**
       * IN and NOT_IN use -1, meaning any number of values, so the single-value filter in
       * Operators excludes them.
       */
      IN(-1, true),             
      NOT_IN(-1, false); 

      private int m_values;
      private boolean m_isApplicableToRepeating;

      StringOperator(int values, boolean isApplicableToRepeating)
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
