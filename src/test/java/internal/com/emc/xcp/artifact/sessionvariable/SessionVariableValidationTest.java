package internal.com.emc.xcp.artifact.sessionvariable;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.sessionvariable.SessionVariableConstants;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A session variable through the design-time example: a name holding a space is reported, as text. */
public class SessionVariableValidationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aNameWithASpaceIsReported() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Region");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "sales region");
        context.put(SessionVariableConstants.SESSION_VARIABLE_PARAMETER_TYPE, SessionVariableConstants.TYPE_STRING);
        context.put(SessionVariableConstants.SESSION_VARIABLE_IS_REPEATING, Boolean.FALSE);
        context.put(SessionVariableConstants.SESSION_VARIABLE_IS_STORED_IN_COOKIE, Boolean.FALSE);
        IArtifact variable = manager.createArtifact(SessionVariableConstants.CATEGORY_ID, "region", context);

        assertEquals("The session variable name 'sales region' holds characters a name may not hold.",
                DesigntimeExample.validate(variable).getChildren().get(0).getMessage());
    }
}
