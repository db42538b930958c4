package com.emc.xcp.model.dqlquery.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dqlquery.DqlQuery;
import com.emc.xcp.model.dqlquery.DqlqueryFactory;
import com.emc.xcp.model.dqlquery.DqlqueryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *
 * @generated
 */
public class DqlqueryPackageImpl extends EPackageImpl implements DqlqueryPackage {

	private EClass dqlQueryEClass = null;

	private DqlqueryPackageImpl() {
		super(eNS_URI, DqlqueryFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DqlqueryPackage init() {
		if (isInited) return (DqlqueryPackage)EPackage.Registry.INSTANCE.getEPackage(DqlqueryPackage.eNS_URI);

		DqlqueryPackageImpl theDqlqueryPackage = (DqlqueryPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DqlqueryPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DqlqueryPackageImpl());

		isInited = true;

		// The supertype and the reference type come from these packages.
		ArtifactPackage.eINSTANCE.eClass();
		DataservicecontractPackage.eINSTANCE.eClass();

		theDqlqueryPackage.createPackageContents();
		theDqlqueryPackage.initializePackageContents();
		theDqlqueryPackage.freeze();

		EPackage.Registry.INSTANCE.put(DqlqueryPackage.eNS_URI, theDqlqueryPackage);
		return theDqlqueryPackage;
	}

	@Override
	public EClass getDqlQuery() {
		return dqlQueryEClass;
	}

	@Override
	public EReference getDqlQuery_Datasource() {
		return (EReference)dqlQueryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public DqlqueryFactory getDqlqueryFactory() {
		return (DqlqueryFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		dqlQueryEClass = createEClass(DQL_QUERY);
		createEReference(dqlQueryEClass, DQL_QUERY__DATASOURCE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage(ArtifactPackage.eNS_URI);
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage(DataservicecontractPackage.eNS_URI);

		dqlQueryEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		initEClass(dqlQueryEClass, DqlQuery.class, "DqlQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDqlQuery_Datasource(), theDataservicecontractPackage.getDataSourceContract(), null, "datasource", null, 0, 1, DqlQuery.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}

} // DqlqueryPackageImpl
