package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.Activity;

import java.util.List;

/**
 * A representation of the model object '<em><b>Previous Activity Perfomer Chosen Resolution Config</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig#getSelectableGroups <em>Selectable Groups</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig#getValue_2 <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public interface PreviousActivityPerfomerChosenResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>Activity</b></em>' reference.
	 * @return the value of the '<em>Activity</em>' reference.
	 * @see #setActivity(Activity)
	 */
	Activity getActivity();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig#getActivity <em>Activity</em>}' reference.
	 * @param value the new value of the '<em>Activity</em>' reference.
	 * @see #getActivity()
	 */
	void setActivity(Activity value);

	/**
	 * Returns the value of the '<em><b>Selectable Groups</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.common.DataResolutionConfig}.
	 * @return the value of the '<em>Selectable Groups</em>' reference list.
	 */
	List<DataResolutionConfig> getSelectableGroups();

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 */
	String getValue_2();

} // PreviousActivityPerfomerChosenResolutionConfig
