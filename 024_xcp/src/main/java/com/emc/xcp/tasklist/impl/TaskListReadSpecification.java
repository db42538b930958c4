/*
 * Rewrites a task list filter spec before the query is built: pseudo predicates for the view
 * filter, the user name, the process system name, the work queue view and the processor name are
 * turned into real predicates or nested filters and then dropped. readFilterSpec runs
 * preFillPredicateHandling, stores its flags in m_preFillPredicateHandlingResultMap, verifies the
 * rewritten spec and passes the processor skill setting to the cache. moveJoiningType later reads
 * the notification flag from that same map and then clears it, so it has to run after
 * readFilterSpec for the same read. Process names become process ids through a DQL query on
 * dm_process, and work queue skills come from the skill matching service.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IFilterSpec.ComparisonOperation;
import com.emc.xcp.datalist.common.IInPredicate;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttrUtil;
import com.emc.xcp.datalist.common.impl.AttributeValuePredicate;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DataListUtil;
import com.emc.xcp.datalist.common.impl.FilterSpec;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.services.cache.SkillInfo;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListFactory.ViewFilterValues;
import com.emc.xcp.tasklist.ITaskListFactory.WQViewFilterValues;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read specification for task lists; the inherited flow calls the two overrides here, and all
 * pseudo predicate handling lives in private helpers below.
 */
public class TaskListReadSpecification extends ReadSpecification
{
    /**
     * Result of the last preFillPredicateHandling, keyed by the four s_ constants below; filled in
     * readFilterSpec, read there and in moveJoiningType, and emptied at the end of
     * moveJoiningType.
     */
    Map<String, Object> m_preFillPredicateHandlingResultMap;

    /**
     * Used with m_docbase to get sessions for the process id query and for the user name predicate
     * builder.
     */
    private IDfSessionManager m_smgr = null;
    private String m_docbase = null;

    /**
     * Creates the object types and attribute descriptors that predicates are compared against;
     * translateUserNamePredicate casts it to TaskListFactory, so it has to be that class.
     */
    private ITaskListFactory m_factory = null;
    /**
     * Receives the processor skill filter setting computed for each read.
     */
    private TaskListCachedCollection m_cache = null;
    /**
     * Supplies the skills of a work queue; a non-empty skill list turns on processor skill
     * filtering.
     */
    private WQSkillMatchingService m_WQSkillMatchingService = null;

    /**
     * Keys of m_preFillPredicateHandlingResultMap; preFillPredicateHandling puts all four on every
     * call.
     */
    private static final String s_isShowingNotification = "isShowingNotification";
    private static final String s_isFilterByProcessorSkill = "isFilterByProcessorSkill";
    private static final String s_wqName = "wqName";
    private static final String s_processorName = "processorName";

    /**
     * Common arguments go to the superclass, while this class keeps its own references to the
     * session manager, docbase and factory for the helpers below.
     */
    public TaskListReadSpecification(IDfSessionManager smgr, String docbase,
            ITaskListFactory factory, IDataList dataList, AttrUtil attrUtil,
            DataListEventLogger eventlogger, TaskListCachedCollection cache, WQSkillMatchingService wqSkillMatchingService)
    {
        super(smgr, docbase, factory, dataList, attrUtil, eventlogger);
        // Starts empty, so moveJoiningType relies on readFilterSpec having filled it first.
        m_preFillPredicateHandlingResultMap = new HashMap<String, Object>();
        m_smgr = smgr;
        m_docbase = docbase;
        m_factory = factory;
        m_cache = cache;
        m_WQSkillMatchingService = wqSkillMatchingService;
    }

