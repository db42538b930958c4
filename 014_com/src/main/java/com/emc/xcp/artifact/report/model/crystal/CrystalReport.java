package com.emc.xcp.artifact.report.model.crystal;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Crystal Report</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport#getSources <em>Sources</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.report.model.crystal.CrystalReport#getRptFiles <em>Rpt Files</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.artifact.report.model.crystal.CrystalPackage#getCrystalReport()
 * @model
 * @generated
 */
public interface CrystalReport extends DataModel
{
  /**
   * Returns the value of the '<em><b>Sources</b></em>' reference list.
   * The list contents are of type {@link com.emc.xcp.model.dataservicecontract.DataSourceContract}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Sources</em>' reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Sources</em>' reference list.
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalPackage#getCrystalReport_Sources()
   * @model
   * @generated
   */
  EList<DataSourceContract> getSources();

  /**
   * Returns the value of the '<em><b>Rpt Files</b></em>' containment reference list.
   * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.DataModel}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Rpt Files</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Rpt Files</em>' containment reference list.
   * @see com.emc.xcp.artifact.report.model.crystal.CrystalPackage#getCrystalReport_RptFiles()
   * @model containment="true"
   * @generated
   */
  EList<DataModel> getRptFiles();

} // CrystalReport
