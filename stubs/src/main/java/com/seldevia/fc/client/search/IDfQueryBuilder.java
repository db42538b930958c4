// Stand-in for the repository client API: IDfQueryBuilder.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.IDfId;

public interface IDfQueryBuilder extends IDfQueryDefinition {
    void addFacetDefinition(DfFacetDefinition dfFacetDefinition);

    void addLocationScope(String repository, IDfId folderId, boolean descend, boolean b);

    void addOrderByAttribute(String attribute, boolean ascending);

    void addPartitionScope(String s, String s2);

    void addResultAttribute(String attrName);

    void addSelectedSource(String s);

    IDfExpressionSet getRootExpressionSet();

    void setDateFormat(String dateFormat);

    void setHitcountRetrieved(boolean hitcountRetrieved);

    void setIncludeAllVersions(boolean includeAllVersions);

    void setIncludeHiddenObjects(boolean includeHiddenObjects);

    void setLocale(String locale);

    void setMaxResultsForFacets(int maxResultsForFacets);

    void setObjectType(String objectType);
}
