package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Configuration for starting one workflow from a process. StartWorkflowImpl.getConfig fills the
 * read side through the protected setters, and the caller then adjusts name, supervisor,
 * attachments and variables before runWorkflow reads it back.
 */
public class StartWorkflowConfig implements IStartWorkflowConfig, Serializable
{
  private static final long serialVersionUID = -8281459021878063439L;

  /**
   * The list of required performer assignments.
   * 
   * @label performer assignment config objects
   * @associates <{PerformerAssignmentConfig}>
   */
  private List m_reqPerfAssign;

  /**
   * The list of attachment-specific configurations.
   * 
   * @label package config objects
   */
  private List m_attachments;

  /**
   * The object ID (string version of dmr_id) of the process object.
   */
  private String m_sProcessId;

  /**
   * The workflow name.
   */
  private String m_sWorkflowName;

  /**
   * The supervisor user name.
   */
  private String m_sSupervName;

  /**
   * The list of dmr_ids (ids of dm_activity objects, in the form of strings)
   * for each begin activity of the workflow.
   * 
   * @see #m_startActivityNames
   */
  private List m_startActivityIds;

  /**
   * The list of names for each begin activity of the workflow.
   * 
   * @see #m_startActivityIds
   */
  private List m_startActivityNames;

  /**
   * The docbase name.
   */
  private String m_sDocbase;
    
  /**
   * Parallel to m_wfAttachmentTypes: entry i of each list describes the same attachment. Both are
   * null until the first addWorkflowAttachment, and both must be added to and removed from
   * together.
   */
  private List m_wfAttachmentIds;

  private List m_wfAttachmentTypes;

private Document m_processXMLdata;
private Map<String, Object> processVariableMap;
 
  

  /**
   * Create a new unconfigured object instance.
   */
  public StartWorkflowConfig()
  {
  }

  /**
   * @see IStartWorkflowConfig#getPerformerAssignmentByActivityName(java.lang.String)
   */
  public IPerformerAssignment getPerformerAssignmentByActivityName(String actName)
      throws DfException
  {
    // Throws NullPointerException if setRequiredPerformerAssignments was never called. Returns the
    // first match on the target activity name, or null when none matches.
    int size = m_reqPerfAssign.size();
    for (int i = 0; i < size; i++)
    {
      IPerformerAssignment assgn = (IPerformerAssignment) m_reqPerfAssign.get(i);
      if (assgn.getTargetActivityName().equals(actName))
        return assgn;
    }
    return null;
  }

  /**
   * @see IStartWorkflowConfig#getRequiredPerformerAssignments()
   */
  public IDfEnumeration getRequiredPerformerAssignments() throws DfException
  {
    // Unlike isPerformerAssignmentRequired, this does not tolerate a null list.
    return WfUtil.dfEnumeration(Collections.enumeration(m_reqPerfAssign));
  }

  /**
   * @see IStartWorkflowConfig#isPerformerAssignmentRequired()
   */
  public boolean isPerformerAssignmentRequired() throws DfException
  {
    // False both when no assignments were set and when the list is empty.
    return m_reqPerfAssign != null && m_reqPerfAssign.size() > 0;
  }

  /**
   * Set the required performer assignments.
   * 
   * @param c
   *          the new list of required performer assignments
   */
  protected void setRequiredPerformerAssignments(Collection c)
  {
    // The collection is copied, so later changes to the caller's collection do not show here.
    m_reqPerfAssign = new ArrayList(c);
  }

  /**
   * @see IStartWorkflowConfig#getAttachment(java.lang.String)
   */
  public IWorkflowTaskAttachment getAttachment(String pkgName) throws DfException
  {
    int size = m_attachments.size();
    for (int i = 0; i < size; i++)
    {
      IWorkflowTaskAttachment attach = (IWorkflowTaskAttachment) m_attachments.get(i);
      // Returns the first attachment whose package name matches, or null. A null pkgName never
      // matches.
      if (attach.getPackageName().equals(pkgName))
        return attach;
    }
    return null;
  }

  /**
   * @see IStartWorkflowConfig#getAttachments()
   */
  public IDfList getAttachments() throws DfException
  {
    return WfUtil.dfList(m_attachments);
  }
  
  /**
   * Bit mask filter: an attachment is kept when every bit of its status is also set in
   * attachmentStatus. For example, with mask 0b0110, status 0b0010 passes and 0b0011 does not. A
   * status of 0 always passes.
   */
  public IDfList getAttachments(int attachmentStatus) throws DfException
  {
    int size = m_attachments.size();
    // The first argument is passed to DfcUtil.getList as a list kind; the same argument is 3 for
    // the id list and 2 for the name list below. Size is the expected capacity.
    IDfList list = DfcUtil.getList(1024, size);
    for (int i = 0; i < size; i++)
    {
      IWorkflowTaskAttachment attach = (IWorkflowTaskAttachment) m_attachments.get(i);
      int status = attach.getStatus();
      if ((attachmentStatus & status) == status)
        list.append(attach);
    }
    return list;
  }
  

  /**
   * Set the workflow attachment information.
   * 
   * @param c
   *          the new list of attachment configs
   */
  protected void setAttachmentInfo(Collection c)
  {
    m_attachments = new ArrayList(c);
  }

