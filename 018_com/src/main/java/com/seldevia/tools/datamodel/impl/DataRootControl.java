package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.DefaultValue;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.util.DataUtility;

import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.XMLType;

/**
 * The class <code>DataRootControl</code> is the base data control of the whole
 * XML schema model which belongs to the given data model.
 * 
 */
@SuppressWarnings("CyclomaticComplexity")
public class DataRootControl extends AbstractDataControl {
	/**
	 * Constructor
	 * 
	 * @param dataModel
	 *            the data model that owns this root
	 * @param elementDecl
	 *            the corresponding element decl of castor schema model
	 */
	public DataRootControl(IDataModel dataModel, ElementDecl elementDecl) {
		// 1 is the root control type
		super(dataModel, elementDecl, 1, true);
	}

	/**
	 * inits the data type and default value for this root control
	 * 
	 * @param ed
	 *            the corresponding element decl of castor schema model
	 */
	@Override
	protected void init(ElementDecl ed) {
		super.init(ed);
		XMLType type = ed.getType();
		// An element without a type gives an empty data type name instead of null.
		this.dataType = (type != null) ? type.getName() : "";

		this.defaultValue = new DefaultValue(this);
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
	 * The root control is never repeating
	 * 
	 * @return always false
	 */
	@Override
	public boolean isRepeating() {
		return false;
	}

	/**
	 * Sets the name of this data root control
	 * 
	 * @param newName
	 *            the new name to be set
	 * @throws DataException
	 *             if proposed control name is empty or blank
	 */
	@Override
	public void setName(String newName) throws DataException {
		// The root has no parent, so only the XML name rule is checked, not uniqueness.
		if (isNameValid(newName)) {
			renameElementDecl(newName);
			this.name = newName;
		}
	}

	/**
	 * validates whether the specified string aString is an acceptable new name
	 * for this control, by the naming convention for xml schema. see also
	 * {@link com.seldevia.tools.datamodel.util.DataUtility#isElementNameValid(String)}
	 * 
	 * @param newName
	 *            a string that contains some proposed control name
	 * @throws DataException
	 *             if proposed control name is empty or blank
	 * @return true is valid
	 */
	@Override
	public boolean isNameValid(String newName) throws DataException {
		// No uniqueness test is made, because the root has no siblings or parent declaration to
		// compare with.
		return DataUtility.isElementNameValid(newName);
	}
}
