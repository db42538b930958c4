// Stand-in for the repository client API: IDfSearchService.
package com.seldevia.fc.client.search;

public interface IDfSearchService {
    IDfQueryManager newQueryMgr();

    IDfQueryProcessor newQueryProcessor(IDfQueryDefinition iDfQueryDefinition, boolean b);
}
