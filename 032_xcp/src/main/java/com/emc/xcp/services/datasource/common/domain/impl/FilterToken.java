package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.FilterOperator;
import com.emc.xcp.services.datasource.common.domain.IFilterToken;

/**
 * FilterToken represents a simple filtering expression:
 * two operands (left and right) and an operator (EQ, NEQ, etc).
 * 
 * example: {operand.left: <Column A>, operand.right: <5>, operator: LTE} 
 * example: (Column A <= 5) -- may include time and value columns 
 * 
 * example of an element with operator, column, and value: <<start.date GT 01.01.2011>>
 */
public class FilterToken implements IFilterToken {
    /**
     * All three parts may be null; nothing here checks that a token is complete before it is used.
     */
    private String leftOperand = null;
    private String rightOperand = null;
    private FilterOperator operator = null;
    /**
     * Leaves every part null; the setters fill them in one at a time.
     */
    public FilterToken() {
        leftOperand = null;
        rightOperand = null;
        operator = null;
    }
    /**
     * sets up a simple single filtering node
     * @param leftOperand qualified name of left operand (left-hand side)
     * @param rightOperand qualified name (or a constant) of right operand (right-hand side)
     * @param operator comparison operator
     */
    public FilterToken(String leftOperand, String rightOperand, FilterOperator operator) {
        // Values are stored as given, with no null check or trimming.
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
        this.operator = operator;
    }
    
    /**
     * returns the left operand of this filter token  
     * @return the left operand of this filter token
     */
    public String getOperandLeft() {
        return this.leftOperand;
    }
    /**
     * returns the right operand of this filter token  
     * @return the right operand of this filter token
     */
    public String getOperandRight() {
        return this.rightOperand;
    }
    /**
     * returns the operator of this filter token
     * @return the operator of this filter token
     */
    public FilterOperator getOperator() {
        return this.operator;
    }
    /**
     * sets the left operand of this filter token
     * @param leftOperand qualified name of the column representing left operand
     */
    public void setOperandLeft(String leftOperand) {
        this.leftOperand = leftOperand;
    }
    /**
     * sets the right operand of this filter token
     * @param rightOperand qualified name of the column representing right operand (or a constant value)
     */
    public void setOperandRight(String rightOperand) {
        this.rightOperand = rightOperand;
    }
    /**
     * set the operator of this filter token
     * @param operator operator to set for this filter token
     */
    public void setOperator(final FilterOperator operator) {
        this.operator = operator;
    }
}
