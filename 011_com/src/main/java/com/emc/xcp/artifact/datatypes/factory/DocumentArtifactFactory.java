/*
 * Builds the data model for a new document type, in the same order as the business object factory.
 * Reserved names go into the context, the superclass creates the model, and then the supertype is
 * set from the context's SUPERTYPE or from the root document artifact. The model also gets a new
 * access policy that inherits from the parent folder, is marked commentable, and gets an empty
 * default folder path expression.
 */
package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.datatypes.DataTypesValidator;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;

import java.util.Map;

public class DocumentArtifactFactory extends AbstractArtifactDataModelFactory {
  public void registerEPackage() {
    DatatypesPackage eINSTANCE = DatatypesPackage.eINSTANCE;
  }
  
  /**
   * Returns a bare document with none of the defaults that the context-driven overload applies.
   */
  public DataModel createArtifactDataModel() {
    return DatatypesFactory.eINSTANCE.createDocument();
  }


  @Override
  public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
    // The reserved names are added before the superclass call and remain in the caller's map.
    context.put("RESERVED_KEYWORDS", DataTypesValidator.RESERVED_SYSTEM_NAMES);
    ArtifactDataModel document = super.createArtifactDataModel(manager, context);
    if (document instanceof Document) {
      // A missing DO_INHERIT value throws NullPointerException at booleanValue().
      boolean inherit = ((Boolean)context.get("DO_INHERIT")).booleanValue();
      if (inherit) {
        Object parent = context.get("SUPERTYPE");
        ((Document)document).setSuperType((DataType)parent);
      } else {
        // The root document is looked up fresh on each call; if it is missing or not a Document,
        // no supertype is set.
        IArtifact rootDocumentArtifact = manager.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
        if (rootDocumentArtifact != null && rootDocumentArtifact.getArtifactDataModel() instanceof Document) {
          Document doc = (Document)rootDocumentArtifact.getArtifactDataModel();
          ((Document)document).setSuperType(doc);
        }
      } 
      // A new policy per model keeps folder inheritance settings from being shared between
      // documents.
      AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
      permissionSet.setInheritedFromParentFolder(true);
      ((Document)document).setAccessControlPolicy(permissionSet);
      ((Document)document).setCommentable(true);
      ((Document)document).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());
    } 
    return document;
  }
}
