package com.emc.xcp.artifact.report.model.crystal;

import com.emc.xcp.artifact.report.model.crystal.impl.CrystalFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.report.model.crystal.CrystalPackage
 * @generated
 */
public interface CrystalFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  CrystalFactory eINSTANCE = CrystalFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Crystal Report</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Crystal Report</em>'.
   * @generated
   */
  CrystalReport createCrystalReport();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  CrystalPackage getCrystalPackage();

} //CrystalFactory
