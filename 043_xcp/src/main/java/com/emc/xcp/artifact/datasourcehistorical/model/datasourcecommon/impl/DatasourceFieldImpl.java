/*
 * Field whose source is a data type attribute: type, source name and source label are read from
 * that attribute instead of from the field's own name and label. Every override goes through
 * getAttribute, so each one needs the source to be set and to be an Attribute.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Datasource Field</b></em>': a field whose source
 * is an attribute of a data type.
 */
public class DatasourceFieldImpl extends DatasourceCommonFieldImpl implements DatasourceField
{
	protected DatasourceFieldImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DatasourcecommonPackage.Literals.DATASOURCE_FIELD;
	}

	public Attribute getAttribute()
	{
		// The cast fails with ClassCastException when the source is not an Attribute; a null
		// source passes through as null.
		return (Attribute)getSource();
	}

	@Override
	public AttributeDataType getType()
	{
		// Unlike the base class, there is no instanceof check, so a null source makes this call
		// fail.
		return getAttribute().getType();
	}

	@Override
	public String getSourceName()
	{
		return getAttribute().getName();
	}

	@Override
	public String getSourceLabel()
	{
		return getAttribute().getLabel();
	}

} //DatasourceFieldImpl
