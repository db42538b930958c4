// Stand-in for the repository client API: typed data whose attributes are added as they are set.
package com.seldevia.fc.client.impl.typeddata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicallyTypedData implements ITypedData {
    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    public void appendString(String attrName, String value) {
        List<String> list = values.get(attrName);
        if (list == null) {
            list = new ArrayList<String>();
            values.put(attrName, list);
        }
        list.add(value);
    }

    public List<String> getStrings(String attrName) {
        return values.get(attrName);
    }
}
