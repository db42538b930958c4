// Stand-in for the repository client API: PublicIdentity.
package com.seldevia.fc.client.security.impl;

public class PublicIdentity {
}
