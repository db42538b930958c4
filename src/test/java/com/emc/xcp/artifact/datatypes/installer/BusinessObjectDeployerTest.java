package com.emc.xcp.artifact.datatypes.installer;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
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
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A business object installed as a repository type under its parent type, in the repository stand-in. */
public class BusinessObjectDeployerTest {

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
            return Collections.<IArtifactCategory>singleton(new ArtifactCategory(
                    BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "Business Object", null,
                    new String[] { "businessobj" }, "Business Objects", "businessobj", true,
                    new BusinessObjectArtifactFactory(), null, null));
        }

        public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
            return new HashSet<IEcoreModelPackage>();
        }
    };

    private static IArtifact create(IArtifactManager manager, String name, Object superType) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        return manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    @Test
    public void businessObjectBecomesRepositoryType() throws Exception {
        new BusinessObjectArtifactFactory().registerEPackage();
        IArtifactManager manager = new ArtifactManager(new FolderArtifactContainer(tmp.newFolder("loans"), "acme"),
                new ArtifactManagerService(DEPENDENCIES), new ArtifactFactory(), DEPENDENCIES, true, null);
        IArtifact base = create(manager, "base", null);
        IArtifact loan = create(manager, "loan", base.getArtifactDataModel());

        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        // The parent type is installed first, as the deployment orders types by inheritance.
        DfQuery query = new DfQuery();
        query.setDQL("create type \"acme_base\" with supertype dm_sysobject");
        query.execute(session, IDfQuery.DF_QUERY).close();

        new BusinessObjectDeployer().create(session, loan);

        assertEquals("acme_base", session.getType("acme_loan").getSuperName());
    }
}
