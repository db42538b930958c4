package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Sequence Flow UI Info</b></em>'.
 * 
 */
public interface SequenceFlowUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Line</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Line</em>' containment reference.
	 */
	Line getLine();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#getLine
	 * <em>Line</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Line</em>' containment reference.
	 */
	void setLine(Line value);

	/**
	 * Returns the value of the '<em><b>Label Text</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Label Text</em>' attribute.
	 */
	String getLabelText();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#getLabelText
	 * <em>Label Text</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Label Text</em>' attribute.
	 */
	void setLabelText(String value);

	/**
	 * Returns the value of the '<em><b>Show Package Names</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Show Package Names</em>' attribute.
	 */
	boolean isShowPackageNames();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#isShowPackageNames
	 * <em>Show Package Names</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Show Package Names</em>' attribute.
	 */
	void setShowPackageNames(boolean value);

	/**
	 * Returns the value of the '<em><b>Label Style</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Label Style</em>' containment reference.
	 */
	TextStyle getLabelStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#getLabelStyle
	 * <em>Label Style</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label Style</em>' containment
	 *              reference.
	 */
	void setLabelStyle(TextStyle value);

	/**
	 * Returns the value of the '<em><b>Src Activity Loc Index</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Src Activity Loc Index</em>' attribute.
	 */
	int getSrcActivityLocIndex();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#getSrcActivityLocIndex
	 * <em>Src Activity Loc Index</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Src Activity Loc Index</em>'
	 *            attribute.
	 */
	void setSrcActivityLocIndex(int value);

	/**
	 * Returns the value of the '<em><b>Dest Activity Loc Index</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Dest Activity Loc Index</em>' attribute.
	 */
	int getDestActivityLocIndex();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo#getDestActivityLocIndex
	 * <em>Dest Activity Loc Index</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Dest Activity Loc Index</em>'
	 *            attribute.
	 */
	void setDestActivityLocIndex(int value);

} // SequenceFlowUIInfo
