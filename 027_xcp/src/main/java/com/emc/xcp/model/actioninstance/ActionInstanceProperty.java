package com.emc.xcp.model.actioninstance;

import com.emc.xcp.model.dataservice.ActionInstance;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Action Instance Property</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link ActionInstanceProperty#getActionInstance <em>Action Instance</em>}</li>
 * <li>{@link ActionInstanceProperty#isInvokeOnChange <em>Invoke On Change</em>}</li>
 * <li>{@link ActionInstanceProperty#isInvokeOnPageLoad <em>Invoke On Page Load</em>}</li>
 * <li>{@link ActionInstanceProperty#getEventBasedInvocations <em>Event Based Invocations</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceProperty()
 */
public interface ActionInstanceProperty extends EObject {
    /**
     * Returns the value of the '<em><b>Action Instance</b></em>' reference.
     * 
     * @return the value of the '<em>Action Instance</em>' reference.
     * @see #setActionInstance(ActionInstance)
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceProperty_ActionInstance()
     */
    ActionInstance getActionInstance();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty#getActionInstance <em>Action
     * Instance</em>}' reference.
     * 
     * @param value
     *            the new value of the '<em>Action Instance</em>' reference.
     * @see #getActionInstance()
     */
    void setActionInstance(ActionInstance value);

    /**
     * Returns the value of the '<em><b>Invoke On Change</b></em>' attribute.
     * 
     * @return the value of the '<em>Invoke On Change</em>' attribute.
     * @see #setInvokeOnChange(boolean)
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceProperty_InvokeOnChange()
     * @model default="false"
     */
    boolean isInvokeOnChange();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty#isInvokeOnChange <em>Invoke
     * On Change</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Invoke On Change</em>' attribute.
     * @see #isInvokeOnChange()
     */
    void setInvokeOnChange(boolean value);

    /**
     * Returns the value of the '<em><b>Invoke On Page Load</b></em>' attribute.
     * The default value is <code>"true"</code>.
     * 
     * @return the value of the '<em>Invoke On Page Load</em>' attribute.
     * @see #setInvokeOnPageLoad(boolean)
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceProperty_InvokeOnPageLoad()
     * @model default="true"
     */
    boolean isInvokeOnPageLoad();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty#isInvokeOnPageLoad <em>Invoke
     * On Page Load</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Invoke On Page Load</em>' attribute.
     * @see #isInvokeOnPageLoad()
     */
    void setInvokeOnPageLoad(boolean value);

    /**
     * Returns the value of the '<em><b>Event Based Invocations</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.actioninstance.UIEventBasedExpression}.
     * 
     * @return the value of the '<em>Event Based Invocations</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getActionInstanceProperty_EventBasedInvocations()
     * @model containment="true"
     */
    EList<UIEventBasedExpression> getEventBasedInvocations();

} // ActionInstanceProperty
