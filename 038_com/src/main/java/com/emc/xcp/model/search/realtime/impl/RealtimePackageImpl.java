/*
 * Builds the Ecore metadata for the realtime search model, three classes with one feature each,
 * and registers it. init() builds this package alongside the search, fulltext and tasklist
 * packages in two passes: it creates every class and feature first, and only then names, types and
 * links them, so supertypes from other packages resolve. The flags isInited, isCreated and
 * isInitialized let each stage run at most once.
 */
package com.emc.xcp.model.search.realtime.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl;
import com.emc.xcp.model.search.impl.SearchPackageImpl;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.search.realtime.RealTimeStringFormInput;
import com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput;
import com.emc.xcp.model.search.realtime.RealtimeFactory;
import com.emc.xcp.model.search.realtime.RealtimePackage;
import com.emc.xcp.model.search.tasklist.TasklistPackage;
import com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RealtimePackageImpl extends EPackageImpl implements RealtimePackage {
	/**
	 * These stay null until createPackageContents runs, so the getters return null before then.
	 */
	private EClass realTimeSearchEClass = null;
	private EClass realTimeStringFormInputEClass = null;
	private EClass realTimeStringPredefinedInputEClass = null;

	private RealtimePackageImpl() {
		super("http://xcp.emc.com/search/realtime", RealtimeFactory.eINSTANCE);
	}

	/**
	 * Once set, later init() calls skip every build step and just return whatever the registry
	 * holds for this namespace.
	 */
	private static boolean isInited = false;

	public static RealtimePackage init() {
		if (isInited) return (RealtimePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/realtime");
		// Reuses a RealtimePackageImpl already registered under this namespace; otherwise it makes
		// a new one.
		RealtimePackageImpl theRealtimePackage = (RealtimePackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/search/realtime") instanceof RealtimePackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/search/realtime") : new RealtimePackageImpl());

		// Set before the sibling packages are touched, so a call to init() made while they load
		// takes the early return instead of starting a second build.
		isInited = true;
		DatatypesPackage.eINSTANCE.eClass();
		// Takes each sibling from the registry when it is already its Impl class, else from its
		// eINSTANCE; the cast assumes eINSTANCE is that Impl class.
		SearchPackageImpl theSearchPackage = (SearchPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search") instanceof SearchPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search") : SearchPackage.eINSTANCE);
		FulltextPackageImpl theFulltextPackage = (FulltextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/fulltext") instanceof FulltextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/fulltext") : FulltextPackage.eINSTANCE);
		TasklistPackageImpl theTasklistPackage = (TasklistPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/tasklist") instanceof TasklistPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/tasklist") : TasklistPackage.eINSTANCE);

		// Every package creates its classes before any is initialized, since initialization links
		// to classes of other packages, such as the search package's DataTypeSearch.
		theRealtimePackage.createPackageContents();
		theSearchPackage.createPackageContents();
		theFulltextPackage.createPackageContents();
		theTasklistPackage.createPackageContents();

		theRealtimePackage.initializePackageContents();
		theSearchPackage.initializePackageContents();
		theFulltextPackage.initializePackageContents();
		theTasklistPackage.initializePackageContents();

		// Freezing makes this package's metadata read-only before it is put in the registry.
		theRealtimePackage.freeze();

		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/search/realtime", theRealtimePackage);
		return theRealtimePackage;
	}

	@Override
	public EClass getRealTimeSearch() {
		return realTimeSearchEClass;
	}

	@Override
	public EReference getRealTimeSearch_ResultOrientation() {
		// Index 0 works because createPackageContents gives each class exactly one feature.
		return (EReference)realTimeSearchEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRealTimeStringFormInput() {
		return realTimeStringFormInputEClass;
	}

	@Override
	public EAttribute getRealTimeStringFormInput_IsCaseInsensitive() {
		return (EAttribute)realTimeStringFormInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRealTimeStringPredefinedInput() {
		return realTimeStringPredefinedInputEClass;
	}

	@Override
	public EAttribute getRealTimeStringPredefinedInput_IsCaseInsensitive() {
		return (EAttribute)realTimeStringPredefinedInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public RealtimeFactory getRealtimeFactory() {
		return (RealtimeFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates bare classes and features known only by their ID constants; names, types and bounds
	 * are set in initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		realTimeSearchEClass = createEClass(REAL_TIME_SEARCH);
		createEReference(realTimeSearchEClass, REAL_TIME_SEARCH__RESULT_ORIENTATION);

		realTimeStringFormInputEClass = createEClass(REAL_TIME_STRING_FORM_INPUT);
		createEAttribute(realTimeStringFormInputEClass, REAL_TIME_STRING_FORM_INPUT__IS_CASE_INSENSITIVE);

		realTimeStringPredefinedInputEClass = createEClass(REAL_TIME_STRING_PREDEFINED_INPUT);
		createEAttribute(realTimeStringPredefinedInputEClass, REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("realtime");
		setNsPrefix("realtime");
		setNsURI("http://xcp.emc.com/search/realtime");

		// Both packages must already be in the registry; CommonPackage in particular is not built
		// by init().
		SearchPackage theSearchPackage = (SearchPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

		realTimeSearchEClass.getESuperTypes().add(theSearchPackage.getDataTypeSearch());
		realTimeStringFormInputEClass.getESuperTypes().add(theCommonPackage.getFormInput());
		realTimeStringPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getStringPredefinedInput());

		initEClass(realTimeSearchEClass, RealTimeSearch.class, "RealTimeSearch", false, false, true);
		// An optional single containment reference (bounds 0 to 1) to the common package's
		// ContextSelection, with no opposite end, changeable and not unsettable.
		initEReference(
			getRealTimeSearch_ResultOrientation(),
			theCommonPackage.getContextSelection(),
			null,
			"resultOrientation",
			null,
			0,
			1,
			RealTimeSearch.class,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			false,
			true);

		initEClass(realTimeStringFormInputEClass, RealTimeStringFormInput.class, "RealTimeStringFormInput", false, false, true);
		// A required boolean (bounds 1 to 1) with no default literal, changeable, not unsettable
		// and not an ID; the predefined input repeats the same attribute on its own class.
		initEAttribute(
			getRealTimeStringFormInput_IsCaseInsensitive(),
			ecorePackage.getEBoolean(),
			"isCaseInsensitive",
			null,
			1,
			1,
			RealTimeStringFormInput.class,
			false,
			false,
			true,
			false,
			false,
			true,
			false,
			true);

		initEClass(realTimeStringPredefinedInputEClass, RealTimeStringPredefinedInput.class, "RealTimeStringPredefinedInput", false, false, true);
		initEAttribute(
			getRealTimeStringPredefinedInput_IsCaseInsensitive(),
			ecorePackage.getEBoolean(),
			"isCaseInsensitive",
			null,
			1,
			1,
			RealTimeStringPredefinedInput.class,
			false,
			false,
			true,
			false,
			false,
			true,
			false,
			true);
	}
}
