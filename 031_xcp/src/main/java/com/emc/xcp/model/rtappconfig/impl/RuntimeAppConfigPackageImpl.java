package com.emc.xcp.model.rtappconfig.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigFactory;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage;
import com.emc.xcp.model.rtappconfig.Theme;
import com.emc.xcp.model.uitemplate.UITemplatePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b> of the run-time application configuration: the
 * configuration (a data model with its home page, theme, title and expressions) and its theme.
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimeAppConfigPackageImpl extends EPackageImpl implements RuntimeAppConfigPackage {
	private EClass runtimeAppConfigEClass = null;

	private EClass themeEClass = null;

	/**
	 * Private so that the package is made only through {@link #init()}.
	 * @generated
	 */
	private RuntimeAppConfigPackageImpl() {
		super(eNS_URI, RuntimeAppConfigFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the registered package if that
	 * was already done.
	 * @generated
	 */
	public static RuntimeAppConfigPackage init() {
		if (isInited)
			return (RuntimeAppConfigPackage) EPackage.Registry.INSTANCE.getEPackage(RuntimeAppConfigPackage.eNS_URI);

		RuntimeAppConfigPackageImpl theRuntimeAppConfigPackage = (RuntimeAppConfigPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof RuntimeAppConfigPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new RuntimeAppConfigPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();
		CommonPackage.eINSTANCE.eClass();
		UITemplatePackage.eINSTANCE.eClass();

		theRuntimeAppConfigPackage.createPackageContents();
		theRuntimeAppConfigPackage.initializePackageContents();
		theRuntimeAppConfigPackage.freeze();

		EPackage.Registry.INSTANCE.put(RuntimeAppConfigPackage.eNS_URI, theRuntimeAppConfigPackage);
		return theRuntimeAppConfigPackage;
	}

	@Override
	public EClass getRuntimeAppConfig() {
		return runtimeAppConfigEClass;
	}

	@Override
	public EReference getRuntimeAppConfig_DefaultHomePage() {
		return (EReference) runtimeAppConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRuntimeAppConfig_CustomTheme() {
		return (EReference) runtimeAppConfigEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRuntimeAppConfig_AppTitle() {
		return (EReference) runtimeAppConfigEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRuntimeAppConfig_DefaultHomePageExpression() {
		return (EReference) runtimeAppConfigEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getRuntimeAppConfig_ObjectIdExpression() {
		return (EReference) runtimeAppConfigEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getTheme() {
		return themeEClass;
	}

	@Override
	public EAttribute getTheme_Name() {
		return (EAttribute) themeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTheme_Path() {
		return (EAttribute) themeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTheme_CssFile() {
		return (EAttribute) themeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public RuntimeAppConfigFactory getRuntimeAppConfigFactory() {
		return (RuntimeAppConfigFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; only the first call does anything.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		runtimeAppConfigEClass = createEClass(RUNTIME_APP_CONFIG);
		createEReference(runtimeAppConfigEClass, RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE);
		createEReference(runtimeAppConfigEClass, RUNTIME_APP_CONFIG__CUSTOM_THEME);
		createEReference(runtimeAppConfigEClass, RUNTIME_APP_CONFIG__APP_TITLE);
		createEReference(runtimeAppConfigEClass, RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION);
		createEReference(runtimeAppConfigEClass, RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION);

		themeEClass = createEClass(THEME);
		createEAttribute(themeEClass, THEME__NAME);
		createEAttribute(themeEClass, THEME__PATH);
		createEAttribute(themeEClass, THEME__CSS_FILE);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the meta-model: supertypes, types and multiplicities; only the first call does
	 * anything.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		UITemplatePackage theUITemplatePackage = (UITemplatePackage) EPackage.Registry.INSTANCE
				.getEPackage(UITemplatePackage.eNS_URI);

		runtimeAppConfigEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		initEClass(runtimeAppConfigEClass, RuntimeAppConfig.class, "RuntimeAppConfig", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeAppConfig_DefaultHomePage(), theUITemplatePackage.getPage(), null, "defaultHomePage",
				null, 0, 1, RuntimeAppConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeAppConfig_CustomTheme(), this.getTheme(), null, "customTheme", null, 0, 1,
				RuntimeAppConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeAppConfig_AppTitle(), theCommonPackage.getExpression(), null, "appTitle", null, 0, 1,
				RuntimeAppConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeAppConfig_DefaultHomePageExpression(), theCommonPackage.getExpression(), null,
				"defaultHomePageExpression", null, 0, 1, RuntimeAppConfig.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeAppConfig_ObjectIdExpression(), theCommonPackage.getExpression(), null,
				"objectIdExpression", null, 0, 1, RuntimeAppConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(themeEClass, Theme.class, "Theme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTheme_Name(), ecorePackage.getEString(), "name", null, 0, 1, Theme.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_Path(), ecorePackage.getEString(), "path", null, 0, 1, Theme.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_CssFile(), ecorePackage.getEString(), "cssFile", null, 0, 1, Theme.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}

} //RuntimeAppConfigPackageImpl
