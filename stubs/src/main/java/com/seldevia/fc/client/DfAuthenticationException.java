// Stand-in for the repository client API: DfAuthenticationException.
package com.seldevia.fc.client;

public class DfAuthenticationException extends com.seldevia.fc.common.DfException {
}
