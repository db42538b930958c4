package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IPagingSpec;

/**
* A basic implementation of {@link IPagingSpec}.
**/
public class PagingSpec implements IPagingSpec
{
	/**
	* Default Paging Spec constructor (nothing special happens :)
	**/
	public PagingSpec()
	{
		/* nothing */
	}

	/**
	* Tells if paging is actually turned on.
	*
	* @return <code>boolean</code> true if paging is active
	* 	otherwise false
	**/
	public boolean isPaged(){ return( m_nPageSize != 0 ); }

	/**
	* Tells the paging spec whether or not paging is active.
	*
	* @param fIsPaged <code>boolean</code> if True paging is active.
	* 	if False paging is turned off. If paging is being turned on
	* 	the default page size and page number will be used.
	**/
	public void setIsPaged( boolean fIsPaged )
	{
		// Turning paging on keeps an existing page size and page number; only a spec that was off
		// gets the default size of 100 and is reset to page 1.
		if ( fIsPaged )		// paging is being requested
		{
			if ( 0 == m_nPageSize ) // is paging currently off?
			{
				m_nPageSize = 100;
				m_nCurrentPageNum = 1;
			}
		}
		else
		{
			// Turning paging off also resets the page number, so turning it back on later starts
			// at page 1.
			m_nCurrentPageNum = 1;
			m_nPageSize = 0;
		}
	}

	/**
	* Used to find out what the current page number is.
	*
	* @return <code>int</code> that represents the current page
	**/
	public int getCurrentPageNumber(){ return( m_nCurrentPageNum ); }

	/**
	* Specifies the current page number. If not paging is currently
	* turned on this just sets the page number value waiting for
	* paging to be turned on.
	*
	* @param pageNumber <code>int</code> that represents the current
	* 	page. This value must be greater than zero.
	**/
	public void setCurrentPageNumber( int pageNumber )
	{
		// Page numbers are 1-based; zero or negative input is clamped to 1 rather than rejected.
		if (pageNumber < 1) // just in case...
		{
			pageNumber = 1;
		}

		m_nCurrentPageNum = pageNumber;
	}

	/**
	* Used to find out what the current page size is.
	*
	* @return <code>int</code> is returned representing the current
	* 	page size or zero if paging is turned off.
	**/
	public int getPageSize(){
		return( m_nPageSize );
	}

	/**
	* Sets the current page size.
	*
	* @param nsize <code>int</code> that represents the new page size.
	* 	If this value is less than 1 paging is turned off.
	**/
	public void setPageSize( int nsize )
	{

		// Any size below 1 goes through setIsPaged(false), so the page number is reset to 1 as
		// well as the size set to 0.
		if ( nsize < 1 )
		{
			setIsPaged( false ); // paging should be off!
		}
		else
		{
			m_nPageSize = nsize;
		}
	}

	/**
	* Move to the first page.
	**/
	public void firstPage(){ m_nCurrentPageNum = 1; }

	/**
	* Move to the last page.
	**/
	public void lastPage(){ m_nCurrentPageNum = Integer.MAX_VALUE; }

	/**
	* Move to the next page.
	**/
	public void nextPage()
	{
		/* in case someone asks for the next or previous page */
		if ( m_nCurrentPageNum < ( Integer.MAX_VALUE ))
		{
			// Guarded by the MAX_VALUE check above, so lastPage() followed by nextPage() cannot
			// overflow to a negative page.
			m_nCurrentPageNum++;
		}
	}

	/**
	* Move to the previous page.
	**/
	public void previousPage()
	{
		if ( m_nCurrentPageNum > 1 ) m_nCurrentPageNum--;
	}

	/**
	* Move to a specific page
	*/
	public void gotoPage(int num)
	{
		// Same clamping rule as setCurrentPageNumber: anything below 1 becomes page 1.
		if ( num < 1 ) num = 1; // make it the first page
		m_nCurrentPageNum = num;
	}

	/**
	* Clone this object. Data is copied in a shallow fashion.
	*
	* @return Returns the new clone.
	* @exception InternalError if clone is NOT supported.
	**/
	public Object clone()
	{
		
		try
		{
			// The fields are both ints, so a shallow copy gives a fully independent spec.
			return( super.clone());
		}
		catch( CloneNotSupportedException clonenotsupported )
		{
			throw new InternalError( clonenotsupported.toString());
		}
	}

	/**
	* Compare this object against another object.
	* <p>
	* Only the current page number and page size are used
	* for the comparison check.
	*
	* @param obj <code>Object</code> that this should be compared to.
	* @return <code>boolean</code> true if the object's are the same
	* 		otherwise false.
	**/
	public boolean equals( Object obj )
	{
		boolean isEqual = (obj == this);
		// Only exact PagingSpec instances or subclasses compare equal; the comparison reads the
		// getters, so an override in a subclass affects it.
		if( !isEqual && (obj instanceof PagingSpec))
		{
			PagingSpec otherobj = (PagingSpec)obj;
			if (	getCurrentPageNumber() == otherobj.getCurrentPageNumber()
				&&  getPageSize() == otherobj.getPageSize() )
			{
				isEqual = true;
			}
		}
		return( isEqual );
	}

	/**
	* Return a hashcode for this object.
	*
	* @return <code>int</code> value representing the hashcode.
	**/
	public int hashCode() { return( m_nCurrentPageNum ); }

	/* variable to store the current page */
	private int m_nCurrentPageNum = 1;

	/* variable that stores the current page size */
	private int m_nPageSize = 0;

}
