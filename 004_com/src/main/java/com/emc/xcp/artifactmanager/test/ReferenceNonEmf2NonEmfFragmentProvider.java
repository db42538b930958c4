/*
 * Converts between objects without EMF and URN fragments, using the chain stored in
 * NonEmfUrnContainerMap. getFragment walks from an object's URN up through its containers to build
 * a getter path. getObject walks to the topmost URN, loads that artifact through
 * ArtifactManagerLocator and calls the getters along the path. The remaining handler methods
 * return fixed values.
 */
package com.emc.xcp.artifactmanager.test;

import com.emc.xcp.artifactmanager.AbstractArtifactHandler;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactUrnFragment;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactFragmentHandler;
import com.emc.xcp.artifactmanager.IArtifactUrnFragment;

import java.lang.reflect.Method;

public class ReferenceNonEmf2NonEmfFragmentProvider extends AbstractArtifactHandler implements
		IArtifactFragmentHandler {

	@Override
	public IArtifactUrnFragment getFragment(Object fragmentObject, Object topLevelObject) {
		if (!(fragmentObject instanceof ArtifactDataModel)) {
			throw new IllegalArgumentException("Fragment object must be an instance of ArtifactDataModel");
		} else if (topLevelObject != null && !(topLevelObject instanceof ArtifactDataModel)) {
			throw new IllegalArgumentException("Top level object must be an instance of ArtifactDataModel");
		}

		String fragment = "";
		String temp = ((ArtifactDataModel) fragmentObject).getUrn();
		String topLevelObjectUrn = temp;
		boolean done = false;
		do {
			if (temp == null) {
				done = true;
			} else {
				String fullUrn = NonEmfUrnContainerMap.getInstance().get(temp);
				if (fullUrn != null) {
					// Each stored value has the form "containerUrn//segment": the part before "//"
					// is the next URN to look up, and the part after is put in front of the path.
					// Example: C maps to "B//getC", B maps to "A//getB", and A has no entry; this
					// gives fragment "getB/getC" with top-level URN A.
					temp = fullUrn.split("//")[0];
					if (temp != null) {
						topLevelObjectUrn = temp;
					}
					if (fullUrn != null && fullUrn.indexOf("//") != -1) {
						fragment = fullUrn.split("//")[1] + (fragment.equals("") ? "" : "/") + fragment;
					}
				} else {
					temp = null;
				}
			}
		} while (!done);

		// With no registered container, the result is just "//" together with the object's own
		// URN.
		fragment = "//" + fragment;
		return new ArtifactUrnFragment(fragment, "", null, topLevelObjectUrn);
	}

	@Override
	public Object getObject(IArtifactUrnFragment artifactUrnFragment) {
		String temp = artifactUrnFragment.getUrn();
		String topArtifactUrn = null;
		boolean found = false;
		do {
			if (temp == null) {
				found = true;
			} else {
				topArtifactUrn = temp;
				// Lookups continue until one returns null, and the last URN reached is the
				// artifact that gets loaded.
				temp = NonEmfUrnContainerMap.getInstance().get(temp);
			}
		} while (!found);

		Object topLevelObject = ArtifactManagerLocator.locate().loadArtifact(topArtifactUrn);

		String[] methodNames = artifactUrnFragment.getFragment().split("/");

		// Navigate the fragment path by calling each getter on the current object
		Object obj = topLevelObject;
		// Each path segment names a public no-argument method. A call that fails is printed and
		// skipped, which leaves obj unchanged for the next segment.
		for (String methodName : methodNames) {
			try {
				Method method = obj.getClass().getMethod(methodName);
				obj = method.invoke(obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return obj;
	}

	@Override
	public void unresolve(IArtifact artifact, Object fragment) {
	}

	@Override
	public boolean containsFragmentReference(IArtifact artifact, Object fragment) {
		return false;
	}

	@Override
	public Object resolve(IArtifact artifact, Object fragmentRef) {
		return null;
	}

	@Override
	public boolean isDangling(IArtifact artifact, Object fragmentRef) {
		return false;
	}

}