    /**
     * The superclass reads the spec first, then the pseudo predicates are rewritten in place, and
     * only then does verification run.
     */
    @Override
    protected void readFilterSpec(IFilterSpec filterSpec, List<IObjectType> selectTypeList, List<IObjectType> filterTypeList,
            List<IObjectType> repeatingFilterTypeList) throws DfException
    {
        super.readFilterSpec(filterSpec, selectTypeList, filterTypeList, repeatingFilterTypeList);
        
        // -> translate, verify and populate filter predicates
        m_preFillPredicateHandlingResultMap = preFillPredicateHandling(filterSpec, selectTypeList, filterTypeList);
        // Runs on the rewritten spec, after pseudo predicates have been replaced or removed, so it
        // sees only real predicates.
        verifyFilterPredicate(filterSpec, filterTypeList, repeatingFilterTypeList);
        // -> post processing work
        boolean isFilterByProcessorSkill = (Boolean) m_preFillPredicateHandlingResultMap.get(s_isFilterByProcessorSkill);
        String processorName = (String) m_preFillPredicateHandlingResultMap.get(s_processorName);
        String wqName = (String) m_preFillPredicateHandlingResultMap.get(s_wqName);
        // wqName and processorName can be null when the spec has no such predicates; the flag is
        // true only for a processor eligible work queue view on a queue with skills.
        m_cache.setFilterByProcessorSkill(isFilterByProcessorSkill, wqName, processorName);
    }
    
    
    /**
     * After the superclass has split the joined types, this reorders them when notifications are
     * shown.
     */
    @Override
    protected void moveJoiningType(List<IObjectType> innerFromList, List<IObjectType> innerLOJList)
    {
        super.moveJoiningType(innerFromList, innerLOJList);
        
        // Unboxing needs the key to be present, which holds only between readFilterSpec and the
        // clear below.
        boolean isShowingNotification = (Boolean) m_preFillPredicateHandlingResultMap.get(s_isShowingNotification);
        List<IObjectType> l_innerFromList = new ArrayList<IObjectType>();
        // when notifications are shown, only the notification type stays in the inner
        // from list; the other types are moved to the left outer join list
        if(isShowingNotification)
        {
            // A copy is kept because innerFromList is cleared on the next line and the removed
            // types are still needed for the outer join list.
            l_innerFromList.addAll(innerFromList);
            innerFromList.clear();
            innerFromList.add(TaskListObjectType.getTaskListObjectType(1));
            innerLOJList.addAll(DataListUtil.diff(l_innerFromList, innerFromList));
        }
        
        // The results belong to one read only; the next readFilterSpec fills the map again.
        m_preFillPredicateHandlingResultMap.clear();
    }
        
