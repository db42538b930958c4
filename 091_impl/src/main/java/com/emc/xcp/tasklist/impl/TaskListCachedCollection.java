/*
 * Loads task-list rows into memory one cache block at a time. It changes the inherited data-list
 * cache in three ways: queries run through TaskListUtil's super-user DQL call, repeating
 * attributes are resolved by TaskListRepeatingAttrHandler, and rows can be dropped when the
 * processor lacks the skill for them. setFilterByProcessorSkill must be called before
 * cacheNextBlock for the filter to apply. cacheNextBlock reads a row range or the whole query and
 * checks each built row with isUserHasMatchingTaskSkill, which asks the injected
 * WQSkillMatchingService. It then updates the shared cache fields m_results, m_resultsInitialPage
 * and m_fNextBlockAvail.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.impl.DataListCachedCollection;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.MetaData;
import com.emc.xcp.tasklist.ITaskListFactory;

import java.util.List;
import java.util.Map;

public class TaskListCachedCollection extends DataListCachedCollection {
	/**
	 * When true, cacheNextBlock keeps only rows that isUserHasMatchingTaskSkill accepts for
	 * m_processorName.
	 */
	private boolean m_filterByProcessorSkill = false;	
	private String m_wqName = null;
	private String m_processorName = null;
	
	private ITaskListFactory m_factory = null;
	private WQSkillMatchingService m_WQSkillMatchingService = null;
	
	/**
	 * The factory must implement ITaskListFactory because it is cast here, and a
	 * ClassCastException results otherwise; it later builds the descriptors used to find the
	 * skill-matching columns.
	 */
	public TaskListCachedCollection(IFactory factory, DataListEventLogger logger, WQSkillMatchingService wQSkillMatchingService) {
		super(factory, logger);
		m_factory = (ITaskListFactory)factory;
		m_WQSkillMatchingService = wQSkillMatchingService;
	}
	
    /**
     * The base collection runs its queries through this hook, so task-list reads use
     * TaskListUtil.runDQLinSuperUserMode.
     */
    protected IDfCollection runDQL(IDfSession session, String queryStr) throws DfException {
		return TaskListUtil.runDQLinSuperUserMode(session, queryStr);
    }

	/**
	 * Takes effect on the next cacheNextBlock call that actually queries; a request for the block
	 * already in memory still returns early without applying it.
	 */
	public void setFilterByProcessorSkill(boolean filter, String wqName, String processorName) {
		m_filterByProcessorSkill = filter;
		m_wqName = wqName;
		m_processorName = processorName;
	}

    //Overrides the DataListCachedCollection method to use a task list
    // repeating handler and to filter rows by processor skill
	protected void cacheNextBlock(int iCacheBlock) throws DfException {
    	// After block 3 was loaded with 4 pages per cache, m_resultsInitialPage is 8 and 8/4+1 =
    	// 3, so another request for block 3 returns at once.
    	if( iCacheBlock > 0 &&
    		(m_resultsInitialPage / getPossiblePagesInCache()) + 1 == iCacheBlock)
    	{
    		// Page is still in cache, no need to refill
    		return;
    	}
    	
        if (m_query == null)
            return;

        //When there is sorting performed locally(in memory), or the page size is too big, get 
        // all records and do the sort and page retrieval in memory
        boolean bDataAvail = true;
        // Block 0 means read every row of the query. For a paged list it is forced by an in-memory
        // sort, by a block at or past 99999 / pageSize (page size 50 gives block 1999 or later),
        // or by skill filtering on any block after the first.
        if ( isPaged() && 
        	 (m_sorts.size() > 0 ||
        	  iCacheBlock >= 99999 / getPageSize() || 
        	  //With skill matching, only the first block is read by row range
        	  m_filterByProcessorSkill && iCacheBlock != 1)) 
        {
        	iCacheBlock = 0;
        }

        IDfCollection col = null;
        try {
            // A non-paged collection with sorts keeps its block number, so the whole query runs
            // but the loop below still stops after m_nCacheSize rows.
            if (iCacheBlock == 0 || m_sorts.size() > 0)
            {
				col = executeQuery();            	
            }
            else {
            	//Handles multi pages as well as small cache size bigger than a page size
				int startRow = ((iCacheBlock-1) * m_nCacheSize) + 1;
				//If skill matching is enabled, read several blocks
				int endRow = iCacheBlock * m_nCacheSize + 1;
				if(m_filterByProcessorSkill && iCacheBlock == 1) {
					int multiplier = TaskListFactory.getCacheMultiplerForSkillMatching();
					endRow = iCacheBlock * m_nCacheSize * multiplier + 1;
				}
				// Rows are numbered from 1: with cache size 100, block 3 reads rows 201 to 301;
				// block 1 under skill filtering with multiplier 5 reads up to row 501, so the
				// extra rows can replace those the filter drops.
				col = executeQuery(startRow, endRow);
			}

            if (m_meta == null) { // Meta only need be created once
            	m_meta = new MetaData();
            	initMetaData(m_meta, col,
            				 m_innerAttrList, m_outerAttrList);
            }
            
            // Reset before filling so that an empty result leaves the cache at page 0; it is moved
            // to the block's first page only when rows are kept.
            m_resultsInitialPage = 0;
            
            //Cache page
            m_results.clear();
            // The cursor runs one row ahead: each pass builds the current row, then advances (past
            // merged duplicates too), and that advance decides whether the loop goes on.
            bDataAvail = col.next();
            
            //Number of rows to cache
            int cacheRowCount = m_nCacheSize;
            if (bDataAvail)
            {
            	Object[] row = null;
            	int iRowCount = 0; // Row count in the current cache block

            	long time = m_eventlogger.getEventStartTime();
            	// Block 0 reads until the collection ends; any other block stops after
            	// m_nCacheSize kept rows.
            	while (bDataAvail && (iCacheBlock == 0 || iRowCount < cacheRowCount)) {
            		row = new Object[m_meta.getColumnCount()];
            		prepareOneRow(col,row);
            		
					// Consecutive rows sharing an object id are folded into one by combineRow; the
					// inner loop stops on the first row with another id, which the next pass then
					// builds.
					if (m_requireRowCompression)
					{
						String objId = this.getColRowObjId(col);// Get ref of one col to check
						while( (bDataAvail = col.next()) &&
							   objId.equals(this.getColRowObjId(col))) 
						{
							combineRow(row, col);
						}	
					}
					else {
						bDataAvail = col.next();
					}
					
	            	//Skill matching
					if(m_filterByProcessorSkill) {
						// A rejected row is neither stored nor counted, so reading continues until
						// m_nCacheSize rows pass or data runs out; the cursor has already
						// advanced, so continue never revisits the row.
						if(!isUserHasMatchingTaskSkill(row))
						   continue;
					}

					m_results.add(row);
					iRowCount++;
						
					postPrepareOneRow(row);
				}
            	
				m_eventlogger.setEvent(IDataListEvent.Event.IN_MEMORY_RESULT_PROCESSING, 
									   this.getClass().getName()+"->cacheNextBlock(int)",
		                	   		   "Elapsed Time="+m_eventlogger.getElapsedTime(time));
				m_eventlogger.setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME, 
						   this.getClass().getName()+"->cacheNextBlock(int)",
               	   		   "IN_MEMORY_RESULT_PROCESSING, Elapsed Time="+m_eventlogger.getElapsedTime(time));
				
				if (m_results.size() > 0) // has row in this block 
				{
					// For block 3 with 4 pages per cache this gives 8, the first page the block
					// holds, which the early-return check compares against.
					if (iCacheBlock > 0)
						m_resultsInitialPage = (iCacheBlock-1) * this.getPossiblePagesInCache();
					else
						m_resultsInitialPage = 0;
				}
            }
            
           	long time = m_eventlogger.getEventStartTime();
            // Runs even when no row was read, on whatever m_results holds.
            resolveRepeatingAttributes(m_repeatingAttrList, m_results);
            
			m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, 
								   this.getClass().getName()+"->cacheNextBlock(int)",
               	   				   "Resolving repeating attributes, "+
               	   				   "Elapsed Time="+m_eventlogger.getElapsedTime(time));
			m_eventlogger.setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME, 
					   this.getClass().getName()+"->cacheNextBlock(int)",
         	   		   "Resolving repeating attributes, Elapsed Time="+m_eventlogger.getElapsedTime(time));
            
        	// Entry 0 of the first sort predicate names the column looked up in m_meta. Entry 1
        	// maps TRUE to 0 and anything else to 1. Entry 2 maps TRUE to 0 and anything else to
        	// the Integer in entry 3.
        	if (m_sorts.size() > 0)
    		{
	    		// In memory sort. Use only first sort predicate
		    	Object[] sort = m_sorts.get(0);
		    	int n = m_meta.findColumn((String)sort[0]);
				int sortMode = ((Integer)sort[3]).intValue();			    	
				sort( 
					 n,
					 ((Boolean)sort[1]).equals(Boolean.TRUE) ? 0 : 1,
					 ((Boolean)sort[2]).equals(Boolean.TRUE) ? 0 : sortMode);
    		}
        }
        finally {
        	// The collection is closed whether or not the block loaded; m_fNextBlockAvail is only
        	// updated when nothing was thrown, and it is false after a block-0 read because that
        	// loop runs to the end.
        	closeCollection(col);
        }
        m_fNextBlockAvail = bDataAvail;
    }

    protected void invokeRepeatingAttrHandler(
    	List<Object[]> 		   rows,  
    	Map<IObjectType, List<IAttrDescriptor>> attrListByType,
    	Map<IObjectType, Integer>    typeObjectIdMap,    
    	Map<IAttrDescriptor, Integer> attrColumnIndexMap
        ) throws DfException
    {
    	// A new handler is made for each call and given this collection's session manager,
    	// docbase, metadata, alias map and logger along with the base class's rows and maps.
    	TaskListRepeatingAttrHandler rHandler = new TaskListRepeatingAttrHandler();
    	rHandler.getData(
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

    //Skill matching
    private boolean isUserHasMatchingTaskSkill(Object[] row) throws DfException {
		// A row passes at once when its performer column equals m_processorName; otherwise a
		// dependency_type outside "0" to "6" passes, and the rest go to the skill service. Each
		// needed column must be in m_meta, else IllegalStateException.
		int performerNameColIndex = m_meta.findColumn(getAttrColumnName(TaskListAttrDescriptor.getAttrDescriptor(11))); 		
		if(performerNameColIndex < 0)
			throw new IllegalStateException("Did not query for work item r_performer_name");
		String performer = (String)row[performerNameColIndex];
		//---Processor own task
		if(m_processorName.equals(performer)) {
			//work item is assigned to processor
			return true;
		}
		int dependencyTypeColIndex= m_meta.findColumn(getAttrColumnName(m_factory.createTaskListAttrDescriptor(m_factory.createTaskListObjectType(1),"dependency_type"))); 
		if(dependencyTypeColIndex < 0)
			throw new IllegalStateException("Did not query for queue item dependency_type");
		String dependencyType = (String)row[dependencyTypeColIndex];
		if(!dependencyType.equals("0") && !dependencyType.equals("1") && !dependencyType.equals("2") &&
		   !dependencyType.equals("3") && !dependencyType.equals("4") &&
		   !dependencyType.equals("5") && !dependencyType.equals("6")) {
			//dependency types other than 0-6 are kept without skill matching
			return true;
		}
		//---Tasks not assigned to processor			
		int witemIdColIndex= m_meta.findColumn(getAttrColumnName(m_factory.createTaskListAttrDescriptor(m_factory.createTaskListObjectType(0),"r_object_id")));
		// The item id is taken from r_object_id of object type 0 when that column was queried,
		// otherwise from item_id of object type 1.
		if(witemIdColIndex < 0) {//if not working on work item, should be working on queue
			witemIdColIndex= m_meta.findColumn(getAttrColumnName(m_factory.createTaskListAttrDescriptor(m_factory.createTaskListObjectType(1),"item_id")));
		} 
				
		if(witemIdColIndex < 0)
			throw new IllegalStateException("Did not query for queue item item_id or work item r_object_id");
		String witemId = (String)row[witemIdColIndex];
		// Any exception from the service is rethrown wrapped in a RuntimeException, ending
		// cacheNextBlock once its finally block closes the collection.
		try {
			return m_WQSkillMatchingService.isSkillMatching(m_processorName, witemId);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	protected void prepareOneRowPostProcessing(Object[] row, IDfCollection coll, String strColName, Object value, IDfAttr attr) throws DfException {
		super.prepareOneRowPostProcessing(row, coll, strColName, value, attr);
	}
	
	
}
