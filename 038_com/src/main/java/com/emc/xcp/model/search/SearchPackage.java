/*
 * Describes the search metamodel for EMF: its name and namespace, an integer ID for each of the
 * seven classes, an ID for each structural feature within a class, and accessors for the matching
 * EClass, EAttribute and EReference objects. Class IDs run from 0 to 6, while feature IDs restart
 * at 0 inside each class. Each class's _FEATURE_COUNT is one past its last feature ID. The nested
 * Literals interface keeps the metadata objects as constants read from the shared package
 * instance.
 */
package com.emc.xcp.model.search;

import com.emc.xcp.model.search.impl.SearchPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SearchPackage extends EPackage {

    String eNAME = "search";

    String eNS_URI = "http://xcp.emc.com/search";

    String eNS_PREFIX = "search";

    /**
     * Filled by SearchPackageImpl.init() when this interface is first initialized. Literals reads
     * every constant from this field, so using Literals first initializes this interface and runs
     * init().
     */
    SearchPackage eINSTANCE = SearchPackageImpl
            .init();

    int SEARCH = 0;

    /**
     * IDs 0 to 4 have no getSearch_ accessor here. The accessors below cover the six features that
     * Search itself declares, IDs 5 to 10.
     */
    int SEARCH__URN = 0;

    int SEARCH__CATEGORY_ID = 1;

    int SEARCH__VIEW_MODEL = 2;

    int SEARCH__NAME = 3;

    int SEARCH__LABEL = 4;

    int SEARCH__DESCRIPTION = 5;

    int SEARCH__DATASOURCE = 6;

    int SEARCH__INPUT_PARAMETERS = 7;

    int SEARCH__PREDEFINED_INPUTS = 8;

    int SEARCH__COLUMNS = 9;

    int SEARCH__DEFAULT_SORT = 10;

    /**
     * One past SEARCH__DEFAULT_SORT (10), so 11. Subclasses number their own features starting
     * from here.
     */
    int SEARCH_FEATURE_COUNT = 11;

    int COLUMN = 1;

    int COLUMN__CONTEXT_SELECTION = 0;

    int COLUMN__LABEL = 1;

    int COLUMN__SORTABLE = 2;

    int COLUMN_FEATURE_COUNT = 3;

    int SORT = 2;

    int SORT__ATTRIBUTE = 0;

    int SORT__CONTEXT_SELECTION = 1;

    int SORT__ASCENDING = 2;

    int SORT_FEATURE_COUNT = 3;

    int DATA_TYPE_SEARCH = 3;

    /**
     * Each inherited feature keeps its Search ID, so the same number names the same feature in
     * both classes.
     */
    int DATA_TYPE_SEARCH__URN = SEARCH__URN;

    int DATA_TYPE_SEARCH__CATEGORY_ID = SEARCH__CATEGORY_ID;

    int DATA_TYPE_SEARCH__VIEW_MODEL = SEARCH__VIEW_MODEL;

    int DATA_TYPE_SEARCH__NAME = SEARCH__NAME;

    int DATA_TYPE_SEARCH__LABEL = SEARCH__LABEL;

    int DATA_TYPE_SEARCH__DESCRIPTION = SEARCH__DESCRIPTION;

    int DATA_TYPE_SEARCH__DATASOURCE = SEARCH__DATASOURCE;

    int DATA_TYPE_SEARCH__INPUT_PARAMETERS = SEARCH__INPUT_PARAMETERS;

    int DATA_TYPE_SEARCH__PREDEFINED_INPUTS = SEARCH__PREDEFINED_INPUTS;

    int DATA_TYPE_SEARCH__COLUMNS = SEARCH__COLUMNS;

    int DATA_TYPE_SEARCH__DEFAULT_SORT = SEARCH__DEFAULT_SORT;

    /**
     * Comes right after the inherited IDs: SEARCH_FEATURE_COUNT + 0 is 11, and the count below
     * becomes 11 + 1 = 12. If Search gains a feature, these values shift with it.
     */
    int DATA_TYPE_SEARCH__DATA_TYPE = SEARCH_FEATURE_COUNT + 0;

    int DATA_TYPE_SEARCH_FEATURE_COUNT = SEARCH_FEATURE_COUNT + 1;

    int FOLDER_ID_FORM_INPUT = 4;

    int FOLDER_ID_FORM_INPUT__OPERATOR = 0;

    int FOLDER_ID_FORM_INPUT__CONTEXT_SELECTION = 1;

    /**
     * Sits at 2, after the operator and context selection at 0 and 1. The count is therefore 3.
     */
    int FOLDER_ID_FORM_INPUT__IS_RECURSIVE = 2;

    int FOLDER_ID_FORM_INPUT_FEATURE_COUNT = 3;
    int TYPED_SEARCH_STRING_FORM_INPUT = 5;
    /**
     * Only this feature is named for the form input class, at position 2 of its 3 features.
     */
    int TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE = 2;
    int TYPED_SEARCH_STRING_FORM_INPUT_FEATURE_COUNT = 3;
    int TYPED_SEARCH_STRING_PREDEFINED_INPUT = 6;
    /**
     * Sits one position later than in the form input (3 of 4), because this class has one more
     * feature ahead of it.
     */
    int TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE = 3;
    int TYPED_SEARCH_STRING_PREDEFINED_INPUT_FEATURE_COUNT = 4;

    EClass getSearch();

    EAttribute getSearch_Description();

    EReference getSearch_InputParameters();

    EReference getSearch_PredefinedInputs();

    EReference getSearch_Columns();

    EReference getSearch_DefaultSort();

    EReference getSearch_Datasource();

    EClass getColumn();

    EReference getColumn_ContextSelection();

    EAttribute getColumn_Label();

    EAttribute getColumn_Sortable();

    EClass getSort();

    EReference getSort_Attribute();

    EReference getSort_ContextSelection();

    EAttribute getSort_Ascending();

    EClass getDataTypeSearch();

    EReference getDataTypeSearch_DataType();

    EClass getFolderIDFormInput();

    EAttribute getFolderIDFormInput_IsRecursive();

    EClass getTypedSearchStringFormInput();
    EAttribute getTypedSearchStringFormInput_IsCaseInsensitive();
    EClass getTypedSearchStringPredefinedInput();
    EAttribute getTypedSearchStringPredefinedInput_IsCaseInsensitive();
    SearchFactory getSearchFactory();

    /**
     * Holds each metadata object as a constant. They are fetched once from eINSTANCE when Literals
     * is first used, so callers can skip repeated getter calls.
     */
    interface Literals {

        EClass SEARCH = SearchPackage.eINSTANCE.getSearch();

        EAttribute SEARCH__DESCRIPTION = SearchPackage.eINSTANCE
                .getSearch_Description();

        EReference SEARCH__INPUT_PARAMETERS = SearchPackage.eINSTANCE
                .getSearch_InputParameters();

        EReference SEARCH__PREDEFINED_INPUTS = SearchPackage.eINSTANCE
                .getSearch_PredefinedInputs();

        EReference SEARCH__COLUMNS = SearchPackage.eINSTANCE.getSearch_Columns();

        EReference SEARCH__DEFAULT_SORT = SearchPackage.eINSTANCE
                .getSearch_DefaultSort();

        EReference SEARCH__DATASOURCE = SearchPackage.eINSTANCE
                .getSearch_Datasource();

        EClass COLUMN = SearchPackage.eINSTANCE.getColumn();

        EReference COLUMN__CONTEXT_SELECTION = SearchPackage.eINSTANCE
                .getColumn_ContextSelection();

        EAttribute COLUMN__LABEL = SearchPackage.eINSTANCE.getColumn_Label();

        EAttribute COLUMN__SORTABLE = SearchPackage.eINSTANCE
                .getColumn_Sortable();

        EClass SORT = SearchPackage.eINSTANCE.getSort();

        EReference SORT__ATTRIBUTE = SearchPackage.eINSTANCE.getSort_Attribute();

        EReference SORT__CONTEXT_SELECTION = SearchPackage.eINSTANCE
                .getSort_ContextSelection();

        EAttribute SORT__ASCENDING = SearchPackage.eINSTANCE
                .getSort_Ascending();

        EClass DATA_TYPE_SEARCH = SearchPackage.eINSTANCE.getDataTypeSearch();

        EReference DATA_TYPE_SEARCH__DATA_TYPE = SearchPackage.eINSTANCE
                .getDataTypeSearch_DataType();

        EClass FOLDER_ID_FORM_INPUT = SearchPackage.eINSTANCE
                .getFolderIDFormInput();

        EAttribute FOLDER_ID_FORM_INPUT__IS_RECURSIVE = SearchPackage.eINSTANCE
                .getFolderIDFormInput_IsRecursive();
        EClass TYPED_SEARCH_STRING_FORM_INPUT = SearchPackage.eINSTANCE
                .getTypedSearchStringFormInput();
        EClass TYPED_SEARCH_STRING_PREDEFINED_INPUT = SearchPackage.eINSTANCE
                .getTypedSearchStringPredefinedInput();

    }

}
