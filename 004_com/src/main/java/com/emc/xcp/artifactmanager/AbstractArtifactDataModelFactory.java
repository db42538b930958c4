/*
 * Builds and copies artifact data models from a context map keyed by the IArtifactDataModelFactory
 * constants. A subclass supplies the bare DataModel through the no-argument
 * createArtifactDataModel. The two-argument version then fills in label and name. When no name is
 * given, it derives one from the label, moves it off any reserved keyword and makes it unique
 * within the manager for the context's category. copyArtifactDataModel derives the name the same
 * way but skips the reserved-keyword step.
 */
package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.util.FactoryUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This abstract class should be extended by clients to provide
 * their own creation factories. For each different DataModel one
 * needs to extend this abstract class.
 *
 */
public abstract class AbstractArtifactDataModelFactory implements IArtifactDataModelFactory {

    /**
     * Creates the data model. It is up to the derived class to implement.
     *
     * @return {@code com.emc.xcp.artifact.model.artifact.DataModel}
     */
    public abstract DataModel createArtifactDataModel();


    public static final String CONTEXT_RESERVED_KEYWORDS="RESERVED_KEYWORDS";
    
    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.IArtifactDataModelFactory#createArtifactDataModel(com.emc.xcp.artifactmanager.IArtifactManager, java.util.Map)
     */
    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager,
            Map<String, Object> context) {
        DataModel newModel = createArtifactDataModel();
        String label = (String) context.get(CONTEXT_LABEL);
        String name = (String) context.get(CONTEXT_NAME);
        // The context value must be a HashSet or absent; any other Set type fails this cast with a
        // ClassCastException.
        HashSet<String> reservedwords=(HashSet<String>) getReservedKeywords(context);
        // An explicit name is used as given and nothing is derived. If both name and label are
        // null, the name stays null and the model gets null for both.
        if (name == null) {
            if (label != null) {
                name = FactoryUtils.labelNameToSystemName(null, label, label);
                if (reservedwords!=null){
                    name = FactoryUtils.renameReservedSystemName(name, reservedwords);
                }
                // Uniqueness is checked against the list from getCategoryIds, which is empty when
                // the context has no category id.
                name = FactoryUtils.makeUniqueSystemName(name, artifactManager, null, getCategoryIds(context));
            }
        }
        // The label is set from the context even when the caller supplied the name.
        newModel.setLabel(label);
        newModel.setName(name);
        return newModel;
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.IArtifactDataModelFactory#copyArtifactDataModel(com.emc.xcp.artifactmanager.IArtifactManager, java.util.Map, com.emc.xcp.artifactmanager.ArtifactDataModel)
     */
    @Override
    public void copyArtifactDataModel(IArtifactManager artifactManager,
            Map<String, Object> context, ArtifactDataModel dataModel) {
        String label = (String) context.get(CONTEXT_LABEL);
        String name = (String) context.get(CONTEXT_NAME);
        if (name == null) {
            if (label != null) {
                name = FactoryUtils.labelNameToSystemName(null, label, label);
                name = FactoryUtils.makeUniqueSystemName(name, artifactManager, null, getCategoryIds(context));
            }
        }
        // Only the name is written to the copy; its label is left as it was.
        dataModel.setName(name);
    }

    /**
     * Returns a new list each call, with the context's category id as its one element, or empty
     * when that key is missing.
     */
    public List<String> getCategoryIds(Map<String, Object> context) {
        String categoryId = (String) context.get(CONTEXT_CATEGORY_ID);
        ArrayList<String> categoryList = new ArrayList<String>();
        if (categoryId != null) {
            categoryList.add(categoryId);
        }
        return categoryList;
    }

    
    /**
     * @param context
     * @return values associated with RESERVED_KEYWORDS
     */
    private Set<String> getReservedKeywords(Map<String, Object> context){
        // The cast is unchecked, so a wrong value type only fails later, at the cast in
        // createArtifactDataModel. A missing key gives null, and the reserved-keyword step is then
        // skipped.
        Set<String> reservedKeywords=(Set<String>)context.get(CONTEXT_RESERVED_KEYWORDS);
        return reservedKeywords;        
    }


}
