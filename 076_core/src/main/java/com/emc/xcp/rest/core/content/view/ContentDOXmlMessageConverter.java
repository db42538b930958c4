/*
 * Turns an XML request body into a ContentDO for handlers that take exactly that class. The body
 * is read into a string, and the base XML converter parses it. Any non-ContentDO result is rebuilt
 * as a ContentDO from its four common fields.
 */
package com.emc.xcp.rest.core.content.view;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.view.BaseXmlMessageConverter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.util.FileCopyUtils;

public class ContentDOXmlMessageConverter extends BaseXmlMessageConverter {

  @Override
  protected boolean supports(Class<?> clazz) {
    return clazz.equals(ContentDO.class);
  }

  @Override
  protected Object readInternal(Class<? extends Object> clazz,
      HttpInputMessage inputMessage) throws IOException,
      HttpMessageNotReadableException {

    // Decodes the whole body as UTF-8 whatever charset the request declares, so the full payload
    // is held in memory before parsing.
    String requestString = FileCopyUtils.copyToString(new InputStreamReader(
        inputMessage.getBody(), Charset.forName("UTF-8")));

    BaseDO businessDataDO = super.readBaseObjectFromString(requestString);

    ContentDO content;
    // A parsed ContentDO is returned as is. Otherwise the same four-field copy as the JSON
    // converter is made, so both formats give the same shape.
    if (businessDataDO instanceof ContentDO) {
      content = (ContentDO) businessDataDO;
    } else {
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
}
