package com.emc.xcp.model.dataservicecontract;

/**
 * ArrayElement represents collections or arrays. It can represent collections of structures, reference or attributes
 * (single value object). The item attribute holds a reference to another element, in contract to how Complextype
 * represents arrays. Axom is effectively bundling/aggregating elements with navigational (single) or relationship
 * (array) cardinality.
 */
public interface ArrayElement extends Element {
    /**
     * Specifies the type of element that is part of the collection.
     */
    public Element getItem();

    /**
     * Specifies the type of element that is part of the collection.
     */
    public void setItem(Element value);
}
