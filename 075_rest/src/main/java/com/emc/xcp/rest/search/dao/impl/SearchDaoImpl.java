/*
 * Reads the search definitions once at startup and turns each into a built query, stored in maps
 * keyed by the query name. Afterwards it answers input-parameter, execution and result-limit
 * requests from those maps. loadTemplates gathers definitions from four runtime categories and
 * fetches each one's XML resource. loadSearchTemplate parses that XML, picks a search type and an
 * executor, builds the query and records it under the root element's type attribute. The six maps
 * are plain HashMaps. The startup hook fills them, and the three public methods only read them.
 */
package com.emc.xcp.rest.search.dao.impl;

import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.search.commons.AbstractSearchDao;
import com.emc.xcp.rest.search.dao.SearchDao;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

@Repository
public class SearchDaoImpl implements SearchDao {

        /**
         * Links the root element name of a search XML to a search kind; matching against that name
         * is case-insensitive.
         */
        private static enum SearchType {
                REAL_TIME_SEARCH(ResourceDefinitionType.REALTTIME_QUERY_TYPE.value()),
                FULL_TEXT_SEARCH(ResourceDefinitionType.FULLTEST_QUERY_TYPE.value()),
                TASK_LIST_SEARCH(ResourceDefinitionType.TASKLIST_QUERY_TYPE.value()),
                ALERTS_SEARCH(ResourceDefinitionType.ALERT_QUERY_TYPE.value()), UNKNOWN("");
                private final String name;

                SearchType(String name) {
                        this.name = name;
                }

                /**
                 * Checks each constant in declaration order and returns the first whose name
                 * equals arg ignoring case, or null when none match. A null result makes the
                 * switch in loadSearchTemplate throw NullPointerException, which loadTemplates
                 * turns into a BeanInitializationException.
                 */
                public static SearchType parse(String arg) {
                        for (SearchType e : SearchType.values()) {
                                if (StringUtils.equalsIgnoreCase(arg, e.name)) {
                                        return e;
                                }
                        }
                        return null;
                }
        }

        private static final Logger logger = LoggerFactory.getLogger(SearchDaoImpl.class);
        /**
         * Serves both real-time and alert queries, as chosen in loadSearchTemplate.
         */
        @Autowired
        @Qualifier("realtimesearch")
        private AbstractSearchDao realTimeSearch;
        @Autowired
        @Qualifier("fulltextsearch")
        private AbstractSearchDao fullTextSearch;
        @Autowired
        @Qualifier("tasklistsearch")
        private AbstractSearchDao taskListSearch;

        @Autowired
        private DefinitionDao definitionDao;
        @Autowired
        private MessageSourceAccessor messages;
        /**
         * The six caches share one key, the trimmed type attribute of the template. A later
         * template with the same key overwrites every entry of an earlier one.
         */
        private HashMap<String, SearchType> cacheSearchType = new HashMap<String, SearchType>();
        private HashMap<String, String> cacheSearchRootType = new HashMap<String, String>();
        private HashMap<String, Query> cacheSearchQuery = new HashMap<String, Query>();
        private HashMap<String, List<SearchField>> cacheSearchInputParams = new HashMap<String, List<SearchField>>();
        /**
         * Holds -1 for any type other than real-time and full-text, and for a query that declares
         * no limit.
         */
        private HashMap<String, Integer> cacheSearchResultLimit = new HashMap<String, Integer>();
        private HashMap<String, AbstractSearchDao> cacheExecutor = new HashMap<String, AbstractSearchDao>();

