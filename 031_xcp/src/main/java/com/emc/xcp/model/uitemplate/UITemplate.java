package com.emc.xcp.model.uitemplate;

import org.eclipse.emf.common.util.EMap;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.Expression;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>UITemplate</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface UITemplate extends ActionInstanceContainer {
	/** @generated */
	String getDescription();

	/** @generated */
	void setDescription(String value);

	/** @generated */
	Expression getTitle();

	/** @generated */
	void setTitle(Expression value);

	/** @generated */
	String getTemplateType();

	/** @generated */
	void setTemplateType(String value);

	/** @generated */
	ScopeType getTemplateScope();

	/** @generated */
	void setTemplateScope(ScopeType value);

	/** @generated */
	Container getRootContainer();

	/** @generated */
	void setRootContainer(Container value);

	/** @generated */
	EMap<String, Widget> getWidgetMap();

	/** @generated */
	DataModel getPrimaryModel();

	/** @generated */
	void setPrimaryModel(DataModel value);

	/** @generated */
	boolean isIsRoleVersion();

	/** @generated */
	void setIsRoleVersion(boolean value);

	/** @generated */
	EList<AppRole> getAppRoles();

	/** @generated */
	UITemplate getDefaultUITemplate();

	/** @generated */
	void setDefaultUITemplate(UITemplate value);

	/** @generated */
	EList<SessionVariableData> getSessionVariables();

	/** @generated */
	EList<PublishEvent> getPublishedEvents();

	/** @model */
	Widget removeWidget(String widgetID);

} // UITemplate
