/*
 * Exception that gathers validation failures in two forms: a single error code per key, and a list
 * of messages per code. Callers add entries after construction and read them back through the
 * getters.
 */
package com.emc.xcp.rest.core.commons;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ValidationException extends BaseException {
	/**
	 * One code per key; adding the same key again replaces the earlier code.
	 */
	private final Map<String, String> map = new HashMap<String, String>();
	/**
	 * Messages per code, kept in insertion order.
	 */
	private final Map<String, List<String>> multiErrorsMap = new HashMap<String, List<String>>();

	public ValidationException(String errorCode, String errorMessage) {
		super(errorCode, errorMessage);
	}

	public ValidationException(String errorCode, String errorMessage,
			Throwable cause) {
		super(errorCode, errorMessage, cause);
	}

	public ValidationException(String errorCode, String errorMessage,
			String details, Throwable cause) {
		super(errorCode, errorMessage, details, cause);
	}

	public void addErrorMsg(String key, String errorCode) {
		map.put(key, errorCode);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, String> getAllErrors() {
		return map;
	}

	/**
	 * Appends to the code's existing list, or starts a new one on first use; the put simply stores
	 * the same list again.
	 */
	public void addMultiErrorMsg(String code, String msg) {
		List<String> errorsList = null;
		if (multiErrorsMap.get(code) != null) {
			errorsList = multiErrorsMap.get(code);
		} else {
			errorsList = new LinkedList<String>();
		}
		errorsList.add(msg);
		multiErrorsMap.put(code, errorsList);
	}

	/**
	 * For codes already present, the incoming messages are appended. For new codes, the caller's
	 * list object is stored as is, so later additions for that code also change the caller's list.
	 */
	public void addAllMultiErrorMsgs(Map<String, List<String>> multiErrorsMap) {
		for (String key : multiErrorsMap.keySet()) {
			List<String> errors = multiErrorsMap.get(key);
			if (this.multiErrorsMap.get(key) != null) {
				this.multiErrorsMap.get(key).addAll(errors);
			} else {
				this.multiErrorsMap.put(key, errors);
			}
		}
	}

	public List<String> getMultiErrorMsg(String code) {
		return multiErrorsMap.get(code);
	}

	public Map<String, List<String>> getAllMultiErrorMsgs() {
		return multiErrorsMap;
	}
}
