package com.emc.xcp.model.search.fulltext;

/**
 * The possible values for a range group by filter.
 */
public interface FloatRange extends FilterRange {
    /**
     * The bounds are boxed Float values, so either one may be null, not only zero.
     */
    Float getMax();

    void setMax(Float value);

    Float getMin();

    void setMin(Float value);

}
