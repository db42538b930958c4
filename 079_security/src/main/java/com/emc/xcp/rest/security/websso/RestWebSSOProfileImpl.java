/*
 * Extends Spring SAML's Web SSO profile so that, just before an authentication request is sent,
 * its request ID is stored in a cookie on the servlet response. SamlCookieUtil builds the cookie,
 * with its lifetime taken from samlRequestIdTimeout. The parent class then encodes and sends the
 * message as usual.
 */
package com.emc.xcp.rest.security.websso;

import com.emc.documentum.rest.security.util.SamlCookieUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.opensaml.common.SAMLException;
import org.opensaml.saml2.core.AuthnRequest;
import org.opensaml.saml2.metadata.provider.MetadataProviderException;
import org.opensaml.ws.message.encoder.MessageEncodingException;
import org.opensaml.ws.transport.http.HTTPInTransport;
import org.opensaml.ws.transport.http.HTTPOutTransport;
import org.opensaml.ws.transport.http.HttpServletRequestAdapter;
import org.opensaml.ws.transport.http.HttpServletResponseAdapter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.saml.context.SAMLMessageContext;
import org.springframework.security.saml.websso.WebSSOProfileImpl;

/**
 * {@link org.springframework.security.saml.websso.WebSSOProfileImpl} extension to add cookie storing SAMLRequest ID
 *
 */
public class RestWebSSOProfileImpl extends WebSSOProfileImpl {

	/**
	 * This defaults to 300 when the property is not set, and the value is passed unchanged to
	 * SamlCookieUtil as the cookie timeout.
	 */
	@Value("${rest.security.client.saml2.timeout:300}")
	private int samlRequestIdTimeout;

	/**
	 * Add the SAMLRequest ID as a cookie before the message is sent.
	 * @param context SAML message context
	 * @param sign should be signed
	 * @throws org.opensaml.saml2.metadata.provider.MetadataProviderException
	 * @throws org.opensaml.common.SAMLException
	 * @throws org.opensaml.ws.message.encoder.MessageEncodingException
	 */
	@Override
	protected void sendMessage(SAMLMessageContext context, boolean sign) throws MetadataProviderException, SAMLException, MessageEncodingException {
		HTTPOutTransport out = (HTTPOutTransport) context.getOutboundMessageTransport();
		HTTPInTransport in = (HTTPInTransport) context.getInboundMessageTransport();
		// Only servlet-backed transports expose a response that can take a cookie. With any other
		// transport, the message is sent without the cookie.
		if (out instanceof HttpServletResponseAdapter && in instanceof HttpServletRequestAdapter) {
			HttpServletResponse response = ((HttpServletResponseAdapter) out).getWrappedResponse();
			HttpServletRequest request = ((HttpServletRequestAdapter) in).getWrappedRequest();
			String requestId = ((AuthnRequest) context.getOutboundSAMLMessage()).getID();
			// The cookie is added before super.sendMessage, because sending can commit the
			// response, and cookies added after that point are lost.
			response.addCookie(SamlCookieUtil.constructSamlRequestIdCookie(
					request, requestId,
					samlRequestIdTimeout));
		}
		super.sendMessage(context, sign);
	}

}
