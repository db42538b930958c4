/*
 * Builds a JDBC RowSet for a report data source by running a saved realtime or alert query through
 * the search controller. getRowSet first stores the query name as <appNamespace>_<dsName>. It then
 * looks up that query's type definition to build column metadata, and finally runs the search and
 * copies each result row into an in-memory cached row set. The realtimeQueryName field carries the
 * name between these steps, so the lookup and the search refer to the same query only when
 * initializeRestConfig runs first, as getRowSet ensures. Columns and search fields are joined by
 * output name, falling back to the plain name on both sides.
 */
package com.emc.xcp.rest.crystalreport.dsproviders;

import com.emc.documentum.rest.config.AppEnvironment;
import com.emc.documentum.rest.http.parameter.PagingParam;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.search.controller.SearchController;
import com.emc.xcp.rest.core.search.historical.util.ApplicationContextProvider;
import com.emc.xcp.rest.crystalreport.IDataSourceProvider;
import com.emc.xcp.rest.crystalreport.util.RestCrystalReportServiceUtil;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.sql.RowSet;
import javax.sql.RowSetMetaData;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.springframework.context.ApplicationContext;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.xml.sax.SAXException;

public class RestRealtimeDataSourceProvider implements IDataSourceProvider {
    /**
     * Set by initializeRestConfig on each getRowSet call and read by createRowSetMetaData and
     * populateRowset; for appNamespace "hr" and dsName "cases" it holds "hr_cases".
     */
    private String realtimeQueryName;

    /**
     * Artifact type id; only a case-insensitive match of the alert query id changes behaviour,
     * selecting the alert-queries definition category instead of realtime-queries.
     */
    private String dstype;

    public RestRealtimeDataSourceProvider(String dstype) {
        super();
        this.dstype = dstype;
    }

    /**
     * Defaults to the realtime search artifact type, so definitions are looked up under
     * realtime-queries.
     */
    public RestRealtimeDataSourceProvider() {
        this("com.emc.xcp.artifact.search.realtime");
    }

    /**
     * @param dsName
     * @param appNamespace
     * @param tg
     * @param userInputs
     * @param request
     * @return an {@link RowSet} instance
     * @throws Exception
     */
    public RowSet getRowSet(String dsName, String appNamespace, String tg, Map userInputs,
            HttpServletRequest request) throws Exception {
        // Initialize REST configuration
        initializeRestConfig(dsName, appNamespace, request);
        // Metadata must be built before the rows, because populateRowset takes its column count
        // and column names from it.
        RowSetMetaData rowSetMetaData = createRowSetMetaData();
        RowSet rowSet = populateRowset(rowSetMetaData, request);

        return rowSet;
    }

    private void initializeRestConfig(String dsName, String appNamespace, HttpServletRequest request)
            throws MalformedURLException {
        request.getParameter("restContextPath");

        // Build realtime query name as <appNamespace>_<dsName>
        realtimeQueryName = appNamespace + "_" + dsName;
    }

    /**
     * @param dsName
     * @return always null
     * @throws Exception
     */
    public Object getDataSource(String dsName) throws Exception {
        return null;
    }

    /**
     * Build the RowSetMetaData for the realtime query requested
     *
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     * @throws SQLException
     */
    private RowSetMetaData createRowSetMetaData() throws ParserConfigurationException, SAXException, IOException,
            XPathExpressionException, SQLException {

        String typeCategory;
        // For dstype "COM.EMC.XCP.ARTIFACT.ALERTQUERY" the comparison ignores case and picks
        // "alert-queries"; any other value, including the default, picks "realtime-queries".
        typeCategory = dstype.equalsIgnoreCase("com.emc.xcp.artifact.alertquery") ? "alert-queries" : "realtime-queries";

        // fetch the base type definition of the requested query
        ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
        DefinitionDao definitionDao = applicationContext.getBean(DefinitionDao.class);
        // The key combines the category with the query name stored by initializeRestConfig, so
        // that field must already be set.
        String key = Utils.getTypeKey(typeCategory, realtimeQueryName);
        BaseTypeDefinitionDO typeDefDO = definitionDao.find(key);

        // build the RowSetMetaData
        RowSetMetaData rowSetMetaData = getRowSetMetaData(typeDefDO);

        return rowSetMetaData;
    }

    /* Create the Rowsetmetadata with the property definitions.*/
    private RowSetMetaData getRowSetMetaData(BaseTypeDefinitionDO typeDefDO)
            throws SQLException, IOException, ParserConfigurationException {

        // Columns follow the iteration order of this set and are numbered from 1; an empty set
        // yields metadata with zero columns.
        Set<PropertyDefinitionDO> propDefDOs = typeDefDO.getProperties();
        RowSetMetaData metaData = new RowSetMetaDataImpl();
        metaData.setColumnCount(propDefDOs.size());
        int columnIndex = 1;
        for (PropertyDefinitionDO propertyDefDO : propDefDOs) {

            String outputName = propertyDefDO.getOutputName();
            // An empty or missing output name falls back to the property name; getField applies
            // the same rule to search fields, so both sides match on the same name.
            if (outputName == null || outputName.equals("")) {
                outputName = propertyDefDO.getName();
            }

            String label = propertyDefDO.getLabel();
            String type = propertyDefDO.getRawType();
            metaData.setColumnName(columnIndex, outputName);
            metaData.setColumnLabel(columnIndex, label);
            // The declared column type comes from the definition's raw type, while populateRowset
            // chooses the update method from each result field's own type.
            metaData.setColumnType(columnIndex, RestCrystalReportServiceUtil.getJavaSqlType(type));
            columnIndex++;
        }

        return metaData;
    }

