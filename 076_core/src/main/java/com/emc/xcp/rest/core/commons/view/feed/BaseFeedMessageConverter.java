/*
 * Base Spring message converter that writes an InstanceCollection response body as a feed string,
 * with subclasses supplying the format through getInstancesFeed. writeInternal calls it and writes
 * the result as UTF-8 bytes. The shared helpers build the self URI from the configured context
 * path and the request path, and classify type definitions by runtime category. The collaborators
 * are field-injected by Spring for subclasses to use.
 */
package com.emc.xcp.rest.core.commons.view.feed;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.security.service.LinkRelationService;

import java.io.IOException;
import java.nio.charset.Charset;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public abstract class BaseFeedMessageConverter extends AbstractHttpMessageConverter<InstanceCollection> {
        private static final String VERSION_HISTORY = "/versions";
        @Autowired
    protected BusinessDataSerializerService businessDataSerializerService = null;
    @Autowired
    protected DefinitionDao definitionDao;
    @Autowired
    protected  ServerConfigurationService configuration;
    @Autowired
    protected  LinkRelationService linkRelationService;

    /**
     * Uses equals, so subclasses of InstanceCollection are not matched.
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        return clazz.equals(InstanceCollection.class);
    }

    /**
     * Only the write direction is implemented; reading yields null.
     */
    @Override
    protected InstanceCollection readInternal(
            Class<? extends InstanceCollection> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {

        return null;
    }

    @Override
    protected void writeInternal(
            InstanceCollection data, HttpOutputMessage outputMessage)
            throws IOException, HttpMessageNotWritableException {

        // The whole feed is built as one string before anything is written to the body.
        String responseString = getInstancesFeed(data);

        outputMessage.getBody()
                .write(responseString.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Context path "/app" plus path "/tasks/" gives "/app/tasks"; only one trailing slash is
     * removed.
     */
    protected String getSelfURI() {

        String id = this.configuration.getContextPath() + Utils.getPath();
        if (id.endsWith("/"))
            id = id.substring(0, id.length() - 1);

        return id;
    }

    /**
     * String.replace removes every occurrence of the prefix, not just a leading one: "loan_review"
     * with "loan" gives "review".
     */
    protected String getActivitySystemName(String processTypeName, BaseDO task) {
        String activityName = task.getTypeName().replace(processTypeName + "_", "");
        return activityName;
    }

    /**
     * True only for contents-category definitions whose URL contains "/versions"; a null
     * definition or a null URL gives false.
     */
    protected boolean isContentVersionHistoryUrl(String url, BaseTypeDefinitionDO baseTypeDefinitionDO) {

        boolean isContentType = (baseTypeDefinitionDO != null &&
                baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CONTENTS_CATEGORY.value()));

        if (!isContentType) {
            return false;
        }

        if (url != null && url.contains(VERSION_HISTORY)) {
            return true;
        } else {
            return false;
        }
    }

    protected abstract String getInstancesFeed(InstanceCollection businessDataCollectionWrapper);

    /**
     * Case nodes and notifications count as queries here, so their feeds use request-parameter
     * paging and carry no entry links; a null definition is never a query.
     */
    boolean isQueryType(BaseTypeDefinitionDO baseTypeDefinitionDO) {
        return (baseTypeDefinitionDO != null &&
                (
                        (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY.value())
                                || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value())
                                || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.value())
                                || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.ALERT_QUERY_CATEGORY.value())
                                || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value()) ||
                                baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CASENODES_CATEGORY.value()) ||
                                baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.NOTIFICATIONS_CATEGORY.value())
                        )
                )
        );
    }

}
