/*
 * Static helpers for UI event artifacts. One collects the artifacts in the UI event category whose
 * data model really is a UIEvent. The other turns a name, or a label when the name is blank, into
 * a system name that is unique within one category.
 */
package com.emc.xcp.artifact.uievent.factory;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.model.uievent.UIEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UIEventUtility {
    
	/**
	 * Returns a new list in the iteration order of the manager's set; artifacts in the category
	 * whose data model is not a UIEvent are left out.
	 */
	public static List<IArtifact> getProjectAllUIEventsAsArtifacts(IArtifactManager artifactManager) { 
    	Set<IArtifact> artifacts = artifactManager
    			.getArtifactsByCategory(UIEventArtifactFactory.CATEGORY_ID);
    	Iterator<IArtifact> iterator = artifacts.iterator();
    	List<IArtifact> lst = new ArrayList<IArtifact>(); 
		while (iterator.hasNext()){
			IArtifact artifact = iterator.next();
			if (artifact.getArtifactDataModel() instanceof UIEvent) {
				lst.add(artifact);
			}
		}
		return lst;
	}

	public static String createValidArtifactName(String name, String label, String categoryId, IArtifactManager mgr) {
		
		// The label is used only when the name is null or empty; a null label is passed on
		// unchanged.
		if (name == null || name.length() == 0) {
			name = label;
		}
		
		// The converted name serves both as the label and as the name argument.
		String systemName = FactoryUtils.labelNameToSystemName(null, name, name);
		// Uniqueness is checked only against artifacts in the single category passed in.
		ArrayList<String> categoryList = new ArrayList<String>();
		categoryList.add(categoryId);
		systemName = FactoryUtils.makeUniqueSystemName(systemName, mgr, null, categoryList);
		return systemName;
	}
   
}
