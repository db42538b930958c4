package com.emc.xcp.rest.search.domain.expression;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Query item with a conjunctive joined set of 'IN' or 'NOT IN' constraints
 */
public class ValueListExpression extends PropertyExpression {

    private String property;
    private ListOperator operator;
    private List<String> values;

    /**
     * Creates a new constraint instance.
     * 
     * @param property property on which the value set is applied
     * @param operator operator for the constraint
     * @param values the values list
     */
    public ValueListExpression(String property, ListOperator operator, List<String> values) {
        // Runs the defaults first; the given list is then kept by reference, not copied.
        this();
        this.property = property;
        this.operator = operator;
        this.values = values;
    }

    /**
     * java bean default constructor
     */
    public ValueListExpression() {
        // init defaults
        setCaseSensitive(true);
        setDataType(PropertyDataType.STRING);
        
        // Starts with an empty list, so a default-built instance never returns null; setValues can
        // still set null.
        values = new ArrayList<String>();
    }

    /**
     * returns the property on which the constraint is applied.
     * 
     * @return the property
     */
    public String getProperty() {
        return property;
    }

    /**
     * sets the property on which the constraint applies.
     * 
     * @param property the property to set
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * returns the operator of the constraint (IN / NOT IN).
     * 
     * @return the operator
     */
    public ListOperator getOperator() {
        return operator;
    }

    /**
     * sets the operator of the constraint.
     * 
     * @param operator the operator to set
     */
    public void setOperator(ListOperator operator) {
        this.operator = operator;
    }

    /**
     * returns the list of allowed (IN) or forbidden (NOT IN) values.
     * 
     * @return the values list
     */
    public List<String> getValues() {
        return values;
    }

    /**
     * set the list of allowed (IN) or forbidden (NOT IN) values.
     * 
     * @param valueSet the values list
     */
    public void setValues(List<String> valueSet) {
        values = valueSet;
    }

    public void accept(IExpressionVisitor exprVisitor) {
        exprVisitor.visit(this);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(getClass().getSimpleName());
        buf.append(" [").append(property);
        buf.append(" ").append(operator);
        buf.append(" ").append(values);
        buf.append(" ").append(isCaseSensitive());
        buf.append(" ").append(isFuzzy());
        buf.append(" ").append(isRepeated());
        buf.append("]");
        return buf.toString();
    }

    /**
     * equals method for ValueListExpression.
     * 
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && obj instanceof ValueListExpression) {
            ValueListExpression expr = (ValueListExpression) obj;
            // The lists are compared in order, so the same values in another order are not equal.
            return new EqualsBuilder().append(property, expr.property)
                    .append(operator, expr.operator).append(values, expr.values)
                    .isEquals();
        }
        return false;
    }
}
