/*
 * Reads a process definition into a StartWorkflowConfig and later creates, fills and runs a
 * dm_workflow from such a config. Both constructors resolve the process and hand it to a
 * WorkflowPerfImpl, whose process object becomes m_processObj. getConfig reads begin activities,
 * required performers and input packages from that object. runWorkflow(config) calls initWorkflow
 * to create and save the workflow, then the two-argument runWorkflow to set performers, execute,
 * and add package documents and workflow attachments. m_attachments is filled on first use and
 * reused at commit time, and each run method opens a transaction only when the session has none.
 */
package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.common.WorkflowPerfImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implementation of the Start Workflow Service. To be used to configure and run
 * a workflow.
 */
public class StartWorkflowImpl {
  /**
   * The performer assignment delegate.
   */
  protected final WorkflowPerfImpl m_perfImpl;

  /**
   * The process object.
   */
  private IDfTypedObject m_processObj;

  /**
   * The list of attachment sub-services.
   * 
   * @label package sub-service
   * @associates <{StartWorkflowAttachmentImpl}>
   */
  private List m_attachments;
  
  /**
   * Set once by either constructor; used for every query, object creation and transaction in this
   * class.
   */
  private IDfSession m_dfsession;
  

  /**
   * Create a new instance. <code>null</code> arguments not allowed.
   * 
   * @param processId
   *          the dmr_id of the process to use (must not be <code>null</code>)
   * @param dfsession
   *          the global or session implicit session
   * @throws DfException
   *           will be thrown
   */
  public StartWorkflowImpl(IDfId processId, IDfSession dfsession) throws DfException{
    // Both arguments are checked before any state is set, so a failed construction leaves no
    // partial session.
    if ((processId == null) || (dfsession == null))
      throw new NullPointerException();
    m_dfsession = dfsession;
    // m_processObj comes from the delegate, so this class and m_perfImpl always work on the same
    // process object.
    m_perfImpl = new WorkflowPerfImpl(processId, dfsession);
    m_processObj = m_perfImpl.getProcess();    
  }

  /**
   * Create a new instance. <code>null</code> arguments not allowed.
   * 
   * @param processSystemName
   *          the name of the process to use
   * @param dfsession
   *          the global or session implicit session
   * @throws DfException
   *           will be thrown
   */
  public StartWorkflowImpl(String processSystemName, IDfSession dfsession) throws DfException{
    if ((processSystemName == null) || (dfsession == null)) {
      throw new NullPointerException();
    }
    m_dfsession = dfsession;

    // Tries system_name first and then object_name; if neither matches, a RuntimeException is
    // thrown rather than a DfException.
    IDfId processId = getProcessObjId(processSystemName);
    if (DfcUtil.isNull(processId)) {
      throw new RuntimeException("Invalid process system name " + processSystemName);
    }

    m_perfImpl = new WorkflowPerfImpl(processId, dfsession);
    m_processObj = m_perfImpl.getProcess();
  }

  /**
   * Returns a null id, as tested by DfcUtil.isNull, when no dm_process matches either
   * qualification; doubling quotes turns a name like O'Neil into O''Neil inside the literal.
   */
  protected IDfId getProcessObjId(String processSystemName) throws DfException{
    // single quotes are doubled so the name stays a DQL string literal
    String escapedName = processSystemName == null ? null : processSystemName.replace("'", "''");
    IDfId processId = getDfSession().getIdByQualification(
        "dm_process where system_name='" + escapedName + "'");
    // The object_name lookup runs only when the system_name lookup gave a null id.
    if (DfcUtil.isNull(processId)) {
      processId = getDfSession().getIdByQualification(
          "dm_process where object_name='" + escapedName + "'");
    }
    return processId;
  }

  /**
   * Prepares and returns a complete configuration object for this instance.
   * 
   * @return the new configuration object
   * @throws DfException
   *           will be thrown
   */
  public StartWorkflowConfig getConfig() throws DfException{
    // Factory method, so a subclass can return its own config type; the config's protected setters
    // are reachable here because both classes share a package.
    StartWorkflowConfig config = createStartWorkflowConfig();
    config.setDocbase(getDocbaseName());
    config.setProcessId(m_processObj.getObjectId().toString());
    // The default name may carry today's date, so two calls on different days can give different
    // names.
    config.setWorkflowName(getDefaultWorkflowName());
    config.setStartActivityIds(getStartActivityIds());
    config.setStartActivityNames(getStartActivityNames());
    config.setRequiredPerformerAssignments(getRequiredPerformerAssignments());
    // getAttachments builds the m_attachments cache, which commitAttachmentInfo later reuses for
    // the same instance.
    config.setAttachmentInfo(getAttachments());
    return config;
  }

