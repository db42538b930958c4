// Stand-in for the repository client API: IDfQueryManager.
package com.seldevia.fc.client.search;

public interface IDfQueryManager {
    IDfQueryBuilder newQueryBuilder();
}
