// Stand-in for the REST core framework: the SAML2 provider of the framework; the project's provider logs under its name.
package com.emc.documentum.rest.security.provider;

/**
 * Only this class's name is used here. The framework's provider authenticates, but this stub has
 * no members and cannot be instantiated.
 */
public final class Saml2AuthProvider {

    private Saml2AuthProvider() {
    }
}
