/*
 * Before each test, fills in admin credential properties when they are unset, registers the
 * example and logs into "repository"; after each test, releases the session. One test saves,
 * reloads, validates and installs a role, then reads the resulting dm_group back. Another installs
 * a role and a permission set in the level form, post-installs the set and checks the ACL permits.
 * The third migrates a set holding only a level to permits with the internal accessors. Installed
 * names join namespace and artifact name, as in acme_approver.
 */
package com.emc.xcp.artifactmanager.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.DataMigrationContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetFactory;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

import internal.com.emc.xcp.artifact.permissionset.migrator.PermissionSetMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Application roles and permission sets created, loaded back, validated and installed into the repository stand-in. */
public class RoleInstallTest {

    /**
     * Category ids passed to createArtifact for roles and permission sets.
     */
    private static final String ROLE = "com.emc.xcp.artifact.approle";
    private static final String PERMISSION_SET = "com.emc.xcp.artifact.permissionset";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IDfSessionManager sessions;
    private IDfSession session;

    @Before
    public void login() throws Exception {
        // Both properties are set only when the user property is absent; a user property set
        // without a password property leaves the password untouched.
        if (System.getProperty("repository.admin.user") == null) {
            System.setProperty("repository.admin.user", "admin");
            System.setProperty("repository.admin.password", "admin");
        }
        DesigntimeExample.register();
        DfLoginInfo login = new DfLoginInfo();
        login.setUser(System.getProperty("repository.admin.user"));
        login.setPassword(System.getProperty("repository.admin.password"));
        sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", login);
        session = sessions.getSession("repository");
    }

    @After
    public void release() {
        sessions.release(session);
    }

    @Test
    public void roleIsInstalledAsARoleGroup() throws Exception {
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact role = create(manager, ROLE, "approver");
        ((AppRole) role.getArtifactDataModel()).setDescription("Approves invoices");
        manager.saveArtifact(role);

        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(role.getUrn());
        // The reloaded role must produce no validation diagnostics before it is installed.
        assertTrue(DesigntimeExample.validate(loaded).getChildren().isEmpty());
        DesigntimeExample.install(session, loaded);

        DfQuery query = new DfQuery();
        // The group name is the namespace and the role name joined by an underscore.
        query.setDQL("select group_class, description from dm_group where group_name = 'acme_approver'");
        IDfCollection result = query.execute(session, DfQuery.DF_READ_QUERY);
        assertTrue(result.next());
        assertEquals("role", result.getString("group_class"));
        assertEquals("Approves invoices", result.getString("description"));
        result.close();
    }

    @Test
    public void permissionSetGrantsItsRoleItsLevelAndTheInternalAccessorsTheirPermits() throws Exception {
        // Beside the factory's dm_world and dm_owner, a permission in the level form (a set not yet migrated).
        IArtifact set = setWithLevel("reader", "Read", false);
        // setWithLevel inserts its permission at index 0, so that permission's member is the role;
        // its URN is used to load the role from the reopened manager.
        String role = ((AppRole) ((PermissionSet) set.getArtifactDataModel()).getPermissions().get(0).getMember()).getUrn();

        IArtifactManager reopened = DesigntimeExample.open(tmp.getRoot(), "acme");
        // The same map is passed to the role's install, the set's install and the set's
        // post-install.
        InstalledObjectMap installed = new InstalledObjectMap();
        // The role is installed before the set that grants it a permission.
        DesigntimeExample.install(session, reopened.getArtifact(role), installed);
        IArtifact loaded = reopened.getArtifact(set.getUrn());
        assertTrue(DesigntimeExample.validate(loaded).getChildren().isEmpty());
        DesigntimeExample.install(session, loaded, installed);
        DesigntimeExample.postInstall(session, loaded, installed);

        // The ACL is named after the namespace and the set name, invoices.
        IDfACL acl = (IDfACL) session.getObjectByQualification("dm_acl where object_name = 'acme_invoices'");
        assertEquals(IDfACL.DF_PERMIT_READ, acl.getPermit("acme_reader"));
        assertEquals(IDfACL.DF_PERMIT_DELETE, acl.getPermit("dm_owner"));
        assertEquals(IDfACL.DF_PERMIT_NONE, acl.getPermit("dm_world"));
        // The loop keeps the extended permits of the last accessor named dm_world; if there is
        // none, the value stays null and the assertion fails.
        String worldXPermits = null;
        for (int i = 0; i < acl.getAccessorCount(); i++) {
            worldXPermits = acl.getAccessorName(i).equals("dm_world") ? acl.getAccessorXPermitNames(i) : worldXPermits;
        }
        assertEquals("EXECUTE_PROC,CHANGE_LOCATION", worldXPermits);
    }

    @Test
    public void aSetOfLevelsIsMigratedToPermitsWithTheInternalAccessors() throws Exception {
        // With levelsOnly true, the factory's permissions and internal accessors are cleared,
        // leaving one permission in the level form.
        IArtifact set = setWithLevel("writer", "Write", true);
        PermissionSetMigrator migrator = new PermissionSetMigrator();
        // The migration context wraps the application opened from the same folder and namespace,
        // with an empty map.
        migrator.setDataMigrationContext(new DataMigrationContext(
                ExampleWorkspace.openApplication(tmp.getRoot(), DesigntimeExample.open(tmp.getRoot(), "acme")), new HashMap<String, Object>()));

        assertTrue(migrator.migrateData(new NullProgressMonitor()).isOK());

        PermissionSet migrated = (PermissionSet) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(set.getUrn()).getArtifactDataModel();
        // The single level permission becomes three entries: the role's at index 0 with WRITE and
        // no level, and dm_owner at index 2.
        assertEquals(3, migrated.getPermissions().size());
        assertEquals(AccessorPermit.WRITE, migrated.getPermissions().get(0).getAccessorPermit());
        assertEquals(null, migrated.getPermissions().get(0).getPermissionLevel());
        assertEquals("dm_owner", ((InternalAccessor) migrated.getPermissions().get(2).getMember()).getName());
    }

    /** A saved role and a saved permission set granting it a level, with or without the factory's internal accessors. */
    private IArtifact setWithLevel(String roleName, String level, boolean levelsOnly) throws Exception {
        // Each call opens a new manager on the shared folder, so artifacts saved by earlier calls
        // are on disk.
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact role = create(manager, ROLE, roleName);
        manager.saveArtifact(role);
        // The set name invoices becomes part of the ACL name acme_invoices at install.
        IArtifact set = create(manager, PERMISSION_SET, "invoices");
        PermissionSet model = (PermissionSet) set.getArtifactDataModel();
        if (levelsOnly) {
            model.getPermissions().clear();
            model.getInternalAccessors().clear();
        }
        Permission permission = PermissionsetFactory.eINSTANCE.createPermission();
        permission.setMember((AppRole) role.getArtifactDataModel());
        permission.setPermissionLevel(level);
        // Inserting at index 0 puts this permission first, ahead of any entries the factory added.
        model.getPermissions().add(0, permission);
        manager.saveArtifact(set);
        return set;
    }

    /**
     * Creates an artifact of the given category whose label and name are both name, without saving
     * it.
     */
    private static IArtifact create(IArtifactManager manager, String category, String name) throws Exception {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, name);
        return manager.createArtifact(category, name, context);
    }
}
