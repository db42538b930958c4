package com.emc.xcp.rest.core.commons.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

/**
 * Classifies a request as coming from a browser by substring checks on the User-Agent header.
 */
public class BrowserDetect {

	/**
	 * Checks if a request is from Browser or Client
	 * 
	 * @param request
	 * @return
	 */
	public static boolean isBrowserRequest(HttpServletRequest request) {

		String userAgent = request.getHeader("user-agent");

		// A missing or empty User-Agent counts as a non-browser client.
		if (StringUtils.isEmpty(userAgent)) {
			return false;
		}

		// Any one marker is enough; for example, a Chrome agent contains both "AppleWebKit" and
		// "Gecko".
		if (isIE(userAgent) || isGecko(userAgent) || isOpera(userAgent) || isAppleWebKit(userAgent)) {
			return true;
		}

		return false;
	}

	/**
	 * determines if the request is from Safari or Chrome
	 * 
	 * @param userAgent
	 * @return
	 */
	private static boolean isAppleWebKit(String userAgent) {

		// The check is case sensitive, since indexOf matches exact characters.
		int webKitPos = userAgent.indexOf("AppleWebKit");
		if (webKitPos == -1) {
			return false;
		}
		return true;
	}

	/**
	 * determines if the HTTP request is from Opera
	 * 
	 * @param userAgent
	 * @return
	 */
	private static boolean isOpera(String userAgent) {

		int operaPos = userAgent.indexOf("Opera");
		if (operaPos == -1) {
			return false;
		}
		return true;
	}

	/**
	 * determines if the HTTP request is from a Gecko based browser
	 * 
	 * @param userAgent
	 * @return
	 */
	private static boolean isGecko(String userAgent) {

		int geckoPos = userAgent.indexOf("Gecko");
		if (geckoPos == -1) {
			return false;
		}
		return true;

	}

	/**
	 * determines if the HTTP request is from IE browser
	 * 
	 * @param userAgent
	 * @return
	 */
	private static boolean isIE(String userAgent) {

		int geckoPos = userAgent.indexOf("MSIE");
		if (geckoPos == -1) {
			return false;
		}
		return true;

	}

}
