// Stand-in for the REST core framework: base of the SAML2 entry points, which start single sign-on through Spring Security SAML
// and send the URI the user asked for as relay state, so the login comes back to it.
package com.emc.documentum.rest.security.entry;

import org.opensaml.saml2.metadata.provider.MetadataProviderException;
import org.opensaml.ws.transport.http.HttpServletRequestAdapter;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.saml.SAMLEntryPoint;
import org.springframework.security.saml.context.SAMLMessageContext;
import org.springframework.security.saml.websso.WebSSOProfileOptions;

import com.emc.documentum.rest.security.util.RequestUtil;

public abstract class AbstractSaml2AuthEntryPoint extends SAMLEntryPoint {

    @Override
    protected WebSSOProfileOptions getProfileOptions(SAMLMessageContext context, AuthenticationException exception)
            throws MetadataProviderException {
        WebSSOProfileOptions options = super.getProfileOptions(context, exception);
        if (options.getRelayState() == null
                && context.getInboundMessageTransport() instanceof HttpServletRequestAdapter) {
            options.setRelayState(RequestUtil.extractRelativeUri(
                    ((HttpServletRequestAdapter) context.getInboundMessageTransport()).getWrappedRequest()));
        }
        return options;
    }
}
