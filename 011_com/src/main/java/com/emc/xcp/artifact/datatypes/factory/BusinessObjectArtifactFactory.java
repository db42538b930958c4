/*
 * Builds the data model for a new business object. The superclass creates the model after the
 * reserved system names are put into the context. The supertype is then set either to the
 * SUPERTYPE given in the context or, when DO_INHERIT is false, to the root business object
 * artifact found by its URN. Each model then gets a fresh access control policy that inherits from
 * its parent folder, and an empty default folder path expression.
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
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import java.util.Map;

public class BusinessObjectArtifactFactory extends DataServiceArtifactDataModelFactory {
  public static final String BUSINESS_OBJECT_CATEGORY_ID = "com.emc.xcp.artifact.bo";

  private IArtifact  rootBOArtifact;


  /**
   * Reading DatatypesPackage.eINSTANCE makes EMF initialize and register the datatypes package,
   * and the local holds that read.
   */
  public void registerEPackage() {
    DatatypesPackage eINSTANCE = DatatypesPackage.eINSTANCE;
  }


  @Override
  public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
    // The reserved names go into the caller's map before the superclass call, so they are already
    // present when the model is built, and they stay in that map afterwards.
    context.put("RESERVED_KEYWORDS", DataTypesValidator.RESERVED_SYSTEM_NAMES);
    ArtifactDataModel businessObject = super.createArtifactDataModel(manager, context);
    // Only BusinessObject results are set up here; any other model the superclass returns comes
    // back unchanged.
    if (businessObject instanceof BusinessObject) {
      // DO_INHERIT must be present in the context, because unboxing a missing value throws
      // NullPointerException.
      boolean inherit = (Boolean)context.get("DO_INHERIT");
      if (inherit) {
        Object parent = context.get("SUPERTYPE");
        ((BusinessObject)businessObject).setSuperType((DataType)parent);
      } else {
        // The field is overwritten on every non-inheriting call; if the artifact is absent or is
        // not a BusinessObject, the supertype stays unset.
        this.rootBOArtifact = manager.getArtifact("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj");
        if (this.rootBOArtifact != null && this.rootBOArtifact.getArtifactDataModel() instanceof BusinessObject) {
          BusinessObject bo = (BusinessObject)this.rootBOArtifact.getArtifactDataModel();
          ((BusinessObject)businessObject).setSuperType(bo);
        }
      }
      // Each model gets its own new policy object, so no two models share one.
      AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
      permissionSet.setInheritedFromParentFolder(true);
      ((BusinessObject)businessObject).setAccessControlPolicy(permissionSet);
      ((BusinessObject)businessObject).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());
    } 
    return businessObject;
  }

  @Override
  public DataModel createArtifactDataModel() {
    return DatatypesFactory.eINSTANCE.createBusinessObject();
  }
}
