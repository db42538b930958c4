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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.emc.xcp.model.aliasset.AliasSetPackage
 */
public class AliasSetSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static AliasSetPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public AliasSetSwitch() {
		// Same static caching as the adapter factory: the package is fetched once and shared
		// across all switch instances.
		if (modelPackage == null) {
			modelPackage = AliasSetPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison; a different package instance, even with the same content, is not
		// treated as this switch's package.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The numeric ids must match the classifier ids assigned in AliasSetPackage; if the
		// package reorders its classifiers, each case here would cast to the wrong type.
		switch (classifierID) {
			// AliasSet falls back to its DataModel supertype and then to the default case, so an
			// override of caseDataModel also applies to alias sets unless caseAliasSet returns
			// non-null first.
			case AliasSetPackage.ALIAS_SET: { // AliasSet
				AliasSet aliasSet = (AliasSet)theEObject;
				T result = caseAliasSet(aliasSet);
				if (result == null) result = caseDataModel(aliasSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Alias inherits from Identity, so caseIdentity is tried before the default case.
			case AliasSetPackage.ALIAS: { // Alias
				Alias alias = (Alias)theEObject;
				T result = caseAlias(alias);
				if (result == null) result = caseIdentity(alias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IAliasValue has no modelled supertype besides EObject, so it goes straight to the
			// default case.
			case AliasSetPackage.IALIAS_VALUE: { // IAliasValue
				IAliasValue iAliasValue = (IAliasValue)theEObject;
				T result = caseIAliasValue(iAliasValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The three value kinds below share one chain: own case, then caseIAliasValue, then
			// defaultCase; the first non-null result wins and later cases are skipped.
			case AliasSetPackage.ARTIFACT_ALIAS_VALUE: { // ArtifactAliasValue
				ArtifactAliasValue artifactAliasValue = (ArtifactAliasValue)theEObject;
				T result = caseArtifactAliasValue(artifactAliasValue);
				if (result == null) result = caseIAliasValue(artifactAliasValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case AliasSetPackage.PARAMETER_ALIAS_VALUE: { // ParameterAliasValue
				ParameterAliasValue parameterAliasValue = (ParameterAliasValue)theEObject;
				T result = caseParameterAliasValue(parameterAliasValue);
				if (result == null) result = caseIAliasValue(parameterAliasValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case AliasSetPackage.SIMPLE_ALIAS_VALUE: { // SimpleAliasValue
				SimpleAliasValue simpleAliasValue = (SimpleAliasValue)theEObject;
				T result = caseSimpleAliasValue(simpleAliasValue);
				if (result == null) result = caseIAliasValue(simpleAliasValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown ids, such as classifiers added to the package without a case here, fall
			// directly to defaultCase and skip every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alias Set</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alias Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAliasSet(AliasSet object) {
		// Null is the signal to keep walking up the hierarchy; returning any non-null value ends
		// the switch at this step.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alias</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAlias(Alias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAlias Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAlias Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIAliasValue(IAliasValue object) {
		// Called for ArtifactAliasValue, ParameterAliasValue and SimpleAliasValue as well as for
		// plain IAliasValue objects, so an override here affects all of them.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Artifact Alias Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Artifact Alias Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseArtifactAliasValue(ArtifactAliasValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter Alias Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter Alias Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameterAliasValue(ParameterAliasValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Alias Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Alias Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSimpleAliasValue(SimpleAliasValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataModel(DataModel object) {
		// Reached from AliasSet after caseAliasSet returns null; it is the only path into this
		// method from this switch.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIdentity(Identity object) {
		// Reached from Alias after caseAlias returns null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// Last step of every chain; returning null here makes doSwitch return null.
		return null;
	}

} //AliasSetSwitch
