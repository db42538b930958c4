/*
 * Builds the runtime metamodel for full-text search and registers it: classifiers for a search,
 * its two input kinds, typed runtime filters with their group-by and range descriptions, and two
 * enumerations. The static init() gets or makes the single package instance. It creates the
 * contents of this package and of three sibling search packages, then initializes all four, then
 * freezes this package and puts it in the global package registry. createPackageContents() makes
 * bare classifiers and features in a fixed order, and initializePackageContents() then gives them
 * names, types, multiplicities and supertypes. The feature getters look features up by position,
 * so they rely on that creation order.
 */
package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.fulltext.BooleanFilter;
import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.DateFilter;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.DateRange;
import com.emc.xcp.model.search.fulltext.FilterGroupBy;
import com.emc.xcp.model.search.fulltext.FilterOrder;
import com.emc.xcp.model.search.fulltext.FilterRange;
import com.emc.xcp.model.search.fulltext.FloatFilter;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextFormInput;
import com.emc.xcp.model.search.fulltext.FullTextPredefinedInput;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextFactory;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerFilter;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.fulltext.StringFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.search.fulltext.StringRange;
import com.emc.xcp.model.search.impl.SearchPackageImpl;
import com.emc.xcp.model.search.realtime.RealtimePackage;
import com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl;
import com.emc.xcp.model.search.tasklist.TasklistPackage;
import com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package object that both holds and describes every classifier of the fulltext model. Callers
 * reach its classes, attributes and references through the getters, which only return usable
 * objects after init() has run both build phases.
 */
public class FulltextPackageImpl extends EPackageImpl implements FulltextPackage {
	   /**
	    * Each classifier field stays null until createPackageContents() assigns it, so any getter
	    * called before that returns null or fails when it indexes features.
	    */
	   private EClass fullTextSearchEClass = null;

	   private EClass fullTextPredefinedInputEClass = null;

	   private EClass fullTextFormInputEClass = null;

	   private EClass runtimeFilterEClass = null;

	   private EClass integerFilterEClass = null;

	   private EClass floatFilterEClass = null;

	   private EClass stringFilterEClass = null;

	   private EClass dateFilterEClass = null;

	   private EClass booleanFilterEClass = null;

	   private EClass filterGroupByEClass = null;

	   private EClass integerGroupByEClass = null;

	   private EClass floatGroupByEClass = null;

	   private EClass stringGroupByEClass = null;

	   private EClass dateGroupByEClass = null;

	   private EClass booleanGroupByEClass = null;

	   private EClass filterRangeEClass = null;

	   private EClass integerRangeEClass = null;

	   private EClass floatRangeEClass = null;

	   private EClass stringRangeEClass = null;

	   /**
	    * The two enumerations are created empty here; their literals are only added at the end of
	    * initializePackageContents().
	    */
	   private EEnum dateRangeEEnum = null;

	   private EEnum filterOrderEEnum = null;

	   /**
	    * Private so that instances come only from init(), which hands the namespace URI and the
	    * fulltext factory singleton to the base package.
	    */
	   private FulltextPackageImpl() {
	      super("http://xcp.emc.com/search/fulltext", FulltextFactory.eINSTANCE);
	   }

		/**
		 * Process-wide flag shared by all callers of init(); once true, init() never rebuilds the
		 * package and only reads the registry.
		 */
		private static boolean isInited = false;

