package com.emc.xcp.rest.search.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Expression constraining a property to be 'IN' or 'NOT IN' the result of a query
 */

public class QueryExpression extends PropertyExpression {

    private String property;
    private ListOperator operator;
    private String query;

    /**
     * java bean default constructor
     */
    public QueryExpression() {
        // init defaults
        setCaseSensitive(true);
        setDataType(PropertyDataType.STRING);
        query = null;
    }

    /**
     * Creates a new QueryExpression.
     * 
     * @param property The property on which the query is performed
     * @param operator operator for the query
     * @param query the query string
     */
    public QueryExpression(String property, ListOperator operator, String query) {
        // Does not call this(), so the data type stays null and case sensitivity false. Comparing
        // it with a default-built instance then gives false.
        this.property = property;
        this.operator = operator;
        this.query = query;
    }


    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * getter for the parameter constraint operator (IN, NOT_IN)
     * 
     * @return the constraint operator
     */
    public ListOperator getOperator() {
        return operator;
    }

    /**
     * setter for the parameter constraint operator
     * 
     * @param operator the operator to set
     */
    public void setOperator(ListOperator operator) {
        this.operator = operator;
    }

    /**
     * getter for the query
     * 
     * @return the query
     */
    public String getQuery() {
        return query;
    }

    /**
     * setter for the query
     * 
     * @param query the query to set
     */
    public void setQuery(String query) {
        this.query = query;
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
        // The simple name keeps subclass names visible when they inherit this.
        buf.append(getClass().getSimpleName());
        buf.append(" [").append(property);
        buf.append(" ").append(operator);
        buf.append(" ").append(query);
        buf.append(" ").append(isCaseSensitive());
        buf.append(" ").append(isFuzzy());
        buf.append(" ").append(isRepeated());
        buf.append("]");
        return buf.toString();
    }

    /**
     * equals method for QueryExpression.
     * 
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        // Compares property, operator and query on top of the shared flags.
        if (super.equals(obj) && obj instanceof QueryExpression) {
            QueryExpression expr = (QueryExpression) obj;
            return new EqualsBuilder().append(property, expr.property)
                    .append(operator, expr.operator).append(query, expr.query)
                    .isEquals();
        }
        return false;
    }
}
