package com.emc.xcp.javamodules.sessionuserpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;

import org.junit.Test;

/** The dynamic group module, created by the repository client from its dmc_module as a process activity would. */
public class ManageSessionUserPermissionsTest {

    private static void group(IDfSession session, String name, boolean dynamic) throws DfException {
        IDfGroup group = (IDfGroup) session.newObject("dm_group");
        group.setGroupName(name);
        group.setBoolean("is_dynamic", dynamic);
        group.save();
    }

    @Test
    public void sessionUserJoinsAndLeavesADynamicGroupOnly() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject module = (IDfSysObject) session.newObject("dmc_module");
        module.setObjectName("hv_session_user_permissions");
        module.setString("primary_class", ManageSessionUserPermissions.class.getName());
        module.save();
        group(session, "hv_dynamic_reviewers", true);
        group(session, "hv_plain_reviewers", false);

        ManageSessionUserPermissions permissions = (ManageSessionUserPermissions) new DfClient().newModule("repository",
                "hv_session_user_permissions", sessions);
        permissions.addSessionUserToDynamicGroup("hv_dynamic_reviewers");
        permissions.removeSessionUserFromDynamicGroup("hv_dynamic_reviewers");
        try {
            permissions.addSessionUserToDynamicGroup("hv_plain_reviewers");
            fail("a group that is not dynamic was joined");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(" to dynamic group,hv_plain_reviewers"));
            assertEquals(DfException.class, e.getCause().getClass());
        }
    }
}
