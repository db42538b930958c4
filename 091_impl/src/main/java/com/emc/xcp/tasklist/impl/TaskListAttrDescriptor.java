/*
 * Describes a task list column as an object type, an attribute name and a pseudo-column type code.
 * It keeps one static instance per known column, and getAttrDescriptor hands these out by integer
 * id. Static fields are initialized in their textual order when the class loads, so the object
 * types must be assigned before the descriptors built from them. When a descriptor is built for a
 * process-variable type, the constructor rewrites the attribute and adds an object_name join
 * qualification to that shared type object. So creating descriptors changes type state that other
 * descriptors also see.
 */
package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttrDescriptor;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListObjectType;

/**
 * Implementation of task list attribute descriptors. Contains a small cache for
 * fast lookups based on attr id.
 * 
 */
public class TaskListAttrDescriptor extends AttrDescriptor implements
        ITaskListAttrDescriptor {
    // types

    private static ITaskListObjectType FILTER_PSEUDO = TaskListObjectType
            .getTaskListObjectType(5);
    /**
     * Declared ahead of the pseudo descriptors that use it. A later declaration would leave it
     * null while they are built.
     */
    private static ITaskListObjectType TYPE_PSEUDO = TaskListObjectType
            .getTaskListObjectType(6);

    // cache

    private static TaskListAttrDescriptor PSEUDO_PROCESS_NAME_FILTER = new TaskListAttrDescriptor(
            FILTER_PSEUDO, "process_name");
    private static TaskListAttrDescriptor PSEUDO_USER_NAME_FILTER = new TaskListAttrDescriptor(
            FILTER_PSEUDO, "user_name");
    private static TaskListAttrDescriptor PSEUDO_VIEW_FILTER = new TaskListAttrDescriptor(
            FILTER_PSEUDO, "view_filter");
    private static TaskListAttrDescriptor PSEUDO_WQ_VIEW_FILTER = new TaskListAttrDescriptor(
            FILTER_PSEUDO, "wq_view_filter");

    private static TaskListAttrDescriptor PSEUDO_PROCESSOR_NAME_FILTER = new TaskListAttrDescriptor(
            FILTER_PSEUDO, "processor_name");
    /**
     * The third argument overrides the default code 6 that the two-argument constructor leaves in
     * m_attrType.
     */
    private static TaskListAttrDescriptor PSEUDO_TASK_SUBJECT_ATTR = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "task_name", 2);
    private static TaskListAttrDescriptor PSEUDO_PROCESS_SYSTEM_NAME = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "process_system_name",  2);
      private static TaskListAttrDescriptor PSEUDO_ACTIVITY_SYSTEM_NAME = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "activity_system_name",  2);
    private static TaskListAttrDescriptor PSEUDO_IS_DELEGABLE = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "is_delegable",  0);
    private static TaskListAttrDescriptor PSEUDO_IS_REJECTABLE = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "is_rejectable",  0);
    private static TaskListAttrDescriptor PSEUDO_IS_REPEATABLE = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "is_repeatable",  0);
    private static TaskListAttrDescriptor PSEUDO_TASK_ACTIONS = new TaskListAttrDescriptor(
            TYPE_PSEUDO, "applicable_actions",  2);
    
    
    // work queue

    private static TaskListAttrDescriptor STATUS = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "task_state");
    /**
     * Built from the same type index as the other work queue descriptors, each through its own
     * getTaskListObjectType call.
     */
    private static TaskListAttrDescriptor PRIORITY = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "priority");
    private static TaskListAttrDescriptor SENDER = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "sent_by");
    private static TaskListAttrDescriptor SENT_DATE = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "date_sent");
    private static TaskListAttrDescriptor DUE_DATE = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "due_date");
    private static TaskListAttrDescriptor TASK_NAME = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "task_name");

    private static TaskListAttrDescriptor SOURCE_DOCBASE = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "source_docbase");

    // workitem
    private static TaskListAttrDescriptor STATE = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "r_runtime_state");
    private static TaskListAttrDescriptor PERFORMER_NAME = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "r_performer_name");
    private static TaskListAttrDescriptor WORKQUEUE_PRIORITY = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "r_priority");
    private static TaskListAttrDescriptor CREATION_DATE = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "r_creation_date");
    private static TaskListAttrDescriptor WORKQUEUE_FLAG = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "a_wq_flag");
    private static TaskListAttrDescriptor WORKQUEUE_NAME = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "a_wq_name");
    private static TaskListAttrDescriptor HELD_BY = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(0),
            "a_held_by");
    /**
     * This is the only descriptor reachable by id that uses type index 3, returned for id 17.
     */
    private static TaskListAttrDescriptor PROCESS_NAME = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(3),
            "object_name");
      private static TaskListAttrDescriptor PROCESS_SYSTEM_NAME = new TaskListAttrDescriptor(
            TaskListObjectType.getTaskListObjectType(3),
            "system_name");

     /**
      * Returned for id 28.
      */
     private static TaskListAttrDescriptor WORKFLOW_ID = new TaskListAttrDescriptor(
            TaskListObjectType
                    .getTaskListObjectType(1),
            "router_id");

    /**
     * Helper to get an attr by id
     * 
     * @param attrid
     *            id of the attr.
     * @return attr descriptor for the specified id.
     */
    public static TaskListAttrDescriptor getAttrDescriptor(int attrid) {
        // Valid ids run from 2 to 28. Any other value, including 0, 1 and negatives, throws
        // IllegalArgumentException. For example, 22 returns the process_system_name descriptor
        // that DefaultPseudoAttrHandler registers.
        switch (attrid) {
        case 2:
            return PSEUDO_VIEW_FILTER;
        case 3:
            return PSEUDO_USER_NAME_FILTER;
        case 4:
            return STATUS;
        case 5:
            return PRIORITY;
        case 6:
            return SENDER;
        case 7:
            return SENT_DATE;
        case 8:
            return DUE_DATE;
        case 9:
            return TASK_NAME;

        case 10:
            return STATE;
        case 11:
            return PERFORMER_NAME;
        case 12:
            return WORKQUEUE_PRIORITY;
        case 13:
            return CREATION_DATE;
        case 14:
            return WORKQUEUE_FLAG;
        case 15:
            return WORKQUEUE_NAME;
        case 16:
            return HELD_BY;
        case 17:
            return PROCESS_NAME;

        case 18:
            return SOURCE_DOCBASE;

        case 19:
            return PSEUDO_PROCESSOR_NAME_FILTER;

        case 20:
            return PSEUDO_WQ_VIEW_FILTER;
        case 21:
            return PSEUDO_TASK_SUBJECT_ATTR;
            
         case 22:
            return PSEUDO_PROCESS_SYSTEM_NAME;
            
          case 23:
            return PSEUDO_ACTIVITY_SYSTEM_NAME;
            
        case 24:
            return PSEUDO_IS_REJECTABLE;
        case 25:
            return PSEUDO_IS_REPEATABLE;
        case 26:
            return PSEUDO_IS_DELEGABLE;
        case 27:
            return PSEUDO_TASK_ACTIONS;

        case 28:
            return WORKFLOW_ID;
      
        default:
            throw new IllegalArgumentException("Invalid attr index:" + attrid);
        }
    }

    /**
     * Kept with the narrower ITaskListObjectType type so that getType can return it without a
     * cast.
     */
    private ITaskListObjectType m_type;

    private String m_attr; // attr name associated with the process variable name

    /**
     * Null unless the type is a process-variable type.
     */
    private String m_pvName;

    /**
     * Keeps 6 for the two-argument constructor. The three-argument constructor overwrites it after
     * the rest of construction.
     */
    private int m_attrType = 6;

    /**
     * Creates a new task list descriptor using the specified type & attr name.
     * 
     * @param type
     *            type for the attr.
     * @param attr
     *            name of the attr.
     */
    public TaskListAttrDescriptor(ITaskListObjectType type, String attr) {
        // The superclass gets the attribute name as passed, before any process-variable rewrite.
        super(type, attr);
        m_type = type;
        m_attr = attr;

        if (type.isProcessVariableType()) {
            // re-define attr
            boolean add = true;
            m_pvName = attr;
            // For a process variable named amount, m_pvName becomes "amount" and m_attr becomes
            // the type's value attribute.
            m_attr = type.getProcessVarValueAttr();

            // see if the qualification is already defined
            IFilterSpec filterSpec = type.getJoinQualifications();
            // Each join predicate is cast to IComparisonPredicate, so the type's filter spec must
            // hold only comparison predicates.
            int count = filterSpec.getPredicateCount();
            for (int i = 0; i < count; i++) {
                IPredicate pred = filterSpec.getPredicate(i);
                IComparisonPredicate compPred = (IComparisonPredicate) pred;
                // A match needs the same type, the object_name attribute and the same process
                // variable name.
                if (compPred.getType().equals(type)
                        && compPred.getAttribute().getAttr().equals(
                                "object_name")
                        && compPred.getValue().equals(attr)) {
                    add = false;
                    break;
                }
            }

            // A second descriptor for the same variable on the same type finds the first qualifier
            // and adds none, so each name is qualified once.
            if (add) {
                // define qualifier to match pv name.
                type.addJoinQualification("object_name", attr, false);
            }
        }
    }

    /**
     * Creates a new task list descriptor using the specified type, attr name &
     * attr type.
     * 
     * @param type
     *            type for the attr.
     * @param attr
     *            name of the attr.
     * @param attrType
     *            type of the pseudo column.
     */
    public TaskListAttrDescriptor(ITaskListObjectType type, String attr,
            int attrType) {
        // Runs the full two-argument setup first, including any join qualification, and only then
        // records the pseudo-column type.
        this(type, attr);
        m_attrType = attrType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.tasklist.ITaskListAttrDescriptor#getType()
     */
    @Override
    public ITaskListObjectType getType() {
        return m_type;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.tasklist.ITaskListAttrDescriptor#getAttr()
     */
    @Override
    public String getAttr() {
        // For process-variable types this is the value attribute and not the variable name, which
        // getProcessVarName returns.
        return m_attr;
    }

    public int getAttrType() {
        return m_attrType;
    }

    public String getProcessVarName() {
        return m_pvName;
    }
}
