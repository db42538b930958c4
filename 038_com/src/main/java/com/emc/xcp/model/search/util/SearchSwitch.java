package com.emc.xcp.model.search.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.common.StringPredefinedInput;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.FolderIDFormInput;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.Sort;
import com.emc.xcp.model.search.TypedSearchStringFormInput;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;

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
 * @see com.emc.xcp.model.search.SearchPackage
 * @generated
 */
public class SearchSwitch<T1> extends Switch<T1> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SearchPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SearchSwitch() {
		if (modelPackage == null) {
			modelPackage = SearchPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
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
	protected T1 doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SearchPackage.SEARCH: {
				Search search = (Search)theEObject;
				T1 result = caseSearch(search);
				if (result == null) result = caseDataModel(search);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.COLUMN: {
				Column column = (Column)theEObject;
				T1 result = caseColumn(column);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.SORT: {
				Sort sort = (Sort)theEObject;
				T1 result = caseSort(sort);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.DATA_TYPE_SEARCH: {
				DataTypeSearch<?> dataTypeSearch = (DataTypeSearch<?>)theEObject;
				T1 result = caseDataTypeSearch(dataTypeSearch);
				if (result == null) result = caseSearch(dataTypeSearch);
				if (result == null) result = caseDataModel(dataTypeSearch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.FOLDER_ID_FORM_INPUT: {
				FolderIDFormInput folderIDFormInput = (FolderIDFormInput)theEObject;
				T1 result = caseFolderIDFormInput(folderIDFormInput);
				if (result == null) result = caseFormInput(folderIDFormInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT: {
				TypedSearchStringFormInput typedSearchStringFormInput = (TypedSearchStringFormInput)theEObject;
				T1 result = caseTypedSearchStringFormInput(typedSearchStringFormInput);
				if (result == null) result = caseFormInput(typedSearchStringFormInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT: {
				TypedSearchStringPredefinedInput typedSearchStringPredefinedInput = (TypedSearchStringPredefinedInput)theEObject;
				T1 result = caseTypedSearchStringPredefinedInput(typedSearchStringPredefinedInput);
				if (result == null) result = caseStringPredefinedInput(typedSearchStringPredefinedInput);
				if (result == null) result = casePredefinedInput(typedSearchStringPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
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
	public T1 caseSearch(Search object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseColumn(Column object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sort</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sort</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseSort(Sort object) {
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
	public <T extends Searchable> T1 caseDataTypeSearch(DataTypeSearch<T> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Folder ID Form Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Folder ID Form Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseFolderIDFormInput(FolderIDFormInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Typed Search String Form Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Typed Search String Form Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseTypedSearchStringFormInput(TypedSearchStringFormInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Typed Search String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Typed Search String Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseTypedSearchStringPredefinedInput(TypedSearchStringPredefinedInput object) {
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
	public T1 caseDataModel(DataModel object) {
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
	public T1 caseFormInput(FormInput object) {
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
	public T1 casePredefinedInput(PredefinedInput object) {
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
	public T1 caseStringPredefinedInput(StringPredefinedInput object) {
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
	public T1 defaultCase(EObject object) {
		return null;
	}

} //SearchSwitch
