/*
 * Abstract base for factories that build UI template data models. It defines the context-map keys
 * that callers fill, such as the name, label, page type and scope the 404-page utility passes to
 * createArtifact. It also provides a helper that adds a root container to a template and a copy
 * step that names the model and sets or clears its role-version link.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;

import java.util.Map;

public abstract class UITemplateArtifactFactory implements IArtifactDataModelFactory {
    public final static String PROFILE_NAME = "profile_name";
    public final static String NAME = "NAME";
    public final static String LABEL = "LABEL";
    public final static String PAGE_TYPE = "page_type";
    public final static String SCOPE_TYPE = "scope_type";
    public final static String REFERENCE_ARTIFACT_NAME = "reference_artifact_name";
    public final static String REFERENCE_ARTIFACT_CATEGORY_ID = "reference_artifact_cat_id";
    public final static String COPY_FROM_ARTIFACT_NAME = "copy_from_artifact_name";
    public final static String CONTEXT = "context";

    public final static String SELECTED_ROLES = "SELECTED_ROLES";
    public final static String IS_ROEL_VERSION = "IS_ROEL_VERSION";
    public final static String DEFAULT_UITEMPLATE = "DEFAULT_UITEMPLATE";

    @Override
    public void registerEPackage() {
    }

    protected Container createRootContainer(UITemplate uitemplate) {

        Container rootContainer = UITemplateFactory.eINSTANCE.createContainer();
        rootContainer.setProperty("xcpId", "root", null);
        // The widget map is keyed by xcpId, so the root is registered under "root"; setWidgetID
        // re-keys entries in this same map.
        uitemplate.getWidgetMap().put(rootContainer.getProperty("xcpId"), rootContainer);
        return rootContainer;
    }

    @Override
    public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context,
            ArtifactDataModel dataModel) {
        String label = (String) context.get(LABEL);
        String name = (String) context.get(NAME);
        Boolean isRoleVersion = (Boolean) context.get(IS_ROEL_VERSION);

        // A null or empty NAME gets a name from PageCreationUtility, built from the label and
        // checked against the manager.
        if (name == null || name.length() == 0)
            name = PageCreationUtility.createValidPageName(name, label, manager);
        dataModel.setName(name);

        // A missing IS_ROEL_VERSION entry becomes false, so a null value is never unboxed below.
        isRoleVersion = (isRoleVersion != null && isRoleVersion);
        if (dataModel instanceof UITemplate) {
            ((UITemplate) dataModel).setIsRoleVersion(isRoleVersion);
            // Non-role pages lose their default template and app roles. Role versions take
            // DEFAULT_UITEMPLATE from the context, which is null if that key is absent.
            if (!isRoleVersion) {
                ((UITemplate) dataModel).setDefaultUITemplate(null);
                // a page that is not a role version keeps no app roles
                ((UITemplate) dataModel).getAppRoles().clear();
            } else {
                ((UITemplate) dataModel).setDefaultUITemplate((UITemplate) context.get(DEFAULT_UITEMPLATE));
            }
        }
    }
}
