/*
 * Presents either a JavaService or an IJavaClassFileArtifact as a read-only JavaModule. Each
 * constructor fills one of two fields, and every getter that reads a field tests javaService first
 * and otherwise uses javaArtifact, so a facade built from null fails with NullPointerException on
 * first read. The URN comes from the wrapped object, while name, label and implementation class
 * all come from one class name. Setters and EObject methods throw UnsupportedOperationException,
 * and the jar, reference, library and description getters answer null or false.
 */
package internal.com.emc.xcp.artifact.javamodule.adapter;

import com.emc.xcp.artifact.java.IJavaClassFileArtifact;
import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.ViewModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactURN;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Facade for Either {@link IJavaClassFileArtifact} OR {@link JavaService}
 */
public class JavaModuleFacade implements JavaModule
{
  /**
   * Source for all getters whenever javaService is null.
   */
  private IJavaClassFileArtifact javaArtifact;
  private JavaService javaService;

  public JavaModuleFacade(IJavaClassFileArtifact javaArtifact)
  {
    this.javaArtifact = javaArtifact;

  }

  public JavaModuleFacade(JavaService javaService)
  {
    this.javaService = javaService;
  }

  public String getUrn()
  {
    if (javaService != null)
    {
      return javaService.getUrn();
    }
    else
    {
      // The class file artifact must also be an ArtifactDataModel, or this cast throws
      // ClassCastException.
      return ((ArtifactDataModel)javaArtifact).getUrn();
    }
  }

  /**
   * Like every setter here, this throws, so nothing can be written through the facade.
   */
  public void setUrn(String value)
  {
    throw new UnsupportedOperationException();
  }

  public String getCategoryId()
  {
    // --- all items that represent a Java library
    // --- (real artifact or JavaModule facade) return the javamodule
    // --- category id
    return "com.emc.xcp.artifact.javamodule.category";
  }

  public void setCategoryId(String value)
  {
    throw new UnsupportedOperationException();
  }

  public ViewModel getViewModel()
  {
    throw new UnsupportedOperationException();
  }

  public void setViewModel(ViewModel value)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * A service gives its primary class name and a class file artifact the name from
   * getClassFromArtifact; getLabel and getImplementationClass repeat this, so for a service whose
   * primary class is com.x.Foo, all three return com.x.Foo.
   */
  public String getName()
  {
    if (javaService != null)
    {
      return javaService.getPrimaryClassName();
    }
    else
    {
      return javaArtifact.getClassFromArtifact().getName();
    }
  }

  public void setName(String value)
  {
    throw new UnsupportedOperationException();
  }

  public String getLabel()
  {
    if (javaService != null)
    {
      return javaService.getPrimaryClassName();
    }
    else
    {
      return javaArtifact.getClassFromArtifact().getName();
    }
  }

  public void setLabel(String value)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Like every EObject method here, this throws, so EMF reflection, containment, adapters and
   * notifications cannot be used on the facade; only the typed getters work.
   */
  public EClass eClass()
  {
    throw new UnsupportedOperationException();
  }

  public Resource eResource()
  {
    throw new UnsupportedOperationException();
  }

  public EObject eContainer()
  {
    throw new UnsupportedOperationException();
  }

  public EStructuralFeature eContainingFeature()
  {
    throw new UnsupportedOperationException();
  }

  public EReference eContainmentFeature()
  {
    throw new UnsupportedOperationException();
  }

  public EList<EObject> eContents()
  {
    throw new UnsupportedOperationException();
  }

  public TreeIterator<EObject> eAllContents()
  {
    throw new UnsupportedOperationException();
  }

  public boolean eIsProxy()
  {
    throw new UnsupportedOperationException();
  }

  public EList<EObject> eCrossReferences()
  {
    throw new UnsupportedOperationException();
  }

  public Object eGet(EStructuralFeature feature)
  {
    throw new UnsupportedOperationException();
  }

  public Object eGet(EStructuralFeature feature, boolean resolve)
  {
    throw new UnsupportedOperationException();
  }

  public void eSet(EStructuralFeature feature, Object newValue)
  {
    throw new UnsupportedOperationException();
  }

  public boolean eIsSet(EStructuralFeature feature)
  {
    throw new UnsupportedOperationException();
  }

  public void eUnset(EStructuralFeature feature)
  {
    throw new UnsupportedOperationException();
  }

  public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException
  {
    throw new UnsupportedOperationException();
  }

  public EList<Adapter> eAdapters()
  {
    throw new UnsupportedOperationException();
  }

  public boolean eDeliver()
  {
    throw new UnsupportedOperationException();
  }

  public void eSetDeliver(boolean deliver)
  {
    throw new UnsupportedOperationException();
  }

  public void eNotify(Notification notification)
  {
    throw new UnsupportedOperationException();
  }

  // ------------------------------------------------------------------
  // JavaModule Specific Aspects
  // ------------------------------------------------------------------

  public EList<String> getInterfaceClassNames()
  {
    // This throws while the jar and library getters below answer null, so callers must cope with
    // both outcomes.
    throw new UnsupportedOperationException();
  }

  public String getImplementationClass()
  {
    if (javaService != null)
    {
      return javaService.getPrimaryClassName();
    }
    else
    {
      return javaArtifact.getClassFromArtifact().getName();
    }
  }

  public void setImplementationClass(String value)
  {
    throw new UnsupportedOperationException();
  }

  public EList<ArtifactContent> getInterfaceJars()
  {
    // Null, not an empty list: passing this facade to JavaModuleContentProvider would throw
    // NullPointerException at its size() calls.
    return null;
  }

  public EList<ArtifactContent> getImplementationJars()
  {
    return null;
  }

  public Set<ArtifactURN> getOutboundReferences()
  {
    return null;
  }

  public boolean replaceReferences(ArtifactDataModel oldRef, ArtifactDataModel newRef)
  {
    // Reports that nothing was replaced without reading either argument.
    return false;
  }
  
  public EList<JavaLibrary> getLibraries()
  {
    return null;
  }
  
  public String getDescription()
  {
    // Always null; neither the wrapped service nor the artifact is consulted.
    return null;
  }

  public void setDescription(String value)
  {
    throw new UnsupportedOperationException();
  }

}
