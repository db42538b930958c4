package com.emc.xcp.artifact.report.model.crystal.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.artifact.report.model.crystal.CrystalPackage;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Crystal Report</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.report.model.crystal.impl.CrystalReportImpl#getSources <em>Sources</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.report.model.crystal.impl.CrystalReportImpl#getRptFiles <em>Rpt Files</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CrystalReportImpl extends DataModelImpl implements CrystalReport
{ 
  /**
   * The cached value of the '{@link #getSources() <em>Sources</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSources()
   * @generated
   * @ordered
   */
  protected EList<DataSourceContract> sources;

  /**
   * The cached value of the '{@link #getRptFiles() <em>Rpt Files</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRptFiles()
   * @generated
   * @ordered
   */
  protected EList<DataModel> rptFiles;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected CrystalReportImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return CrystalPackage.Literals.CRYSTAL_REPORT;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<DataSourceContract> getSources()
  {
    if (sources == null)
    {
      sources = new EObjectResolvingEList<DataSourceContract>(DataSourceContract.class, this, CrystalPackage.CRYSTAL_REPORT__SOURCES);
    }
    return sources;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<DataModel> getRptFiles()
  {
    if (rptFiles == null)
    {
      rptFiles = new EObjectContainmentEList<DataModel>(DataModel.class, this, CrystalPackage.CRYSTAL_REPORT__RPT_FILES);
    }
    return rptFiles;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case CrystalPackage.CRYSTAL_REPORT__RPT_FILES:
        return ((InternalEList<?>)getRptFiles()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case CrystalPackage.CRYSTAL_REPORT__SOURCES:
        return getSources();
      case CrystalPackage.CRYSTAL_REPORT__RPT_FILES:
        return getRptFiles();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case CrystalPackage.CRYSTAL_REPORT__SOURCES:
        getSources().clear();
        getSources().addAll((Collection<? extends DataSourceContract>)newValue);
        return;
      case CrystalPackage.CRYSTAL_REPORT__RPT_FILES:
        getRptFiles().clear();
        getRptFiles().addAll((Collection<? extends DataModel>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case CrystalPackage.CRYSTAL_REPORT__SOURCES:
        getSources().clear();
        return;
      case CrystalPackage.CRYSTAL_REPORT__RPT_FILES:
        getRptFiles().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case CrystalPackage.CRYSTAL_REPORT__SOURCES:
        return sources != null && !sources.isEmpty();
      case CrystalPackage.CRYSTAL_REPORT__RPT_FILES:
        return rptFiles != null && !rptFiles.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //CrystalReportImpl
