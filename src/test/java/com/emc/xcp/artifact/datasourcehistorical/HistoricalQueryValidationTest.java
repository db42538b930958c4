/*
 * Creates historical queries in a design-time project and collects the validator's messages for
 * each, in the order reported. The helper artifact sets the label, creates and saves. The helper
 * messages builds a root entity over a given data model and validates a query made on it. One root
 * comes from a business object in another project, and the other from one in the project itself.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

/**
 * A historical query through the design-time example's validator: its root entity must be a data type of the
 * project, and a query on one still needs events to follow and output columns.
 */
public class HistoricalQueryValidationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Puts the name as the label into the caller's own map, so that map carries the label
     * afterwards.
     */
    private static IArtifact artifact(IArtifactManager manager, String category, String name, Map<String, Object> context) {
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        IArtifact artifact = manager.createArtifact(category, name, context);
        manager.saveArtifact(artifact);
        return artifact;
    }

    /**
     * The query gets only a root entity with the given source, with no events and no output
     * columns.
     */
    private static List<String> messages(IArtifactManager manager, String name, DataModel source) {
        DatasourceEntity root = DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity();
        root.setSource(source);
        Map<String, Object> context = new HashMap<String, Object>();
        // Only the root entity is supplied, so any query whose root is found draws both the
        // missing-events and missing-outputs messages.
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, root);
        List<String> messages = new ArrayList<String>();
        for (ModelDiagnostic diagnostic : DesigntimeExample.validate(
                artifact(manager, HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, name, context)).getChildren()) {
            messages.add(diagnostic.getMessage());
        }
        return messages;
    }

    @Test
    public void rootEntityEventsAndOutputsAreRequired() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hzh");
        Map<String, Object> context = new HashMap<String, Object>();
        // With DO_INHERIT false, loan has no parent type, which is enough here.
        context.put("DO_INHERIT", Boolean.FALSE);
        IArtifact loan = artifact(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan", context);
        // The same map still holds the label "loan" from the first call. It is overwritten so the
        // second business object is labelled lease.
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "lease");
        // lease is created in a second project, in the subfolder other under the namespace hzo,
        // and never saved. It is therefore not a data type of the hzh project.
        DataModel elsewhere = (DataModel) DesigntimeExample.open(tmp.newFolder("other"), "hzo").createArtifact(
                BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "lease", context).getArtifactDataModel();

        // When the root cannot be found, that is the only message. The events and outputs checks
        // add nothing for this query.
        assertEquals(Arrays.asList("The root entity 'lease' of the historical query 'lease_history' cannot be found."),
                messages(manager, "lease_history", elsewhere));
        // A root found in the project leaves the two messages, for events first and then output
        // columns.
        assertEquals(Arrays.asList("The historical query 'loan_history' subscribes to no event.",
                "The historical query 'loan_history' has no output column."),
                messages(manager, "loan_history", (DataModel) loan.getArtifactDataModel()));
    }
}
