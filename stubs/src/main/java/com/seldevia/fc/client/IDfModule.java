// Stand-in for the repository client API: IDfModule.
package com.seldevia.fc.client;

public interface IDfModule {
}
