package com.emc.xcp.artifactmanager;

/**
 * Artifacts can be inter-related to one another.  For example a task flow can have a 
 * form, run configuration and subtasks.. An URN fragment is a "fragment" which has some
 * reference to one of these internal objects.
 */
public class ArtifactUrnFragment implements IArtifactUrnFragment {
    
    private String fragment;
    private String categoryId;
    private Object topLevelObject;
    private String urn;

    /**
     * Only the fragment is set; category id, top level object and urn stay null.
     */
    public ArtifactUrnFragment (String fragment){
        this.fragment = fragment;
    }
    
    /**
     * The urn stays null with this constructor.
     */
    public ArtifactUrnFragment(String fragmentStr, String categoryIdStr, Object topLevelObj) {
        this.fragment = fragmentStr;
        this.categoryId = categoryIdStr;
        this.topLevelObject = topLevelObj;
    }

    /**
     * Fields are never changed after construction; there are no setters.
     */
    public ArtifactUrnFragment(String fragmentStr, String categoryIdStr,
                                Object topLevelObj, String urn) {
        this.fragment = fragmentStr;
        this.categoryId = categoryIdStr;
        this.topLevelObject = topLevelObj;
        this.urn = urn;
    }

    @Override
    public String getFragment() {
        return fragment;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public Object getTopLevelObject() {
        return topLevelObject;
    }

    @Override
    public String getUrn() {
        return urn;
    }

}