  /**
   * @see IStartWorkflowConfig#getProcessId()
   */
  public IDfId getProcessId() throws DfException
  {
    return DfcUtil.getId(m_sProcessId);
  }

  /**
   * Set the process Id.
   * 
   * @param id
   *          the new process Id
   */
  protected void setProcessId(String id)
  {
    m_sProcessId = id;
  }

  /**
   * @see IStartWorkflowConfig#getStartActivityIds()
   */
  public IDfList getStartActivityIds() throws DfException
  {
    int size = m_startActivityIds.size();
    IDfList list = DfcUtil.getList(3, size);
    for (int i = 0; i < size; i++)
    {
      // Stored as strings so the config stays Serializable, and converted back to IDfId on each
      // read.
      list.append(DfcUtil.getId((String) m_startActivityIds.get(i)));
    }
    return list;
  }

  /**
   * Set the list of dmr_ids of all start activities.
   * 
   * @param c
   *          the new dmr_id list
   */
  protected void setStartActivityIds(Collection c)
  {
    m_startActivityIds = new ArrayList(c);
  }

  /**
   * @see IStartWorkflowConfig#getStartActivityNames()
   */
  public IDfList getStartActivityNames() throws DfException
  {
    int size = m_startActivityNames.size();
    IDfList list = DfcUtil.getList(2, size);
    for (int i = 0; i < size; i++)
    {
      list.append((String) m_startActivityNames.get(i));
    }
    return list;
  }

  /**
   * Set the list of names of all start activities.
   * 
   * @param c
   *          the new list of names
   */
  protected void setStartActivityNames(Collection c)
  {
    m_startActivityNames = new ArrayList(c);
  }

  /**
   * @see IStartWorkflowConfig#setSupervisor(java.lang.String)
   */
  public void setSupervisor(String supervisorName) throws DfException
  {
    m_sSupervName = supervisorName;
  }

  /**
   * @see IStartWorkflowConfig#setWorkflowName(java.lang.String)
   */
  public void setWorkflowName(String wfName) throws DfException
  {
    m_sWorkflowName = wfName;
  }

  /**
   * @see IStartWorkflowConfig#getDocbase()
   */
  public String getDocbase()
  {
    return m_sDocbase;
  }

  /**
   * Set the docbase name.
   * 
   * @param docbase
   *          the new docbase name
   */
  protected void setDocbase(String docbase)
  {
    m_sDocbase = docbase;
  }

  /**
   * @see IStartWorkflowConfig#getSupervisor()
   */
  public String getSupervisor() throws DfException
  {
    return m_sSupervName;
  }

  /**
   * @see IStartWorkflowConfig#getWorkflowName()
   */
  public String getWorkflowName() throws DfException
  {
    return m_sWorkflowName;
  }

  public int getWorkflowAttachmentCount() throws DfException
  {
    // Null until the first attachment is added, which reads as zero attachments.
    if (m_wfAttachmentIds == null)
      return 0;
    return m_wfAttachmentIds.size();
  }

  public String getWorkflowAttachmentType(int index) throws DfException
  {
    // Index range is checked against the id list; the type list is kept the same length.
    if (m_wfAttachmentIds == null || (index < 0) || (index >= getWorkflowAttachmentCount()))
      throw new DfException("DM_DFC_E_BAD_INDEX");
    return (String) m_wfAttachmentTypes.get(index);
  }

  public IDfId getWorkflowAttachmentId(int index) throws DfException
  {
    if (m_wfAttachmentIds == null || (index < 0) || (index >= getWorkflowAttachmentCount()))
      throw new DfException("DM_DFC_E_BAD_INDEX");
    return DfcUtil.getId((String) m_wfAttachmentIds.get(index));
  }

  public void addWorkflowAttachment(String componentType, IDfId componentId) throws DfException
  {
    if (componentType == null || componentType.length() == 0 || componentId == null)
      throw new DfException("DM_DFC_E_BAD_VALUE");

    if (m_wfAttachmentIds == null)
    {
      m_wfAttachmentIds = new ArrayList();
      m_wfAttachmentTypes = new ArrayList();
    }

    // Appending at the current count puts the new entry at the same index in both parallel lists.
    int lastIndex = getWorkflowAttachmentCount();
    // Duplicate ids are not rejected. Removal drops only the first occurrence.
    m_wfAttachmentIds.add(lastIndex, componentId.toString());
    m_wfAttachmentTypes.add(lastIndex, componentType);
  }

  public void removeWorkflowAttachment(IDfId componentId) throws DfException
  {
    if (m_wfAttachmentIds == null || componentId == null)
      return;
    // Matching uses the string form of the id, which is how ids are stored.
    int index = m_wfAttachmentIds.indexOf(componentId.toString());
    if (index < 0)
      return;
    // Remove from both lists at the same index to keep them aligned.
    m_wfAttachmentIds.remove(index);
    m_wfAttachmentTypes.remove(index);
  }

  @Override
  public Document getProcessXMLdata()
  {
    return m_processXMLdata;
  }

  @Override
  public void setProcessXMLdata(Document ldata)
  {
    this.m_processXMLdata = ldata;
  }

  public Map<String, Object> getProcessVariableMap()
  {
    return processVariableMap;
  }

  public void setProcessVariableMap(Map<String, Object> processVariableMap)
  {
    this.processVariableMap = processVariableMap;
  }
}
