package com.emc.xcp.model.actioninstance;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Action Instance Container</b></em>'.
 *
 * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceContainer()
 */
public interface ActionInstanceContainer extends DataModel {
    /**
     * Returns the value of the '<em><b>Data Sources</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservice.DataSource}.
     * 
     * @return the value of the '<em>Data Sources</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceContainer_DataSources()
     * @model containment="true"
     */
    EList<DataSource> getDataSources();

    /**
     * Returns the value of the '<em><b>Data Actions</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservice.DataAction}.
     * 
     * @return the value of the '<em>Data Actions</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceContainer_DataActions()
     * @model containment="true"
     */
    EList<DataAction> getDataActions();

    /**
     * Returns the value of the '<em><b>Actions</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservice.ActionInstance}.
     * 
     * @return the value of the '<em>Actions</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceContainer_Actions()
     * @model containment="true"
     */
    EList<ActionInstance> getActions();

    /**
     * Returns the value of the '<em><b>Action Instance Property</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.actioninstance.ActionInstanceProperty}.
     * 
     * @return the value of the '<em>Action Instance Property</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceContainer_ActionInstanceProperty()
     * @model containment="true"
     */
    EList<ActionInstanceProperty> getActionInstanceProperty();

} // ActionInstanceContainer
