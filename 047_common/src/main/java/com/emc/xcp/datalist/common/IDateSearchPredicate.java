package com.emc.xcp.datalist.common;

/**
 * Filters a date attribute either against a fixed date, through getValue, or against a moving
 * window, through getUnit and getWithinValue. getWithinValue is used only with IN_LAST and
 * IN_NEXT. For example IN_LAST with DAY and 7 selects the last seven days.
 */
public interface IDateSearchPredicate extends IPredicate{
    /**
     * Return the object type
     * 
     * @return The object type
     */
    public IObjectType getType();

    /**
     * Return the attribute descriptor
     * 
     * @return The attribute descriptor
     */
    public IAttrDescriptor getAttribute();

    /**
     * @return The date operation
     */
    public IFilterSpec.DateOperation getOperation();

    /**
     * @return The date unit
     */
    public IFilterSpec.DateUnit getUnit();

    /**
     * @return The date value
     */
    public IDateObject getValue();

    /**
     * @return the searching value for IN_LAST and IN_NEXT.
     */
    public int getWithinValue();
}
