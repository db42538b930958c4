package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Datasource Calculation Level</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getLevelIndex <em>Level Index</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getCalculationFields <em>Calculation Fields</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getNextLevel <em>Next Level</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getPrevLevel <em>Prev Level</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface DatasourceCalculationLevel extends EObject {
	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @model
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Level Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Level Index</em>' attribute.
	 * @see #setLevelIndex(int)
	 * @model
	 * @generated
	 */
	int getLevelIndex();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getLevelIndex <em>Level Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Level Index</em>' attribute.
	 * @see #getLevelIndex()
	 * @generated
	 */
	void setLevelIndex(int value);

	/**
	 * Returns the value of the '<em><b>Calculation Fields</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Calculation Fields</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<CalculationField> getCalculationFields();

	/**
	 * Returns the value of the '<em><b>Next Level</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Next Level</em>' reference.
	 * @see #setNextLevel(DatasourceCalculationLevel)
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getPrevLevel
	 * @model
	 * @generated
	 */
	DatasourceCalculationLevel getNextLevel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getNextLevel <em>Next Level</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Next Level</em>' reference.
	 * @see #getNextLevel()
	 * @generated
	 */
	void setNextLevel(DatasourceCalculationLevel value);

	/**
	 * Returns the value of the '<em><b>Prev Level</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Prev Level</em>' reference.
	 * @see #setPrevLevel(DatasourceCalculationLevel)
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getNextLevel
	 * @model
	 * @generated
	 */
	DatasourceCalculationLevel getPrevLevel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel#getPrevLevel <em>Prev Level</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Prev Level</em>' reference.
	 * @see #getPrevLevel()
	 * @generated
	 */
	void setPrevLevel(DatasourceCalculationLevel value);

} // DatasourceCalculationLevel
