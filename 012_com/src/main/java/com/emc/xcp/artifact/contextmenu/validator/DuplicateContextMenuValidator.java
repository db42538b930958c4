/*
 * Reports context menus that share an identity within one xCP application project. Each context
 * menu artifact is keyed by its primary model's URN, or by its name when the URN is null. Each
 * later artifact whose key was already seen adds a project-level diagnostic naming both
 * namespaces.
 */
package com.emc.xcp.artifact.contextmenu.validator;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.validator.project.ResourceProjectValidator;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.model.contextmenu.ContextMenu;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.sonatype.plexus.build.incremental.BuildContext;

public class DuplicateContextMenuValidator extends ResourceProjectValidator
{
	 @Override
   public Map<IResource, DiagnosticChain> validate( IProject resource, BuildContext context )
   {
      Map<IResource, DiagnosticChain> map = new HashMap<IResource, DiagnosticChain>();
      IXCPProject xcpProject = ProjectUtils.getXcpProject( resource.getName() );
      if( xcpProject == null ) {
         return map;
      }
      if( xcpProject instanceof IXCPApplicationProject ) {
    	 validateXCPApplication( (IXCPApplicationProject)xcpProject, map );
      }
      return map;
   }
   
   private void validateXCPApplication( IXCPApplicationProject context, Map<IResource, DiagnosticChain> map )
   {
	   IArtifactManager manager = context.getArtifactManager();
	   Set<IArtifact> contextMenuArtifacts = manager.getArtifactsByCategory( "com.emc.xcp.artifact.contextmenu", true );
	   
	   // map each context menu key (urn or name) to the namespace it was first found in
	   Map<String,String> contextMenusMap = new HashMap<String, String>();
	  
	   for( IArtifact artifact : contextMenuArtifacts ) {
			ContextMenu contextMenuArtifact = (ContextMenu)artifact.getArtifactDataModel();
			DataModel dm = contextMenuArtifact.getPrimaryModel();
			final String namespace = artifact.getArtifactLocator().getNamespace().toString();
			// If three menus share one URN and the set yields namespaces A, B, then C, the map
			// keeps A, and B and C each add one diagnostic citing A as the earlier namespace.
			String key = dm.getUrn() != null ? dm.getUrn() : dm.getName();
		    if( contextMenusMap.containsKey(key) ) {
		    	// The message key is looked up in the UI template bundle, not in this package's
		    	// context menu bundle.
		    	addProjectDiagnostic( map, context.toProject(), com.emc.xcp.artifact.uitemplate.util.MessagesUtils.messageBundle, "DUPLICATE_CONTEXT_MENU",
				         4, new Object[]{dm.getLabel(), namespace, contextMenusMap.get( key )} );
		     } else {
		    	contextMenusMap.put( key , namespace );
		     }
	     }
   }

}
