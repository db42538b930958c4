package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;

/**
 * A representation of the model object '<em><b>Predefined Resolution Config</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public interface PredefinedResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.processmodel.common.PerformerType}.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.emc.xcp.model.processmodel.common.PerformerType
	 * @see #setType(PerformerType)
	 */
	PerformerType getType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.emc.xcp.model.processmodel.common.PerformerType
	 * @see #getType()
	 */
	void setType(PerformerType value);

} // PredefinedResolutionConfig
