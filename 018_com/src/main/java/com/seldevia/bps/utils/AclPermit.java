package com.seldevia.bps.utils;

import com.seldevia.bpm.utils.SchemaUtils;
import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfPermit;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/**
 * This class represents permit for a perticular acl. It converts the string form
 * <b>type#accessor#value#displayName</b> (each field escaped) to and from the permit object.
 */
public class AclPermit implements Serializable
{
  private static final String EMPTY_VALUE = "0";
  private static final String DELIMITER = "#";
  private String permitType;
  private String accessorName;
  private String permitValue;

  /* accessorDisplayName holds group display name if accessor specified in the permission is a group */
  private String accessorDisplayName;
  

  public final static String DF_XPERMIT_EXECUTE_PROC_STR = "EXECUTE_PROC";
  public final static String DF_XPERMIT_CHANGE_LOCATION_STR = "CHANGE_LOCATION";
  public final static String DF_XPERMIT_CHANGE_STATE_STR = "CHANGE_STATE";
  public final static String DF_XPERMIT_CHANGE_PERMIT_STR = "CHANGE_PERMIT";
  public final static String DF_XPERMIT_CHANGE_OWNER_STR = "CHANGE_OWNER";
  public final static String DF_XPERMIT_DELETE_OBJECT_STR = "DELETE_OBJECT";

  /**
   * Creates a AclPermit Object from a string. <br>
   * The string format must hold the following structure: <b>type#accessor#value#displayName</b><br>
   * <br>
   * 
   * @param serializedString -
   *          serialized form of the AclPermit object to deserialize
   * @return AclPermit object created from the given string.
   */
  static public AclPermit deSerialize(String serializedString)
  {
    // Tokens split on '#', so escape must never produce '#'; exactly four fields are required, and
    // an empty field is written as "0".
    StringTokenizer st = new StringTokenizer(serializedString, DELIMITER);
    String permitType = unEscape(st.nextToken());
    String accessorName = unEscape(st.nextToken());
    String permitValue = unEscape(st.nextToken());
    String accessorDisplayName = unEscape(st.nextToken());
    return new AclPermit(permitType, accessorName, permitValue, accessorDisplayName);
  }

  /**
   * Serialize AclPermit object into a string. <br>
   * <br>
   * 
   * @param permit -
   *          object to serialize
   * @return string representation of the AclPermit object.
   */
  static public String serialize(AclPermit permit)
  {
    return permit.toString();
  }

  /**
   * Creates new permit instance with the given parameters.
   * 
   * @param permitType
   * @param accessorName
   * @param permitValue
   * @param displayName
   */
  public AclPermit(String permitType, String accessorName, String permitValue, String displayName)
  {
    this.permitType = permitType;
    this.accessorName = accessorName;
    // A null value becomes "" so that equals never fails on permitValue.
    this.permitValue = permitValue == null ? "" : permitValue;
    this.accessorDisplayName = displayName;
  }

  /**
   * Creates new permit instance with the given IDfPermit object.
   * 
   * @param idfPermit -
   *          IDfPermit from which the data is used to create new instance.
   */
  public AclPermit(IDfPermit idfPermit)
  {
    // The accessor name is also used as the display name; AclUtils may later replace it with a
    // group display name.
    this(convertIntPermitTypeToString(idfPermit.getPermitType()), idfPermit.getAccessorName(), idfPermit
        .getPermitValueString(), idfPermit.getAccessorName());
  }

  /**
   * Creates a IdfPermit object with the existing object parameters.
   * 
   * @return IdfPermit object
   */
  public IDfPermit getIdfPermit()
  {
    IDfPermit idfPermit = (new DfClientX()).getPermit();
    idfPermit.setPermitType(convertStringPermitTypeToInt(this.permitType));
    idfPermit.setAccessorName(this.accessorName);
    idfPermit.setPermitValue(this.permitValue);
    return idfPermit;
  }

  /**
   * @return Returns the permitType.
   */
  public String getPermitType()
  {
    return permitType;
  }

  /**
   * @param permitType
   *          The permitType to set.
   */
  public void setPermitType(String permitType)
  {
    this.permitType = permitType;
  }

  /**
   * @return Returns the accessorName.
   */
  public String getAccessorName()
  {
    return accessorName;
  }

  /**
   * @param accessorName
   *          The accessorName to set.
   */
  public void setAccessorName(String accessorName)
  {
    this.accessorName = accessorName;
  }

  /**
   * @return Returns the permitValue.
   */
  public String getPermitValue()
  {
    return permitValue;
  }

  /**
   * @param permitValue
   *          The permitValue to set.
   */
  public void setPermitValue(String permitValue)
  {
    this.permitValue = permitValue;
  }

  public String getAccessorDisplayName()
  {
    return accessorDisplayName;
  }

  public void setAccessorDisplayName(String displayName)
  {
    accessorDisplayName = displayName;
  }

