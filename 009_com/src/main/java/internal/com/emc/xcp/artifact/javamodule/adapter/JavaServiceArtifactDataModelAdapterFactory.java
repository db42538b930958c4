/*
 * Eclipse adapter factory that presents a JavaService model object as a JavaModule by wrapping it
 * in a new JavaModuleFacade on each request.
 */
package internal.com.emc.xcp.artifact.javamodule.adapter;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.javamodule.JavaModule;

import org.eclipse.core.runtime.IAdapterFactory;

public class JavaServiceArtifactDataModelAdapterFactory
  implements IAdapterFactory
{
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public Object getAdapter(Object adaptableObject, Class adapterType)
  {
    // The adapterType argument is not checked, so any JavaService gets a facade; other objects get
    // null, meaning no adapter.
    if (!(adaptableObject instanceof JavaService))
      return null;
    return new JavaModuleFacade((JavaService)adaptableObject);
  }

  public Class[] getAdapterList() {
    // JavaModule is the only adapter type advertised.
    return new Class[] { JavaModule.class };
  }
}
