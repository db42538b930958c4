package com.emc.xcp.runtime.util;

import com.seldevia.fc.client.IDfSession;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the localized validation failure message of a type's attribute in the
 * LocalizedValidationMessage resource bundle, under the key
 * "&lt;type&gt;.&lt;attribute&gt;[.&lt;message key&gt;][.&lt;index&gt;]". Returns null when there is none,
 * so that callers keep their own message.
 */
public class LocalizedValidationMessage {

	public static String getValidationFailureMessage(IDfSession session, String docbaseTypeName, String attributeName,
			String messageKey, String index) {
		// Example: type my_type, attribute amount, key range and index 2 give
		// my_type.amount.range.2. A null or empty key or index is left out.
		StringBuilder key = new StringBuilder(docbaseTypeName).append('.').append(attributeName);
		if (messageKey != null && messageKey.length() > 0)
			key.append('.').append(messageKey);
		if (index != null && index.length() > 0)
			key.append('.').append(index);
		// A missing bundle and a missing key both end in null, so the caller keeps its own text.
		try {
			// This uses the JVM default locale, not a locale taken from the session.
			return ResourceBundle.getBundle(LocalizedValidationMessage.class.getName(), Locale.getDefault())
					.getString(key.toString());
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
