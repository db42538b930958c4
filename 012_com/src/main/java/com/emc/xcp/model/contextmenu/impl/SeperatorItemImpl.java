package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.SeperatorItem;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Seperator Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SeperatorItemImpl extends ItemImpl implements SeperatorItem {
	protected SeperatorItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.SEPERATOR_ITEM;
	}

} //SeperatorItemImpl
