// Stand-in for the repository client API: IDfOperationContext.
package com.seldevia.operations;

public interface IDfOperationContext {
}
