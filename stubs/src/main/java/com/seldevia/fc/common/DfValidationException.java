// Stand-in for the repository client API: DfValidationException.
package com.seldevia.fc.common;

public class DfValidationException extends com.seldevia.fc.common.DfException {
}
