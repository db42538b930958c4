/*
 * Drives each fill of a data list in a fixed order: init on the first fill, then preFillInternal,
 * fillDataList and postFillInternal. The cached collection m_cache is state shared across fills:
 * it receives the query and attribute layout, the pseudo and value-mapping handlers, the page size
 * and the page, and then yields the rows copied into the list. m_fIsCallBack records whether a
 * fill has completed. m_prevDataList holds the list that the next fill compares against to decide
 * whether the query must be rebuilt. reset clears the flag so that the following fill starts over.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IMediator;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPagingSpec;
import com.emc.xcp.datalist.common.ISortAttrInfo;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Mediator that builds and runs the docbase query for a DataList and fills the
 * DataList page by page from a cached collection of the query result.
 * The query is rebuilt only on the first fill or when the sort, filter or view changes.
 */
public class DataListMediator
    implements IMediator
{

    /* Data (protected) */

    protected Locale m_locale = null;
    protected IDfSessionManager m_smgr;
    protected String m_docbase;

    protected IDatalistContext m_context;
    protected IFactory m_factory;
    private AbstractDataList m_prevDataList, m_dataList;

    protected DataListCachedCollection m_cache;
    protected DocbaseQuery m_query;
    protected AttrUtil m_attrUtil = new AttrUtil();
    protected DataListEventLogger m_eventlogger;

    // Data (private)

    private boolean m_fIsCallBack = false;

    /**
     * Creates a new <code>DataListMediator</code> instance.
     *
     * @param  context The docbase context providing the session manager and docbase name.
     * @param  factory The Factory to be used to create objects on demand.
     * @param  logger The event logger.
     */

    public DataListMediator (IDatalistContext context, IFactory factory, DataListEventLogger logger)
    {
        // The context must be a DocbaseContext; any other implementation fails these casts with
        // ClassCastException.
        m_smgr = ((DocbaseContext)context).getSessionManager();
        m_docbase = ((DocbaseContext)context).getDocbase();
        m_context = context;
        m_factory = factory;
        m_prevDataList = null;
        m_dataList = null;
        m_eventlogger = logger;
        // The cache is created once per mediator and reused across fills; reset clears it rather
        // than replacing it.
        m_cache = new DataListCachedCollection(m_factory, logger);
    }

    public void setDataList (final AbstractDataList dataList)
    {
        // The current list becomes the previous one, so preFillDataList compares the new list's
        // specs with those of the list it replaced.
        m_prevDataList = m_dataList;
        m_dataList = dataList;
    }

    public void setAllowPrivilegedException (boolean allow)
    {
        m_cache.setAllowPrivilegedException(allow);
    }

    public void reset ()
    {
        // Clearing the flag makes the next fill run init again and rebuild the query, because
        // preFillDataList treats every fill that is not a callback as new.
        m_fIsCallBack = false;
        m_cache.reset();
    }

    public void setCacheSize (int cacheSize)
    {
        m_cache.setCacheSize(cacheSize);
    }

    public void fill () throws DfException
    {
        // Only the first fill after construction or reset checks the docbase settings and sets the
        // cache's context and locale.
        if (!isCallBack()) {
            init(m_dataList);
        }

        // Order matters: preFillInternal sets up the query and handlers in the cache that
        // fillDataList reads, and postFillInternal then marks the fill as done and records the
        // filled list for the next comparison.
        preFillInternal(m_prevDataList, m_dataList);
        fillDataList(m_prevDataList, m_dataList);
        postFillInternal(m_prevDataList, m_dataList);
    }

    /**
     * Operations that will only perform on intial population of the dataList
     * @return <code>true</code> if initial population of dataList has already occured, else <code>false</code>.
     */
    protected final boolean isCallBack ()
    {
        return m_fIsCallBack;
    }

    protected void init (AbstractDataList dataList)
    {
        if (m_docbase != null && m_smgr != null) {
            m_cache.setContext(m_context);

            // Use the session manager's locale, falling back to the default locale
            String strLanguage = m_smgr.getLocale();
            // A missing language leaves m_locale as an earlier init set it; only when it was never
            // set does it fall back to the JVM default.
            if (strLanguage != null) {
                m_locale = getLocale(strLanguage);
            }
            if (m_locale == null) {
                m_locale = Locale.getDefault();
            }
            m_cache.setLocale(m_locale);
        }
        else {
            throw new RuntimeException(
                                       "DataListMediator::The following Data Services properties must be set; 'String docbaseName' and 'IDfSessionManager sessionManager'");
        }
    }

    /**
     * Takes a two-letter language code from the start and a two-letter country code from positions
     * 3 and 4, skipping the separator; e.g. "en_US" gives language en and country US, and "de"
     * gives language de with no country.
     */
    private Locale getLocale (String localeStr)
    {
        String languageCode = "";
        String countryCode = "";
        int localeLength = localeStr.length();

        if (localeLength >= 2) {
            languageCode = localeStr.substring(0, 2);
        }
        if (localeLength >= 5) {
            countryCode = localeStr.substring(3, 5);
        }
        return new Locale(languageCode, countryCode);
    }

    /**
     * Runs on every fill, after preFillDataList, so the handlers are registered even when the
     * cached query is reused.
     */
    protected void preFillInternal (final AbstractDataList oldDataList,
                                    final AbstractDataList newDataList) throws DfException
    {
        // Perform any set up before filling the DataList
        preFillDataList(oldDataList, newDataList);

        final ViewSpec viewSpec = (ViewSpec)newDataList.getViewSpec();
        Collection<IAttrDescriptor> viewAttrs = viewSpec.getAvailableAttributes();

        // add pseudo attributes
        Set<IAttrDescriptor> pseudoAttrs = viewSpec.getPseudoAttributes();
        // Pseudo attributes that are not among the view's available attributes are skipped, so the
        // cache gets only columns the view shows.
        for (IAttrDescriptor attr : pseudoAttrs) {
            // only add pseudo attributes existing in the view
            if (viewAttrs.contains(attr)) {
                m_cache.addPseudoAttribute((AttrDescriptor)attr, viewSpec.getPseudoAttributeDataType(attr),
                                           viewSpec.getPseudoAttributeHandler(attr));
            }
        }

        // add value mapping attributes and handlers
        Set<IAttrDescriptor> valueMappingAttrs = viewSpec.getValueMappingAttributes();
        for (IAttrDescriptor attr : valueMappingAttrs) {
            // only add value mapping attributes existing in the view
            if (viewAttrs.contains(attr)) {
                m_cache.addValueMappingAttribute((AttrDescriptor)attr,
                                                 viewSpec.getValueMappingAttributeDataType(attr),
                                                 viewSpec.getValueMappingAttributeHandler(attr));
            }
        }
    }

    protected ReadSpecification createReadSpecification (final AbstractDataList dataList)
    {
        // Overridable hook; preFillDataList calls it once each time the query is rebuilt.
        return new ReadSpecification(m_smgr, m_docbase, m_factory, dataList, m_attrUtil, m_eventlogger);
    }

    protected DocbaseQueryMapper createDocbaseQueryMapper (DocbaseQuery query,
                                                           ReadSpecification specDetails,
                                                           final AbstractDataList dataList,
                                                           ObjectTypeAliasMap aliasMap)
    {
        List<ISortAttrInfo> sortAttrInfoList = (dataList.getSortSpec() != null) ? ((SortSpec)dataList.getSortSpec())
            .getSortAttributes() : null;
        // The mapper receives the same query object that preFillDataList later hands to the cache,
        // along with the list's filter spec, the alias map and the cache.
        return new DocbaseQueryMapper(m_smgr, m_docbase, m_factory, query, specDetails, dataList.getFilterSpec(),
                                      aliasMap, m_attrUtil, m_locale, m_cache);
    }

    protected void preFillDataList (final AbstractDataList oldDataList,
                                    final AbstractDataList newDataList) throws DfException
    {
        // Query execution
        // if this is a new query or the sort, view or filter criteria changed, the query is re-executed
        if (!isCallBack() || !newDataList.getSortSpec().equals(oldDataList.getSortSpec())
            || !newDataList.getFilterSpec().equals(oldDataList.getFilterSpec())
            || !newDataList.getViewSpec().getAvailableAttributes()
                .equals(oldDataList.getViewSpec().getAvailableAttributes())) {
            // The query is rebuilt on the first fill, or when the sort spec, filter spec or set of
            // available view attributes differs from the previous list; a change in paging alone
            // reuses the cached query.
            m_query = new DocbaseQuery();
            // Hints come from m_dataList, which fill passes in as newDataList.
            m_query.setDataListHint(m_dataList.getHints());

            ReadSpecification specDetails = createReadSpecification(newDataList);
            // The read specification must be built before the alias map, which is derived from its
            // from and join lists.
            specDetails.build();
            // Inner types and inner left outer joins are merged with DataListUtil.union, which
            // keeps the first list's order and appends only the entries of the second that are not
            // already present; outer left outer joins stay separate.
            ObjectTypeAliasMap aliasMap = new ObjectTypeAliasMap(DataListUtil.union(specDetails.getInnerFromList(),
                                                                                    specDetails.getInnerLOJList()),
                                                                 specDetails.getOuterLOJList());
            // Logs the start of query generation through the event logger, which notifies any
            // listener and writes a debug line.
            m_eventlogger.setEvent(IDataListEvent.Event.START_GENERATION,
                                   this.getClass().getName() + "->preFillDataList(DataList, DataList)",
                                   "Query Strategey=Object Types");

            DocbaseQueryMapper mapper = createDocbaseQueryMapper(m_query, specDetails, newDataList, aliasMap);
            mapper.build();

            // The cache gets the query only after mapper.build has run on it, together with the
            // type, repeating and join attribute lists from the same read specification.
            m_cache.setQuery(m_query);
            m_cache.setAttrInfo(specDetails.getPrimaryType(), specDetails.getRepeatOccurList(), specDetails
                .getInnerAttrList(), specDetails.getOuterAttrList(),
                                specDetails.getRepeatingAttrList(), aliasMap, m_attrUtil);
        }
    }

    protected void fillDataList (final AbstractDataList oldDataList,
                                 final AbstractDataList newDataList) throws DfException
    {
        // Paging
        IPagingSpec pageSpec = newDataList.getPagingSpec();

        m_cache.setPageSize(pageSpec.getPageSize());
        // An unpaged spec always asks for page 1; setPage may return a page other than the one
        // requested.
        int nRequestedPage = pageSpec.isPaged() ? pageSpec.getCurrentPageNumber() : 1;
        int nActualPage = m_cache.setPage(nRequestedPage);
        // The spec is moved to the page the cache actually chose, so it matches the rows copied
        // below.
        pageSpec.gotoPage(nActualPage);

        if (m_cache.isPaged()) {
            newDataList.setPageCount(m_cache.getPageCount());
            newDataList.setRowCount(m_cache.size());
            newDataList.hasPreviousPage(nActualPage > 1);
            // While the cache does not know its final size, a next page is always reported; once
            // the size is final, it follows the page count, e.g. page 3 of 5 has a next page and
            // page 5 of 5 does not.
            newDataList.hasNextPage(m_cache.isFinalSize() ? nActualPage < m_cache.getPageCount() : true);
        }
        else {
            // Without paging, the whole result counts as a single page with no neighbouring pages.
            newDataList.setPageCount(1);
            newDataList.setRowCount(m_cache.size());
            newDataList.hasPreviousPage(false);
            newDataList.hasNextPage(false);
        }
        newDataList.setIsFinalTotal(m_cache.isFinalSize());

        // Copy each cached row of the current page into the DataList
        while (m_cache.nextRow()) {
            MetaData meta = m_cache.getMetaData();
            // Values in rawRow are indexed like the metadata columns, so metadata column i
            // describes rawRow[i].
            Object rawRow[] = m_cache.row();

            newDataList.newRow();

            int nColumnCount = meta.getColumnCount();

            for (int i = 0; i < nColumnCount; ++i) {

                IAttrDescriptor attr = meta.getColumnAttr(i);
                // The ROW_NUM column is never copied into a row, and it is also left out of the
                // column descriptors below.
                if (!attr.equals(AttrDescriptor.ROW_NUM)) {
                    IObjectType type = attr.getType();
                    String attrName = attr.getAttr();
                    newDataList.setRowObject(type, attrName, rawRow[i]);
                }

            }

            // Append the row in the underlying data source
            newDataList.commitRow();
        }

        // Add column descriptors
        MetaData meta = m_cache.getMetaData();
        // Column descriptors are added after the rows, built from the same cache metadata.
        int nColumnCount = meta.getColumnCount();

        for (int i = 0; i < nColumnCount; ++i) {
            IAttrDescriptor attr = meta.getColumnAttr(i);
            if (!attr.equals(AttrDescriptor.ROW_NUM)) {
                ColumnDescriptor cd = new ColumnDescriptor(attr, meta.getColumnName(i),
                                                           meta.getColumnDataType(i), meta.isColumnRepeating(i));
                newDataList.addColumnDescriptor(cd);
            }
        }
    }

    protected void postFillInternal (final AbstractDataList oldDataList,
                                     final AbstractDataList newDataList)
    {
        // The flag is set before postFillDataList runs, so an override already sees the fill as
        // completed.
        m_fIsCallBack = true;

        // Perform any clean up after filling the DataList
        postFillDataList(oldDataList, newDataList);

        try {
            // The clone becomes the previous list for the next fill's spec comparison, unless
            // setDataList replaces it first.
            m_prevDataList = (AbstractDataList)newDataList.clone();
        }
        catch (CloneNotSupportedException e) {
            // A failed clone is rethrown as the unchecked InternalError, so postFillInternal needs
            // no throws clause.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Empty hook for subclasses, called from postFillInternal after the callback flag is set.
     */
    protected void postFillDataList (final AbstractDataList oldDataList,
                                     final AbstractDataList newDataList)
    {
    }

    public void setRowCompressionOnPrimaryObjectId (boolean flage)
    {
        m_cache.setRequireRowCompressionOnPrimaryObjectId(flage);
    }

    public int getTotalCount () throws DfException
    {
        // The total comes from the cache and may fail with DfException.
        return m_cache.getTotalCount();
    }
}