    /**
     * task list specific filter spec handler
     */
    protected Map<String, Object> preFillPredicateHandling(IFilterSpec filterSpec,
            List<IObjectType> selectTypeList, List<IObjectType> filterTypeList) throws DfException
    {
        // Always gets four entries before return: two Booleans and two Strings that may be null.
        Map<String, Object> rv = new HashMap<String, Object>(1);
        
        // Predicates are collected here and removed only after the loop, since removing them
        // during the indexed loop would shift the indices still to be visited.
        List<IPredicate> m_removepredicateList = new ArrayList<IPredicate>();
        // -- predicate attribute
        String tempUserName = null;  
        String userName = null;       // task owner name
        
        String processorName = null;    // work queue processor name
        String tempProcessorName = null;
        
        // Kept until after the loop, because the processor name and the work queue view filter are
        // checked and translated together.
        IPredicate processorNamePred = null;
        IPredicate wqViewFilterPred = null;

        String wqName = null;   // work queue name
        String tempWQName = null;
        
        // The temp variables take each helper's result inside the if conditions; the non-temp ones
        // keep the match that is used after the loop.
        ViewFilterValues tempFilterValue = null;
        ViewFilterValues taskFilterValue = null;
        WQViewFilterValues wqFilterValue = null;
        WQViewFilterValues tempWQFilterValue = null;
        
        // -- predicate boolean flag
        boolean isDeleteFlagPred = false;
        // Set only by translateViewFilterPredicate; stays false when no view filter is added.
        boolean isShowingNotification = false;
        boolean isWQHasSkills = false;
        
        IPredicate viewFilterPred = null;

        // -- >
        int count = filterSpec.getPredicateCount();
        // count is read once, so predicates added during the loop, such as the dm_system exclusion
        // or translated process ids, are not visited again.
        for(int i=0;i<count;i++)
        {
            // Each predicate takes the first matching branch; a pseudo predicate that is not a
            // comparison makes isFilterPseudoPredicateHelper throw and stops the whole handling.
            IPredicate pred = filterSpec.getPredicate(i);
            if((tempFilterValue = isViewFilterPredicate(pred)) != null)
            {
                // With several view filter predicates, only the last one is translated, while each
                // of them is queued for removal.
                viewFilterPred = pred;
                taskFilterValue = tempFilterValue;
                m_removepredicateList.add(pred);
            }
            else if((tempWQFilterValue = isWQViewFilterPredicate(pred)) != null)
            {
                wqFilterValue = tempWQFilterValue;
                wqViewFilterPred = pred;
                // marked for removal later
            }
            else if((tempUserName = isUserNamePredicate(pred)) != null)
            {
                userName = tempUserName;
                // The cast requires the concrete FilterSpec, because the helper needs its
                // replacePredicate.
                translateUserNamePredicate((FilterSpec)filterSpec, pred, userName);
                m_removepredicateList.add(pred);
            }
            else if(isProcessSystemNamePredicate(pred))
            {
                // The returned predicate is not needed here; the original predicate is removed
                // whether or not a process id was found.
                translateProcessNamePredicate(filterSpec, pred);
                m_removepredicateList.add(pred);
            }
            else if(isDeleteFlagPredicate(pred))
            {
                // The delete flag predicate stays in the spec; it only stops the default view
                // filter from being added below.
                isDeleteFlagPred = true;;
            }
            else if((tempProcessorName = isProcessorNamePredicate(pred)) != null)
            {
                // the processor name comes together with a work queue predicate,
                // both are handled together after the loop
                processorName = DfUtil.fromQuotedString(tempProcessorName);
                // Kept without change to the spec; it is removed after the loop in every case.
                processorNamePred = pred;
            }
            else if((tempWQName =  isWQNamePredicate(pred)) != null
                    && tempWQName.length() > 0)
            {
                // work queue name given: exclude 'dm_system'
                wqName = DfUtil.fromQuotedString(tempWQName);;
                // This runs for each non-empty work queue name predicate, and that predicate
                // itself stays in the spec; an empty name matches no branch.
                ITaskListAttrDescriptor attDesc = m_factory.createTaskListAttrDescriptor(16);
                // The value is passed as an already quoted literal, like the other string values
                // in this class.
                filterSpec.addComparisonPredicate(attDesc.getType(), attDesc.getAttr(), ComparisonOperation.NOT_EQUAL, true, "'dm_system'"); 
            }
        }
        
        // add the view filter as a nested filter
        if(viewFilterPred != null)
        {
            // An explicit view filter replaces its own predicate, and the returned flag decides
            // the join reordering in moveJoiningType.
            isShowingNotification = translateViewFilterPredicate(filterSpec, viewFilterPred, taskFilterValue);
        }
        else if(isDeleteFlagPred == false 
                && (filterTypeList.contains(TaskListObjectType.getTaskListObjectType(1))
                     || selectTypeList.contains(TaskListObjectType.getTaskListObjectType(1))))
        {
            // Default case: with no view filter and no delete flag predicate, but type 1 used in
            // the select or filter list, SHOW_TASKS is added as a new nested filter, so
            // notifications are excluded.
            isShowingNotification = translateViewFilterPredicate(filterSpec, null, ViewFilterValues.SHOW_TASKS);
        }

        // add wq related filter
        if(wqName == null && userName == null)
        {
            // no work queue name and no user name: nested filter on exec_type and exec_subtype
            IFilterSpec innerFilterSpec = filterSpec.addNestedFilter(true);
            // Both comparisons go into one nested filter; when a work queue name was found,
            // neither this branch nor the user name only branch adds anything.
            innerFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(12), "exec_type", ComparisonOperation.EQUAL, true, 0);
            innerFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(12), "exec_subtype", ComparisonOperation.EQUAL, true, 0);
        }
        else if(wqName == null)
        {
            // user name only: predicate on r_auto_method_id
            filterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(0), "r_auto_method_id", ComparisonOperation.EQUAL, true, "0000000000000000");
        }
        
        // add wq view filter predicate - for specific wq view
        if(wqViewFilterPred != null)
        {
            // A work queue view needs a work queue name, and the two processor eligible views also
            // need a processor name; either missing throws before the spec is changed further.
            if(wqName == null)
            {
                throw new IllegalStateException("There is no work queue name in the filter spec");
            }
            else if((wqFilterValue.equals(WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS)
                    || wqFilterValue.equals(WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_TASKS))
                    && processorName == null)
            {
                throw new IllegalStateException("There is no processor name in the filter spec");
            }
            // The processor name is passed as the user name for the eligibility predicate; the
            // result is true only for the processor eligible views on a queue with skills.
            isWQHasSkills = translateWQViewFilterPredicate(filterSpec, wqFilterValue, processorName, wqName);
            if(processorNamePred != null)
            {
                m_removepredicateList.add(processorNamePred);
            }
            m_removepredicateList.add(wqViewFilterPred);
        }
        else
        {
            // Without a work queue view filter the processor name has no effect and is simply
            // dropped.
            if(processorNamePred != null)
            {
                // clear processor name predicate if there is no wq view filter
                m_removepredicateList.add(processorNamePred);
            }
        }
        
        // dbg only
        printFilterSpec(filterSpec);
        // --- Predicate fixup ---
        removePredicateFilter(filterSpec, m_removepredicateList);
        
        // dbg only
        logEvent("->preFillPredicateHandling()", "After removing predicates");
        // Logged again so the spec after removal of the pseudo predicates can be compared with the
        // spec before it.
        printFilterSpec(filterSpec);
        
        // write back to map
        rv.put(s_isShowingNotification, isShowingNotification);
        // Example: SHOW_PROCESSOR_ELIGIBLE_TASKS on a queue with two skills gives true;
        // SHOW_UNASSIGNED_TASKS, or no work queue view predicate at all, gives false.
        rv.put(s_isFilterByProcessorSkill, isWQHasSkills 
                && wqFilterValue != null
                && (wqFilterValue.equals(WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS)
                        || wqFilterValue.equals(WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_TASKS))
                );
        // Unquoted names, or null when the matching predicate was absent.
        rv.put(s_wqName, wqName);
        rv.put(s_processorName, processorName);
        // <-
        return rv;
    }

    
    /**
     * user name predicate handling: replaces the pseudo user name predicate
     * with the predicate built for the given user
     */
    private IPredicate translateUserNamePredicate(FilterSpec filterSpec, IPredicate userNamePred, String userName) throws DfException
    {
        // The user name is unquoted before it is passed on, and the builder also gets the BPM
        // cache from the concrete TaskListFactory.
        IPredicate newPred = TaskListPredicateBuilder.createUserNamePredicate(filterSpec, m_smgr, m_docbase, DfUtil.fromQuotedString(userName), ((TaskListFactory)m_factory).getBpmCache());
        // The new predicate takes the place of the pseudo one, which is still queued for removal
        // by the caller.
        filterSpec.replacePredicate(newPred, userNamePred);
        
        return newPred;
    }
    
    /** 
     * Creates a nested filter for the view filter value; it replaces the given
     * predicate or, if there is none, is added to the filter spec.
     * Returns true if notifications are shown.
     */
    private boolean translateViewFilterPredicate(IFilterSpec filterSpec, IPredicate pred, ViewFilterValues filter)
    {        
        // Casts to the concrete FilterSpec for createNestedFilter and addPredicate.
        FilterSpec flterSpec = (FilterSpec)filterSpec;
        FilterSpec newPred = (FilterSpec)flterSpec.createNestedFilter(true);
        // The nested filter is filled before it is inserted into the spec.
        boolean isShowingNotification = translateViewFilterPredicateHelper(newPred, filter);
        if(pred != null)
        {
            // With an explicit view filter predicate, the nested filter replaces it; for the
            // default case it is appended at the end of the root spec.
            filterSpec.replacePredicate(newPred, pred);
        }
        else
        {
            flterSpec.addPredicate(newPred);
        }
        return isShowingNotification;
    }

    
    private boolean translateViewFilterPredicateHelper(IFilterSpec subFilterSpec, ViewFilterValues filter)
    {
        boolean isShowingNotification = false;
        // Every view filter value gets the delete flag predicate first, so this is common to all
        // three cases below.
        TaskListPredicateBuilder.addDeleteFlagPredicate(subFilterSpec);
        
        // SHOW_NOTIFICATIONS and SHOW_ALL return true; every other value, such as SHOW_TASKS,
        // returns false and excludes notifications.
        if(filter.equals(ViewFilterValues.SHOW_NOTIFICATIONS))
        {
            // notification only
            isShowingNotification = true;
            // Matches only rows whose dependency_type equals the single space literal.
            subFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(1), "dependency_type", ComparisonOperation.EQUAL, true, "' '");
        }
        else if (filter.equals(ViewFilterValues.SHOW_ALL))
        {
            // show all, nothing to add in nested filter
            isShowingNotification = true;
        }
        else  // tasks and workitem
        {       
            // exclude notification
            List<Object> values = new ArrayList<Object>(7);
            // Values are quoted string literals; for a tasks view the nested filter ends up as the
            // delete flag predicate plus dependency_type in these seven values.
            values.add("'0'");
            values.add("'1'");
            values.add("'2'");
            values.add("'3'");
            values.add("'4'");
            values.add("'5'");
            values.add("'6'");
            subFilterSpec.addInPredicate(TaskListObjectType.getTaskListObjectType(1), "dependency_type", false, true, values);
        }
        return isShowingNotification;
    }

    
    /**
     * Translates a process name comparison or in predicate into a predicate on the
     * process ids. Supports single and multiple process names.
     * 
     * Returns the added predicate, or null if no process id was found.
     */
    private IPredicate translateProcessNamePredicate(IFilterSpec filterSpec, IPredicate pred)
    {
        IPredicate newPred = null;
        
        List<Object> processIds = null;
        // validateProcessPredicate already allowed only comparison or in predicates, so the else
        // branch can cast to IInPredicate.
        boolean isComparison = pred instanceof IComparisonPredicate;
         List<String> processNames;
        if(isComparison)
        {
            IComparisonPredicate compPred = (IComparisonPredicate)pred;
            // The value is taken as a quoted process name and becomes a one element list, so both
            // branches share getQuotedProcessIds.
            String processName = (String)compPred.getValue();
            processNames = new ArrayList<String>(1);
            processNames.add(processName);
            // -- check process system name
            String attrName = compPred.getAttribute().getAttr();
            // A pseudo type has no real column, so the lookup uses system_name on dm_process;
            // otherwise the predicate's own attribute name is used.
            if(compPred.getType().isPseudoType())
            {
                attrName = "system_name";
            }
            processIds = getQuotedProcessIds(processNames, attrName);
        }
        else
        {
            IInPredicate inPred = (IInPredicate)pred;
            // All names in the in predicate are looked up in one query.
            processNames = inPred.getValues();
            String attrName = inPred.getAttribute().getAttr();
            if(inPred.getType().isPseudoType())
            {
                attrName = "system_name";
            }
            processIds = getQuotedProcessIds(processNames, attrName);
        }

        // When no process matches, a predicate that matches no row is added and null is returned,
        // since the original predicate is still removed by the caller.
        if(processIds != null && processIds.size() != 0)
        {
            // One id gives an equality predicate and several ids an in predicate; for example, two
            // names that match two processes give process_id in (id1, id2).
            if(processIds.size() == 1)
            {
                newPred = filterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", IFilterSpec.ComparisonOperation.EQUAL, true, processIds.get(0));    
            }
            else
            {
                newPred = filterSpec.addInPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", false, true, processIds);
            }
        }
        else
        {
            logEvent("->translateProcessNamePredicate()", "No object id found for one or more process system names " + processNames);
            //process_id = x and process_id <> x
            IFilterSpec noMatchFilterSpec = filterSpec.addNestedFilter(true);
            noMatchFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", ComparisonOperation.EQUAL, true, "'0000000000000000'");
            noMatchFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", ComparisonOperation.NOT_EQUAL, true, "'0000000000000000'");
        }

        return newPred;
    }
    
    /**
     * Value of the user name pseudo predicate, or null when the predicate is something else.
     */
    private String isUserNamePredicate(IPredicate pred)
    {
        return (String)isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(3));
    }
    
    /*************************************************************************
     *  pseudo predicate validation and checking analysis
     */
    
    private Object isFilterPseudoPredicateHelper(IPredicate pred, IAttrDescriptor attr)
    {
        // A predicate matches only if it is an AttributeValuePredicate on the pseudo object type
        // with exactly the given attribute descriptor.
        if(pred instanceof AttributeValuePredicate)
        {
            AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
            // Logs the attribute and table of every attribute predicate checked, matching or not.
            logEvent("->isFilterPseudoPredicateHelper()", attrPred.getAttribute().getAttr() + "," + attrPred.getType().getTableName());
            if(attrPred.getType().equals(m_factory.createTaskListObjectType(5))
               && attrPred.getAttribute().equals(attr))
            {
                if(pred instanceof IComparisonPredicate)
                {
                    IComparisonPredicate compPred = (IComparisonPredicate)pred;
                    // A non-equal operation is only logged; its value is still returned and
                    // handled as if it were equal.
                    if(!compPred.getOperation().equals(ComparisonOperation.EQUAL))
                    {
                        logEvent("->isFilterPseudoPredicateHelper()", "Pseudo attribute " + attr.getAttr() + " can only compare with equal operator");                        
                    }
                    return compPred.getValue();
                }
                else
                {
                    // A matching pseudo attribute in any other predicate form aborts the whole
                    // filter handling.
                    throw new IllegalStateException("Pseudo attribute " + attr.getAttr() + " can only be used in the root filter spec with comparison predicate");
                }
            }
        }
        // Null means no match, which lets the caller's else-if chain try the next kind.
        return null;
    }
    
    /**
     * The caller takes a non-null result as a view filter value.
     */
    private ViewFilterValues isViewFilterPredicate(IPredicate pred)
    {
        return (ViewFilterValues)isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(2));
    }
    
    /**
     * Checks for a predicate on the delete_flag attribute of the package type.
     */
    private boolean isDeleteFlagPredicate(IPredicate pred)
    {
        // Any predicate on delete_flag of type 1 counts, whatever its operation or value.
        if(pred instanceof AttributeValuePredicate)
        {
            AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
            if(attrPred.getType().equals(m_factory.createTaskListObjectType(1))
               && attrPred.getAttribute().getAttr().equals("delete_flag"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for a process name predicate and validates it.
     */
    private boolean isProcessNamePredicate(IPredicate pred)
    {
        // Same test as isProcessSystemNamePredicate but for type 3 and descriptor 17; an invalid
        // form throws instead of returning false.
        if(pred instanceof AttributeValuePredicate)
        {
            AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
            ITaskListObjectType processObj = m_factory.createTaskListObjectType(3);
            ITaskListAttrDescriptor processName = m_factory.createTaskListAttrDescriptor(17);
            if(attrPred.getType().equals(processObj)
                    && attrPred.getAttribute().equals(processName))
            {
                validateProcessPredicate(pred);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Used in the filter loop; for a match the predicate is validated first, so an invalid form
     * throws instead of returning false.
     */
    private boolean isProcessSystemNamePredicate(IPredicate pred)
    {
        if(pred instanceof AttributeValuePredicate)
        {
            AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
            ITaskListObjectType processObj = m_factory.createTaskListObjectType(6);
            ITaskListAttrDescriptor processSysName = m_factory.createTaskListAttrDescriptor(22);
            if(attrPred.getType().equals(processObj)
                    && attrPred.getAttribute().equals(processSysName))
            {
                validateProcessPredicate(pred);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only two forms pass: an equal comparison, or an in predicate that is not negated.
     */
    private void validateProcessPredicate(IPredicate pred)
    {        
        boolean isComparison = pred instanceof IComparisonPredicate;
        boolean isInPred = pred instanceof IInPredicate;
        if(!isComparison && !isInPred)
        {
            // Any other predicate kind, such as a nested filter, throws here.
            throw new IllegalStateException("Process Name/System Name can only be used in the root filter spec with comparison or in predicates");
        }
        if(isComparison)
        {
            IComparisonPredicate compPred = (IComparisonPredicate)pred;
            if(!compPred.getOperation().equals(ComparisonOperation.EQUAL))
            {
                throw new IllegalStateException("Process Name/System Name can only compare with equal operator");                        
            }
        }
        else
        {
            IInPredicate inPred = (IInPredicate)pred;
            // A negated in predicate is rejected.
            if(inPred.isNegate())
            {
                throw new IllegalStateException("Process Name/System Name can only compare with in operator");
            }
        }
    }
    
    /**
     * Returns the value of the pseudo processor name predicate, or null.
     */
    private String isProcessorNamePredicate(IPredicate pred)
    {
        // The caller unquotes the returned value before keeping it as the processor name.
        return (String)isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(19));
    }
    
    /**
     * Only comparison predicates on a_wq_name of type 0 match, with any operation; the value is
     * returned still quoted.
     */
    private String isWQNamePredicate(IPredicate pred)
    {
        if(pred instanceof AttributeValuePredicate)
        {
            if(pred instanceof IComparisonPredicate)
            {
                IComparisonPredicate attrPred = (IComparisonPredicate)pred;
                if(attrPred.getType().equals(m_factory.createTaskListObjectType(0))
                    && attrPred.getAttribute().getAttr().equals("a_wq_name"))
                {
                    
                    return (String)attrPred.getValue();
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the value of the pseudo wq view filter predicate, or null.
     */
    private WQViewFilterValues isWQViewFilterPredicate(IPredicate pred)
    {
        // Value of the work queue view pseudo predicate, or null.
        return (WQViewFilterValues)isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(20));
    }
    
    /** 
     * Adds the predicates for the work queue view filter.
     *
     * Returns true if a processor eligible view is requested and the work queue has skills.
     */
    private boolean translateWQViewFilterPredicate(IFilterSpec filterSpec, WQViewFilterValues filter, String userName, String wqName) throws DfException
    {
        // Enum constants are compared by identity; the final else covers both processor eligible
        // views.
        if(filter == WQViewFilterValues.SHOW_UNASSIGNED_TASKS)
        {
            logEvent("->translateWQViewFilterPredicate()", "SHOW_UNASSIGNED_TASKS");
            // Unassigned view: adds the unassigned task predicate with no user, and the result
            // stays false.
            WQTaskPredicateBuilder.getUnassignedWQTaskPredicate(filterSpec);
        }
        else if(filter == WQViewFilterValues.SHOW_ALL_TASKS)
        {
            // nothing to do
            logEvent("->translateWQViewFilterPredicate()", "SHOW_ALL_TASKS");
        }
        else
        {
            logEvent("->translateWQViewFilterPredicate()", "SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS and SHOW_PROCESSOR_ELIGIBLE_TASKS");
            // Owned tasks of the processor are included only for
            // SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS.
            boolean includeUserTasks = (filter == WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS);
            WQTaskPredicateBuilder.getUnassignedWQTaskPredicate(filterSpec, userName, includeUserTasks);
            // A null or empty skill list returns false, so the cache then does no skill filtering.
            List<SkillInfo> wqSkills = m_WQSkillMatchingService.getWQSkills(wqName);
            if(wqSkills != null && wqSkills.size() > 0)
            {
                return true;
            }
        }
        return false;
    }
    
    /*************************************************************************
     * Utility methods
     */
    
    /**
     * Turns the quoted process names into quoted process ids.
     * Names without a matching process are skipped.
     */
    private List<Object> getQuotedProcessIds(List<String> quotedProcessNames, String attrName)
    {
        // A null list throws instead of running a query.
        if(quotedProcessNames == null)
        {
            throw new IllegalStateException("Trying to convert no process name to id");
        }
        List<Object> rv = new ArrayList<Object>(quotedProcessNames.size());
        List<String> requotedNames = new ArrayList<String>(quotedProcessNames.size());
        for(String quotedName : quotedProcessNames)
        {
            // Removes any quoting and quotes again, so each name is quoted once: 'Proc A' gives
            // Proc A and then 'Proc A'.
            requotedNames.add(DfUtil.toQuotedString(DfUtil.fromQuotedString(quotedName)));
        }
        String flatenNames = TaskListUtil.toCommaSeparatedList(requotedNames);
        // The names are inserted into an in list on the attribute chosen by the caller, and
        // dm_process (ALL) is queried.
        String queryStr = "select r_object_id from dm_process (ALL) where " + attrName +" in (" + flatenNames +")";
        logEvent("->getQuotedProcessIds()", queryStr);
        IDfCollection coll = null;
        IDfSession session = null;
        try
        {
            session = m_smgr.getSession(m_docbase);
            // The query runs through the TaskListUtil helper named for superuser mode, on a
            // session from m_smgr.
            coll = TaskListUtil.runDQLinSuperUserMode(session, queryStr);
            while(coll.next())
            {
                // Ids are quoted so they can be used directly as predicate values; names without a
                // process add no row.
                rv.add(DfUtil.toQuotedString(coll.getString("r_object_id")));
            }
        }
        catch (DfException e)
        {
            // DfException is wrapped as unchecked, so a failed lookup aborts the filter handling.
            throw new IllegalStateException(e);
        }
        finally
        {
            // Runs on success and on failure, closing the collection before the session is
            // released.
            TaskListUtil.closeCollection(coll);
            TaskListUtil.releaseSession(m_smgr, session);
        }
        
        return rv;
    }

    /**
     * Logs the root level only; a nested filter is logged as a non-AttributeValuePredicate without
     * its content.
     */
    public void printFilterSpec(IFilterSpec filterSpec)
    {
        int count = filterSpec.getPredicateCount();
        for(int i=0;i<count;i++)
        {
            IPredicate pred = filterSpec.getPredicate(i);
            if(!(pred instanceof AttributeValuePredicate))
            {
               logEvent("->printFilterSpec()", "Not a AttributeValuePredicate");
            }
            else
            {
                AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
                logEvent("->printFilterSpec()", "AttributeValuePredicate, Type=" + attrPred.getType().getTableName() + ", Attr=" + attrPred.getAttribute().getAttr()); 
            }    
	    }
    }

    /**
     * First removes the queued predicates, then removes any pseudo type predicate still left at
     * the root level; nested filters are not searched.
     */
    private void removePredicateFilter(IFilterSpec filterSpec, List<IPredicate> removepredicateList)
    {
        for (IPredicate predicate : removepredicateList)
        {   
            filterSpec.removePredicate(predicate);
        }
        
        // Additional - remove remaining pseudo type predicates of the root filter spec
        int count = filterSpec.getPredicateCount();
        // Collected first and removed after the scan, so removal does not shift the indices still
        // being read.
        List<IPredicate> removePseudopredicateList = new ArrayList<IPredicate>();
        for(int i=0;i<count;i++)
        {
            IPredicate pred = filterSpec.getPredicate(i);
            if(!(pred instanceof AttributeValuePredicate))
            {
               continue;
            }
            else
            {
                AttributeValuePredicate attrPred = (AttributeValuePredicate)pred;
                // Any leftover pseudo type predicate is dropped, whatever its attribute, so none
                // reaches the query.
                if(attrPred.getType().isPseudoType())
                {
                    removePseudopredicateList.add(pred);
                }
            }    
        }
        // remove after checking
        for (IPredicate predicate : removePseudopredicateList)
        {   
            filterSpec.removePredicate(predicate);
        }
    }
}
