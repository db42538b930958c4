/*
 * Watches one artifact through its manager and tells one listener when chosen model features
 * change. The constructor gets the manager from the artifact's locator. It records the current
 * value of each requested feature that it can find on the root data model or on one of its direct
 * children. Only then does it register itself as an artifact listener. When that same artifact
 * instance is updated or reloaded, each recorded feature is read again, its stored value is
 * replaced, and the listener gets the old and new values. Deleting the artifact, or calling
 * dispose, unregisters the notifier and clears its state.
 */
package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactContentException;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactListener;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Convenience class for creating an object that notifies clients that one or
 * more model features changed in a given artifact.
 * 
 * 
 */
public class DataModelChangeNotifier implements IArtifactListener {

  private IArtifact artifact;
  private IArtifactManager artifactManager;
  /**
   * Keys are only the requested features that were found at construction, and values are the last
   * values read. The map also serves as the lock for change handling and disposal.
   */
  private Map <String, Object> modelFeatureNameToValueMap = new HashMap();

  private IDataModelChangeListener dataModelChangeListener;

  /**
   * Constructor.
   * 
   * @param artifact
   * @param modelFeatures
   * @param changeListener
   * @throws ArtifactContentException
   */
  public DataModelChangeNotifier(IArtifact artifact, String[] modelFeatures,
    IDataModelChangeListener changeListener) throws ArtifactContentException {

      // Initialize members:

      Assert.isNotNull(artifact,"artifact must not be null");
      this.artifact = artifact;

      IArtifactLocator locator = artifact.getArtifactLocator();
      Assert.isNotNull(locator, "artifact locator for artifact=" + artifact.getUrn()
        + " must not be null");
      // The locator must itself be the manager, because the notifier registers with it as a change
      // listener at the end of construction.
      if (locator instanceof IArtifactManager) {
        artifactManager = (IArtifactManager) locator;
      } else {
        throw new ArtifactContentException("artifact manager does not exist for artifact=" +
          artifact.getUrn());
      }

      ArtifactDataModel artifactDataModel = artifact.getArtifactDataModel();
      if (artifactDataModel instanceof DataModel) {

        Assert.isNotNull(modelFeatures,"modelFeatures must not be null");
        Assert.isTrue(modelFeatures.length > 0, "modelFeatures must have at least one element");

        initializeValues(modelFeatures,(DataModel)artifactDataModel);

        // Names that match no feature are skipped without error, so construction fails here only
        // when none of the requested names were found.
        if (modelFeatureNameToValueMap.size() == 0) {
          throw new ArtifactContentException("no model features exist in artifact=" +
            artifact.getUrn());
        }

      } else {
        throw new ArtifactContentException("artifact data model not of type DataModel for artifact=" +
          artifact.getUrn());
      }

      Assert.isNotNull(changeListener, "changeListener must not be null");
      dataModelChangeListener = changeListener;

      // Hook up to the artifactManager to listen for changes:
      artifactManager.addArtifactChangeListener(this);

  }


  /**
   * Holds an owning object and one of its features so the value is read through eGet whenever
   * getValue is called.
   */
  class FeatureValue {
    private EObject parent;
    private EStructuralFeature sf;

    public FeatureValue(EObject parent, EStructuralFeature sf) {
      this.parent = parent;
      this.sf = sf;
    }

    public Object getValue() {
      return parent.eGet(sf);
    }

  }

  private void initializeValues(final String[] dataModelFeatures, final DataModel dataModel) {
    for (int i = 0; i < dataModelFeatures.length; i++) {
       FeatureValue fv = getFeatureValue(dataModel,dataModelFeatures[i]);
       if (fv != null) {
         modelFeatureNameToValueMap.put(dataModelFeatures[i],fv.getValue());
       }
    }
  }

