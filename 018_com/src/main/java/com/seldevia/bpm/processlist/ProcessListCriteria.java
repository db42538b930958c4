package com.seldevia.bpm.processlist;

/**
 * Defines criteria for the process list.
 */
public class ProcessListCriteria
{
  /**
   * Enumeration for showing different definition states.
   */
  public enum DefinitionStateValues
  {
    /**
     * SHOW_ALL applies no state filter; the other values each pick one state of a definition.
     */
    SHOW_ALL,
    SHOW_INSTALLED,
    SHOW_VALIDATED,
    SHOW_DRAFT,
    SHOW_NOT_INSTALLED
  }

  /**
   * Any field may be null, since the constructor stores its arguments unchecked.
   */
  private String                  m_objectName;
  private String                  m_versionLabel;
  /**
   * When true, the version label is not needed to choose versions.
   */
  private boolean                 m_showAllVersions;
  private DefinitionStateValues   m_definitionState;

  /**
   * Constructs the process list criteria.
   * @param objectName       - String - name of process definition to filter objects.
   * @param showAllVersions  - boolean - show all versions of process definition.
   * @param versionLabel     - String - version label.
   * @param definitionState  - DefinitionStateValues - definition state value.
   */
  public ProcessListCriteria(String objectName, boolean showAllVersions, String versionLabel, DefinitionStateValues definitionState)
  {
    // Values are fixed at construction; the class has no setters.
    m_objectName          = objectName;
    m_showAllVersions     = showAllVersions;
    m_versionLabel        = versionLabel;
    m_definitionState     = definitionState;
  }

  /**
   * Returns object name for this criteria.
   * @return String - object name for this criteria.
   */
  public String getObjectName()
  {
    return m_objectName;
  }

  /**
   * Returns the version label for this criteria.
   * @return String - version label.
   */
  public String getVersionLabel()
  {
    return m_versionLabel;
  }

  /**
   * Indicates if all versions can be shown.
   * @return boolean - true if all versions can be shown, false otherwise.
   */
  public boolean isShowAllVersions()
  {
    return m_showAllVersions;
  }

  /**
   * Returns the definition state value.
   * @return  DefinitionStateValues.
   */
  public DefinitionStateValues getDefinitionState()
  {
    return m_definitionState;
  }
}
