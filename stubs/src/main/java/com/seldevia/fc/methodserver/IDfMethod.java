// Stand-in for the repository client API: IDfMethod.
package com.seldevia.fc.methodserver;

public interface IDfMethod {
}
