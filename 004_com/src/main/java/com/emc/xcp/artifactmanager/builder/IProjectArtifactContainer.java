/*
 * Writable project container that extends IArtifactContainer with setters for the project's
 * descriptive data. It adds methods to build, add, test, fetch and remove dependency entries, plus
 * access to a file by path.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;

import java.util.Date;

import org.eclipse.core.resources.IFile;

public interface IProjectArtifactContainer extends IArtifactContainer {
	
	  public void setName(String name);
      
      public void setLabel(String label);
      
      public void setNamespace(String namespace);
      
      public void setVersion(String version);
      
      public void setDescription(String description);
      
      public void setCreationDate(Date creationDate);
      
      /**
       * Builds an IDependencyInfo from the given values, the form that the add, has, get and
       * remove methods below take.
       */
      public IDependencyInfo newDependencyInfo(String name, String label, String namespace, String version, boolean local);
      
      public void addDependency(IDependencyInfo newDependencyInfo);
      
      public boolean hasDependency(IDependencyInfo dependency);
      
      public Object getDependency(IDependencyInfo dependency);
      
      public void removeDependency(IDependencyInfo dependency);

      public IFile getFile(String path);
}
