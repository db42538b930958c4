/*
 * Spring HTTP message converter that claims PageDO and ViewerContentDO but converts neither:
 * reading always returns null and writing leaves the body empty.
 */
package com.emc.xcp.rest.core.viewer.view;

import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.domain.ViewerContentDO;

import java.io.IOException;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * This class provides methods to convert Java objects into XML representations
 * of the object.
 * 
 */
public class ViewerItemXmlMessageConverter extends AbstractHttpMessageConverter<Object> {

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter#supports(java.lang.Class)
	 */
	@Override
	protected boolean supports(Class<?> clazz) {
		// Only these two exact classes match, because equals is used rather than an assignability
		// check.
		return clazz.equals(PageDO.class) || clazz.equals(ViewerContentDO.class);
	}

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter#readInternal(java.lang.Class
	 *      ,
	 *      org.springframework.http.HttpInputMessage)
	 */
	@Override
	protected Object readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage)
			throws IOException, HttpMessageNotReadableException {

		// The input stream is never read, so any body for a supported class yields null.
		return null;
	}

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter
	 *      #writeInternal(java.lang.Object,
	 *      org.springframework.http.HttpOutputMessage)
	 */
	@Override
	protected void writeInternal(Object data, HttpOutputMessage outputMessage) throws IOException,
			HttpMessageNotWritableException {

	}

}
