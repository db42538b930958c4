/*
 * Describes the tables that task list queries read and how each joins to the others. A static
 * block builds the fixed types once, linking work item, workflow, process and activity toward the
 * primary queue item type. getTaskListObjectType maps an integer index to a type. Process variable
 * types are built anew on every call and join to the workflow. Package types are built on the
 * first request for each type name and then cached. Three resource bundle flags control the
 * package type check, version matching and single versus multiple relations.
 */
package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.impl.ObjectType;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class TaskListObjectType extends ObjectType implements ITaskListObjectType {

    /**
     * Holds the table name given to either constructor. m_pvAttr is set only by the four-argument
     * constructor and names the column that carries a process variable's value.
     */
    private String m_tableName = null;
    private String m_pvAttr = null;

    /**
     * The static block assigns these once. Order matters there: each join refers to a type already
     * built, so QUEUEITEM comes first and WORKFLOW precedes PROCESS.
     */
    private static TaskListObjectType QUEUEITEM = null;
    private static TaskListObjectType WORKITEM = null;
    private static TaskListObjectType PROCESS = null;
    private static TaskListObjectType WORKFLOW = null;
    private static TaskListObjectType ACTIVITY = null;

    /**
     * Pseudo types get no relate-to type and no join qualification. They are returned for indexes
     * 5 and 6.
     */
    private static final TaskListObjectType FILTER_PSEUDO = new TaskListObjectType("filterpseudo", true, false);
    private static final TaskListObjectType TYPE_PSEUDO = new TaskListObjectType("pseudo", true, false);

    /**
     * Package types are cached by type name in a plain HashMap, with the check and the insert
     * synchronized on the class.
     */
    private static Map<String, ITaskListObjectType> m_pkgObjMap = new HashMap<String, ITaskListObjectType>();
    private static Map<String, ITaskListObjectType> m_stringPVObjMap = new HashMap<String, ITaskListObjectType>();

    /**
     * Loaded at class initialisation. The flag readers call getString on it, which throws
     * MissingResourceException for an absent key rather than yielding false.
     */
    private static ResourceBundle s_resourceBundle = ResourceBundle.getBundle(TaskListFactory.class.getName());

    static {
        QUEUEITEM = new TaskListObjectType("dmi_queue_item", false, true);

        WORKITEM = new TaskListObjectType("dmi_workitem", false, false);
        // Pairs the work item's r_queue_item_id with the queue item's r_object_id, as a single
        // relation.
        setJoinQualification(WORKITEM, QUEUEITEM, "r_queue_item_id", "r_object_id", true);

        WORKFLOW = new TaskListObjectType("dm_workflow", false, false);
        setJoinQualification(WORKFLOW, QUEUEITEM, "r_object_id", "router_id", true);

        PROCESS = new TaskListObjectType("dm_process", false, false);
        setJoinQualification(PROCESS, WORKFLOW, "r_object_id", "process_id", true);

        // Among the fixed types, only PROCESS is marked versionable.
        PROCESS.setIsVersionable(true);

        ACTIVITY = new TaskListObjectType("dm_activity", false, false);
        setJoinQualification(ACTIVITY, WORKITEM, "r_object_id", "r_act_def_id", true);

    }

    /**
     * Sets the relate-to type and the relation kind, then adds one attribute pair. A second call
     * on the same object replaces the relate-to type but adds another pair.
     */
    private static void setJoinQualification(ITaskListObjectType objecttype, ITaskListObjectType relatetotype,
            String attribute, String relateToAttribute, boolean isSingRel) {

        objecttype.setRelateToType(relatetotype);
        objecttype.setSingleRelation(isSingRel);
        objecttype.addJoinQualification(attribute, relateToAttribute);

    }

    /**
     * call from packagetype
     * 
     * @param objecttype
     * @param relatetotype
     * @param attribute
     * @param relateToAttribute
     * @param isSingRel
     */
    private static void sePackagetJoinQualification(ITaskListObjectType objecttype, ITaskListObjectType relatetotype,
            String attribute, String relateToAttribute, boolean isSingRel, String tabelname) {

        objecttype.setRelateToType(relatetotype);
        objecttype.setSingleRelation(isSingRel);
        objecttype.addJoinQualification(attribute, relateToAttribute);

    }

    private static void sePackagetJoinQualification(ITaskListObjectType objecttype, String tabelname) {

        // Adds a qualification pairing r_package_type with the package type's own name. It is used
        // only when INCLUDE_PACKAGE_TYPE_CHECK is on.
        objecttype.addJoinQualification( "r_package_type", tabelname,false);

    }

    /**
     * Indexes 0 to 3, 5, 6 and 12 return shared instances. Indexes 7 to 11 return a new object on
     * every call. Index 4 and anything else throw IllegalArgumentException.
     */
    public static ITaskListObjectType getTaskListObjectType(int type) {

        switch (type) {
        case 0: // work item
            return WORKITEM;
        case 1: // queue item
            return QUEUEITEM;
        case 2: // workflow
            return WORKFLOW;
        case 3: // process
            return PROCESS;
        case 5:
            return FILTER_PSEUDO;
        case 6:
            return TYPE_PSEUDO;
        case 7: // integer process variable
            return getPVTypeObject(type);
        case 8: // double process variable
            return getPVTypeObject(type);
        case 9: // string process variable
            return getPVTypeObject(type);
        case 10: // boolean process variable
            return getPVTypeObject(type);
        case 11: // date process variable
            return getPVTypeObject(type);
        case 12: // activity
            return ACTIVITY;
        default:
            throw new IllegalArgumentException("Invalid type index:" + type);
        }

    }

    /**
     * Synchronized so the lookup and the insert happen as one step. For example, the first call
     * with a given name builds the type and its dmi_package type, and later calls return that same
     * cached instance. The bundle flags are therefore applied only when the type is first built.
     */
    public static synchronized ITaskListObjectType getPackageObjectType(String type) {

        ITaskListObjectType objtype = m_pkgObjMap.get(type);
        if (objtype == null) {
            objtype = new TaskListObjectType(type, false, false);
            // Each package type gets its own dmi_package type, so join chains are never shared
            // between package types.
            ITaskListObjectType pkgobjtype = new TaskListObjectType("dmi_package", false, false);
            sePackagetJoinQualification(pkgobjtype, getTaskListObjectType(0),
                    "r_workflow_id", "r_workflow_id", true, objtype.getTypeName());
            // A second pair on the same package type means it matches the work item on both
            // r_workflow_id and r_act_seqno.
            sePackagetJoinQualification(pkgobjtype, getTaskListObjectType(0),
                    "r_act_seqno", "r_act_seqno", true, objtype.getTypeName());
            if(isPackageTypeIncluded()){
                 	sePackagetJoinQualification(pkgobjtype,objtype.getTypeName());
                    }
            // When SHOW_CURRENT_VERSION_ONLY is on, the type is not versionable and is joined by
            // chronicle id in getPackageJoinQualification.
            if (isShowCurrentVersionOnly())
                objtype.setIsVersionable(false);
            else
                objtype.setIsVersionable(true);

            objtype.setRelateToType(pkgobjtype);
            
            // DEFAULT_OBJECT_BASED on selects object based mode with a multiple relation. Off
            // gives a single relation.
            if (!isDefaultObjectBased()) {
                objtype.setSingleRelation(true);
            } else {
                objtype.setSingleRelation(false);
            }

            // Adds the version predicate to the filter from getJoinQualifications. The returned
            // filter is not needed here.
            getPackageJoinQualification(objtype);

            m_pkgObjMap.put(type, objtype);

        }
        return objtype;

    }

    /**
     * @param tableName
     * @param attrname
     * @param isPseudo
     * @param isPrimary
     */
    public TaskListObjectType(String tableName, String attrname, boolean isPseudo, boolean isPrimary) {

        // Used for process variable types, where attrname is the value column, such as int_value.
        super(tableName, isPseudo, isPrimary);
        m_tableName = tableName;
        m_pvAttr = attrname;
    }

    /**
     * @param tableName
     * @param isPseudo
     * @param isPrimary
     */
    public TaskListObjectType(String tableName, boolean isPseudo, boolean isPrimary) {

        super(tableName, isPseudo, isPrimary);
        m_tableName = tableName;
    }

    @Override
    public boolean isProcessVariableType() {

        // For example, a type built with "int_value" reports true. A type from the three-argument
        // constructor has a null attribute and reports false.
        if (m_pvAttr != null && m_pvAttr.length() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getProcessVarValueAttr() {
        return m_pvAttr;

    }

    private static IFilterSpec getPackageJoinQualification(ITaskListObjectType type) {
        IFilterSpec filter = type.getJoinQualifications();
        // With the flag on, the chronicle id is compared to r_component_chron_id, so a match goes
        // by chronicle rather than by a single object. Otherwise r_object_id must equal
        // r_component_id exactly.
        if (isShowCurrentVersionOnly())
            filter.addComparisonPredicate(type, "i_chronicle_id", IFilterSpec.ComparisonOperation.EQUAL, false, type
                    .getRelateToType(), "r_component_chron_id");
        else
            filter.addComparisonPredicate(type, "r_object_id", IFilterSpec.ComparisonOperation.EQUAL, false, type
                    .getRelateToType(), "r_component_id");
        return filter;
    }

    /**
     * Creates the process variable object type for the given type index, joined to the workflow.
     * 
     * @param type
     * @return
     */
    private static ITaskListObjectType getPVTypeObject(int type) {
        // Stays null for any index outside 7 to 11. Only getTaskListObjectType calls this, and
        // only with 7 to 11.
        ITaskListObjectType objtype = null;

        switch (type) {
        case 7:
            objtype = new TaskListObjectType("dmc_wfsd_element_integer", "int_value", false, false);
            // Index 2 is WORKFLOW, so each process variable table joins its workflow_id to the
            // workflow's r_object_id.
            setJoinQualification(objtype, getTaskListObjectType(2), "workflow_id", "r_object_id",
                    true);
            break;
        case 8:
            objtype = new TaskListObjectType("dmc_wfsd_element_double", "double_value", false, false);
            setJoinQualification(objtype, getTaskListObjectType(2), "workflow_id", "r_object_id",
                    true);
            break;
        case 9:
            objtype = new TaskListObjectType("dmc_wfsd_element_string", "string_value", false, false);
            setJoinQualification(objtype, getTaskListObjectType(2), "workflow_id", "r_object_id",
                    true);
            break;
        case 10:
            objtype = new TaskListObjectType("dmc_wfsd_element_boolean", "boolean_value", false, false);
            setJoinQualification(objtype, getTaskListObjectType(2), "workflow_id", "r_object_id",
                    true);
            break;
        case 11:
            objtype = new TaskListObjectType("dmc_wfsd_element_date", "date_value", false, false);
            setJoinQualification(objtype, getTaskListObjectType(2), "workflow_id", "r_object_id",
                    true);
            break;
        }
        return objtype;

    }
    
    /**
     * Use to identified the package type condition is included in the task list filter .
     * @return
     */
    private static boolean isPackageTypeIncluded(){
        boolean rv = false;
        // The value is lowercased and checked for a leading "t". For example, "true", "T" and
        // "tRUE" give true, while "yes", "1" and "false" give false.
        String val = s_resourceBundle.getString("INCLUDE_PACKAGE_TYPE_CHECK");
        if(val != null && val.length() > 0){
            rv = val.toLowerCase().startsWith("t"); 
            // The settings is true, t, and T all let it return true.
        }
        return rv;
    }

    /**
     * Read again on every call. It decides both versionability and which version predicate package
     * types use.
     */
    private static boolean isShowCurrentVersionOnly() {
        boolean rv = false;
        String val = s_resourceBundle.getString("SHOW_CURRENT_VERSION_ONLY");
        if (val != null && val.length() > 0) {
            rv = val.toLowerCase().startsWith("t");
            // The settings is true, t, and T all let it return true.
        }
        return rv;
    }
    /**
     * if return true, using object based mode, otherwise using relation based mode.
     */
    private static boolean isDefaultObjectBased() {
        // Uses the same leading "t" test as the other flags. true means object based mode, which
        // sets multiple relations on package types.
        boolean rv = false;
        String val = s_resourceBundle.getString("DEFAULT_OBJECT_BASED");
        if (val != null && val.length() > 0) {
            rv = val.toLowerCase().startsWith("t");
            // The settings is true, t, and T all let it return true.
        }
        return rv;
    }

}
