package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.process.DataLeafNode;

/**
 * A representation of the model object '<em><b>Process Data Resolution Config</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig#getDataLeafNode <em>Data Leaf Node</em>}</li>
 * </ul>
 * </p>
 */
public interface ProcessDataResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>Data Leaf Node</b></em>' reference.
	 * @return the value of the '<em>Data Leaf Node</em>' reference.
	 * @see #setDataLeafNode(DataLeafNode)
	 */
	DataLeafNode getDataLeafNode();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig#getDataLeafNode <em>Data Leaf Node</em>}' reference.
	 * @param value the new value of the '<em>Data Leaf Node</em>' reference.
	 * @see #getDataLeafNode()
	 */
	void setDataLeafNode(DataLeafNode value);

} // ProcessDataResolutionConfig
