/*
 * Turns a JSON request body into a ContentDO for handlers that take exactly that class. The base
 * JSON converter does the parsing. If it returns some other BaseDO, the result is rebuilt as a new
 * ContentDO. Writing a response is passed to the base converter unchanged.
 */
package com.emc.xcp.rest.core.content.view;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.view.BaseJsonMessageConverter;

import java.io.IOException;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public class ContentDOJsonMessageConvertor extends BaseJsonMessageConverter {

  @Override
  protected boolean supports(Class<?> clazz) {
    // Uses equals rather than isAssignableFrom, so subclasses of ContentDO are not claimed by this
    // converter.
    return clazz.equals(ContentDO.class);
  }

  @Override
  protected ContentDO readInternal(final Class<? extends Object> clazz,
      final HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {

    BaseDO businessDataDO = super.readInternal(clazz, inputMessage);

    ContentDO content;
    if (businessDataDO instanceof ContentDO) {
      content = (ContentDO) businessDataDO;
    } else {
      // Only id, type name, properties and the fragment map are carried over; every other
      // ContentDO field keeps its default.
      content = new ContentDO();
      content.setId(businessDataDO.getId());
      content.setTypeName(businessDataDO.getTypeName());
      content.setProperties(businessDataDO.getProperties());
      content
          .setFragmentNameToFragmentAttributesMap(businessDataDO
              .getFragmentNameToFragmentAttributesMap());
    }
    return content;
  }

  @Override
  protected void writeInternal(Object data, HttpOutputMessage outputMessage)
      throws IOException,
      HttpMessageNotWritableException {
    // Output needs no content-specific handling, so the base converter's serialization is used as
    // is.
    super.writeInternal(data, outputMessage);
  }
}
