package com.emc.xcp.model.alertquery.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryPackage;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Dispatches on an object's metaclass to the most specific case method, falling back through
 * supertypes.
 */
public class AlertquerySwitch<T1> extends Switch<T1> {
	
	/**
	 * The cached model package
	 */
	protected static	AlertqueryPackage	modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 */
	public AlertquerySwitch() {
		// The package is cached statically and shared by all switch instances.
		if (modelPackage == null) {
			modelPackage = AlertqueryPackage.eINSTANCE;
		}
	}
	
	/**
	 * Checks whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only objects from this exact package instance are dispatched by classifier id here.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 */
	@Override
	protected T1 doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case AlertqueryPackage.ALERT_QUERY: {
				// Safe cast, because the classifier id is ALERT_QUERY.
				AlertQuery alertQuery = (AlertQuery) theEObject;
				
				/*
				 * Inheritance chain:
				 * Alert Query -> DataTypeSearch -> Search -> DataModel
				 */
				T1	result	= caseAlertQuery(alertQuery);
				if (result == null) {
					// Each case is tried only while the previous one returned null, moving from
					// the most specific type to the most general.
					result = caseDataTypeSearch(alertQuery);
				}
				if (result == null) {
					result = caseSearch(alertQuery);
				}
				if (result == null) {
					result = caseDataModel(alertQuery);
				}
				if (result == null) {
					// Reached only when every typed case returned null.
					result = defaultCase(theEObject);
				}
				return result;
			}
			default:
				// Unknown classifier ids skip the typed cases entirely.
				return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.alertquery.AlertQuery
	 * AlertQuery}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alert Query</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T1 caseAlertQuery(AlertQuery object) {
		// Override to handle alert queries; a non-null result stops the chain.
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.model.artifact.DataModel
	 * DataModel}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T1 caseDataModel(DataModel object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.search.Search Search}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T1 caseSearch(Search object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.search.DataTypeSearch DataTypeSearch}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <T extends Searchable> T1 caseDataTypeSearch(DataTypeSearch<T> object) {
		// Generic over the searchable type, so any DataTypeSearch, including an alert query,
		// matches.
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T1 defaultCase(EObject object) {
		return null;
	}
	
}
