package com.emc.xcp.model.search.fulltext.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringPredefinedInput;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.fulltext.BooleanFilter;
import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.DateFilter;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.FilterGroupBy;
import com.emc.xcp.model.search.fulltext.FilterRange;
import com.emc.xcp.model.search.fulltext.FloatFilter;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextFormInput;
import com.emc.xcp.model.search.fulltext.FullTextPredefinedInput;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerFilter;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.fulltext.StringFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.search.fulltext.StringRange;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.search.fulltext.FulltextPackage
 * @generated
 */
public class FulltextAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FulltextPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FulltextAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = FulltextPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) return true;
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FulltextSwitch<Adapter> modelSwitch =
		new FulltextSwitch<Adapter>() {
			@Override
			public Adapter caseFullTextSearch(FullTextSearch object) {
				return createFullTextSearchAdapter();
			}
			@Override
			public Adapter caseFullTextPredefinedInput(FullTextPredefinedInput object) {
				return createFullTextPredefinedInputAdapter();
			}
			@Override
			public Adapter caseFullTextFormInput(FullTextFormInput object) {
				return createFullTextFormInputAdapter();
			}
			@Override
			public Adapter caseRuntimeFilter(RuntimeFilter object) {
				return createRuntimeFilterAdapter();
			}
			@Override
			public Adapter caseIntegerFilter(IntegerFilter object) {
				return createIntegerFilterAdapter();
			}
			@Override
			public Adapter caseFloatFilter(FloatFilter object) {
				return createFloatFilterAdapter();
			}
			@Override
			public Adapter caseStringFilter(StringFilter object) {
				return createStringFilterAdapter();
			}
			@Override
			public Adapter caseDateFilter(DateFilter object) {
				return createDateFilterAdapter();
			}
			@Override
			public Adapter caseBooleanFilter(BooleanFilter object) {
				return createBooleanFilterAdapter();
			}
			@Override
			public Adapter caseFilterGroupBy(FilterGroupBy object) {
				return createFilterGroupByAdapter();
			}
			@Override
			public Adapter caseIntegerGroupBy(IntegerGroupBy object) {
				return createIntegerGroupByAdapter();
			}
			@Override
			public Adapter caseFloatGroupBy(FloatGroupBy object) {
				return createFloatGroupByAdapter();
			}
			@Override
			public Adapter caseStringGroupBy(StringGroupBy object) {
				return createStringGroupByAdapter();
			}
			@Override
			public Adapter caseDateGroupBy(DateGroupBy object) {
				return createDateGroupByAdapter();
			}
			@Override
			public Adapter caseBooleanGroupBy(BooleanGroupBy object) {
				return createBooleanGroupByAdapter();
			}
			@Override
			public Adapter caseFilterRange(FilterRange object) {
				return createFilterRangeAdapter();
			}
			@Override
			public Adapter caseIntegerRange(IntegerRange object) {
				return createIntegerRangeAdapter();
			}
			@Override
			public Adapter caseFloatRange(FloatRange object) {
				return createFloatRangeAdapter();
			}
			@Override
			public Adapter caseStringRange(StringRange object) {
				return createStringRangeAdapter();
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
			public Adapter caseDataTypeSearch(DataTypeSearch object) {
				return createDataTypeSearchAdapter();
			}
			@Override
			public Adapter casePredefinedInput(PredefinedInput object) {
				return createPredefinedInputAdapter();
			}
			@Override
			public Adapter caseStringPredefinedInput(StringPredefinedInput object) {
				return createStringPredefinedInputAdapter();
			}
			@Override
			public Adapter caseFormInput(FormInput object) {
				return createFormInputAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FullTextSearch <em>Full Text Search</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FullTextSearch
	 * @generated
	 */
	public Adapter createFullTextSearchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FullTextPredefinedInput <em>Full Text Predefined Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FullTextPredefinedInput
	 * @generated
	 */
	public Adapter createFullTextPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FullTextFormInput <em>Full Text Form Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FullTextFormInput
	 * @generated
	 */
	public Adapter createFullTextFormInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.RuntimeFilter <em>Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.RuntimeFilter
	 * @generated
	 */
	public Adapter createRuntimeFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.IntegerFilter <em>Integer Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.IntegerFilter
	 * @generated
	 */
	public Adapter createIntegerFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FloatFilter <em>Float Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FloatFilter
	 * @generated
	 */
	public Adapter createFloatFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.StringFilter <em>String Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.StringFilter
	 * @generated
	 */
	public Adapter createStringFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.DateFilter <em>Date Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.DateFilter
	 * @generated
	 */
	public Adapter createDateFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.BooleanFilter <em>Boolean Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.BooleanFilter
	 * @generated
	 */
	public Adapter createBooleanFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FilterGroupBy <em>Filter Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FilterGroupBy
	 * @generated
	 */
	public Adapter createFilterGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.IntegerGroupBy <em>Integer Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.IntegerGroupBy
	 * @generated
	 */
	public Adapter createIntegerGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FloatGroupBy <em>Float Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FloatGroupBy
	 * @generated
	 */
	public Adapter createFloatGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.StringGroupBy <em>String Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.StringGroupBy
	 * @generated
	 */
	public Adapter createStringGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.DateGroupBy <em>Date Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.DateGroupBy
	 * @generated
	 */
	public Adapter createDateGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.BooleanGroupBy <em>Boolean Group By</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.BooleanGroupBy
	 * @generated
	 */
	public Adapter createBooleanGroupByAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FilterRange <em>Filter Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FilterRange
	 * @generated
	 */
	public Adapter createFilterRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.IntegerRange <em>Integer Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.IntegerRange
	 * @generated
	 */
	public Adapter createIntegerRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.FloatRange <em>Float Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.FloatRange
	 * @generated
	 */
	public Adapter createFloatRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.fulltext.StringRange <em>String Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.fulltext.StringRange
	 * @generated
	 */
	public Adapter createStringRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.Search <em>Search</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.Search
	 * @generated
	 */
	public Adapter createSearchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.search.DataTypeSearch <em>Data Type Search</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.search.DataTypeSearch
	 * @generated
	 */
	public Adapter createDataTypeSearchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.PredefinedInput <em>Predefined Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.PredefinedInput
	 * @generated
	 */
	public Adapter createPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.StringPredefinedInput <em>String Predefined Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.StringPredefinedInput
	 * @generated
	 */
	public Adapter createStringPredefinedInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.FormInput <em>Form Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.FormInput
	 * @generated
	 */
	public Adapter createFormInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //FulltextAdapterFactory
