// Stand-in for the repository client API: DfDocbrokerException.
package com.seldevia.fc.client;

public class DfDocbrokerException extends com.seldevia.fc.common.DfException {
}
