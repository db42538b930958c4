package com.emc.xcp.model.contextmenu;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.SessionVariableData;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Context Menu</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenu#getPrimaryModel <em>Primary Model</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenu#getItems <em>Items</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenu#getSessionVariables <em>Session Variables</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.ContextMenu#getPublishedEvents <em>Published Events</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenu()
 * @model
 * @generated
 */
public interface ContextMenu extends ActionInstanceContainer {

	/**
	 * Returns the value of the '<em><b>Primary Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Primary Model</em>' reference.
	 * @see #setPrimaryModel(DataModel)
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenu_PrimaryModel()
	 * @model
	 * @generated
	 */
	DataModel getPrimaryModel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.contextmenu.ContextMenu#getPrimaryModel <em>Primary Model</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Primary Model</em>' reference.
	 * @see #getPrimaryModel()
	 * @generated
	 */
	void setPrimaryModel(DataModel value);

	/**
	 * Returns the value of the '<em><b>Items</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.contextmenu.Item}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Items</em>' reference list.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenu_Items()
	 * @model
	 * @generated
	 */
	EList<Item> getItems();

	/**
	 * Returns the value of the '<em><b>Session Variables</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.uitemplate.SessionVariableData}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Session Variables</em>' reference list.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenu_SessionVariables()
	 * @model
	 * @generated
	 */
	EList<SessionVariableData> getSessionVariables();

	/**
	 * Returns the value of the '<em><b>Published Events</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.uitemplate.PublishEvent}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Published Events</em>' reference list.
	 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getContextMenu_PublishedEvents()
	 * @model
	 * @generated
	 */
	EList<PublishEvent> getPublishedEvents();
} // ContextMenu
