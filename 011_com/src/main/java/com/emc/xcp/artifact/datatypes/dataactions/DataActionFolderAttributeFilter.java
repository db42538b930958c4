/*
 * Narrows lists of attribute context nodes for folder data actions, using a base folder type named
 * dm_folder that getDefaultFolder resolves from the artifact manager. Most public filters first
 * look up that folder and, when it cannot be found, hand back the caller's list untouched.
 * Otherwise they keep nodes by membership in a fixed name array, in a given folder's attributes,
 * or in the base folder's attribute set. Several results are ordered with
 * DataActionAttributeSorter. The filters hold no state, and each returns a new list except on that
 * fallback path.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Folder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DataActionFolderAttributeFilter {
	

	
	 /**
	  * Names kept by filterDmFoldertAttributes; with a single entry, that filter returns at most
	  * one node.
	  */
	 private static final String[] NonFilterableRootAttrbitues = {
		   									"object_name"  //cannot be removed 
		   									};
	 
	 /**
	  * Base-folder attribute names that filterAttribsForCreateStepPage puts on the include side,
	  * so nodes with these names survive even though dm_folder declares them.
	  */
	 private static final String[] includeRootAttribsInStepPage = {
			   "object_name"  //cannot be removed 
		                               };
	 

	 /**
	  * The folder is used only to decide between returning the input and filtering it; for nodes
	  * named object_name, title, object_name the result is just the first object_name node.
	  */
	 public static List<ContextNode> filterDmFoldertAttributes(IArtifactManager manager,List<ContextNode> attrContextNodes ){
		 Folder folder = getDefaultFolder(manager);
		 if(folder==null) {
			 return attrContextNodes;
		 }
		 
		 return filterAttributes(manager, attrContextNodes, NonFilterableRootAttrbitues);
	 }
	 
	   /**
	    * keep only the specified nodes, each name once
	    */
	   public static List<ContextNode> filterAttributes(IArtifactManager manager,List<ContextNode> attrContextNodes,String[] nonFilterableAttributes){
		   // Tracks names already emitted, so a repeated name keeps only its first node in input
		   // order.
		   List<String>  duplicateChecker = new ArrayList<String>();
		   List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>(); 
		   for(ContextNode attrContextNode : attrContextNodes) {
			   String nodeName = attrContextNode.getName();
			   // Arrays.asList builds a fixed-size view on each pass; a node is kept only when its
			   // name is listed and has not been seen yet.
			   if(Arrays.asList(nonFilterableAttributes).contains(nodeName)&&!duplicateChecker.contains(nodeName)) {
				   duplicateChecker.add(nodeName);
				   filteredContextNodes.add(attrContextNode);
			   } 
		   }
		   
	       return filteredContextNodes;
	    }
	   
		/**
		 * filter out any none custom attributes associated directly with this folder
		 * (not inherited or inherited is from another DataType not type oo Folder)
		 */
		public static List<ContextNode> filterRootFolderAttributes(IArtifactManager manager,
				List<ContextNode> attrContextNodes, String[] nonFilterableAttrs) {
			// The result is the listed nodes in input order, followed by the custom nodes in
			// sorted order.
			Folder baseFolder = getDefaultFolder(manager);
			if (baseFolder == null) {
				return attrContextNodes;
			}

			List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
			List<ContextNode> customContextNodes = new ArrayList<ContextNode>();

			for (ContextNode attrContextNode : attrContextNodes) {
				String nodeName = attrContextNode.getName();
				// The id node is skipped before any other check, so it is dropped even when
				// nonFilterableAttrs lists it.
				if(nodeName.equals("id")) {
					continue;
				}
				
				if (Arrays.asList(nonFilterableAttrs).contains(nodeName)) {
					filteredContextNodes.add(attrContextNode);
				}

				// custom attributes
				if (baseFolder.getAttribute(nodeName) == null && baseFolder.getSuperType().getAttribute(nodeName) == null) {
					// A name counts as custom only if neither the base folder nor its immediate
					// super type declares it; deeper ancestors are not consulted.
					customContextNodes.add(attrContextNode);
				}
			}// end for 

			// Only the custom group is sorted; the listed names keep their input order ahead of
			// it.
			Collections.sort(customContextNodes, new DataActionAttributeSorter());
			filteredContextNodes.addAll(customContextNodes);
			return filteredContextNodes;
		}
	 

	   /**
	    * keep only the attributes that the given folder has, sorted
	    * @param attrContextNodes
	    * @param folder
	    * @return
	    */
	   public static List<ContextNode> filterInheritedAttributes(List<ContextNode> attrContextNodes,Folder folder){
		   
		   // Keeps nodes whose names the given folder resolves through getAttribute, then sorts
		   // them; unlike the default-folder filters it needs no artifact manager lookup.
		   List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>(); 
		   for(ContextNode attrContextNode : attrContextNodes) {
			   String nodeName = attrContextNode.getName();
			   if(folder.getAttribute(nodeName) != null ) {
				   filteredContextNodes.add(attrContextNode);
			   } 
		   }
		   Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
	       return filteredContextNodes;
	    }
	   
	 /**
	   * keep only the attributes of the given folder
	   */
	   public static List<ContextNode> filterAttribsForFolderCreate(IArtifactManager manager,List<ContextNode> attrContextNodes,DataModel dataModel ){
		   List<ContextNode>  filteredAttributes = new ArrayList<ContextNode>(); 
		   // The cast requires dataModel to be a Folder; any other DataModel throws
		   // ClassCastException here.
		   filteredAttributes.addAll(filterInheritedAttributes(attrContextNodes,(Folder)dataModel));
		   
		   return filteredAttributes;
	   }

	   public static List<ContextNode> filterAttribsForCreateStepPage(IArtifactManager manager,List<ContextNode> attrContextNodes ){
			 // When no dm_folder can be found the input list itself is returned unfiltered.
			 Folder folder = getDefaultFolder(manager);
			 if(folder==null) {
				 return attrContextNodes;
			 }
			 //split in INCLUDED  and NOT INCLUDED
			 
			 List<Attribute> attributes = folder.getAttributes();
			 // Base-folder attributes are split by includeRootAttribsInStepPage: for base
			 // attributes object_name and title, object_name goes to the include list and title to
			 // the exclude list.
			 List<String> attributeNamesToExclude = new ArrayList<String>();
			 List<String> attributeNamesToInclude = new ArrayList<String>();
		     for (Attribute attribute : attributes) {
		    	 if(Arrays.asList(includeRootAttribsInStepPage).contains(attribute.getName())) {
		    		 attributeNamesToInclude.add(attribute.getName());
		    	 }else {
		    		 attributeNamesToExclude.add(attribute.getName());
		    	 }
			 }  
		     
		     List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>(); 
			 for(ContextNode attrContextNode : attrContextNodes) {
				   String nodeName = attrContextNode.getName();
				   if("id".equals(nodeName)) {
		         	   continue;    //do not include id
		           }
				   
				   // Names the base folder does not declare pass, as do included root names such
				   // as object_name; only excluded base-folder names are removed.
				   if( !attributeNamesToExclude.contains(nodeName)) {
					   filteredContextNodes.add(attrContextNode);
				   }  
			   }//end for
			 
			 return filteredContextNodes;
		 }
	   
	 /**
	  * get default folder if it exist
	  * @param manager
	  * @return
	  */
		private static Folder getDefaultFolder(IArtifactManager manager) {
			// Tries the fixed dm_folder artifact identifier first and accepts it only when its
			// data model is a Folder.
			IArtifact defaultDocArtifact = manager.getArtifact("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
			if (defaultDocArtifact != null && defaultDocArtifact.getDataModel() instanceof Folder) {
				return (Folder) defaultDocArtifact.getDataModel();
			}
			// Fallback scans every folder-category artifact for one whose artifact data model name
			// equals dm_folder ignoring case; the first match in set iteration order wins.
			Set<IArtifact> artifacts = manager.getArtifactsByCategory("com.emc.xcp.artifact.folder");
			for (IArtifact artifact : artifacts) {
				if (artifact.getArtifactDataModel().getName().equalsIgnoreCase("dm_folder")) {
					return (Folder) artifact.getDataModel();
				}
			}
			// Null means no base folder, which the public filters treat as a signal to return
			// their input unchanged.
			return null;
		}

}
