package com.emc.xcp.model.aliasset.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import com.emc.xcp.model.aliasset.ArtifactAliasValue;
import com.emc.xcp.model.aliasset.IAliasValue;
import com.emc.xcp.model.aliasset.ParameterAliasValue;
import com.emc.xcp.model.aliasset.SimpleAliasValue;
import com.emc.xcp.model.common.Identity;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.emc.xcp.model.aliasset.AliasSetPackage
 */
public class AliasSetAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static AliasSetPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public AliasSetAdapterFactory() {
		// The package is cached in a static field shared by every instance, so only the first
		// constructor call reads AliasSetPackage.eINSTANCE; later instances reuse it.
		if (modelPackage == null) {
			modelPackage = AliasSetPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a type this factory serves, so adapt requests keyed
		// by the package are accepted.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass belongs to exactly this package qualify; instances of classes
		// from other packages, including DataModel and Identity subtypes defined elsewhere, return
		// false even though the switch has cases for them.
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		// Non-EObject values, including null, are never served by this factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected AliasSetSwitch<Adapter> modelSwitch = new AliasSetSwitch<Adapter>() {
		// Each case ignores its argument and delegates to a createXXX hook, so subclasses choose
		// adapters by type alone.
		@Override
		public Adapter caseAliasSet(AliasSet object) {
			return createAliasSetAdapter();
		}
		@Override
		public Adapter caseAlias(Alias object) {
			return createAliasAdapter();
		}
		@Override
		public Adapter caseIAliasValue(IAliasValue object) {
			return createIAliasValueAdapter();
		}
		@Override
		public Adapter caseArtifactAliasValue(ArtifactAliasValue object) {
			return createArtifactAliasValueAdapter();
		}
		@Override
		public Adapter caseParameterAliasValue(ParameterAliasValue object) {
			return createParameterAliasValueAdapter();
		}
		@Override
		public Adapter caseSimpleAliasValue(SimpleAliasValue object) {
			return createSimpleAliasValueAdapter();
		}
		@Override
		public Adapter caseDataModel(DataModel object) {
			return createDataModelAdapter();
		}
		@Override
		public Adapter caseIdentity(Identity object) {
			return createIdentityAdapter();
		}
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes every Notifier passed in is an EObject; any other Notifier fails here
		// with a ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.AliasSet <em>Alias Set</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.AliasSet
	 */
	public Adapter createAliasSetAdapter() {
		// Returning null lets the switch fall through to the next supertype case, here
		// createDataModelAdapter, then createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.Alias <em>Alias</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.Alias
	 */
	public Adapter createAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.IAliasValue <em>IAlias Value</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.IAliasValue
	 */
	public Adapter createIAliasValueAdapter() {
		// Shared fallback for all three concrete alias value kinds, since each falls back to
		// caseIAliasValue when its own case returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.ArtifactAliasValue <em>Artifact Alias Value</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.ArtifactAliasValue
	 */
	public Adapter createArtifactAliasValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.ParameterAliasValue <em>Parameter Alias Value</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.ParameterAliasValue
	 */
	public Adapter createParameterAliasValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.aliasset.SimpleAliasValue <em>Simple Alias Value</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.aliasset.SimpleAliasValue
	 */
	public Adapter createSimpleAliasValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Identity <em>Identity</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.Identity
	 */
	public Adapter createIdentityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// If this also returns null, the whole switch yields null and no adapter is created.
		return null;
	}

} //AliasSetAdapterFactory
