package com.emc.xcp.datalist.common;

import java.io.Serializable;
import java.util.Collection;

/**
 * Lists the attributes a data list returns, and lets pseudo attributes and value formatters be
 * attached to column positions. Indexes passed to the register methods do not count the primary
 * key column. For example, index 0 is the first column after the key.
 */
public interface IViewSpec extends Serializable, Cloneable {
    /**
     * Add an attribute to the view specification
     * 
     * @param ad
     *            The attribute descriptor to be added
     */
    public void addAttribute(IAttrDescriptor ad);

    /**
     * Add a list of attributes to the view specification
     * 
     * @param ads
     *            The attribute descriptors to be added
     */
    public void addAttributes(Collection<IAttrDescriptor> ads);

    /**
     * Return the available attribute list in the specification
     * 
     * @return The available attribute list
     */
    Collection<IAttrDescriptor> getAvailableAttributes();

    /**
     * Registers a pseudo attribute handler which will take the view specification and populate the returned values in the
     * datalist table.
     * @param ad attribute descriptor
     * @param index column index in the protocol table (not including a primary key)
     * @param handlerClass the pseudo attribute handler which will be called over every data row.
     */
    void registerPseudoAttributeHandler(IAttrDescriptor ad, int index, final IPseudoAttributeHandler handlerClass);

    /**
     * Removes the pseudo attribute handler registered for this descriptor. It is declared to
     * throw, so callers must handle failure, for example when no handler is registered.
     */
    void unregisterPseudoArttributeHandler(IAttrDescriptor ad) throws Exception;
    
    /**
     * @param ad attribute descriptor
     * @param index column index in the protocol table (not including a primary key)
     * @param handler formatter for that value 
     */
    void registerValueMapping(IAttrDescriptor ad, int index, final IValueMappingHandler handler);

    /**
     * Removes the value formatter registered for this descriptor. It is declared to throw, so
     * callers must handle failure, for example when no formatter is registered.
     */
    void unregisterValueMapping(IAttrDescriptor ad) throws Exception;
    
    /**
     * Clones IViewSpec. Cloned copy will have the same elements as current IViewSpec.
     * @return cloned IViewSpec.  
     */
    public Object clone();
}
