package com.emc.xcp.artifact.permissionset.util;

import com.seldevia.bps.utils.XMLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Data model util to get metadata values from the PermissionSet.xml
 *
 */
public class PermissionSetXMLHelper {
  /* Resource bundle containg the i18n values. */
  private static final ResourceBundle messageBundle = ResourceBundle.getBundle("internal.com.emc.xcp.artifact.permissionset.messages");

  /** Return the full set of internal permission levels. */
  public static Map<String, String> getPermissionLevels() throws Exception {
    return getPermissionDescription("");
  }

  /** Return the full set of internal permission level descriptions. */
  public static Map<String, String> getPermissionDescription() throws Exception {
    return getPermissionDescription("_Description");
  }

  /**
   * Maps each Permission name to a bundle message whose key is the name with spaces turned into
   * underscores, plus suffix. For example, "Read Only" with "_Description" gives
   * "Read_Only_Description". A missing key throws MissingResourceException.
   */
  private static Map<String, String> getPermissionDescription(String suffix) throws Exception {
      final Document permissionsetXML = getPermissionSetXML();
      // Keeps document order; a repeated name keeps its first position but takes the last value.
      final Map<String, String> permissionLevelsMap = new LinkedHashMap<String, String>();
      final NodeList elts = permissionsetXML.getElementsByTagName("Permission");
      for (int i = 0; i < elts.getLength(); i++) {
          final String permissionLevel = ((Element)elts.item(i)).getAttribute("name");
          // Convert to a better format.
          String permissionLevelStr = permissionLevel.replaceAll(" ", "_");
          permissionLevelStr += suffix;
          final String localizedPermissionLevel = messageBundle.getString(permissionLevelStr);

          // Create an entry 
          permissionLevelsMap.put(permissionLevel, localizedPermissionLevel);
      }
      return permissionLevelsMap;
  }

  /** Return the permissionset.xml as a DOM Document. */
  public static Document getPermissionSetXML() throws IOException, SAXException, ParserConfigurationException {
    // Read from the class path, as the installer reads it, so it is found with or without a running platform.
    final InputStream fileInputStream = PermissionSetXMLHelper.class.getResourceAsStream("/mappingConfiguration/PermissionSet.xml");
    return XMLUtils.parse(fileInputStream);
  }
}
