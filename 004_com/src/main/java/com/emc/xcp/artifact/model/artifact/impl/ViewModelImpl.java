/*
 * Implements the ViewModel class, which declares no features of its own; eStaticClass ties
 * instances to the VIEW_MODEL metadata.
 */
package com.emc.xcp.artifact.model.artifact.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.ViewModel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewModelImpl extends EObjectImpl implements ViewModel {

	protected ViewModelImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ArtifactPackage.Literals.VIEW_MODEL;
	}

}
