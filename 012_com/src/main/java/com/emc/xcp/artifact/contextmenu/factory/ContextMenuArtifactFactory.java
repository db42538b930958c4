package com.emc.xcp.artifact.contextmenu.factory;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;

import java.util.Map;

/**
 * 
 * Context menu artifact factory is responsible for providing methods for creating and copying
 * ContextMenu artifact instances.
 */
public class ContextMenuArtifactFactory implements IArtifactDataModelFactory {

  /** Attribute used to hold value of the name of the context menu instance */
  public static final String NAME = "NAME";

  /** Attribute used to hold value of the label of the context menu instance */
  public static final String LABEL = "LABEL";

  /** Attribute used to hold name of the primary model instance */
  public static final String PRIMARY_MODEL = "PrimaryModel";

  /**
   * Shared with the refactoring providers, which use it to pick context menu artifacts.
   */
  public static final String CATEGORY_ID = "com.emc.xcp.artifact.contextmenu";

  /** {@inheritDoc} */
  @Override
  public ArtifactDataModel createArtifactDataModel(IArtifactManager manager,
      Map<String, Object> context) {
    return ContextMenuUtil.createContextMenu(manager, context);
  }

  /** {@inheritDoc} */
  @Override
  public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context,
      ArtifactDataModel dataModel) {
    // Only the name is copied; a missing name leaves the data model unchanged.
    String name = (String) context.get(NAME);
    if (name != null) {
      dataModel.setName(name);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void registerEPackage() {
    // Touching eClass forces the context menu EMF package to initialise and register itself.
    ContextMenuPackage.eINSTANCE.eClass();
  }
}
