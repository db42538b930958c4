package com.emc.xcp.artifact.report.model.crystal.impl;

import com.emc.xcp.artifact.report.model.crystal.CrystalFactory;
import com.emc.xcp.artifact.report.model.crystal.CrystalPackage;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CrystalFactoryImpl extends EFactoryImpl implements CrystalFactory
{
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static CrystalFactory init()
  {
    try
    {
      CrystalFactory theCrystalFactory = (CrystalFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/crystal"); 
      if (theCrystalFactory != null)
      {
        return theCrystalFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new CrystalFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public CrystalFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case CrystalPackage.CRYSTAL_REPORT: return createCrystalReport();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public CrystalReport createCrystalReport()
  {
    CrystalReportImpl crystalReport = new CrystalReportImpl();
    return crystalReport;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public CrystalPackage getCrystalPackage()
  {
    return (CrystalPackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static CrystalPackage getPackage()
  {
    return CrystalPackage.eINSTANCE;
  }

} //CrystalFactoryImpl
