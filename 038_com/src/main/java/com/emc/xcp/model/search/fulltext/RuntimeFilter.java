package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.common.ContextSelection;

import java.util.Map;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a runtime filter object.
 *  */
public interface RuntimeFilter extends EObject{


    /**
     * returns the value of 'Name' attribute.
     */
    String getName();

    /**
     * sets the value of 'Name' attribute.
     */
    void setName(String value);


    /**
     * returns the value of 'Label' attribute.
     */
    String getLabel();

    /**
     * sets the value of 'Label' attribute.
     */
    void setLabel(String value);


    /**
     * returns the value of 'Context Selection' reference.
     */
    ContextSelection getContextSelection();

    /**
     * sets the value of 'Context Selection' reference.
     */
    void setContextSelection(ContextSelection value);


    /**
     * returns the value of 'Distinct Values' attribute.
     */
    boolean isDistinctValues();

    /**
     * sets the value of 'Distinct Values' attribute.
     */
    void setDistinctValues(boolean value);


    /**
     * returns the value of 'Order By' attribute.
     */
    FilterOrder getOrderBy();

    /**
     * sets the value of 'Order By' attribute.
     */
    void setOrderBy(FilterOrder value);


    /**
     * returns the value of 'Group By' reference.
     */
    FilterGroupBy getGroupBy();

    /**
     * sets the value of 'Group By' reference.
     */
    void setGroupBy(FilterGroupBy value);


    /**
     * returns the value of 'Max' attribute.
     */
    int getMax();

    /**
     * sets the value of 'Max' attribute.
     */
    void setMax(int value);


    /**
     * returns the value of 'Properties' attribute.
     */
    Map<?,?> getProperties();

    /**
     * sets the value of 'Properties' attribute.
     */
    void setProperties(Map<?,?> value);


    /**
     * returns the value of 'Sub Filter' reference.
     */
    RuntimeFilter getSubFilter();

    /**
     * sets the value of 'Sub Filter' reference.
     */
    void setSubFilter(RuntimeFilter value);


} // RuntimeFilter