  /**
   * Starts a new workflow, given the configuration.
   * 
   * @param wfconfig
   *          a workflow configuration object
   * @return ObjectId of the newly created workflow
   * @throws DfException
   *           will be thrown
   */
  public IDfId runWorkflow(IStartWorkflowConfig wfconfig) throws DfException{
    // If the caller already has a transaction, this method neither begins nor commits one, and the
    // caller decides the outcome.
    boolean originallyInTransaction = getDfSession().isTransactionActive();
    if (!originallyInTransaction) {
      getDfSession().beginTrans();
    }
    try {
      IDfWorkflow workflow = initWorkflow(wfconfig);
      // The inner runWorkflow sees the transaction begun here and does not begin or commit its
      // own, so creating and executing the workflow commit or abort as one unit.
      IDfId workflowId = runWorkflow(wfconfig, workflow);
      if (!originallyInTransaction) {
        getDfSession().commitTrans();
      }
      return workflowId;
    } finally {
      // After a successful commit no transaction is active, so the abort runs only when an
      // exception left the transaction begun here still open.
      if (!originallyInTransaction && getDfSession().isTransactionActive()) {
        getDfSession().abortTrans();
      }
    }
  }

  /**
   * Creates a dm_workflow, names it (falling back to the default name when the config's name is
   * null or empty), sets its supervisor (falling back to the login user), process, initiate
   * activity, instructions and primitive variables, then saves it before returning.
   */
  protected IDfWorkflow initWorkflow(IStartWorkflowConfig wfconfig) throws DfException{
    IDfWorkflowEx workflowObj = (IDfWorkflowEx) getDfSession().newObject("dm_workflow");

    String wfName = wfconfig.getWorkflowName();
    if ((wfName == null) || (wfName.length() == 0))
      workflowObj.setObjectName(getDefaultWorkflowName());
    else
      workflowObj.setObjectName(wfName);

    String superName = wfconfig.getSupervisor();
    if ((superName == null) || (superName.length() <= 0))
      workflowObj.setSupervisorName(getDfSession().getLoginUserName());
    else
      workflowObj.setSupervisorName(superName);

    workflowObj.setProcessId(m_processObj.getObjectId());
    setManualInitiateAct(workflowObj);
    setWorkflowInstructions(workflowObj);
    setPrimitiveVariables(workflowObj, wfconfig.getProcessVariableMap());
    workflowObj.save();
    // The delegate is bound to the new workflow here; the two-argument runWorkflow binds it again
    // for callers that skip initWorkflow.
    m_perfImpl.setWorkflow(workflowObj);
    return (IDfWorkflow) workflowObj;
  }



  /**
   * Sets an initiate activity only when the query finds one; otherwise the workflow keeps whatever
   * default it has.
   */
  protected void setManualInitiateAct(IDfWorkflowEx workflow) throws DfException{
    // r_act_type = 4 && subtype = 3
    String manualInitActName = getManualInitActName(m_processObj.getObjectId().getId());
    if (!StringUtils.isEmpty(manualInitActName))
      workflow.setInitiateAct(manualInitActName);
  }

/**
 * For each map entry, reads the variable's metadata from the process and writes only primitive
 * variables; entries for non-primitive variables are skipped.
 */
protected void setPrimitiveVariables(IDfWorkflowEx workflowEx, Map<String, Object> primitiveVariableMap) throws DfException {
  if(primitiveVariableMap!=null && primitiveVariableMap.size()>0){
    for(String variableName : primitiveVariableMap.keySet()){
      IDfProcessEx processEx = (IDfProcessEx)this.getDfSession().getObject(this.m_processObj.getObjectId());
      IDfProcessVariableMetaData varMetaData = processEx.getVariableMetaData(variableName);
      if (varMetaData.isPrimitiveType()){
        Object variableValue = primitiveVariableMap.get(variableName);
        // Repeating values are normalized to a List: null becomes an empty list, a List is used as
        // is, and a single value such as "a" becomes ["a"].
        if(varMetaData.getPrimitiveType().isRepeating()){
          List variableListValue = null;
          if(variableValue==null){
            variableListValue = new ArrayList();
          }else if(variableValue instanceof List){
            variableListValue = (List)variableValue;
          }else{
            variableListValue = new ArrayList();
            variableListValue.add(variableValue);
          }
          workflowEx.setRepeatingPrimitiveObjectValues(variableName,variableListValue);
        }else{
          // Values that DfcUtil.isNullDate reports as null dates are stored as null.
          if (DfcUtil.isNullDate(variableValue)) { variableValue=null;}
          workflowEx.setPrimitiveObjectValue(variableName, variableValue);
        }
      }
    }
  }
}
  
  
  /**
   * Executes the given workflow, after it is set up from the workflow
   * configuration object.
   * 
   * @param wfconfig
   *          the configuration object
   * @param workflow
   *          the workflow that has not yet been started
   * @return ObjectId of the newly created workflow
   * @throws DfException
   *           will be thrown
   */
  public IDfId runWorkflow(IStartWorkflowConfig wfconfig, IDfWorkflow workflow)
  throws DfException{
    // Follows the same rule as the one-argument runWorkflow: begins and commits a transaction only
    // when none was active on entry, and aborts it if an exception leaves it open.
    boolean originallyInTransaction = getDfSession().isTransactionActive();
    if (!originallyInTransaction) {
      getDfSession().beginTrans();
    }
    try{
      m_perfImpl.setWorkflow(workflow);
      // Performers are written only when the config reports that assignment is required, and
      // always before execute.
      if (wfconfig.isPerformerAssignmentRequired())
        commitDynamicPerfInfo(wfconfig, workflow);
      workflow.execute();
      // Package documents and workflow attachments are added after execute, inside the same
      // transaction.
      commitAttachmentInfo(wfconfig, workflow);
      commitWorkflowAttachment(wfconfig, workflow);
      if (!originallyInTransaction) {
        getDfSession().commitTrans();
      }
      return workflow.getObjectId();
    } finally{
      if (!originallyInTransaction && getDfSession().isTransactionActive()) {
        getDfSession().abortTrans();
      }
    }
  }

