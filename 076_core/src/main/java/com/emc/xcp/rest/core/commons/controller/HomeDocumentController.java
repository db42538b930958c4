/*
 * Serves GET /service by looking up the home-document resource stored for the request's Accept
 * header and returning its raw text inside a BaseDmlDO.
 */
package com.emc.xcp.rest.core.commons.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDmlDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class HomeDocumentController {
   Logger logger = LoggerFactory.getLogger(HomeDocumentController.class);
   @Autowired
   DefinitionDao definitionDao = null;

   @RequestMapping(value = "/service", method = RequestMethod.GET)
   @ResponseBody
   public BaseDmlDO getHomeDocument(@RequestHeader("Accept") String contentType) {
      // The key combines the home-document category with the built-in home-document type through
      // Utils.getTypeKey, the same helper the request interceptor uses for its type keys.
      String typeKey = Utils.getTypeKey(ResourceRuntimeCategory.HOME_DOCUMENT_CATEGORY.value(),
            BuiltInType.HOME_DOCUMENT.value());
      // The Accept header value is passed as the content type, so which stored page comes back
      // depends on the media type the client asks for.
      String homeDocumentPage = definitionDao.findResource(typeKey, contentType);
      BaseDmlDO homeDocument = new BaseDmlDO();
      // The page is set as a raw string instead of being mapped into fields, so it is returned as
      // the stored text.
      homeDocument.setRawString(homeDocumentPage);
      return homeDocument;
   }

}
