// Stand-in for the repository client API: IDfFacet.
package com.seldevia.fc.client.search;

import java.util.List;

public interface IDfFacet {
    DfFacetDefinition getDefinition();

    List<IDfFacetValue> getValues();
}
