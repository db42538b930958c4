/*
 * Runs stored DQL query definitions page by page and turns each result row into a BaseDO. At
 * startup loadTemplates parses every DQL query definition into a DqlQuery and its list of input
 * fields, caching both under the template's root type attribute. getQueryResults copies the cached
 * query and settles its sort. It then fills range, user input and order-by placeholders in that
 * order, executes the text and pages the rows. Row attributes are gathered into a PersistentObject
 * and filtered through an attribute view by convert.
 */
package com.emc.xcp.rest.core.search.dql.dao.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.common.CollectionPaginator;
import com.emc.documentum.rest.dfc.conversion.AttributeValue;
import com.emc.documentum.rest.model.Attribute;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.sort.SortOrder;
import com.emc.xcp.artifact.dqlquery.util.DqlQueryUtil;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.search.dql.dao.DqlQueryDao;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.dql.DqlQuery;
import com.emc.xcp.rest.search.dql.DqlQueryMapper;
import com.emc.xcp.rest.search.model.SearchField;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

@Repository
public class DqlQueryDaoImpl extends BaseDaoImpl implements DqlQueryDao {

    /*
     * dql date format
     */
    private static final String DQL_DATE_FORMAT = "mm/dd/yyyy hh:mi:ss";

    /*
     * standard simple date format
     */
    private static final String SDF_FORMAT = "MM/dd/yyyy HH:mm:ss";

