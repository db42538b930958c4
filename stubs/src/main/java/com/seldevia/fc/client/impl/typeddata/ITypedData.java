// Stand-in for the repository client API: ITypedData.
package com.seldevia.fc.client.impl.typeddata;

public interface ITypedData {
    void appendString(String attrName, String value);
}
