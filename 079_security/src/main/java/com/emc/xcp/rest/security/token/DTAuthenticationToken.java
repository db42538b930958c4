package com.emc.xcp.rest.security.token;

import java.util.Collections;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * Credential holds the login ticket; the parent authentication, ticket creation millis and timeout
 * travel with it so expiry can be judged later.
 */
public class DTAuthenticationToken extends UsernamePasswordAuthenticationToken {
	
	
	private Authentication token;
	
	private long ticketCreationTime;
	
	private int tokenExpiry;


	public DTAuthenticationToken(Authentication token, String principal, String credential, long ticketCreationTime, int tokenExpiry) {
		//always make sure that the auth has at least the ROLE_USER otherwise it won't pass the security less paths
		// (the token's authorities cannot be added to once made)
		super(principal, credential, token.getAuthorities().isEmpty()
				? Collections.singletonList(new SimpleGrantedAuthority("ROLE_USER")) : token.getAuthorities());
		
		this.token = token;
		this.ticketCreationTime = ticketCreationTime;
		this.tokenExpiry = tokenExpiry;
	}


	public DTAuthenticationToken(String principal, String credential) {
		super(principal, credential);
	}


	public Authentication getParentAuthToken() {
		
		return token;
		
	}
	
	public long getTicketCreationTime() {
		return this.ticketCreationTime;
	}

	public int getTokenExpiry() {
		return this.tokenExpiry;
	}
	
}
