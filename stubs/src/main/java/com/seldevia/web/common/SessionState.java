// Stand-in for the repository client API: SessionState.
package com.seldevia.web.common;

public class SessionState {
}
