// Stand-in for the repository client API: IDfFacet.
package com.seldevia.fc.client.search;

import java.util.List;

import com.seldevia.fc.common.DfException;

public interface IDfFacet {
    DfFacetDefinition getDefinition() throws DfException;

    List<IDfFacetValue> getValues() throws DfException;
}
