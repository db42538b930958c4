package com.emc.xcp.artifactmanager;

import java.util.Map;

/**
 * Factory interface to create the late bound portion
 * of a artifact data model.
 *
 *
 */
public interface IArtifactDataModelFactory {

    /**
     * The keys of the context map read by AbstractArtifactDataModelFactory; NAME takes priority
     * over LABEL when deriving the name.
     */
    public static final String CONTEXT_NAME ="NAME";
    public static final String CONTEXT_LABEL = "LABEL";
    public static final String CONTEXT_CATEGORY_ID = "CATEGORYID";
    /**
     * This key is not read by AbstractArtifactDataModelFactory.
     */
    public static final String CONTEXT_APP_NAME ="APP_NAME";

    /**
     * Creates the actual data model that holds all of the relevant data. At this point
     * most if not all of the required attributes should be set (such as name,
     * label etc.) but the persistence service must be taken into account when
     * setting this data.
     *  
     * @param context - IArtifactManager
     * @return Newly created ArtifactDataModel
     */
    public ArtifactDataModel createArtifactDataModel(IArtifactManager context,Map<String,Object> attributes);


    /**
     * Prepares an ArtifactDataModel object for a copy of an artifact, for example in the case of copy and paste of tasks
     * this will be called when an artifact is loaded to be copied and also for creating the duplicate ArtifactDataModel object
     *
     * @param context - IArtifactManager
     */
    public void copyArtifactDataModel(IArtifactManager context,Map<String,Object> attributes, ArtifactDataModel newModel);

    /**
     * Register the Ecore package used in the creation
     * of the data model
     *
     */
    public void registerEPackage();


}
