package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Runtime Configuration</b></em>': how the run-time
 * serves a contract, through the link relation, the model it extends, the model type and the
 * action id.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface RuntimeConfiguration extends EObject
{
  String getLinkrel();

  void setLinkrel(String value);

  String getExtendedFrom();

  void setExtendedFrom(String value);

  String getXcpModelType();

  void setXcpModelType(String value);

  String getActionId();

  void setActionId(String value);

} // RuntimeConfiguration
