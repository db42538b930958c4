/*
 * Enumerates the kinds of activity (step, initiate, begin, end, exception) and maps each one to an
 * int value, a name and a literal, with lookups by each of these.
 */
package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Declaration order differs from the int values. INITIATE is second but has value 4, so ordinal()
 * and getValue() must not be used interchangeably.
 */
public enum ActivityType implements Enumerator
{

  STEP(0, "STEP", "STEP"),

  INITIATE(4, "INITIATE", "INITIATE"),

  BEGIN(1, "BEGIN", "BEGIN"),

  END(2, "END", "END"),

  EXCEPTION(3, "EXCEPTION", "EXCEPTION");

  public static final int STEP_VALUE = 0;

  public static final int INITIATE_VALUE = 4;

  public static final int BEGIN_VALUE = 1;

  public static final int END_VALUE = 2;

  public static final int EXCEPTION_VALUE = 3;

  /**
   * Kept in declaration order. For example, VALUES.get(4) is EXCEPTION, while get(4) returns
   * INITIATE.
   */
  private static final ActivityType[] VALUES_ARRAY = new ActivityType[]
  { STEP, INITIATE, BEGIN, END, EXCEPTION, };

  public static final List<ActivityType> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));

  /**
   * Compares against toString(), which returns the literal. Matching is exact and case-sensitive,
   * so "step" yields null; null or unknown input also returns null.
   */
  public static ActivityType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ActivityType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Matches on the name field, not on the Java constant name. Here the two coincide, and unknown
   * or null input returns null.
   */
  public static ActivityType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ActivityType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Switches on the value constants, so any int other than 0 to 4 returns null.
   */
  public static ActivityType get(int value)
  {
    switch (value)
    {
    case STEP_VALUE:
      return STEP;
    case INITIATE_VALUE:
      return INITIATE;
    case BEGIN_VALUE:
      return BEGIN;
    case END_VALUE:
      return END;
    case EXCEPTION_VALUE:
      return EXCEPTION;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private ActivityType(int value, String name, String literal)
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
