package com.emc.xcp.artifactmanager.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.appparameter.AppParameterConstants;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The example's registration, then an application parameter created, saved, loaded back and validated. */
public class DesigntimeExampleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parameterValueOfTheWrongTypeIsReported() throws Exception {
        DesigntimeExample.register();
        assertTrue(ArtifactCategoryExtensions.INSTANCE.getArtifactCategoryMap().containsKey(AppParameterConstants.CATEGORY_ID));

        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "retry_count");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "retry_count");
        context.put(AppParameterConstants.FACTORY_CONTEXT_TYPE, AppParameterConstants.TYPE_INTEGER);
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact artifact = manager.createArtifact(AppParameterConstants.CATEGORY_ID, "retry_count", context);
        ((AppParameter) artifact.getArtifactDataModel()).setValue("three");
        manager.saveArtifact(artifact);

        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(artifact.getUrn());
        ModelDiagnostic result = DesigntimeExample.validate(loaded);
        assertEquals(1, result.getChildren().size());
        assertEquals("INCOMPATIBLE_PARAM_VALUE_TYPE", result.getChildren().get(0).getMessageConstant());
    }
}
