// Stand-in for the repository client API: IDfFacetValue.
package com.seldevia.fc.client.search;

import java.util.List;
import java.util.Map;

import com.seldevia.fc.common.DfException;

public interface IDfFacetValue {
    int getCount() throws DfException;

    Map<String, Object> getProperties() throws DfException;

    List<IDfFacetValue> getSubFacetValues() throws DfException;

    String getValue() throws DfException;

    boolean hasSubFacetValues() throws DfException;
}
