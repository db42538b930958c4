// Stand-in for the repository client API: DfIdentityException.
package com.seldevia.fc.client;

public class DfIdentityException extends com.seldevia.fc.common.DfException {
}
