package com.seldevia.bps.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class maintains a working set of acl permissions. <br>
 * <br>
 * m_permitOrigList is initialized with the permissions that already exist on the acl, m_permitNewList holds the
 * permissions that are added and m_permitRemovedList holds the permissions that are removed. m_permitInitialList
 * keeps a copy of the permissions the acl had initially.
 */
public class AclPermissionsWorkingSet implements Serializable
{
  private Set m_permitOrigList;
  private Set m_permitInitialList;

  private Set m_permitRemovedList;
  private Set m_permitNewList;
  /**
   * A literal to be used when any of the permit lists is empty.
   */
  private static final String EMPTY_LIST = "NONE";

  /**
   * Creates new instance with three lists as attributes.
   */
  public AclPermissionsWorkingSet()
  {
    this(new HashSet(), new HashSet(), new HashSet());
  }

  /**
   * Creates new instance with three lists as attributes.
   * 
   * @param permitOrigList -
   *          Set of existing acl permissions.
   * @param permitNewList -
   *          Set of permissions added to the acl.
   * @param permitRemovedList -
   *          Set of permissions removed from the acl.
   */
  private AclPermissionsWorkingSet(Set permitOrigList, Set permitNewList, Set permitRemovedList)
  {
    m_permitOrigList = permitOrigList;
    m_permitRemovedList = permitRemovedList;
    m_permitNewList = permitNewList;
    // The initial list is rebuilt from the serialized form, so its elements are separate copies;
    // setters called later on the original permits do not change what getPermitsToRevoke and
    // isNewAccessor see.
    m_permitInitialList = convertStringToList(convertListToString(permitOrigList));
  }

  /**
   * Creates a AclPermissionsWorkingSet Object from a string. <br>
   * The string format must hold the following structure: {perimitOrig}{permitNew}{permitRemoved}<br>
   * <br>
   * 
   * @param serializedString
   * @return
   */
  static public AclPermissionsWorkingSet deSerialize(String serializedString)
  {
    // Needs exactly three brace-delimited tokens; an empty list is written as NONE, so a token is
    // never missing for an empty set.
    StringTokenizer st = new StringTokenizer(serializedString, "{}");
    Set origPermitList = convertStringToList(st.nextToken());
    Set newPermitList = convertStringToList(st.nextToken());
    Set removedPermitList = convertStringToList(st.nextToken());
    return new AclPermissionsWorkingSet(origPermitList, newPermitList, removedPermitList);
  }

  /**
   * Serialize AclPermissionsWorkingSet object into a string. <br>
   * <br>
   * 
   * @param permissionSet
   * @return string representation of the AclPermissionsWorkingSet object.
   */
  static public String serialize(AclPermissionsWorkingSet permissionSet)
  {
    return permissionSet.toString();
  }

