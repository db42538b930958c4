// Stand-in for the repository client API: IDfQueryManager.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfQueryManager {
    IDfQueryBuilder newQueryBuilder() throws DfException;
}
