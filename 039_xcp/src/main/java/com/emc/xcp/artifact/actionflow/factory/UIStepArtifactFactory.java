/*
 * Builds the data model for a UI step artifact from a property map. It reads the name, label and
 * action type, and generates a name when none is given. It then picks the template type and scope
 * from the action type and attaches a root container from the superclass before returning the
 * step.
 */
package com.emc.xcp.artifact.actionflow.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.ScopeType;

import java.util.Map;

public class UIStepArtifactFactory extends UITemplateArtifactFactory {
    /**
     * Keys and category used with the properties map read by createArtifactDataModel.
     */
    public static final String STEP_NAME = "NAME";
    public static final String STEP_LABEL = "LABEL";
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.uistep";
    public static final String ACTION_FLOW_TYPE = "ACTION_TYPE";

    @Override
    public DataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> properties)
    {
        String label = (String) properties.get(STEP_LABEL);
       String name = (String) properties.get(STEP_NAME);

        // A null or empty name is replaced by one that PageCreationUtility derives from the label
        // and the artifact manager.
        if (name == null || name.length() == 0)
        {
            name = PageCreationUtility.createValidPageName(name, label, artifactManager);
        }

        String actionFlowType = (String) properties.get(ACTION_FLOW_TYPE);

        UIStep step = ActionFlowFactory.eINSTANCE.createUIStep();
        step.setName(name);
        step.setLabel(label);

        // if action type is import, let use DOCUMENT template's root container
        // otherwise, use UISTEP's root container
        if (actionFlowType != null && actionFlowType.equalsIgnoreCase(ActionTypeValue.IMPORT.getName()))
        {
            step.setTemplateType(PageTypeValue.DOCUMENT.value());
            step.setTemplateScope(ScopeType.INSTANCE);
        }
        else
        {
            step.setTemplateType(PageTypeValue.UISTEP.value());
            step.setTemplateScope(ScopeType.APPLICATION);
        }

        // This runs after the template type and scope are set, because the configured step is
        // passed in to build its root container.
        Container rootContainer = super.createRootContainer(step);
        step.setRootContainer(rootContainer);

         return step;

    }

}