  /**
   * Compares two objects. Objects are equal if both are AclPermit objects and their permit type, accessor name and
   * permit value are equal.
   * 
   * @return
   */
  @Override
  public boolean equals(Object o)
  {
    // Check for null and identical class type.
    if (o instanceof AclPermit)
    {
      AclPermit anotherPermit = (AclPermit) o;
      // The display name is left out, so permits differing only by display name are equal;
      // hashCode also leaves it out, keeping the two consistent.
      return (permitType.equals(anotherPermit.permitType) && accessorName.equals(anotherPermit.accessorName) && permitValue
          .equals(anotherPermit.permitValue));
    }
    else
    {
      return false;
    }
  }

  /**
   * Calcualtes the hash code as sum of the hashcodes of the attributes.
   * 
   * @return hashcode
   */
  @Override
  public int hashCode()
  {
    // A sum of the field hash codes, matching the fields that equals compares.
    int hashCode = 0;
    if (this.permitType != null)
    {
      hashCode += this.permitType.hashCode();
    }
    if (this.accessorName != null)
    {
      hashCode += this.accessorName.hashCode();
    }
    if (this.permitValue != null)
    {
      hashCode += this.permitValue.hashCode();
    }
    return hashCode;
  }

  /**
   * Returns string representaion of the permit object with escaped fields. Data format is :<br>
   * type#accessor#value#displayName<br>
   * <br>
   * 
   * @return string repersentation of the permit object.
   */
  @Override
  public String toString()
  {
    return (escape(permitType) + DELIMITER + escape(accessorName) + DELIMITER + escape(permitValue) + DELIMITER + escape(accessorDisplayName) );
  }

  /**
   * Converts from the Idf permit type int value to its string value.
   * 
   * @param permitType
   * @return
   */
  private static String convertIntPermitTypeToString(int permitType)
  {
    String strPermitType = IDfPermit.DF_ACCESS_PERMIT_STR;
    switch (permitType)
    {
    case 0:
      strPermitType = IDfPermit.DF_ACCESS_PERMIT_STR;
      break;
    case 1:
      strPermitType = IDfPermit.DF_EXTENDED_PERMIT_STR;
      break;
    case 2:
      strPermitType = IDfPermit.DF_APPLICATION_PERMIT_STR;
      break;
    case 3:
      strPermitType = IDfPermit.DF_ACCESS_RESTRICTION_STR;
      break;
    case 4:
      strPermitType = IDfPermit.DF_EXTENDED_RESTRICTION_STR;
      break;
    case 5:
      strPermitType = IDfPermit.DF_APPLICATION_RESTRICTION_STR;
      break;
    case 6:
      strPermitType = IDfPermit.DF_REQUIRED_GROUP_STR;
      break;
    case 7:
      strPermitType = IDfPermit.DF_REQUIRED_GROUP_SET_STR;
      break;
    default:
      strPermitType = IDfPermit.DF_ACCESS_PERMIT_STR;
      break;
    }
    return strPermitType;
  }

  /**
   * Converts from string permit type to the permit type int value used by the Documentum objects.
   * 
   * @param permitTypeStr
   * @return
   */
  private static int convertStringPermitTypeToInt(String permitTypeStr)
  {
    // An unknown type string gives -1; a null string throws.
    int permitType = -1;
    if (permitTypeStr.equals(IDfPermit.DF_ACCESS_PERMIT_STR))
    {
      permitType = 0;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_ACCESS_RESTRICTION_STR))
    {
      permitType = 3;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_APPLICATION_PERMIT_STR))
    {
      permitType = 2;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_APPLICATION_RESTRICTION_STR))
    {
      permitType = 5;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_EXTENDED_PERMIT_STR))
    {
      permitType = 1;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_EXTENDED_RESTRICTION_STR))
    {
      permitType = 4;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_REQUIRED_GROUP_STR))
    {
      permitType = 6;
    }
    else if (permitTypeStr.equals(IDfPermit.DF_REQUIRED_GROUP_SET_STR))
    {
      permitType = 7;
    }
    return permitType;
  }

  /**
   * Escaping function.
   * 
   * @param str -
   *          string to escape
   * @return -
   *         escaped string
   */
  private static String escape(String str)
  {
    // Null and empty both become "0", and unEscape turns "0" back into "", so a null field comes
    // back as "".
    if (str == null || str.length() == 0)
    {
      return EMPTY_VALUE;
    }
    byte[] bytes;
    try
    {
      bytes = str.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      bytes = str.getBytes();
    }

    // The same argument 12 must be passed to deserializeStringToByteArray in unEscape.
    return SchemaUtils.serializeByteArrayToString(bytes, 12);
  }

  /**
   * Un-Escaping function.
   * 
   * @param str
   * @return un- escaped string
   */
  private static String unEscape(String str)
  {
    if (EMPTY_VALUE.equals(str))
    {
      return "";
    }
    byte[] decodedBytes = SchemaUtils.deserializeStringToByteArray(str, 12);
    try
    {
      return new String(decodedBytes, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return new String(SchemaUtils.deserializeStringToByteArray(str, 12));
    }
  }
}