        /**
         * Runs once after injection. It collects definitions in the order real-time, full-text,
         * task-list, alert, and loads each definition's XML resource as a search template. It then
         * resolves the declared type of every property. Any exception, including one from a single
         * bad template, aborts bean creation, so the application cannot start with a partly filled
         * cache.
         */
        @PostConstruct
        private void loadTemplates() {
                String template = null;
                List<BaseTypeDefinitionDO> list = new LinkedList<BaseTypeDefinitionDO>();
                try {
                        List<BaseTypeDefinitionDO> temp = null;
                        temp = definitionDao
                                .findByTypesCategory(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY);
                        // A null or empty result from a category is skipped rather than added.
                        if (CollectionUtils.isNotEmpty(temp)) {
                                list.addAll(temp);
                        }
                        temp = definitionDao
                                .findByTypesCategory(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY);
                        if (CollectionUtils.isNotEmpty(temp)) {
                                list.addAll(temp);
                        }
                        temp = definitionDao
                                .findByTypesCategory(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY);
                        if (CollectionUtils.isNotEmpty(temp)) {
                                list.addAll(temp);
                        }
                        temp = definitionDao
                                .findByTypesCategory(ResourceRuntimeCategory.ALERT_QUERY_CATEGORY);
                        if (CollectionUtils.isNotEmpty(temp)) {
                                list.addAll(temp);
                        }
                        if (CollectionUtils.isNotEmpty(list)) {
                                BaseTypeDefinitionDO t = null;
                                for (BaseTypeDefinitionDO e : list) {
                                        template = definitionDao.findResource(e.getKey(),
                                                "application/xml");
                                        // A definition without an XML resource registers no query,
                                        // but its properties are still resolved below.
                                        if (StringUtils.isNotBlank(template)) {
                                                loadSearchTemplate(template);
                                        }
                                        for (PropertyDefinitionDO p : e.getAllProperties()) {
                                                // Looks up the type named by the last path segment
                                                // of the raw type. For example, raw type "a/b/Order"
                                                // looks up "Order", and the property's type is
                                                // overwritten with that type's property type when
                                                // all three lookups are non-null.
                                                t = definitionDao.find(getTypeActualName(p
                                                        .getRawType()));
                                                if ((t != null) && (t.getProperty(p.getName()) != null)
                                                        && (t.getProperty(p.getName()).getType() != null)) {
                                                        p.setType(t.getProperty(p.getName()).getType()
                                                                .toString());
                                                }
                                        }
                                }
                        }
                } catch (Exception e) {
                        logger.error("Failed to load search DMLs", e);
                        throw new BeanInitializationException("Failed to load search DMLs", e);
                }

        }

        /**
         * Trims the input and maps null to "". It returns the text after the last slash, or the
         * whole trimmed text when there is no slash. For example, " x/y/Order " gives "Order",
         * "Order" stays "Order" and "Order/" gives "".
         */
        String getTypeActualName(final String type) {
                String temp = StringUtils.trimToEmpty(type);
                if (StringUtils.isNotBlank(temp) && StringUtils.contains(temp, "/")) {
                        temp = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
                }
                return temp;
        }

        /**
         * Parses one search XML. The root element's name selects the search type, its type
         * attribute becomes the cache key and its data-type attribute is the root type that
         * executeQuery stamps on every result row. The template is logged at debug level.
         */
        void loadSearchTemplate(final String template) throws Exception {
                logger.debug("Loading search DML {}", template);
                Document doc = XCPDocumentHelper.parseText(template);
                SearchType type = SearchType.parse(doc.getRootElement().getName());
                String name = StringUtils
                        .trimToEmpty(doc.getRootElement().attributeValue("type"));
                String rootType = StringUtils.trimToEmpty(doc.getRootElement().attributeValue(
                        "data-type"));
                Query query = null;
                AbstractSearchDao searcher = null;
                // Alerts reuse the real-time executor. The task-list case falls into an empty
                // default, so it keeps taskListSearch. The UNKNOWN constant leaves the searcher
                // null, so the query stays null and the entry is cached with no executor, which
                // executeQuery then rejects as not found.
                switch (type) {
                case REAL_TIME_SEARCH:
                        searcher = realTimeSearch;
                        break;
                case ALERTS_SEARCH:
                        searcher = realTimeSearch;
                        break;
                case FULL_TEXT_SEARCH:
                        searcher = fullTextSearch;
                        break;
                case TASK_LIST_SEARCH: // fall through
                        searcher = taskListSearch;
                default: // fall through
                }

                // buildQuery fills this list with the query's input fields; it stays empty when
                // there is no searcher.
                final List<SearchField> inputParameters = new LinkedList<SearchField>();
                if (searcher != null) {
                        query = searcher.buildQuery(template, inputParameters);
                }
                int limitResultSize = -1;
                // Only real-time and full-text queries carry a limit. The casts need the built
                // query to be a RealTimeQuery or SearchQuery respectively, or startup fails with
                // ClassCastException. Alert queries keep -1 even though they use the real-time
                // executor.
                switch (type) {
                case REAL_TIME_SEARCH:
                        limitResultSize = ((RealTimeQuery) query).getResultLimit();
                        break;
                case FULL_TEXT_SEARCH:
                        limitResultSize = ((SearchQuery) query).getResultLimit();
                        break;
                default:
                        break;
                }
                final Integer resultLimit = new Integer(limitResultSize);

                // Every map is written under the same name, so the containsKey checks in the
                // public methods agree with one another.
                cacheSearchType.put(name, type);
                cacheSearchRootType.put(name, rootType);
                cacheSearchQuery.put(name, query);
                cacheSearchInputParams.put(name, inputParameters);
                cacheSearchResultLimit.put(name, resultLimit);
                cacheExecutor.put(name, searcher);
                logger.debug("Loaded search DML={} sucessfully input-params={} ", name,
                        inputParameters);
        }

