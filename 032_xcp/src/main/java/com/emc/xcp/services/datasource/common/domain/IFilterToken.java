package com.emc.xcp.services.datasource.common.domain;

/**
 * 
 * built of two operands (left and right) and an operator
 * 
 * ex: {operand.left: <Column A>, operand.right: <5>, operator: LTE} hence one "filter expression component" 
 * ex: ((Column A <= 5) AND (Column B <= some_text)) -- time and value columns
 * 
 * example of an element with operator, column, and value: <<start.date GT 01.01.2011>>
 */
public interface IFilterToken {
    /**
     * returns the left operand of this filter token  
     * @return the left operand of this filter token
     */
    String getOperandLeft();
    /**
     * returns the right operand of this filter token  
     * @return the right operand of this filter token
     */
    String getOperandRight();
    /**
     * returns the operator of this filter token
     * @return the operator of this filter token
     */
    FilterOperator getOperator();

    /**
     * sets the left operand of this filter token
     * @param leftOperand operand to set for left operand
     */
    void setOperandLeft(String leftOperand);
    /**
     * sets the right operand of this filter token  
     * @param rightOperand operand to set for right operand
     */
    void setOperandRight(String rightOperand);
    /**
     * sets the operator of this filter token
     * @param operator operator to set for this filter token
     */
    void setOperator(FilterOperator operator);
}
