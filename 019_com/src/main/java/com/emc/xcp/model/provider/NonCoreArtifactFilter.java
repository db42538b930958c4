/*
 * Filters artifacts by rejecting only editable artifacts of the given category whose locator is
 * named xcpcore, and accepting every other artifact.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;

public class NonCoreArtifactFilter extends ArtifactFilter {
  private String categoryId = null;
  
  public NonCoreArtifactFilter(String id){
    categoryId=id;
  }
  
  @Override
  protected boolean doAccept(IArtifact artifact) {
    
    // Artifacts of other categories, and non-editable ones of this category, fall through to the
    // final return and are accepted.
    if(categoryId.equals(artifact.getCategoryId())){
      if(artifact instanceof IEditableArtifact){
        if(!("xcpcore").equals(artifact.getArtifactLocator().getName())){
          return true;
        }
        return false;
      }      
    }
    return true;
  }

}
