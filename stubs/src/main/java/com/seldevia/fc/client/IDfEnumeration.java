// Stand-in for the repository client API: IDfEnumeration.
package com.seldevia.fc.client;

public interface IDfEnumeration {
    boolean hasMoreElements();

    Object nextElement();
}
