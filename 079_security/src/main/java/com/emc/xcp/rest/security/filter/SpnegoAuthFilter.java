/*
 * Authenticates requests that carry an HTTP Negotiate header against a Kerberos service principal,
 * and copies the resulting login name and credential into RepositoryContextHolder. If the security
 * context already holds an authenticated result, the filter skips the token. In that case it only
 * refreshes RepositoryContextHolder, and only when the principal is a GSSName. Otherwise it strips
 * the prefix and passes the token and spn to the validator. It then requires a delegated
 * credential, wraps it in a KerberosAuthToken with ROLE_USER, and authenticates it through the
 * AuthenticationManager. On failure both contexts are cleared, and the request either continues
 * unauthenticated or goes to the entry point, depending on ignoreFailure.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.kerberos.utility.AcceptResult;
import com.emc.documentum.kerberos.utility.GSSCredentialWrapper;
import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.security.ticket.KerberosAuthToken;
import com.emc.documentum.rest.security.ticket.KerberosServiceTicketValidator;
import com.emc.documentum.rest.util.RestKeyGen;
import com.emc.documentum.rest.util.UsernameUtil;
import com.emc.xcp.rest.security.util.SecurityUtils;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSName;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.util.Assert;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Accepts a SPNEGO Negotiate token, obtains the delegated credential for the
 * configured service principal, and authenticates a {@link KerberosAuthToken}
 * built from that credential.
 */
public class SpnegoAuthFilter extends GenericFilterBean {

	/**
	 * Asserted non-null in afterPropertiesSet; turns each per-request KerberosAuthToken into the
	 * Authentication stored in the security context.
	 */
	protected AuthenticationManager authenticationManager;

	/**
	 * Accepts the Negotiate token for spn and returns the AcceptResult. It is not asserted at
	 * startup, so any exception it raises is handled as a failed login by the catch block.
	 */
	protected KerberosServiceTicketValidator kerberosServiceTicketValidator;

	/**
	 * Set through setKerberosServicePrincipalName; passed to the validator and included in the
	 * error messages.
	 */
	protected String spn;

	/**
	 * This and the next three settings are copied into JVM-wide system properties by
	 * afterPropertiesSet, but only where the property is not already set.
	 */
	protected String javaSecurityAuthLoginConfig;

	protected String jcsiKerberosNameservers;

	protected String jcsiKerberosMaxpacketsize;

    /**
     * When true, a rejected token lets the request continue down the chain unauthenticated instead
     * of being handed to the entry point.
     */
    protected boolean ignoreFailure;

    /**
     * Used only when ignoreFailure is false.
     */
    protected AuthenticationEntryPoint authenticationEntryPoint;

	protected String constrainedDelegationEnabled;

	private static final String SYS_JAAS_CONF = "java.security.auth.login.config";

	private static final String SYS_JCSI_NAMESERVERS = "jcsi.kerberos.nameservers";

	private static final String SYS_JCSI_MAXPACKSIZE = "jcsi.kerberos.maxpacketsize";

	private static final String CONSTRAINED_DELEGATE_ENABLE = "constrained.delegate.enable";

	public static final String NEGOTIATE_HEADER = "Negotiate ";

	/**
	 * Ten characters, including the trailing space, so the substring in doFilter yields just the
	 * token.
	 */
	public static final int NEGOTIATE_HEADER_PREFIX_LENGTH = NEGOTIATE_HEADER
			.length();

	private static final String WWW_AUTHENTICATE = "WWW-AUTHENTICATE";

	@Override
	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;

		// An already authenticated request bypasses token processing entirely, but still gets its
		// repository credentials set for this request.
		Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
		if (authResult != null && authResult.isAuthenticated()) {
			if (logger.isDebugEnabled()) {
				logger.debug(String.format(
						"User '%s' has been authenticated, so %s is ignored.",
						authResult.getName(), getClass().getCanonicalName()));
			}
			if (authResult.getPrincipal() instanceof GSSName) {
				GSSName user = (GSSName) authResult.getPrincipal();
				String userStr = user.toString();
				String loginName = hasDomainSuffix(userStr) ?
						getUsernameWithoutDomainSuffix(userStr) : userStr;
				// The credential object itself is stored as the password, and the KERBEROS_TGT
				// type tells consumers it is not a text password.
				Object tgt = authResult.getCredentials();
				RepositoryContextHolder.setLoginName(loginName);
				RepositoryContextHolder.setPassword(tgt);
				RepositoryContextHolder.setAuthType(AuthType.KERBEROS_TGT);
			}
			chain.doFilter(req, res);
			return;
		}

