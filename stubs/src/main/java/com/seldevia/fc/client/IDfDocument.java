// Stand-in for the repository client API: IDfDocument.
package com.seldevia.fc.client;

public interface IDfDocument extends IDfSysObject {
}
