package com.emc.xcp.model.common;

/**
 * Represents an operator that specifies boolean operation type.
 */
public enum BooleanOperator implements Operator{
   /** Operator represents Equal "==" value */
   EQUAL(1,true),
   /** Operator represents not Equal "!=" value */
   NOT_EQUAL(1,false);

   /**
    * Both boolean operators compare against exactly one value; only EQUAL allows repeating
    * operands.
    */
   private int m_values;
   private boolean m_isApplicableToRepeating;
   /**
    * The value count and the repeating flag are fixed per constant and exposed through the
    * Operator methods.
    */
   private BooleanOperator(int values, boolean isApplicableToRepeating){
      m_values = values;
      m_isApplicableToRepeating = isApplicableToRepeating;
   }
   
   /**
    * Returns a number of values this operator is applicable on.
    * @return the expected number of values
    */
   @Override
   public int getExpectedValueCount(){
      return m_values;
   }
   
   
   /**
    * Returns whether the operator is applicable to operand with embedded repeating.
    */
   @Override
   public boolean isApplicableToRepeating(){
      return m_isApplicableToRepeating;
   }

   public void temp(){}

}
