// Stand-in for the repository client API: DfNameNotFoundException.
package com.seldevia.fc.client;

public class DfNameNotFoundException extends com.seldevia.fc.common.DfException {
}
