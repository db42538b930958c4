// Stand-in for the repository client API: DfReadOnlyException.
package com.seldevia.fc.common;

public class DfReadOnlyException extends com.seldevia.fc.common.DfException {
}
