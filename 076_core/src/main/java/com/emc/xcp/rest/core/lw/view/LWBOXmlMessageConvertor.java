package com.emc.xcp.rest.core.lw.view;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.LWBusinessDO;
import com.emc.xcp.rest.core.commons.view.BaseXmlMessageConverter;
import com.emc.xcp.rest.core.lw.service.impl.LWSerializerServiceImpl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.util.FileCopyUtils;

/**
 * This class will be used for unmarshalling and marshalling
 * business objects . Its an extension of the BaseXmlMessageConvertor
 * for handling light weight business objects.
 */

public class LWBOXmlMessageConvertor extends BaseXmlMessageConverter{


  /**
   *  This field is autowired from the application configuration file.
   *  Its of the type LWSerializerServiceImpl which is used for serailizing
   *  and de serailizing the light weight business objects
   */

  @Autowired
  protected LWSerializerServiceImpl lwsDataSerializerService = null;

  /**
   * This is an exact class match, so subclasses of LWBusinessDO are not handled by this converter.
   */
  @Override
  protected boolean supports(final Class<?> clazz) {
    return clazz.equals(LWBusinessDO.class);
  }

  /**
   * This method contains the business logic for de serializing the byte input stream
   * into the required objects.
   * This is invoked while processing the POST or PUT requests
   */
  @Override
  protected LWBusinessDO readInternal(final Class<? extends Object> clazz,
               final HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
    // The whole body is read into memory and decoded as UTF-8, whatever charset the request
    // declares.
    String requestString = FileCopyUtils.copyToString(new InputStreamReader(inputMessage.getBody(), Charset.forName("UTF-8")));
    // The cast fails with a ClassCastException if the XML deserializes to anything other than
    // LWBusinessDO.
    LWBusinessDO businessDataDO = (LWBusinessDO)lwsDataSerializerService.deserializeXml(requestString);
    return businessDataDO;
  }
  /**
   * This method contains the logic for serializing and
   * writing to the corresponding output stream. The return type
   * is an xml
   */
  @Override
  protected void writeInternal(final Object data,
                final HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {

    // The true flag is passed on every write here, unlike the feed converters, which take it from
    // the request's show-permissions setting.
    String responseString = lwsDataSerializerService.serializeXml((BaseDO)data, true);
    // The bytes are written as UTF-8 to match the decoding on read.
    outputMessage.getBody().write(responseString.getBytes(Charset.forName("UTF-8")));
  }

}
