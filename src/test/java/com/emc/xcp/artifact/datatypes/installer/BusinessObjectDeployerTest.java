/*
 * Creates business objects with attributes in design-time projects, installs them into a
 * repository session, and then updates or pre-checks them against what was installed. One
 * InstalledObjectMap per test is passed to install and then to update or the pre-install
 * validator. Credentials come from system properties, and parent types the install expects are
 * created in the repository first. The second test installs on the base type, changes an
 * attribute's type in memory, and has the validator refuse that change.
 */
package com.emc.xcp.artifact.datatypes.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.TypesFactory;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * A business object's attributes through the design-time example's install and update: a string keeps its length, a
 * repeating attribute stays repeating, and an update adds a new attribute, widens a string and relabels it; a business
 * object on the base type installs on the repository's dm_sysobject, and its pre-install check refuses an integer turned
 * string.
 */
public class BusinessObjectDeployerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * DO_INHERIT is true only when a supertype is given, and the artifact is not saved.
     */
    private static IArtifact create(IArtifactManager manager, String name, Object superType) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        return manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    /**
     * The label equals the name. The attribute is appended to the business object, so repository
     * attributes come in the order added.
     */
    private static Attribute attribute(BusinessObject bo, String name, AttributeDataType type, boolean repeating) {
        Attribute attribute = DatatypesFactory.eINSTANCE.createAttribute();
        attribute.setName(name);
        attribute.setLabel(name);
        attribute.setType(type);
        attribute.setRepeating(repeating);
        bo.getAttributes().add(attribute);
        return attribute;
    }

    private static StringType string(int length) {
        StringType type = TypesFactory.eINSTANCE.createStringType();
        type.setLength(length);
        return type;
    }

    @Test
    public void installsAndUpdatesTheAttributes() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hzi");
        // policy inherits from cover, which is installed below as hzi_cover.
        IArtifact policy = create(manager, "policy", create(manager, "cover", null).getArtifactDataModel());
        BusinessObject model = (BusinessObject) policy.getArtifactDataModel();
        Attribute holder = attribute(model, "holder", string(32), false);
        // An integer attribute marked repeating, which the install should keep repeating.
        attribute(model, "claims", TypesFactory.eINSTANCE.createIntegerType(), true);
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        // The parent type is created in the repository before install, since hzi_policy names
        // hzi_cover as its supertype.
        new DfQuery("create type \"hzi_cover\" with supertype dm_sysobject").execute(session, IDfQuery.DF_QUERY).close();
        // This one map goes to both install and update, so the update works against what the
        // install recorded.
        InstalledObjectMap installed = new InstalledObjectMap();

        DesigntimeExample.install(session, policy, installed);

        IDfType type = session.getType("hzi_policy");
        assertEquals(32, type.getTypeAttrLength("holder"));
        assertFalse(type.isTypeAttrRepeating("holder"));
        assertTrue(type.isTypeAttrRepeating("claims"));

        ((StringType) holder.getType()).setLength(64);
        holder.setLabel("Policy holder");
        attribute(model, "region", string(16), false);
        // The update widens holder to 64, relabels it, and adds region with length 16 to the
        // installed type.
        DesigntimeExample.update(session, policy, installed);

        type = session.getType("hzi_policy");
        assertEquals(64, type.getTypeAttrLength("holder"));
        assertEquals(16, type.getTypeAttrLength("region"));
    }

    @Test
    public void aBusinessObjectOnTheBaseTypeInstallsAndKeepsItsAttributeTypes() throws Exception {
        DesigntimeExample.register();
        // The namespace xcp makes the type name xcp_loan and holds the base type under the name
        // rootbo.
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "xcp");
        // The core library's base type (rootbo, the run-time's xcp_basetype), made here in its namespace.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Base type");
        // The name rootbo is given in the context as well as in the create call.
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "rootbo");
        context.put("DO_INHERIT", Boolean.FALSE);
        manager.saveArtifact(manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "rootbo", context));
        // loan gets no supertype in its context, yet the assertion expects it to install on
        // dm_sysobject.
        IArtifact loan = create(manager, "loan", null);
        // amount starts as an integer and is changed to a string only after the install.
        Attribute amount = attribute((BusinessObject) loan.getArtifactDataModel(), "amount", TypesFactory.eINSTANCE.createIntegerType(), false);
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        InstalledObjectMap installed = new InstalledObjectMap();

        DesigntimeExample.install(session, loan, installed);

        assertEquals("dm_sysobject", session.getType("xcp_loan").getSuperName());
        // The type is changed only in memory. The repository keeps the integer attribute.
        amount.setType(string(16));
        // The deployment context asks to overwrite in a development environment and to maintain
        // data.
        DeploymentValidationStatus status = new BusinessObjectPreInstallValidator().validate(session, loan, installed,
                new IArtifactRepositoryDeploymentContext() {
                    public Installer.ArtifactInstallIntent getInstallIntent() {
                        return Installer.ArtifactInstallIntent.OVERWRITE;
                    }

                    public DeploymentEnvironmentType getDeploymentEnvironment() {
                        return DeploymentEnvironmentType.DEV;
                    }

                    public DataPolicy getDataPolicy() {
                        return DataPolicy.MAINTAIN;
                    }
                });

        assertEquals(2, status.getSeverity());
        // The message ends with this sentence followed by a comma and a space, so it must come
        // last in the status message.
        assertTrue(status.getMessage(), status.getMessage().endsWith("The attribute 'amount' cannot change its type from Integer to String once installed., "));
    }
}
