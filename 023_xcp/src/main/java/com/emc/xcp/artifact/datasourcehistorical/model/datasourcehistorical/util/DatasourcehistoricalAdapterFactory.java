package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalBooleanPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatePredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalFloatPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalStringPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RangeFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.SimpleFilterValueType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.DatePredefinedInput;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringPredefinedInput;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage
 */
public class DatasourcehistoricalAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static DatasourcehistoricalPackage modelPackage;

	/**
	 * Constructs a new DatasourcehistoricalAdapterFactory.
	 */
	public DatasourcehistoricalAdapterFactory() {
		// The package is cached in a static field shared by every instance, so only the first
		// construction reads eINSTANCE; later factories reuse the same reference.
		if (modelPackage == null) {
			modelPackage = DatasourcehistoricalPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Identity comparison is enough because the package is a singleton; asking for the package
		// object itself counts as a request for this model.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose EClass belongs directly to this package qualify; instances of
			// classes from other packages, including the common predefined input and data model
			// types, return false even though the switch can handle them.
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		// Non-EObject values such as strings or null always fall through to false.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected DatasourcehistoricalSwitch<Adapter> modelSwitch =
		new DatasourcehistoricalSwitch<Adapter>() {
			@Override
			public Adapter caseHistoricalDatasource(HistoricalDatasource object) {
				// Each case ignores its argument and defers to the matching create method, so
				// subclasses only need to override those methods to supply adapters.
				return createHistoricalDatasourceAdapter();
			}
			@Override
			public Adapter caseDatasourceObject(DatasourceObject object) {
				return createDatasourceObjectAdapter();
			}
			@Override
			public Adapter caseDatasourceEntity(DatasourceEntity object) {
				return createDatasourceEntityAdapter();
			}
			@Override
			public Adapter caseDatasourceRelationEntity(DatasourceRelationEntity object) {
				return createDatasourceRelationEntityAdapter();
			}
			@Override
			public Adapter caseRuntimeFilter(RuntimeFilter object) {
				return createRuntimeFilterAdapter();
			}
			@Override
			public Adapter caseRuntimeSimpleFilter(RuntimeSimpleFilter object) {
				return createRuntimeSimpleFilterAdapter();
			}
			@Override
			public Adapter caseRuntimePicklistFilter(RuntimePicklistFilter object) {
				return createRuntimePicklistFilterAdapter();
			}
			@Override
			public Adapter caseFilterValueType(FilterValueType object) {
				return createFilterValueTypeAdapter();
			}
			@Override
			public Adapter caseSimpleFilterValueType(SimpleFilterValueType object) {
				return createSimpleFilterValueTypeAdapter();
			}
			@Override
			public Adapter casePicklistFilterValueType(PicklistFilterValueType object) {
				return createPicklistFilterValueTypeAdapter();
			}
			@Override
			public Adapter caseRangeFilterValueType(RangeFilterValueType object) {
				return createRangeFilterValueTypeAdapter();
			}
			@Override
			public Adapter caseFilterRange(FilterRange object) {
				return createFilterRangeAdapter();
			}
			@Override
			public Adapter caseHistoricalPredefinedInput(HistoricalPredefinedInput object) {
				// Historical predefined inputs also match the common PredefinedInput cases further
				// down through inheritance, which are tried only if this one returns null.
				return createHistoricalPredefinedInputAdapter();
			}
			@Override
			public Adapter caseHistoricalStringPredefinedInput(HistoricalStringPredefinedInput object) {
				return createHistoricalStringPredefinedInputAdapter();
			}
			@Override
			public Adapter caseHistoricalIntegerPredefinedInput(HistoricalIntegerPredefinedInput object) {
				return createHistoricalIntegerPredefinedInputAdapter();
			}
			@Override
			public Adapter caseHistoricalFloatPredefinedInput(HistoricalFloatPredefinedInput object) {
				return createHistoricalFloatPredefinedInputAdapter();
			}
			@Override
			public Adapter caseHistoricalDatePredefinedInput(HistoricalDatePredefinedInput object) {
				return createHistoricalDatePredefinedInputAdapter();
			}
			@Override
			public Adapter caseHistoricalBooleanPredefinedInput(HistoricalBooleanPredefinedInput object) {
				return createHistoricalBooleanPredefinedInputAdapter();
			}
			@Override
			public Adapter caseDataModel(DataModel object) {
				// DataModel and AlertSourceDataModel come from other packages; they appear here
				// because classes of this model inherit from them, so the switch can fall back to
				// them.
				return createDataModelAdapter();
			}
			@Override
			public Adapter caseAlertSourceDataModel(AlertSourceDataModel object) {
				return createAlertSourceDataModelAdapter();
			}
			@Override
			public Adapter casePredefinedInput(PredefinedInput object) {
				// The common predefined input cases are the fallbacks for the typed historical
				// inputs; a subclass overriding only these methods gets adapters for every
				// historical input of the matching kind.
				return createPredefinedInputAdapter();
			}
			@Override
			public Adapter caseStringPredefinedInput(StringPredefinedInput object) {
				return createStringPredefinedInputAdapter();
			}
			@Override
			public Adapter caseIntegerPredefinedInput(IntegerPredefinedInput object) {
				return createIntegerPredefinedInputAdapter();
			}
			@Override
			public Adapter caseFloatPredefinedInput(FloatPredefinedInput object) {
				return createFloatPredefinedInputAdapter();
			}
			@Override
			public Adapter caseDatePredefinedInput(DatePredefinedInput object) {
				return createDatePredefinedInputAdapter();
			}
			@Override
			public Adapter caseBooleanPredefinedInput(BooleanPredefinedInput object) {
				return createBooleanPredefinedInputAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				// Reached when every more specific case returned null, including for EObjects
				// outside this model; with the base implementation the result is still null, so
				// createAdapter yields no adapter.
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
		// The cast assumes every target is an EObject; any other Notifier throws
		// ClassCastException here. The switch dispatches on the target's EClass and walks its
		// supertypes, returning the first non-null adapter, so a null from a specific create
		// method falls through to the more general case and finally to defaultCase.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource
	 */
	public Adapter createHistoricalDatasourceAdapter() {
		// Returning null here defers to the supertype cases, so overriding a more general method
		// such as createDatasourceObjectAdapter covers this class too.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject
	 */
	public Adapter createDatasourceObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity
	 */
	public Adapter createDatasourceEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity
	 */
	public Adapter createDatasourceRelationEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter
	 */
	public Adapter createRuntimeFilterAdapter() {
		// A null return lets simple and picklist runtime filters fall back to this general filter
		// case, and this one in turn falls back to the default.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter
	 */
	public Adapter createRuntimeSimpleFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter
	 */
	public Adapter createRuntimePicklistFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType
	 */
	public Adapter createFilterValueTypeAdapter() {
		// Simple, picklist and range value types reach this case when their own method returns
		// null, so one override here covers all three.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.SimpleFilterValueType}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.SimpleFilterValueType
	 */
	public Adapter createSimpleFilterValueTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType
	 */
	public Adapter createPicklistFilterValueTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RangeFilterValueType}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RangeFilterValueType
	 */
	public Adapter createRangeFilterValueTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange
	 */
	public Adapter createFilterRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalPredefinedInput
	 */
	public Adapter createHistoricalPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalStringPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalStringPredefinedInput
	 */
	public Adapter createHistoricalStringPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput
	 */
	public Adapter createHistoricalIntegerPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalFloatPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalFloatPredefinedInput
	 */
	public Adapter createHistoricalFloatPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatePredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatePredefinedInput
	 */
	public Adapter createHistoricalDatePredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalBooleanPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalBooleanPredefinedInput
	 */
	public Adapter createHistoricalBooleanPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.AlertSourceDataModel}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.alert.AlertSourceDataModel
	 */
	public Adapter createAlertSourceDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.PredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.PredefinedInput
	 */
	public Adapter createPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.StringPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.StringPredefinedInput
	 */
	public Adapter createStringPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.IntegerPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.IntegerPredefinedInput
	 */
	public Adapter createIntegerPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.FloatPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.FloatPredefinedInput
	 */
	public Adapter createFloatPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.DatePredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.DatePredefinedInput
	 */
	public Adapter createDatePredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.BooleanPredefinedInput}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.BooleanPredefinedInput
	 */
	public Adapter createBooleanPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback for every object; returning null means createAdapter produces
		// no adapter unless a subclass overrides some method on the object's type chain.
		return null;
	}

}
