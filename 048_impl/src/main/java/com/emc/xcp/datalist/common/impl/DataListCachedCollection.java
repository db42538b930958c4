/*
 * Loads the rows of a docbase query into an in-memory cache of Object[] rows, one block of rows at
 * a time, and pages a cursor through them. setQuery, setContext and setAttrInfo (plus any pseudo,
 * value-mapping and sort registrations) must come before the first setPage, because cacheNextBlock
 * reads the alias map, the attribute lists and those registrations while it builds rows. setPage
 * turns a page number into a block, and cacheNextBlock runs the paginated or whole query, builds
 * MetaData from the first collection, and fills each row in turn. Each row then gets its pseudo
 * and value-mapping columns, the block gets its repeating attributes, and the first sort is
 * applied if there is one. nextRow and row then walk the current page. Every query stores its
 * collection and session in m_coll and m_idfSession, and closeCollection releases them, so each
 * query must be closed before the next one runs.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.security.DfPrivilegedExceptionActionInRole;
import com.seldevia.fc.client.security.DfRoleSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.ICachedCollection;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPseudoAttributeHandler;
import com.emc.xcp.datalist.common.IValueMappingHandler;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds one block of query results plus the page window it covers; the cache, cursor and page
 * fields below only make sense together and are rewritten by setPage and cacheNextBlock.
 */
public class DataListCachedCollection implements ICachedCollection {
    protected IDfSessionManager m_idfSessionMgr = null;
    protected String m_strDocbaseName = null;
    private IDfSession m_idfSession = null;
    private Locale m_locale = null;
    private boolean m_runPrivileged = false;
    protected boolean m_requireRowCompression = true;

    private IDfCollection m_coll = null;
    private IDatalistContext m_context = null;

    /**
     * Number of result rows kept per block; CACHE_ALL (0) means the whole result is loaded at
     * once.
     */
    protected int m_nCacheSize = 50;
    private int m_nPageSize = 10;
    /**
     * Zero-based page currently shown; -1 until setPage runs, so getPage returns 0 before that.
     */
    private int m_nPage = -1;
    /**
     * Index into m_results, not an absolute row number; setPage leaves it one before the first row
     * of the page because nextRow increments before testing.
     */
    private int m_nCursor = 0;
    /**
     * Becomes false once a block load reads the collection to its end, which stops setPage from
     * asking for later blocks.
     */
    protected boolean m_fNextBlockAvail = true;

    /**
     * Block number 0 passed to cacheNextBlock means load every row in a single block.
     */
    protected final int CACHE_ALL = 0;

    protected DocbaseQuery m_query = null;

    /**
     * Cached rows of the current block, each laid out by the column indexes of m_meta.
     */
    protected List<Object[]> m_results = new ArrayList<Object[]>(m_nCacheSize);
    /**
     * Zero-based page number of the first cached row. It starts above any page setPage can
     * request, so the first setPage falls below it and loads a block.
     */
    protected int m_resultsInitialPage = 999999;
    /**
     * Page number that setPage treats as a request for the last page.
     */
    protected static final int LAST_PAGE_NUMBER = 99999;

    protected MetaData m_meta = null;

    private IObjectType m_primaryType = null;
    private List<IObjectType> m_repeatingOccurTypeList = null;
    protected List<IAttrDescriptor> m_innerAttrList = null;
    protected List<IAttrDescriptor> m_outerAttrList = null;
    protected List<IAttrDescriptor> m_repeatingAttrList = null;

    protected ObjectTypeAliasMap m_aliasMap = null;
    protected AttrUtil m_attrUtil = null;

    /**
     * Pseudo columns are computed per row by their handler; the paired map keeps the data type
     * used for the column and for the default value when the handler cannot run.
     */
    private Map<IAttrDescriptor, IPseudoAttributeHandler> m_pseudoAttrHandlersByAttr = new HashMap<IAttrDescriptor, IPseudoAttributeHandler>(
    5);
    private Map<IAttrDescriptor, Integer> m_pseudoAttrDataTypeByAttr = new HashMap<IAttrDescriptor, Integer>(
    5);
    private Map<IAttrDescriptor, IValueMappingHandler> m_valueMappingAttrHandlersByAttr = new HashMap<IAttrDescriptor, IValueMappingHandler>(
    5);
    private Map<IAttrDescriptor, Integer> m_valueMappingAttrDataTypeByAttr = new HashMap<IAttrDescriptor, Integer>(
    5);

    /**
     * Each entry is {column name, ascending Boolean, case-sensitive Boolean, attribute type
     * Integer}. Only the first entry is applied, and any entry forces the whole result to load.
     */
    protected List<Object[]> m_sorts = new ArrayList<Object[]>(2);
    private IFactory m_factory;
    protected DataListEventLogger m_eventlogger;

    public DataListCachedCollection(IFactory factory, 
            DataListEventLogger logger) {
        this.m_factory = factory;
        this.m_eventlogger = logger;
    }

    /**
     * Marks more data as available and moves the initial page out of reach, so the next setPage
     * below page 99999 reloads a block; the cached rows themselves stay until that load.
     */
    public void reset() {
        m_fNextBlockAvail = true;
        m_resultsInitialPage = 99999;
    }

    @Override
    public IDatalistContext getContext() {
        return m_context;
    }

    /**
     * The context must be a DocbaseContext; any other implementation fails the casts with a
     * ClassCastException.
     */
    public void setContext(IDatalistContext context) {
        this.m_context = context;
        this.m_idfSessionMgr = ((DocbaseContext) context).getSessionManager();
        this.m_strDocbaseName = ((DocbaseContext) context).getDocbase();
    }

    public void setSessionManager(IDfSessionManager mgr) {
        m_idfSessionMgr = mgr;
    }

    public IDfSessionManager getSessionManager() {
        return m_idfSessionMgr;
    }

    public void setDocbaseName(String strDocbaseName) {
        m_strDocbaseName = strDocbaseName;
    }

    public String getDocbaseName() {
        return m_strDocbaseName;
    }

    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    @Override
    public Locale getLocale() {
        return m_locale;
    }

