/*
 * Keeps cloned filter, sort and view specs plus a paging spec, tracks a three-step state, and
 * hands the actual fetch to an IMediator. Spec, page-size and cache-size setters are refused once
 * the state is executed. reset returns to reseted, drops cached rows and resets the mediator.
 * next() and getPage(int) first move the paging spec; fillMediator then marks the list executed,
 * clears rows and column descriptors, and calls the mediator's fill. Rows are assembled through
 * newRow, setRowObject and commitRow into the result list that getPage() iterates, and page and
 * row counts and page flags arrive through public setters.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IColumnDescriptor;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDataListEventListener;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IMediator;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPagingSpec;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataList extends AbstractDataListHint implements IDataList  {

    /**
     * The state starts at reseted and reset() returns it there. Any spec setter moves it to
     * setSpec. prepareFillMediator moves it to executed, which blocks spec, page-size and
     * cache-size changes until the next reset.
     */
    public enum State {
        reseted,
        setSpec,
        executed
    }

    protected IDfSessionManager m_smgr;
    protected String m_docbase;
    protected State m_state = State.reseted;

    protected IFilterSpec m_filterSpec = null;
    /**
     * The paging spec is created eagerly and never replaced, unlike the filter, sort and view
     * specs, which stay null until set or first read through their getters.
     */
    protected IPagingSpec m_pagingSpec = new PagingSpec();
    protected IViewSpec m_viewSpec = null;
    protected ISortSpec m_sortSpec = null;
    /**
     * The column descriptor list is emptied before every fill. The transient lists and row are
     * skipped by Java serialization.
     */
    protected transient List<IColumnDescriptor> m_columnDescriptors = new ArrayList<IColumnDescriptor>();

    protected transient List<IDataRow> m_result = new ArrayList<IDataRow>();
    /**
     * This is the row under construction. commitRow adds this same object, so newRow must run
     * before the next row's values are set, or setRowObject would change the row already
     * committed.
     */
    protected transient DataRow m_dataRow = null;

    /**
     * Page and row counts are only reported by their getters while the state is executed;
     * otherwise those getters return 0.
     */
    protected int m_pageCount;
    protected int m_rowCount;
    /**
     * hasNextPageToFill reads m_hasNextPage to decide whether a later next() fetches another page.
     */
    protected boolean m_hasPreviousPage;
    protected boolean m_hasNextPage;
    protected boolean m_isFinalTotal;
    IMediator m_mediator;
    IFactory m_factory;
    protected DataListEventLogger m_eventlogger;
    /**
     * This flag is false after construction and after reset, so the first next() goes to the first
     * page instead of advancing.
     */
    protected boolean m_hasReadFirstPage = false;

    /**
     * The context is cast to DocbaseContext, so any other IDatalistContext implementation fails
     * here with a ClassCastException.
     */
    public AbstractDataList(IDatalistContext context, IMediator mediator, IFactory factory, DataListEventLogger eventLogger)
    {
        m_smgr = ((DocbaseContext)context).getSessionManager();
        m_docbase = ((DocbaseContext)context).getDocbase();
        m_mediator = mediator;
        m_factory = factory;
        m_eventlogger = eventLogger;
    }

    public IDfSessionManager getSessionManager()
    {
        return m_smgr;
    }

    public String getDocbase()
    {
        return m_docbase;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#reset()
     */
    public void reset() {
        // Only the rows and the first-page flag are cleared. The filter, sort, view and paging
        // specs are kept, so the same query can run again after reset. Old counts stay in their
        // fields but read as 0 once the state is no longer executed.
        m_hasReadFirstPage = false;
        m_result.clear();
        // reset the states of the object back to the same status just after the construction
        setState(State.reseted);
        m_mediator.reset();
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#hasValue(com.emc.xcp.datalist.common.IAttrDescriptor)
     */
    public boolean hasValue(IAttrDescriptor attr) {
        // The match relies on the descriptors' equals; for AttrDescriptor that compares type and
        // attribute name. Reading the view spec here creates an empty one if none was set.
        return getViewSpec().getAvailableAttributes().contains(attr);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#hasValue(com.emc.xcp.datalist.common.IObjectType, java.lang.String)
     */
    public boolean hasValue(IObjectType type, String attrName) {
        return hasValue(m_factory.createAttrDescriptor(type, attrName));
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setAllowPrivilegedException(boolean)
     */
    public void setAllowPrivilegedException(boolean allow) {
        m_mediator.setAllowPrivilegedException(allow);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getCurrentPageNumber()
     */
    public int getCurrentPageNumber() {
        return getPagingSpec().getCurrentPageNumber();
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getNumberOfPagesInCache()
     */
    public int getNumberOfPagesInCache()
    {
        if(getState() == State.executed) {
            return m_pageCount;
        }
        return 0;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getNumberOfRowsInCache()
     */
    public int getNumberOfRowsInCache()
    {
        if(getState() == State.executed) {
            return m_rowCount;
        }
        return 0;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getPageSize()
     */
    public int getPageSize()
    {
        return getPagingSpec().getPageSize();
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#isAllPagesCached()
     */
    public boolean isAllPagesCached()
    {
        return m_isFinalTotal;
    }

    /**
     * This method assumes that the paging specifications and the state are set properly (like state is not executed,
     * etc.)
     */
    protected boolean hasNextPageToFill() throws DfException
    {
        // On the first call the paging spec moves to the first page and true is returned
        // unconditionally. Later calls return the m_hasNextPage flag recorded by the last fill and
        // advance the paging spec whether or not that flag is true. Example: after page 1 reports
        // no next page, next() returns false but the paging spec has still moved on.
        boolean rv = true;
        if(m_hasReadFirstPage == true){
            rv = m_hasNextPage;
            getPagingSpec().nextPage();
        }
        else{
            getPagingSpec().firstPage();
            m_hasReadFirstPage = true;
        }

        return rv;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#next()
     */
    public boolean next() throws Exception
    {
        boolean rv = hasNextPageToFill();

        m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName() + "->next()", "rv->" + rv);
        // A fill only happens when another page exists, so a false return leaves the previous
        // page's rows in the result.
        if(rv)
            fillMediator();
        return rv;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getPage()
     */
    public Iterator<IDataRow> getPage() throws DfException
    {
        // Iterates whatever the last fill committed; no fetch happens here, and the list is empty
        // before any fill or after reset.
        return m_result.iterator();
    }

    public void prepareGetPage(int pageNumber) throws DfException{
        getPagingSpec().gotoPage(pageNumber);
        // Marking the first page as read makes a later next() advance from this page instead of
        // restarting at the first page.
        m_hasReadFirstPage = true;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getPage(int pageNumber)
     */
    public Iterator<IDataRow> getPage(int pageNumber) throws Exception
    {
        m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName() + "->getPage(int pageNumber)", "pageNumber->" + pageNumber);
        prepareGetPage(pageNumber);
        // The fill runs without checking m_hasNextPage, so any page number is passed through to
        // the mediator.
        fillMediator();
        return getPage();
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setCacheSize(int)
     */
    public void setCacheSize(int cacheSize)
    {
        // Cache size can only change in the reseted or setSpec states; the value goes straight to
        // the mediator.
        if(State.executed.equals(getState()))
            throw new IllegalStateException("Data List needs to be reset before setting the cache size.");

        m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName() + "->setCacheSize(int)", "cacheSize->" + cacheSize);
        m_mediator.setCacheSize(cacheSize);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setPageSize(int)
     */
    public void setPageSize(int pageSize)
    {
        if(State.executed.equals(getState()))
            throw new IllegalStateException("Data List needs to be reset before setting the page size.");

        m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName() + "->setPageSize(int)", "pageSize->" + pageSize);
        getPagingSpec().setPageSize(pageSize);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setFilterSpec(com.emc.xcp.datalist.common.IFilterSpec)
     */
    public void setFilterSpec(IFilterSpec filterSpec)
    {
        if(State.executed.equals(getState()))
            throw new IllegalStateException("Data List needs to be reset before setting the FilterSpec.");
        // A null argument keeps the existing spec. The state still moves to setSpec. The clone
        // keeps later caller changes to its own object from reaching this list.
        if (filterSpec != null)
        {
            m_filterSpec = (IFilterSpec)filterSpec.clone();
        }

        setState(State.setSpec);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setSortSpec(com.emc.xcp.datalist.common.ISortSpec)
     */
    public void setSortSpec(ISortSpec sortSpec)
    {
        if(State.executed.equals(getState()))
            throw new IllegalStateException("Data List needs to be reset before setting the SortSpec.");
        if (sortSpec != null)
        {
            m_sortSpec = (ISortSpec)sortSpec.clone();
        }

        setState(State.setSpec);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#setViewSpec(com.emc.xcp.datalist.common.IViewSpec)
     */
    public void setViewSpec(IViewSpec viewSpec)
    {
        if(State.executed.equals(getState()))
            throw new IllegalStateException("Data List needs to be reset before setting the ViewSpec.");
        if (viewSpec != null)
        {
            m_viewSpec = (IViewSpec)viewSpec.clone();
        }

        setState(State.setSpec);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getFilterSpec()
     */
    @Override
    public IFilterSpec getFilterSpec() {
        // The spec is created lazily by the factory. The internal object itself is returned, so
        // callers can change it without passing the executed-state check in setFilterSpec.
        if (m_filterSpec == null)
            m_filterSpec = m_factory.createFilterSpec();
        return m_filterSpec;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getSortSpec()
     */
    @Override
    public ISortSpec getSortSpec() {
        if (m_sortSpec == null)
            m_sortSpec = m_factory.createSortSpec();
        return m_sortSpec;
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getViewSpec()
     */
    @Override
    public IViewSpec getViewSpec() {
        if (m_viewSpec == null)
            m_viewSpec = m_factory.createViewSpec();
        return m_viewSpec;
    }

    public IPagingSpec getPagingSpec()
    {
        return m_pagingSpec;
    }

    public void setPageCount(int pageCount)
    {
        m_pageCount = pageCount;
    }

    public void setRowCount(int rowCount)
    {
        m_rowCount = rowCount;
    }

    public void hasPreviousPage(boolean val) {
        m_hasPreviousPage = val;
    }

    public void hasNextPage(boolean val) {
        m_hasNextPage = val;
    }

    public void setIsFinalTotal(boolean val) {
        m_isFinalTotal = val;
    }

    /**
     * newRow replaces the pending row. commitRow without a prior newRow adds null, and two commits
     * without a newRow between them add the same row twice.
     */
    public void newRow() {
        m_dataRow = new DataRow();
    }

    public void setRowObject(IObjectType type, String colName, Object rowObj) {
        m_dataRow.setValue(type, colName, rowObj);
    }

    public void commitRow() {
        m_result.add(m_dataRow);
    }

    public void addColumnDescriptor(IColumnDescriptor cd) {
        m_columnDescriptors.add(cd);
    }

    public State getState()
    {
        return m_state;
    }

    public void setState(State state)
    {
        m_state = state;
    }

    protected void prepareFillMediator() throws DfException {
        // set the state to executed before the mediator is filled, so that spec changes during the fill are rejected
        setState(State.executed);
        // Rows and descriptors are emptied so each fill starts from nothing. If the mediator's
        // fill then throws, the list stays executed with an empty or partial result.
        m_result.clear();
        m_columnDescriptors.clear();
    }

    protected void fillMediator() throws Exception
    {
        prepareFillMediator();
        m_mediator.fill();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a copy shares the row and descriptor lists,
        // specs, mediator and logger with the original.
        return super.clone();
    }

    public void addEventListener(IDataListEventListener eventListener)
    {
        m_eventlogger.setEventListener(eventListener);
    }

    /**
     * @see com.emc.xcp.datalist.common.IDataList#getTotalCount()
     */
    public int getTotalCount() throws DfException {
        // The total comes from the mediator on each call, not from the cached m_rowCount.
        return m_mediator.getTotalCount();
    }

}
