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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.search.fulltext.FulltextPackage
 * @generated
 */
public class FulltextSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FulltextPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FulltextSwitch() {
		if (modelPackage == null) {
			modelPackage = FulltextPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifier IDs of the fulltext package's classes
		switch (classifierID) {
			case FulltextPackage.FULL_TEXT_SEARCH: {
				FullTextSearch fullTextSearch = (FullTextSearch)theEObject;
				T result = caseFullTextSearch(fullTextSearch);
				if (result == null) result = caseDataTypeSearch(fullTextSearch);
				if (result == null) result = caseSearch(fullTextSearch);
				if (result == null) result = caseDataModel(fullTextSearch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FULL_TEXT_PREDEFINED_INPUT: {
				FullTextPredefinedInput fullTextPredefinedInput = (FullTextPredefinedInput)theEObject;
				T result = caseFullTextPredefinedInput(fullTextPredefinedInput);
				if (result == null) result = caseStringPredefinedInput(fullTextPredefinedInput);
				if (result == null) result = casePredefinedInput(fullTextPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FULL_TEXT_FORM_INPUT: {
				FullTextFormInput fullTextFormInput = (FullTextFormInput)theEObject;
				T result = caseFullTextFormInput(fullTextFormInput);
				if (result == null) result = caseFormInput(fullTextFormInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.RUNTIME_FILTER: {
				RuntimeFilter runtimeFilter = (RuntimeFilter)theEObject;
				T result = caseRuntimeFilter(runtimeFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.INTEGER_FILTER: {
				IntegerFilter integerFilter = (IntegerFilter)theEObject;
				T result = caseIntegerFilter(integerFilter);
				if (result == null) result = caseRuntimeFilter(integerFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FLOAT_FILTER: {
				FloatFilter floatFilter = (FloatFilter)theEObject;
				T result = caseFloatFilter(floatFilter);
				if (result == null) result = caseRuntimeFilter(floatFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.STRING_FILTER: {
				StringFilter stringFilter = (StringFilter)theEObject;
				T result = caseStringFilter(stringFilter);
				if (result == null) result = caseRuntimeFilter(stringFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.DATE_FILTER: {
				DateFilter dateFilter = (DateFilter)theEObject;
				T result = caseDateFilter(dateFilter);
				if (result == null) result = caseRuntimeFilter(dateFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.BOOLEAN_FILTER: {
				BooleanFilter booleanFilter = (BooleanFilter)theEObject;
				T result = caseBooleanFilter(booleanFilter);
				if (result == null) result = caseRuntimeFilter(booleanFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FILTER_GROUP_BY: {
				FilterGroupBy filterGroupBy = (FilterGroupBy)theEObject;
				T result = caseFilterGroupBy(filterGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.INTEGER_GROUP_BY: {
				IntegerGroupBy integerGroupBy = (IntegerGroupBy)theEObject;
				T result = caseIntegerGroupBy(integerGroupBy);
				if (result == null) result = caseFilterGroupBy(integerGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FLOAT_GROUP_BY: {
				FloatGroupBy floatGroupBy = (FloatGroupBy)theEObject;
				T result = caseFloatGroupBy(floatGroupBy);
				if (result == null) result = caseFilterGroupBy(floatGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.STRING_GROUP_BY: {
				StringGroupBy stringGroupBy = (StringGroupBy)theEObject;
				T result = caseStringGroupBy(stringGroupBy);
				if (result == null) result = caseFilterGroupBy(stringGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.DATE_GROUP_BY: {
				DateGroupBy dateGroupBy = (DateGroupBy)theEObject;
				T result = caseDateGroupBy(dateGroupBy);
				if (result == null) result = caseFilterGroupBy(dateGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.BOOLEAN_GROUP_BY: {
				BooleanGroupBy booleanGroupBy = (BooleanGroupBy)theEObject;
				T result = caseBooleanGroupBy(booleanGroupBy);
				if (result == null) result = caseFilterGroupBy(booleanGroupBy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FILTER_RANGE: {
				FilterRange filterRange = (FilterRange)theEObject;
				T result = caseFilterRange(filterRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.INTEGER_RANGE: {
				IntegerRange integerRange = (IntegerRange)theEObject;
				T result = caseIntegerRange(integerRange);
				if (result == null) result = caseFilterRange(integerRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.FLOAT_RANGE: {
				FloatRange floatRange = (FloatRange)theEObject;
				T result = caseFloatRange(floatRange);
				if (result == null) result = caseFilterRange(floatRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FulltextPackage.STRING_RANGE: {
				StringRange stringRange = (StringRange)theEObject;
				T result = caseStringRange(stringRange);
				if (result == null) result = caseFilterRange(stringRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Full Text Search</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Full Text Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFullTextSearch(FullTextSearch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Full Text Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Full Text Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFullTextPredefinedInput(FullTextPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Full Text Form Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Full Text Form Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFullTextFormInput(FullTextFormInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuntimeFilter(RuntimeFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIntegerFilter(IntegerFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Float Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFloatFilter(FloatFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringFilter(StringFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDateFilter(DateFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanFilter(BooleanFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilterGroupBy(FilterGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIntegerGroupBy(IntegerGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Float Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFloatGroupBy(FloatGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringGroupBy(StringGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDateGroupBy(DateGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Group By</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Group By</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanGroupBy(BooleanGroupBy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilterRange(FilterRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIntegerRange(IntegerRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Float Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFloatRange(FloatRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringRange(StringRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Search</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSearch(Search object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type Search</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataTypeSearch(DataTypeSearch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePredefinedInput(PredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringPredefinedInput(StringPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFormInput(FormInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //FulltextSwitch
