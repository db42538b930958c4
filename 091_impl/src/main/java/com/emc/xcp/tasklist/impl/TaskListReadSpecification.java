/*
 * Rewrites the task-list pseudo predicates in a filter spec into real predicates before the base
 * read specification builds its query. readFilterSpec runs the base parsing first and then
 * preFillPredicateHandling. That method scans the root predicates: it replaces view-filter,
 * user-name and process-system-name predicates, adds work-queue and default predicates, and drops
 * whatever pseudo predicates remain. It returns a result map that configures processor-skill
 * filtering on the cache and later decides the join layout in moveJoiningType. The map is shared
 * state that readFilterSpec fills and moveJoiningType reads and clears, so each moveJoiningType
 * call needs a readFilterSpec before it. Process names become process object ids through a DQL
 * lookup run in super user mode.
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
import com.emc.xcp.datalist.common.IInPredicate;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttrUtil;
import com.emc.xcp.datalist.common.impl.AttributeValuePredicate;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DataListUtil;
import com.emc.xcp.datalist.common.impl.FilterSpec;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.tasklist.ISkillInfo;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListReadSpecification extends ReadSpecification {
    /**
     * Keys of the map returned by preFillPredicateHandling; that method puts all four keys on
     * every run.
     */
    private static final String s_isShowingNotification = "isShowingNotification";
    private static final String s_isFilterByProcessorSkill = "isFilterByProcessorSkill";
    private static final String s_wqName = "wqName";
    private static final String s_processorName = "processorName";

    /**
     * Holds the latest preFillPredicateHandling result between readFilterSpec and moveJoiningType;
     * it starts empty, is replaced on each readFilterSpec and is emptied by moveJoiningType.
     */
    Map<String, Object> m_preFillPredicateHandlingResultMap = new HashMap<>();

    private IDfSessionManager m_smgr = null;
    private String m_docbase = null;
    private ITaskListFactory m_factory = null;
    private TaskListCachedCollection m_cache = null;
    private WQSkillMatchingService m_WQSkillMatchingService = null;

    public TaskListReadSpecification(IDfSessionManager smgr, String docbase, ITaskListFactory factory, IDataList dataList,
                                     AttrUtil attrUtil, DataListEventLogger eventlogger, TaskListCachedCollection cache, WQSkillMatchingService wqSkillMatchingService) {
        super(smgr, docbase, factory, dataList, attrUtil, eventlogger);
        m_smgr = smgr;
        m_docbase = docbase;
        m_factory = factory;
        m_cache = cache;
        m_WQSkillMatchingService = wqSkillMatchingService;
    }

    @Override
    protected void readFilterSpec(IFilterSpec filterSpec, List<IObjectType> selectTypeList, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList) throws DfException {
        super.readFilterSpec(filterSpec, selectTypeList, filterTypeList, repeatingFilterTypeList);
        // The base parse runs first, then the spec is rewritten in place, so verifyFilterPredicate
        // checks the rewritten predicates rather than the pseudo ones.
        m_preFillPredicateHandlingResultMap = preFillPredicateHandling(filterSpec, selectTypeList, filterTypeList);
        verifyFilterPredicate(filterSpec, filterTypeList, repeatingFilterTypeList);

        // Unboxing cannot hit null here, because preFillPredicateHandling always stores a Boolean
        // under this key.
        boolean isFilterByProcessorSkill = (Boolean) m_preFillPredicateHandlingResultMap.get(s_isFilterByProcessorSkill);
        String processorName = (String) m_preFillPredicateHandlingResultMap.get(s_processorName);
        String wqName = (String) m_preFillPredicateHandlingResultMap.get(s_wqName);
        // wqName and processorName are null when the spec had no matching predicate; the flag is
        // true only for a processor-eligible work-queue view whose queue has skills.
        m_cache.setFilterByProcessorSkill(isFilterByProcessorSkill, wqName, processorName);
    }

    @Override
    protected void moveJoiningType(List<IObjectType> innerFromList, List<IObjectType> innerLOJList) {
        super.moveJoiningType(innerFromList, innerLOJList);
        // Throws NullPointerException if the map is empty, which happens when this runs twice or
        // without a preceding readFilterSpec.
        boolean isShowingNotification = (Boolean) m_preFillPredicateHandlingResultMap.get(s_isShowingNotification);
        List<IObjectType> l_innerFromList = new ArrayList<>();
        // When notifications are shown, task-list object type 1 becomes the only inner-join type,
        // and the earlier inner types, diffed against it, are appended to the left outer join
        // list. Those types then no longer drop rows that lack a match in them.
        if (isShowingNotification) {
            l_innerFromList.addAll(innerFromList);
            innerFromList.clear();
            innerFromList.add(TaskListObjectType.getTaskListObjectType(1));
            innerLOJList.addAll(DataListUtil.diff(l_innerFromList, innerFromList));
        }
        // Emptied so that stale flags from one read cannot leak into the next.
        m_preFillPredicateHandlingResultMap.clear();
    }

    /**
     * Filter types are inner joined and repeating filter types go to the repeating from list. Sort
     * types not already used for filtering become inner left outer joins. Repeating filter types,
     * together with select types used neither for filtering nor sorting, become outer left outer
     * joins.
     */
    protected void computeTypes(List<IObjectType> innerFromList,
                                List<IObjectType> innerRepeatingFromList, List<IObjectType> innerLOJList,
                                List<IObjectType> outerLOJList, List<IObjectType> selectTypeList,
                                List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList, List<IObjectType> sortTypeList) {
        innerFromList.addAll(filterTypeList);
        innerRepeatingFromList.addAll(repeatingFilterTypeList);
        innerLOJList.addAll(DataListUtil.diff(sortTypeList, filterTypeList));
        outerLOJList.addAll(DataListUtil.union(repeatingFilterTypeList, DataListUtil.diff(selectTypeList, DataListUtil.union(filterTypeList, sortTypeList))));
    }

    /**
     * Only the root predicates are scanned; nested filters are not visited. The filter spec is
     * changed in place, and the returned map carries the notification flag, the skill-filter flag,
     * the work-queue name and the processor name.
     */
    protected Map<String, Object> preFillPredicateHandling(IFilterSpec filterSpec, List<IObjectType> selectTypeList, List<IObjectType> filterTypeList) throws DfException {
        Map<String, Object> rv = new HashMap<>(1);
        // Removal is deferred until after the scan so that the indexed loop below sees a stable
        // list of predicates.
        List<IPredicate> m_removepredicateList = new ArrayList<IPredicate>();
        String tempUserName = null;
        String userName = null;
        String processorName = null;
        String tempProcessorName = null;
        IPredicate processorNamePred = null;
        IPredicate wqViewFilterPred = null;
        String wqName = null;
        String tempWQName = null;
        ITaskListFactory.ViewFilterValues tempFilterValue = null;
        ITaskListFactory.ViewFilterValues taskFilterValue = null;
        ITaskListFactory.WQViewFilterValues wqFilterValue = null;
        ITaskListFactory.WQViewFilterValues tempWQFilterValue = null;

        boolean isDeleteFlagPred = false;
        boolean isShowingNotification = false;
        boolean isWQHasSkills = false;
        IPredicate viewFilterPred = null;

        // The count is read once, so predicates appended during the loop, such as the NOT_EQUAL
        // one added for a work-queue name, are never scanned.
        int count = filterSpec.getPredicateCount();
        //try to handle pseudo predicate such that we don't need to create additional tables for pseudo predicates. This is more efficient.
        for (int i = 0; i < count; i++) {
            IPredicate pred = filterSpec.getPredicate(i);
            // Each predicate is claimed by the first test that matches in this chain; if several
            // view-filter predicates appear, the last one supplies the value, but all of them are
            // queued for removal.
            if ((tempFilterValue = isViewFilterPredicate(pred)) != null) {
                viewFilterPred = pred;
                taskFilterValue = tempFilterValue;
                m_removepredicateList.add(pred);
            } else if ((tempWQFilterValue = isWQViewFilterPredicate(pred)) != null) {
                wqFilterValue = tempWQFilterValue;
                wqViewFilterPred = pred;
            } else if ((tempUserName = isUserNamePredicate(pred)) != null) {
                userName = tempUserName;
                // The cast needs the FilterSpec implementation; the pseudo predicate is replaced
                // in the spec by the predicate built for the user.
                translateUserNamePredicate((FilterSpec) filterSpec, pred, userName);
                m_removepredicateList.add(pred); //since it is prefiltered we don't need to filter them out among the prunned data from dql
            } else if (isProcessSystemNamePredicate(pred)) {
                translateProcessNamePredicate(filterSpec, pred);
                m_removepredicateList.add(pred);
            } else if (isDeleteFlagPredicate(pred)) {
                // A delete-flag predicate is left in place; its presence only suppresses the
                // default view filter added below.
                isDeleteFlagPred = true;
            } else if ((tempProcessorName = isProcessorNamePredicate(pred)) != null) {
                // The processor name arrives as a quoted value and is unquoted before use; its
                // predicate is removed later in either branch.
                processorName = DfUtil.fromQuotedString(tempProcessorName);
                processorNamePred = pred;
            } else if ((tempWQName = isWQNamePredicate(pred)) != null && tempWQName.length() > 0) {
                wqName = DfUtil.fromQuotedString(tempWQName);
                ITaskListAttrDescriptor attDesc = m_factory.createTaskListAttrDescriptor(16);
                filterSpec.addComparisonPredicate(attDesc.getType(), attDesc.getAttr(), IFilterSpec.ComparisonOperation.NOT_EQUAL, true, "dm_system");
            }
        }//~for

        //translate view filter pred
        if (viewFilterPred != null) {
            // An explicit view filter wins. Otherwise SHOW_TASKS is applied only when no
            // delete-flag predicate was seen and object type 1 is used for filtering or selection.
            isShowingNotification = translateViewFilterPredicate(filterSpec, viewFilterPred, taskFilterValue);
        } else if (!isDeleteFlagPred && (filterTypeList.contains(TaskListObjectType.getTaskListObjectType(1)) ||
                selectTypeList.contains(TaskListObjectType.getTaskListObjectType(1)))) {
            //no view filter, but the notification type is used: add the default predicate
            isShowingNotification = translateViewFilterPredicate(filterSpec, null, ITaskListFactory.ViewFilterValues.SHOW_TASKS);
        }


        // Without a work-queue name there are two cases. Without a user name either, a nested
        // filter requires exec_type and exec_subtype of type 12 to equal 0. With a user name,
        // r_auto_method_id of type 0 must equal the constant id.
        if (wqName == null) {
            if (userName == null) { // no filtering on user name or work queue
                IFilterSpec innerFilterSpec = filterSpec.addNestedFilter(true);
                innerFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(12), "exec_type", IFilterSpec.ComparisonOperation.EQUAL, true, Integer.valueOf(0));
                innerFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(12), "exec_subtype", IFilterSpec.ComparisonOperation.EQUAL, true, Integer.valueOf(0));
            } else { //user name without work queue
                filterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(0), "r_auto_method_id", IFilterSpec.ComparisonOperation.EQUAL, true, "0000000000000000");
            }
        }

        //translate work queue view filter predicate if it exists
        if (wqViewFilterPred != null) {
            if (wqName == null) {
                throw new IllegalStateException("There is no work queue name in the filter spec");
            }
            if (wqFilterValue.equals(ITaskListFactory.WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS) || wqFilterValue.equals(ITaskListFactory.WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_TASKS)) {
                if (processorName == null) {
                    throw new IllegalStateException("There is no processor name in the filter spec");
                }
            }
            // The processor name is passed as the user for whom eligible tasks are selected.
            isWQHasSkills = translateWQViewFilterPredicate(filterSpec, wqFilterValue, processorName, wqName);
            if (processorNamePred != null) {
                m_removepredicateList.add(processorNamePred);
            }
            m_removepredicateList.add(wqViewFilterPred);
        } else if (processorNamePred != null) {
            //processor name without a work queue view filter
            m_removepredicateList.add(processorNamePred);
        }

        // printFilterSpec is called before and after removal, and it only logs the root predicates
        // that are not attribute predicates.
        printFilterSpec(filterSpec);
        // Runs after every addition, so predicates added above are never in the removal list; any
        // remaining root predicate of a pseudo type is dropped here too.
        removePredicateFilter(filterSpec, m_removepredicateList);
        printFilterSpec(filterSpec);


        rv.put(s_isShowingNotification, isShowingNotification);
        // Both modes are checked again because translateWQViewFilterPredicate may return true for
        // any mode other than unassigned or all tasks.
        rv.put(s_isFilterByProcessorSkill, isWQHasSkills && wqFilterValue != null && (wqFilterValue.equals(ITaskListFactory.WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS)
                || wqFilterValue.equals(ITaskListFactory.WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_TASKS)));
        rv.put(s_wqName, wqName);
        rv.put(s_processorName, processorName);
        return rv;
    }

    /**
     * The factory must be a TaskListFactory, or the cast throws ClassCastException; the new
     * predicate is built with the factory's task-list cache.
     */
    private IPredicate translateUserNamePredicate(FilterSpec filterSpec, IPredicate userNamePred, String userName) throws DfException {
        IPredicate newPred = TaskListPredicateBuilder.createUserNamePredicate(filterSpec, m_smgr, m_docbase, userName, ((TaskListFactory) m_factory).getTasklistCache());
        filterSpec.replacePredicate(newPred, userNamePred);
        return newPred;
    }

    /**
     * Builds a nested filter, fills it, then puts it where the pseudo predicate was, or appends it
     * to the root when pred is null, as for the default SHOW_TASKS case.
     */
    private boolean translateViewFilterPredicate(IFilterSpec filterSpec, IPredicate pred, ITaskListFactory.ViewFilterValues filter) {
        FilterSpec flterSpec = (FilterSpec) filterSpec;
        FilterSpec newPred = (FilterSpec) flterSpec.createNestedFilter(true);
        boolean isShowingNotification = translateViewFilterPredicateHelper(newPred, filter);
        if (pred != null) {
            filterSpec.replacePredicate(newPred, pred);
        } else {
            flterSpec.addPredicate(newPred);
        }
        return isShowingNotification;
    }

    private boolean translateViewFilterPredicateHelper(IFilterSpec subFilterSpec, ITaskListFactory.ViewFilterValues filter) {
        boolean isShowingNotification = false;
        // The delete-flag predicate goes into the nested filter for every view mode.
        TaskListPredicateBuilder.addDeleteFlagPredicate(subFilterSpec);

        // SHOW_NOTIFICATIONS restricts dependency_type of type 1 to the quoted blank literal and
        // shows notifications. SHOW_ALL adds no restriction but still shows notifications. Any
        // other value, such as SHOW_TASKS, restricts dependency_type to "0" through "6" and leaves
        // the flag false.
        if (filter.equals(ITaskListFactory.ViewFilterValues.SHOW_NOTIFICATIONS)) {
            isShowingNotification = true;
            subFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(1), "dependency_type", IFilterSpec.ComparisonOperation.EQUAL, true, "' '");
        } else if (filter.equals(ITaskListFactory.ViewFilterValues.SHOW_ALL)) {
            isShowingNotification = true;
        } else {
            //dependency_type in ('0', ..., '6')
            List<Object> values = new ArrayList<Object>(7);
            values.add("0");
            values.add("1");
            values.add("2");
            values.add("3");
            values.add("4");
            values.add("5");
            values.add("6");
            subFilterSpec.addInPredicate(TaskListObjectType.getTaskListObjectType(1), "dependency_type", false, true, values);
        }
        return isShowingNotification;
    }

    /**
     * Resolves the named processes to object ids and adds a process_id predicate on type 2 to the
     * root spec; the caller removes the original predicate and ignores the return value.
     */
    private IPredicate translateProcessNamePredicate(IFilterSpec filterSpec, IPredicate pred) {
        IPredicate newPred = null;
        List<Object> processIds = null;
        boolean isComparison = (pred instanceof IComparisonPredicate);
        if (isComparison) {
            IComparisonPredicate compPred = (IComparisonPredicate) pred;
            String processName = (String) (compPred.getValue());
            List<String> processNames = new ArrayList<>(1);
            processNames.add(processName);
            String attrName = compPred.getAttribute().getAttr();
            // For a pseudo type the lookup column is system_name; otherwise the predicate's own
            // attribute name is used in the query.
            if (compPred.getType().isPseudoType()) {
                attrName = "system_name"; //this is system name
            }
            // A single comparison value is wrapped in a list so that both predicate forms share
            // one lookup path.
            processIds = getQuotedProcessIds(processNames, attrName);
        } else {
            IInPredicate inPred = (IInPredicate) pred;
            // Unchecked cast; the in-predicate values must be strings or the loop in
            // getQuotedProcessIds throws ClassCastException.
            List<String> processNames = (List<String>) inPred.getValues();
            String attrName = inPred.getAttribute().getAttr();
            if (inPred.getType().isPseudoType()) {
                attrName = "system_name"; //this is system name
            }
            processIds = getQuotedProcessIds(processNames, attrName);
        }

        // With no matching ids, a predicate that matches no row is added, since the original
        // predicate is still removed.
        if (processIds == null || processIds.size() == 0) {
            //process_id = x and process_id <> x
            IFilterSpec noMatchFilterSpec = filterSpec.addNestedFilter(true);
            // The same constant appears in both the EQUAL and NOT_EQUAL comparisons, which is what
            // makes this nested filter empty.
            noMatchFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", IFilterSpec.ComparisonOperation.EQUAL, true, "0000000000000000");
            noMatchFilterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", IFilterSpec.ComparisonOperation.NOT_EQUAL, true, "0000000000000000");
        } else if (processIds.size() == 1) {
            //process_id = id1
            newPred = filterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", IFilterSpec.ComparisonOperation.EQUAL, true, processIds.get(0));
        } else {
            //process_id in (id1, id2, ...)
            newPred = filterSpec.addInPredicate(TaskListObjectType.getTaskListObjectType(2), "process_id", false, true, processIds);
        }
        // Null in the no-match case, because the nested filter is added but not returned.
        return newPred;
    }

    private String isUserNamePredicate(final IPredicate pred) {
        // A String value is expected; another value type throws ClassCastException here.
        return (String) isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(3));
    }

    /**
     * A predicate matches only when its type equals task-list object type 5 and its attribute
     * equals attr. A match that is not a comparison throws. An operator other than EQUAL is only
     * logged, and the value is still returned. Callers cast the raw value to the type they expect.
     */
    private Object isFilterPseudoPredicateHelper(final IPredicate pred, final IAttrDescriptor attr) {
        if (!(pred instanceof AttributeValuePredicate)) {
            return null;
        }
        AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
        if (attrPred.getType().equals(m_factory.createTaskListObjectType(5))) {
            if (attrPred.getAttribute().equals(attr)) {
                if (!(pred instanceof IComparisonPredicate))
                    throw new IllegalStateException("Pseudo attribute " + attr.getAttr() + " can only be used in the root filter spec with comparison predicate");

                IComparisonPredicate compPred = (IComparisonPredicate) pred;
                if (!compPred.getOperation().equals(IFilterSpec.ComparisonOperation.EQUAL))
                    logEvent("->isFilterPseudoPredicateHelper()", "Pseudo attribute " + attr.getAttr() + " can only compare with equal operator");
                return compPred.getValue();
            }
        }
        return null;
    }

    /**
     * The predicate's value must be a ViewFilterValues constant; any other type throws
     * ClassCastException.
     */
    private ITaskListFactory.ViewFilterValues isViewFilterPredicate(IPredicate pred) {
        return (ITaskListFactory.ViewFilterValues) isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(2));
    }

    /**
     * Matches only by type 1 and the name delete_flag; the operator and value are not examined.
     */
    private boolean isDeleteFlagPredicate(final IPredicate pred) {
        if (!(pred instanceof AttributeValuePredicate)) {
            return false;
        }
        AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
        return attrPred.getType().equals(m_factory.createTaskListObjectType(1))
                && attrPred.getAttribute().getAttr().equals("delete_flag");
    }

    private boolean isProcessNamePredicate(final IPredicate pred) {
        if (!(pred instanceof AttributeValuePredicate)) {
            return false;
        }
        AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;

        ITaskListObjectType processObj = m_factory.createTaskListObjectType(3);
        ITaskListAttrDescriptor processName = m_factory.createTaskListAttrDescriptor(17);
        if (attrPred.getType().equals(processObj) && attrPred.getAttribute().equals(processName)) {
            validateProcessPredicate(pred);
            return true;
        }
        return false;
    }

    /**
     * Matches type 6 with attribute descriptor 22, and validates before reporting the match, so a
     * malformed predicate aborts the whole read instead of being skipped.
     */
    private boolean isProcessSystemNamePredicate(final IPredicate pred) {
        if (!(pred instanceof AttributeValuePredicate)) {
            return false;
        }
        AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;

        ITaskListObjectType processObj = m_factory.createTaskListObjectType(6);
        ITaskListAttrDescriptor processSysName = m_factory.createTaskListAttrDescriptor(22);
        if (attrPred.getType().equals(processObj) && attrPred.getAttribute().equals(processSysName)) {
            validateProcessPredicate(pred);
            return true;
        }
        return false;
    }

    /**
     * Accepts only an EQUAL comparison or a non-negated in predicate; every other form throws
     * IllegalStateException.
     */
    private void validateProcessPredicate(final IPredicate pred) {
        boolean isComparison = (pred instanceof IComparisonPredicate);
        boolean isInPred = (pred instanceof IInPredicate);
        if (!isComparison && !isInPred) {
            throw new IllegalStateException("Process Name/System Name can only be used in the root filter spec with comparison or in predicates");
        }

        if (isComparison) {
            IComparisonPredicate compPred = (IComparisonPredicate) pred;
            if (!compPred.getOperation().equals(IFilterSpec.ComparisonOperation.EQUAL))
                throw new IllegalStateException("Process Name/System Name can only compare with equal operator");
        } else {
            IInPredicate inPred = (IInPredicate) pred;
            if (inPred.isNegate()) {
                throw new IllegalStateException("Process Name/System Name can only compare with in operator");
            }
        }
    }

    private String isProcessorNamePredicate(final IPredicate pred) {
        return (String) isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(19));
    }

    /**
     * Unlike the pseudo-attribute checks, this matches on type 0 and the attribute name a_wq_name,
     * and it accepts any comparison operator; the value is returned still quoted.
     */
    private String isWQNamePredicate(final IPredicate pred) {
        if (!(pred instanceof AttributeValuePredicate)) {
            return null;
        }
        if (!(pred instanceof IComparisonPredicate)) {
            return null;
        }
        IComparisonPredicate attrPred = (IComparisonPredicate) pred;
        if (attrPred.getType().equals(m_factory.createTaskListObjectType(0)) && attrPred.getAttribute().getAttr().equals("a_wq_name")) {
            return (String) attrPred.getValue();
        }
        return null;
    }

    private ITaskListFactory.WQViewFilterValues isWQViewFilterPredicate(IPredicate pred) {
        return (ITaskListFactory.WQViewFilterValues) isFilterPseudoPredicateHelper(pred, m_factory.createTaskListAttrDescriptor(20));
    }

    /**
     * Returns true only in the processor-eligible branch, and only when the queue has at least one
     * skill; unassigned and all-tasks modes return false.
     */
    private boolean translateWQViewFilterPredicate(IFilterSpec filterSpec, ITaskListFactory.WQViewFilterValues filter, String userName, String wqName) throws DfException {
        if (filter == ITaskListFactory.WQViewFilterValues.SHOW_UNASSIGNED_TASKS) {
            WQTaskPredicateBuilder.getUnassignedWQTaskPredicate(filterSpec);
        } else if (filter == ITaskListFactory.WQViewFilterValues.SHOW_ALL_TASKS) {
            // SHOW_ALL_TASKS adds no predicate, so every task of the queue stays in the result.
            logEvent("->translateWQViewFilterPredicate()", "SHOW_ALL_TASKS");
        } else {
            //processor eligible tasks, optionally including the processor's own tasks
            boolean includeUserTasks = filter == ITaskListFactory.WQViewFilterValues.SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS;

            // userName here is the processor name passed in by preFillPredicateHandling.
            WQTaskPredicateBuilder.getUnassignedWQTaskPredicate(filterSpec, userName, includeUserTasks);
            //construct processor skill info
            List<ISkillInfo> wqSkills = m_WQSkillMatchingService.getWQSkills(wqName);
            // A null or empty skill list means no skill filtering.
            if (wqSkills != null && wqSkills.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the ids of every version sharing a chronicle id with any process whose attrName is
     * in the list. Each name is unquoted and quoted again, so that quoted and raw names end up as
     * the same literal; for example, ['a', 'b'] gives an in list of 'a' and 'b'.
     */
    private List<Object> getQuotedProcessIds(List<String> quotedProcessNames, String attrName) {
        if (quotedProcessNames == null) {
            throw new IllegalStateException("Trying to convert no process name to id");
        }

        List<Object> rv = new ArrayList<Object>(quotedProcessNames.size());
        List<String> literalNames = new ArrayList<String>(quotedProcessNames.size());
        for (String quotedName : quotedProcessNames) {
            literalNames.add(toDqlLiteral(quotedName));
        }
        String flatenNames = TaskListUtil.toCommaSeparatedList(literalNames);
        long time = System.currentTimeMillis();
        // attrName is either the predicate's own attribute name or system_name; distinct removes
        // duplicates when two names hit the same version chain.
        String queryStr = "select distinct p1.r_object_id from dm_process (all) p1, dm_process (all) p2 where p1.i_chronicle_id = p2.i_chronicle_id and p2." + attrName + " in  (" + flatenNames + ")";
        logEvent("->getQuotedProcessIds()", queryStr);
        IDfCollection coll = null;
        IDfSession session = null;
        try {
            session = m_smgr.getSession(m_docbase);
            logEvent("->getQuotedProcessIds()", "time taken to getsession=" + getElapsedTime(time));
            coll = TaskListUtil.runDQLinSuperUserMode(session, queryStr);
            while (coll.next()) {
                rv.add(coll.getString("r_object_id"));
            }
        } catch (DfException e) {
            // DfException is rethrown unchecked, so a failed lookup aborts the read.
            throw new IllegalStateException(e);
        } finally {
            // The collection is closed and the session released even when the query fails; the
            // logged time covers getting the session as well as running the query.
            TaskListUtil.closeCollection(coll);
            TaskListUtil.releaseSession(m_smgr, session);
            logEvent("->getQuotedProcessIds()", "time taken to execute process query=" + getElapsedTime(time));
        }
        return rv;
    }

    private static String toDqlLiteral(String quotedName) {
        String name = quotedName == null ? "" : DfUtil.fromQuotedString(quotedName);
        return DfUtil.toQuotedString(name);
    }

    /**
     * Logs a line for each root predicate that is not an AttributeValuePredicate; attribute
     * predicates produce no output.
     */
    public void printFilterSpec(IFilterSpec filterSpec) {
        int count = filterSpec.getPredicateCount();
        for (int i = 0; i < count; i++) {
            IPredicate pred = filterSpec.getPredicate(i);
            if (!(pred instanceof AttributeValuePredicate)) {
                logEvent("->printFilterSpec()", "Not a AttributeValuePredicate");
            } else {
                AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
            }
        }
    }

    /**
     * Runs two passes: the explicit list first, then every root AttributeValuePredicate whose type
     * is pseudo. Matches are collected before removing so that index-based reads do not shift
     * mid-scan.
     */
    private void removePredicateFilter(IFilterSpec filterSpec, List<IPredicate> removepredicateList) {
        for (IPredicate predicate : removepredicateList) {
            filterSpec.removePredicate(predicate);
        }
        //remove all predicates holding a pseudo type
        int count = filterSpec.getPredicateCount();
        List<IPredicate> removePseudopredicateList = new ArrayList<IPredicate>();
        for (int i = 0; i < count; i++) {
            IPredicate pred = filterSpec.getPredicate(i);
            if (!(pred instanceof AttributeValuePredicate)) {
                continue;
            }
            AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
            if (!attrPred.getType().isPseudoType()) {
                continue;
            }
            removePseudopredicateList.add(pred);
        }
        for (IPredicate predicate : removePseudopredicateList) {
            filterSpec.removePredicate(predicate);
        }
    }

    /**
     * Milliseconds elapsed since the given System.currentTimeMillis() start value.
     */
    public static long getElapsedTime(long time) {
        return System.currentTimeMillis() - time;
    }
}
