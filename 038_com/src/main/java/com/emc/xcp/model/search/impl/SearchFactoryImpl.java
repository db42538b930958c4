/*
 * Creates the search model's concrete objects from their metadata classifiers. init prefers the
 * factory already registered in the EMF package registry under the search namespace URI and
 * otherwise builds a new one. create maps a classifier ID to one of the typed create methods, each
 * of which just calls a protected implementation constructor.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.FolderIDFormInput;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.Sort;
import com.emc.xcp.model.search.TypedSearchStringFormInput;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SearchFactoryImpl extends EFactoryImpl implements SearchFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SearchFactory init() {
		// A failure during lookup is logged through EcorePlugin rather than thrown, and control
		// falls through to building a fresh factory. One such failure is a registered factory that
		// is not a SearchFactory and so fails the cast.
		try {
			SearchFactory theSearchFactory = (SearchFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/search");
			if (theSearchFactory != null) {
				return theSearchFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; this method does not register
		// the new instance itself.
		return new SearchFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SearchFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Six classifier IDs are accepted; any other throws IllegalArgumentException naming the
		// class.
		switch (eClass.getClassifierID()) {
			case SearchPackage.COLUMN: return createColumn();
			case SearchPackage.SORT: return createSort();
			case SearchPackage.DATA_TYPE_SEARCH: return createDataTypeSearch();
			case SearchPackage.FOLDER_ID_FORM_INPUT: return createFolderIDFormInput();
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT: return createTypedSearchStringFormInput();
			case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT: return createTypedSearchStringPredefinedInput();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Column createColumn() {
		// Returns an empty column: null label and context selection, sortable false.
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	public Sort createSort() {
		SortImpl sort = new SortImpl();
		return sort;
	}

	public DataTypeSearch createDataTypeSearch() {
		DataTypeSearchImpl dataTypeSearch = new DataTypeSearchImpl();
		return dataTypeSearch;
	}

	public FolderIDFormInput createFolderIDFormInput() {
		FolderIDFormInputImpl folderIDFormInput = new FolderIDFormInputImpl();
		return folderIDFormInput;
	}

	public TypedSearchStringFormInput createTypedSearchStringFormInput() {
		TypedSearchStringFormInputImpl typedSearchStringFormInput = new TypedSearchStringFormInputImpl();
		return typedSearchStringFormInput;
	}

	public TypedSearchStringPredefinedInput createTypedSearchStringPredefinedInput() {
		TypedSearchStringPredefinedInputImpl typedSearchStringPredefinedInput = new TypedSearchStringPredefinedInputImpl();
		return typedSearchStringPredefinedInput;
	}

	public SearchPackage getSearchPackage() {
		// The cast assumes the package this factory is bound to is the search package.
		return (SearchPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static SearchPackage getPackage() {
		// Returns the package singleton directly rather than the package bound to this factory
		// instance.
		return SearchPackage.eINSTANCE;
	}

} //SearchFactoryImpl
