package com.emc.xcp.artifactmanager.emf;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Static helpers that walk EMF containment trees to find dangling or external references.
 */
public abstract class EMFReferenceUtils {
	/**
	 * @see #getAllDanglingReferences(IArtifactLocator, EObject[])
	 */
	public static Set<DanglingReference> getAllDanglingReferences(EObject... eObjects) {
		// With no locator, only references that stay proxies after resolving count as dangling.
		return getAllDanglingReferences(null, eObjects);
	}
	
	/**
	 * Check the given EObjects and all their possible children for dangling references and
	 * return an object representation of them. If an {@link IArtifactLocator} is supplied,
	 * references will only be flagged dangling if the reference cannot be resolved within
	 * that scope. If no artifact locator is supplied, only references that are obviously dangling
	 * (proxies) will be flagged.
	 * 
	 * @param locator The artifact locator to check reachability with, or <code>null</code>.
	 * @param eObjects The EObjects that should be checked for dangling references.
	 * @return A set of {@link DanglingReference} object representing all dangling references within the art.
	 */
	public static Set<DanglingReference> getAllDanglingReferences(IArtifactLocator locator, EObject... eObjects) {
		Set<DanglingReference> danglingReferences = new HashSet<DanglingReference>();
		
		for (EObject eObject : eObjects) {
			EClass eClazz = eObject.eClass();
			EList<EReference> features = eClazz.getEAllReferences();
			
			for (EReference reference : features) {
				boolean containment = reference.isContainment();
				
				if (containment) {
					// Containment values are the object's children, so recursion covers the whole
					// subtree and merges their results.
					danglingReferences.addAll(getAllDanglingReferences(locator, getReferenceValues(eObject, reference)));
				} else {
					EObject[] refValues = getReferenceValues(eObject, reference);
					for (EObject refValue : refValues) {
						// The return value is discarded, so refValue itself still reports
						// eIsProxy() true when it was a proxy.
						EcoreUtil.resolve(refValue, eObject);
						
						boolean isProxy = refValue.eIsProxy();
						// A proxy counts only when it is also an InternalEObject, since that type
						// exposes the proxy URI.
						boolean zombie = isProxy && refValue instanceof InternalEObject;
						boolean unreachable = false;
						
						if (locator != null) {
							// Even a resolved object is reported when the locator cannot find its
							// artifact URI.
							unreachable = !isReachable(refValue, locator);
						}
						
						if (zombie || unreachable) {
						    danglingReferences.add(new DanglingReference(reference, refValue));
						}
						
						// try to resolve the reference
						if (!isProxy) {
							// The resource is only fetched for non-proxies, and the result is
							// ignored.
							refValue.eResource();
						}
					}
				}
			}
		}
		return danglingReferences;
	}

	/**
	 * Get a reference value and resolve it
	 * @param eObject parent
	 * @param reference the reference to resolve
	 * @return the resolved reference values, empty if there are none
	 */
	@SuppressWarnings("unchecked")
	private static EObject[] getReferenceValues(EObject eObject, EReference reference) {
		// Passing true asks EMF to resolve proxies while reading the value.
		Object refVal = eObject.eGet(reference, true);
		List<EObject> eobjs = getReferenceValue(refVal);
		
		return eobjs.toArray(new EObject[eobjs.size()]);
	}
	
    @SuppressWarnings("unchecked")
    private static List<EObject> getReferenceValue(Object refVal) {
        List<EObject> eobjs = new ArrayList<EObject>();
        
        // Lists are flattened recursively, so nested lists yield a single flat result.
        if (refVal instanceof List<?>) {
            List vals = (List) refVal;
            
            for (Object val : vals) {
                eobjs.addAll(getReferenceValue(val));
            }
            return eobjs;
        }
        
        // Non-EObject values such as null or attribute data are dropped, giving an empty result.
        if (refVal instanceof EObject) {
            eobjs.add((EObject) refVal);
        }
        
        return eobjs;
    }
	

    /**
     * @return a set of URIs that refers to artifacts 
     * which are not children of the given artifacts (excluding descendants) 
     */
    public static Set<URI> findExternalReferences(EObject... eObjects) {
        
        // A set, so a DataModel referenced many times appears only once.
        Set<URI> referenceToURIMap = new HashSet<URI>();

        for (EObject eObject : eObjects) {
            EClass eClazz = eObject.eClass();

            EList<EReference> features = eClazz.getEAllReferences();
            
            for (EReference reference : features) {
                boolean containment = reference.isContainment();

                if (containment) {
                    // Containment children are searched too, but only non-containment targets add
                    // URIs.
                    referenceToURIMap.addAll(findExternalReferences(getReferenceValues(eObject, reference)));
                } else {
                    EObject[] refValues = getReferenceValues(eObject, reference);
                    referenceToURIMap.addAll(getURIFromParent(refValues));
                }
            }
        }
        return referenceToURIMap;

    }
	/**
	 * Given EObjects return the URIs of their DataModel parents.
	 * 
	 * @param objs
	 *            - EObjects that should have a parent EObject of DataModel type. 
	 * @return the URIs of the DataModel parents found
	 */
    private static Set<URI> getURIFromParent(EObject... objs){
        Set<URI> artifacts = new HashSet<URI>();
        for(EObject eObj : objs){
            EObject parent = ArtifactUtils.findParent(eObj, DataModel.class);
            // Targets without a DataModel ancestor, or whose ancestor is not an InternalEObject,
            // are skipped.
            if (parent != null && parent instanceof InternalEObject){
                artifacts.add(ArtifactUtils.findURI(parent));
            }
        }
        return artifacts;
    }

	/**
	 * See if the referred object is reachable by an artifact locator, returning <code>false</code> if the artifact
	 * doesn't seem to exist yet or has been removed while dealing. Reachable means
	 * that the root artifact, and it content item if applicable, must be
	 * reachable by the given locator.
	 * 
	 * @param artifact
	 *            the artifact item
	 * @param locator
	 *            the artifact locator
	 * @return <code>true</code> if the locator finds the artifact, <code>false</code> otherwise
	 */
	public static boolean isReachable(EObject artifact, IArtifactLocator locator) {
		URI uri = ArtifactUtils.findURI(artifact);
		
		// A null URI counts as unreachable instead of raising an error.
		if (uri == null) {
			// If the URI cannot be found, something is going very very wrong...
			return false;
		}

		// Reachable means the locator returns a non-null artifact for the full URI string.
		if (locator.getArtifact(uri.toString()) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * See if model object can be resolved to an existing object.
	 * 
	 * @param modelObject The model object
	 * @return <code>true</code> if the object exists, i.e. did not fail resolving. else <code>false</code>
	 */
	public static boolean doesExist(EObject modelObject) {
		// Resolving with a null resource set only succeeds when the proxy can be found without
		// one.
		modelObject = EcoreUtil.resolve(modelObject, (ResourceSet) null);

		// An object that resolves but belongs to no resource also counts as missing.
		if (modelObject.eIsProxy() || modelObject.eResource() == null) {
			return false;
		}
		return true;
	}
	


}
