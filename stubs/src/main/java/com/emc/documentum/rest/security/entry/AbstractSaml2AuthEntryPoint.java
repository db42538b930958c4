// Stand-in for the REST core framework: base of the SAML2 entry points, which start single sign-on through Spring Security SAML.
package com.emc.documentum.rest.security.entry;

import org.springframework.security.saml.SAMLEntryPoint;

public abstract class AbstractSaml2AuthEntryPoint extends SAMLEntryPoint {
}