        /**
         * Trims the name and throws a not-found DaoException when no query was loaded under it. It
         * returns the list instance held in the cache, so a caller that changes it changes what
         * later callers see.
         */
        @Override
        public List<SearchField> getInputParams(String queryName) {
                if (!cacheSearchQuery.containsKey(StringUtils.trimToEmpty(queryName))) {
                        throw new DaoException("E_RESOURCE_NOT_FOUND",
                                messages.getMessage("E_RESOURCE_NOT_FOUND"), null);
                }
                return cacheSearchInputParams.get(StringUtils.trimToEmpty(queryName));
        }

        /**
         * Runs a query only when it has a cached query, type and non-null executor; otherwise it
         * throws the same not-found DaoException. For example, a template whose root element
         * matched UNKNOWN is cached but always fails here.
         */
        @Override
        public SearchResult executeQuery(String queryName,
                final MultiValueMap<String, String> inputParams, final CommonParams commonParams,
                final int itemsPerPage, final Locale locle) {
                queryName = StringUtils.trimToEmpty(queryName);
                if (cacheSearchQuery.containsKey(queryName)
                        && cacheSearchType.containsKey(queryName)
                        && cacheExecutor.containsKey(queryName)
                        && cacheExecutor.get(queryName) != null) {
                        logger.debug("Executing query={} input-params={} ", queryName, inputParams);
                        SearchResult result = cacheExecutor.get(queryName).executeQuery(
                                cacheSearchQuery.get(queryName), inputParams, commonParams,
                                itemsPerPage, locle);
                        // A null result from the executor is passed through unchanged, and no root
                        // type is added.
                        if (result != null) {
                                // Every row gets a searchRootType property holding the template's
                                // data-type attribute, or "" when that attribute was missing.
                                for (SearchResultRow e : result.getSearchResultRows()) {
                                        e.addProperty("searchRootType").setValue(
                                                cacheSearchRootType.get(queryName));
                                }
                        }
                        return result;
                } else {
                        throw new DaoException("E_RESOURCE_NOT_FOUND",
                                messages.getMessage("E_RESOURCE_NOT_FOUND"), null);
                }
        }

        /**
         * Trims the name and throws not found for an unknown query. It returns -1 for a missing
         * limit or any value below 1 and the stored limit otherwise. For example, 0 gives -1 and
         * 50 gives 50.
         */
        @Override
        public int getResultLimit(String queryName) {
                if (!cacheSearchQuery.containsKey(StringUtils.trimToEmpty(queryName))) {
                        throw new DaoException("E_RESOURCE_NOT_FOUND",
                                messages.getMessage("E_RESOURCE_NOT_FOUND"), null);
                }
                Integer limit = cacheSearchResultLimit.get(StringUtils.trimToEmpty(queryName));
                if ((limit == null) || (limit < 1)) {
                        return -1;
                } else {
                        return limit;
                }
        }
}
