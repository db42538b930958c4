package com.emc.xcp.model.uitemplate;

import java.util.Map;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Widget</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Widget extends AbstractComponent {
	/** @generated */
	Container getParent();

	/** @generated */
	void setParent(Container value);

	/** @generated */
	Map.Entry<String, Widget> getWidgetEntry();

	/** @generated */
	void setWidgetEntry(Map.Entry<String, Widget> value);

	/** @generated */
	DataService getDataService();

	/** @generated */
	void setDataService(DataService value);

	/** @generated */
	ActionInstance getAction();

	/** @generated */
	void setAction(ActionInstance value);

	/** @model */
	Formatter getFormatter();

	/** @model */
	Formatter getRepeatingFormatter();

} // Widget
