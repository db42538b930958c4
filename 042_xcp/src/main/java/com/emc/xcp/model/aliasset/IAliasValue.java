package com.emc.xcp.model.aliasset;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>IAlias Value</b></em>'. <!-- end-user-doc -->
 * 
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getIAliasValue()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IAliasValue extends EObject
{
} // IAliasValue
