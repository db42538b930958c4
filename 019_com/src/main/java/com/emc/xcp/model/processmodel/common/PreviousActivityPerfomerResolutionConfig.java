package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.Activity;

/**
 * A representation of the model object '<em><b>Previous Activity Perfomer Resolution Config</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig#isAssignToAllPerformers <em>Assign To All Performers</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig#getValue_2 <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public interface PreviousActivityPerfomerResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>Activity</b></em>' reference.
	 * @return the value of the '<em>Activity</em>' reference.
	 * @see #setActivity(Activity)
	 */
	Activity getActivity();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig#getActivity <em>Activity</em>}' reference.
	 * @param value the new value of the '<em>Activity</em>' reference.
	 * @see #getActivity()
	 */
	void setActivity(Activity value);

	/**
	 * Returns the value of the '<em><b>Assign To All Performers</b></em>' attribute.
	 * @return the value of the '<em>Assign To All Performers</em>' attribute.
	 * @see #setAssignToAllPerformers(boolean)
	 */
	boolean isAssignToAllPerformers();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig#isAssignToAllPerformers <em>Assign To All Performers</em>}' attribute.
	 * @param value the new value of the '<em>Assign To All Performers</em>' attribute.
	 * @see #isAssignToAllPerformers()
	 */
	void setAssignToAllPerformers(boolean value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 */
	String getValue_2();

} // PreviousActivityPerfomerResolutionConfig
