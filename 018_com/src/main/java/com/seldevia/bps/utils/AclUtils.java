package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;

import java.util.Collection;
import java.util.Iterator;

/**
 * This is used to iterate through the permissions list and modify them. So, grants and revokes are performed accordingly
 */
public class AclUtils
{

  public static String getACLId(ExecutionContext executionContext, Object aclNameData) throws DfException
  {
    String out = "";
    IDfCollection collection = null;
    try
    {
      IDfQuery query = new DfQuery();
      // single quotes are doubled so the name stays a DQL string literal
      query.setDQL("select r_object_id from dm_acl where object_name = '"
          + String.valueOf(aclNameData).replace("'", "''") + "'");
      collection = query.execute(executionContext.getSession(), 3);
      while (collection.next())
        out = collection.getString("r_object_id");
    }
    finally
    {
      try
      {
        if (collection != null)
          collection.close();
      }
      catch (Throwable throwable)
      {

      }
    }
    return out;
  }

  /**
   * This method is called when there is any change in the list of permissions. Whenever there is any change in the
   * permission list this method steps through the permissions iterating them and performing any necessary grants or
   * revokes
   */
  public static void applyPermissionChanges(ExecutionContext executionContext, String origAclId, String newAclId,
      IDfSysObject targetObject) throws DfException
  {
    boolean fHasChanged = false;

    IDfACL newACL = (IDfACL) executionContext.getSession().getObject(new DfId(newAclId));
    boolean canChangeExtPermit = canUserChangeExtendedPermissions(executionContext.getSession(), targetObject);

    // A null original id is treated as a change, so the new ACL is always set in that case.
    if (origAclId == null)
    {
      targetObject.setACL(newACL);
      fHasChanged = true;
    }
    else if (origAclId.equals(newAclId) == false)
    {
      targetObject.setACL(newACL);
      fHasChanged = true;
    }

    IDfList permissions = newACL.getPermissions();
    AclPermissionsWorkingSet permissionsSet = new AclPermissionsWorkingSet();

    int j = 0;
    while (j < permissions.getCount())
    {
      IDfPermit idfPermit = (IDfPermit) permissions.get(j);
      AclPermit permit = new AclPermit(idfPermit);
      // Each permit of the new ACL is added as both orig and initial, so getPermitsToRevoke is
      // empty and every new permit counts as an initial one.
      permissionsSet.addOrigPermit(permit);

      try
      {
        IDfGroup group = executionContext.getSession().getGroup(permit.getAccessorName());
        if (group != null && group.hasAttr("group_display_name"))
        {
          String groupDisplayName = group.getString("group_display_name");
          if (groupDisplayName != null && groupDisplayName.length() > 0)
            permit.setAccessorDisplayName(groupDisplayName);
        }
      }
      catch (DfException dfe)
      {
        // the accessor's group could not be read; the display name is left unchanged
      }
      j++;
    }

    // revoke the deleted permissions
    Iterator revokedPermissions = permissionsSet.getPermitsToRevoke().iterator();
    Iterator newlyGrantedPermissions = permissionsSet.getPermitsToGrant().iterator();

    // do all revokes
    while (revokedPermissions.hasNext())
    {
      AclPermit revokedPermission = (AclPermit) revokedPermissions.next();

      // An access permit is not revoked while another access permit for the same accessor remains.
      if (revokedPermission.getPermitType().equals(IDfPermit.DF_ACCESS_PERMIT_STR))
      {
        Collection coll = permissionsSet.getPermitsByTypeandName(IDfPermit.DF_ACCESS_PERMIT_STR, revokedPermission
            .getAccessorName());
        if (coll != null && coll.size() > 0)
          continue;
      }

      if (!canChangeExtPermit
          && (revokedPermission.getPermitType().equals(IDfPermit.DF_EXTENDED_PERMIT_STR) || revokedPermission
              .getPermitType().equals(IDfPermit.DF_EXTENDED_RESTRICTION_STR)))
      {
        // the user may not change extended permissions, so skip them
        continue;
      }

      // Every revoke runs before any grant, so a grant in the same call cannot be undone by a
      // revoke.
      targetObject.revokePermit(revokedPermission.getIdfPermit());
      fHasChanged = true;
    }

    // grant all grants.
    while (newlyGrantedPermissions.hasNext())
    {
      AclPermit newPermission = (AclPermit) newlyGrantedPermissions.next();

      // if we do not have the extended permits do not set them
      if (!canChangeExtPermit
          && (newPermission.getPermitType().equals(IDfPermit.DF_EXTENDED_PERMIT_STR) || newPermission.getPermitType()
              .equals(IDfPermit.DF_EXTENDED_RESTRICTION_STR)))
      {
        // the user may not change extended permissions, so skip them
        continue;
      }

      targetObject.grantPermit(newPermission.getIdfPermit());
      fHasChanged = true;

      // revoke implicit permits of new accessors
      revokeImplicitExtendedPermits(permissionsSet, newPermission, targetObject);

    }
    // The object is saved only when the ACL or a permit changed.
    if (fHasChanged)
    {
      targetObject.save();
    }
  }

  /**
   * A Basic permission which does not contain any extended permissions has been granted to an accessor, so remove the
   * extended permissions it may have.
   * 
   * @param permissions
   * @param permit
   * @throws DfException
   */
  private static void revokeImplicitExtendedPermits(AclPermissionsWorkingSet permissions, AclPermit permit,
      IDfSysObject sysObj) throws DfException
  {
    String accessorName = permit.getAccessorName();

    if (permissions.isNewAccessor(accessorName) == true)
    {
      // If the accessor is already on the ACL do not do anything.

      AclPermit changeLocationPermit = new AclPermit(IDfPermit.DF_EXTENDED_PERMIT_STR, accessorName,
          AclPermit.DF_XPERMIT_CHANGE_LOCATION_STR, permit.getAccessorDisplayName());

      if (!permissions.containsNewPermit(changeLocationPermit))
      {
        sysObj.revokePermit(changeLocationPermit.getIdfPermit());
      }
      // Revoke the extended permit "Execute procedure"

      AclPermit executeProcedurePermit = new AclPermit(IDfPermit.DF_EXTENDED_PERMIT_STR, accessorName,
          AclPermit.DF_XPERMIT_EXECUTE_PROC_STR, permit.getAccessorDisplayName());
      if (!permissions.containsNewPermit(executeProcedurePermit))
      {
        sysObj.revokePermit(executeProcedurePermit.getIdfPermit());

      }
    }

  }

  public static boolean canUserChangeExtendedPermissions(IDfSession session, IDfSysObject object) throws DfException
  {
    Boolean retObj = canUserChangeExtendedPermission(session, object) ? Boolean.TRUE : Boolean.FALSE;
    return retObj.booleanValue();
  }

  // Only a superuser or the owner of the object may change extended permissions
  private static boolean canUserChangeExtendedPermission(IDfSession session, IDfSysObject object) throws DfException
  {
    return isSuperUserOrOwner(session, object);
  }

  private static boolean isSuperUserOrOwner(IDfSession session, IDfSysObject object) throws DfException
  {
    boolean bIsSuperUserOrOwner = false;

    String userName = session.getLoginUserName();
    IDfUser dfUser = session.getUser(userName);
    // A superuser or the owner counts; a user who is neither cannot touch extended permits.
    if (userName.equals(object.getOwnerName()) || dfUser.isSuperUser())
    {
      bIsSuperUserOrOwner = true;
    }

    return bIsSuperUserOrOwner;
  }

}
