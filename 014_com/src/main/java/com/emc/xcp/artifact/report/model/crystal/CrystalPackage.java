package com.emc.xcp.artifact.report.model.crystal;

import com.emc.xcp.artifact.report.model.crystal.impl.CrystalPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.report.model.crystal.CrystalFactory
 * @model kind="package"
 * @generated
 */
public interface CrystalPackage extends EPackage
{
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "crystal";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://xcp.emc.com/crystal";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "nsCrystal";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  
  CrystalPackage eINSTANCE = CrystalPackageImpl.init();

  /**
   * The meta object id for the '{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport <em>Crystal Report</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalReport
   * @see com.emc.xcp.artifact.report.model.crystal.impl.CrystalPackageImpl#getCrystalReport()
   * @generated
   */
  int CRYSTAL_REPORT = 0;
  
  /**
   * The feature id for the '<em><b>Urn</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__URN = 0;
  
  /**
   * The feature id for the '<em><b>Category Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__CATEGORY_ID = 1;
  
  /**
   * The feature id for the '<em><b>View Model</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__VIEW_MODEL = 2;
  
  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__NAME = 3;
  
  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__LABEL = 4;
  
  /**
   * The feature id for the '<em><b>Sources</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__SOURCES = 5;
  
  /**
   * The feature id for the '<em><b>Rpt Files</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT__RPT_FILES = 6;
  
  /**
   * The number of structural features of the '<em>Crystal Report</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CRYSTAL_REPORT_FEATURE_COUNT = 7;
  
  /**
   * Returns the meta object for class '{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport <em>Crystal Report</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Crystal Report</em>'.
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalReport
   * @generated
   */
  EClass getCrystalReport();
  
  /**
   * Returns the meta object for the reference list '{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport#getSources <em>Sources</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Sources</em>'.
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalReport#getSources()
   * @see #getCrystalReport()
   * @generated
   */
  EReference getCrystalReport_Sources();
  
  /**
   * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport#getRptFiles <em>Rpt Files</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Rpt Files</em>'.
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalReport#getRptFiles()
   * @see #getCrystalReport()
   * @generated
   */
  EReference getCrystalReport_RptFiles();
  
  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  CrystalFactory getCrystalFactory();
  
  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport <em>Crystal Report</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.report.model.crystal.CrystalReport
     * @see com.emc.xcp.artifact.report.model.crystal.impl.CrystalPackageImpl#getCrystalReport()
     * @generated
     */
    EClass CRYSTAL_REPORT = eINSTANCE.getCrystalReport();

    /**
     * The meta object literal for the '<em><b>Sources</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CRYSTAL_REPORT__SOURCES = eINSTANCE.getCrystalReport_Sources();
    
    /**
     * The meta object literal for the '<em><b>Rpt Files</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CRYSTAL_REPORT__RPT_FILES = eINSTANCE.getCrystalReport_RptFiles();
    
  }
  
} //CrystalPackage
