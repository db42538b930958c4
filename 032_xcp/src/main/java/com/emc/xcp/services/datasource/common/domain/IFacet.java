package com.emc.xcp.services.datasource.common.domain;

/**
 * a general interface represents a facet. a facet is an element of faceted data,
 * also known as "hierarchical categorization".
 * 
 * facet is composed of a name and a set of items, each having its name and count
 * <br>
 * for example: Product is the facet name; CD, DVD, and HD-DVD are facet items 
 * having the names of the items, and name of the Product is Facet's name.
 * 
 */
public interface IFacet {
    /**
     * returns the name of the facet (for example: location)
     * @return name of the facet
     */
    String getName();
    
    /**
     * sets the name of the facet
     * @param name
     */
    void setName(String name);
    
    /**
     * returns items (values) of the given facet
     * @return array of IFacet items
     */
    IFacetItem[] getItems();
    
    /**
     * sets items for the given facet
     * @param items
     */
    void setItems(IFacetItem[] items);
    
    /**
     * returns the count of facet items
     * @return number of facet items in this facet
     */
    int getCount();
    
}
