package com.emc.xcp.model.viewerformat;

import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Viewers</b></em>'. <!--
 * end-user-doc -->
 *
 * <p> The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.viewerformat.Viewers#getItems <em>Items</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewers()
 * @generated
 */
public interface Viewers extends DataModel {
	/**
	 * Returns the value of the '<em><b>Items</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.viewerformat.Viewer}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Items</em>' containment reference list.
	 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewers_Items()
	 * @model containment="true"
	 * @generated
	 */
	EList<Viewer> getItems();

} // Viewers
