// Stand-in for the REST core framework: runs collection queries and returns their rows as models.
package com.emc.documentum.rest.dfc;

import java.util.List;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.CollectionResult;
import com.seldevia.fc.common.DfException;

public interface ObjectCollectionManager<T> {

    CollectionResult<T> getPagedCollection(String dql, boolean ranged, int page, int itemsPerPage, AttributeView view)
            throws DfException;

    List<T> get(String dql, AttributeView view) throws DfException;

    int count(String countDql) throws DfException;
}
