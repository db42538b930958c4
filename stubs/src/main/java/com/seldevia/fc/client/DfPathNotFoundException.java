// Stand-in for the repository client API: DfPathNotFoundException.
package com.seldevia.fc.client;

public class DfPathNotFoundException extends com.seldevia.fc.common.DfException {
}
