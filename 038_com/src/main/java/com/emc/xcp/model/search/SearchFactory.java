/*
 * Declares the EMF factory that creates the search model's objects: columns, sorts, data type
 * searches, folder ID form inputs and the two typed search string inputs.
 */
package com.emc.xcp.model.search;

import com.emc.xcp.model.search.impl.SearchFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SearchFactory extends EFactory {

    /**
     * Filled by SearchFactoryImpl.init() once, when this interface is first initialized.
     */
    SearchFactory eINSTANCE = SearchFactoryImpl
            .init();

    Column createColumn();

    Sort createSort();

    DataTypeSearch createDataTypeSearch();

    FolderIDFormInput createFolderIDFormInput();

    TypedSearchStringFormInput createTypedSearchStringFormInput();

    TypedSearchStringPredefinedInput createTypedSearchStringPredefinedInput();

    SearchPackage getSearchPackage();

}
