/*
 * Builds UI event data models for the artifact manager. The map-based createArtifactDataModel
 * reads the name, label, scope, publishable flag and payload attributes from the context map under
 * the key constants. It fills a null or empty name through UIEventUtility, then passes the values
 * to a private builder that creates and populates a UIEvent. The no-argument variant returns an
 * unpopulated UIEvent.
 */
package com.emc.xcp.artifact.uievent.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventFactory;
import com.emc.xcp.model.uievent.UIEventScopeType;

import java.util.List;
import java.util.Map;

public class UIEventArtifactFactory extends AbstractArtifactDataModelFactory {

    /**
     * Category under which UI event artifacts are registered; UIEventUtility also uses it to list
     * events and to scope name uniqueness.
     */
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.uievent";
    public static final String NAME = "NAME";
    public static final String LABEL = "LABEL";
    public static final String SCOPE_TYPE = "scope";
    public static final String IS_PUBLISHABLE = "isPublishable";
    public static final String PROPERTY_MAP = "propertyMap";

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context) {
        // Each cast assumes the context holds a value of the expected type under its key; a value
        // of another type throws ClassCastException, while an absent key yields null.
        String name = (String) context.get(NAME);
        String label = (String) context.get(LABEL);
        Boolean isPublishable = (Boolean) context.get(IS_PUBLISHABLE);
        // A null or empty name is derived from the label and made unique among existing artifacts
        // of this category only.
        if (name == null || name.length() == 0) {
        	name = UIEventUtility.createValidArtifactName(name, label, CATEGORY_ID, artifactManager);
         }
        UIEventScopeType scopeType = (UIEventScopeType) context.get(SCOPE_TYPE);
        
        // Unchecked cast: the element types of the list are not verified here.
        List<EventAttribute> propertyMap = (List<EventAttribute>) context.get(PROPERTY_MAP);
        
        //Create the Data Model based on the context
        return createNewDataModel(name, label, scopeType, propertyMap, isPublishable);
    }

    private DataModel createNewDataModel(String name, String label, UIEventScopeType scope,
            List<EventAttribute> propertyMap, Boolean isPublishable) {
        UIEvent uiEvent = UIEventFactory.eINSTANCE.createUIEvent();
        uiEvent.setName(name);
        uiEvent.setLabel(label);
        uiEvent.setScope(scope);
        uiEvent.setPublishable(isPublishable);
        // Payload attributes are appended only when both the model's payload list and the supplied
        // list are non-null; otherwise the payload stays as the factory created it.
        if (uiEvent.getPayload() != null && propertyMap != null) {
            uiEvent.getPayload().addAll(propertyMap);
        }
        return uiEvent;
    }

    /**
     * This factory registers no package.
     */
    @Override
    public void registerEPackage() {
    }


	@Override
	public DataModel createArtifactDataModel() {
		return UIEventFactory.eINSTANCE.createUIEvent();
	}
}
