package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.DefaultValue;
import com.seldevia.tools.datamodel.IDataModel;

import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.XMLType;

/**
 * The class <code>DataGroupControl</code> is the data control for a data
 * group. every data item need to belong to some data group
 * 
 */

public class DataGroupControl extends AbstractDataControl {
	/**
	 * Constructor
	 * 
	 * @param dataModel
	 *            the data model that owns the group
	 * @param elementDecl
	 *            the corresponding element decl of castor schema model
	 */

	public DataGroupControl(IDataModel dataModel, ElementDecl elementDecl) {
		// 3 is the data group control type
		super(dataModel, elementDecl, 3, true);
	}

	/**
	 * inits the data type and default value for this data group control
	 * 
	 * @param ed
	 *            the corresponding element decl of castor schema model
	 */

	@Override
	protected void init(ElementDecl ed) {
		super.init(ed);
		XMLType type = ed.getType();
		// dataType stays null unless the type is a named complex type declared globally in the
		// schema; an anonymous complex type leaves it null.
		if (type != null && type.isComplexType()) {
			String typeName = type.getName();
			if (typeName != null && ed.getSchema().getComplexType(typeName) != null) {
				dataType = typeName;
			}
		}

		// The default value is created after the fields it may read have been set by super.init.
		defaultValue = new DefaultValue(this);
		return;
	}

	/**
	 * sets the data type to this data control
	 * 
	 * @param type
	 *            the data type to be set
	 */

	@Override
	public void setDataType(String type) throws DataException {

	}

	/**
	 * Check if this data group control is a repeat data group
	 * 
	 * @return true if this data group is repeat one
	 */

	@Override
	public boolean isRepeating() {
		boolean isRepeatDataGroup = false;
		if (super.isRepeating()) {
			// A group repeats only when its maxOccurs allows repetition and its type is complex.
			if (this.elementDecl.getType().isComplexType()) {
				isRepeatDataGroup = true;
			}
		}

		return isRepeatDataGroup;
	}
}
