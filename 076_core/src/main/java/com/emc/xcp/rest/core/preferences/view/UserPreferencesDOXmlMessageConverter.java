/*
 * Reads XML request bodies into UserPreferencesDO for Spring MVC. The whole body is read into a
 * UTF-8 string and parsed by BaseXmlMessageConverter into a generic BaseDO. Its type name and
 * properties are copied into a fresh UserPreferencesDO. Writing is not overridden, so responses go
 * through the base class.
 */
package com.emc.xcp.rest.core.preferences.view;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.view.BaseXmlMessageConverter;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.util.FileCopyUtils;

/**
 * This is being used for converting Input XML request to UserPreferencesDO
 * class.
 *
 */
public class UserPreferencesDOXmlMessageConverter extends
		BaseXmlMessageConverter {

	@Override
	protected boolean supports(Class<?> clazz) {
		// Exact class match; other types, including subclasses, fall through to other converters.
		return clazz.equals(UserPreferencesDO.class);
	}

	@Override
	protected Object readInternal(Class<? extends Object> clazz,
			HttpInputMessage inputMessage) throws IOException,
			HttpMessageNotReadableException {

		// The charset is fixed to UTF-8 whatever the request's Content-Type declares, and the
		// entire body is buffered in memory.
		String requestString = FileCopyUtils.copyToString(new InputStreamReader(
				inputMessage.getBody(), Charset.forName("UTF-8")));

		BaseDO baseDO = super.readBaseObjectFromString(requestString);
		UserPreferencesDO userPrerferencesDO = new UserPreferencesDO();
		userPrerferencesDO.setTypeName(baseDO.getTypeName());
		userPrerferencesDO.setProperties(baseDO.getProperties());
		return userPrerferencesDO;
	}
}
