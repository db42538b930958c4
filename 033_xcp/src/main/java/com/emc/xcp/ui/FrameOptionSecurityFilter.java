package com.emc.xcp.ui;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Adds X-Frame-Options and Content-Security-Policy headers to every response from values read once
 * at startup.
 */
public class FrameOptionSecurityFilter extends GenericFilterBean {

	/**
	 * The header name of X-Frame-Options which can be used to
	 * indicate whether or not a browser should be allowed to render a page in
	 * a frame/iframe. Supported values for property
	 * "xcp.security.xframeoption.value" are DENY, SAMEORIGIN, ALLOW-FROM
	 * When configured with deny, the content cannot be displayed in a frame,
	 * regardless of the site attempting to do so. When SAMEORIGIN is used, the
	 * content can be displayed in a frame, but only if the site the page is
	 * framed within is the same site as itself. When AllOW-FROM parameter is
	 * used, format should be "xcp.security.xframeoption.value=ALLOW-FROM
	 * example.com" Here example.com will be allowed to display in a frame. In
	 * all above cases, the X-Frame-Options header will not be sent if
	 * "xcp.security.xframeoption.value" is null or empty
	 * 
	 */

	public static final String X_FRAME_OPTIONS_HEADER_NAME = "X-Frame-Options";
	public static final String X_FRAME_DENY = "DENY";
	public static final String X_FRAME_SAMEORIGIN = "SAMEORIGIN";
	public static final String X_ALLOW_FROM = "ALLOW-FROM";

	// RUNTIME PROPERTIES
	public static final String XCP_SECURITY_X_FRAMEOPTION_VALUE = "xcp.security.xframeoption.value";
	public static final String XCP_SECURITY_CONTENT_SECURITY_POLICY_VALUE = "xcp.security.contentsecuritypolicy.value";

	public static final String CONTENT_SECURITY_POLICY_HEADER_NAME = "Content-Security-Policy";

	private Properties runtimeProperties;
	private String xFrameOption = null;
	private String contentSecurity = null;

	@Override
	protected void initFilterBean() throws ServletException {
		super.initFilterBean();
		// Without runtime properties neither header is ever sent.
		if (runtimeProperties != null) {
			String xFrameConfigValue = runtimeProperties
					.getProperty(XCP_SECURITY_X_FRAMEOPTION_VALUE);
			String contentSecurityValue = runtimeProperties
					.getProperty(XCP_SECURITY_CONTENT_SECURITY_POLICY_VALUE);

			// Only exact DENY or SAMEORIGIN, or any value starting with ALLOW-FROM, is accepted;
			// matching is case-sensitive and other values are silently dropped.
			if (StringUtils.isNotBlank(xFrameConfigValue)
					&& (X_FRAME_DENY.equals(xFrameConfigValue)
							|| X_FRAME_SAMEORIGIN.equals(xFrameConfigValue) || xFrameConfigValue
								.startsWith(X_ALLOW_FROM))) {

				xFrameOption = xFrameConfigValue;
			}

			// The policy is taken verbatim with no validation.
			if (StringUtils.isNotBlank(contentSecurityValue)) {
				contentSecurity = contentSecurityValue;
			}
		}

	}

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		// Headers are set before the chain runs so they are present even if the response is
		// committed downstream.
		if (StringUtils.isNotBlank(xFrameOption)) {
			response.setHeader(X_FRAME_OPTIONS_HEADER_NAME, xFrameOption);
		}

		if (StringUtils.isNotBlank(contentSecurity)) {
			response.setHeader(CONTENT_SECURITY_POLICY_HEADER_NAME,
					contentSecurity);
		}

		chain.doFilter(request, response);

	}

	public void setRuntimeProperties(Properties runtimeProperties) {
		this.runtimeProperties = runtimeProperties;
	}

}
