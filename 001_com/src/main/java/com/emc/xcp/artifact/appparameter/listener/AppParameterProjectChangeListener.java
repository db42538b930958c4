/*
 * Makes sure an application project has an application parameter named ctfworkingdirectory each
 * time it is activated. On activation, projects that are not application projects and projects
 * without an artifact manager are skipped. Otherwise the app-parameter category is scanned for
 * that name, and only if no match is found is a new String parameter artifact created, given a
 * value and saved. Deactivation and metadata updates do nothing.
 */
package com.emc.xcp.artifact.appparameter.listener;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.IXCPProjectChangeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 *This class listens to Application project change
 */
public class AppParameterProjectChangeListener implements IXCPProjectChangeListener {

    @Override
    public void deactivated(IXCPProject activeProject) {

    }

    @Override
    public void activated(IXCPProject activeProject) {
        if (!(activeProject instanceof IXCPApplicationProject)) {
            return;
        }
        IXCPApplicationProject appProject = activeProject.getAdapter(IXCPApplicationProject.class);
        IArtifactManager artifactManager = appProject.getArtifactManager();
        
        if(artifactManager == null) {
            return;
        }
        
        // Stays false when the category is empty, so a project with no parameters gets the new
        // one.
        boolean isAppParamExits = false;
        Set<IArtifact> appparameterArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.appparameter");
        for (IArtifact appParamArtifact : appparameterArtifacts) {
            AppParameter appParameter = (AppParameter) appParamArtifact.getArtifactDataModel();
            String name = appParameter.getName();
            // The match ignores case, so a parameter named CTFWorkingDirectory also counts as
            // present and no duplicate is made.
            if(name.equalsIgnoreCase("ctfworkingdirectory")) {
                isAppParamExits = true;
                break;
            }
        }
        // Create the working directory parameter when the project does not have it yet
        if(! isAppParamExits) {
            // LABEL carries the parameter name, NAME is left empty and PARAMETER_TYPE makes the
            // parameter a String.
            Map<String, Object> artifactContext = new HashMap<String, Object>();
            artifactContext.put("LABEL", "ctfworkingdirectory");
            artifactContext.put("NAME", "");
            artifactContext.put("PARAMETER_TYPE", "String");
            IArtifact createArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.appparameter", "ctfworkingdirectory", artifactContext);
            AppParameter appParameter = (AppParameter) createArtifact.getArtifactDataModel();
            // The value is set on the data model before saving, so the saved artifact holds it.
            appParameter.setValue("C:\\fakepath");
            artifactManager.saveArtifact(createArtifact);
        }
    }

    @Override
    public void metadataUpdated(IXCPProject activeProject) {
    }
}
