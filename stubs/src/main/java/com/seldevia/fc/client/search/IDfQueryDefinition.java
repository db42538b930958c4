// Stand-in for the repository client API: IDfQueryDefinition.
package com.seldevia.fc.client.search;

public interface IDfQueryDefinition {
}
