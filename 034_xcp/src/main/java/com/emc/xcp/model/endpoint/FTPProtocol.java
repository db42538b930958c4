/*
 * Java enum holding four FTP protocol values, each with a numeric value, a name and a display
 * literal. It offers a lookup by each of the three.
 */
package com.emc.xcp.model.endpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FTPProtocol implements Enumerator {
  /**
   * LOCAL_FILE_SYSTEM is the one value whose name (LocalFileSystem) and literal (Local FileSystem,
   * with a space) differ.
   */
  FTP(0, "FTP", "FTP"), SFTP(1, "SFTP", "SFTP"), FTPS(2, "FTPS", "FTPS"), LOCAL_FILE_SYSTEM(3,
      "LocalFileSystem", "Local FileSystem");

  public static final int FTP_VALUE = 0;
  public static final int SFTP_VALUE = 1;
  public static final int FTPS_VALUE = 2;
  public static final int LOCAL_FILE_SYSTEM_VALUE = 3;
  private static final FTPProtocol[] VALUES_ARRAY = new FTPProtocol[] { FTP, SFTP, FTPS,
      LOCAL_FILE_SYSTEM, };

  public static final List<FTPProtocol> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));

  /**
   * Matches against the literal through toString, so get("Local FileSystem") finds
   * LOCAL_FILE_SYSTEM but get("LocalFileSystem") returns null. Null or unknown input also returns
   * null.
   */
  public static FTPProtocol get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FTPProtocol result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Matches against the name instead, so getByName("LocalFileSystem") succeeds. The comparison is
   * case-sensitive.
   */
  public static FTPProtocol getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FTPProtocol result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Any value outside 0 to 3, such as 4, falls through the switch and returns null.
   */
  public static FTPProtocol get(int value)
  {
    switch (value)
    {
    case FTP_VALUE:
      return FTP;
    case SFTP_VALUE:
      return SFTP;
    case FTPS_VALUE:
      return FTPS;
    case LOCAL_FILE_SYSTEM_VALUE:
      return LOCAL_FILE_SYSTEM;
    }
    return null;
  }

  private final int value;
  private final String name;

  private final String literal;

  private FTPProtocol(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return value;
  }

  public String getName()
  {
    return name;
  }

  public String getLiteral()
  {
    return literal;
  }

  @Override
  public String toString()
  {
    return literal;
  }
}
