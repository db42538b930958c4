package com.emc.xcp.model.processmodel.ui;

import com.emc.xcp.model.processmodel.activity.Activity;

import java.util.Map;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Process UI Info</b></em>'.
 * 
 */
public interface ProcessUIInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>Start Activity UI Info</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Start Activity UI Info</em>' containment
	 *         reference.
	 */
	ActivityUIInfo getStartActivityUIInfo();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ProcessUIInfo#getStartActivityUIInfo
	 * <em>Start Activity UI Info</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start Activity UI Info</em>'
	 *              containment reference.
	 */
	void setStartActivityUIInfo(ActivityUIInfo value);

	/**
	 * Returns the value of the '<em><b>End Activity UI Info</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>End Activity UI Info</em>' containment
	 *         reference.
	 */
	ActivityUIInfo getEndActivityUIInfo();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ProcessUIInfo#getEndActivityUIInfo
	 * <em>End Activity UI Info</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>End Activity UI Info</em>'
	 *              containment reference.
	 */
	void setEndActivityUIInfo(ActivityUIInfo value);

	/**
	 * Returns the value of the '<em><b>Start Activity Link UI Map</b></em>' map.
	 * The key is of type {@link com.emc.xcp.model.processmodel.activity.Activity},
	 * and the value is of type
	 * {@link com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Start Activity Link UI Map</em>' map.
	 */
	Map<Activity, SequenceFlowUIInfo> getStartActivityLinkUIMap();

	/**
	 * Returns the value of the '<em><b>End Sequence Flow UI Info</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>End Sequence Flow UI Info</em>' containment
	 *         reference.
	 */
	SequenceFlowUIInfo getEndSequenceFlowUIInfo();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.processmodel.ui.ProcessUIInfo#getEndSequenceFlowUIInfo
	 * <em>End Sequence Flow UI Info</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>End Sequence Flow UI Info</em>'
	 *              containment reference.
	 */
	void setEndSequenceFlowUIInfo(SequenceFlowUIInfo value);

} // ProcessUIInfo