    public void setAllowPrivilegedException(boolean allow) {
        m_runPrivileged = allow;

    }

    public void setRequireRowCompressionOnPrimaryObjectId(boolean require) {
        this.m_requireRowCompression = require;
    }

    /**
     * A new query drops the cached rows and the metadata, so the next load rebuilds the columns
     * from the new query's collection.
     */
    public void setQuery(DocbaseQuery query) {
        m_query = query;
        initCachedCollection();
    }

    public void setAttrInfo(IObjectType primaryType,
            List<IObjectType> repeatingOccurTypeList,
            List<IAttrDescriptor> innerAttrList,
            List<IAttrDescriptor> outerAttrList,
            List<IAttrDescriptor> repeatingAttrList,
            ObjectTypeAliasMap aliasMap,
            AttrUtil attrUtil) {
        m_primaryType = primaryType;
        m_repeatingOccurTypeList = repeatingOccurTypeList;
        m_innerAttrList = innerAttrList;
        m_outerAttrList = outerAttrList;
        m_repeatingAttrList = repeatingAttrList;
        m_aliasMap = aliasMap;
        m_attrUtil = attrUtil;
    }

    /**
     * The first registration for a descriptor wins; a later call with the same descriptor leaves
     * the handler and the data type unchanged.
     */
    public void addPseudoAttribute(IAttrDescriptor attr, int iDfType,
            IPseudoAttributeHandler handler) {
        if (!m_pseudoAttrHandlersByAttr.containsKey(attr)) {
            m_pseudoAttrHandlersByAttr.put(attr, handler);
            m_pseudoAttrDataTypeByAttr.put(attr, iDfType);
        }
    }

    public void addValueMappingAttribute(IAttrDescriptor attr, int iDfType,
            IValueMappingHandler handler) {
        if (!m_valueMappingAttrHandlersByAttr.containsKey(attr)) {
            m_valueMappingAttrHandlersByAttr.put(attr, handler);
            m_valueMappingAttrDataTypeByAttr.put(attr, iDfType);
        }
    }

    public int getPseudoAttributeCount() {
        return m_pseudoAttrHandlersByAttr.size();
    }

    /**
     * Integer, double and time columns are never case-sensitive, so when cacheNextBlock applies
     * the sort their attribute type is passed as the sort mode instead of 0.
     */
    public void addSort(String strAttr, boolean fAsc, boolean fCase,
            int attrtype) {

        if (attrtype == IDfAttr.DM_INTEGER
                || attrtype == IDfAttr.DM_DOUBLE
                || attrtype == IDfAttr.DM_TIME) {
            fCase = false;
        }

        Object[] sort = new Object[4];
        sort[0] = strAttr;
        sort[1] = fAsc;
        sort[2] = fCase;
        sort[3] = attrtype;
        m_sorts.add(sort);
    }

    public void clearSorts() {
        m_sorts.clear();
    }

    public MetaData getMetaData() {
        return m_meta;
    }

    public void setCacheSize(int nNewSize) {
        if (m_nCacheSize != nNewSize) {
            m_nCacheSize = nNewSize;
        }
    }

    public int getCacheSize() {
        return m_nCacheSize;
    }

    /**
     * The cache grows to at least one page so a block always holds a full page; for example a page
     * size of 100 with a cache of 50 raises the cache to 100. A CACHE_ALL cache is left alone.
     */
    public void setPageSize(int nPageSize) {
        assert (nPageSize <= 1000);

        m_nPageSize = nPageSize;

        if (m_nPageSize > m_nCacheSize && m_nCacheSize != CACHE_ALL) {
            m_nCacheSize = m_nPageSize;
        }
    }

    public int getPageSize() {
        return m_nPageSize;
    }

    /**
     * Counts whole pages in one block by integer division; for example a cache of 50 with pages of
     * 20 gives 2. Unpaged or cache-all collections count as one page.
     */
    protected int getPossiblePagesInCache() {
        if (!isPaged()) {
            return 1;
        }

        if (m_nCacheSize == CACHE_ALL) {
            return 1;
        } else {
            return (m_nCacheSize / m_nPageSize);
        }
    }

    public boolean isPaged() {
        return (m_nPageSize > 0);
    }

    /**
     * Counts the cached pages, rounding up, and adds the first cached page number; for example 37
     * cached rows, pages of 10 and a first page of 5 give 4 + 5 = 9.
     */
    public int getPageCount() {
        return (int) Math.ceil(size() / new Float(getPageSize()))
                + m_resultsInitialPage;
    }

    public int size() {
        return m_results.size();
    }

    public boolean isFinalSize() {
        return !m_fNextBlockAvail;
    }

