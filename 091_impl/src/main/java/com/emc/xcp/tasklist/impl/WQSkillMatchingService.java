/*
 * Decides whether a user's skills satisfy the skills recorded for one work item. isSkillMatching
 * loads the user's skill set from the cache, then queries the work item's task skill rows. Each
 * row is matched to the user skill with the same id, and its value is read from the column that
 * suits that skill's type. That value is tested against the user's values with the user skill's
 * operator. Every row must pass: a missing user skill or a failed comparison returns false. The
 * session manager and docbase are fixed at construction, and setBpmCache can replace the cache.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.tasklist.ISkillInfo;
import com.emc.xcp.tasklist.ITasklistCache;

import java.util.List;

/**
 * This class performs match of workitems and users.
 */

public class WQSkillMatchingService
{
  /**
   * Created in the constructor; getBpmCache rebuilds it only if it was later set to null.
   */
  private ITasklistCache m_bpmCache;
  private IDfSessionManager  m_smgr = null;
  private String m_docbase = null;

  public WQSkillMatchingService(IDfSessionManager sessionMgr, String docbase)
  {
    super();
    m_smgr = sessionMgr;
    m_docbase = docbase;
    m_bpmCache = new BPMCache(sessionMgr, docbase);
    
  }
  
  /**
   * Sets the bpmCache
   * Example:setBpmCache(new BPMCache(smgr, docbase))
   * @param bpmCache
   *            an {@link ITasklistCache} object
   */
  public void setBpmCache(ITasklistCache bpmCache)
  {
    m_bpmCache = bpmCache;
  }
  
  /**
   * Returns the bpmCache, creating it if not set
   * @return an {@link ITasklistCache} object
   */
  public ITasklistCache getBpmCache()
  {
    if ( m_bpmCache == null )
      m_bpmCache = new BPMCache(m_smgr, m_docbase);
    
    return m_bpmCache;
  }

  /**
   * Method to match the skills of a user with the skills required by the
   * task of a work item.
   * 
   * @param userName
   *            the name of the user
   * @param witemId
   *            the r_object_id of the witem
   * @return a boolean value indicating if the user skill matches the required
   *         task skill.
   * @throws DfException
   */
  public boolean isSkillMatching(String userName, String witemId)
    throws DfException
  {
    // A null or empty work item id counts as a match and runs no query.
    if (TaskListUtil.isNullOrEmptyString(witemId))
      return true;
    boolean isMatched = true;
    List<ISkillInfo> userSkills = getUserSkills(userName);
    IDfCollection coll = null;
    IDfSession session = null;
    int skillType;
    int skillOperator;
    List userSkillValues;
    // Single quotes in the id are doubled so that it stays one quoted literal in the query.
    String queryStr = "select skill_info_id, skill_values_int, skill_values_double, skill_values_string"
      + " from dmc_wq_task_skill where workitem_id = '" + witemId.replace("'", "''") + "'";
    try
    {
      session = m_smgr.getSession(m_docbase);
      coll = Util.runQuery(session, queryStr);
      // With no skill rows for the work item, the loop never runs and the method returns true.
      while (coll.next())
      {
        String skillId = coll.getString("skill_info_id");

        int index = findIndex(userSkills, skillId);
        /*
         * User skill does not contain task skill, return false
         */
        if (index < 0)
        {
          // Returning inside the try still runs the finally block, so the collection and session
          // are released on every exit path.
          return false;
        }
        ISkillInfo info = userSkills.get(index);
        skillType = info.getType();
        skillOperator = info.getOperator();
        userSkillValues = info.getUserSkillValues();
        
        // The skill type comes from the user's skill, not from the row, so it decides which value
        // column is read.
        Object taskSkill = getTaskSkill(skillType, coll);
        /*
         * If one of the pair match, one skill is good enough.
         */
        isMatched = compareSkills(userSkillValues, skillOperator, skillType,
          taskSkill);
        if (!isMatched)
          return false;
      }
    }
    finally
    {
      Util.closeCollection(coll);
      Util.releaseSession(m_smgr, session);
    }
    return true;
  }

  /*
   * There may be one or more skills for a given combination of User/WQ. We
   * do an OR operation on the qualifying skills.
   */
  private boolean compareSkills(List userSkills, int operator, int skillType,
    Object taskSkill) throws DfException
  {
    // A null task value places no requirement on the user. A user skill with no values cannot meet
    // a non-null requirement.
    if(taskSkill == null)
      return true;
    if (userSkills == null || userSkills.size() == 0)
      return false;
    int skillCount = userSkills.size();
    // One user value meeting the condition is enough. For example, user values [3, 5] with
    // operator 2 and task value 4 fail on 3 > 4 but pass on 5 > 4.
    for (int i = 0; i < skillCount; i++)
    {
      Object userSkill = userSkills.get(i);
      boolean isMatched = compareOneSkill(userSkill, operator, skillType, taskSkill);
      if (isMatched)
        return true;
    }
    return false;
  }

