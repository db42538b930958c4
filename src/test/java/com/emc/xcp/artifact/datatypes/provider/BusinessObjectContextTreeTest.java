/*
 * Creates two business objects, "claim" inheriting from "cover", and gives each one string
 * attribute. It then sets the claim's default folder expression and validates the claim through
 * DesigntimeExample, keeping only the diagnostics about that expression. An expression that uses
 * the claim's own region and the inherited holder must produce none of these diagnostics, and one
 * that uses country must produce exactly one. folderErrors changes the claim's in-memory model, so
 * the second call replaces the expression set by the first.
 */
package com.emc.xcp.artifact.datatypes.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.types.TypesFactory;

/**
 * A business object's expression context, as the data types validator builds it for the default folder expression
 * through the design-time example: the object's own and inherited attributes resolve, an unknown one is reported.
 */
public class BusinessObjectContextTreeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a business object labelled and named by name. DO_INHERIT is true exactly when
     * superType is non-null, and SUPERTYPE is put into the context even when it is null. One
     * string attribute, whose name and label are both attribute, is added to the in-memory model
     * only; the artifact is not saved here.
     */
    private static IArtifact create(IArtifactManager manager, String name, Object superType, String attribute) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put("DO_INHERIT", Boolean.valueOf(superType != null));
        context.put("SUPERTYPE", superType);
        IArtifact artifact = manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
        Attribute region = DatatypesFactory.eINSTANCE.createAttribute();
        region.setName(attribute);
        region.setLabel(attribute);
        region.setType(TypesFactory.eINSTANCE.createStringType());
        ((BusinessObject) artifact.getArtifactDataModel()).getAttributes().add(region);
        return artifact;
    }

    /**
     * Installs folder as the claim's default folder path, replacing any earlier expression, then
     * validates the claim. Only top-level children whose message starts with the folder-expression
     * prefix are kept, so other validation problems on the claim cannot change the result.
     */
    private static List<String> folderErrors(IArtifact claim, String folder) {
        Expression expression = CommonFactory.eINSTANCE.createExpression();
        expression.setExprStr(folder);
        ((BusinessObject) claim.getArtifactDataModel()).setDefaultFolderPath(expression);
        List<String> errors = new ArrayList<String>();
        for (ModelDiagnostic diagnostic : DesigntimeExample.validate(claim).getChildren()) {
            if (diagnostic.getMessage().startsWith("The default folder expression")) {
                errors.add(diagnostic.getMessage());
            }
        }
        return errors;
    }

    @Test
    public void defaultFolderResolvesOwnAndInheritedAttributes() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hzc");
        // The inner call builds "cover" with attribute holder, and its data model becomes the
        // supertype of "claim", which gets region. So claim.holder can resolve only through
        // inheritance.
        IArtifact claim = create(manager, "claim", create(manager, "cover", null, "holder").getArtifactDataModel(), "region");

        List<String> errors = folderErrors(claim, "'/Claims/' + claim.region + '/' + claim.holder");
        // The list itself is the failure message, so any unexpected diagnostic text shows up when
        // the assertion fails.
        assertTrue(errors.toString(), errors.isEmpty());
        // country is an attribute of neither object, so exactly one folder-expression diagnostic
        // is expected.
        assertEquals(1, folderErrors(claim, "'/Claims/' + claim.country").size());
    }
}
