/*
 * Per-package settings: visibility, a mandatory flag, a version label, a form reference and a
 * show-form flag; ProcessData keys these by Package.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.common.ExternalReference;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Package Characteristics</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface PackageCharacteristics extends EObject {
	boolean isVisible();

	void setVisible(boolean value);

	/**
	 * Unset and isSet let a false or null value be told apart from one never given; only visible,
	 * mandatory and version label have this pair.
	 */
	void unsetVisible();

	boolean isSetVisible();

	boolean isMandatory();

	void setMandatory(boolean value);

	void unsetMandatory();

	boolean isSetMandatory();

	String getVersionLabel();

	void setVersionLabel(String value);

	void unsetVersionLabel();

	boolean isSetVersionLabel();

	ExternalReference getPackageForm();

	void setPackageForm(ExternalReference value);

	boolean isShowFormForProperties();

	void setShowFormForProperties(boolean value);

} // PackageCharacteristics
