// Stand-in for the repository client API: IDfFile.
package com.seldevia.operations;

public interface IDfFile {
}