  // skill types: 0 integer, 1 double, 2 string
  private boolean compareOneSkill(Object userSkill, int operator, int skillType,
    Object taskSkill)
  {
    boolean isMatched;
    // Casts each value to the class for its type and unboxes it, so every user value must be
    // non-null and of that class, or a ClassCastException or NullPointerException follows.
    switch (skillType)
    {
      case 0:
        isMatched = compareIntegerSkill((Integer) userSkill, operator,
          (Integer) taskSkill);
        break;
      case 1:
        isMatched = compareDoubleSkill((Double) userSkill, operator,
          (Double) taskSkill);
        break;
      case 2:
        isMatched = compareStringSkill((String) userSkill, operator,
          (String) taskSkill);
        break;
      default:
        throw new IllegalArgumentException(
          "Invalid skill type: " + skillType);
    }
    return isMatched;
  }

  /**
   * The user value is always the left operand. Operators 0 to 5 are !=, ==, >, >=, <, <=.
   */
  private boolean compareIntegerSkill(int userSkill, int operator, int taskSkill)
  {
    switch (operator)
    {
      case 0:
        return userSkill != taskSkill;
      case 1:
        return userSkill == taskSkill;
      case 2:
        return userSkill > taskSkill;
      case 3:
        return userSkill >= taskSkill;
      case 4:
        return userSkill < taskSkill;
      case 5:
        return userSkill <= taskSkill;
      case 6:
        // Operator 6 passes when the two values share a set bit, and 7 when their OR is positive.
        // For example, user 6 and task 3 give 6 & 3 = 2 and 6 | 3 = 7, so both pass.
        return (userSkill & taskSkill) > 0 ? true : false;
      case 7:
        return (userSkill | taskSkill) > 0 ? true : false;
      default:
        throw new IllegalArgumentException("Invalid skill operator: "
          + operator);
    }
  }

  /**
   * Supports only operators 0 to 5. The bitwise codes 6 and 7 throw here.
   */
  private boolean compareDoubleSkill(double userSkill, int operator,
    double taskSkill)
  {
    switch (operator)
    {
      case 0:
        return userSkill != taskSkill;
      case 1:
        return userSkill == taskSkill;
      case 2:
        return userSkill > taskSkill;
      case 3:
        return userSkill >= taskSkill;
      case 4:
        return userSkill < taskSkill;
      case 5:
        return userSkill <= taskSkill;
      default:
        throw new IllegalArgumentException("Invalid skill operator: "
          + operator);
    }
  }

  /**
   * Only inequality (0) and equality (1) apply to strings. The comparison is case-sensitive, and
   * userSkill must be non-null.
   */
  private boolean compareStringSkill(String userSkill, int operator,
    String taskSkill)
  {
    switch (operator)
    {
      case 0:
        return !userSkill.equals(taskSkill);
      case 1:
        return userSkill.equals(taskSkill);
      default:
        throw new IllegalArgumentException("Invalid skill operator: "
          + operator);
    }
  }

  /**
   * Integer and double values are autoboxed, so for types 0 and 1 the result is never null.
   */
  private Object getTaskSkill(int skillType, IDfCollection coll)
    throws DfException
  {
    switch (skillType)
    {
      case 0:
        return coll.getInt("skill_values_int");
      case 1:
        return coll.getDouble("skill_values_double");
      case 2:
        return coll.getString("skill_values_string");
      default:
        throw new IllegalArgumentException(
          "Invalid skill type: " + skillType);
    }
  }

  public List<ISkillInfo> getWQSkills(String wqName) throws DfException
  {
    List<ISkillInfo> skills = null;
    try
    {
      skills = m_bpmCache.getWQSkillSet(wqName);
    }
    catch (Exception e)
    {
      // Every exception, DfException included, is wrapped in a RuntimeException, so the declared
      // DfException never actually escapes.
      throw new RuntimeException(e);
    }
    return skills;
  }

  public List<ISkillInfo> getUserSkills(String userName) throws DfException
  {
    List<ISkillInfo> skills = null;
    try
    {
      skills = m_bpmCache.getWQUserSkillSet(userName);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    return skills;
  }

  /**
   * Returns the position of the first skill whose id equals skillId. For example, ids [A, B] with
   * "B" give 1. A null list, a null id or no match gives -1.
   */
  public int findIndex(List<ISkillInfo> skills, String skillId)
  {
    if (skills == null || skillId == null)
    {
      return -1;
    }
    int index = 0;
    for (ISkillInfo skill : skills)
    {
      if (skillId.equals(skill.getId()))
        return index;
      index++;
    }
    return -1;
  }
  
  /**
   * Returns true as soon as one skill uses operator 6 or 7. The list must be non-null.
   */
  public boolean containsBitwiseOperator(List<SkillInfo> skills)
  {
    for(SkillInfo skill : skills)
    {
      if(skill.getOperator() == 6
        || skill.getOperator() == 7)
      {
        return true;
      }
    }

    return false;
  }

}
