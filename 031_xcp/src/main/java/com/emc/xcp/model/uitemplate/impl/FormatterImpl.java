package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Formatter</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class FormatterImpl extends AbstractComponentImpl implements Formatter {
	/** @generated */
	protected FormatterImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.FORMATTER;
	}

	/** @generated NOT */
	public void clearFormatterProperties() {
		getProperties().clear();
		getPropertyMap().clear();
	}

} //FormatterImpl
