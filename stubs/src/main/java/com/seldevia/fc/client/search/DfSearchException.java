// Stand-in for the repository client API: DfSearchException.
package com.seldevia.fc.client.search;

public class DfSearchException extends com.seldevia.fc.common.DfException {
}