  protected String getCurrentUserName() throws DfException{
    return m_dfsession.getUser(null /* retrieve from current session */).getUserName();
  }

  protected String getDocbaseName() throws DfException{
    return m_dfsession.getDocbaseName();
  }

  protected IDfSession getDfSession(){
    return m_dfsession;
  }

  /**
   * Factory methods like this one let a subclass return specialized config or sub-service objects
   * without changing the calling code.
   */
  protected PerformerAssignmentConfig createPerformerAssignmentConfig() throws DfException{
    return new PerformerAssignmentConfig();
  }

  protected StartWorkflowConfig createStartWorkflowConfig() throws DfException{
    return new StartWorkflowConfig();
  }

  protected StartWorkflowAttachmentImpl createStartWorkflowAttachmentImpl(String pkgName, List list)
  throws DfException{
    return new StartWorkflowAttachmentImpl(this, pkgName, list);
  }
  
// Private Methods /////////////////////////////////////////////////////////////

  private boolean isPerformerAssignmentRequired() throws DfException{
    return m_perfImpl.isPerformerAssignmentRequired();
  }

  /**
   * Produces one config per package sub-service, in the order initAttachmentInfo first saw the
   * package names.
   */
  private Collection getAttachments() throws DfException{
    initAttachmentInfo();
    List list = new LinkedList();
    Iterator i = m_attachments.iterator();
    while (i.hasNext()) {
      StartWorkflowAttachmentImpl aimpl = (StartWorkflowAttachmentImpl) i.next();
      list.add(aimpl.getConfig());
    }
    return list;
  }

  /**
   * r_act_name, r_act_type and r_act_def_id are read as parallel repeating attributes by index;
   * with types [1, 2, 1], the ids at indexes 0 and 2 are returned.
   */
  private Collection getStartActivityIds() throws DfException{
    LinkedList list = new LinkedList();
    int count = m_processObj.getValueCount("r_act_name");
    for (int i = 0; i < count; i++) {
      // r_act_type 1 marks a begin activity
      if (m_processObj.getRepeatingInt("r_act_type", i) == 1)
        list.add(m_processObj.getRepeatingString("r_act_def_id", i));
    }
    return list;
  }

  /**
   * Uses the same index test as getStartActivityIds, so the ids and names lists line up position
   * by position.
   */
  private Collection getStartActivityNames() throws DfException{
    LinkedList list = new LinkedList();
    int count = m_processObj.getValueCount("r_act_name");
    for (int i = 0; i < count; i++) {
      if (m_processObj.getRepeatingInt("r_act_type", i) == 1)
        list.add(m_processObj.getRepeatingString("r_act_name", i));
    }
    return list;
  }

