package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IObjectType;

/**
 * Super class for any <code>Predicates</code> based on attribute value.
 *
 */
public class AttributeValuePredicate implements Cloneable {

    /* Data (private) */

    protected IAttrDescriptor m_attr;
    /**
     * Predicates start case-insensitive until setCaseSensitive(true) is called.
     */
    private boolean m_isCaseSensitive = false;

    /**
     * Constructor.
     *
     * @param attr
     *        The attribute associated with this predicate
     */
    public AttributeValuePredicate (IAttrDescriptor attr)
    {
        if (attr == null) {
            throw new IllegalArgumentException("a null attribute is being used to create a predicate");
        }

        // A null attribute is rejected here, so getType, hashCode and equals can dereference
        // m_attr without a check.
        m_attr = attr;
    }

    /**
     * Return the object type of the attribute referenced by this predicate.
     *
     * @return The object type of the attribute referenced in this predicate.
     */
    public IObjectType getType ()
    {
        return m_attr.getType();
    }

    /**
     * Return the attribute referenced by this predicate.
     *
     * @return The attribute referenced in this predicate.
     */
    public IAttrDescriptor getAttribute ()
    {
        return m_attr;
    }

    /**
     * Return the case sensitiveness of the predicate.
     *
     * @return <code>true</code> if predicate is case sensitive..
     * @see #setCaseSensitive
     */
    public boolean isCaseSensitive ()
    {
        return m_isCaseSensitive;
    }

    /**
     * Set the case sensitiveness of the predicate.
     *
     * @param fSenstitive
     *        If <code>true</code> then set the predicate to be case
     *        sensitive.
     * @see #isCaseSensitive
     */
    public void setCaseSensitive (boolean fSenstitive)
    {
        m_isCaseSensitive = fSenstitive;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#clone()
     */
    public Object clone ()
    {
        try {
            // Object.clone gives a shallow copy: the clone shares the same attribute descriptor.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // The class declares Cloneable, so this is not expected; it ends in InternalError
            // instead of a checked exception.
            throw new InternalError(e.toString());
        }
    }

    /**
     * Compute the hash code for the <code>ValuePredicate</code>.
     *
     * @return Hashcode based on the attribute.
     */
    public int hashCode ()
    {
        int hashcode;

        if (getAttribute() == null) {
            hashcode = super.hashCode();
        }
        else {
            // Only the attribute feeds the hash, so predicates that differ in case sensitivity or
            // value share a hash, which equals allows.
            hashcode = getAttribute().hashCode();
        }

        return hashcode;
    }

    /**
     * Return <code>true</code> if the <code>ValuePredicate</code> is equal to
     * <bold>obj</bold>, <code>false</code> otherwise. <code>ValuePredicate</code>
     * equality is defined in terms of whether the case sensitiveness, attribute type
     * and attribute names are identical.
     *
     * @param obj
     *        The <code>ValuePredicate</code> to compare with this
     *        instance's <code>ValuePredicate</code>.
     * @return True if the <code>ValuePredicates</code> match.
     */
    public boolean equals (Object obj)
    {
        boolean isEqual = false;

        if (obj == this) {
            isEqual = true;
        }
        else if (obj instanceof AttributeValuePredicate) {
            AttributeValuePredicate otherobj = (AttributeValuePredicate) obj;
            // Equality needs the same case sensitivity and an attribute with the same name and
            // type name; descriptor identity is not compared.
            isEqual = (isCaseSensitive() == otherobj.isCaseSensitive())
                && compareValue(otherobj.getAttribute());
        }

        return isEqual;
    }

    private boolean compareValue (IAttrDescriptor attr)
    {
        // Compares attribute name and type name as strings, so two distinct descriptor objects for
        // the same column count as equal.
        if (getAttribute().getAttr().equals(attr.getAttr()) && getAttribute().getType().getTypeName().equals(
            attr.getType().getTypeName())) {
            return true;
        }

        return false;
    }

}