  /**
   * Remove all permits from lists of permissions.
   * 
   * @param delPermitList
   */
  public void removeAll(Collection delPermitList)
  {
    Iterator iterator = delPermitList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      removePermit(permit);
    }
  }

  /**
   * Adds all permits to the list of new permissions.
   * 
   * @param newPermitList.
   */
  public void addAll(Collection newPermitList)
  {
    Iterator iterator = newPermitList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      addNewPermit(permit);
    }
  }

  /**
   * Returns collection of permits of particular type.
   * 
   * @param type
   * @return
   */
  public Collection getPermitsByType(String type)
  {
    // The result is a new list; a permit in both new and orig lists appears twice.
    Collection permitsByType = getPermitsByType(m_permitNewList, type);
    permitsByType.addAll(getPermitsByType(m_permitOrigList, type));
    return permitsByType;
  }

  /**
   * Returns collection of permits of particular name.
   * 
   * @param name
   * @return
   */
  public Collection getPermitsByName(String name)
  {
    Collection permitsByName = getPermitsByName(m_permitNewList, name);
    permitsByName.addAll(getPermitsByName(m_permitOrigList, name));
    return permitsByName;
  }

  /**
   * Return the list of permissions removed at this transaction: initial permissions that are neither in the original
   * nor in the new list anymore.<br>
   * 
   * @return
   */
  Collection getPermitsToRevoke()
  {
    // Example: initial {A,B}, B removed and C added gives orig {A} and new {C}, so only B is
    // revoked.
    Collection permitsToRevoke = new HashSet(this.m_permitInitialList);
    permitsToRevoke.removeAll(this.m_permitOrigList);
    permitsToRevoke.removeAll(this.m_permitNewList);
    return permitsToRevoke;
  }

  /**
   * Return the list of permissions newly added at this transaction that were not initially present.<br>
   * 
   * @return
   */
  Collection getPermitsToGrant()
  {
    // A permit equal to an initial one (same type, accessor and value) is never granted again,
    // even if it was removed and re-added.
    Collection permitsToGrant = new HashSet(this.m_permitNewList);
    permitsToGrant.removeAll(this.m_permitInitialList);
    return permitsToGrant;
  }

  private Collection getPermitsByName(Collection permitList, String name)
  {
    Collection permitsByName = new ArrayList();
    Iterator iterator = permitList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      if (permit.getAccessorName().equals(name))
      {
        permitsByName.add(permit);
      }
    }
    return permitsByName;
  }

  private Collection getPermitsByType(Collection permitList, String type)
  {
    Collection permitsByType = new ArrayList();
    Iterator iterator = permitList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      if (permit.getPermitType().equals(type))
      {
        permitsByType.add(permit);
      }
    }
    return permitsByType;
  }

  public Collection getPermitsByTypeandName(String type, String name)
  {
    Collection permitsByName = getPermitsByType(type);
    // Filters the type matches by name, so both new and orig lists are searched.
    Collection permitsByTypeAndName = getPermitsByName(permitsByName, name);
    return permitsByTypeAndName;
  }

  public String getPermitValuesString(String delimter)
  {
    return getPermitValuesString(getValidPermits(), delimter);
  }

  /**
   * Returns the permission info in the following format {origList}{newList}{removedList}<br>
   * NONE is entered for empty lists.<br>
   * <br>
   * {[permit][permit]}{...}<br>
   * 
   * @return string representation of the permit lists.
   */
  @Override
  public String toString()
  {
    StringBuffer strBuff = new StringBuffer();
    strBuff.append("{");
    strBuff.append(convertListToString(m_permitOrigList));
    strBuff.append("}{");
    strBuff.append(convertListToString(m_permitNewList));
    strBuff.append("}{");
    strBuff.append(convertListToString(m_permitRemovedList));
    strBuff.append("}");
    return strBuff.toString();
  }

  /**
   * Converts the permitList to a string represntation. When the list is empty NONE value.<br>
   * <br>
   * 
   * @param list
   * @return string representaion of the list.
   */
  static private String convertListToString(Collection list)
  {
    StringBuffer str = new StringBuffer();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      str.append("[");
      str.append(permit.toString());
      str.append("]");
    }
    // An empty list becomes NONE so that deSerialize still finds three tokens.
    if (str.length() == 0)
    {
      str.append(EMPTY_LIST);
    }
    return str.toString();
  }

  /**
   * Converts a strings concatenated by the delimiters to a Set of AclPermit objects. Uses escape strings as the
   * dlimiter characters.
   *
   */
  static private Set convertStringToList(String listStr)
  {
    Set list = new HashSet();
    StringTokenizer st = new StringTokenizer(listStr, "[]");
    while (st.hasMoreTokens())
    {
      String permitString = st.nextToken();
      // NONE only ever appears alone, so stopping here ends an empty list; escaped permit fields
      // are always "0" or encoded text, so a real permit should not read as NONE.
      if (permitString.equals(EMPTY_LIST))
      {
        break;
      }
      AclPermit permit = AclPermit.deSerialize(permitString);
      list.add(permit);
    }
    return list;
  }

  /**
   * Add permit to the original permission list.
   * 
   * @param permit -
   *          permit to add.
   */
  public void addOrigPermit(AclPermit permit)
  {
    m_permitOrigList.add(permit);
    // The initial copy goes through serialize and deSerialize so that it does not share an
    // instance with the original list.
    this.m_permitInitialList.add(AclPermit.deSerialize(AclPermit.serialize(permit)));
  }

  /**
   * Add permit to the new permission list.
   * 
   * @param permit -
   *          permit to add.
   */
  public void addNewPermit(AclPermit permit)
  {
    m_permitNewList.add(permit);
  }

  /**
   * Removes the permission from the original and new lists and adds it to removed permission list.
   * 
   * @param permit -
   *          permit to remove.
   */
  public void removePermit(AclPermit permit)
  {
    m_permitNewList.remove(permit);
    m_permitOrigList.remove(permit);
    // The permit is recorded as removed even if it was in neither list.
    m_permitRemovedList.add(permit);
  }

  public Collection getValidPermits()
  {
    // Being a set, permits present in both lists are returned once.
    Set validPermits = new HashSet(m_permitNewList.size() + m_permitOrigList.size());
    validPermits.addAll(m_permitOrigList);
    validPermits.addAll(m_permitNewList);
    return validPermits;
  }

  public Collection getRemovedPermits()
  {
    // These getters return the live sets, not copies, so changes through them alter the working
    // set.
    return m_permitRemovedList;
  }

  public Collection getNewPermits()
  {
    return m_permitNewList;
  }

  public static String getPermitValuesString(Collection permissionsList, String delimter)
  {
    StringBuffer returnval = new StringBuffer();
    Iterator iterator = permissionsList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      returnval.append(permit.getPermitValue());
      returnval.append(delimter);
    }
    if (returnval.length() > 0)
    {
      // Drops the trailing delimiter, so values a, b with "," give "a,b"; an empty collection
      // gives "".
      return returnval.substring(0, returnval.length() - delimter.length());
    }
    else
    {
      return returnval.toString();
    }
  }

  /**
   * Checks whether the given permit exists in new permits list or not.
   * 
   * @param permit
   * @return whether the given permit exists in new permits list or not
   */
  public boolean containsNewPermit(AclPermit permit)
  {
    if (permit == null)
    {
      return false;
    }

    return m_permitNewList.contains(permit);
  }

  /**
   * Checks whether the accessor was originally present on the ACL or not so that we can decide on revoking the
   * accessors implicit extended permissions.
   * 
   * @param accessorName
   */
  public boolean isNewAccessor(String accessorName)
  {
    if (accessorName == null)
    {
      return false;
    }
    // Only the permissions present when the set was built or added with addOrigPermit count; an
    // accessor added through addNewPermit still counts as new.
    boolean isNew = true;
    Iterator iterator = m_permitInitialList.iterator();
    while (iterator.hasNext())
    {
      AclPermit permit = (AclPermit) iterator.next();
      String accessor = permit.getAccessorName();
      if (accessorName.equals(accessor))
      {
        isNew = false;
        break;
      }
    }
    return isNew;
  }

}
