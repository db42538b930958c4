/*
 * An EObject carrying a string label and two int bounds, each with a getter and a setter.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import org.eclipse.emf.ecore.EObject;

public interface FilterRange extends EObject {

	String getLabel();

	void setLabel(String label);

	int getMin();

	void setMin(int min);

	int getMax();

	void setMax(int max);

}
