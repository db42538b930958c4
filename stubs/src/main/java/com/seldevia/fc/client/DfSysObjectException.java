// Stand-in for the repository client API: DfSysObjectException.
package com.seldevia.fc.client;

public class DfSysObjectException extends com.seldevia.fc.common.DfException {
}