		String header = request.getHeader("Authorization");
		// The prefix match is case-sensitive and needs the space. A missing header or another
		// scheme skips straight to the chain with no authentication attempt.
		if (header != null && header.startsWith(NEGOTIATE_HEADER)) {
			String spnegoToken = header.substring(NEGOTIATE_HEADER_PREFIX_LENGTH);
			if (logger.isDebugEnabled()) {
				// Only a digest of the token is logged, never the token itself.
				logger.debug(String.format(
						"Received Negotiate token for request %s: encrypted--<%s>",
						request.getRequestURL(),
						RestKeyGen.makeDigest(spnegoToken)));
			}

			try {
				AcceptResult acceptResult = kerberosServiceTicketValidator
						.delegate(spnegoToken, spn);

				// Each failure below is thrown, not returned, so that the single catch block
				// handles cleanup and the entry-point decision.
				if (acceptResult == null) {
					throw new AuthenticationServiceException(MessageBundle.INSTANCE.get("E_NULL_ACCEPTED_KERBEROS_CREDENTIAL",
									spn, RestKeyGen.makeDigest(spnegoToken)));
				}

				// The server's reply token is sent back only when mutual authentication was
				// requested and a token exists.
				if (acceptResult.isMutualAuthEnabled() &&
						!Strings.isNullOrEmpty(acceptResult.getMutualAuthToken())) {
					response.setHeader(WWW_AUTHENTICATE,
							NEGOTIATE_HEADER + acceptResult.getMutualAuthToken());
				}

				GSSCredential credential = acceptResult.getDelegatedCred();
				// A wrapper whose inner delegate is null counts as having no delegated credential.
				if (credential == null || (credential instanceof GSSCredentialWrapper &&
						((GSSCredentialWrapper) credential).getDelegate() == null)) {
					throw new AuthenticationServiceException(
							MessageBundle.INSTANCE.get("E_NULL_DELEGATED_KERBEROS_CREDENTIAL",
									spn, RestKeyGen.makeDigest(spnegoToken)));
				}

				if (logger.isDebugEnabled()) {
					logger.debug(String.format(
							"Service ticket for SPN %s which is issued by principal %s is accepted.",
							spn, credential.getName()));
				}

				// Every Negotiate login gets exactly one authority, ROLE_USER.
				Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
				grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));
				KerberosAuthToken authenticationRequest =
						new KerberosAuthToken(credential.getName(), credential, grantedAuthorities);
				Authentication authentication =
						authenticationManager.authenticate(authenticationRequest);

				// Stored before onSuccessfulAuthentication, so later filters see the authenticated
				// result even if that hook is overridden.
				SecurityContextHolder.getContext().setAuthentication(authentication);

