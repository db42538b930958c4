// Stand-in for the repository client API: XcpBamAnnotationListener.
package com.seldevia.cis.xcp.listening;

public class XcpBamAnnotationListener {
}
