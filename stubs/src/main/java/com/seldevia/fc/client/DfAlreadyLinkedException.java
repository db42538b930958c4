// Stand-in for the repository client API: DfAlreadyLinkedException.
package com.seldevia.fc.client;

public class DfAlreadyLinkedException extends com.seldevia.fc.common.DfException {
}