	    /**
	     * Returns the shared package, building it on the first call. Later calls, including one
	     * made while the steps below are still running, take the early branch and read the
	     * registry by namespace URI instead of creating a second instance. If the registry already
	     * holds a FulltextPackageImpl under that URI, that object is reused rather than
	     * constructed anew.
	     */
	    public static FulltextPackage init() {
	        if (isInited)
	            return (FulltextPackage) EPackage.Registry.INSTANCE
	                    .getEPackage("http://xcp.emc.com/search/fulltext");

	        // Create or obtain objects.
	        FulltextPackageImpl theFulltextPackage = (FulltextPackageImpl) (EPackage.Registry.INSTANCE
	                .get("http://xcp.emc.com/search/fulltext") instanceof FulltextPackageImpl ? EPackage.Registry.INSTANCE
	                .get("http://xcp.emc.com/search/fulltext") : new FulltextPackageImpl());

	        // Set before any other package is touched, so a re-entrant call to init() triggered
	        // while sibling packages load hits the early return instead of starting a second
	        // build.
	        isInited = true;

	        // Initialize simple dependencies
	        DatatypesPackage.eINSTANCE.eClass();

	        // Obtain or create and register package
	        SearchPackageImpl theSearchPackage = (SearchPackageImpl) (EPackage.Registry.INSTANCE
	                .getEPackage("http://xcp.emc.com/search") instanceof SearchPackageImpl
	                ? EPackage.Registry.INSTANCE
	                        .getEPackage("http://xcp.emc.com/search")
	                : SearchPackage.eINSTANCE);

	        // Obtain or create and register package
	        RealtimePackageImpl theRealtimePackage = (RealtimePackageImpl) (EPackage.Registry.INSTANCE
	                .getEPackage("http://xcp.emc.com/search/realtime") instanceof RealtimePackageImpl
	                ? EPackage.Registry.INSTANCE
	                        .getEPackage("http://xcp.emc.com/search/realtime")
	                : RealtimePackage.eINSTANCE);

	        // Obtain or create and register package
	        TasklistPackageImpl theTasklistPackage = (TasklistPackageImpl) (EPackage.Registry.INSTANCE
	                .getEPackage("http://xcp.emc.com/search/tasklist") instanceof TasklistPackageImpl
	                ? EPackage.Registry.INSTANCE
	                        .getEPackage("http://xcp.emc.com/search/tasklist")
	                : TasklistPackage.eINSTANCE);

	        // Create package meta-data objects
	        theFulltextPackage.createPackageContents();
	        // All four packages create their bare classifiers before any of them is initialized.
	        // Initialization adds supertypes and feature types taken from other packages, such as
	        // the search package's data type search class, and those objects must already exist at
	        // that point.
	        theSearchPackage.createPackageContents();
	        theRealtimePackage.createPackageContents();
	        theTasklistPackage.createPackageContents();

	        // Initialize created meta-data
	        theFulltextPackage.initializePackageContents();
	        // Each package's createPackageContents and initializePackageContents returns at once
	        // on a repeat call, so calling them here is harmless if a sibling package's own setup
	        // already ran them.
	        theSearchPackage.initializePackageContents();
	        theRealtimePackage.initializePackageContents();
	        theTasklistPackage.initializePackageContents();

	        // Mark meta-data to indicate it can't be changed
	        theFulltextPackage.freeze();

	        // Update the registry and return the package
	        EPackage.Registry.INSTANCE.put("http://xcp.emc.com/search/fulltext",
	                theFulltextPackage);
	        // The package is put in the registry under its URI only after freezing, and init()
	        // returns the same instance that is stored there.
	        return theFulltextPackage;
	    }

	   public EClass getFullTextSearch() {
	      return this.fullTextSearchEClass;
	   }

	   /**
	    * Features are read by list position, and the position is the order of the create calls for
	    * this class in createPackageContents(): fuzzy was created first, so it sits at index 0.
	    */
	   public EAttribute getFullTextSearch_Fuzzy() {
	      return (EAttribute)this.fullTextSearchEClass.getEStructuralFeatures().get(0);
	   }

	   /**
	    * Index 1 because the filters reference is the second feature created for the full-text
	    * search class; it is an attribute/reference mix, so the cast must match the create call
	    * used.
	    */
	   public EReference getFullTextSearch_Filters() {
	      return (EReference)this.fullTextSearchEClass.getEStructuralFeatures().get(1);
	   }

	   public EAttribute getFullTextSearch_FullText() {
	      return (EAttribute)this.fullTextSearchEClass.getEStructuralFeatures().get(2);
	   }

	   public EAttribute getFullTextSearch_SummaryColumn() {
	      return (EAttribute)this.fullTextSearchEClass.getEStructuralFeatures().get(3);
	   }

