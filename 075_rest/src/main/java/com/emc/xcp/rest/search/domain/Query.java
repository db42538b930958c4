/*
 * Base query model holding the parts every search shares: an expression set, columns, sorts,
 * locations, a count flag, a namespace and hints. The collection getters create empty containers
 * on first use, while toString, equals and hashCode read the fields directly. copy is left to
 * subclasses, which build on QueryCloner.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.locations.LocationScope;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

public class Query {

    private ExpressionSet expressionSet;

    private List<Column> columns;

    private List<Sort> sorts;

    private List<LocationScope> locations;

    /**
     * Defaults to false and takes no part in equals or hashCode.
     */
    private Boolean returnCount = false;

    /**
     * Defaults to "" and takes no part in equals or hashCode.
     */
    private String namespace = "";

    /**
     * Unlike the list fields, hints has no lazy getter and may be returned as null.
     */
    private List<IDQLHint> hints = null;

    /**
     * Create a copy of this object. This must be implemented by all non-abstract
     * concrete sub-classes.
     *
     * @return a deep clone of this object.
     */
    public Query copy() {
        // The base class cannot be copied; a concrete subclass must override copy, as
        // RealTimeQuery and SearchQuery do.
        throw new UnsupportedOperationException("Copy is not supported on root class Query.");
    }

    /**
     * default constructor
     */
    public Query() {
    }

    /**
     * The getter installs an empty set when none is present, so it never returns null. A query on
     * which a getter was called may then hold an empty value where an untouched one holds null,
     * and equals compares those two as different.
     */
    public ExpressionSet getExpressionSet() {
        if (null == this.expressionSet) {
            this.expressionSet = new ExpressionSet();
        }
        return this.expressionSet;
    }

    public void setExpressionSet(ExpressionSet expressionSet) {
        this.expressionSet = expressionSet;
    }

    public List<Column> getColumns() {
        if (null == columns) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    public List<Sort> getSorts() {
        if (null == sorts) {
            sorts = new ArrayList<>();
        }
        return sorts;
    }

    public void addSort(Sort sort) {
        getSorts().add(sort);
    }

    public List<LocationScope> getLocations() {
        if (null == locations) {
            locations = new ArrayList<>();
        }
        return locations;
    }

    public void setLocations(List<LocationScope> locations) {
        this.locations = locations;
    }

    public void setReturnCount(boolean returnCount) {
        this.returnCount = returnCount;
    }

    public Boolean getReturnCount() {
        return returnCount;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public List<IDQLHint> getHints() {
        return hints;
    }

    public void setHints(List<IDQLHint> hints) {
        this.hints = hints;
    }

    /**
     * Sections that are null or empty are left out. The expression set is printed whenever it is
     * non-null, even if it is empty.
     */
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(super.toString());
        buf.append(" [");
        if (null != expressionSet) {
            buf.append("expressionSet = {").append(expressionSet.toString());
            buf.append('}').append('\n');
        }
        if ((null != columns) && (!columns.isEmpty())) {
            buf.append(" columns = {").append(columns.toString());
            buf.append('}').append('\n');
        }
        if ((null != sorts) && (!sorts.isEmpty())) {
            buf.append(" sorts = {").append(sorts.toString());
            buf.append('}').append('\n');
        }
        if ((null != locations) && (!locations.isEmpty())) {
            buf.append(" locations = {").append(locations.toString());
            buf.append('}').append('\n');
        }
        buf.append(']');
        return buf.toString();
    }

    /**
     * Compares the expression set, columns, sorts, locations and hints with EqualsBuilder, using
     * element equality for the lists; returnCount and namespace are ignored. Because the check
     * uses instanceof, a subclass instance can be equal to a base Query with the same five fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Query) {
            Query query = (Query) obj;
            return new EqualsBuilder().append(expressionSet, query.expressionSet)
                    .append(this.columns, query.columns).append(this.sorts, query.sorts)
                    .append(this.locations, query.locations)
                    .append(this.hints, query.hints)
                    .isEquals();
        }
        return false;
    }

    /**
     * Combines the same five fields as equals with the multiplier 31, treating null as 0, so equal
     * queries hash alike.
     */
    @Override
    public int hashCode() {
        int result = expressionSet != null ? expressionSet.hashCode() : 0;
        result = 31 * result + (columns != null ? columns.hashCode() : 0);
        result = 31 * result + (sorts != null ? sorts.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (hints != null ? hints.hashCode() : 0);
        return result;
    }
}
