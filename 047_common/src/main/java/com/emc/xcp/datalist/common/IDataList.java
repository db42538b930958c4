package com.emc.xcp.datalist.common;

import com.seldevia.fc.common.DfException;

import java.io.Serializable;
import java.util.Iterator;

/**
 * A paged, cached query result built from a view, filter and sort specification. It is
 * Serializable and Cloneable, and clone() must return a fully independent state, so a clone must
 * not share mutable specifications or cache with the original. Page numbering follows IPagingSpec,
 * where FIRST_PAGE_NUMBER is 1. The page size set here governs which rows getPage returns, and the
 * cache size bounds how many rows are held, so isAllPagesCached can be false while getPage still
 * works by going back to the storage system. getTotalCount runs a count query and throws
 * DfException on failure, while the paging methods declare a plain Exception.
 * setAllowPrivilegedException(false) makes the list report an error instead of returning rows the
 * user may not read. Hints added through IDataListHint are applied when the query is built. The
 * specifications passed to setSortSpec, setFilterSpec and setViewSpec shape the generated query,
 * and reset() invalidates the list.
 */
public interface IDataList extends IDataListHint, Serializable, Cloneable {
	/**
	 * Invalidate the IDataList
	 */
	public void reset();

	/**
	 * Return if there is value for a specified object type and attribute name
	 * 
	 * @param type			The specified object type
	 * @param sAttrName		The attribute name
	 * @return			True if there is value for the object type and attribute name; otherwise, returns false.
	 */
	public boolean hasValue(IObjectType type, String sAttrName);
	
	/**
	 * Return if there is value for a specified attribute descriptor
	 * 
	 * @param ad			The attribute descriptor
	 * @return			True if there is value for the attribute descriptor; otherwise, returns false. 
	 */
	public boolean hasValue(IAttrDescriptor ad);
	
	/**
	 * Set the page size
	 * 
	 * @param pageSize	The page size to set.
	 */
	public void setPageSize(int pageSize);

	/**
	 * Set the cache size of the IDataList. 
	 * 
	 * @param cacheSize
	 */
	public void setCacheSize(int cacheSize);

	/**
	 * Set the sorting specification of the IDataList
	 * 
	 * @param ss	The sorting specification to set.
	 */
	public void setSortSpec(ISortSpec ss);

	/**
	 * Return the sorting specification of the IDataList.
	 * 
	 * @return	The sorting specification to return.
	 */
	public ISortSpec getSortSpec();

	/**
	 * Set the filtering specification of the IDataList
	 * 
	 * @param fs	The filtering specification to set.
	 */
	public void setFilterSpec(IFilterSpec fs);

	/**
	 * Return the filtering specification of the IDataList.
	 * 
	 * @return		The filtering specification to return.
	 */
	public IFilterSpec getFilterSpec();

	/**
	 * Set the view specification of the IDataList
	 * 
	 * @param vs		The view specification to set.
	 */
	public void setViewSpec(IViewSpec vs);

	/**
	 * Return the view specification of the IDataList.
	 * 
	 * @return			The view specification to return.
	 */
	public IViewSpec getViewSpec();

	/**
	 * Return the page size
	 * 
	 * @return			The page size of the IDataList.
	 */
	public int getPageSize();

	/**
	 * Return the current page number.
	 * 
	 * @return			The current page number.
	 */
	public int getCurrentPageNumber() throws Exception;
	
	/**
	 * Return whether all the results are in cache.
	 * 
	 * @return			True if all the results are in the cache; otherwise, returns false.
	 */
	public boolean isAllPagesCached() throws Exception;

	/**
	 * Return the number of pages in the cache.
	 * 
	 * @return			The number of the pages in the cache.
	 */
	public int getNumberOfPagesInCache() throws Exception;

	/**
	 * Return the number of rows in the cache.
	 * 
	 * @return			The number of the rows in the cache.
	 */
	public int getNumberOfRowsInCache()	throws Exception;
	
	/**
	 * Return the page rows from cache or storage system.
	 *  
	 * @param pageNumber						The page number to fetch.
	 * @return									The page rows
	 * @throws Exception						If system error occurs
	 */
	public Iterator<IDataRow> getPage(int pageNumber) throws Exception;

	/**
	 * Fetch the next page.
	 * 
	 * @return			True if there are pages to fetch; return false.
	 */
	public boolean next() throws Exception;

	/**
	 * Fetch the current page from the IDataList.
	 * 
	 * @return			The current page.
	 */
	public Iterator<IDataRow> getPage() throws Exception;
	
	/**
	 * Clone the current IDataList with a fully independent state.
	 *
	 * @return			The cloned IDatalist.
	 */
	public Object clone() throws CloneNotSupportedException;
	
	/**
	 * Register an event listener to receive events from the mediator
	 * 
	 * @param listener	The event listener to register
	 */
	public void addEventListener(IDataListEventListener listener);

	/**
	 * Set the property to allow or forbid (non-)role users to access the datalist result
	 * If the user doesn't have permission to read the result by setting FALSE, an error will report
	 * 
	 * @param allowPrivilege	The privilege boolean to set.
	 */
	public void setAllowPrivilegedException(boolean allowPrivilege);
	
	/**
	 * get total query count for the datalist
	 *	 
	 * @return	 Integer value of total count
	 * @throws DfException in case of error at query execution
	 */
	public int getTotalCount() throws DfException;	
}