	   public EClass getFullTextPredefinedInput() {
	      return this.fullTextPredefinedInputEClass;
	   }

	   public EAttribute getFullTextPredefinedInput_IsFuzzy() {
	      return (EAttribute)this.fullTextPredefinedInputEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getFullTextFormInput() {
	      return this.fullTextFormInputEClass;
	   }

	   public EAttribute getFullTextFormInput_IsFuzzy() {
	      return (EAttribute)this.fullTextFormInputEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getRuntimeFilter() {
	      return this.runtimeFilterEClass;
	   }

	   /**
	    * Runtime filter features are indexed in creation order: name 0, label 1, contextSelection
	    * 2, distinctValues 3, orderBy 4, groupBy 5, max 6, properties 7, subFilter 8.
	    */
	   public EAttribute getRuntimeFilter_Name() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(0);
	   }

	   public EAttribute getRuntimeFilter_Label() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(1);
	   }

	   public EReference getRuntimeFilter_ContextSelection() {
	      return (EReference)this.runtimeFilterEClass.getEStructuralFeatures().get(2);
	   }

	   public EAttribute getRuntimeFilter_DistinctValues() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(3);
	   }

	   public EAttribute getRuntimeFilter_OrderBy() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(4);
	   }

	   public EReference getRuntimeFilter_GroupBy() {
	      return (EReference)this.runtimeFilterEClass.getEStructuralFeatures().get(5);
	   }

	   /**
	    * Example of the index rule: max is the seventh create call for the runtime filter class
	    * (after name, label, contextSelection, distinctValues, orderBy, groupBy), so it is at
	    * index 6. Inserting a new feature earlier in createPackageContents would shift this and
	    * every later index.
	    */
	   public EAttribute getRuntimeFilter_Max() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(6);
	   }

	   public EAttribute getRuntimeFilter_Properties() {
	      return (EAttribute)this.runtimeFilterEClass.getEStructuralFeatures().get(7);
	   }

	   public EReference getRuntimeFilter_SubFilter() {
	      return (EReference)this.runtimeFilterEClass.getEStructuralFeatures().get(8);
	   }

	   /**
	    * The five typed filter classes own no features of their own; they get all of theirs from
	    * the runtime filter supertype added in initializePackageContents().
	    */
	   public EClass getIntegerFilter() {
	      return this.integerFilterEClass;
	   }

	   public EClass getFloatFilter() {
	      return this.floatFilterEClass;
	   }

	   public EClass getStringFilter() {
	      return this.stringFilterEClass;
	   }

	   public EClass getDateFilter() {
	      return this.dateFilterEClass;
	   }

	   public EClass getBooleanFilter() {
	      return this.booleanFilterEClass;
	   }

	   public EClass getFilterGroupBy() {
	      return this.filterGroupByEClass;
	   }

	   /**
	    * Only the label feature is declared on the group-by base class; the typed subclasses add
	    * their ranges or range attribute after it in their own feature lists.
	    */
	   public EAttribute getFilterGroupBy_Label() {
	      return (EAttribute)this.filterGroupByEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getIntegerGroupBy() {
	      return this.integerGroupByEClass;
	   }

	   /**
	    * The integer, float and string group-by classes each declare their ranges reference as
	    * their only own feature, hence index 0 in each.
	    */
	   public EReference getIntegerGroupBy_Ranges() {
	      return (EReference)this.integerGroupByEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getFloatGroupBy() {
	      return this.floatGroupByEClass;
	   }

	   public EReference getFloatGroupBy_Ranges() {
	      return (EReference)this.floatGroupByEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getStringGroupBy() {
	      return this.stringGroupByEClass;
	   }

	   public EReference getStringGroupBy_Ranges() {
	      return (EReference)this.stringGroupByEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getDateGroupBy() {
	      return this.dateGroupByEClass;
	   }

	   /**
	    * Unlike the other group-by classes, the date one holds a single enumeration attribute
	    * instead of a list of range objects.
	    */
	   public EAttribute getDateGroupBy_Range() {
	      return (EAttribute)this.dateGroupByEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getBooleanGroupBy() {
	      return this.booleanGroupByEClass;
	   }

	   public EClass getFilterRange() {
	      return this.filterRangeEClass;
	   }

	   public EAttribute getFilterRange_Label() {
	      return (EAttribute)this.filterRangeEClass.getEStructuralFeatures().get(0);
	   }

	   public EClass getIntegerRange() {
	      return this.integerRangeEClass;
	   }

	   /**
	    * Range classes declare max before min, so max is index 0 and min index 1 for integer,
	    * float and string ranges alike.
	    */
	   public EAttribute getIntegerRange_Max() {
	      return (EAttribute)this.integerRangeEClass.getEStructuralFeatures().get(0);
	   }

	   public EAttribute getIntegerRange_Min() {
	      return (EAttribute)this.integerRangeEClass.getEStructuralFeatures().get(1);
	   }

	   public EClass getFloatRange() {
	      return this.floatRangeEClass;
	   }

	   public EAttribute getFloatRange_Max() {
	      return (EAttribute)this.floatRangeEClass.getEStructuralFeatures().get(0);
	   }

	   public EAttribute getFloatRange_Min() {
	      return (EAttribute)this.floatRangeEClass.getEStructuralFeatures().get(1);
	   }

	   public EClass getStringRange() {
	      return this.stringRangeEClass;
	   }

	   public EAttribute getStringRange_Max() {
	      return (EAttribute)this.stringRangeEClass.getEStructuralFeatures().get(0);
	   }

	   public EAttribute getStringRange_Min() {
	      return (EAttribute)this.stringRangeEClass.getEStructuralFeatures().get(1);
	   }

	   public EEnum getDateRange() {
	      return this.dateRangeEEnum;
	   }

	   public EEnum getFilterOrder() {
	      return this.filterOrderEEnum;
	   }

	   /**
	    * Casts the factory handed to the constructor; the cast holds because only
	    * FulltextFactory.eINSTANCE is ever passed in.
	    */
	   public FulltextFactory getFulltextFactory() {
	      return (FulltextFactory)getEFactoryInstance();
	   }

	   /**
	    * Guards createPackageContents() so that init() of this or a sibling package can call it
	    * more than once without duplicating classifiers.
	    */
	   private boolean isCreated = false;

	   /**
	    * First build phase: creates each classifier and its features with the ID constants from
	    * the package interface, with no names or types yet. The order of calls per class fixes the
	    * feature positions that the getters index, and classes are created in the order their ID
	    * constants suggest.
	    */
	   public void createPackageContents() {
	      if (this.isCreated) return;
	      this.isCreated = true;
	      // Full-text search features are created in the order fuzzy, filters, fullText,
	      // summaryColumn, which the getters read as indexes 0 to 3.
	      this.fullTextSearchEClass = createEClass(FULL_TEXT_SEARCH);
	      createEAttribute(this.fullTextSearchEClass, FULL_TEXT_SEARCH__FUZZY);
	      createEReference(this.fullTextSearchEClass, FULL_TEXT_SEARCH__FILTERS);
	      createEAttribute(this.fullTextSearchEClass, FULL_TEXT_SEARCH__FULL_TEXT);
	      createEAttribute(this.fullTextSearchEClass, FULL_TEXT_SEARCH__SUMMARY_COLUMN);
	      this.fullTextPredefinedInputEClass = createEClass(FULL_TEXT_PREDEFINED_INPUT);
	      createEAttribute(this.fullTextPredefinedInputEClass, FULL_TEXT_PREDEFINED_INPUT__IS_FUZZY);
	      this.fullTextFormInputEClass = createEClass(FULL_TEXT_FORM_INPUT);
	      createEAttribute(this.fullTextFormInputEClass, FULL_TEXT_FORM_INPUT__IS_FUZZY);
	      // Nine runtime filter features are created here; reordering them changes which feature
	      // each getRuntimeFilter_* call returns.
	      this.runtimeFilterEClass = createEClass(RUNTIME_FILTER);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__NAME);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__LABEL);
	      createEReference(this.runtimeFilterEClass, RUNTIME_FILTER__CONTEXT_SELECTION);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__DISTINCT_VALUES);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__ORDER_BY);
	      createEReference(this.runtimeFilterEClass, RUNTIME_FILTER__GROUP_BY);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__MAX);
	      createEAttribute(this.runtimeFilterEClass, RUNTIME_FILTER__PROPERTIES);
	      createEReference(this.runtimeFilterEClass, RUNTIME_FILTER__SUB_FILTER);
	      // Typed filter and boolean group-by classes get no create calls for features, since they
	      // only inherit.
	      this.integerFilterEClass = createEClass(INTEGER_FILTER);
	      this.floatFilterEClass = createEClass(FLOAT_FILTER);
	      this.stringFilterEClass = createEClass(STRING_FILTER);
	      this.dateFilterEClass = createEClass(DATE_FILTER);
	      this.booleanFilterEClass = createEClass(BOOLEAN_FILTER);
	      this.filterGroupByEClass = createEClass(FILTER_GROUP_BY);
	      createEAttribute(this.filterGroupByEClass, FILTER_GROUP_BY__LABEL);
	      this.integerGroupByEClass = createEClass(INTEGER_GROUP_BY);
	      createEReference(this.integerGroupByEClass, INTEGER_GROUP_BY__RANGES);
	      this.floatGroupByEClass = createEClass(FLOAT_GROUP_BY);
	      createEReference(this.floatGroupByEClass, FLOAT_GROUP_BY__RANGES);
	      this.stringGroupByEClass = createEClass(STRING_GROUP_BY);
	      createEReference(this.stringGroupByEClass, STRING_GROUP_BY__RANGES);
	      this.dateGroupByEClass = createEClass(DATE_GROUP_BY);
	      createEAttribute(this.dateGroupByEClass, DATE_GROUP_BY__RANGE);
	      this.booleanGroupByEClass = createEClass(BOOLEAN_GROUP_BY);
	      this.filterRangeEClass = createEClass(FILTER_RANGE);
	      createEAttribute(this.filterRangeEClass, FILTER_RANGE__LABEL);
	      this.integerRangeEClass = createEClass(INTEGER_RANGE);
	      createEAttribute(this.integerRangeEClass, INTEGER_RANGE__MAX);
	      createEAttribute(this.integerRangeEClass, INTEGER_RANGE__MIN);
	      this.floatRangeEClass = createEClass(FLOAT_RANGE);
	      createEAttribute(this.floatRangeEClass, FLOAT_RANGE__MAX);
	      createEAttribute(this.floatRangeEClass, FLOAT_RANGE__MIN);
	      this.stringRangeEClass = createEClass(STRING_RANGE);
	      createEAttribute(this.stringRangeEClass, STRING_RANGE__MAX);
	      createEAttribute(this.stringRangeEClass, STRING_RANGE__MIN);
	      // Enumerations are created last, after all classes.
	      this.dateRangeEEnum = createEEnum(DATE_RANGE);
	      this.filterOrderEEnum = createEEnum(FILTER_ORDER);
	   }

	   /**
	    * Guards initializePackageContents() against repeat calls, matching isCreated for the first
	    * phase.
	    */
	   private boolean isInitialized = false;

	   /**
	    * Second build phase; it needs createPackageContents() to have run first, because it reads
	    * every classifier field and feature getter. It sets the package identity, links
	    * supertypes, then fills each class, feature and enumeration with name, type, bounds and
	    * flags.
	    */
	   public void initializePackageContents() {
	      if (this.isInitialized) return;
	      this.isInitialized = true;
	      setName("fulltext");
	      setNsPrefix("fulltext");
	      setNsURI("http://xcp.emc.com/search/fulltext");
	      // The search and common packages are looked up in the registry by namespace URI, so they
	      // must be registered by the time this runs; their classes serve as supertypes and
	      // feature types below.
	      SearchPackage theSearchPackage = (SearchPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search");
	      CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
	      // The full-text search class extends a class of the search package, and the two input
	      // classes extend input classes of the common package.
	      this.fullTextSearchEClass.getESuperTypes().add(theSearchPackage.getDataTypeSearch());
	      this.fullTextPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getStringPredefinedInput());
	      this.fullTextFormInputEClass.getESuperTypes().add(theCommonPackage.getFormInput());
	      // Each typed filter inherits all nine runtime filter features, and likewise each typed
	      // group-by inherits the label and each typed range inherits its label.
	      this.integerFilterEClass.getESuperTypes().add(getRuntimeFilter());
	      this.floatFilterEClass.getESuperTypes().add(getRuntimeFilter());
	      this.stringFilterEClass.getESuperTypes().add(getRuntimeFilter());
	      this.dateFilterEClass.getESuperTypes().add(getRuntimeFilter());
	      this.booleanFilterEClass.getESuperTypes().add(getRuntimeFilter());
	      this.integerGroupByEClass.getESuperTypes().add(getFilterGroupBy());
	      this.floatGroupByEClass.getESuperTypes().add(getFilterGroupBy());
	      this.stringGroupByEClass.getESuperTypes().add(getFilterGroupBy());
	      this.dateGroupByEClass.getESuperTypes().add(getFilterGroupBy());
	      this.booleanGroupByEClass.getESuperTypes().add(getFilterGroupBy());
	      this.integerRangeEClass.getESuperTypes().add(getFilterRange());
	      this.floatRangeEClass.getESuperTypes().add(getFilterRange());
	      this.stringRangeEClass.getESuperTypes().add(getFilterRange());
	      // The boolean flags are abstract, interface and generated-instance-class in that order;
	      // false/false means the full-text search class can be instantiated by the factory.
	      initEClass(this.fullTextSearchEClass, FullTextSearch.class, "FullTextSearch", false, false, true);
	      // Attribute flags after the container class are transient, volatile, changeable,
	      // unsettable, ID, unique, derived, ordered. Lower and upper bound 1, 1 make fuzzy a
	      // required single boolean with no default literal.
	      initEAttribute(getFullTextSearch_Fuzzy(), this.ecorePackage.getEBoolean(), "fuzzy", null, 1, 1, FullTextSearch.class, false, false, true, false, false, true, false, true);
	      // Upper bound -1 makes filters an unbounded list. The reference flags are transient,
	      // volatile, changeable, containment, resolveProxies, unsettable, unique, derived,
	      // ordered. Containment true means the search owns its filters.
	      initEReference(getFullTextSearch_Filters(), getRuntimeFilter(), null, "filters", null, 0, -1, FullTextSearch.class, false, false, true, true, false, false, true, false, true);
	      // Default literals are strings the factory converts to the attribute type: fullText
	      // starts as true, while summaryColumn on the next line starts as false.
	      initEAttribute(getFullTextSearch_FullText(), this.ecorePackage.getEBoolean(), "fullText", "true", 1, 1, FullTextSearch.class, false, false, true, false, false, true, false, true);
	      initEAttribute(getFullTextSearch_SummaryColumn(), this.ecorePackage.getEBoolean(), "summaryColumn", "false", 1, 1, FullTextSearch.class, false, false, true, false, false, true, false, true);
	      initEClass(this.fullTextPredefinedInputEClass, FullTextPredefinedInput.class, "FullTextPredefinedInput", false, false, true);
	      initEAttribute(getFullTextPredefinedInput_IsFuzzy(), this.ecorePackage.getEBoolean(), "isFuzzy", null, 0, 1, FullTextPredefinedInput.class, false, false, true, false, false, true, false, true);
	      initEClass(this.fullTextFormInputEClass, FullTextFormInput.class, "FullTextFormInput", false, false, true);
	      initEAttribute(getFullTextFormInput_IsFuzzy(), this.ecorePackage.getEBoolean(), "isFuzzy", null, 0, 1, FullTextFormInput.class, false, false, true, false, false, true, false, true);
	      // Marked abstract, so only its five typed subclasses can be instantiated, each carrying
	      // the nine features declared below.
	      initEClass(this.runtimeFilterEClass, RuntimeFilter.class, "RuntimeFilter", true, false, true);
	      initEAttribute(getRuntimeFilter_Name(), this.ecorePackage.getEString(), "name", null, 1, 1, RuntimeFilter.class, false, false, true, false, false, true, false, true);
	      initEAttribute(getRuntimeFilter_Label(), this.ecorePackage.getEString(), "label", null, 1, 1, RuntimeFilter.class, false, false, true, false, false, true, false, true);
	      // The context selection is an optional contained object typed by a class of the common
	      // package.
	      initEReference(getRuntimeFilter_ContextSelection(), theCommonPackage.getContextSelection(), null, "contextSelection", null, 0, 1, RuntimeFilter.class, false, false, true, true, false, false, true, false, true);
	      initEAttribute(getRuntimeFilter_DistinctValues(), this.ecorePackage.getEBoolean(), "distinctValues", "true", 1, 1, RuntimeFilter.class, false, false, true, false, false, true, false, true);
	      // The order attribute is typed by this package's own filter order enumeration, which is
	      // why that enumeration had to be created in the first phase.
	      initEAttribute(getRuntimeFilter_OrderBy(), getFilterOrder(), "orderBy", "", 1, 1, RuntimeFilter.class, false, false, true, false, false, true, false, true);
	      initEReference(getRuntimeFilter_GroupBy(), getFilterGroupBy(), null, "groupBy", null, 0, 1, RuntimeFilter.class, false, false, true, true, false, false, true, false, true);
	      initEAttribute(getRuntimeFilter_Max(), this.ecorePackage.getEInt(), "max", null, 1, 1, RuntimeFilter.class, false, false, true, false, false, true, false, true);
	      // Builds the generic type of a map with two unbounded type arguments, each a fresh
	      // generic type with no classifier; g2 is reassigned so the two arguments are distinct
	      // objects.
	      EGenericType g1 = createEGenericType(this.ecorePackage.getEMap());
	      EGenericType g2 = createEGenericType();
	      g1.getETypeArguments().add(g2);
	      g2 = createEGenericType();
	      g1.getETypeArguments().add(g2);
	      // The properties map is the only feature here marked transient (first flag true), so it
	      // is left out when a model is saved.
	      initEAttribute(getRuntimeFilter_Properties(), g1, "properties", null, 1, 1, RuntimeFilter.class, true, false, true, false, false, true, false, true);
	      // Unlike the other references, subFilter is not containment but resolves proxies, so it
	      // points at a runtime filter owned elsewhere rather than owning it.
	      initEReference(getRuntimeFilter_SubFilter(), getRuntimeFilter(), null, "subFilter", null, 0, 1, RuntimeFilter.class, false, false, true, false, true, false, true, false, true);
	      initEClass(this.integerFilterEClass, IntegerFilter.class, "IntegerFilter", false, false, true);
	      initEClass(this.floatFilterEClass, FloatFilter.class, "FloatFilter", false, false, true);
	      initEClass(this.stringFilterEClass, StringFilter.class, "StringFilter", false, false, true);
	      initEClass(this.dateFilterEClass, DateFilter.class, "DateFilter", false, false, true);
	      initEClass(this.booleanFilterEClass, BooleanFilter.class, "BooleanFilter", false, false, true);
	      // Both abstract and interface are true, so the group-by base class is never instantiated
	      // directly. Its single attribute is named with a capital L, unlike the label attributes
	      // of the runtime filter and range classes.
	      initEClass(this.filterGroupByEClass, FilterGroupBy.class, "FilterGroupBy", true, true, true);
	      initEAttribute(getFilterGroupBy_Label(), this.ecorePackage.getEString(), "Label", null, 1, 1, FilterGroupBy.class, false, false, true, false, false, true, false, true);
	      initEClass(this.integerGroupByEClass, IntegerGroupBy.class, "IntegerGroupBy", false, false, true);
	      // Each typed group-by owns an unbounded, contained list of ranges of the matching type:
	      // integer group-by to integer ranges, float to float ranges, string to string ranges.
	      initEReference(getIntegerGroupBy_Ranges(), getIntegerRange(), null, "ranges", null, 0, -1, IntegerGroupBy.class, false, false, true, true, false, false, true, false, true);
	      initEClass(this.floatGroupByEClass, FloatGroupBy.class, "FloatGroupBy", false, false, true);
	      initEReference(getFloatGroupBy_Ranges(), getFloatRange(), null, "ranges", null, 0, -1, FloatGroupBy.class, false, false, true, true, false, false, true, false, true);
	      initEClass(this.stringGroupByEClass, StringGroupBy.class, "StringGroupBy", false, false, true);
	      initEReference(getStringGroupBy_Ranges(), getStringRange(), null, "ranges", null, 0, -1, StringGroupBy.class, false, false, true, true, false, false, true, false, true);
	      initEClass(this.dateGroupByEClass, DateGroupBy.class, "DateGroupBy", false, false, true);
	      // The date group-by attribute is optional (bounds 0, 1) and typed by the date range
	      // enumeration.
	      initEAttribute(getDateGroupBy_Range(), getDateRange(), "range", null, 0, 1, DateGroupBy.class, false, false, true, false, false, true, false, true);
	      initEClass(this.booleanGroupByEClass, BooleanGroupBy.class, "BooleanGroupBy", false, false, true);
	      // The range base class is abstract but not an interface; every range must carry a label
	      // (lower bound 1).
	      initEClass(this.filterRangeEClass, FilterRange.class, "FilterRange", true, false, true);
	      initEAttribute(getFilterRange_Label(), this.ecorePackage.getEString(), "label", null, 1, 1, FilterRange.class, false, false, true, false, false, true, false, true);
	      initEClass(this.integerRangeEClass, IntegerRange.class, "IntegerRange", false, false, true);
	      // Integer and float range bounds use object types and a lower bound of 0, so either end
	      // can be absent; string ranges below use plain strings with the same optional bounds.
	      initEAttribute(getIntegerRange_Max(), this.ecorePackage.getEIntegerObject(), "max", null, 0, 1, IntegerRange.class, false, false, true, false, false, true, false, true);
	      initEAttribute(getIntegerRange_Min(), this.ecorePackage.getEIntegerObject(), "min", null, 0, 1, IntegerRange.class, false, false, true, false, false, true, false, true);
	      initEClass(this.floatRangeEClass, FloatRange.class, "FloatRange", false, false, true);
	      initEAttribute(getFloatRange_Max(), this.ecorePackage.getEFloatObject(), "max", null, 0, 1, FloatRange.class, false, false, true, false, false, true, false, true);
	      initEAttribute(getFloatRange_Min(), this.ecorePackage.getEFloatObject(), "min", null, 0, 1, FloatRange.class, false, false, true, false, false, true, false, true);
	      initEClass(this.stringRangeEClass, StringRange.class, "StringRange", false, false, true);
	      initEAttribute(getStringRange_Max(), this.ecorePackage.getEString(), "max", null, 0, 1, StringRange.class, false, false, true, false, false, true, false, true);
	      initEAttribute(getStringRange_Min(), this.ecorePackage.getEString(), "min", null, 0, 1, StringRange.class, false, false, true, false, false, true, false, true);
	      // Literals are added in the order listed, which sets their position in the enumeration's
	      // literal list.
	      initEEnum(this.dateRangeEEnum, DateRange.class, "DateRange");
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.NONE);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.RELATIVEDATES);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.DAYS);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.WEEKS);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.MONTHS);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.QUARTERS);
	      addEEnumLiteral(this.dateRangeEEnum, DateRange.YEARS);
	      // Filter order literals are added last, and the runtime filter orderBy attribute created
	      // above uses them as its values.
	      initEEnum(this.filterOrderEEnum, FilterOrder.class, "FilterOrder");
	      addEEnumLiteral(this.filterOrderEEnum, FilterOrder.NONE);
	      addEEnumLiteral(this.filterOrderEEnum, FilterOrder.FREQUENCY);
	      addEEnumLiteral(this.filterOrderEEnum, FilterOrder.VALUE_ASCENDING);
	      addEEnumLiteral(this.filterOrderEEnum, FilterOrder.VALUE_DESCENDING);
	   }
	}
