package com.emc.xcp.artifact.javamodule.utils;

import com.emc.xcp.artifact.java.IJavaClassFileArtifact;
import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;

import org.eclipse.core.runtime.Platform;

public class JavaModuleUtils
{
  /**
   * True if the artifact's category id is the Java module category or the Java class file category
   */
  public static boolean isJavaArtifact(IArtifact artifact)
  {
    // The category id is dereferenced before either comparison, so a null id throws instead of
    // returning false.
    if (artifact.getCategoryId().equals("com.emc.xcp.artifact.javamodule.category") || artifact.getCategoryId().equals("com.emc.xcp.artifact.java.classfile"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the data model as a {@link JavaModule}, adapting {@link IJavaClassFileArtifact} or {@link JavaService}
   * data models through the adapter manager; null for any other data model
   */
  public static JavaModule getJavaModule(ArtifactDataModel dataModel)
  {
    // Stays null for a null data model, since instanceof is false for null.
    JavaModule javaModule = null;
    if (dataModel instanceof JavaModule)
    {
      javaModule = (JavaModule)dataModel;
    }
    else if (dataModel instanceof IJavaClassFileArtifact || dataModel instanceof JavaService)
    {
      // The adapter manager may return null when no adapter factory is registered for the type, so
      // callers must handle null here as well.
      javaModule = Platform.getAdapterManager().getAdapter(dataModel, JavaModule.class);
    }
    return javaModule;
  }

  private JavaModuleUtils()
  {
  } // hide
}
