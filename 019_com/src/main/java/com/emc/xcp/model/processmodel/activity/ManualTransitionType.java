/*
 * Enumerates the manual transition types, each having an int value, a name and a literal, with
 * lookups by each of these.
 */
package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The values 0 to 4 follow declaration order, so ordinal() equals getValue() for every constant.
 * For example, ANY_REJECT is fourth and has value 3.
 */
public enum ManualTransitionType implements Enumerator
{

  ALL(0, "All", "All"),

  ONLY_REJECT(1, "OnlyReject", "OnlyReject"),

  ONLY_FORWARD(2, "OnlyForward", "OnlyForward"),

  ANY_REJECT(3, "AnyReject", "AnyReject"),

  ANY_FORWARD(4, "AnyForward", "AnyForward");

  public static final int ALL_VALUE = 0;

  public static final int ONLY_REJECT_VALUE = 1;

  public static final int ONLY_FORWARD_VALUE = 2;

  public static final int ANY_REJECT_VALUE = 3;

  public static final int ANY_FORWARD_VALUE = 4;

  /**
   * Holds all constants in value order, which also fixes the search order of the string lookups.
   */
  private static final ManualTransitionType[] VALUES_ARRAY = new ManualTransitionType[]
  { ALL, ONLY_REJECT, ONLY_FORWARD, ANY_REJECT, ANY_FORWARD, };

  public static final List<ManualTransitionType> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));

  /**
   * Exact, case-sensitive match against the literal returned by toString(). get("OnlyReject")
   * returns ONLY_REJECT, while get("ONLY_REJECT") and get(null) both return null.
   */
  public static ManualTransitionType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ManualTransitionType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Matches the name field, which equals the literal here but not the Java constant name.
   * getByName("AnyForward") returns ANY_FORWARD.
   */
  public static ManualTransitionType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ManualTransitionType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Any int outside 0 to 4, such as -1 or 5, falls through the switch and returns null.
   */
  public static ManualTransitionType get(int value)
  {
    switch (value)
    {
    case ALL_VALUE:
      return ALL;
    case ONLY_REJECT_VALUE:
      return ONLY_REJECT;
    case ONLY_FORWARD_VALUE:
      return ONLY_FORWARD;
    case ANY_REJECT_VALUE:
      return ANY_REJECT;
    case ANY_FORWARD_VALUE:
      return ANY_FORWARD;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private ManualTransitionType(int value, String name, String literal)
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
