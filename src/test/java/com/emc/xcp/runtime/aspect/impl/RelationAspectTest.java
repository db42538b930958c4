/*
 * Builds a design-time project with a base business object and a loan object that inherits it,
 * plus a relation artifact named guards whose source and target are both loan. The test installs
 * loan and guards, deploys the project and saves two loan objects. It then relates them through
 * grd_guards, expects the relation to be an instance of RelationAspect, destroys it and checks
 * that the repository no longer holds it. The aspect object is created before anything is
 * installed and destroyed at the end.
 */
package com.emc.xcp.runtime.aspect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A relation of an installed and deployed relation type, whose default aspect is the relation aspect: made and destroyed. */
public class RelationAspectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The label and the name are both set to the artifact name. The entries are then added as key
     * and value pairs, so they must come in even numbers with String keys; an odd count ends in an
     * ArrayIndexOutOfBoundsException. For example, "DO_INHERIT", true, "SUPERTYPE", model adds two
     * context keys.
     */
    private static IArtifact create(IArtifactManager manager, String category, String name, Object... entries) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, name);
        for (int i = 0; i < entries.length; i += 2) {
            context.put((String) entries[i], entries[i + 1]);
        }
        return manager.createArtifact(category, name, context);
    }

    @Test
    public void aRelationIsDestroyedThroughTheAspect() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("guards");
        IArtifactManager manager = DesigntimeExample.open(project, "grd");
        IArtifact base = create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "base", "DO_INHERIT", false);
        IArtifact loan = create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan", "DO_INHERIT", true,
                "SUPERTYPE", base.getArtifactDataModel());
        IArtifact guards = create(manager, "com.emc.xcp.artifact.relation", "guards", "RELATION_SOURCE", loan.getArtifactDataModel(),
                "RELATION_TARGET", loan.getArtifactDataModel());
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        // The relation aspect module, as the server's own installation puts it in the repository.
        IDfSysObject aspect = (IDfSysObject) session.newObject("dmc_aspect_type");
        aspect.setObjectName("defaultrelationaspect");
        aspect.setString("primary_class", RelationAspect.class.getName());
        aspect.save();
        InstalledObjectMap installed = new InstalledObjectMap();
        // The base artifact is never installed, so its repository type grd_base is made by hand
        // before loan, which inherits from it, is installed.
        new DfQuery("create type \"grd_base\" with supertype dm_sysobject").execute(session, IDfQuery.DF_QUERY).close();
        DesigntimeExample.install(session, loan, installed);
        // Guards is installed after loan because its source and target both name the loan model.
        DesigntimeExample.install(session, guards, installed);
        DesigntimeExample.deploy(session, project, "grd", installed);
        IDfSysObject first = (IDfSysObject) session.newObject("grd_loan");
        first.save();
        IDfSysObject second = (IDfSysObject) session.newObject("grd_loan");
        second.save();

        // The first object is the parent and the second the child. The new relation is expected to
        // come back as an instance of the aspect class.
        IDfRelation relation = first.addChildRelative("grd_guards", second.getObjectId(), null, false, null);
        assertTrue(relation instanceof RelationAspect);
        relation.destroy();
        // A qualification with no match is expected to return null, which shows the destroy
        // reached the repository.
        assertEquals(null, session.getObjectByQualification("grd_guards where parent_id = '" + first.getObjectId() + "'"));
        aspect.destroy();
    }
}
