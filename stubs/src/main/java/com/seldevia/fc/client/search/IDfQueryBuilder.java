// Stand-in for the repository client API: IDfQueryBuilder.
package com.seldevia.fc.client.search;

public interface IDfQueryBuilder extends IDfQueryDefinition {
    void addFacetDefinition(DfFacetDefinition dfFacetDefinition);

    void addPartitionScope(String s, String s2);

    void addResultAttribute(String s);

    void addSelectedSource(String s);

    IDfExpressionSet getRootExpressionSet();

    void setDateFormat(String s);

    void setHitcountRetrieved(boolean b);

    void setIncludeAllVersions(boolean b);

    void setIncludeHiddenObjects(boolean b);

    void setLocale(String s);

    void setMaxResultsForFacets(int i);

    void setObjectType(String s);
}
