package internal.com.emc.xcp.artifact.permissionset.migrator;

import com.emc.xcp.artifact.permissionset.util.PermissionSetXMLHelper;
import com.seldevia.bps.utils.XMLUtils;
import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Permission set migration utility class
 *
 */
public class PermissionSetMigrationUtils {

	/**
	 * parsing the permission set XML and construct a map from Permission name
	 * to ACLPermission object contains {@link AccessorPermit} and
	 * List<AccessorXPermit>
	 * 
	 * @return map from permission level name to its ACL permission
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static HashMap<String, ACLPermission> getPermissionLevelMap() throws IOException, SAXException, ParserConfigurationException {
		// A later Permission element with the same name replaces the earlier entry.
		HashMap<String, ACLPermission> permissionLevelMap = new HashMap<String, ACLPermission>();
		Document permissionSetXML = PermissionSetXMLHelper.getPermissionSetXML();
		// Matches Permission elements at any depth in the document, not only direct children of
		// the root.
		NodeList permissionElts = permissionSetXML.getElementsByTagName("Permission");
		for (int i = 0; i < permissionElts.getLength(); i++) {
			ACLPermission aclPermission = new ACLPermission();
			Element permissionElt = (Element) permissionElts.item(i);
			String permissionLevel = permissionElt.getAttribute("name");
			// Only the first BasePermission element is used; if there is none, the base permission
			// stays null.
			NodeList basePermissionElts = permissionElt.getElementsByTagName("BasePermission");
			if (basePermissionElts.getLength() > 0) {
				String basePermission = XMLUtils.getElementValue(basePermissionElts.item(0));
				aclPermission.setBasePermission(getAccessorPermit(basePermission));
			}
			NodeList extendedPermissionElts = permissionElt.getElementsByTagName("ExtendedPermission");
			List<AccessorXPermit> extendedPermissionList = new ArrayList<AccessorXPermit>();
			for (int j = 0; j < extendedPermissionElts.getLength(); j++) {
				String xPermissionStr = XMLUtils.getElementValue(extendedPermissionElts.item(j));
				// AccessorXPermit.get receives the raw element text; entries are added in document
				// order and duplicates are kept.
				extendedPermissionList.add(AccessorXPermit.get(xPermissionStr));
			}
			aclPermission.setExtendedPermissions(extendedPermissionList);
			permissionLevelMap.put(permissionLevel, aclPermission);
		}
		return permissionLevelMap;
	}

	/**
	 * Gets the accessor permit for the base permission passed.
	 *
	 * @param basePermission  -base permission
	 * @return AccessorPermit -returns the accessor permit for base permission
	 */
	public static AccessorPermit getAccessorPermit(String basePermission) {
		// Anything other than the seven names, including a different case such as "read", maps to
		// NULL; a null argument makes the switch throw NullPointerException.
		AccessorPermit permissionlevel = AccessorPermit.NULL;
		switch (basePermission) {
		case "None":
			permissionlevel = AccessorPermit.NONE;
			break;
		case "Browse":
			permissionlevel = AccessorPermit.BROWSE;
			break;
		case "Read":
			permissionlevel = AccessorPermit.READ;
			break;
		case "Relate":
			permissionlevel = AccessorPermit.RELATE;
			break;
		case "Version":
			permissionlevel = AccessorPermit.VERSION;
			break;
		case "Write":
			permissionlevel = AccessorPermit.WRITE;
			break;
		case "Delete":
			permissionlevel = AccessorPermit.DELETE;
			break;
		default:
			permissionlevel = AccessorPermit.NULL;
		}
		return permissionlevel;
	}
}
