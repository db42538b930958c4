/*
 * Creates business objects in a design-time project, validates one that has no parent, and
 * installs one with a parent into a repository session. The create helper sets DO_INHERIT only
 * when a supertype is given and does not save. The install test logs in with administrator
 * credentials read from system properties, so it needs a repository reachable under the name used
 * for the session.
 */
package com.emc.xcp.artifact.datatypes;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Business objects through the design-time example: the validator's report on a missing parent type, and the install. */
public class DataTypeJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * DO_INHERIT is true only when superType is not null. A null supertype still goes into the map
     * under SUPERTYPE.
     */
    private static IArtifact create(IArtifactManager manager, String name, Object superType) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        return manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    @Test
    public void businessObjectWithoutParentTypeIsReported() throws Exception {
        DesigntimeExample.register();
        // Passing a null supertype gives loan no parent, which the validator reports.
        IArtifact loan = create(DesigntimeExample.open(tmp.newFolder("loans"), "acme"), "loan", null);

        ModelDiagnostic diagnostics = DesigntimeExample.validate(loan);

        // The top-level diagnostic carries the ERROR severity, and the message sits in its first
        // child.
        assertEquals(ModelDiagnostic.ERROR, diagnostics.getSeverity());
        assertEquals("The data type 'loan' has no parent type.", diagnostics.getChildren().get(0).getMessage());
    }

    @Test
    public void businessObjectBecomesRepositoryType() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.newFolder("loans"), "acme");
        IArtifact loan = create(manager, "loan", create(manager, "base", null).getArtifactDataModel());
        // The user and password come from the repository.admin.user and repository.admin.password
        // system properties.
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        // The parent type is installed first, as the deployment orders types by inheritance.
        DfQuery query = new DfQuery();
        // The repository type name is the namespace, an underscore and the business object's name,
        // which is how acme_base matches base.
        query.setDQL("create type \"acme_base\" with supertype dm_sysobject");
        query.execute(session, IDfQuery.DF_QUERY).close();

        DesigntimeExample.install(session, loan);

        // The installed acme_loan takes acme_base, the type created above, as its parent.
        assertEquals("acme_base", session.getType("acme_loan").getSuperName());
    }
}
