package com.emc.xcp.artifact.approle.installer;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.approle.factory.AppRoleArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IEcoreModelPackage;
import com.emc.xcp.artifactmanager.internal.ArtifactCategory;
import com.emc.xcp.artifactmanager.internal.ArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;
import com.emc.xcp.model.approle.AppRole;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An application role installed as a role group of the application's namespace, in the repository stand-in. */
public class GroupInstallerTest {

    static {
        if (System.getProperty("repository.admin.user") == null) {
            System.setProperty("repository.admin.user", "dmadmin");
            System.setProperty("repository.admin.password", "dmadmin");
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final IArtifactManagerDependencies DEPENDENCIES = new IArtifactManagerDependencies() {
        public Set<IArtifactCategory> getArtifactCategories() {
            return Collections.<IArtifactCategory>singleton(new ArtifactCategory(AppRoleArtifactFactory.CATEGORY_ID,
                    "Application Role", null, new String[] { "approle" }, "Roles", "approle", true,
                    new AppRoleArtifactFactory(), null, null));
        }

        public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
            return new HashSet<IEcoreModelPackage>();
        }
    };

    @Test
    public void roleBecomesRoleGroup() throws Exception {
        new AppRoleArtifactFactory().registerEPackage();
        IArtifactManager manager = new ArtifactManager(new FolderArtifactContainer(tmp.newFolder("claims"), "acme"),
                new ArtifactManagerService(DEPENDENCIES), new ArtifactFactory(), DEPENDENCIES, true, null);
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Approver");
        IArtifact artifact = manager.createArtifact(AppRoleArtifactFactory.CATEGORY_ID, "approver", context);
        ((AppRole) artifact.getArtifactDataModel()).setDescription("Approves claims");

        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        List<String> ids = new GroupInstaller().create(session, artifact);

        IDfGroup group = (IDfGroup) session.getObject(new DfId(ids.get(0)));
        assertEquals("acme_approver", group.getGroupName());
        assertEquals("role", group.getString("group_class"));
        assertEquals("Approves claims", group.getString("description"));
    }
}
