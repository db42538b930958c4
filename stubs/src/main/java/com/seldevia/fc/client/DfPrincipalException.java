// Stand-in for the repository client API: DfPrincipalException.
package com.seldevia.fc.client;

public class DfPrincipalException extends com.seldevia.fc.common.DfException {
}
