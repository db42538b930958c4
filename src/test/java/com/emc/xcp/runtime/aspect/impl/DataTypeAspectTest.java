package com.emc.xcp.runtime.aspect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.method.PopulateAdoptedArtifactAttrValuesMethod;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An object of a business object type, whose default aspect is the data type aspect, saved through the repository;
 * the deployed bundle's adopted flags filled by the method server's job.
 */
public class DataTypeAspectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static IArtifact create(IArtifactManager manager, String name, Object superType) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        // A null supertype makes a root business object that inherits nothing.
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        return manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    @Test
    public void attributeChangeIsTrackedOnSave() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("loans");
        IArtifactManager manager = DesigntimeExample.open(project, "credit");
        // loan inherits from base, so the type installed for it has credit_base as its supertype.
        IArtifact loan = create(manager, "loan", create(manager, "base", null).getArtifactDataModel());
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        // The data type aspect module, as the server's own installation puts it in the repository.
        IDfSysObject aspect = (IDfSysObject) session.newObject("dmc_aspect_type");
        aspect.setObjectName("defaultdatatypeaspect");
        aspect.setString("primary_class", DataTypeAspect.class.getName());
        aspect.save();
        DfQuery query = new DfQuery();
        // credit_base is created here by DQL; only loan is installed, so its supertype must exist
        // first.
        query.setDQL("create type \"credit_base\" with supertype dm_sysobject");
        query.execute(session, IDfQuery.DF_QUERY).close();
        InstalledObjectMap installed = new InstalledObjectMap();
        // Records what was installed, which the deploy then uses to build the bundle.
        DesigntimeExample.install(session, loan, installed);
        IDfSysObject bundle = DesigntimeExample.deploy(session, project, "credit", installed);
        // The method server's job, called as the server calls it, fills the bundle's adopted flags: loan is not adopted.
        Map<String, String[]> arguments = new HashMap<String, String[]>();
        arguments.put("docbase_name", new String[] {"repository"});
        arguments.put("user", new String[] {System.getProperty("repository.admin.user")});
        arguments.put("ticket", new String[] {session.getLoginTicket()});
        // 0 is the job's success result; it logs in with the user and login ticket, as the server
        // passes them.
        assertEquals(0, new PopulateAdoptedArtifactAttrValuesMethod().execute(arguments, new PrintWriter(new StringWriter())));
        bundle = (IDfSysObject) session.getObject(bundle.getObjectId());
        // One flag per artifact in the bundle, and loan's flag is false.
        assertEquals(1, bundle.getValueCount("adoptedartifact"));
        assertFalse(bundle.getRepeatingBoolean("adoptedartifact", 0));

        IDfSysObject object = (IDfSysObject) session.newObject("credit_loan");
        // The data type aspect is the type's default aspect, so the new object is an instance of
        // it.
        assertTrue(object instanceof DataTypeAspect);
        object.setObjectName("first");
        object.save();
        object = (IDfSysObject) session.getObject(object.getObjectId());
        // Created through the aspect: linked to the user's default folder, with that folder's ACL.
        assertEquals("/admin", ((IDfFolder) session.getObject(object.getFolderId(0))).getFolderPath(0));
        assertEquals(((IDfSysObject) session.getObjectByPath("/admin")).getACLName(), object.getACLName());
        // In the caller's transaction the update is tracked, not yet committed.
        session.beginTrans();
        object.setObjectName("second");
        object.save();

        assertEquals("first", DataBeanFactory.INSTANCE.getOldAttrsPersistantDataBean(object.getObjectId()).getData("object_name"));
        session.commitTrans();
        // After the commit the new name is the stored one.
        assertEquals("second", session.getObject(object.getObjectId()).getString("object_name"));
        // Linked before its first save: the object stays in that folder only and takes that folder's ACL.
        IDfACL acl = (IDfACL) session.newObject("dm_acl");
        acl.setObjectName("credit_loans_acl");
        acl.save();
        IDfFolder loans = (IDfFolder) session.newObject("dm_folder");
        loans.setObjectName("credit loans");
        loans.link("/admin");
        // The folder's own ACL differs from /admin's, so the assert below shows which folder's ACL
        // the object took.
        loans.setACL(acl);
        loans.save();
        IDfSysObject linked = (IDfSysObject) session.newObject("credit_loan");
        // Linked before the first save, so the aspect adds no link to the default folder.
        linked.link("/admin/credit loans");
        linked.save();
        linked = (IDfSysObject) session.getObject(linked.getObjectId());
        assertEquals(1, linked.getFolderIdCount());
        assertEquals(loans.getObjectId(), linked.getFolderId(0));
        assertEquals("credit_loans_acl", linked.getACLName());
        // An unlinked object of a user whose default folder does not exist is refused.
        IDfPersistentObject clerk = session.newObject("dm_user");
        clerk.setString("user_name", "credit_clerk");
        clerk.setString("user_password", "pw");
        // The folder /credit_clerk is never created, so saving an object as this user must fail.
        clerk.setString("default_folder", "/credit_clerk");
        clerk.save();
        // Replaces the manager's identity for the repository, so newSession logs in as the clerk.
        sessionManager.setIdentity("repository", new DfLoginInfo("credit_clerk", "pw"));
        IDfSession clerkSession = sessionManager.newSession("repository");
        try {
            clerkSession.newObject("credit_loan").save();
            fail();
        } catch (DfException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Default folder: /credit_clerk for user credit_clerk does not exist"));
        }
        // The clerk's session is released only on the path where the save failed as expected.
        sessionManager.release(clerkSession);
        // Types that other tests install get no data type aspect.
        aspect.destroy();
    }
}
