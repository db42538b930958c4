/*
 * Logs a user in to a docbase with a ticket: login reads the current ticket from a TicketHolder,
 * wraps it with the username and docbase in a DocbaseLoginInfoDO, and hands that with the user
 * settings to LoginDocbaseService. All collaborators are supplied through setters, which must run
 * before login, and the ticket is read again on each call.
 */
package com.emc.xcp.bam.bamcommon.clientapp.impl;

import com.emc.xcp.bam.bamcommon.clientapp.LoginPerformer;
import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.services.login.LoginDocbaseService;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;

import org.apache.commons.lang.Validate;

public class ExpiredTicketLoginPerformer implements LoginPerformer {
	private LoginDocbaseService loginDocbaseService;
	private UserSettingsDO userSettings;
	private String username;
	private String docbase;
	private TicketHolder ticketHolder;

	public void setLoginDocbaseService(LoginDocbaseService loginDocbaseService) {
		this.loginDocbaseService = loginDocbaseService;
	}

	public void setUserSettings(UserSettingsDO userSettings) {
		this.userSettings = userSettings;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setDocbase(String docbase) {
		this.docbase = docbase;
	}

	public void setTicketHolder(TicketHolder tocketHolder) {
		this.ticketHolder = tocketHolder;
	}

	/**
	 * Fails fast with a commons-lang IllegalArgumentException if any of these four fields is null;
	 * userSettings is not checked and may be passed on as null.
	 */
	public void login() throws Exception {
		Validate.notNull(username, "username can't be null");
		Validate.notNull(docbase, "docbase can't be null");
		Validate.notNull(ticketHolder, "Ticket Holder can't be null");
		Validate.notNull(loginDocbaseService, "login service can't be null");

		String ticket = ticketHolder.getTicket();
		DocbaseLoginInfoDO loginInfo = new DocbaseLoginInfoDO(username, ticket, docbase);
		loginDocbaseService.login(loginInfo, userSettings);
	}

	public interface TicketHolder {
		String getTicket();
	}

}
