// Stand-in for the repository client API: IDfFacetValue.
package com.seldevia.fc.client.search;

import java.util.List;
import java.util.Map;

public interface IDfFacetValue {
    int getCount();

    Map<String, Object> getProperties();

    List<IDfFacetValue> getSubFacetValues();

    String getValue();

    boolean hasSubFacetValues();
}
