/*
 * Reads and sets the performers of a choose-for activity identified by its index, delegating every
 * call to the WorkflowPerfImpl given at construction. No state is kept here besides that index and
 * reference, so each answer reflects the current state of perfImpl.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * Wrapper to read and modify the performer assignment of a
 * choose-for activity. All the data is read from and written to
 * the underlying WorkflowPerfImpl.
 */

public class PerformerAssignment implements IPerformerAssignment
{
  /**
   * A null perfImpl is rejected at once, so every later call can use it without checking.
   */
  protected PerformerAssignment(int actIndex,WorkflowPerfImpl perfImpl) {

    if( perfImpl==null ) throw new NullPointerException();

    m_iIndex = actIndex;
    m_perfImpl = perfImpl;
  }

  /*************
  / IPerformerAssignment
  /**************************************************************************/

  public void assignPerformers(IDfList nameList) throws DfException {

      // Performers are set by the target activity's name, which is looked up first from the stored
      // index.
      m_perfImpl.setDynamicPerformers(getTargetActivityName(),nameList);
  }

  public boolean canAssignMultiplePerformers() throws DfException {

      return m_perfImpl.isMultipleDynamicPerformerNamesAllowed(m_iIndex);
  }

  public IDfList getAssignedPerformers() throws DfException {

      return m_perfImpl.getDynamicPerformers(m_iIndex);
  }

  public int getPerformerCategory() throws DfException {

      return m_perfImpl.getChooseForUserOrGroup(m_iIndex);
  }

  public IDfList getPerformerGroups() throws DfException {

     return m_perfImpl.getChooseForPerformerNames(m_iIndex);
  }

  public int getPerformerType() throws DfException {

      return m_perfImpl.getChooseForActPerformerType(m_iIndex);
  }

  public int getTargetActivityIndex() throws DfException {

    // The index is found by the target's name, resolved from the stored index, rather than by the
    // stored index itself.
    return m_perfImpl.getChooseForActIndex(getTargetActivityName());
  }

  public String getTargetActivityName() throws DfException {

      return m_perfImpl.getChooseForActName(m_iIndex);
  }

  /*************
  / MEMBERS
  /**************************************************************************/
  private final int                 m_iIndex;
  /**
   * Shared with the caller and never copied, so changes made through this wrapper show up in
   * perfImpl directly.
   */
  private final WorkflowPerfImpl  m_perfImpl;
}
