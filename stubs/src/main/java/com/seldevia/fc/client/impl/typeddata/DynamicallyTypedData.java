// Stand-in for the repository client API: DynamicallyTypedData.
package com.seldevia.fc.client.impl.typeddata;

public class DynamicallyTypedData {
}
