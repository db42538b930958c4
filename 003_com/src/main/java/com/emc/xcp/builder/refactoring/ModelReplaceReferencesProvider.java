package com.emc.xcp.builder.refactoring;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.UrnUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Rewrites the references of an artifact's model when a project's namespace changes. Subclasses
 * add what their models hold beyond plain references, such as urns kept as strings.
 */
public abstract class ModelReplaceReferencesProvider {

	/**
	 * Points every reference of the model (and of the objects it contains) that goes to an artifact
	 * of the old namespace at the same artifact in the new namespace; the model's own urn is left
	 * to the rename of the artifact itself.
	 *
	 * @return true if a reference changed
	 */
	public boolean replaceReferences(IArtifact artifact, DataModel dataModel, IArtifactManager sourceArtifactManager,
			String oldNamespace, String newNamespace) {
		boolean dirty = false;
		// Only proxies carry a URI to rewrite; resolved references point at loaded objects.
		for (InternalEObject proxy : getProxies(dataModel)) {
			// The |= keeps the loop going, so every proxy is rewritten, not just the first.
			dirty |= replaceProxyNamespace(proxy, oldNamespace, newNamespace);
		}
		return dirty;
	}

	/** The unresolved references (proxies) of the model and of the objects it contains. */
	public static List<InternalEObject> getProxies(EObject dataModel) {
		List<InternalEObject> proxies = new ArrayList<InternalEObject>();
		for (Iterator<EObject> contents = EcoreUtil.getAllContents(Collections.singleton(dataModel)); contents.hasNext();) {
			EObject eObject = contents.next();
			for (EReference reference : eObject.eClass().getEAllReferences()) {
				// Contained objects come from getAllContents itself, container links point upward,
				// and derived values are computed rather than stored.
				if (reference.isContainment() || reference.isContainer() || reference.isDerived()) {
					continue;
				}
				// false leaves proxies unresolved; resolving would load the old namespace's
				// artifact and the proxy URI would be gone.
				Object value = eObject.eGet(reference, false);
				// A single-valued reference may be null; wrapped, it is then passed over by the
				// instanceof test.
				List<?> targets = reference.isMany() ? (List<?>) value : Collections.singletonList(value);
				for (Object target : targets) {
					if (target instanceof InternalEObject && ((InternalEObject) target).eIsProxy()) {
						proxies.add((InternalEObject) target);
					}
				}
			}
		}
		return proxies;
	}

	private boolean replaceProxyNamespace(InternalEObject proxy, String oldNamespace, String newNamespace) {
		URI uri = proxy.eProxyURI();
		// Without its fragment the URI is the artifact's urn; the fragment names the object inside
		// it.
		String urn = uri.trimFragment().toString();
		if (!UrnUtils.isValidUrn(urn) || !oldNamespace.equals(UrnUtils.getNamespace(urn))) {
			return false;
		}
		URI newUri = URI.createURI(UrnUtils.generateUrn(newNamespace, UrnUtils.getCategoryId(urn),
				UrnUtils.getArtifactName(urn)));
		// The fragment is kept so the reference still reaches the same object inside the renamed
		// artifact.
		proxy.eSetProxyURI(uri.hasFragment() ? newUri.appendFragment(uri.fragment()) : newUri);
		return true;
	}
}
