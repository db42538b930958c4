/*
 * Turns an HTTP client error from a remote service into a message id for the UI, and pulls
 * readable text out of the error body. The status code picks a default id. For 404, 400 and 409,
 * the problem type found between type tags in the body is looked up in a static map and, if found
 * there, overrides that default. Body parsing is plain substring search, not XML parsing, so the
 * first matching tag pair wins.
 */
package com.emc.xcp.rest.core.commons.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.client.HttpClientErrorException;

public class HttpClientErrorMapper {
	
	/**
	 * get messageId for clientException from server,
	 * @param clientException
	 * @return
	 */
	public static String getMessageIdForHttpClientError(HttpClientErrorException clientException) {
		String messageId = "E_ECM_SERVICE_ERROR";

		// For example, a 409 whose body names the role-already-exists problem gives
		// E_ROLE_ALREADY_EXISTS, while a 409 with a missing or unknown problem type gives
		// E_DUPLICATE_ACTION.
		switch (clientException.getStatusCode()) {
		case NOT_FOUND:
			messageId = getMessageId(clientException, "E_RESOURCE_NOT_FOUND");
			break;
		case BAD_REQUEST:
			messageId = getMessageId(clientException, "E_BAD_REQUEST");
			break;
		case CONFLICT:
			messageId = getMessageId(clientException, "E_DUPLICATE_ACTION");
			break;
		case FORBIDDEN:
			// Forbidden ignores the problem type, so even a 403 body with a mapped type still
			// yields E_UNAUTHORIZED_ACTION.
			messageId = "E_UNAUTHORIZED_ACTION";
			break;
		case INTERNAL_SERVER_ERROR:
			// Server errors and any status not listed, such as 401, end up with the generic
			// service error id.
			messageId = "E_ECM_SERVICE_ERROR";
			break;
		default:
			messageId = "E_ECM_SERVICE_ERROR";
			break;
		}

		return messageId;
	}

	/**
	 * get messageId according to mapping between problemType and messageId,
	 * problem type is the field in error echo xml, use it as key to fetch
	 * messageId, is the message want to displayed in UI Layer.
	 * 
	 * @param clientException
	 * @param defaultMsgId
	 *            default messageId
	 * @return
	 */
	private static String getMessageId(HttpClientErrorException clientException, String defaultMsgId) {
		String msgId = defaultMsgId;

		String problemType = getProblemType(clientException);
		// A null or blank problem type keeps the default, and a type with no map entry falls back
		// to it as well.
		if (StringUtils.isNotBlank(problemType)) {
			msgId = problemTypeToMessageId.get(problemType);
			msgId = (msgId == null) ? defaultMsgId : msgId;
		}

		return msgId;
	}

	/**
	 * extracts the error title, or else the error text, from the response body
	 * 
	 * @param clientException
	 * @return
	 */
	public static String parseMessage(HttpClientErrorException clientException) {
		// Returns an empty string when the body is blank or contains neither tag.
		String temp = clientException.getResponseBodyAsString();
		String token = "";
		if (StringUtils.isNotBlank(temp)) {
			if (StringUtils.contains(temp, "<error>")) {
				token = StringUtils.substringBetween(temp, "<error>", "</error>");
			}
			// Both tags are checked in turn, so when a body has a title and an error, the title
			// wins. If an opening tag has no closing tag, substringBetween gives null, and that
			// null is returned.
			if (StringUtils.contains(temp, "<title>")) {
				token = StringUtils.substringBetween(temp, "<title>", "</title>");
			}
		}
		return token;
	}

	/**
	 * get problem type field by parsing clientException.getResponseBodyAsString()
	 * 
	 * @param clientException
	 * @return
	 */
	public static String getProblemType(HttpClientErrorException clientException) {

		String temp = clientException.getResponseBodyAsString();
		String token = null;
		// Returns null rather than empty text when there is no type tag; getMessageId treats that
		// the same as blank.
		if (StringUtils.isNotBlank(temp) && StringUtils.contains(temp, "<type>")) {
			token = StringUtils.substringBetween(temp, "<type>", "</type>");
		}

		return token;
	}

	/** mapping between problemType and messageId */
	private static Map<String, String> problemTypeToMessageId = new HashMap<String, String>();

	static {
		// The map field is declared before this block, so its initializer runs first and these
		// entries go into a live HashMap. Keys match only as exact strings, so a type that differs
		// in case or by a trailing slash falls back to the status default.
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/node-already-exists", "E_DUPLICATE_CASE_NODE");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/user-already-added", "E_DUPLICATE_ROLE_USER");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/invalid-page-number", "E_INVALID_PAGE_NUMBER");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/invalid-page-items", "E_INVALID_PAGE_ITEMS");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/user-not-exists", "E_USER_NOT_IN_ROLE");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/bad-request", "E_BAD_REQUEST");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/delete-not-possible", "E_CANNOT_BE_DELETED");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/entry-already-exists", "E_DUPLICATE_DATA_REQUEST");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/duplicate-application-name", "E_DUPLICATION_APP_NAME");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/serviceaccount-not-found", "E_SERVICE_ACCOUNT_NOT_FOUND");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/serviceaccount-already-exists", "E_SERVICE_ACCOUNT_EXISTS");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/submittal-id-exists", "E_SUBMITTAL_EXISTS");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/more-than-one-primary-doc", "E_SUBMITTAL_PRIMARY_DOC_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/missing-docs", "E_SUBMITTAL_DOC_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/invalid-submittal-id", "E_SUBMITTAL_ID_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/missing-document-attributes", "E_SUBMITTAL_DOC_ATTR_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/missing-deliverable-attributes", "E_SUBMITTAL_ATTR_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/id-contains-slash-char", "E_SUBMITTAL_ID_INVALID");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/phase-transition-not-possible", "E_SUBMITTAL_PHASE_TRANSITION_CONSTRAINT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/email-sending-failed", "E_EMAIL_SENDING_FAILED");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/email-timed-out", "E_EMAIL_TIMED_OUT");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/invalid-host", "E_INVALID_HOST");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/connection-problem", "E_CONNECTION_PROBLEM");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/unsupported-content-type", "E_UNSUPPORTED_CONTENT_TYPE");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/login-failed", "E_LOGIN_FAILED");
		problemTypeToMessageId.put("http://identifiers.emc.com/problem/role-already-exists", "E_ROLE_ALREADY_EXISTS");
	}

}
