// Stand-in for the repository client API: IDfQueryBuilder.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfQueryBuilder {
    void addFacetDefinition(DfFacetDefinition dfFacetDefinition) throws DfException;

    void addPartitionScope(String s, String s2) throws DfException;

    void addResultAttribute(String s) throws DfException;

    void addSelectedSource(String s) throws DfException;

    IDfExpressionSet getRootExpressionSet() throws DfException;

    void setDateFormat(String s) throws DfException;

    void setHitcountRetrieved(boolean b) throws DfException;

    void setIncludeAllVersions(boolean b) throws DfException;

    void setIncludeHiddenObjects(boolean b) throws DfException;

    void setLocale(String s) throws DfException;

    void setMaxResultsForFacets(int i) throws DfException;

    void setObjectType(String s) throws DfException;
}
