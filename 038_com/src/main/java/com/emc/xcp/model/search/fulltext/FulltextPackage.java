package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface FulltextPackage extends EPackage{
    // Package meta data
    String eNAME = "fulltext";
    String eNS_URI = "http://xcp.emc.com/search/fulltext";
    String eNS_PREFIX = "fulltext";
    FulltextPackage eINSTANCE = FulltextPackageImpl.init();

    // Classes
    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl <em>Full Text Search</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextSearch()
     * @generated
     */
    int FULL_TEXT_SEARCH = 0;
    int FULL_TEXT_SEARCH__URN = 0;
    int FULL_TEXT_SEARCH__CATEGORY_ID = 1;
    int FULL_TEXT_SEARCH__VIEW_MODEL = 2;
    int FULL_TEXT_SEARCH__NAME = 3;
    int FULL_TEXT_SEARCH__LABEL = 4;
    int FULL_TEXT_SEARCH__DESCRIPTION = 5;
    int FULL_TEXT_SEARCH__DATASOURCE = 6;
    int FULL_TEXT_SEARCH__INPUT_PARAMETERS = 7;
    int FULL_TEXT_SEARCH__PREDEFINED_INPUTS = 8;
    int FULL_TEXT_SEARCH__COLUMNS = 9;
    int FULL_TEXT_SEARCH__DEFAULT_SORT = 10;
    int FULL_TEXT_SEARCH__DATA_TYPE = 11;
    int FULL_TEXT_SEARCH__FUZZY = 12;
    int FULL_TEXT_SEARCH__FILTERS = 13;
    int FULL_TEXT_SEARCH__FULL_TEXT = 14;
    int FULL_TEXT_SEARCH__SUMMARY_COLUMN = 15;
    int FULL_TEXT_SEARCH_FEATURE_COUNT = 16;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextPredefinedInputImpl <em>Full Text Predefined Input</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FullTextPredefinedInputImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextPredefinedInput()
     * @generated
     */
    int FULL_TEXT_PREDEFINED_INPUT = 1;
    int FULL_TEXT_PREDEFINED_INPUT__VALUE = 0;
    int FULL_TEXT_PREDEFINED_INPUT__OPERATOR = 1;
    int FULL_TEXT_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int FULL_TEXT_PREDEFINED_INPUT__IS_FUZZY = 3;
    int FULL_TEXT_PREDEFINED_INPUT_FEATURE_COUNT = 4;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextFormInputImpl <em>Full Text Form Input</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FullTextFormInputImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextFormInput()
     * @generated
     */
    int FULL_TEXT_FORM_INPUT = 2;
    int FULL_TEXT_FORM_INPUT__OPERATOR = 0;
    int FULL_TEXT_FORM_INPUT__CONTEXT_SELECTION = 1;
    int FULL_TEXT_FORM_INPUT__IS_FUZZY = 2;
    int FULL_TEXT_FORM_INPUT_FEATURE_COUNT = 3;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.RuntimeFilterImpl <em>Runtime Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.RuntimeFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getRuntimeFilter()
     * @generated
     */
    int RUNTIME_FILTER = 3;
    int RUNTIME_FILTER__NAME = 0;
    int RUNTIME_FILTER__LABEL = 1;
    int RUNTIME_FILTER__CONTEXT_SELECTION = 2;
    int RUNTIME_FILTER__DISTINCT_VALUES = 3;
    int RUNTIME_FILTER__ORDER_BY = 4;
    int RUNTIME_FILTER__GROUP_BY = 5;
    int RUNTIME_FILTER__MAX = 6;
    int RUNTIME_FILTER__PROPERTIES = 7;
    int RUNTIME_FILTER__SUB_FILTER = 8;
    int RUNTIME_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerFilterImpl <em>Integer Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.IntegerFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerFilter()
     * @generated
     */
    int INTEGER_FILTER = 4;
    int INTEGER_FILTER__NAME = 0;
    int INTEGER_FILTER__LABEL = 1;
    int INTEGER_FILTER__CONTEXT_SELECTION = 2;
    int INTEGER_FILTER__DISTINCT_VALUES = 3;
    int INTEGER_FILTER__ORDER_BY = 4;
    int INTEGER_FILTER__GROUP_BY = 5;
    int INTEGER_FILTER__MAX = 6;
    int INTEGER_FILTER__PROPERTIES = 7;
    int INTEGER_FILTER__SUB_FILTER = 8;
    int INTEGER_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatFilterImpl <em>Float Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FloatFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatFilter()
     * @generated
     */
    int FLOAT_FILTER = 5;
    int FLOAT_FILTER__NAME = 0;
    int FLOAT_FILTER__LABEL = 1;
    int FLOAT_FILTER__CONTEXT_SELECTION = 2;
    int FLOAT_FILTER__DISTINCT_VALUES = 3;
    int FLOAT_FILTER__ORDER_BY = 4;
    int FLOAT_FILTER__GROUP_BY = 5;
    int FLOAT_FILTER__MAX = 6;
    int FLOAT_FILTER__PROPERTIES = 7;
    int FLOAT_FILTER__SUB_FILTER = 8;
    int FLOAT_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.StringFilterImpl <em>String Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.StringFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringFilter()
     * @generated
     */
    int STRING_FILTER = 6;
    int STRING_FILTER__NAME = 0;
    int STRING_FILTER__LABEL = 1;
    int STRING_FILTER__CONTEXT_SELECTION = 2;
    int STRING_FILTER__DISTINCT_VALUES = 3;
    int STRING_FILTER__ORDER_BY = 4;
    int STRING_FILTER__GROUP_BY = 5;
    int STRING_FILTER__MAX = 6;
    int STRING_FILTER__PROPERTIES = 7;
    int STRING_FILTER__SUB_FILTER = 8;
    int STRING_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.DateFilterImpl <em>Date Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.DateFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateFilter()
     * @generated
     */
    int DATE_FILTER = 7;
    int DATE_FILTER__NAME = 0;
    int DATE_FILTER__LABEL = 1;
    int DATE_FILTER__CONTEXT_SELECTION = 2;
    int DATE_FILTER__DISTINCT_VALUES = 3;
    int DATE_FILTER__ORDER_BY = 4;
    int DATE_FILTER__GROUP_BY = 5;
    int DATE_FILTER__MAX = 6;
    int DATE_FILTER__PROPERTIES = 7;
    int DATE_FILTER__SUB_FILTER = 8;
    int DATE_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.BooleanFilterImpl <em>Boolean Filter</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.BooleanFilterImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getBooleanFilter()
     * @generated
     */
    int BOOLEAN_FILTER = 8;
    int BOOLEAN_FILTER__NAME = 0;
    int BOOLEAN_FILTER__LABEL = 1;
    int BOOLEAN_FILTER__CONTEXT_SELECTION = 2;
    int BOOLEAN_FILTER__DISTINCT_VALUES = 3;
    int BOOLEAN_FILTER__ORDER_BY = 4;
    int BOOLEAN_FILTER__GROUP_BY = 5;
    int BOOLEAN_FILTER__MAX = 6;
    int BOOLEAN_FILTER__PROPERTIES = 7;
    int BOOLEAN_FILTER__SUB_FILTER = 8;
    int BOOLEAN_FILTER_FEATURE_COUNT = 9;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FilterGroupByImpl <em>Filter Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FilterGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterGroupBy()
     * @generated
     */
    int FILTER_GROUP_BY = 9;
    int FILTER_GROUP_BY__LABEL = 0;
    int FILTER_GROUP_BY_FEATURE_COUNT = 1;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerGroupByImpl <em>Integer Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.IntegerGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerGroupBy()
     * @generated
     */
    int INTEGER_GROUP_BY = 10;
    int INTEGER_GROUP_BY__LABEL = 0;
    int INTEGER_GROUP_BY__RANGES = 1;
    int INTEGER_GROUP_BY_FEATURE_COUNT = 2;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatGroupByImpl <em>Float Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FloatGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatGroupBy()
     * @generated
     */
    int FLOAT_GROUP_BY = 11;
    int FLOAT_GROUP_BY__LABEL = 0;
    int FLOAT_GROUP_BY__RANGES = 1;
    int FLOAT_GROUP_BY_FEATURE_COUNT = 2;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.StringGroupByImpl <em>String Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.StringGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringGroupBy()
     * @generated
     */
    int STRING_GROUP_BY = 12;
    int STRING_GROUP_BY__LABEL = 0;
    int STRING_GROUP_BY__RANGES = 1;
    int STRING_GROUP_BY_FEATURE_COUNT = 2;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.DateGroupByImpl <em>Date Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.DateGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateGroupBy()
     * @generated
     */
    int DATE_GROUP_BY = 13;
    int DATE_GROUP_BY__LABEL = 0;
    int DATE_GROUP_BY__RANGE = 1;
    int DATE_GROUP_BY_FEATURE_COUNT = 2;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.BooleanGroupByImpl <em>Boolean Group By</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.BooleanGroupByImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getBooleanGroupBy()
     * @generated
     */
    int BOOLEAN_GROUP_BY = 14;
    int BOOLEAN_GROUP_BY__LABEL = 0;
    int BOOLEAN_GROUP_BY_FEATURE_COUNT = 1;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FilterRangeImpl <em>Filter Range</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FilterRangeImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterRange()
     * @generated
     */
    int FILTER_RANGE = 15;
    int FILTER_RANGE__LABEL = 0;
    int FILTER_RANGE_FEATURE_COUNT = 1;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerRangeImpl <em>Integer Range</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.IntegerRangeImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerRange()
     * @generated
     */
    int INTEGER_RANGE = 16;
    int INTEGER_RANGE__LABEL = 0;
    int INTEGER_RANGE__MAX = 1;
    int INTEGER_RANGE__MIN = 2;
    int INTEGER_RANGE_FEATURE_COUNT = 3;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatRangeImpl <em>Float Range</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.FloatRangeImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatRange()
     * @generated
     */
    int FLOAT_RANGE = 17;
    int FLOAT_RANGE__LABEL = 0;
    int FLOAT_RANGE__MAX = 1;
    int FLOAT_RANGE__MIN = 2;
    int FLOAT_RANGE_FEATURE_COUNT = 3;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.impl.StringRangeImpl <em>String Range</em>}' class.
     * @see com.emc.xcp.model.search.fulltext.impl.StringRangeImpl
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringRange()
     * @generated
     */
    int STRING_RANGE = 18;
    int STRING_RANGE__LABEL = 0;
    int STRING_RANGE__MAX = 1;
    int STRING_RANGE__MIN = 2;
    int STRING_RANGE_FEATURE_COUNT = 3;


    // Enums
    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.DateRange <em>Date Range</em>}' enum.
     * @see com.emc.xcp.model.search.fulltext.DateRange
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateRange()
     * @generated
     */
    int DATE_RANGE = 19;


    /**
     * The meta object id for the '{@link com.emc.xcp.model.search.fulltext.FilterOrder <em>Filter Order</em>}' enum.
     * @see com.emc.xcp.model.search.fulltext.FilterOrder
     * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterOrder()
     * @generated
     */
    int FILTER_ORDER = 20;


    // Class getters
    /**
     * Represents a full text search query.
     */
    EClass getFullTextSearch();


    /**
     * returns the meta object for the 'Fuzzy' attribute.
     * @return the meta object for the 'Fuzzy' attribute.
     * @see com.emc.xcp.model.search.fulltext.FullTextSearch#isFuzzy()
     * @see #getFullTextSearch()
     * @generated
     */
    EAttribute getFullTextSearch_Fuzzy();


    /**
     * returns the meta object for the 'Filters' reference.
     * @return the meta object for the 'Filters' reference.
     * @see com.emc.xcp.model.search.fulltext.FullTextSearch#getFilters()
     * @see #getFullTextSearch()
     * @generated
     */
    EReference getFullTextSearch_Filters();


    /**
     * returns the meta object for the 'Full Text' attribute.
     * @return the meta object for the 'Full Text' attribute.
     * @see com.emc.xcp.model.search.fulltext.FullTextSearch#getFullText()
     * @see #getFullTextSearch()
     * @generated
     */
    EAttribute getFullTextSearch_FullText();


    /**
     * returns the meta object for the 'Summary Column' attribute.
     * @return the meta object for the 'Summary Column' attribute.
     * @see com.emc.xcp.model.search.fulltext.FullTextSearch#getSummaryColumn()
     * @see #getFullTextSearch()
     * @generated
     */
    EAttribute getFullTextSearch_SummaryColumn();


    /**
     * Represents a predefined search input for a full text query.
     */
    EClass getFullTextPredefinedInput();


    /**
     * returns the meta object for the 'Is Fuzzy' attribute.
     * @return the meta object for the 'Is Fuzzy' attribute.
     * @see com.emc.xcp.model.search.fulltext.FullTextPredefinedInput#isIsFuzzy()
     * @see #getFullTextPredefinedInput()
     * @generated
     */
    EAttribute getFullTextPredefinedInput_IsFuzzy();


    /**
     * Represents a form input for a full text query.
     */
    EClass getFullTextFormInput();


    /**
     * returns the meta object for the 'Is Fuzzy' attribute.
     * @return the meta object for the 'Is Fuzzy' attribute.
     * @see com.emc.xcp.model.search.fulltext.FullTextFormInput#isIsFuzzy()
     * @see #getFullTextFormInput()
     * @generated
     */
    EAttribute getFullTextFormInput_IsFuzzy();


    /**
     * Represents a runtime filter object.
     */
    EClass getRuntimeFilter();


    /**
     * returns the meta object for the 'Name' attribute.
     * @return the meta object for the 'Name' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getName()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_Name();


    /**
     * returns the meta object for the 'Label' attribute.
     * @return the meta object for the 'Label' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getLabel()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_Label();


    /**
     * returns the meta object for the 'Context Selection' reference.
     * @return the meta object for the 'Context Selection' reference.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getContextSelection()
     * @see #getRuntimeFilter()
     * @generated
     */
    EReference getRuntimeFilter_ContextSelection();


    /**
     * returns the meta object for the 'Distinct Values' attribute.
     * @return the meta object for the 'Distinct Values' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#isDistinctValues()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_DistinctValues();


    /**
     * returns the meta object for the 'Order By' attribute.
     * @return the meta object for the 'Order By' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getOrderBy()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_OrderBy();


    /**
     * returns the meta object for the 'Group By' reference.
     * @return the meta object for the 'Group By' reference.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getGroupBy()
     * @see #getRuntimeFilter()
     * @generated
     */
    EReference getRuntimeFilter_GroupBy();


    /**
     * returns the meta object for the 'Max' attribute.
     * @return the meta object for the 'Max' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getMax()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_Max();


    /**
     * returns the meta object for the 'Properties' attribute.
     * @return the meta object for the 'Properties' attribute.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getProperties()
     * @see #getRuntimeFilter()
     * @generated
     */
    EAttribute getRuntimeFilter_Properties();


    /**
     * returns the meta object for the 'Sub Filter' reference.
     * @return the meta object for the 'Sub Filter' reference.
     * @see com.emc.xcp.model.search.fulltext.RuntimeFilter#getSubFilter()
     * @see #getRuntimeFilter()
     * @generated
     */
    EReference getRuntimeFilter_SubFilter();


    /**
     * This is a specialized filter for integers - adds no new additional attributes to
     * its parent, <code>RuntimeFilter</code>
     */
    EClass getIntegerFilter();


    /**
     * Float-specific runtime filter
     */
    EClass getFloatFilter();


    /**
     * Represents a string runtime filter object
     */
    EClass getStringFilter();


    /**
     * Specialized runtime filter which adds no new attributes
     */
    EClass getDateFilter();


    /**
     * Boolean runtime filter
     */
    EClass getBooleanFilter();


    /**
     * Base class for runtime filter group by objects.  It's purpose is meant solely to
     * extend it to implement group by objects for different runtime filters.  E.g.,
     * <code>IntegerGroupBy</code>.
     */
    EClass getFilterGroupBy();


    /**
     * returns the meta object for the 'Label' attribute.
     * @return the meta object for the 'Label' attribute.
     * @see com.emc.xcp.model.search.fulltext.FilterGroupBy#getLabel()
     * @see #getFilterGroupBy()
     * @generated
     */
    EAttribute getFilterGroupBy_Label();


    /**
     * Group by an integer - ranges should be included
     */
    EClass getIntegerGroupBy();


    /**
     * returns the meta object for the 'Ranges' reference.
     * @return the meta object for the 'Ranges' reference.
     * @see com.emc.xcp.model.search.fulltext.IntegerGroupBy#getRanges()
     * @see #getIntegerGroupBy()
     * @generated
     */
    EReference getIntegerGroupBy_Ranges();


    /**
     * Float group by - ranges should be included
     */
    EClass getFloatGroupBy();


    /**
     * returns the meta object for the 'Ranges' reference.
     * @return the meta object for the 'Ranges' reference.
     * @see com.emc.xcp.model.search.fulltext.FloatGroupBy#getRanges()
     * @see #getFloatGroupBy()
     * @generated
     */
    EReference getFloatGroupBy_Ranges();


    /**
     * Group by a string - ranges should be included
     */
    EClass getStringGroupBy();


    /**
     * returns the meta object for the 'Ranges' reference.
     * @return the meta object for the 'Ranges' reference.
     * @see com.emc.xcp.model.search.fulltext.StringGroupBy#getRanges()
     * @see #getStringGroupBy()
     * @generated
     */
    EReference getStringGroupBy_Ranges();


    /**
     * Defines a group-by for a date filter
     */
    EClass getDateGroupBy();


    /**
     * returns the meta object for the 'Range' attribute.
     * @return the meta object for the 'Range' attribute.
     * @see com.emc.xcp.model.search.fulltext.DateGroupBy#getRange()
     * @see #getDateGroupBy()
     * @generated
     */
    EAttribute getDateGroupBy_Range();


    /**
     * Boolean group by
     */
    EClass getBooleanGroupBy();


    /**
     * Generic runtime filter range
     */
    EClass getFilterRange();


    /**
     * returns the meta object for the 'Label' attribute.
     * @return the meta object for the 'Label' attribute.
     * @see com.emc.xcp.model.search.fulltext.FilterRange#getLabel()
     * @see #getFilterRange()
     * @generated
     */
    EAttribute getFilterRange_Label();


    /**
     * Integer filter range
     */
    EClass getIntegerRange();


    /**
     * returns the meta object for the 'Max' attribute.
     * @return the meta object for the 'Max' attribute.
     * @see com.emc.xcp.model.search.fulltext.IntegerRange#getMax()
     * @see #getIntegerRange()
     * @generated
     */
    EAttribute getIntegerRange_Max();


    /**
     * returns the meta object for the 'Min' attribute.
     * @return the meta object for the 'Min' attribute.
     * @see com.emc.xcp.model.search.fulltext.IntegerRange#getMin()
     * @see #getIntegerRange()
     * @generated
     */
    EAttribute getIntegerRange_Min();


    /**
     * Float filter range
     */
    EClass getFloatRange();


    /**
     * returns the meta object for the 'Max' attribute.
     * @return the meta object for the 'Max' attribute.
     * @see com.emc.xcp.model.search.fulltext.FloatRange#getMax()
     * @see #getFloatRange()
     * @generated
     */
    EAttribute getFloatRange_Max();


    /**
     * returns the meta object for the 'Min' attribute.
     * @return the meta object for the 'Min' attribute.
     * @see com.emc.xcp.model.search.fulltext.FloatRange#getMin()
     * @see #getFloatRange()
     * @generated
     */
    EAttribute getFloatRange_Min();


    /**
     * String filter range
     */
    EClass getStringRange();


    /**
     * returns the meta object for the 'Max' attribute.
     * @return the meta object for the 'Max' attribute.
     * @see com.emc.xcp.model.search.fulltext.StringRange#getMax()
     * @see #getStringRange()
     * @generated
     */
    EAttribute getStringRange_Max();


    /**
     * returns the meta object for the 'Min' attribute.
     * @return the meta object for the 'Min' attribute.
     * @see com.emc.xcp.model.search.fulltext.StringRange#getMin()
     * @see #getStringRange()
     * @generated
     */
    EAttribute getStringRange_Min();


    // Enum getters
    /**
     * Defines a date range used as an argument for a date filter group by.
     */
    EEnum getDateRange();

    /**
     * Order for a runtime filter
     */
    EEnum getFilterOrder();


    // Factory getter
    FulltextFactory getFulltextFactory();


    /**
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>each data type</li>
     * </ul>
     *
     */
    interface Literals{

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl <em>Full Text Search</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextSearch()
         * @generated
         */
        EClass FULL_TEXT_SEARCH = eINSTANCE.getFullTextSearch();


        /**
         * The meta object literal for the 'Fuzzy' attribute feature.
         * @generated
         */
        EAttribute FULL_TEXT_SEARCH__FUZZY = eINSTANCE.getFullTextSearch_Fuzzy();


        /**
         * The meta object literal for the 'Filters' reference feature.
         * @generated
         */
        EReference FULL_TEXT_SEARCH__FILTERS = eINSTANCE.getFullTextSearch_Filters();


        /**
         * The meta object literal for the 'Full Text' attribute feature.
         * @generated
         */
        EAttribute FULL_TEXT_SEARCH__FULL_TEXT = eINSTANCE.getFullTextSearch_FullText();


        /**
         * The meta object literal for the 'Summary Column' attribute feature.
         * @generated
         */
        EAttribute FULL_TEXT_SEARCH__SUMMARY_COLUMN = eINSTANCE.getFullTextSearch_SummaryColumn();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextPredefinedInputImpl <em>Full Text Predefined Input</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FullTextPredefinedInputImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextPredefinedInput()
         * @generated
         */
        EClass FULL_TEXT_PREDEFINED_INPUT = eINSTANCE.getFullTextPredefinedInput();


        /**
         * The meta object literal for the 'Is Fuzzy' attribute feature.
         * @generated
         */
        EAttribute FULL_TEXT_PREDEFINED_INPUT__IS_FUZZY = eINSTANCE.getFullTextPredefinedInput_IsFuzzy();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FullTextFormInputImpl <em>Full Text Form Input</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FullTextFormInputImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFullTextFormInput()
         * @generated
         */
        EClass FULL_TEXT_FORM_INPUT = eINSTANCE.getFullTextFormInput();


        /**
         * The meta object literal for the 'Is Fuzzy' attribute feature.
         * @generated
         */
        EAttribute FULL_TEXT_FORM_INPUT__IS_FUZZY = eINSTANCE.getFullTextFormInput_IsFuzzy();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.RuntimeFilterImpl <em>Runtime Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.RuntimeFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getRuntimeFilter()
         * @generated
         */
        EClass RUNTIME_FILTER = eINSTANCE.getRuntimeFilter();


        /**
         * The meta object literal for the 'Name' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__NAME = eINSTANCE.getRuntimeFilter_Name();


        /**
         * The meta object literal for the 'Label' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__LABEL = eINSTANCE.getRuntimeFilter_Label();


        /**
         * The meta object literal for the 'Context Selection' reference feature.
         * @generated
         */
        EReference RUNTIME_FILTER__CONTEXT_SELECTION = eINSTANCE.getRuntimeFilter_ContextSelection();


        /**
         * The meta object literal for the 'Distinct Values' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__DISTINCT_VALUES = eINSTANCE.getRuntimeFilter_DistinctValues();


        /**
         * The meta object literal for the 'Order By' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__ORDER_BY = eINSTANCE.getRuntimeFilter_OrderBy();


        /**
         * The meta object literal for the 'Group By' reference feature.
         * @generated
         */
        EReference RUNTIME_FILTER__GROUP_BY = eINSTANCE.getRuntimeFilter_GroupBy();


        /**
         * The meta object literal for the 'Max' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__MAX = eINSTANCE.getRuntimeFilter_Max();


        /**
         * The meta object literal for the 'Properties' attribute feature.
         * @generated
         */
        EAttribute RUNTIME_FILTER__PROPERTIES = eINSTANCE.getRuntimeFilter_Properties();


        /**
         * The meta object literal for the 'Sub Filter' reference feature.
         * @generated
         */
        EReference RUNTIME_FILTER__SUB_FILTER = eINSTANCE.getRuntimeFilter_SubFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerFilterImpl <em>Integer Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.IntegerFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerFilter()
         * @generated
         */
        EClass INTEGER_FILTER = eINSTANCE.getIntegerFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatFilterImpl <em>Float Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FloatFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatFilter()
         * @generated
         */
        EClass FLOAT_FILTER = eINSTANCE.getFloatFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.StringFilterImpl <em>String Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.StringFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringFilter()
         * @generated
         */
        EClass STRING_FILTER = eINSTANCE.getStringFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.DateFilterImpl <em>Date Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.DateFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateFilter()
         * @generated
         */
        EClass DATE_FILTER = eINSTANCE.getDateFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.BooleanFilterImpl <em>Boolean Filter</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.BooleanFilterImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getBooleanFilter()
         * @generated
         */
        EClass BOOLEAN_FILTER = eINSTANCE.getBooleanFilter();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FilterGroupByImpl <em>Filter Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FilterGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterGroupBy()
         * @generated
         */
        EClass FILTER_GROUP_BY = eINSTANCE.getFilterGroupBy();


        /**
         * The meta object literal for the 'Label' attribute feature.
         * @generated
         */
        EAttribute FILTER_GROUP_BY__LABEL = eINSTANCE.getFilterGroupBy_Label();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerGroupByImpl <em>Integer Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.IntegerGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerGroupBy()
         * @generated
         */
        EClass INTEGER_GROUP_BY = eINSTANCE.getIntegerGroupBy();


        /**
         * The meta object literal for the 'Ranges' reference feature.
         * @generated
         */
        EReference INTEGER_GROUP_BY__RANGES = eINSTANCE.getIntegerGroupBy_Ranges();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatGroupByImpl <em>Float Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FloatGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatGroupBy()
         * @generated
         */
        EClass FLOAT_GROUP_BY = eINSTANCE.getFloatGroupBy();


        /**
         * The meta object literal for the 'Ranges' reference feature.
         * @generated
         */
        EReference FLOAT_GROUP_BY__RANGES = eINSTANCE.getFloatGroupBy_Ranges();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.StringGroupByImpl <em>String Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.StringGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringGroupBy()
         * @generated
         */
        EClass STRING_GROUP_BY = eINSTANCE.getStringGroupBy();


        /**
         * The meta object literal for the 'Ranges' reference feature.
         * @generated
         */
        EReference STRING_GROUP_BY__RANGES = eINSTANCE.getStringGroupBy_Ranges();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.DateGroupByImpl <em>Date Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.DateGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateGroupBy()
         * @generated
         */
        EClass DATE_GROUP_BY = eINSTANCE.getDateGroupBy();


        /**
         * The meta object literal for the 'Range' attribute feature.
         * @generated
         */
        EAttribute DATE_GROUP_BY__RANGE = eINSTANCE.getDateGroupBy_Range();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.BooleanGroupByImpl <em>Boolean Group By</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.BooleanGroupByImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getBooleanGroupBy()
         * @generated
         */
        EClass BOOLEAN_GROUP_BY = eINSTANCE.getBooleanGroupBy();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FilterRangeImpl <em>Filter Range</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FilterRangeImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterRange()
         * @generated
         */
        EClass FILTER_RANGE = eINSTANCE.getFilterRange();


        /**
         * The meta object literal for the 'Label' attribute feature.
         * @generated
         */
        EAttribute FILTER_RANGE__LABEL = eINSTANCE.getFilterRange_Label();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.IntegerRangeImpl <em>Integer Range</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.IntegerRangeImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getIntegerRange()
         * @generated
         */
        EClass INTEGER_RANGE = eINSTANCE.getIntegerRange();


        /**
         * The meta object literal for the 'Max' attribute feature.
         * @generated
         */
        EAttribute INTEGER_RANGE__MAX = eINSTANCE.getIntegerRange_Max();


        /**
         * The meta object literal for the 'Min' attribute feature.
         * @generated
         */
        EAttribute INTEGER_RANGE__MIN = eINSTANCE.getIntegerRange_Min();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.FloatRangeImpl <em>Float Range</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.FloatRangeImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFloatRange()
         * @generated
         */
        EClass FLOAT_RANGE = eINSTANCE.getFloatRange();


        /**
         * The meta object literal for the 'Max' attribute feature.
         * @generated
         */
        EAttribute FLOAT_RANGE__MAX = eINSTANCE.getFloatRange_Max();


        /**
         * The meta object literal for the 'Min' attribute feature.
         * @generated
         */
        EAttribute FLOAT_RANGE__MIN = eINSTANCE.getFloatRange_Min();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.impl.StringRangeImpl <em>String Range</em>}' class.
         * @see com.emc.xcp.model.search.fulltext.impl.StringRangeImpl
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getStringRange()
         * @generated
         */
        EClass STRING_RANGE = eINSTANCE.getStringRange();


        /**
         * The meta object literal for the 'Max' attribute feature.
         * @generated
         */
        EAttribute STRING_RANGE__MAX = eINSTANCE.getStringRange_Max();


        /**
         * The meta object literal for the 'Min' attribute feature.
         * @generated
         */
        EAttribute STRING_RANGE__MIN = eINSTANCE.getStringRange_Min();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.DateRange <em>Date Range</em>}' enum.
         * @see com.emc.xcp.model.search.fulltext.DateRange
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getDateRange()
         * @generated
         */
        EEnum DATE_RANGE = eINSTANCE.getDateRange();


        /**
         * The meta object literal for the '{@link com.emc.xcp.model.search.fulltext.FilterOrder <em>Filter Order</em>}' enum.
         * @see com.emc.xcp.model.search.fulltext.FilterOrder
         * @see com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl#getFilterOrder()
         * @generated
         */
        EEnum FILTER_ORDER = eINSTANCE.getFilterOrder();

    }

}
