package com.emc.xcp.common.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.model.common.Service;

import java.util.List;

/**
 * An interface for service provider. Service providers implement the service-specific functionality, like creating, cloning,
 * or updating the service description.
 */
public interface IServiceProvider {
   
   /**
    * Returns the active data model of the given service.
    * 
    * @param service the {@link com.emc.xcp.model.common.Service Service} whose data model is requested.
    * 
    * @param locator an {@link com.emc.xcp.artifactmanager.IArtifactLocator IArtifactLocator} that can be used to locate artifacts.
    * 
    * @return a {@link com.emc.xcp.artifactmanager.ArtifactDataModel}.
    */
   public ArtifactDataModel getActiveDataModel(Service service, IArtifactLocator locator);
      
   /**
    * Returns an {@link com.emc.xcp.artifactmanager.filter.IArtifactFilter IArtifactFilter} for the given filter id.
    */
   public IArtifactFilter getArtifactFilter(IArtifactLocator locator, ServiceArtifactFilter filterId);
   
   /**
    * Creates a new service instance.
    * 
    * @param dataModel the data model that is used to create the service description.
    * @return a newly created service description object.
    */
   public Service createService(DataModel dataModel);

   /**
    * Creates a clone of the service instance. 
    * 
    * @param cloneInstance the service to be cloned
    * @return a newly created clone of the service.
    */
   public Service cloneService(Service cloneInstance);
   
   /**
    * Updates the active data model of the given service.
    * @param service the service whose data model is updated.
    * @param dataModel the new data model.
    */
   public void updateActiveDataModel(Service service, DataModel dataModel);
   
   /**
    * Validates the given data model.
    * @param dataModel the data model to validate
    * @param validationOperations the validation operations to apply
    * @return the list of validation messages
    */
   public List<String> isValidDataModel(ArtifactDataModel dataModel, String...validationOperations);


   
}
