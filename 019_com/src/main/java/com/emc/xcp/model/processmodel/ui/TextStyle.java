package com.emc.xcp.model.processmodel.ui;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Text Style</b></em>'.
 * 
 */
public interface TextStyle extends EObject {
	/**
	 * Returns the value of the '<em><b>Font Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Font Name</em>' attribute.
	 */
	String getFontName();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.TextStyle#getFontName
	 * <em>Font Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Font Name</em>' attribute.
	 */
	void setFontName(String value);

	/**
	 * Returns the value of the '<em><b>Font Size</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Font Size</em>' attribute.
	 */
	int getFontSize();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.ui.TextStyle#getFontSize
	 * <em>Font Size</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Font Size</em>' attribute.
	 */
	void setFontSize(int value);

	/**
	 * Returns the value of the '<em><b>Font Style</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link com.emc.xcp.model.processmodel.ui.FontStyle}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Font Style</em>' attribute.
	 */
	FontStyle getFontStyle();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.TextStyle#getFontStyle
	 * <em>Font Style</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Font Style</em>' attribute.
	 */
	void setFontStyle(FontStyle value);

	/**
	 * Returns the value of the '<em><b>Alignment</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link com.emc.xcp.model.processmodel.ui.Alignment}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Alignment</em>' attribute.
	 */
	Alignment getAlignment();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.TextStyle#getAlignment
	 * <em>Alignment</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Alignment</em>' attribute.
	 */
	void setAlignment(Alignment value);

	/**
	 * Returns the value of the '<em><b>Bg Color</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Bg Color</em>' containment reference.
	 */
	Color getBgColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.TextStyle#getBgColor
	 * <em>Bg Color</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Bg Color</em>' containment
	 *            reference.
	 */
	void setBgColor(Color value);

	/**
	 * Returns the value of the '<em><b>Fg Color</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Fg Color</em>' containment reference.
	 */
	Color getFgColor();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.TextStyle#getFgColor
	 * <em>Fg Color</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Fg Color</em>' containment
	 *            reference.
	 */
	void setFgColor(Color value);

} // TextStyle