    /**
     * @param rowSetMetaData
     * @param request
     * @return
     * @throws SQLException
     */
    private RowSet populateRowset(RowSetMetaData rowSetMetaData, HttpServletRequest request)
            throws SQLException, HttpMessageNotWritableException, IOException, ParseException {
        // Read-only must be off, otherwise the moveToInsertRow and insertRow sequence below cannot
        // add rows.
        CachedRowSet cachedRowSet = new OracleCachedRowSet();
        cachedRowSet.setReadOnly(false);
        cachedRowSet.setMetaData(rowSetMetaData);
        // handles reports with larger record sets
        ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
        CommonParams commonParams = applicationContext.getBean(CommonParams.class);
        // Requests page 1 with the configured maximum page size, which is 1000 when
        // rest.paging.max.size is unset, so only the first page of results is requested.
        commonParams.setPagingParam(new PagingParam(
                1,
                (Integer) AppEnvironment.INSTANCE.get("rest.paging.max.size", Integer.class, 1000),
                false));
        commonParams.setInline(true);
        // The adjusted parameters are stored in the current request's attributes under the class
        // name before executeSearch runs; on a thread with no bound request,
        // currentRequestAttributes throws IllegalStateException.
        RequestContextHolder.currentRequestAttributes().setAttribute(CommonParams.class.getName(), commonParams,
                RequestAttributes.SCOPE_REQUEST);

        SearchController searchControllerBean = applicationContext.getBean(SearchController.class);

        InstanceCollection instanceCollection = searchControllerBean.executeSearch(realtimeQueryName, request);

        List<SearchResultRow> searchResultRows = (List<SearchResultRow>) instanceCollection.getSearchResult().getSearchResultRows();
        int totalRow = searchResultRows.size();

        // iterate through the result row
        for (int rowIndex = 0; rowIndex < totalRow; rowIndex++) {
            // Each result becomes one row: move to the insert row, set every column, call
            // insertRow, then call afterLast so the next insert is appended after it.
            cachedRowSet.moveToInsertRow();
            // Get current row
            SearchResultRow row = searchResultRows.get(rowIndex);

            for (int columnIndex = 1; columnIndex <= rowSetMetaData.getColumnCount(); columnIndex++) {
                // A column with no matching field in the row is written as a null string.
                SearchField field = getField(rowSetMetaData.getColumnName(columnIndex), row);
                if (field != null) {
                    Object value = null;
                    List<Object> values = field.getValues();
                    if (values != null && values.size() > 0) {
                        // Only the first value of a multi-valued field is used; an empty or null
                        // value list leaves value null.
                        value = values.get(0);
                    }
                    int sqlType = RestCrystalReportServiceUtil.getJavaSqlType(field.getType().getValue());
                    if (sqlType == Types.VARCHAR) {
                        cachedRowSet.updateString(columnIndex, (String) value);
                    } else if (sqlType == Types.INTEGER) {
                        // A null value leaves the cell null here, as it does for FLOAT and DOUBLE;
                        // BOOLEAN takes false instead.
                        if (value != null) {
                            cachedRowSet.updateInt(columnIndex, ((Integer) value).intValue());
                        } else {
                            cachedRowSet.updateNull(columnIndex);
                        }
                    } else if (sqlType == Types.FLOAT) {
                        if (value != null) {
                            // The value is expected as a Double and is narrowed to float, so 2.5
                            // becomes 2.5f; any other boxed type throws ClassCastException.
                            cachedRowSet.updateFloat(columnIndex, Float.valueOf(((Double) value).floatValue()).floatValue());
                        } else {
                            cachedRowSet.updateNull(columnIndex);
                        }
                    } else if (sqlType == Types.DOUBLE) {
                        if (value != null) {
                            cachedRowSet.updateDouble(columnIndex, ((Double) value).doubleValue());
                        } else {
                            cachedRowSet.updateNull(columnIndex);
                        }
                    } else if (sqlType == Types.BOOLEAN) {
                        if (value == null)
                            value = new Boolean(false);
                        cachedRowSet.updateBoolean(columnIndex, ((Boolean) value).booleanValue());
                    } else if (sqlType == Types.TIMESTAMP) {
                        // Timestamp fields are written through updateDate with a java.sql.Date
                        // built from the epoch milliseconds; a null value is passed as a null
                        // date.
                        java.util.Date utildate = (java.util.Date) value;
                        if (utildate != null) {
                            java.sql.Date date = new java.sql.Date(utildate.getTime());
                            cachedRowSet.updateDate(columnIndex, date);
                        } else {
                            cachedRowSet.updateDate(columnIndex, null);
                        }
                    } else {
                        // Types this chain does not handle are written as null strings, so their
                        // values are dropped.
                        cachedRowSet.updateString(columnIndex, null);
                    }
                } else {
                    cachedRowSet.updateString(columnIndex, null);
                }
            }
            cachedRowSet.insertRow();
            cachedRowSet.afterLast();
        }
        // Leaving the insert row and rewinding to before the first row lets the caller start
        // reading with next().
        cachedRowSet.moveToCurrentRow();
        cachedRowSet.beforeFirst();

        return cachedRowSet;
    }

    /**
     * @param colOutputName
     * @param row
     * @return the field whose output name (or name) matches, or null
     */
    private SearchField getField(String colOutputName, SearchResultRow row) {
        // Returns the first field whose output name, or plain name when the output name is empty,
        // equals the column name exactly and case-sensitively; returns null when none matches.
        SearchField searchField = null;
        for (SearchField field : row.getSearchFields()) {
            String name = field.getOutputName();
            if (name == null || name.equals("")) {
                name = field.getName();
            }
            if (name.equals(colOutputName)) {
                searchField = field;
                break;
            }
        }
        return searchField;
    }
}
