package com.emc.xcp.artifact.report.model.crystal.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.report.model.crystal.CrystalFactory;
import com.emc.xcp.artifact.report.model.crystal.CrystalPackage;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CrystalPackageImpl extends EPackageImpl implements CrystalPackage
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass crystalReportEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalPackage#eNS_URI
   * @see #init()
   * @generated
   */
  private CrystalPackageImpl()
  {
    super(eNS_URI, CrystalFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static boolean isInited = false;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * <p><b>This method is used to initialize {@link CrystalPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @see #freeze
   * @generated
   */
  public static CrystalPackage init()
  {
    if (isInited) return (CrystalPackage)EPackage.Registry.INSTANCE.getEPackage(CrystalPackage.eNS_URI);

    // Obtain or create and register package
    CrystalPackageImpl theCrystalPackage = (CrystalPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CrystalPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CrystalPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    DataservicecontractPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theCrystalPackage.createPackageContents();

    // Initialize created meta-data
    theCrystalPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theCrystalPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(CrystalPackage.eNS_URI, theCrystalPackage);
    return theCrystalPackage;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getCrystalReport()
  {
    return crystalReportEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getCrystalReport_Sources()
  {
    return (EReference)crystalReportEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getCrystalReport_RptFiles()
  {
    return (EReference)crystalReportEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public CrystalFactory getCrystalFactory()
  {
    return (CrystalFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    crystalReportEClass = createEClass(CRYSTAL_REPORT);
    createEReference(crystalReportEClass, CRYSTAL_REPORT__SOURCES);
    createEReference(crystalReportEClass, CRYSTAL_REPORT__RPT_FILES);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
    DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");

    // Add supertypes to classes
    crystalReportEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

    // Initialize classes and features; add operations and parameters
    initEClass(crystalReportEClass, CrystalReport.class, "CrystalReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getCrystalReport_Sources(), theDataservicecontractPackage.getDataSourceContract(), null, "sources", null, 0, -1, CrystalReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getCrystalReport_RptFiles(), theArtifactPackage.getDataModel(), null, "RptFiles", null, 0, -1, CrystalReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} //CrystalPackageImpl
