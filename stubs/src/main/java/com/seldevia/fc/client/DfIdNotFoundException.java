// Stand-in for the repository client API: DfIdNotFoundException.
package com.seldevia.fc.client;

public class DfIdNotFoundException extends com.seldevia.fc.common.DfException {
}