  /**
   * Copies each required assignment's descriptive fields into a PerformerAssignmentConfig;
   * assigned performers are not copied and are filled in through the config later.
   */
  private Collection getRequiredPerformerAssignments() throws DfException{
    if (m_perfImpl.isPerformerAssignmentRequired()) {
      Collection coll = m_perfImpl.getRequiredPerformerAssignments();
      List list = new LinkedList();
      for (Iterator iter = coll.iterator(); iter.hasNext();) {
        IPerformerAssignment perf = (IPerformerAssignment) iter.next();
        PerformerAssignmentConfig perfConfig = createPerformerAssignmentConfig();
        perfConfig.setCanAssignMultiplePerformers(perf.canAssignMultiplePerformers());
        perfConfig.setPerformerCategory(perf.getPerformerCategory());
        perfConfig.setPerformerGroups(WfUtil.list(new LinkedList(), perf
            .getPerformerGroups()));
        perfConfig.setPerformerType(perf.getPerformerType());
        perfConfig.setTargetActivityIndex(perf.getTargetActivityIndex());
        perfConfig.setTargetActivityName(perf.getTargetActivityName());
        list.add(perfConfig);
      }
      return list;
    }
    // The empty list is shared and unmodifiable, but
    // StartWorkflowConfig.setRequiredPerformerAssignments copies it into a new ArrayList.
    return Collections.EMPTY_LIST;
  }

  /**
   * Names longer than 116 characters are returned unchanged; shorter ones get an 11-character date
   * suffix of the form " yyyy-MM-dd", so a 116-character name becomes 127 characters.
   */
  protected String getDefaultWorkflowName() throws DfException{
    String processName = m_processObj.getString("object_name");
    if (processName.length() > 116)
      return processName;
    else
      return processName + buildDateString();
  }

  /**
   * Uses the default Calendar; the year is written unpadded, the zero-based MONTH is mapped to a
   * two-digit string, and the day is zero-padded, so MONTH 0 with day 5 gives "-01-05".
   */
  private String buildDateString(){
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    StringBuffer sbuf = new StringBuffer();
    sbuf.append(' ').append(String.valueOf(calendar.get(java.util.Calendar.YEAR))).append('-');
    String monthStr = "";
    switch (calendar.get(Calendar.MONTH))
    {
      case 0:
        monthStr = "01";
        break;
      case 1:
        monthStr = "02";
        break;
      case 2:
        monthStr = "03";
        break;
      case 3:
        monthStr = "04";
        break;
      case 4:
        monthStr = "05";
        break;
      case 5:
        monthStr = "06";
        break;
      case 6:
        monthStr = "07";
        break;
      case 7:
        monthStr = "08";
        break;
      case 8:
        monthStr = "09";
        break;
      case 9:
        monthStr = "10";
        break;
      case 10:
        monthStr = "11";
        break;
      case 11:
        monthStr = "12";
    }
    sbuf.append(monthStr).append('-');
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    if (day < 10)
      sbuf.append('0');
    sbuf.append(String.valueOf(day));
    return sbuf.toString();
  }

  /**
   * Builds the package sub-services once; later calls find m_attachments set and return at once,
   * so process changes after the first call are not seen.
   */
  private void initAttachmentInfo() throws DfException{
    if (m_attachments == null) {
      m_attachments = new LinkedList();
      Collection beginActivityIds = getStartActivityIds();
      int count = beginActivityIds.size();
      IDfTypedObject beginActivities[] = new IDfTypedObject[count];
      int indx = 0;
      for (Iterator it = beginActivityIds.iterator(); it.hasNext();) {
        beginActivities[indx] = m_perfImpl.getActById((String) it.next());
        indx++;
      }
      Map actmap = new HashMap();
      Vector pkgVector = new Vector();

      // Example: if begin activity A takes package "doc" and B takes "doc" and "form", actmap
      // holds doc -> [A, B] and form -> [B], and pkgVector keeps the order doc, form.
      for (int i = 0; i < beginActivities.length; i++) {
        IDfTypedObject obj = beginActivities[i];
        int pkgCount = obj.getValueCount("r_package_name");
        for (int j = 0; j < pkgCount; j++)
          if (obj.getRepeatingString("r_port_type", j).equals("INPUT")) {
            String key = obj.getRepeatingString("r_package_name", j);
            if ((key == null) || (key.length() == 0))
              continue;
            if (!pkgVector.contains(key))
              pkgVector.add(key);
            List list;
            // The first activity seen for a package creates its list, and continue skips the
            // duplicate check below.
            if ((list = (List) actmap.get(key)) == null) {
              list = new ArrayList(3);
              list.add(obj);
              actmap.put(key, list);
              continue;
            }
            // Stops the same activity from being listed twice when several of its ports carry the
            // same package.
            if (!list.contains(obj))
              list.add(obj);
          }

      }

      // pkgVector fixes the sub-service order, since HashMap iteration order is not defined.
      int vectorCount = pkgVector.size();
      String pkgName = null;
      for (int index = 0; index < vectorCount; index++) {
        pkgName = (String) pkgVector.elementAt(index);
        List list = (List) actmap.get(pkgName);
        StartWorkflowAttachmentImpl attach = createStartWorkflowAttachmentImpl(pkgName, list);
        m_attachments.add(attach);
      }
    }
  }

// Implementation Extension Points /////////////////////////////////////////////

