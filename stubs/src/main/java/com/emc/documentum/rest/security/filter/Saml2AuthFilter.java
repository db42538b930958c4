// Stand-in for the REST core framework: the SAML2 filter of the framework; the project's filter logs under its name.
package com.emc.documentum.rest.security.filter;

/**
 * Unlike the framework's SAML2 filter, this stub has no filter behaviour; it only supplies the
 * class name.
 */
public final class Saml2AuthFilter {

    private Saml2AuthFilter() {
    }
}
