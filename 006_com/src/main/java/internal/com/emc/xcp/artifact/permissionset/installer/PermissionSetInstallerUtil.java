/*
 * Shared helpers for installing permission set ACLs. They read the level-to-permits mapping from a
 * bundled XML resource, turn model permissions and member identities into accessor names and
 * permit values, look up objects installed for an artifact, and reset or fill an ACL. Installers
 * call setACLAttributes and revokePermissions, and the post-installer then calls getAccessorName,
 * getACLPermission and grantPermissions once per permission. Base levels travel as names such as
 * "Read" and are mapped to and from IDfACL constants here.
 */
package internal.com.emc.xcp.artifact.permissionset.installer;

import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.DfPermit;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PermissionSetInstallerUtil {
	private static final Logger logger = Logger.getLogger(PermissionSetInstallerUtil.class);
	/**
	 * The mapping XML is read and parsed again on every call, and a level not named in it gives
	 * null.
	 */
	public static ACLPermission getACLPermission(String permissionLevel) throws Exception {
		return getPermissionSetXMLMap().get(permissionLevel);
	}

	/**
	 * A permission with a level gets that level's permits; one without (the model's current form,
	 * which the factory and the migrator make) gets its own base and extended permits.
	 */
	public static ACLPermission getACLPermission(Permission permission) throws Exception {
		if (permission.getPermissionLevel() != null) {
			return getACLPermission(permission.getPermissionLevel());
		}
		ACLPermission aclPermission = new ACLPermission();
		// Literals are taken as they stand, so one that is not among the names
		// getBasePermissionInt knows becomes -1 when granted.
		aclPermission.setBasePermission(permission.getAccessorPermit().getLiteral());
		List<String> extendedPermissions = new ArrayList<String>();
		for (AccessorXPermit xPermit : permission.getAccessorXPermit()) {
			extendedPermissions.add(xPermit.getLiteral());
		}
		aclPermission.setExtendedPermissions(extendedPermissions);
		return aclPermission;
	}

	/**
	 * Builds a map from level name to permits, keyed by each Permission element's name attribute,
	 * in document order. A later element with the same name replaces an earlier one.
	 * getElementsByTagName searches all descendants, so nested elements are counted as well.
	 */
	private static Map<String, ACLPermission> getPermissionSetXMLMap() throws IOException, SAXException, ParserConfigurationException {

		Document document = getPermissionSetXML();
		Map<String, ACLPermission> permissionsMap = new LinkedHashMap<String, ACLPermission>();

		NodeList permissionElts = document.getElementsByTagName("Permission");

		for (int i = 0; i < permissionElts.getLength(); i++) {

			ACLPermission aclPermission = new ACLPermission();
			Element permissionElt = (Element) permissionElts.item(i);

			String permissionLevel = permissionElt.getAttribute("name");

			NodeList basePermissionElts = permissionElt.getElementsByTagName("BasePermission");

			// Without a BasePermission child the base stays null; with several, only the first is
			// used.
			if (basePermissionElts.getLength() > 0) {
				aclPermission.setBasePermission(XMLUtils.getElementValue(basePermissionElts.item(0)));
			}

			NodeList extendedPermissionElts = permissionElt.getElementsByTagName("ExtendedPermission");
			List<String> extendedPermissionList = new ArrayList<String>();
			for (int j = 0; j < extendedPermissionElts.getLength(); j++) {
				extendedPermissionList.add(XMLUtils.getElementValue(extendedPermissionElts.item(j)));
			}

			aclPermission.setExtendedPermissions(extendedPermissionList);

			permissionsMap.put(permissionLevel, aclPermission);
		}

		return permissionsMap;
	}

	private static Document getPermissionSetXML() throws IOException, SAXException, ParserConfigurationException {

		// The leading slash makes this an absolute class-path name, resolved through this class's
		// loader.
		InputStream fileInputStream = PermissionSetInstallerUtil.class.getResourceAsStream("/mappingConfiguration/PermissionSet.xml");

		return XMLUtils.parse(fileInputStream);
	}

	/**
	 * Maps a level name to its IDfACL constant by exact, case-sensitive match. Any other name
	 * gives -1, and a null name throws NullPointerException. Example: "Write" gives
	 * IDfACL.DF_PERMIT_WRITE, but "write" gives -1.
	 */
	public static int getBasePermissionInt(String basePermission) {
		int permissionlevel = -1;
		if (basePermission.equals("None"))
			permissionlevel = IDfACL.DF_PERMIT_NONE;
		else if (basePermission.equals("Browse"))
			permissionlevel = IDfACL.DF_PERMIT_BROWSE;
		else if (basePermission.equals("Read"))
			permissionlevel = IDfACL.DF_PERMIT_READ;
		else if (basePermission.equals("Relate"))
			permissionlevel = IDfACL.DF_PERMIT_RELATE;
		else if (basePermission.equals("Version"))
			permissionlevel = IDfACL.DF_PERMIT_VERSION;
		else if (basePermission.equals("Write"))
			permissionlevel = IDfACL.DF_PERMIT_WRITE;
		else if (basePermission.equals("Delete"))
			permissionlevel = IDfACL.DF_PERMIT_DELETE;

		return permissionlevel;
	}

	/**
	 * The inverse of getBasePermissionInt; a value with no case here gives null.
	 */
	public static String getBasePermissionString(int basePermission) {
		String permissionlevel = null;
		switch (basePermission) {
		case IDfACL.DF_PERMIT_NONE:
			permissionlevel = "None";
			break;
		case IDfACL.DF_PERMIT_BROWSE:
			permissionlevel = "Browse";
			break;
		case IDfACL.DF_PERMIT_READ:
			permissionlevel = "Read";
			break;
		case IDfACL.DF_PERMIT_RELATE:
			permissionlevel = "Relate";
			break;
		case IDfACL.DF_PERMIT_VERSION:
			permissionlevel = "Version";
			break;
		case IDfACL.DF_PERMIT_WRITE:
			permissionlevel = "Write";
			break;
		case IDfACL.DF_PERMIT_DELETE:
			permissionlevel = "Delete";
			break;

		}

		return permissionlevel;
	}

	public static IDfPersistentObject getInstalledObject(IDfSession dfSession, String urn, InstalledObjectMap installedObjectMap) {
		List<String> lastInstalledObjectIds = installedObjectMap.getInstalledObjectIds(urn);

		// These checks run only with assertions enabled. Without them, a null list fails at get(0)
		// and a longer list uses its first id.
		assert ((lastInstalledObjectIds != null && lastInstalledObjectIds.size() == 1)) : "Previously installed object id list must have one id for artifact '"
				+ urn + "'";

		String latInstalledObjectId = lastInstalledObjectIds.get(0);
		IDfPersistentObject lastInstalledObject;
		try {
			lastInstalledObject = dfSession.getObject(new DfId(latInstalledObjectId));
		} catch (DfException e) {
			// Wrapped so that callers only see ArtifactInstallException; the message quotes the
			// urn.
			throw new ArtifactInstallException("Failed to fetch last installed object for artifact " + urn + "'", e);
		}
		assert lastInstalledObject != null : "Previously installed object for artifact '" + urn + "' must not be null";
		return lastInstalledObject;

	}

	/**
	 * Roles resolve to the group name of the group installed for that role; identity app
	 * parameters use their value; internal accessors their name; any other member gives null.
	 */
	public static String getAccessorName(IDfSession session, Permission permission, InstalledObjectMap installedObjectMap) {
		final Identity member = permission.getMember();
		String accessorName = null;
		try {
			if (member instanceof AppRole) {

				AppRole appRole = (AppRole) member;
				// The role's group was installed as its own artifact, so its object is found in
				// the same installed-object map under the role's urn, and the accessor is that
				// group's name.
				String groupURN = appRole.getUrn();
				IDfPersistentObject installedObject = getInstalledObject(session, groupURN, installedObjectMap);
				IDfGroup dfGroup = (IDfGroup) installedObject;
				accessorName = dfGroup.getGroupName();
			} else if ((member instanceof AppParameter) && member.isIdentity()) {
				final AppParameter appParam = (AppParameter) member;
				accessorName = appParam.getValue();
			} else if (member instanceof InternalAccessor) {
				accessorName = ((InternalAccessor) member).getName();
			}

			return accessorName;
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}
	}

	public static PermissionSet getPermissionSet(IArtifact artifact) {
		// Throws ClassCastException if the artifact's data model is not a PermissionSet.
		PermissionSet perSet = (PermissionSet) artifact.getDataModel();
		return perSet;
	}

	public static IDfId setACLAttributes(PermissionSet perset, IDfACL dfacl, String domainName, String namespace) throws DfException {
		// The object name is the namespace and the set name joined by an underscore, e.g.
		// namespace "ns" and set "ps" give "ns_ps". Callers pass the login user name as
		// domainName.
		dfacl.setObjectName(namespace + "_" + perset.getName());
		dfacl.setDescription(perset.getDescription());
		dfacl.setACLClass(3);
		dfacl.setDomain(domainName);
		// Saves before returning the id, so both create and overwrite persist their changes
		// through this call.
		dfacl.save();

		return dfacl.getObjectId();
	}

	public static void revokePermissions(IDfACL dfacl, IArtifactRepositoryDeploymentContext context) {
		try {
			// Resets the ACL: each existing entry is revoked, then the owner grant and, outside
			// production, the deployer grant are added back, and the ACL is saved once.
			int count = dfacl.getAccessorCount();

			List<IDfPermit> permitlist = null;
			Map<String, List<IDfPermit>> accessorpermit = new HashMap<String, List<IDfPermit>>();
			// All entries are copied into permits first, so the revoke loop does not walk the
			// ACL's indexes while changing them. Each accessor gets two permits, one typed 0
			// holding the base level name and one typed 1 holding the extended permit names. If an
			// accessor name repeats, the later index replaces the earlier one in the map.
			for (int i = 0; i < count; i++) {
				String accName = dfacl.getAccessorName(i);
				int permit = dfacl.getAccessorPermit(i);
				String accexper = dfacl.getAccessorXPermitNames(i);
				permitlist = new ArrayList<IDfPermit>();
				IDfPermit baseper = new DfPermit();
				baseper.setAccessorName(accName);
				baseper.setPermitType(0);
				baseper.setPermitValue(getBasePermissionString(permit));
				permitlist.add(baseper);
				baseper = new DfPermit();
				baseper.setAccessorName(accName);
				baseper.setPermitType(1);
				baseper.setPermitValue(accexper);
				permitlist.add(baseper);
				accessorpermit.put(accName, permitlist);
			}

			Iterator<String> accnamelist = accessorpermit.keySet().iterator();
			while (accnamelist.hasNext()) {
				String accname = accnamelist.next();
				List<IDfPermit> accpermitlist = accessorpermit.get(accname);
				if (accpermitlist != null) {
					int permitcount = accpermitlist.size();
					for (int k = 0; k < permitcount; k++) {
						IDfPermit permit = accpermitlist.get(k);
						// The accessor is checked against the ACL as it stands at this point,
						// after any earlier revokes.
						if (PermissionSetInstallerUtil.isAccessorPresent(dfacl, permit.getAccessorName())) {
							dfacl.revokePermit(permit);
						}
					}
				}
			}

			dfacl.grant("dm_owner", IDfACL.DF_PERMIT_DELETE, "DELETE_OBJECT");

			// Only non-production deployments keep delete rights for the deployer accessor.
			if (context.getDeploymentEnvironment() != DeploymentEnvironmentType.PROD) {
				dfacl.grant("dm_xcp_deployer", IDfACL.DF_PERMIT_DELETE, "DELETE_OBJECT");
			}
			dfacl.save();
		} catch (DfException exp) {
			throw new ArtifactInstallException("Exception while reseting the ACL. " + exp.getMessage(), exp);
		}

	}

	private static boolean isAccessorPresent(IDfACL acl, String accessor) throws DfException {

		boolean present = false;
		// A linear scan with an exact, case-sensitive name match.
		for (int i = 0; i < acl.getAccessorCount(); i++) {
			if (acl.getAccessorName(i).equals(accessor)) {
				present = true;
				break;
			}
		}

		return present;
	}

	/**
	 * Saves after every grant, so a set with n permissions saves the ACL n times. A base name that
	 * getBasePermissionInt does not know is passed on as -1.
	 */
	public static void grantPermissions(IDfACL acl, String accessorName, ACLPermission aclPermission) throws DfException {
		String expermist = getEXpermits(aclPermission.getExtendedPermissions());
		acl.grant(accessorName, getBasePermissionInt(aclPermission.getBasePermission()), expermist);
		acl.save();

	}

	private static String getEXpermits(List<String> expermits) {

		StringBuffer permitlist = new StringBuffer();

		// Joins the names with commas and no spaces, e.g. ["X", "Y"] becomes "X,Y"; an empty list
		// gives an empty string.
		for (String permitname : expermits) {
			if (permitlist.length() > 0) {
				permitlist.append(",");
			}
			permitlist.append(permitname);
		}

		return permitlist.toString();
	}

}