  /**
   * Checks the given object first, then only its direct contents in order, not deeper descendants,
   * and the first object whose class defines the name wins. For example, a name missing on the
   * root but defined on the second child resolves to that child.
   */
  private FeatureValue getFeatureValue(EObject dataModel, String featureName) {
    //Look to see if this feature is directly on the object:
    EStructuralFeature sf = dataModel.eClass().getEStructuralFeature(featureName);
    if (sf != null) {
      return new FeatureValue(dataModel,sf);
    }
    //Otherwise, search the children for the feature:
    EObject o;
    for (Iterator it = dataModel.eContents().iterator();it.hasNext();) {
      o = (EObject)it.next();
      sf = o.eClass().getEStructuralFeature(featureName);
      if (sf != null) {
        return new FeatureValue(o,sf);
      }
    }
    return null;
  }

  private boolean isSameArtifact(IArtifact artifact) {
    if ((this.artifact != null) && (artifact != null)) {
      // This compares object identity, so a different instance with the same URN is not treated as
      // the same artifact.
      if (this.artifact == artifact) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /*
   * @see com.emc.xcp.artifactmanager.IArtifactListener#afterCreate(com.emc.xcp.artifactmanager.IArtifact)
   */
  @Override
  public void afterCreate(IArtifact artifact) {
    // Do nothing
  }

  /*
   * @see com.emc.xcp.artifactmanager.IArtifactListener#beforeDelete(com.emc.xcp.artifactmanager.IArtifact)
   */
  @Override
  public void beforeDelete(IArtifact artifact) {
    //This artifact is being removed from the manager, so we can dispose:
    if (isSameArtifact(artifact)) {
      dispose();
    }
  }

  /*
   * @see com.emc.xcp.artifactmanager.IArtifactListener#afterUpdate(com.emc.xcp.artifactmanager.IArtifact)
   */
  @Override
  public void afterUpdate(IArtifact artifact) {
    if (isSameArtifact(artifact)) {
      handleArtifactChange(artifact);
    }
  }

  /*
   * @see com.emc.xcp.artifactmanager.IArtifactListener#afterReload(com.emc.xcp.artifactmanager.IArtifact)
   */
  @Override
  public void afterReload(IArtifact artifact) {
    if (isSameArtifact(artifact)) {
      handleArtifactChange(artifact);
    }
  }

  private void handleArtifactChange(IArtifact artifact) {

    Object oldValue, newValue;
    ArtifactDataModel adm = artifact.getArtifactDataModel();
    DataModel dataModel = null;
    // If the model is not a DataModel, nothing is reported and the stored values are kept.
    if ((adm != null) && adm instanceof DataModel) {
      dataModel = (DataModel) adm;
    }
    if (dataModel != null) {
      synchronized(modelFeatureNameToValueMap) {
        // Every tracked feature is reported on each update or reload, even when the old and new
        // values are equal. A feature that is no longer found is reported with null as its new
        // value and stored as null.
        for (Iterator it = modelFeatureNameToValueMap.keySet().iterator();it.hasNext();) {
          String featureName = (String)it.next();
          oldValue = modelFeatureNameToValueMap.get(featureName);
          newValue = getValueFromModel(dataModel, featureName);
          modelFeatureNameToValueMap.put(featureName,newValue);
          dataModelChangeListener.dataModelChanged(featureName, oldValue, newValue);
        }
      }
    }
  }

  private Object getValueFromModel(EObject dataModel, String featureName) {
    if (dataModel == null) {
      return null;
    } else {
      FeatureValue fv = getFeatureValue(dataModel,featureName);
      if (fv != null) {
        return fv.getValue();
      } else {
        return null;
      }
    }
  }


  /**
   * After this, isSameArtifact returns false for every argument, so later events are ignored. A
   * second call finds the manager already null and only clears the fields again.
   */
  public void dispose() {
    synchronized(modelFeatureNameToValueMap) {
      if (artifactManager != null) {
        artifactManager.removeArtifactChangeListener(this);
        artifactManager = null;
      }
      artifact = null;
      modelFeatureNameToValueMap.clear();
      dataModelChangeListener = null;
    }

  }

}
