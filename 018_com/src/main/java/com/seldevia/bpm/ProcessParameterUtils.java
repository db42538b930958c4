/*
 * Maps process parameters to and from repository objects of type dmc_process_parameter, storing
 * name, description, type id and value as attributes and linking each object to its process
 * through process_id. The parameter's primitive type picks which of five typed attributes holds
 * the value, always at index 0 of that repeating attribute. Reading rebuilds a
 * DfProcessParameterMetaData from the stored type id. Writing stores the type id first, so the
 * value setter can read it back from the object.
 */
package com.seldevia.bpm;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.utils.PrimitiveTypeUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for storing primitive process parameters as dmc_process_parameter objects.
 */
public class ProcessParameterUtils {

	/**
	 * Builds the qualified name of the attribute holding a parameter's value. For example,
	 * parameter amount of type INT gives amount.int_value. Returns null when the process has no
	 * such parameter.
	 */
	public static String getParameterNameAttribute(IDfProcessEx process, String parameterName) throws DfException{
		IDfProcessParameterMetaData paramMetaData = process.getParameterMetaData(parameterName);
		if (paramMetaData == null) return null;
		IDfPrimitiveType primitiveType = paramMetaData.getPrimitiveType();
		String attrName = ProcessParameterUtils.getStorageAttributeName(primitiveType);
		return (parameterName + '.' + attrName);
	}


	static public IDfSysObject createNewPrimitiveProcessParameter(IDfSession session,
			IDfProcessParameterMetaData newMetaData,
			IDfId dctmProcessId)
	throws DfException
	{
		// This method does not save the object; the caller gets it back as filled in.
		IDfSysObject parameterObj = (IDfSysObject) session.newObject(PARAMETER_STORAGE_TYPENAME);
		parameterObj.setId(PROCESS_ID_ATTRNAME, dctmProcessId);
		updatePrimitiveProcessParameter(parameterObj, newMetaData);
		return parameterObj;
	}


	static public void updatePrimitiveProcessParameter(IDfPersistentObject parameterObj,
			IDfProcessParameterMetaData newMetaData) throws DfException {
		parameterObj.setString("object_name", newMetaData.getName());
		parameterObj.setString(PARAMETER_NAME_ATTRNAME, newMetaData.getName());
		parameterObj.setString(PARAMETER_DESCRIPTION_ATTRNAME, newMetaData.getDescription());
		// Must come before the value write: setPrimitiveProcessParameterValue reads parameter_type
		// back from the object to choose the storage attribute.
		parameterObj.setInt(PARAMETER_TYPE_ATTRNAME, newMetaData.getPrimitiveType().getId());
		ProcessParameterUtils.setPrimitiveProcessParameterValue(parameterObj, newMetaData.getValue());
	}


	static public IDfProcessParameterMetaData getPrimitiveProcessParameterMetaData(IDfPersistentObject parameterObj) throws DfException{
		String parameterName = parameterObj.getString(PARAMETER_NAME_ATTRNAME);
		String parameterDescription = parameterObj.getString(PARAMETER_DESCRIPTION_ATTRNAME);
		IDfPrimitiveType primitiveTypeRep = IDfPrimitiveType.getTypeFromId(
				parameterObj.getInt(PARAMETER_TYPE_ATTRNAME));
		Object value = ProcessParameterUtils.getPrimitiveProcessParameterValue(parameterObj, primitiveTypeRep);

		return new DfProcessParameterMetaData(parameterName, parameterDescription, primitiveTypeRep, value);
	}



	static public Object getPrimitiveProcessParameterValue(IDfPersistentObject parameterObj, IDfPrimitiveType primitiveTypeRep) throws DfException{
		String attrName = getStorageAttributeName(primitiveTypeRep);
		// Only the first entry, at index 0, of the repeating attribute carries the parameter
		// value.
		Object value = PrimitiveTypeUtils.getRepeatingPrimitiveValue(parameterObj, primitiveTypeRep, attrName, 0);
		return value;
	}


	static public void setPrimitiveProcessParameterValue(IDfPersistentObject parameterObj, Object value) throws DfException{
		IDfPrimitiveType primitiveTypeRep = IDfPrimitiveType.getTypeFromId(
				parameterObj.getInt(PARAMETER_TYPE_ATTRNAME));
		String attrName = getStorageAttributeName(primitiveTypeRep);
		PrimitiveTypeUtils.setRepeatingPrimitiveValue(parameterObj, primitiveTypeRep, attrName, value, 0);
	}


	/**
	 * Returns the name of the attribute that stores values of the given primitive type.
	 */
	static public String getStorageAttributeName(IDfPrimitiveType primitiveTypeRep){
		// Returns null for any type outside the five registered in the static block.
		return primitiveTypeToStorageAttrNameMap.get(primitiveTypeRep);
	}



	/**
	 * Declared before the static block, so textual initialization order creates the map before the
	 * block fills it.
	 */
	private static Map<IDfPrimitiveType, String> primitiveTypeToStorageAttrNameMap = new HashMap<IDfPrimitiveType, String>();
	private static final String PARAMETER_STORAGE_TYPENAME = "dmc_process_parameter";
	private static final String PROCESS_ID_ATTRNAME = "process_id";
	private static final String PARAMETER_NAME_ATTRNAME = "parameter_name";
	private static final String PARAMETER_DESCRIPTION_ATTRNAME = "parameter_description";
	private static final String PARAMETER_TYPE_ATTRNAME = "parameter_type";


	static {
		primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.DATE, "date_value");
		primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.STRING, "string_value");
		// FLOAT values are kept in the double_value attribute.
		primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.FLOAT, "double_value");
		primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.INT, "int_value");
		primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.BOOLEAN, "boolean_value");
	}


}