				onSuccessfulAuthentication(request, response, authentication);

			} catch (Exception e) {
				// Catches any exception from validation, authentication or
				// onSuccessfulAuthentication, so a failure in the success hook also clears the
				// contexts.
				logger.error(MessageBundle.INSTANCE.get("E_INVALID_NEGOTIATE_TOKEN",
						RestKeyGen.makeDigest(spnegoToken)), e);
				// Clearing prevents a partially set security context from surviving the failed
				// attempt.
				SecurityContextHolder.clearContext();

				onUnsuccessfulAuthentication(request, response,
						new AuthenticationServiceException("", e));

				// With ignoreFailure false the chain is not continued, so the entry point owns the
				// response.
				if (!ignoreFailure) {
					authenticationEntryPoint.commence(request,
							response, new AuthenticationServiceException("", e));
					return;
				}
			}
		}

		// Reached with no Negotiate header, after a successful login, or after a failure when
		// ignoreFailure is true.
		chain.doFilter(request, response);
	}

	public void setAuthenticationManager(
			AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setKerberosServiceTicketValidator(
			KerberosServiceTicketValidator kerberosServiceTicketValidator) {
		this.kerberosServiceTicketValidator = kerberosServiceTicketValidator;
	}

	public void setKerberosServicePrincipalName(
			String kerberosServicePrincipalName) {
		this.spn = kerberosServicePrincipalName;
	}

	@Override
	public void afterPropertiesSet() throws ServletException {
		super.afterPropertiesSet();
		// Only the manager is asserted; the validator and entry point may still be null here.
		Assert.notNull(this.authenticationManager,
				"authenticationManager must be specified");

		// Each property is set independently, so a null configured value leaves that one property
		// as the JVM already had it.
		setInitialProperty(SYS_JAAS_CONF, javaSecurityAuthLoginConfig);
		setInitialProperty(SYS_JCSI_NAMESERVERS, jcsiKerberosNameservers);
		setInitialProperty(SYS_JCSI_MAXPACKSIZE, jcsiKerberosMaxpacketsize);
		setInitialProperty(CONSTRAINED_DELEGATE_ENABLE, constrainedDelegationEnabled);

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Check system property '%s' = %s",
					SYS_JAAS_CONF, System.getProperty(SYS_JAAS_CONF)));
			logger.debug(String.format("Check system property '%s' = %s",
					SYS_JCSI_NAMESERVERS, System.getProperty(SYS_JCSI_NAMESERVERS)));
			logger.debug(String.format("Check system property '%s' = %s",
					SYS_JCSI_MAXPACKSIZE, System.getProperty(SYS_JCSI_MAXPACKSIZE)));
			logger.debug(String.format("Check system property '%s' = %s",
					CONSTRAINED_DELEGATE_ENABLE, System.getProperty(CONSTRAINED_DELEGATE_ENABLE)));
		}
	}

	/**
	 * An existing non-empty system property wins over the configured value. A null configured
	 * value leaves the system property as it is.
	 */
	private void setInitialProperty(String property, String value) {
		String sysValue = System.getProperty(property);
		// For example, with a value of "x": an unset or "" property becomes "x", an existing "a"
		// stays "a", and a null value changes nothing.
		if (Strings.isNullOrEmpty(sysValue) && value != null) {
			System.setProperty(property, value);
		}
	}

	public void setJavaSecurityAuthLoginConfig(
			String javaSecurityAuthLoginConfig) {
		this.javaSecurityAuthLoginConfig = javaSecurityAuthLoginConfig;
	}

	public void setJcsiKerberosNameservers(String jcsiKerberosNameservers) {
		this.jcsiKerberosNameservers = jcsiKerberosNameservers;
	}

	public void setJcsiKerberosMaxpacketsize(String jcsiKerberosMaxpacketsize) {
		this.jcsiKerberosMaxpacketsize = jcsiKerberosMaxpacketsize;
	}

    public void setIgnoreFailure(boolean ignoreFailure) {
        this.ignoreFailure = ignoreFailure;
    }

    public void setAuthenticationEntryPoint(AuthenticationEntryPoint authenticationEntryPoint) {
        this.authenticationEntryPoint = authenticationEntryPoint;
    }

	public void setConstrainedDelegationEnabled(String constrainedDelegationEnabled) {
		this.constrainedDelegationEnabled = constrainedDelegationEnabled;
	}

	private boolean hasDomainSuffix(String name) {
		return name != null && name.contains("@");
	}

	/**
	 * Only called after hasDomainSuffix returned true, so "@" is present and the substring keeps
	 * everything before its first occurrence.
	 */
	private String getUsernameWithoutDomainSuffix(String name) {
		int index = name == null ? -2 : name.indexOf("@");
		return name == null ? "" : name.substring(0, index);
	}

	protected void onSuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
											  Authentication authResult) throws IOException {
		// Uses UsernameUtil's realm check rather than hasDomainSuffix, so the stripping rule can
		// differ from the already-authenticated path.
		String userDN = authResult.getPrincipal().toString();
		String loginName = UsernameUtil.hasRealmSuffix(userDN) ? UsernameUtil.removeDomainSuffix(userDN) : userDN;
		RepositoryContextHolder.setLoginName(loginName);
		RepositoryContextHolder.setPassword(authResult.getCredentials());
		RepositoryContextHolder.setAuthType(AuthType.KERBEROS_TGT);

		// A CSRF cookie is issued on each successful Negotiate login.
		SecurityUtils.addCSRFCookie(request, response , true);
	}

	protected void onUnsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
												AuthenticationException failed) throws IOException {
		// Paired with clearContext in doFilter, so neither the security context nor the repository
		// credentials keep data from the failed attempt.
		RepositoryContextHolder.clearUserCredentials();
	}
}
