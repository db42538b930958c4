package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IFilterSpec;

/**
 * Represents a <i>comparision</i> predicate of the form 
 * (attribute <i>comp-op</i> value).
 *
 */
public class ComparisonPredicate
    extends AttributeValuePredicate
    implements IComparisonPredicate
{

    /* Data (private) */

    private Object m_obj;
    /**
     * May hold null; it is taken as given.
     */
    private IFilterSpec.ComparisonOperation m_operation;

    /**
     * Compound constructor.
     * 
     * @param attr
     *            The attribute with which this predicate is associated.
     * @param operation
     *            The comparison operator.
     */
    public ComparisonPredicate(IAttrDescriptor attr, IFilterSpec.ComparisonOperation operation)
    {
        super(attr);
        setOperation(operation);
    }

    /**
     * Return the comparison operator.
     * 
     * @return The comparison operation.
     * @see #setOperation
     */
    public IFilterSpec.ComparisonOperation getOperation()
    {
        return m_operation;
    }

    /**
     * Set the comparison operator.
     * 
     * @param operation
     *            The operation to set.
     * @see #getOperation
     */
    public void setOperation(IFilterSpec.ComparisonOperation operation)
    {
        m_operation = operation;
    }

    /**
     * Return the <code>Value</code> associated with this
     * <code>Predicate</code>;
     * 
     * @return The object or <code>null</code>
     */
    public Object getValue()
    {
        return m_obj;
    }

    /**
     * Set the <code>Value</code> associated with this <code>Predicate</code>.
     * 
     * @param obj
     *            Obeject to set.
     * @see #getValue
     */
    public void setValue(Object obj)
    {
        m_obj = obj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        // The base check covers case sensitivity and attribute; operator and value are compared on
        // top of it.
        boolean isEqual = super.equals(obj);

        if (isEqual && obj instanceof ComparisonPredicate) {
            ComparisonPredicate otherobj = (ComparisonPredicate) obj;

            // Operators are compared by reference, which fits enum constants.
            if (   (getOperation() != otherobj.getOperation())
                || (!Util
                       .isEqual(getValue(),
                                otherobj.getValue()))) {
                isEqual = false;
            }
        }

        return isEqual;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // The base hash is kept; it depends only on the attribute, so predicates that are equal
        // always hash alike.
        return super.hashCode();
    }
}
