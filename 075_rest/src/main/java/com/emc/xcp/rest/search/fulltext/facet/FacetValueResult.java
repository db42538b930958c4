package com.emc.xcp.rest.search.fulltext.facet;

/**
 * One value of a facet: its id, the constraint that selects it, its hit count and an optional
 * sub-facet.
 */
public class FacetValueResult {
    private String id;
    private String constraint;
    private int count;
    /**
     * Null when the value has no sub-facet; nesting can go several levels deep.
     */
    private FacetResult subFacet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String constraint) {
        this.constraint = constraint;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public FacetResult getSubFacet() {
        return subFacet;
    }

    public void setSubFacet(FacetResult subFacet) {
        this.subFacet = subFacet;
    }

    @Override
    public String toString() {
        // Includes the sub-facet's own text, so the output grows with the nesting depth.
        return "FacetValueResult [" + id + " " + constraint + " " + count + " " + subFacet + "]";
    }
}