    /*
     * attribute name or column position usable in an order by clause
     */
    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)?");

    @Autowired
    private DefinitionDao definitionDao;

    @Autowired
    DqlQueryMapper dqlMapper;

    @Autowired
    private MessageSourceAccessor messageSource;

    // search name + input params
    private HashMap<String, List<SearchField>> cacheUserInputParams = new HashMap<String, List<SearchField>>();
    /**
     * Both caches share one key, the trimmed root type attribute, and are filled only by
     * loadTemplates, then only read.
     */
    private HashMap<String, Query> cacheQuery = new HashMap<String, Query>();

    private Logger logger = LoggerFactory.getLogger(DqlQueryDaoImpl.class);

    /**
     * The page number is 1-based: page 3 with pageSize 20 gives offset 40 and limit 20. queryName
     * must be a loaded name, since the cached query is copied without a check.
     */
    @Override
    public Page<BaseDO> getQueryResults(String queryName, CommonParams params,
            MultiValueMap<String, String> userInputs, int pageSize) {

        int page = params.getPagingParam().getPage();
        int itemsPerPage = pageSize;

        // calculate offset
        int offset = (page - 1) * itemsPerPage;
        int limit = itemsPerPage;

        DqlQuery query = (DqlQuery)cacheQuery.get(queryName);
        // Working on a copy keeps the per-request sort out of the cached query that all callers
        // share.
        DqlQuery copiedQuery = query.copy();

        String dqlText = copiedQuery.getDqlText();
        // addSortParam must run before the range and order-by steps because it leaves at least one
        // sort, which replaceRangePlaceHolders reads without a size check.
        addSortParam(copiedQuery, params);

        // Ranged queries get the page's row window written into the DQL itself; the flag is also
        // passed to the paginator.
        boolean isRanged = DqlQueryUtil.isRanged(copiedQuery.getDqlText());
        if (isRanged) {
            dqlText = replaceRangePlaceHolders(page, pageSize, copiedQuery);
        }
        dqlText = replaceInputParamPlaceHolders(queryName, copiedQuery, dqlText, userInputs);
        dqlText = replaceSortPlaceHolders(queryName, copiedQuery, dqlText, params);

        logger.info("dql query before execute - " + dqlText);

        IDfSession session = getSession();
        IDfClientX CLIENTX = new DfClientX();
        IDfQuery idfQuery = CLIENTX.getQuery();
        idfQuery.setDQL(dqlText);
        List<BaseDO> result = new ArrayList<BaseDO>();
        IDfCollection collection = null;
        Page<BaseDO> pageResult = null;
        try {
            // The batch is one row larger than the page, e.g. 21 rows for a page of 20; a limit of
            // zero or less keeps the default.
            if (limit > 0) {
                idfQuery.setBatchSize(limit + 1);
            }
            collection = idfQuery.execute(session, IDfQuery.DF_QUERY);
            List<IDfTypedObject> items = CollectionPaginator.paginate(collection, isRanged, offset, limit).getItems();
            for (IDfTypedObject row : items) {
                PersistentObject persistentObj = new PersistentObject();
                for (int i = 0; i < row.getAttrCount(); i++) {
                    IDfAttr attribute = row.getAttr(i);
                    String name = attribute.getName();
                    Object attrValue = AttributeValue.getValue(row, attribute, persistentObj.convertDate());
                    Attribute<Object> attr = new Attribute<Object>(name, attrValue);
                    persistentObj.addAttribute(attr);
                }
                BaseDO baseDO = new BaseDO();
                baseDO = convert(persistentObj, baseDO, AttributeView.DEFAULT);
                result.add(baseDO);
            }
            // TODO: check whether we have next page
            pageResult = new Page<BaseDO>(result, null, page, itemsPerPage);

        } catch (Exception ex) {
            logger.error("dql query error " + ex.getMessage(), ex);
            // Execution and mapping errors become IllegalStateException; the placeholder steps run
            // before this try, so their IllegalArgumentException propagates unchanged.
            throw new IllegalStateException("dql query error " + ex.getMessage(), ex);
        } finally {
            if (collection != null) {
                try {
                    collection.close();
                } catch (DfException ignore) {
                }
            }
            if (session != null) {
                release(session);
            }
        }
        return pageResult;
    }

    /**
     * For each input field, joins the user's values into a comma-separated DQL fragment and puts
     * it in place of the placeholder named after the field without its first input_ text. Example:
     * input_status with values open and it's turns $status$ into 'open','it''s'. Each field needs
     * at least one value: a missing key gives a null list, and an empty list makes the final
     * substring fail.
     */
    private String replaceInputParamPlaceHolders(String queryName, DqlQuery query, String dql,
            MultiValueMap<String, String> userInputs) {
        String dqlText = dql;
        List<SearchField> inputFields = getInputParams(queryName);

        for (SearchField inputField : inputFields) {
            String inputName = inputField.getName();
            // input_ has no regex metacharacters, so replaceFirst removes the first occurrence of
            // that literal text wherever it sits.
            String inputFieldName = inputName.replaceFirst("input_", "");
            List<String> values = userInputs.get(inputName);
            StringBuilder sb = new StringBuilder();
            switch (inputField.getType()) {
                case DATE:
                case DATETIME:
                    for (String value : values) {
                        // Normalize the input date and format it in UTC in
                        // the format accepted by DQL
                        try {
                            // Two passes: print the parsed date in UTC with milliseconds and
                            // offset, then parse that text again and print it as MM/dd/yyyy
                            // HH:mm:ss in UTC. That layout matches DQL_DATE_FORMAT, which the DATE
                            // call below uses to read it.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
                            dateFormat.setTimeZone(DateUtils.UTC_TIME_ZONE);
                            value = dateFormat.format(Utils.stringToDate(value));

                            dateFormat = new SimpleDateFormat(SDF_FORMAT);
                            dateFormat.setTimeZone(DateUtils.UTC_TIME_ZONE);
                            value = dateFormat.format(Utils.stringToDate(value));
                        } catch (ParseException ex) {
                            // keep the value converted so far, with single quotes escaped for DQL
                            value = value.replaceAll("'", "''");
                        }
                        sb.append("DATE('");
                        sb.append(value);
                        sb.append(" utc', '");
                        sb.append(DQL_DATE_FORMAT);
                        sb.append("')");
                        sb.append(",");
                    }
                    break;
                case STRING:
                    for (String value : values) {
                        // we need to use '' to escape single quote in DQL
                        value = value.replaceAll("'", "''");
                        sb.append("'" + value + "',");
                    }

                    break;
                case BOOLEAN:
                    for (String value : values) {
                        // Only true, in any letter case, gives 1; any other text, blank or null
                        // gives 0.
                        boolean boolValue = Boolean.parseBoolean(value);
                        if (boolValue) {
                            value = "1";
                        } else {
                            value = "0";
                        }
                        sb.append(value + ",");
                    }

                    break;
                default:
                    // Other types are treated as numbers: the trimmed text must parse as a
                    // BigDecimal, so 12.5 passes and 12abc fails. The trimmed text, not the parsed
                    // number, is inserted.
                    for (String value : values) {
                        String number = StringUtils.trimToEmpty(value);
                        try {
                            new BigDecimal(number);
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException("Invalid value for input " + inputName, ex);
                        }
                        sb.append(number + ",");
                    }
                    break;

            }
            // Dropping the trailing comma turns 1,2,3, into 1,2,3; String.replace substitutes
            // every occurrence of the placeholder.
            dqlText = dqlText.replace("$" + inputFieldName + "$", sb.substring(0, sb.length() - 1));

        }
        return dqlText;
    }

    /**
     * Writes the first sort as property plus direction into the order-by placeholders, e.g. column
     * 1 ascending gives 1 asc.
     */
    private String replaceSortPlaceHolders(String queryName, DqlQuery query, String dqlText, CommonParams params) {
        String dqlString = dqlText;
        if (query.getSorts().size() > 0) {
            Sort sort = query.getSorts().get(0);
            String dir = (sort.getAscending()) ? "asc" : "desc";
            String sortStr = sort.getProperty() + " " + dir;
            // Handle Order by
            dqlString = DqlQueryUtil.resolveOrderByPlaceHolders(dqlString, sortStr);
        }
        return dqlString;
    }

    /**
     * A request sort replaces the query's sorts, and only its first entry counts. With neither a
     * request sort nor a defined one, column 1 ascending is added. The trimmed attribute must
     * match SORT_COLUMN_PATTERN, e.g. r_object_id or t.title; text with spaces, commas or quotes
     * is rejected before it reaches the DQL.
     */
    private void addSortParam(DqlQuery query, CommonParams params) {
        if (CollectionUtils.isNotEmpty(params.getSortSpec().get())) {
            query.getSorts().clear();
            SortOrder sortOrder = params.getSortSpec().get().get(0);
            String sortCol = StringUtils.trimToEmpty(sortOrder.getAttribute());
            if (!SORT_COLUMN_PATTERN.matcher(sortCol).matches()) {
                throw new IllegalArgumentException("Invalid sort attribute " + sortCol);
            }
            Sort sort = new Sort(sortCol, sortOrder.isAscending());
            query.addSort(sort);
        } else if (query.getSorts().size() == 0) {
            Sort sort = new Sort("1", true);
            query.addSort(sort);
        }
    }

    /**
     * Row window of the page, 1-based: page 3 with pageSize 20 gives rows 41 to 60, filled with
     * the first sort into the query's own DQL text.
     */
    private String replaceRangePlaceHolders(int page, int pageSize, DqlQuery query) {

        int startRowNo = (page - 1) * pageSize + 1;
        int endRowNo = startRowNo - 1 + pageSize;

        // apply sort
        String dir = null;
        String sortStr = null;
        String dql = null;
        Sort sort;
        sort = query.getSorts().get(0);
        dir = (sort.getAscending()) ? "asc" : "desc";
        sortStr = sort.getProperty() + " " + dir;
        dql = DqlQueryUtil.resolveRangePlaceHolders(query.getDqlText(), startRowNo, endRowNo, pageSize, sortStr);
        return dql;
    }

    /**
     * Runs once after injection; any failure is rethrown as BeanInitializationException, which
     * stops creation of this bean.
     */
    @PostConstruct
    private void loadTemplates() {
        String template = null;
        List<BaseTypeDefinitionDO> list = new LinkedList<BaseTypeDefinitionDO>();
        try {
            // find and put input params into a cache
            List<BaseTypeDefinitionDO> temp = null;
            temp = definitionDao.findByTypesCategory(ResourceRuntimeCategory.DQL_QUERY_CATEGORY);
            if (CollectionUtils.isNotEmpty(temp)) {
                list.addAll(temp);
            }
            if (CollectionUtils.isNotEmpty(list)) {
                BaseTypeDefinitionDO t = null;
                for (BaseTypeDefinitionDO e : list) {
                    template = definitionDao.findResource(e.getKey(), "application/xml");
                    if (StringUtils.isNotBlank(template)) {
                        loadSearchTemplate(template);
                    }

                    // Each property takes the type declared on the type named by the last path
                    // segment of its raw type, if that type has a same-named property with a type.
                    for (PropertyDefinitionDO p : e.getAllProperties()) {
                        t = definitionDao.find(getTypeActualName(p.getRawType()));
                        if ((t != null) && (t.getProperty(p.getName()) != null)
                                && (t.getProperty(p.getName()).getType() != null)) {
                            p.setType(t.getProperty(p.getName()).getType().toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Failed to Dql Query DMLs", e);
            throw new BeanInitializationException("Failed to load Dql Query DMLs", e);
        }
    }

    /**
     * Keys by the trimmed root type attribute rather than the definition key, so a later template
     * with the same type overwrites an earlier one; inputParameters goes to dqlMapper and is then
     * cached as that name's input list.
     */
    private void loadSearchTemplate(String template) throws Exception {
        logger.debug("Loading search DML {}", template);
        Document doc = XCPDocumentHelper.parseText(template);
        String name = StringUtils.trimToEmpty(doc.getRootElement().attributeValue("type"));
        List<SearchField> inputParameters = new LinkedList<SearchField>();
        DqlQuery dqlQuery = dqlMapper.dmlToQuery(template, inputParameters);
        cacheQuery.put(name, dqlQuery);
        cacheUserInputParams.put(name, inputParameters);
    }

    /**
     * Keeps the text after the last slash, so a/b/c gives c; null gives an empty string.
     */
    private String getTypeActualName(String type) {
        String temp = StringUtils.trimToEmpty(type);
        if (StringUtils.isNotBlank(temp) && StringUtils.contains(temp, "/")) {
            temp = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
        }
        return temp;
    }

    /**
     * Returns null for a name not loaded at startup; unlike getResultLimit, the name is not
     * trimmed.
     */
    @Override
    public List<SearchField> getInputParams(String queryName) {
        return this.cacheUserInputParams.get(queryName);
    }

    /**
     * Unknown trimmed names raise DaoException; an absent limit or one below 1 returns -1, so 0
     * gives -1 and 50 gives 50.
     */
    public int getResultLimit(String queryName) {
        if (!cacheQuery.containsKey(StringUtils.trimToEmpty(queryName))) {
            throw new DaoException("E_RESOURCE_NOT_FOUND",
                    messageSource.getMessage("E_RESOURCE_NOT_FOUND"), null);
        } else {
            final Integer limit = ((DqlQuery)this.cacheQuery.get(StringUtils.trimToEmpty(queryName))).getResultLimit();

            return (limit != null && limit >= 1) ? limit : -1;
        }

    }

    /**
     * Copies into base only the attributes named in the view for the current type key, matching
     * names case-insensitively after trimming. Null values are skipped. Repeating values become a
     * list of strings that keeps null items, and single values their toString. The id comes from
     * the object when the view lists the ID field, and again if it is still blank at the end.
     */
    private BaseDO convert(PersistentObject persistentObject, BaseDO base, AttributeView attributeView) {
        if (persistentObject != null) {
            String typeKey = Utils.getTypeKey();
            PropertyDO prop = null;
            List<String> values = null;

            Set<String> view = getView(typeKey, attributeView);

            Iterator<?> itItems;
            Attribute<?> attribute = null;

            if (view.contains(CommonFields.ID.getName())) {
                base.setId(persistentObject.getId());
            }

            for (String viewName : view) {
                if (persistentObject.hasAttribute(StringUtils.trimToEmpty(viewName))) {
                    attribute = null;
                    for (Attribute<?> att : persistentObject.getAttributes()) {
                        if (StringUtils.equalsIgnoreCase(att.getName(), StringUtils.trimToEmpty(viewName))) {
                            attribute = att;
                            break;
                        }
                    }

                    if (attribute.getValue() != null) {
                        prop = base.addProperty(attribute.getName());
                        if (attribute.isRepeating()) {
                            values = new LinkedList<String>();
                            itItems = ((List<?>)attribute.getValue()).iterator();
                            Object item;
                            while (itItems.hasNext()) {
                                item = itItems.next();
                                // TOD0 : handle date type case here
                                values.add((item != null) ? item.toString() : null);
                            }
                            prop.setValues(values);
                        } else {
                            // TODO : handle date type case here
                            prop.setValue(attribute.getValue().toString());
                        }
                    }
                }
            }
            // r_lock_owner is copied whether or not the view lists it, cast directly to String.
            if (persistentObject.hasAttribute("r_lock_owner")) {
                base.setLockOwner((String)persistentObject.getAttributeByName("r_lock_owner"));
            }
            if (StringUtils.isBlank(base.getId())) {
                base.setId(persistentObject.getId());
            }
        }
        return base;
    }

}