    /**
     * Takes a 1-based page, loads the block that holds it when it is outside the cache, sets the
     * cursor and m_nPage, and returns the 1-based page actually shown, which can be lower than the
     * one asked for.
     */
    public int setPage(int iPage) throws DfException {
        assert (iPage <= LAST_PAGE_NUMBER);

        // The decrement makes the page 0-based, and 1 or lower maps to page 0. Inputs of 100000
        // and above end at LAST_PAGE_NUMBER and take the row-count branch; an input of 99999
        // becomes 99998 and goes through the block branch and the cursor rule below.
        if (--iPage < 1) {
            iPage = 0;
        } else if (iPage > LAST_PAGE_NUMBER) {
            iPage = LAST_PAGE_NUMBER;
        }

        // Unpaged collections always reload the whole result.
        if (!isPaged()) {
            cacheNextBlock(CACHE_ALL);
        } else if (iPage == LAST_PAGE_NUMBER) {
            // The last page is located by counting rows with a separate count query before the
            // block is loaded.
            int rowCount = getCollectionRowCount();

            m_eventlogger
                    .setEvent(
                    IDataListEvent.Event.INTERNAL,
                    this.getClass().getName()
                    + "->setPage(int)",
                    "RowCount Result = "
                    + rowCount);

            // Block numbers are 1-based and follow cache size, not page size. For example, 237
            // rows with a cache of 50 give block (237-1)/50+1 = 5, the block that holds rows 201
            // to 237.
            int lastBlock = ((rowCount - 1) / getCacheSize()) + 1;

            cacheNextBlock(lastBlock);

        } else if (iPage < m_resultsInitialPage
                || (((m_resultsInitialPage + getPossiblePagesInCache()) <= iPage)
                && m_fNextBlockAvail)) {
            // Reached when the page lies before the cached window, or at or past its end while
            // more data exists. For example, pages of 10 and a cache of 50 give 5 pages per block;
            // page 7 with pages 0 to 4 cached loads block 7/5+1 = 2.
            int cacheBlock = (iPage / getPossiblePagesInCache()) + 1;
            cacheNextBlock(cacheBlock);
        }

        // An empty cache gives a cursor of -1, because (0-1)/10 truncates to 0 in Java.
        if (isPaged()) {
            // One more than the number of full cached pages, so a partly filled last page is
            // counted; for example 37 rows with pages of 10 give 4.
            int actualPagesInResult = (m_results.size() / getPageSize()) + 1;

            // The last-page request and any page beyond the loaded rows both put the cursor just
            // before the last page in the cache. For example, 37 cached rows with pages of
            // 10 give a cursor of 29, so rows 30 to 36 are the page shown.
            if (iPage >= LAST_PAGE_NUMBER - 1
                    || iPage > m_resultsInitialPage + actualPagesInResult - 1) {
                m_nCursor =
                        (((m_results.size() - 1) / getPageSize()) * m_nPageSize) - 1;
            } else {
                // Places the cursor one before the page's first cached row; for example page 7
                // with a first cached page of 5 and pages of 10 gives 19, so the page starts at
                // index 20.
                m_nCursor =
                        ((iPage - m_resultsInitialPage) * m_nPageSize) - 1;
            }
        } else {
            m_nCursor = -1;
        }

        // Recomputes the page from the cursor so that a clamped cursor also clamps the page; a
        // cursor of 19 with pages of 10 and a first page of 5 gives page 7, returned as 8.
        m_nPage =
                isPaged() ? (((m_nCursor + 1) / m_nPageSize) + m_resultsInitialPage) : 0;
        return m_nPage + 1;
    }

    public int getPage() {
        return m_nPage + 1;
    }

    /**
     * Advances the cursor and reports whether it still points at a cached row of the current page;
     * row() may only be called after this returns true.
     */
    public boolean nextRow() {
        boolean fHasNextRow = false;

        m_nCursor++;
        if (isPaged()) {
            // Converts the cursor to an absolute row index and checks that its page is m_nPage.
            // For example, with pages of 10, a first cached page of 5 and page 7, cursors 20 to 29
            // pass, and cursor 30 gives page 8 and stops.
            fHasNextRow =
                    (((m_nCursor + (m_resultsInitialPage * m_nPageSize)) / m_nPageSize) == m_nPage && m_nCursor < m_results.size());
        } else {
            fHasNextRow = (m_nCursor < m_results.size());
        }

        return fHasNextRow;
    }

    /**
     * Reads the cached row under the cursor with no bounds check, so a cursor left at -1 or past
     * the end throws.
     */
    public Object[] row() {
        return m_results.get(m_nCursor);
    }

    /**
     * Takes an index into the cached block; the next nextRow moves past it, so absolute(n)
     * followed by nextRow reads row n+1.
     */
    public void absolute(int row) {
        m_nCursor = row;
    }

    /**
     * Returns null for an index past the end of the cached block instead of throwing.
     */
    Object[] peek(int index) {
        if (index < m_results.size()) {
            return m_results.get(index);
        } else {
            return null;
        }
    }

    /**
     * Sorts only the cached rows, in place, so in a paged, block-loaded collection the order holds
     * within one block only. Direction 0 sorts forward and any other value reverses.
     */
    public void sort(int iColumn, int iSortDir, int iSortMode) {
        assert (iColumn >= 0);

        long startTime = m_eventlogger.getEventStartTime();
        boolean bForwardSort = (iSortDir == 0);
        QuickSort sort = new QuickSort(
                m_results,
                iColumn,
                bForwardSort,
                iSortMode,
                m_locale);
        sort.sort();

        m_eventlogger
                .setEvent(
                IDataListEvent.Event.INTERNAL,
                this.getClass().getName()
                + "->sort(int,int,int)",
                "IN_MEMORY_SORTING "
                + "Sort Column name="
                + m_meta.getColumnName(iColumn)
                + ", "
                + "Sort Direction="
                + ((bForwardSort) ? "Forward Sort"
                : "Reverse Sort")
                + ", "
                + "Sort Mode="
                + iSortMode
                + ", "
                + "Elapsed Time="
                + m_eventlogger.getElapsedTime(startTime));

        m_eventlogger.setEvent(
                IDataListEvent.Event.PROCESSING_ELAPSE_TIME,
                this.getClass().getName() + "->sort(int,int,int)",
                "IN_MEMORY_SORTING "
                + "Sort Column name="
                + m_meta.getColumnName(iColumn)
                + ", "
                + "Elapsed Time="
                + m_eventlogger.getElapsedTime(startTime));
    }

