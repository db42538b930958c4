package com.emc.xcp.rest.search.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Holds the settings shared by all property expressions; the fuzzy flag is not part of equals.
 */
public abstract class PropertyExpression extends Expression {

    /**
     * Stays null unless it is set; the subclasses shown set STRING in their default constructors.
     */
    private PropertyDataType dataType;
    private boolean isRepeated;
    private boolean isCaseSensitive;
    private boolean isFuzzy;

    /**
     * if set, the property expression is a fuzzy search
     * 
     * @return
     */
    public boolean isFuzzy() {
        return isFuzzy;
    }

    /**
     * set the property expression to a fuzzy search
     * 
     * @param fuzzy
     */
    public void setFuzzy(boolean fuzzy) {
        isFuzzy = fuzzy;
    }

    /**
     * Returns the data type of the expression.
     * 
     * @return Returns the dataType.
     */
    public PropertyDataType getDataType() {
        return dataType;
    }

    /**
     * Sets the data type of the expression.
     * 
     * @param dataType The dataType to set.
     */
    public void setDataType(PropertyDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * when set, the property expression is having a repeatable attribute
     * 
     * @return
     */
    public boolean isRepeated() {
        return isRepeated;
    }

    /**
     * sets whether the property expression is having a repeatable attribute.
     * 
     * @param repeated
     */
    public void setRepeated(boolean repeated) {
        isRepeated = repeated;
    }


    /**
     * Returns a boolean indicating if the node is case sensitive or not.
     * 
     * @return True, if node is case sensitive.
     */
    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    /**
     * Sets the node to be case sensitive or not case sensitive.
     * 
     * @param caseSensitive The isCaseSensitive to set.
     */
    public void setCaseSensitive(boolean caseSensitive) {
        isCaseSensitive = caseSensitive;
    }

    /**
     * Does nothing; each subclass overrides accept to call its own visit overload.
     */
    public void accept(IExpressionVisitor exprVisitor) {
    }

    /**
     * equals method for PropertyExpression.
     *
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        // Compares only the shared flags; each subclass adds its own fields.
        if (obj != null && obj instanceof PropertyExpression) {
            PropertyExpression expr = (PropertyExpression) obj;
            return new EqualsBuilder().append(dataType, expr.dataType)
                    .append(isCaseSensitive, expr.isCaseSensitive)
                    .append(isRepeated, expr.isRepeated)
                    .isEquals();
        }
        return false;
    }
}
