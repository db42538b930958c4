/*
 * Adapts JavaService models to JavaModule by wrapping each in a new JavaModuleFacade, with
 * JavaModule as the only adapter type it lists; its overrides of the data model factory methods do
 * nothing and return null.
 */
package internal.com.emc.xcp.artifact.javamodule.adapter;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;

import org.eclipse.core.runtime.IAdapterFactory;

public class JavaModuleArtifactDataModelAdapterFactory extends AbstractArtifactDataModelFactory implements IAdapterFactory
{
  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Object getAdapter(Object adaptableObject, Class adapterType)
  {
    // adapterType is ignored; anything but a JavaService yields null.
    if (!(adaptableObject instanceof JavaService)) {
      return null;
    }
    return new JavaModuleFacade((JavaService)adaptableObject);
  }

  @SuppressWarnings("rawtypes")
  public Class[] getAdapterList()
  {
    return new Class[] { JavaModule.class };
  }

  @Override
  public void registerEPackage()
  {
  }

  @Override
  public DataModel createArtifactDataModel()
  {
    return null;
  }
}