  protected void commitDynamicPerfInfo(IStartWorkflowConfig wfconfig, IDfWorkflow workflowObj)
      throws DfException{
    // Each assignment is written by target activity name, using the performers assigned in the
    // config.
    for (IDfEnumeration perfEnum = wfconfig.getRequiredPerformerAssignments(); perfEnum
        .hasMoreElements();) {
      IPerformerAssignment perf = (IPerformerAssignment) perfEnum.nextElement();
      workflowObj.setPerformers(perf.getTargetActivityName(), perf.getAssignedPerformers());
    }
  }

  /**
   * Walks the packages found in the process, not those in the config, and gives each sub-service
   * the config attachment of the same name; getAttachment returns null when the config has none by
   * that name.
   */
  protected void commitAttachmentInfo(IStartWorkflowConfig wfconfig, IDfWorkflow workflowObj)
      throws DfException{
    initAttachmentInfo();
    int count = m_attachments.size();
    for (Iterator i = m_attachments.iterator(); i.hasNext();) {
      StartWorkflowAttachmentImpl attach = (StartWorkflowAttachmentImpl) i.next();
      String pkgName = attach.getPackageName();
      IWorkflowTaskAttachment confattch = wfconfig.getAttachment(pkgName);
      attach.commitInsertDocuments(workflowObj, confattch);
    }
  }

  /**
   * Skipped entirely when WfUtil reports that workflow attachments are unsupported for this
   * session; otherwise pairs are added in the order they were added to the config.
   */
  protected void commitWorkflowAttachment(IStartWorkflowConfig wfconfig, IDfWorkflow workflowObj)
      throws DfException{
    if (!WfUtil.isWfAttachmentSupported(getDfSession()))
      return;

    int count = wfconfig.getWorkflowAttachmentCount();
    for (int index = 0; index < count; index++)
      workflowObj.addAttachment(wfconfig.getWorkflowAttachmentType(index), wfconfig
          .getWorkflowAttachmentId(index));

  }

  /**
   * Splits the text with DfUtil.splitByMaxUTF8Length, using the declared length of the
   * instructions attribute, and writes the pieces to consecutive indexes starting at 0.
   */
  private void setWorkflowInstructions(IDfWorkflow workflowObj, String instructions)
      throws DfException{
    int nCounter = 0;
    int instructionLen = workflowObj.getType().getTypeAttrLength("instructions");
    List insts = DfUtil.splitByMaxUTF8Length(instructions, instructionLen);
    Iterator it = insts.iterator();
    while (it.hasNext()) {
      workflowObj.setInstructions(nCounter++, (String) it.next());
    }
  }

  /**
   * Same splitting as the private overload, but the text is always the process object's title.
   */
  protected void setWorkflowInstructions(IDfWorkflowEx workflowObj) throws DfException{
    int nCounter = 0;
    int instructionLen = workflowObj.getType().getTypeAttrLength("instructions");
    String instructions = this.m_processObj.getString("title");
    List insts = DfUtil.splitByMaxUTF8Length(instructions, instructionLen);
    Iterator it = insts.iterator();
    while (it.hasNext()) {
      workflowObj.setInstructions(nCounter, (String) it.next());
      nCounter++;
    }
  }
  
  /**
   * Returns the r_act_name of the first row found, or null when there is none.
   */
  protected String getManualInitActName(String processid) throws DfException{
    String rv = null;
    IDfCollection coll = null;
    final StringBuilder strBldr = new StringBuilder();
    strBldr.append("select r_act_name") //
    .append(" from dm_process(all) p, dm_activity a") //
    .append(" where p.r_object_id = '").append(processid) //
    .append("' and p.r_act_type = 4")//
    .append(" and  p.r_act_def_id = a.r_object_id")//
    .append(" and a.exec_subtype = 3")//
    .append(" enable (row_based)");
    final IDfQuery query = DfcUtil.getQuery();
    query.setDQL(strBldr.toString());
    try{
      coll = query.execute(getDfSession(), 0);
      if (coll.next()) rv = coll.getString("r_act_name");
    }finally {try {coll.close();} catch (Exception exp){}}
    return rv; 
  }

}
