package com.emc.xcp.model.processmodel.process;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Data Leaf Node</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface DataLeafNode extends EObject {
	String getDataItem();

	void setDataItem(String value);

	String getAttribute();

	void setAttribute(String value);

	/**
	 * Tells how the attribute index is read; the int index applies to absolute indexing.
	 */
	IndexType getAttributeIndexType();

	void setAttributeIndexType(IndexType value);

	/**
	 * Only meaningful with an absolute index type, where it selects one position.
	 */
	int getAttributeIndex();

	void setAttributeIndex(int value);

} // DataLeafNode
