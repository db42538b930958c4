/*
 * Adapts IJavaClassFileArtifact objects to JavaModule by wrapping each in a new JavaModuleFacade;
 * getAdapterList declares JavaModule as the only adapter type.
 */
package internal.com.emc.xcp.artifact.javamodule.adapter;

import com.emc.xcp.artifact.java.IJavaClassFileArtifact;
import com.emc.xcp.artifact.javamodule.JavaModule;

import org.eclipse.core.runtime.IAdapterFactory;

public class JavaClassFileArtifactDataModelAdapterFactory implements IAdapterFactory
{
  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Object getAdapter(Object adaptableObject, Class adapterType)
  {
    // The requested adapterType is not checked; any other object yields null.
    if (!(adaptableObject instanceof IJavaClassFileArtifact))
    {
      return null;
    }
    return new JavaModuleFacade((IJavaClassFileArtifact)adaptableObject);
  }

  @SuppressWarnings("rawtypes")
  public Class[] getAdapterList()
  {
    return new Class[] { JavaModule.class };
  }
}
