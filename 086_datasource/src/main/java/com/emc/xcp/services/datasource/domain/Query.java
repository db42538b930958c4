/*
 * Holds a query's filter expression set, columns, sorts and location scopes. Each is created
 * lazily on the first get, so callers can add to it without null checks. The root class refuses
 * copy; subclasses build their copies with QueryCloner. equals and hashCode read the raw fields,
 * so a list never touched (null) and an empty list differ: the hash counts null as 0 but an empty
 * list as 1, and EqualsBuilder treats null and empty as unequal, until a getter has run on both
 * queries.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.locations.LocationScope;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * This object observes our language and categorizes our concepts into expressions, attributes, sorts, etc. which we are
 * not yet ready to abstract out into true business objects.
 */
public class Query {

    private ExpressionSet expressionSet;
    private List<Column> columns;
    private List<Sort> sorts;
    private List<LocationScope> locations;

    /**
     * Creates a copy of this query.
     * Subclasses should override this method to create a new instance of the same subclass and copy values
     * from their private instance fields.
     *
     * @return A copy of this query
     */
    public Query copy() {
        // Callers must hold a subclass that overrides copy, such as RealTimeQuery or
        // TaskListQuery; on a plain Query this always throws.
        throw new UnsupportedOperationException("Copy is not supported on root class Query.");
    }

    public ExpressionSet getExpressionSet() {
        // Getters change state: the first call on a null field stores a new empty value, and that
        // value then takes part in equals and hashCode.
        if (null == expressionSet)
            expressionSet = new ExpressionSet();
        return expressionSet;
    }

    public void setExpressionSet(ExpressionSet expressionSet) {
        this.expressionSet = expressionSet;
    }

    public List<Column> getColumns() {
        if (null == columns)
            columns = new ArrayList<Column>();
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    public List<Sort> getSorts() {
        if (null == sorts)
            sorts = new ArrayList<Sort>();
        return sorts;
    }

    /**
     * Goes through getSorts so the list exists before the append; addLocation works the same way
     * with getLocations.
     */
    public void addSort(Sort sort) {
        getSorts().add(sort);
    }

    public List<LocationScope> getLocations() {
        if (null == locations)
            locations = new ArrayList<LocationScope>();
        return locations;
    }

    public void setLocations(List<LocationScope> locations) {
        this.locations = locations;
    }

    public void addLocation(LocationScope scope) {
        getLocations().add(scope);
    }

    @Override
    public String toString() {
        // Reads the fields directly, so printing never creates the lazy lists, and it appends a
        // section only for a non-null expression set or a non-empty list. Example: a query holding
        // only one sort prints the Object class@hash text, then " [ sorts = {[...]}", a newline
        // and "]".
        StringBuilder buf = new StringBuilder(300);
        buf.append(super.toString());
        buf.append(" [");
        if (null != expressionSet) {
            buf.append("expressionSet = {").append(expressionSet.toString());
            buf.append('}').append('\n');
        }

        if (null != columns && !columns.isEmpty()) {
            buf.append(" columns = {").append(columns.toString());
            buf.append('}').append('\n');
        }

        if (null != sorts && !sorts.isEmpty()) {
            buf.append(" sorts = {").append(sorts.toString());
            buf.append('}').append('\n');
        }

        if (null != locations && !locations.isEmpty()) {
            buf.append(" locations = {").append(locations.toString());
            buf.append('}').append('\n');
        }

        buf.append(']');

        return buf.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so an instance of any subclass can match here; fields that only
        // subclasses declare are not compared.
        if (obj instanceof Query) {
            Query query = (Query) obj;
            return new EqualsBuilder()
                .append(expressionSet, query.expressionSet)
                .append(columns, query.columns)
                .append(sorts, query.sorts)
                .append(locations, query.locations)
                .isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31 and 0 for null, so queries
        // that are equal also have equal hashes.
        int result = expressionSet != null ? expressionSet.hashCode() : 0;
        result = 31 * result + (columns != null ? columns.hashCode() : 0);
        result = 31 * result + (sorts != null ? sorts.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);

        return result;
    }
}
