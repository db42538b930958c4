// Stand-in for the repository client API: IDfSearchService.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfSearchService {
    IDfQueryManager newQueryMgr() throws DfException;

    IDfQueryProcessor newQueryProcessor(IDfQueryDefinition iDfQueryDefinition, boolean b) throws DfException;
}
