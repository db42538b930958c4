package com.emc.xcp.model.contextmenu;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Seperator Item</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.contextmenu.ContextMenuPackage#getSeperatorItem()
 * @model
 * @generated
 */
public interface SeperatorItem extends Item {
} // SeperatorItem
