/*
 * Full-text query model. It adds collections, facets, a facet result cap, a summary flag, a
 * mapping and a result limit to the common query fields. copy deep-copies the lists but shares the
 * mapping. equals and hashCode extend the base comparison with these fields, except the summary
 * flag.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SearchQuery extends Query {

    private List<String> collections;

    private Boolean allVersions;

    private Integer maxResultsForFacets;

    private List<Facet> facets;

    private RealTimeMapping mapping;

    private Boolean showSummary;

    /**
     * -1 means no limit; SearchDaoImpl reads this value when it loads a full-text template.
     */
    private Integer resultLimit = new Integer(-1);

    /*
     * Copies the common query fields, then the full-text specific ones.
     *
     * @see com.emc.xcp.rest.search.domain.Query#copy()
     */
    @Override
    public SearchQuery copy() {
        // Facets are rebuilt one by one and collections gets a new list, or stays null. The
        // mapping and the wrapper values are shared. returnCount is set explicitly because
        // copyCommonFields skips it.
        SearchQuery newQuery = new SearchQuery();
        QueryCloner.copyCommonFields(this,newQuery);

        newQuery.setMapping(this.getMapping());
        copyFacets(this,newQuery);
        newQuery.showSummary = showSummary;
        newQuery.allVersions = allVersions;
        newQuery.maxResultsForFacets = maxResultsForFacets;
        newQuery.collections = (collections == null) ? null : new ArrayList<String>(collections);
        newQuery.setResultLimit(this.resultLimit);
        newQuery.setReturnCount(this.getReturnCount());
        return newQuery;
    }  // end of copy()

    /**
     * The facet list is read through its lazy getter, so a source with no facets produces an empty
     * list in both queries.
     */
    private static void copyFacets(SearchQuery query, SearchQuery newQuery) {
        List<Facet> facets = new ArrayList<Facet>();
        for (Facet facet : query.getFacets()) {
            facets.add(new Facet(facet));
        }
        newQuery.setFacets(facets);
    }

    public List<String> getCollections() {
        return collections;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public Boolean getAllVersions() {
        return allVersions;
    }

    public void setAllVersions(Boolean allVersions) {
        this.allVersions = allVersions;
    }

    public Integer getMaxResultsForFacets() {
        return maxResultsForFacets;
    }

    public void setMaxResultsForFacets(Integer maxResultsForFacets) {
        this.maxResultsForFacets = maxResultsForFacets;
    }

    public Integer getResultLimit() {
        return resultLimit;
    }

    public void setResultLimit(Integer resultLimit) {
        this.resultLimit = resultLimit;
    }

    public void setMapping(RealTimeMapping mapping) {
        this.mapping = mapping;
    }

    public RealTimeMapping getMapping() {
        return mapping;
    }

    public void setFacets(List<Facet> facets) {
        this.facets = facets;
    }

    public List<Facet> getFacets() {
        if (null == this.facets) {
            this.facets = new ArrayList<Facet>();
        }
        return this.facets;
    }

    /**
     * Needs the exact same class, then the base comparison, then the six fields of this subclass.
     * showSummary is not compared, so two queries that differ only in it are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SearchQuery that = (SearchQuery) o;

        if (allVersions != null ? !allVersions.equals(that.allVersions) : that.allVersions != null) return false;
        if (collections != null ? !collections.equals(that.collections) : that.collections != null) return false;
        if (facets != null ? !facets.equals(that.facets) : that.facets != null) return false;
        if (mapping != null ? !mapping.equals(that.mapping) : that.mapping != null) return false;
        if (maxResultsForFacets != null ? !maxResultsForFacets.equals(that.maxResultsForFacets) : that.maxResultsForFacets != null)
            return false;
        if (resultLimit != null ? !resultLimit.equals(that.resultLimit) : that.resultLimit != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and mixes in the same six fields that equals compares, in the
        // same way as the base class.
        int result = super.hashCode();
        result = 31 * result + (collections != null ? collections.hashCode() : 0);
        result = 31 * result + (allVersions != null ? allVersions.hashCode() : 0);
        result = 31 * result + (maxResultsForFacets != null ? maxResultsForFacets.hashCode() : 0);
        result = 31 * result + (resultLimit != null ? resultLimit.hashCode() : 0);
        result = 31 * result + (facets != null ? facets.hashCode() : 0);
        result = 31 * result + (mapping != null ? mapping.hashCode() : 0);
        return result;
    }


    /**
     * Appends a second bracketed group after the base class's own group. resultLimit is printed
     * whenever it is non-null, and it defaults to -1, so it normally appears, for example as "
     * resultLimit = -1".
     */
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(super.toString());
        buf.append(" [");
        if ((null != this.facets) && (!this.facets.isEmpty())) {
            buf.append(" facets = {").append(this.facets.toString());
            buf.append('}').append('\n');
        }
        if (null != this.maxResultsForFacets) {
            buf.append(" maxResultsForFacets = ").append(this.maxResultsForFacets);
        }
        if (null != this.resultLimit) {
            buf.append(" resultLimit = ").append(this.resultLimit);
        }
        if ((null != this.collections) && (!this.collections.isEmpty())) {
            buf.append(" collections = {").append(StringUtils.join(this.collections, ",")).append("}");
        }
        if (null != this.allVersions) {
            buf.append(" allVersions = ").append(this.allVersions);
        }
        buf.append(']');
        return buf.toString();
    }

    /**
     * showSummary is carried by copy but is not part of equals, hashCode or toString.
     */
    public Boolean getShowSummary() {
        return showSummary;
    }

    public void setShowSummary(Boolean showSummary) {
        this.showSummary = showSummary;
    }

}