    /**
     * Runs the count query built by DocbaseQuery and reads the count from its first row, returning
     * 0 when that query returns no row; the finally block closes the collection and releases the
     * session.
     */
    private int getCollectionRowCount() throws DfException {
        String queryStr = m_query.prepareInlineViewQueryForRowCount();

        IDfCollection coll = null;

        try {
            long time = m_eventlogger.getEventStartTime();

            m_eventlogger
                    .setEvent(
                    IDataListEvent.Event.INTERNAL,
                    this.getClass().getName()
                    + "->getCollectionRowCount()",
                    "");
            coll = executeQuery(queryStr);

            m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass()
                    .getName()
                    + "->getCollectionRowCount()", "Count DQL="
                    + queryStr
                    + "\n"
                    + " Elapsed Time="
                    + m_eventlogger.getElapsedTime(time));

            if (coll.next()) {
                return coll.getInt(m_query.getRowCountAlias());
            } else {
                return 0;
            }
        } finally {
            closeCollection(coll);
        }
    }

    /**
     *
     * @param iCacheBlock not zero based! Set to zero to cache all.
     * @throws DfException
     */
    protected void cacheNextBlock(int iCacheBlock) throws DfException {
        // Skips the load when the requested block is the one already cached; for example a first
        // cached page of 5 with 5 pages per block is block 2. CACHE_ALL is never skipped, so it
        // always reloads.
        if ((iCacheBlock > CACHE_ALL)
                && ((m_resultsInitialPage / getPossiblePagesInCache()) + 1 == iCacheBlock)) {
            return;
        }

        if (m_query == null) {
            return;
        }

        boolean bDataAvail = true;

        // Any sort, or a block number that reaches the last-page range (for example 9999 with
        // pages of 10), switches to loading the whole result, because sorting is done in memory
        // and the last page needs every row.
        if (isPaged()
                && (m_sorts.size() > 0 || iCacheBlock >= LAST_PAGE_NUMBER
                / getPageSize())) {
            iCacheBlock = CACHE_ALL;
        }

        IDfCollection col = null;

        try {

            if (iCacheBlock == CACHE_ALL || m_sorts.size() > 0) {
                m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass()
                        .getName()
                        + "->cacheNextBlock(int)", "if block" + " iCacheBlock->"
                        + iCacheBlock);

                col = executeQuery();
            } else {
                // Block 2 with a cache of 50 asks for rows 51 to 101. The loop below stops after
                // m_nCacheSize cached rows whatever the collection returns.
                int startRow = ((iCacheBlock - 1) * m_nCacheSize) + 1;
                int endRow = (iCacheBlock * m_nCacheSize) + 1;

                m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass()
                        .getName()
                        + "->cacheNextBlock(int)", "else block" + " iCacheBlock->"
                        + iCacheBlock + ", startRow->" + startRow + ", endRow->"
                        + endRow + ", m_nCacheSize->" + m_nCacheSize);

                col = executeQuery(startRow, endRow);
            }

            // Metadata is built once per query from the first collection's columns and reused for
            // every later block until setQuery clears it.
            if (m_meta == null) {
                m_meta = new MetaData();
                initMetaData(m_meta,
                        col,
                        m_innerAttrList,
                        m_outerAttrList);
            }

            // The window is reset before reading, so a load that returns no rows leaves an empty
            // cache starting at page 0.
            m_resultsInitialPage = 0;
            m_results.clear();

            bDataAvail = col.next();

            // The cap counts cached rows, not collection rows, so with row compression one block
            // can consume more collection rows than the cache size.
            int cacheRowCount = m_nCacheSize;

            if (bDataAvail) {
                Object[] row = null;
                int iRowCount = 0;

                long time = m_eventlogger.getEventStartTime();

                while (bDataAvail
                        && (iCacheBlock == CACHE_ALL || iRowCount < cacheRowCount)) {
                    // Each cached row has a slot for every metadata column, including the
                    // repeating and pseudo columns added after the collection's own columns.
                    row = new Object[m_meta.getColumnCount()];

                    prepareOneRow(col, row);

                    if (m_requireRowCompression) {
                        String objId = getColRowObjId(col);

                        // Consecutive collection rows with the same primary object id are merged
                        // into this row, so results must arrive grouped by that id for the merge
                        // to catch them. The loop also leaves bDataAvail telling whether a
                        // further, unconsumed row exists.
                        while ((bDataAvail = col.next())
                                && objId.equals(getColRowObjId(col))) {
                            combineRow(row, col);
                        }
                    } else {
                        bDataAvail = col.next();
                    }

                    // The row is added before postPrepareOneRow fills its pseudo and value-mapping
                    // columns; those are written into the same array, so the cached entry sees
                    // them.
                    m_results.add(row);
                    iRowCount++;

                    postPrepareOneRow(row);
                }

                m_eventlogger.setEvent(IDataListEvent.Event.IN_MEMORY_RESULT_PROCESSING,
                        this.getClass().getName()
                        + "->cacheNextBlock(int)", "Elapsed Time="
                        + m_eventlogger.getElapsedTime(time));

                m_eventlogger
                        .setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME,
                        this.getClass().getName()
                        + "->cacheNextBlock(int)",
                        "IN_MEMORY_RESULT_PROCESSING, "
                        + "Elapsed Time="
                        + m_eventlogger.getElapsedTime(time));

                // The first cached page follows from the block number; block 2 with 5 pages per
                // block starts at page 5.
                if (m_results.size() > 0) {
                    if (iCacheBlock > 0) {
                        m_resultsInitialPage =
                                ((iCacheBlock - 1) * getPossiblePagesInCache());
                    } else {
                        m_resultsInitialPage = 0;
                    }
                }
            }

            long time = m_eventlogger.getEventStartTime();

            // Repeating attributes are resolved for the whole block at once after every row is
            // built, which overwrites those columns with lists.
            resolveRepeatingAttributes(m_repeatingAttrList, m_results);

            m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass()
                    .getName()
                    + "->cacheNextBlock(int)", "Resolving repeating attributes, "
                    + "Elapsed Time="
                    + m_eventlogger.getElapsedTime(time));

            m_eventlogger.setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME,
                    this.getClass().getName()
                    + "->cacheNextBlock(int)", "Resolving repeating attributes, "
                    + "Elapsed Time="
                    + m_eventlogger.getElapsedTime(time));

            if (m_sorts.size() > 0) {
                Object[] sort = m_sorts.get(0);
                int n =
                        m_meta.findColumn((String) sort[0]);

                // Ascending becomes direction 0; a case-sensitive sort uses mode 0, and otherwise
                // the stored attribute type is the mode.
                int sortMode = ((Integer) sort[3]).intValue();
                sort(n,
                        (((Boolean) sort[1]).equals(Boolean.TRUE)) ? 0
                        : 1,
                        (((Boolean) sort[2]).equals(Boolean.TRUE)) ? 0
                        : sortMode);
            }
        } finally {
            closeCollection(col);
        }

        // Set only when the load finished without an exception. When the loop stopped at the cap
        // with a row still unread, this stays true and later pages can load further blocks.
        m_fNextBlockAvail = bDataAvail;
    }

    /**
     * Reads the primary type's r_object_id from the current collection row under the inner alias;
     * row compression compares this value between rows.
     */
    protected String getColRowObjId(IDfCollection col) throws DfException {
        String alias = m_aliasMap.getInnerTypeAlias(m_primaryType);
        String colName = AttrUtil.getAttrColumnName(alias, "r_object_id");

        return col.getString(colName);
    }

    protected void combineRow(Object[] row, IDfCollection col)
            throws DfException {
        combineRowHelper(
                row,
                col,
                m_innerAttrList,
                m_aliasMap.getInnerAliasMap());
        combineRowHelper(
                row,
                col,
                m_outerAttrList,
                m_aliasMap.getOuterAliasMap());
    }

    /**
     * Collects, into a list, the values of single-valued attributes whose type is in the
     * repeating-occurrence list, as rows for the same object are merged. Repeating attributes and
     * attributes of other types are skipped.
     */
    private void combineRowHelper(
            Object[] row,
            IDfCollection col,
            List<IAttrDescriptor> attrList,
            Map<IObjectType, String> aliasMap) throws DfException {
        for (IAttrDescriptor attr : attrList) {
            IObjectType type = attr.getType();

            if (m_attrUtil.isAttrRepeating(getSessionManager(),
                    getDocbaseName(),
                    type.getTypeName(),
                    attr.getAttr()) || !m_repeatingOccurTypeList.contains(type)) {
                continue;
            }

            String colName =
                    AttrUtil.getAttrColumnName(aliasMap.get(type), attr.getAttr());
            // The metadata index is also used as the collection column index, which holds because
            // initMetaData adds the collection's columns first and in collection order.
            int colIndex = m_meta.findColumn(colName);

            if (colIndex < 0) {
                continue;
            }

            Object newObj = getColValueFromCollection(col, colIndex);
            Object obj = row[colIndex];

            // A scalar already in the cell becomes the first element, so "A" followed by "B" and
            // then "C" gives [A, B, C]. A null cell starts a list with only the new value.
            List list;
            if (obj == null) {
                list = new ArrayList<Object>();
                list.add(newObj);
            } else if (obj instanceof List) {
                list = (List) obj;
                list.add(newObj);
            } else {
                list = new ArrayList<Object>();
                list.add(obj);
                list.add(newObj);
            }

            row[colIndex] = list;
        }
    }

    @SuppressWarnings("unused")
    private boolean isNotDefaultValue(int dataType, String defaultVal, String newVal) {
        if (dataType == IDfAttr.DM_STRING) {
            return (newVal != null && newVal.length() > 0 && !defaultVal.equals(newVal));
        } else if (dataType == IDfAttr.DM_TIME) {
            return (newVal != null && newVal.length() > 0 ? true : false);
        } else if (dataType == IDfAttr.DM_DOUBLE || dataType == IDfAttr.DM_INTEGER) {
            try {
                Double defaultDouble = Double.valueOf(defaultVal);
                Double newDouble = Double.valueOf(newVal);

                return (!defaultDouble.equals(newDouble));
            } catch (NumberFormatException e) {
                return true;
            }
        } else {
            return (defaultVal.equals(newVal) ? false : true);
        }
    }

    private int findColumn(IAttrDescriptor attr) {
        String colName = getAttrColumnName(attr);

        return m_meta.findColumn(colName);
    }

    /**
     * Prefers the outer alias of the attribute's type and falls back to the inner alias when the
     * outer one is null or empty; the result has to match the names initMetaData registered.
     */
    public String getAttrColumnName(IAttrDescriptor attr) {
        IObjectType type = attr.getType();

        String alias = m_aliasMap.getOuterTypeAlias(type);

        if (alias == null || alias.length() == 0) {
            alias = m_aliasMap.getInnerTypeAlias(type);
        }

        return AttrUtil.getAttrColumnName(alias, attr.getAttr());
    }

    /**
     * Runs once for each cached row: pseudo columns first, then value mapping, so a value-mapping
     * handler sees cells after pseudo columns are filled.
     */
    protected void postPrepareOneRow(Object[] row) throws DfException {
        resolvePseudoAttributes(row);
        resolveValueMappingAttributes(row);
    }

    protected void setValueToRow(Object[] row, Object obj, String colName) {
        setValueToRow(row, obj, colName, null);
    }

    /**
     * Column names that are not in the metadata are ignored. A null time value stays null, while
     * any other null is stored as an empty string.
     */
    protected void setValueToRow(Object[] row, Object obj, String colName, IDfAttr attr) {
        int nIdx = m_meta.findColumn(colName);

        if ((attr != null && attr.getDataType() == IDfAttr.DM_TIME) && (nIdx != -1)
                && (obj == null)) {
            row[nIdx] = null;
        } else if (nIdx != -1 && obj != null) {
            row[nIdx] = obj;
        } else if (nIdx != -1) {
            row[nIdx] = "";
        }
    }

    /**
     * Groups the repeating attributes by type, each group led by that type's r_object_id
     * descriptor, and hands the groups to RepeatingAttrHandler to fill the list cells. For
     * example, attributes a1 and a2 of type T give {T: [T.r_object_id, a1, a2]}.
     */
    protected void resolveRepeatingAttributes(List<IAttrDescriptor> repeatingAttrList,
            List<Object[]> rows)
            throws DfException {
        int rowCount = rows == null ? 0 : rows.size();
        if (rowCount == 0) {
            return;
        }

        Map<IObjectType, List<IAttrDescriptor>> attrListByType =
                new HashMap<IObjectType, List<IAttrDescriptor>>();
        Map<IObjectType, Integer> typeObjectIdMap =
                new HashMap<IObjectType, Integer>();
        Map<IAttrDescriptor, Integer> attrColumnIndexMap =
                new HashMap<IAttrDescriptor, Integer>();

        // Every repeating attribute's cell is first replaced by an empty list in every row, so
        // values merged earlier in those columns are discarded before the handler fills them.
        for (IAttrDescriptor attr : repeatingAttrList) {
            int attrIdx = findColumn(attr);

            attrColumnIndexMap.put(attr, attrIdx);
            for (Object[] row : rows) {
                row[attrIdx] = new ArrayList<Object>();
            }

            IObjectType type = attr.getType();
            List<IAttrDescriptor> attrList = attrListByType.get(type);

            // The object id column of each type is looked up once and recorded so the handler can
            // match rows to objects.
            if (attrList == null) {
                IAttrDescriptor typeObjectIdAttr = m_factory.createAttrDescriptor(type, "r_object_id");
                attrList = new ArrayList<IAttrDescriptor>();
                attrList.add(typeObjectIdAttr);
                attrListByType.put(type, attrList);

                int nIdx = findColumn(typeObjectIdAttr);
                typeObjectIdMap.put(type, nIdx);
            }

            attrList.add(attr);
        }

        invokeRepeatingAttrHandler(
                rows,
                attrListByType,
                typeObjectIdMap,
                attrColumnIndexMap);
    }

    /**
     * Protected so subclasses can resolve repeating attributes another way; the maps carry column
     * indexes from the current metadata.
     */
    protected void invokeRepeatingAttrHandler(
            List<Object[]> rows,
            Map<IObjectType, List<IAttrDescriptor>> attrListByType,
            Map<IObjectType, Integer> typeObjectIdMap,
            Map<IAttrDescriptor, Integer> attrColumnIndexMap) throws DfException {
        RepeatingAttrHandler handler = new RepeatingAttrHandler();

        handler.getData(
                getSessionManager(),
                getDocbaseName(),
                rows,
                attrListByType,
                typeObjectIdMap,
                attrColumnIndexMap,
                m_meta,
                m_aliasMap,
                m_eventlogger);
    }

    /**
     * Copies each collection column into the row by name, skipping the row-number column;
     * subclasses can change how values are stored by overriding prepareOneRowPostProcessing.
     */
    protected void prepareOneRow(IDfCollection coll, Object[] row)
            throws DfException {
        int iColumnCount = coll.getAttrCount();

        for (int iCol = 0; iCol < iColumnCount; iCol++) {
            String strName = coll.getAttr(iCol).getName();

            if (isColumnRedundant(strName)) {
                continue;
            }
            Object obj = getColValueFromCollection(coll, iCol);

            prepareOneRowPostProcessing(row, coll, strName, obj, coll.getAttr(iCol));
        }
    }

    protected void prepareOneRowPostProcessing(Object[] row, IDfCollection coll, String strColName,
            Object value, IDfAttr attr)
            throws DfException {
        setValueToRow(row, value, strColName, attr);
    }

    protected void prepareOneRowPostProcessing(Object[] row, IDfCollection coll, String strColName,
            Object value)
            throws DfException {
        prepareOneRowPostProcessing(row, coll, strColName, value, null);
    }

    /**
     * Replaces each mapped cell with the handler's formatted text for the current locale. List
     * cells are rewritten element by element in the same list, and cells without a column or with
     * null are left alone.
     */
    private void resolveValueMappingAttributes(Object[] row) {
        Set<IAttrDescriptor> valueMappingAttrs =
                m_valueMappingAttrHandlersByAttr.keySet();

        for (IAttrDescriptor attr : valueMappingAttrs) {
            IValueMappingHandler handler =
                    m_valueMappingAttrHandlersByAttr.get(attr);

            if (handler == null) {
                continue;
            }

            int nIdx = m_meta.findColumn(getAttrColumnName(attr));

            if (nIdx < 0
                    || row[nIdx] == null) {
                continue;
            }

            if (row[nIdx] instanceof List) {
                List rowList = (List) row[nIdx];
                int count = rowList.size();

                for (int i = 0; i < count; i++) {
                    String newVal = handler.format(rowList.get(i), getLocale());
                    rowList.remove(i);
                    rowList.add(i, newVal);
                }

                row[nIdx] = rowList;
            } else {
                row[nIdx] = handler.format(row[nIdx], getLocale());
            }
        }
    }

    private void resolvePseudoAttributes(Object[] row) throws DfException {
        IDfSession session = getSessionManager().getSession(getDocbaseName());

        try {
            Set<IAttrDescriptor> strPseudoCols = m_pseudoAttrHandlersByAttr.keySet();

            for (IAttrDescriptor pseudoAttr : strPseudoCols) {
                IPseudoAttributeHandler handler =
                        m_pseudoAttrHandlersByAttr.get(pseudoAttr);

                if (handler != null) {
                    IAttrDescriptor strRequiredAttributes[] =
                            handler.getRequiredAttributes(pseudoAttr);
                    Object strRequiredAttributeValues[] = null;
                    List<Object> listRequiredAttributeValues = new ArrayList<Object>(
                    2);

                    // Stops collecting at the first required attribute that has no column, and
                    // skips null values, so either case leaves fewer values than required.
                    for (IAttrDescriptor requiredAttr : strRequiredAttributes) {
                        int nIdx = m_meta.findColumn(getAttrColumnName((AttrDescriptor) requiredAttr));

                        if (nIdx < 0) {
                            break;
                        }

                        Object o = row[nIdx];

                        if (o != null) {
                            listRequiredAttributeValues.add(row[nIdx]);
                        }
                    }

                    strRequiredAttributeValues =
                            new Object[listRequiredAttributeValues.size()];
                    listRequiredAttributeValues.toArray(strRequiredAttributeValues);

                    // The handler runs only when every required attribute produced a non-null
                    // value; for example two required attributes with one null give 1 ≠ 2, and the
                    // default is stored instead.
                    if (strRequiredAttributeValues.length == strRequiredAttributes.length) {
                        Object strPseudoAttributeValue =
                                handler.getAttribute(
                                getContext(),
                                pseudoAttr,
                                strRequiredAttributeValues,
                                getLocale());

                        int nIdx = m_meta.findColumn(getAttrColumnName(pseudoAttr));

                        // A list result is stored as is; any other result is stored as its string
                        // form, so a null result throws.
                        if (strPseudoAttributeValue instanceof List) {
                            row[nIdx] = strPseudoAttributeValue;
                        } else {
                            row[nIdx] = strPseudoAttributeValue.toString();
                        }
                    } else {

                        // The default value for the data type given at registration is stored as a
                        // string.
                        int dfType =
                                m_pseudoAttrDataTypeByAttr.get(pseudoAttr).intValue();

                        Object defaultVal = m_attrUtil.getAttrDefaultValue(dfType);

                        int nIdx = m_meta.findColumn(getAttrColumnName(pseudoAttr));
                        row[nIdx] = defaultVal.toString();

                    }
                }
            }
        } finally {
            Util.releaseSession(getSessionManager(), session);
        }
    }

    /**
     * Returns the row-number column as an empty string, a repeating column as a list of its values
     * and any other column as one value. The boolean conversion relies on the metadata index
     * matching the collection index.
     */
    protected Object getColValueFromCollection(IDfCollection col, int iCol)
            throws DfException {
        IDfAttr attr = col.getAttr(iCol);
        String strName = attr.getName();

        /*
         * Predefined columns that do not map to docbase columns
         */
        if (isColumnRedundant(strName)) {
            return "";
        }

        /*
         * Collection column retrieval
         */
        if (attr.isRepeating()) {
            // Values are read by index from 0 to the value count minus one; a count of 0 gives an
            // empty list.
            int count = col.getValueCount(strName);
            List obj = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                Object value =
                        CachedCollectionUtil.getColValueFromCollectionHelper(
                        col,
                        strName,
                        attr.getDataType(),
                        i);
                /*
                 * For collection of boolean types, need to convert
                 * the int collection into true, false values.
                 */
                if (boolean.class == m_meta.getColumnDataType(iCol)
                        && attr.getDataType() == IDfAttr.DM_INTEGER) {
                    value = ((Integer) value).intValue() == 1 ? true : false;
                }
                obj.add(value);
            }

            return obj;
        } else {
            /*
             * Single value column retrieval
             */
            Object value =
                    CachedCollectionUtil.getColValueFromCollectionHelper(
                    col,
                    strName,
                    attr.getDataType(),
                    -1);
            /*
             * For boolean type, need to convert the int value into
             * true, false.
             */
            if (boolean.class == m_meta.getColumnDataType(iCol)
                    && attr.getDataType() == IDfAttr.DM_INTEGER) {
                value = ((Integer) value).intValue() == 1 ? true : false;
            }
            return value;
        }
    }

    /**
     * Passes -1 for both bounds to ask for the unpaginated statement.
     */
    protected IDfCollection executeQuery() throws DfException {
        return executeQuery(-1, -1);
    }

    /**
     * Sets the bounds on the shared DocbaseQuery before building the statement, so the bounds stay
     * on that query object for later statements.
     */
    protected IDfCollection executeQuery(int startRow, int endRow) throws DfException {
        assert (m_query != null);

        m_query.setPagination(startRow, endRow);
        final String finalQuery = m_query.prepareStatement();

        return executeQuery(finalQuery);
    }

    /**
     * Counts rows with a separate query and does not read the cache.
     */
    protected int getTotalCount() throws DfException {
        return getCollectionRowCount();
    }

    /**
     * Returns the collection stored in m_coll by whichever path ran; the caller must close it with
     * closeCollection, which also releases the session taken for it.
     */
    private IDfCollection executeQuery(final String queryStr) throws DfException {
        m_eventlogger.setEvent(IDataListEvent.Event.END_GENERATION, this.getClass().getName()
                + "->executeQuery(String queryStr)", queryStr);

        if (m_runPrivileged) {
            executeQueryPrivilegedMode(queryStr);
        } else {
            runDQLInternal(queryStr);
        }

        return m_coll;
    }

    /**
     * Runs the query inside a privileged action under the role named by the factory; a checked
     * failure inside arrives wrapped in PrivilegedActionException and is rethrown as DfException.
     */
    private void executeQueryPrivilegedMode(final String queryStr) throws DfException {
        m_eventlogger.setEvent(IDataListEvent.Event.START_EXECUTION, this.getClass().getName()
                + "->executeQueryPrivilegedMode(String)", "Privileged mode");

        PrivilegedExceptionAction<Boolean> action = new PrivilegedExceptionAction<Boolean>() {
            public Boolean run() throws Exception {
                runDQLInternal(queryStr);

                return Boolean.TRUE;
            }
        };

        try {
            AccessController.doPrivileged(new DfPrivilegedExceptionActionInRole(
                    new DfRoleSpec(m_factory.getPrivilegedUsersName()),
                    action));
        } catch (PrivilegedActionException e) {
            throw new DfException(e);
        }
    }

    /**
     * Keeps the session in m_idfSession so closeCollection can release it after the collection is
     * read.
     */
    private void runDQLInternal(final String queryStr) throws DfException {
        assert (m_idfSessionMgr != null);
        assert (m_strDocbaseName != null);

        m_eventlogger.setEvent(IDataListEvent.Event.START_EXECUTION, this.getClass().getName()
                + "->runDQLInternal(String)", "Non Privileged mode");
        m_idfSession = m_idfSessionMgr.getSession(m_strDocbaseName);
        long time = m_eventlogger.getEventStartTime();
        m_coll = runDQL(m_idfSession, queryStr);
        m_eventlogger.setEvent(IDataListEvent.Event.END_EXECUTION, this.getClass().getName()
                + "->runDQLInternal(String)",
                "Elapsed time="
                + m_eventlogger.getElapsedTime(time));
        m_eventlogger.setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME, this.getClass().getName()
                + "->runDQLInternal(String)",
                "Main query execution completed, "
                + "Elapsed time="
                + m_eventlogger.getElapsedTime(time));
    }

    /**
     * Protected so subclasses can change how the statement is run against the session.
     */
    protected IDfCollection runDQL(IDfSession session, final String queryStr) throws DfException {
       return Util.runQuery(session, queryStr);
    }
   
    /**
     * The finally block releases whatever session the last query stored, even when the collection
     * is null or was already closed. A close failure becomes an InternalError.
     */
    protected void closeCollection(IDfCollection col) {
        try {
            if (col != null && col.getState() != IDfCollection.DF_CLOSED_STATE) {
                col.close();
            }
        } catch (DfException dfe) {
            throw new InternalError(dfe.getMessage());
        } finally {
            if (m_idfSession != null) {
                m_idfSessionMgr.release(m_idfSession);
                m_idfSession = null;
            }
        }
    }

    /**
     * A CACHE_ALL cache starts with room for 100 rows, since 0 gives no size hint.
     */
    private void initCachedCollection() {
        m_results = new ArrayList<Object[]>((m_nCacheSize > 0) ? m_nCacheSize
                : 100);
        m_fNextBlockAvail = true;
        m_meta = null;
    }

    /**
     * Maps each collection column to its descriptor and adds it to the metadata in collection
     * order, then appends a repeating column for each repeating attribute and a pseudo column for
     * each pseudo attribute. Column indexes therefore match the collection for the leading
     * columns.
     */
    protected void initMetaData(
            MetaData md,
            IDfCollection col,
            List<IAttrDescriptor> innerAttrList,
            List<IAttrDescriptor> outerAttrList) throws DfException {
        try {
            HashMap<String, IAttrDescriptor> map =
                    new HashMap<String, IAttrDescriptor>();

            for (IAttrDescriptor attr : innerAttrList) {
                IObjectType type = attr.getType();
                // Attributes of pseudo types are also registered under their bare attribute name.
                if (type.isPseudoType()) {
                    map.put(attr.getAttr(), attr);
                }

                map.put(AttrUtil.getAttrColumnName(
                        m_aliasMap.getInnerTypeAlias(type),
                        attr.getAttr()),
                        attr);
            }

            for (IAttrDescriptor attr : outerAttrList) {
                IObjectType type = attr.getType();
                map.put(AttrUtil.getAttrColumnName(
                        m_aliasMap.getOuterTypeAlias(type),
                        attr.getAttr()),
                        attr);
            }

            // The row-number column gets its own descriptor so it passes the lookup below.
            map.put("dm_rnum", AttrDescriptor.ROW_NUM);

            int nNumAttrs = col.getAttrCount();

            for (int i = 0; i < nNumAttrs; i++) {
                IDfAttr idfAttr = col.getAttr(i);
                String colName = idfAttr.getName();
                IAttrDescriptor attr = null;

                attr = map.get(colName);

                // When the aliased name is not found, any descriptor whose bare attribute name
                // equals the column name is used; if several match, HashMap iteration order
                // decides which one.
                if (attr == null) {
                    for (Iterator<String> keyIterator = map.keySet().iterator(); keyIterator.hasNext();) {
                        String attrName = keyIterator.next();
                        IAttrDescriptor attr1 = map.get(attrName);
                        if (attr1.getAttr().equals(colName)) {
                            attr = attr1;
                            break;
                        }
                    }
                }

                // This DfException is caught below and rethrown as IllegalStateException, as are
                // failures from the data-type lookups inside the try.
                if (attr == null) {
                    throw new DfException(
                            "Cannot find the attr descriptor for a returned column: " +
                            colName);
                }

                if (isColumnRedundant(colName)) {
                    md.addColumn(idfAttr.getName(),
                            MetaData.ColumnTypes.PSEUDO,
                            attr,
                            idfAttr.isRepeating(),
                            CachedCollectionUtil.getDataType(idfAttr.getDataType()));
                } else if (attr.getType().isPseudoType()) {
                    md.addColumn(idfAttr.getName(),
                            MetaData.ColumnTypes.NORMAL,
                            attr,
                            idfAttr.isRepeating(),
                            CachedCollectionUtil.getDataType(idfAttr.getDataType()));
                } else {
                    // Ordinary columns take their data type from the attribute definition rather
                    // than from the collection, so a column the definition types as boolean can
                    // come back as an integer and be converted by getColValueFromCollection.
                    md.addColumn(idfAttr.getName(),
                            MetaData.ColumnTypes.NORMAL,
                            attr,
                            idfAttr.isRepeating(),
                            CachedCollectionUtil.getDataType(m_attrUtil.getAttrDataType(getSessionManager(),
                            getDocbaseName(),
                            attr.getType().getTypeName(),
                            attr.getAttr())));
                }
            }
        } catch (DfException dfe) {
            throw new IllegalStateException(dfe);
        }

        // Runs outside the try, so a DfException while looking up a repeating attribute's type
        // reaches the caller as DfException.
        for (IAttrDescriptor repeating : m_repeatingAttrList) {
            String sdtColName = getAttrColumnName(repeating);

            md.addColumn(sdtColName,
                    MetaData.ColumnTypes.NORMAL,
                    repeating,
                    true,
                    CachedCollectionUtil.getDataType(m_attrUtil.getAttrDataType(
                    getSessionManager(),
                    getDocbaseName(),
                    repeating.getType().getTypeName(),
                    repeating.getAttr())));
        }

        // Pseudo columns come last and are never repeating; their type is the one given in
        // addPseudoAttribute.
        Set<IAttrDescriptor> setPseudos = m_pseudoAttrHandlersByAttr.keySet();

        for (IAttrDescriptor pseudo : setPseudos) {
            md.addColumn(getAttrColumnName(pseudo),
                    MetaData.ColumnTypes.PSEUDO,
                    pseudo,
                    false,
                    CachedCollectionUtil.getDataType(m_pseudoAttrDataTypeByAttr.get(
                    pseudo).intValue()));
        }
    }

    /*
     * Columns the query returns only to support other functionality (such as
     * the row number used for paging) and that are not meant for display.
     */
    private boolean isColumnRedundant(String strName) {
        if ("dm_rnum".equals(strName)) {
            return true;
        }

        return false;
    }
}
