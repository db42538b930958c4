/*
 * Exception for data-access failures that carries an error code and message. When built with a
 * cause, it swaps its code for a not-found code if the repository reported a bad id.
 */
package com.emc.xcp.rest.core.commons;

import com.seldevia.fc.common.DfException;

import org.apache.commons.lang.StringUtils;

public class DaoException extends BaseException {
	public DaoException(String errorCode, String errorMessage) {
		super(errorCode, errorMessage);
	}

	public DaoException(String errorCode, String errorMessage, Throwable cause) {
		super(errorCode, errorMessage, cause);
		handle(cause);
	}

	public DaoException(String errorCode, String errorMessage, String details,
			Throwable cause) {
		super(errorCode, errorMessage, details, cause);
		handle(cause);
	}

	/**
	 * Only the constructors that take a cause reach this. A DfException whose message id equals
	 * DM_API_E_BADID, ignoring case, changes the code to E_RESOURCE_NOT_FOUND; other causes keep
	 * the code given.
	 */
	private void handle(Throwable cause) {
		if (cause != null) {
			if (cause instanceof DfException
					&& StringUtils.equalsIgnoreCase("DM_API_E_BADID",
							((DfException) cause).getMessageId())) {
				setCode("E_RESOURCE_NOT_FOUND");
			}
		}
	}

}
