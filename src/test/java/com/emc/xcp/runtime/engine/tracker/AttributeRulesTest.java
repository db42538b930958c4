/*
 * Builds the h3r project once for the whole class. It has a note type that inherits base and three
 * attributes: holder is a mandatory string, status is a string that defaults to 'open', and amount
 * is an integer that must be above 0. The setup saves the note model, creates the data type aspect
 * object, makes the base type by hand, and installs and deploys note. The tests share one static
 * session. They save notes directly to see defaults applied and missing or invalid values refused,
 * check that an object saved and destroyed in one transaction is not validated, and go through the
 * inherited mvc to read the type defaults and to see a refused REST save answered with 400. The
 * aspect object is destroyed after all tests.
 */
package com.emc.xcp.runtime.engine.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.Validation;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.emc.xcp.runtime.aspect.impl.DataTypeAspect;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A business object's attribute rules applied on save through the data type aspect: defaults, mandatory values,
 * validations; a refused save through the REST services is answered with the validation error.
 */
public class AttributeRulesTest extends RestWebStart {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The session is opened once in installNote and used by every test, so objects saved by one
     * test stay visible to the others.
     */
    private static IDfSession session;
    private static IDfSysObject aspect;

    /**
     * The text is an expression, not a literal value: "'open'" is a quoted string, while
     * "note.amount > 0" reads an attribute through the type name.
     */
    private static Expression expression(String text) {
        Expression expression = CommonFactory.eINSTANCE.createExpression();
        expression.setExprStr(text);
        return expression;
    }

    /**
     * The attribute name is also used as its label. The attribute is added to the artifact's
     * model, which must be a BusinessObject for the cast to work. It is returned so the caller can
     * add a default or validations.
     */
    private static Attribute attribute(IArtifact artifact, String name, AttributeDataType type, boolean mandatory) {
        Attribute attribute = DatatypesFactory.eINSTANCE.createAttribute();
        attribute.setName(name);
        attribute.setLabel(name);
        attribute.setType(type);
        attribute.setMandatory(mandatory);
        ((BusinessObject) artifact.getArtifactDataModel()).getAttributes().add(attribute);
        return attribute;
    }

    /**
     * DO_INHERIT is true only when a supertype is given, so the base artifact is created with no
     * parent and note with base as its parent.
     */
    private static IArtifact create(IArtifactManager manager, String name, Object superType) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        return manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    /**
     * Expects the save to fail with a ValidationException and returns the first value of its error
     * map: attribute names mapped to their messages. For the note without a holder, that is
     * {holder=[holder attribute's value(s) cannot be empty]}. A save that succeeds throws an
     * AssertionError instead.
     */
    private static Map<String, List<String>> refused(IDfSysObject note) throws DfException {
        try {
            note.save();
        } catch (ValidationException e) {
            return e.getValidationErrors().values().iterator().next();
        }
        throw new AssertionError("saved");
    }

    @BeforeClass
    public static void installNote() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("notes");
        IArtifactManager manager = DesigntimeExample.open(project, "h3r");
        IArtifact note = create(manager, "note", create(manager, "base", null).getArtifactDataModel());
        attribute(note, "holder", TypesFactory.eINSTANCE.createStringType(), true);
        attribute(note, "status", TypesFactory.eINSTANCE.createStringType(), false).setDefaultValue(expression("'open'"));
        Validation positive = DatatypesFactory.eINSTANCE.createValidation();
        positive.setExpression(expression("note.amount > 0"));
        positive.setMessage("The amount must be positive");
        attribute(note, "amount", TypesFactory.eINSTANCE.createIntegerType(), false).getValidations().add(positive);
        // The attributes are only added to the model in memory above, so the model is saved before
        // it is installed.
        manager.saveArtifact(note);

        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        session = sessionManager.getSession("repository");
        // The aspect object is saved before the note type is installed and deployed.
        aspect = (IDfSysObject) session.newObject("dmc_aspect_type");
        aspect.setObjectName("defaultdatatypeaspect");
        aspect.setString("primary_class", DataTypeAspect.class.getName());
        aspect.save();
        // The base artifact is never installed, so h3r_base is created by hand before note, which
        // inherits from it, is installed.
        new DfQuery("create type \"h3r_base\" with supertype dm_sysobject").execute(session, IDfQuery.DF_QUERY).close();
        InstalledObjectMap installed = new InstalledObjectMap();
        DesigntimeExample.install(session, note, installed);
        DesigntimeExample.deploy(session, project, "h3r", installed);
    }

    @AfterClass
    public static void removeAspect() throws Exception {
        // Only the aspect object is removed; the types and notes stay in the repository.
        aspect.destroy();
    }

    @Test
    public void rulesApplyOnSave() throws Exception {
        IDfSysObject first = (IDfSysObject) session.newObject("h3r_note");
        first.setString("holder", "ann");
        first.setInt("amount", 5);
        first.save();
        // Status was never set, so reading back "open" shows the default was filled in by the
        // save.
        assertEquals("open", session.getObject(first.getObjectId()).getString("status"));

        IDfSysObject nameless = (IDfSysObject) session.newObject("h3r_note");
        nameless.setInt("amount", 5);
        // Amount is valid here, so the only error is the missing mandatory holder.
        assertEquals(Collections.singletonMap("holder", Collections.singletonList("holder attribute's value(s) cannot be empty")),
                refused(nameless));

        first.setInt("amount", -1);
        assertEquals(Collections.singletonMap("amount", Collections.singletonList("The amount must be positive")),
                refused(first));
        // The refused save wrote nothing, so the stored amount is still 5.
        assertEquals(5, session.getObject(first.getObjectId()).getInt("amount"));
    }

    @Test
    public void objectCreatedAndDestroyedInOneTransactionIsNotValidated() throws Exception {
        session.beginTrans();
        IDfSysObject draft = (IDfSysObject) session.newObject("h3r_note");
        // An amount of -1 would be refused on a save of its own, but here the save and the destroy
        // share one transaction.
        draft.setInt("amount", -1);
        draft.save();
        draft.destroy();
        session.commitTrans();
        // No ValidationException reached the commit, and the object no longer exists after it.
        assertNull(session.getObjectByQualification("h3r_note where r_object_id = '" + draft.getObjectId() + "'"));
    }

    @Test
    public void typeDefaultsAreServed() throws Exception {
        // The type's defaults are served as JSON and include status set to "open".
        mvc.perform(asAdmin(get("/xcp/types/business-objects/h3r_note/defaults"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"status\":\"open\"")));
    }

    @Test
    public void refusedSaveIsAnsweredWithTheValidationError() throws Exception {
        // Amount 3 passes its validation but holder is missing, so the answer is 400 with the data
        // validation error code and the holder message.
        mvc.perform(asAdmin(post("/xcp/business-objects/h3r_note")).contentType("application/json")
                .content("{\"properties\":{\"amount\":3}}")).andExpect(status().isBadRequest())
                .andExpect(content().string(containsString("E_ECM_DATA_VALIDATION_FAILED")))
                .andExpect(content().string(containsString("holder attribute's value(s) cannot be empty")));
    }
}
