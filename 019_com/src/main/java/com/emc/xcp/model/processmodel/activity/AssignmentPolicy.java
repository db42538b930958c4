/*
 * Enumerates how work is assigned among performers, each policy having an int value, a name and a
 * literal, with lookups by each of these.
 */
package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant's name and literal are identical, so get(String) and getByName always return the
 * same result for the same input.
 */
public enum AssignmentPolicy implements Enumerator
{

  /**
   * The value is -1 while the ordinal is 0, so for every constant getValue() is one less than
   * ordinal(). For example, SEQUENTIAL has value 1 and ordinal 2.
   */
  NOT_APPLICABLE(-1, "NotApplicable", "NotApplicable"),

  PARALLEL(0, "Parallel", "Parallel"),

  SEQUENTIAL(1, "Sequential", "Sequential"),

  EXPANDED_GROUP(2, "ExpandedGroup", "ExpandedGroup"),

  LEAST_LOADED_AMONG_USERS_AND_GROUPS(3, "LeastLoadedAmongUsersAndGroups", "LeastLoadedAmongUsersAndGroups");

  public static final int NOT_APPLICABLE_VALUE = -1;

  public static final int PARALLEL_VALUE = 0;

  public static final int SEQUENTIAL_VALUE = 1;

  public static final int EXPANDED_GROUP_VALUE = 2;

  public static final int LEAST_LOADED_AMONG_USERS_AND_GROUPS_VALUE = 3;

  /**
   * The array order fixes the search order of the string lookups and the order of VALUES.
   */
  private static final AssignmentPolicy[] VALUES_ARRAY = new AssignmentPolicy[]
  { NOT_APPLICABLE, PARALLEL, SEQUENTIAL, EXPANDED_GROUP, LEAST_LOADED_AMONG_USERS_AND_GROUPS, };

  public static final List<AssignmentPolicy> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));

  /**
   * Case-sensitive exact match on the literal. The literal differs from the Java constant name, so
   * get("NOT_APPLICABLE") returns null while get("NotApplicable") returns NOT_APPLICABLE.
   */
  public static AssignmentPolicy get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      AssignmentPolicy result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns null for null or unmatched input. valueOf, by contrast, takes the constant name and
   * throws instead of returning null.
   */
  public static AssignmentPolicy getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      AssignmentPolicy result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Accepts only -1 to 3. For example, get(3) returns LEAST_LOADED_AMONG_USERS_AND_GROUPS and
   * get(4) returns null.
   */
  public static AssignmentPolicy get(int value)
  {
    switch (value)
    {
    case NOT_APPLICABLE_VALUE:
      return NOT_APPLICABLE;
    case PARALLEL_VALUE:
      return PARALLEL;
    case SEQUENTIAL_VALUE:
      return SEQUENTIAL;
    case EXPANDED_GROUP_VALUE:
      return EXPANDED_GROUP;
    case LEAST_LOADED_AMONG_USERS_AND_GROUPS_VALUE:
      return LEAST_LOADED_AMONG_USERS_AND_GROUPS;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private AssignmentPolicy(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return this.value;
  }

  public String getName()
  {
    return this.name;
  }

  public String getLiteral()
  {
    return this.literal;
  }

  @Override
  public String toString()
  {
    return this.literal;
  }
}
