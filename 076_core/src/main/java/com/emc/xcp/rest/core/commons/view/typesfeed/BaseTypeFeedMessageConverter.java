package com.emc.xcp.rest.core.commons.view.typesfeed;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.feed.domain.TypeCollection;

import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * Views Type definition information in the form of Feed
 */
public abstract class BaseTypeFeedMessageConverter extends AbstractHttpMessageConverter<TypeCollection> {

    /** Logger for the class */
    private static final Logger logger = LoggerFactory.getLogger(BaseTypeFeedMessageConverter.class);

    /** Type Definition DAO for getting XML/JSON based on type name */
    @Autowired
    protected DefinitionDao definitionDao;

    /** Configuration service */
    @Autowired
    protected ServerConfigurationService configuration;

    /**
     * Only the exact TypeCollection class is accepted; subclasses are not matched because equals
     * is used rather than isAssignableFrom.
     */
    @Override
    protected boolean supports(final Class<?> clazz) {
        return clazz.equals(TypeCollection.class);
    }

    /*
     * Reading is not supported; always returns null.
     */
    @Override
    protected TypeCollection readInternal(final Class<? extends TypeCollection> clazz, final HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        return null;
    }

    @Override
    protected void writeInternal(final TypeCollection typesData, final HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        String responseString = getTypesFeed(typesData);
        // The feed is always encoded as UTF-8. If getTypesFeed returned null, this call would
        // throw a NullPointerException.
        outputMessage.getBody().write(responseString.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Forms response representing the feed of types
     */
    protected abstract String getTypesFeed(TypeCollection typesDataWrapper);

	protected String getCapitalizedName(String name) {
		// Hyphens become spaces before each word is capitalized, so a category such as
		// "process-objects" becomes the title "Process Objects".
		return WordUtils.capitalize(StringUtils.replace(name, "-", " " ));
	}

	/**
	 * Gets the URI of the resource being represented, without a trailing slash
	 */
	protected String getSelfURI(){
		// The self URI is the context path joined to the current request path. A single trailing
		// slash is dropped so that children built as id + "/" + name never contain a double slash.
		String id = configuration.getContextPath() + Utils.getPath();
		if(id.endsWith("/")){
			id = id.substring(0, id.length() - 1);
		}
		return id;
	}
}
