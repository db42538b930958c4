// Stand-in for the repository client API: IDfClientRegistry.
package com.seldevia.registry;

public interface IDfClientRegistry {
}
