/*
 * Lets Spring MVC read and write UserPreferencesDO as JSON. Reading delegates parsing to
 * BaseJsonMessageConverter, which yields a generic BaseDO. Its type name and properties are then
 * copied into a new UserPreferencesDO, so a @RequestBody parameter of that type receives the
 * subtype. Writing is delegated unchanged to the base class.
 */
package com.emc.xcp.rest.core.preferences.view;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.view.BaseJsonMessageConverter;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;

import java.io.IOException;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * This is being used for converting Input JSON request to UserPreferencesDO
 * class.
 *
 */
public class UserPreferencesDOJsonMessageConverter extends
		BaseJsonMessageConverter {

	@Override
	protected boolean supports(Class<?> clazz) {
		// The match is exact, so subclasses of UserPreferencesDO are left to other converters.
		return clazz.equals(UserPreferencesDO.class);
	}

	@Override
	protected UserPreferencesDO readInternal(Class<? extends Object> clazz,
			HttpInputMessage inputMessage) throws IOException,
			HttpMessageNotReadableException {
		BaseDO baseDO = super.readInternal(clazz, inputMessage);
		// A new object is needed because the base reader returns a plain BaseDO rather than the
		// subtype the controller expects.
		UserPreferencesDO userPrerferencesDO = new UserPreferencesDO();
		userPrerferencesDO.setTypeName(baseDO.getTypeName());
		userPrerferencesDO.setProperties(baseDO.getProperties());

		return userPrerferencesDO;
	}

	@Override
	protected void writeInternal(Object data, HttpOutputMessage outputMessage)
			throws IOException, HttpMessageNotWritableException {
		// Only passes through to the base serializer; output is the same as for any other BaseDO.
		super.writeInternal(data, outputMessage);
	}

}
