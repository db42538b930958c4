// Stand-in for the repository client API: DfPrivilegedExceptionActionInRole.
package com.seldevia.fc.client.security;

public class DfPrivilegedExceptionActionInRole {
}
