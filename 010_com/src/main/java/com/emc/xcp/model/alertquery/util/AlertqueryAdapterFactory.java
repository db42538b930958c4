package com.emc.xcp.model.alertquery.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryPackage;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Builds adapters for alertquery objects by dispatching through the model switch.
 */
public class AlertqueryAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static AlertqueryPackage modelPackage;
	
	/**
	 * Creates an instance of the adapter factory.
	 */
	public AlertqueryAdapterFactory() {
		// The package is cached statically on first construction and shared by all instances.
		if (modelPackage == null) {
			modelPackage = AlertqueryPackage.eINSTANCE;
		}
	}
	
	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package itself or any object whose metaclass belongs to it; everything else
		// is rejected.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected AlertquerySwitch<Adapter> modelSwitch = new AlertquerySwitch<Adapter>() {
		@Override
		public Adapter caseAlertQuery(AlertQuery object) {
			return createAlertQueryAdapter();
		}

		@Override
		public Adapter caseDataModel(DataModel object) {
			return createDataModelAdapter();
		}
		
		@Override
		public Adapter caseSearch(Search object) {
			return createSearchAdapter();
		}
		
		@Override
		public <T extends Searchable> Adapter caseDataTypeSearch(DataTypeSearch<T> object) {
			return createDataTypeSearchAdapter();
		}
		
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	
	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject; isFactoryForType only accepts such targets or
		// the package itself.
		return modelSwitch.doSwitch((EObject) target);
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alertquery.AlertQuery AlertQuery}'.<!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.alertquery.AlertQuery
	 */
	public Adapter createAlertQueryAdapter() {
		// Returning null here lets the switch fall through to the supertype cases.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel DataModel}'.<!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.Search Search}'.<!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.Search
	 */
	public Adapter createSearchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.DataTypeSearch DataTypeSearch}'.<!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * 
	 * @see com.emc.xcp.model.search.DataTypeSearch
	 */
	public Adapter createDataTypeSearchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.<!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// The last fallback; null means no adapter is made.
		return null;
	}

}
