package com.emc.xcp.rest.search.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * A SimpleValueExpression.
 */
public class SimpleValueExpression extends PropertyExpression {

    private String property;
    private SimpleValueOperator simpleValueOperator;
    private String value;
    private boolean isExactMatch;

    /**
     * Defaults: STRING type, case sensitive, not an exact match.
     */
    public SimpleValueExpression() {
        // init defaults
        setCaseSensitive(true);
        setDataType(PropertyDataType.STRING);
    }

    /**
     * Creates a new SimpleValueExpression.
     * 
     * @param property The property on which the comparison is performed
     * @param operator operator for the comparison
     * @param value the value to compare with
     * @param dataType data type of the value
     */
    public SimpleValueExpression(String property, SimpleValueOperator operator, String value, PropertyDataType dataType) {
        // Starts from the defaults, then the data type given here replaces STRING; a null dataType
        // leaves it null.
        this();
        setProperty(property);
        setOperator(operator);
        setValue(value);
        setDataType(dataType);
    }

    /**
     * Creates a new SimpleValueExpression.
     * 
     * @param property The property on which the comparison is performed
     * @param operator operator for the comparison
     * @param value the value to compare with
     */
    public SimpleValueExpression(String property, SimpleValueOperator operator, String value) {
        // With no type given, STRING is used.
        this(property, operator, value, PropertyDataType.STRING);
    }

    /**
     * Returns the property on which the comparison is performed.
     * 
     * @return Returns the property.
     */
    public String getProperty() {
        return property;
    }

    /**
     * Sets the property of the comparison.
     * 
     * @param property The property to set.
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Returns the operator that is used during the comparison.
     * 
     * @return Returns the operator.
     */
    public SimpleValueOperator getOperator() {
        return simpleValueOperator;
    }

    /**
     * Sets the operator for the comparison.
     * 
     * @param simpleValueOperator The simpleValueOperator to set.
     * @see SimpleValueOperator
     */
    public void setOperator(SimpleValueOperator simpleValueOperator) {
        this.simpleValueOperator = simpleValueOperator;
    }

    /**
     * Returns the value to compare with.
     * 
     * @return Returns the value.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value to compare with.
     * 
     * @param value The value to set.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return When set, the simple value is evaluated as an exact match
     */
    public boolean isExactMatch() {
        return isExactMatch;
    }

    /**
     * set when the simple value shall be evaluated as an exact match.
     * 
     * @param exactMatch true/false
     */
    public void setExactMatch(boolean exactMatch) {
        isExactMatch = exactMatch;
    }

    public void accept(IExpressionVisitor exprVisitor) {
        exprVisitor.visit(this);
    }

    /**
     * Converts this search object to a human readable string.
     * 
     * @return human readable string
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(getClass().getSimpleName());
        buf.append(" [").append(property);
        buf.append(" ").append(simpleValueOperator);
        buf.append(" ").append(value);
        buf.append(" ").append(isExactMatch);
        buf.append(" ").append(isCaseSensitive());
        buf.append(" ").append(isFuzzy());
        buf.append(" ").append(isRepeated());
        buf.append("]");
        return buf.toString();
    }

    /**
     * equals method for SimpleValueExpression.
     * 
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        // Also compares the exact match flag; fuzzy is not compared.
        if (super.equals(obj) && obj instanceof SimpleValueExpression) {
            SimpleValueExpression expr = (SimpleValueExpression) obj;
            return new EqualsBuilder().append(property, expr.property)
                    .append(simpleValueOperator, expr.simpleValueOperator).append(value, expr.value)
                    .append(isExactMatch, expr.isExactMatch)
                    .isEquals();
        }
        return false;
    }
}
