// Stand-in for the REST core framework: how the request's repository credentials were obtained.
package com.emc.documentum.rest.dfc;

public enum AuthType {
    PASSWORD, LOGIN_TICKET, KERBEROS_TGT, CAS_PROXY, PRINCIPAL, RSA, SITEMINDER, SAML2
}
