package com.emc.xcp.artifactmanager.handlers.fragment.emf;

import com.emc.xcp.artifactmanager.AbstractArtifactHandler;
import com.emc.xcp.artifactmanager.ArtifactUrnFragment;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactFragmentHandler;
import com.emc.xcp.artifactmanager.IArtifactUrnFragment;
import com.emc.xcp.artifactmanager.XcpResource;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Maps EMF objects to URN fragments and back, and swaps references to an object for proxies so
 * dangling references can be detected and re-resolved.
 */
public class EmfFragmentProvider extends AbstractArtifactHandler implements IArtifactFragmentHandler {
	
	public EmfFragmentProvider(){
	}
	
    
    /**
     * @return the fragment that identifies the given EObject within its resource,
     *         or <b>null</b> if the object has no resource
     */
    @Override
	public IArtifactUrnFragment getFragment(Object fragmentObject, Object topLevelObject) {
		// Only EObjects are supported; anything else fails fast instead of returning a null
		// fragment.
		if (!(fragmentObject instanceof EObject)) {
			throw new IllegalArgumentException("Object must be an instance of EObject");
		}
		EObject object = (EObject)fragmentObject;
		Resource objectResource = object.eResource();
		// A detached object has no resource to compute a fragment against, so callers must handle
		// a null result.
		if(objectResource == null){
			System.out.println("Resource is null. Returning null fragment");
			return null;
		}
		else if(objectResource instanceof XcpResource){
			return ((XcpResource)objectResource).getArtifactUrnFragment(fragmentObject);
		}
		else{
			// Plain EMF resources fall back to their own URI fragment for the object.
			String objectUri = objectResource.getURIFragment(object);
			return new ArtifactUrnFragment(objectUri);
		}
	}

	@Override
	public Object getObject(IArtifactUrnFragment artifactUrnFragment) {
		//If it's an XcpResource - delegate the handling to it
		Object topLevelObject = artifactUrnFragment.getTopLevelObject();
		// The lookup needs the top-level object's resource, so it must be an EObject that belongs
		// to one.
		if(!(topLevelObject instanceof EObject)){
			throw new IllegalArgumentException("TopLevelObject in artifactUrnFragment must be an instance of EObject");
		}
		Resource objResource = ((EObject)topLevelObject).eResource();
		
		// Only XcpResource can turn a fragment back into an object; any other resource, or none,
		// is rejected.
		if(objResource instanceof XcpResource){
			XcpResource xcpResource = (XcpResource)objResource;
			return (EObject)xcpResource.getObject(artifactUrnFragment);
		}
		else{
			throw new IllegalArgumentException("Invalid Object resource. Excepted XcpResource.");
		}
	}
	
    /**
     * Resolves a dangling reference: it changes one of the features that holds a reference
     * within the artifact's data model so that it no longer points to the unresolved artifact, but
     * to a resolved one.
     * 
     * @param artifact - holds the data model that holds the dangling references
     * @param fragmentRef - holds the unresolved (dangling) reference
     * 
     * @return the value of the last changeable usage, or the given reference if there is none.
     */
    @Override
    public Object resolve(IArtifact artifact, Object fragmentRef) {
        assert fragmentRef instanceof EObject;
        EObject danglingObject = (EObject)fragmentRef;
        assert artifact.getArtifactDataModel() instanceof EObject;
        EObject existingActualModel = (EObject)artifact.getArtifactDataModel();
        
        // Replace the usages of the reference with a new proxy.
        EObject proxy = unresolve(existingActualModel, danglingObject,false);
        // Get a resolved object if there's one, so that it can be resolved in the new model.
        Object resolvedAdapter = danglingObject;
        // After the swap, the usages found hold the proxy, so get(true) tries to resolve each one
        // again.
        Collection<EStructuralFeature.Setting> usages = EcoreUtil.UsageCrossReferencer.find(proxy, existingActualModel);
        for (Iterator<EStructuralFeature.Setting> usageIterator = usages.iterator(); usageIterator.hasNext();) {
            EStructuralFeature.Setting setting = usageIterator.next();
            if (setting.getEStructuralFeature().isChangeable()) {
	            // TODO: the last changeable usage wins; a strategy for choosing
	            // the best resolved value may be needed.
	        	resolvedAdapter = setting.get(true);
            }
        }
        // If no changeable usage exists, the dangling reference itself is returned unchanged.
        return resolvedAdapter;
    }

	@Override
	public boolean isDangling(IArtifact artifact, Object fragmentRef) {
        // This call also rewrites the model's usages to proxies before reporting whether
        // resolution succeeded.
        Object adapter = resolve(artifact, fragmentRef);
        assert adapter instanceof EObject;
        EObject resolvedAdapter = (EObject)adapter;
        // A result that is still a proxy means the reference could not be resolved.
        return resolvedAdapter.eIsProxy();
	}
	
	@Override
	public void unresolve(IArtifact artifact, Object fragmentRef) {
        assert fragmentRef instanceof EObject;
        EObject resolvedObject = (EObject)fragmentRef;
        assert artifact.getArtifactDataModel() instanceof EObject;
        EObject existingActualModel = (EObject)artifact.getArtifactDataModel();
        
        // Passing true turns the given object itself into the proxy rather than creating a copy.
        unresolve(existingActualModel, resolvedObject,true);
		
	}

    /**
     * Non-proxy objects get a proxy URI taken from their current URI; objects that are already
     * proxies are used as they are.
     *
     * @return the proxy that now holds the usages
     */
    protected EObject unresolve(EObject existingActualModel, EObject resolvedObject, boolean inPlaceUnresolution) {
       EObject dangling = resolvedObject;
        if(!resolvedObject.eIsProxy()) {
            // The URI must be read before a proxy URI is set, because the in-place case changes
            // this same object.
            URI proxyUri = EcoreUtil.getURI(resolvedObject);
            if(!inPlaceUnresolution){
             dangling = EcoreUtil.create(resolvedObject.eClass());
            }
         ((InternalEObject) dangling).eSetProxyURI(proxyUri);
        }
        Collection<EStructuralFeature.Setting> usages = EcoreUtil.UsageCrossReferencer.find(resolvedObject, existingActualModel);
        for (Iterator<EStructuralFeature.Setting> usageIterator = usages.iterator(); usageIterator.hasNext();) {
            EStructuralFeature.Setting setting = usageIterator.next();
            // Read-only features such as derived ones cannot be set and are skipped.
            if (setting.getEStructuralFeature().isChangeable()) {
                setting.set(dangling);
            }            
        }
        return dangling;
    }

	/**
	 * Looks for the actual reference to the given fragment within the resource of the current dataModel
	 * The reference to the object might have already been replaced by the proxy.
	 */
	@Override
	public boolean containsFragmentReference(IArtifact artifact, Object fragment) {
		assert fragment instanceof EObject;
        EObject resolvedObject = (EObject)fragment;
        assert artifact.getArtifactDataModel() instanceof EObject;
        EObject existingActualModel = (EObject)artifact.getArtifactDataModel();
        // The search covers the whole resource of the data model, not only the model object.
        Collection<EStructuralFeature.Setting> usages = EcoreUtil.UsageCrossReferencer.find(resolvedObject, existingActualModel.eResource());
        for (Iterator<EStructuralFeature.Setting> usageIterator = usages.iterator(); usageIterator.hasNext();) {
            EStructuralFeature.Setting setting = usageIterator.next();
            // Only changeable usages count, matching the ones unresolve would replace.
            if (setting.getEStructuralFeature().isChangeable()) {
            	return true;
        	}
        }
        return false;
	}



}
