/*
 * Builds the data model for a new folder type. Reserved names go into the context, the superclass
 * creates the model, and then the supertype is set from the context's SUPERTYPE or, when not
 * inheriting, from the root folder artifact. The folder then gets a new access policy that
 * inherits from its parent folder, is marked commentable, and gets an empty default folder path
 * expression.
 */
package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.datatypes.DataTypesValidator;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Folder;

import java.util.Map;

public class FolderArtifactFactory extends DataServiceArtifactDataModelFactory {
  public void registerEPackage() {
    DatatypesPackage eINSTANCE = DatatypesPackage.eINSTANCE;
  }

  /**
   * Returns a bare folder without the supertype, policy or folder path defaults.
   */
  @Override
  public DataModel createArtifactDataModel() {
    return DatatypesFactory.eINSTANCE.createFolder();
  }


  @Override
  public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
    // The reserved names are placed in the shared context before the model is created and are left
    // there.
    context.put("RESERVED_KEYWORDS", DataTypesValidator.RESERVED_SYSTEM_NAMES);
    ArtifactDataModel folder = super.createArtifactDataModel(manager, context);
    if (folder instanceof Folder) {
      // DO_INHERIT is required, because a null value fails at booleanValue() with
      // NullPointerException.
      boolean inherit = ((Boolean)context.get("DO_INHERIT")).booleanValue();
      if (inherit) {
        Object parent = context.get("SUPERTYPE");
        ((Folder)folder).setSuperType((DataType)parent);
      } else {
        // If the root folder artifact is missing or its model is not a Folder, the new folder
        // keeps no supertype.
        IArtifact rootFolderArtifact = manager.getArtifact("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
        if (rootFolderArtifact != null && rootFolderArtifact.getArtifactDataModel() instanceof Folder) {
          Folder fold = (Folder)rootFolderArtifact.getArtifactDataModel();
          ((Folder)folder).setSuperType(fold);
        } 
      } 
      // A fresh policy per folder means changing one folder's policy does not affect another.
      AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
      permissionSet.setInheritedFromParentFolder(true);
      ((Folder)folder).setAccessControlPolicy(permissionSet);
      ((Folder)folder).setCommentable(true);
      ((Folder)folder).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());
    } 
    return folder;
  }
}
