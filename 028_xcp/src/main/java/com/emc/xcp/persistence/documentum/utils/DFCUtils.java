package com.emc.xcp.persistence.documentum.utils;

import com.seldevia.fc.client.DfAlreadyLinkedException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentpackage.IDfImportPackageItem;
import com.seldevia.operations.contentpackage.impl.DfDataValue;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.runtime.util.RelationUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeansException;

/**
 * <p>
 * Logic to copy bean value to persistent object attributes and vice versa.
 * </p>
 * 
 */
public final class DFCUtils {
	public final static Date DF_XCP_NULLDATE = new Date(0);

	static final int DEFAULT_INT_ATTRIBUTE_VALUE = 0;

	static final double DEFAULT_DOUBLE_ATTRIBUTE_VALUE = 0.0;

	static final String DEFAULT_STRING_ATTRIBUTE_VALUE = "";

	/**
	 * This value is written for repeating time entries equal to DF_XCP_NULLDATE.
	 */
	static final DfTime DEFAULT_DATETIME_ATTRIBUTE_VALUE = DfTime.DF_NULLDATE;

	static final boolean DEFAULT_BOOLEAN_ATTRIBUTE_VALUE = false;

	// Java data type names
	public static final String STRING_TYPE = String.class.getName();

	public static final String INT_TYPE = Integer.TYPE.getName();

	public static final String INTEGER_TYPE = Integer.class.getName();

	public static final String LONG_TYPE = Long.TYPE.getName();

	public static final String SHORT_TYPE = Short.TYPE.getName();

	public static final String SHORT_JAVA_LANG_TYPE = Short.class.getName();

	public static final String LONG_JAVA_LANG_TYPE = Long.class.getName();

	public static final String BIG_INT_TYPE = BigInteger.class.getName();

	public static final String DOUBLE_TYPE = Double.TYPE.getName();

	public static final String DOUBLE_JAVA_LANG_TYPE = Double.class.getName();

	public static final String FLOAT_TYPE = Float.TYPE.getName();

	public static final String FLOAT_JAVA_LANG_TYPE = Float.class.getName();

	public static final String BIG_DECIMAL_TYPE = BigDecimal.class.getName();

	public static final String BOOLEAN_TYPE = Boolean.TYPE.getName();

	public static final String BOOLEAN_JAVA_LANG_TYPE = Boolean.class.getName();

	public static final String BYTE_PRIMITIVE_TYPE = Byte.TYPE.getName();

	public static final String BYTE_TYPE = Byte.class.getName();

	public static final String DATE_TYPE = Date.class.getName();

	public static final String IDF_ID_TYPE = IDfId.class.getName();
	
	private DFCUtils(){
		
	}


	

	// Logger
	private static final Log logger = LogFactory.getLog(DFCUtils.class);

	/**
	 * <p>
	 * Code to create sysobject
	 * </p>
	 * 
	 * @param session - IDfSession object
	 * @param entityClassConfig - EntityClassConfig object
	 * @return - IDfSysObject
	 */
	public static IDfSysObject createSysObject(IDfSession session, EntityClassConfig entityClassConfig) {
		try {
			logger.debug("Creating Sysobject of type " + entityClassConfig.getDocumentumTypeName());
			return (IDfSysObject) session.newObject(entityClassConfig.getDocumentumTypeName());
		} catch (DfException e) {
			logger.error(e);
			throw new DfRuntimeException("Exception while creating object of type "
				+ entityClassConfig.getDocumentumTypeName(), e);
		}
	}

	/**
	 * <p>
	 * Code to create generic persistent object
	 * </p>
	 * 
	 * @param session - IDfSession
	 * @param entityClassConfig - EntityClassConfig
	 * @return - IDfPersistentObject
	 */
	public static IDfPersistentObject createPersistenObject(IDfSession session, EntityClassConfig entityClassConfig) {
		try {
			logger.debug("Creating object of type " + entityClassConfig.getDocumentumTypeName());
			return session.newObject(entityClassConfig.getDocumentumTypeName());
		} catch (DfException e) {
			logger.error(e);
			throw new DfRuntimeException("Exception while creating object of type "
				+ entityClassConfig.getDocumentumTypeName(), e);
		}
	}

	/**
	 * <p>
	 * Copying the value from bean class object to persistent object attributes. SysObject used as an example. This
	 * method works. for all types of persistent object
	 * </p>
	 * 
	 * @param persistentObj - PersistentObject
	 * @param bean - Bean
	 * @param entityClassConfig - EntityClassConfig
	 */
	public static IDfPersistentObject copyBeanValuetoPersistentObjectAttributes(IDfPersistentObject persistentObj,
		Object bean, EntityClassConfig entityClassConfig) {
		// Retrieving the property to attribute mapping from the metadata for
		// ease of access
		Map<String, String> propertyToAttrNameMap = entityClassConfig.getPropertyToAttrNameMap();
		// Retrieving the property to data type mapping from the metadata for ease
		// of access.
		Map<String, Integer> propertyToDataTypeMap = entityClassConfig.getPropertyToDataTypeMap();
		// Creating a bean wrapper for getting value of each attribute. The bean
		// wrapper uses reflection to retrieve property value
		BeanWrapper wrapper = new BeanWrapperImpl(bean);
		// Only sysobjects can be linked to folders. Other persistent objects skip folder placement
		// entirely.
		if (isSysobject(persistentObj)) {
			// Setting the sysobject path. Only implemented for sysobject type at this
			// time.
			setFolderPath((IDfSysObject) persistentObj, entityClassConfig, wrapper);
		}
		// Iterating over each property
		for (String propertyName : propertyToAttrNameMap.keySet()) {
			try {
				// Generated properties are never copied from the bean to the object.
				if (!entityClassConfig.isGeneratedProperty(propertyName)) {
					// Getting the value for the object from the bean
					// argument then copying it to the content object properties
					setPersistentObjAttribute(propertyToAttrNameMap.get(propertyName),
						propertyToDataTypeMap.get(propertyName), wrapper.getPropertyValue(propertyName), persistentObj);
				} else {
					logger.debug("Not copying value from system generated bean property " + propertyName);
				}
			} catch (DfException e) {
				StringBuilder msg = new StringBuilder("Exception while copying the value for ");
				msg.append(propertyName);
				msg.append(" to sysobject attribute ");
				msg.append(propertyToAttrNameMap.get(propertyName));
				msg.append(". Value is ");
				msg.append(wrapper.getPropertyValue(propertyName));
				msg.append(" and data type is ");
				msg.append(getDataTypeName(propertyToDataTypeMap.get(propertyName)));
				logger.error(msg.toString(), e);
				throw new DfRuntimeException(msg.toString(), e);
			}
		}
		// Repeating attributes are copied after all single-valued ones, so a DfException here
		// surfaces only after the single values are already set.
		copyBeanCollectionValueToRepeatingPersistentObjectAttributes(persistentObj, wrapper, entityClassConfig);
		return persistentObj;
	}

	/**
	 * <p>
	 * Copying the value from bean class object to Import Package Item attributes. SysObject used as an example. This
	 * method works. for all types of persistent object
	 * </p>
	 * 
	 * @param item - IDfImportPackageItem
	 * @param bean - Bean
	 * @param entityClassConfig - EntityClassConfig
	 */
	public static void copyBeanValueToImportPackageItemAttributes(IDfImportPackageItem item, Object bean,
		EntityClassConfig entityClassConfig) {
		// Retrieving the property to attribute mapping from the metadata for
		// ease of access
		Map<String, String> propertyToAttrNameMap = entityClassConfig.getPropertyToAttrNameMap();
		// Retrieving the property to data type mapping from the metadata for ease
		// of access.
		Map<String, Integer> propertyToDataTypeMap = entityClassConfig.getPropertyToDataTypeMap();
		// Creating a bean wrapper for getting value of each attribute. The bean
		// wrapper uses reflection to retrieve property value
		BeanWrapper wrapper = new BeanWrapperImpl(bean);
		// Iterating over each property
		for (String propertyName : propertyToAttrNameMap.keySet()) {
			try {
				if (!entityClassConfig.isGeneratedProperty(propertyName)) {
					// Getting the value for the object from the bean
					// argument then copying it to the content object properties
					String attributeName = propertyToAttrNameMap.get(propertyName);
					Integer attributeType = propertyToDataTypeMap.get(propertyName);
					Object attributeValue = wrapper.getPropertyValue(propertyName);
					setImportPackageItemAttribute(attributeName, attributeType, attributeValue, item);
					// The item keeps its object name separately from its attributes, so
					// object_name is also passed to setObjectName. If the mapped value is not a
					// String, the cast fails here.
					if (attributeName.equals("object_name")) {
						item.setObjectName((String) attributeValue);
					}
				} else {
					logger.debug("Not copying value from system generated bean property " + propertyName);
				}
			} catch (DfException e) {
				StringBuilder msg = new StringBuilder("Exception while copying the value for ");
				msg.append(propertyName);
				msg.append(" to sysobject attribute ");
				msg.append(propertyToAttrNameMap.get(propertyName));
				msg.append(". Value is ");
				msg.append(wrapper.getPropertyValue(propertyName));
				msg.append(" and data type is ");
				msg.append(getDataTypeName(propertyToDataTypeMap.get(propertyName)));
				logger.error(msg.toString(), e);
				throw new DfRuntimeException(msg.toString(), e);
			}
		}
		copyBeanCollectionValueToRepeatingImportPackageItemAttributes(item, wrapper, entityClassConfig);
	}

	/**
	 * <p>
	 * Utility method to check for an instance of sysobject.
	 * </p>
	 * 
	 * @param persistentObj - PersistentObject
	 * @return boolean true if sysobject instance, otherwise false
	 */
	public static boolean isSysobject(IDfPersistentObject persistentObj) {
		if (persistentObj instanceof IDfSysObject) {
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * Links the sysobject to the folder path taken from the bean, or else to the configured default folder path.
	 * </p>
	 * 
	 * @param sysobj - SysObject
	 * @param entityClassConfig - EntityClassConfig
	 * @param wrapper - BeanWrapper
	 */
	private static void setFolderPath(IDfSysObject sysobj, EntityClassConfig entityClassConfig, BeanWrapper wrapper) {
		// Linking the object to destination folder
		try {
			// Check to see whether the bean has the folder path property set
			if (null != entityClassConfig.getFolderPathProperty()
				&& null != wrapper.getPropertyValue(entityClassConfig.getFolderPathProperty())) {
				// Linking the object to destination path indicated in bean object
				sysobj.link((String) wrapper.getPropertyValue(entityClassConfig.getFolderPathProperty()));
				logger.debug("Sysobject " + sysobj.getObjectId().getId() + " linked to folder "
					+ wrapper.getPropertyValue(entityClassConfig.getFolderPathProperty()));
			} else if (null != entityClassConfig.getDefaultFolderPath()
				&& !"".equals(entityClassConfig.getDefaultFolderPath())) {
				logger.debug("Sysobject " + sysobj.getObjectId().getId() + " linked to folder "
					+ entityClassConfig.getDefaultFolderPath());
				sysobj.link(entityClassConfig.getDefaultFolderPath());
			}
		} catch (DfAlreadyLinkedException e) {
			logger.warn(e);
		} catch (DfException e) {
			String msg = "Exception while linking sysobject to folder "
				+ (entityClassConfig.getFolderPathProperty() == null ? entityClassConfig.getDefaultFolderPath() : wrapper
					.getPropertyValue(entityClassConfig.getFolderPathProperty()));
			logger.error(msg, e);
			throw new DfRuntimeException(msg, e);
		}
	}

	/**
	 * <p>
	 * Copying the collection value from bean class object to persistent object attributes. SysObject used as an example
	 * This method works. for all types of persistent objects
	 * </p>
	 * 
	 * @param persistentObj - PersistentObject
	 * @param wrapper - BeanWrapper
	 * @param entityClassConfig - EntityClassConfig
	 * @return IDfPersistentObject
	 */
	private static IDfPersistentObject copyBeanCollectionValueToRepeatingPersistentObjectAttributes(
		IDfPersistentObject persistentObj, BeanWrapper wrapper, EntityClassConfig entityClassConfig) {
		// Retrieving the property to attribute mapping from the meta-data for
		// ease of access
		Map<String, String> repeatingPropertyToAttrNameMap = entityClassConfig.getRepeatingPropertyToAttrNameMap();
		// Retrieving the property to data type mapping from the meta-data for
		// ease of access.
		Map<String, Integer> repeatingPropertyToDataTypeMap = entityClassConfig.getRepeatingPropertyToDataTypeMap();
		// Iterating over each property
		for (String repeatingPropertyName : repeatingPropertyToAttrNameMap.keySet()) {
			// Getting the value for the object from the bean
			// argument then copying it to the content object properties
			try {
				if (!entityClassConfig.isGeneratedProperty(repeatingPropertyName)) {
					setRepeatingPersistentObjAttribute(repeatingPropertyToAttrNameMap.get(repeatingPropertyName),
						repeatingPropertyToDataTypeMap.get(repeatingPropertyName),
						wrapper.getPropertyValue(repeatingPropertyName), persistentObj);
				} else {
					logger.debug("Not copying value from system generated bean property " + repeatingPropertyName);
				}
			} catch (DfException e) {
				String msg = "Exception while copying the value for "
					+ repeatingPropertyName
					+ " to sysobject attribute name "
					+ repeatingPropertyToAttrNameMap.get(repeatingPropertyName)
					+ " and data type is "
					+ getDataTypeName(repeatingPropertyToDataTypeMap.get(repeatingPropertyName));
				logger.error(msg, e);
				throw new DfRuntimeException(msg, e);
			}
		}
		return persistentObj;
	}

	/**
	 * <p>
	 * Private method which process the given property value and sets the attribute value for Sysobject based on the
	 * given data type.
	 * </p>
	 * 
	 * @param repeatingAttributeName - String
	 * @param dataType (Integer)
	 * @param propertyValue (Object)
	 * @param persistentObj - PersistentObject
	 * @throws DfException (DfException)
	 */
	private static void setRepeatingPersistentObjAttribute(String repeatingAttributeName, Integer dataType,
		Object propertyValue, IDfPersistentObject persistentObj) throws DfException {
		// A null list leaves the stored repeating values untouched. An empty list clears them,
		// through trimRepeating.
		if (null == propertyValue) {
			return;
		}
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:// checking for boolean data type
			List<Boolean> booleanList = (List<Boolean>) propertyValue;
			// The trim must happen before the loop writes values. Otherwise stored values beyond
			// the end of the new list would survive after their indexes.
			trimRepeating(booleanList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < booleanList.size(); i++) {
				Boolean value = booleanList.get(i);
				if (value != null) {
					persistentObj.setRepeatingBoolean(repeatingAttributeName, i, value.booleanValue());
				} else {
					persistentObj.setRepeatingBoolean(repeatingAttributeName, i, DEFAULT_BOOLEAN_ATTRIBUTE_VALUE);
				}
			}
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			List<Integer> intList = (List<Integer>) propertyValue;
			trimRepeating(intList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < intList.size(); i++) {
				Integer value = intList.get(i);
				if (value != null) {
					persistentObj.setRepeatingInt(repeatingAttributeName, i, value.intValue());
				} else {
					persistentObj.setRepeatingInt(repeatingAttributeName, i, DEFAULT_INT_ATTRIBUTE_VALUE);
				}
			}
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			List<String> strList = (List<String>) propertyValue;
			trimRepeating(strList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < strList.size(); i++) {
				String value = strList.get(i);
				if (value != null) {
					persistentObj.setRepeatingString(repeatingAttributeName, i, strList.get(i));
				} else {
					persistentObj.setRepeatingString(repeatingAttributeName, i, DEFAULT_STRING_ATTRIBUTE_VALUE);
				}

			}
			break;
		case IDfAttr.DM_ID:// checking for id data type
			List<String> idList = (List<String>) propertyValue;
			trimRepeating(idList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < idList.size(); i++) {
				// Null id strings are not defaulted here the way null values are in the other
				// cases, and each one is passed straight to DfId.
				persistentObj.setRepeatingId(repeatingAttributeName, i, new DfId(idList.get(i)));
			}
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			List<Date> dateList = (List<Date>) propertyValue;
			trimRepeating(dateList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < dateList.size(); i++) {
				Date date = dateList.get(i);
				// Null entries are defaulted to the DFC null date. DF_XCP_NULLDATE, the epoch, is
				// the bean-side marker for an empty date and is mapped to the DFC null date.
				if (date == null || date.equals(DF_XCP_NULLDATE)) {
					persistentObj.setRepeatingTime(repeatingAttributeName, i, DEFAULT_DATETIME_ATTRIBUTE_VALUE);
				} else {
					persistentObj.setRepeatingTime(repeatingAttributeName, i, new DfTime(date));
				}
			}
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			List<Double> doubleList = (List<Double>) propertyValue;
			trimRepeating(doubleList, repeatingAttributeName, persistentObj);
			for (int i = 0; i < doubleList.size(); i++) {
				Double value = doubleList.get(i);
				if (value != null) {
					persistentObj.setRepeatingDouble(repeatingAttributeName, i, value.doubleValue());
				} else {
					persistentObj.setRepeatingDouble(repeatingAttributeName, i, DEFAULT_DOUBLE_ATTRIBUTE_VALUE);
				}
			}
			break;
		}
	}

	// Removes the trailing stored values that are beyond the size of the new value list
	private static void trimRepeating(List<?> newValues, String attrName, IDfPersistentObject obj) throws DfException {
		// The bean list holds the new values. The stored values are trimmed from the end so
		// indexes 0 to newSize-1 can be overwritten in place. For example, with 5 stored values
		// and a new list of 3, indexes 4 and then 3 are removed.
		int newSize = newValues != null ? newValues.size() : 0;
		int oldSize = obj.getValueCount(attrName);

		if (oldSize > newSize) {
			// Removal runs from the highest index down, so removing one value never shifts the
			// positions of those still to be removed.
			for (int i = oldSize - 1; i >= newSize; i--) {
				obj.remove(attrName, i);
			}
		}

	}

	/**
	 * <p>
	 * Copying the collection value from bean class object to Import Package Item attributes. SysObject used as an
	 * example This method works. for all types of persistent objects
	 * </p>
	 * 
	 * @param item - IDfImportPackageItem
	 * @param wrapper - BeanWrapper
	 * @param entityClassConfig - EntityClassConfig
	 */
	private static void copyBeanCollectionValueToRepeatingImportPackageItemAttributes(IDfImportPackageItem item,
		BeanWrapper wrapper, EntityClassConfig entityClassConfig) {
		// Retrieving the property to attribute mapping from the metadata for
		// ease of access
		Map<String, String> repeatingPropertyToAttrNameMap = entityClassConfig.getRepeatingPropertyToAttrNameMap();
		// Retrieving the property to data type mapping from the metadata for
		// ease of access.
		Map<String, Integer> repeatingPropertyToDataTypeMap = entityClassConfig.getRepeatingPropertyToDataTypeMap();
		// Iterating over each property
		for (String repeatingPropertyName : repeatingPropertyToAttrNameMap.keySet()) {
			// Getting the value for the object from the bean
			// argument then copying it to the content object properties
			try {
				if (!entityClassConfig.isGeneratedProperty(repeatingPropertyName)) {
					setRepeatingImportPackageItemAttribute(repeatingPropertyToAttrNameMap.get(repeatingPropertyName),
						repeatingPropertyToDataTypeMap.get(repeatingPropertyName),
						wrapper.getPropertyValue(repeatingPropertyName), item);
				} else {
					logger.debug("Not copying value from system generated bean property " + repeatingPropertyName);
				}
			} catch (DfException e) {
				String msg = "Exception while copying the value for "
					+ repeatingPropertyName
					+ " to sysobject attribute name "
					+ repeatingPropertyToAttrNameMap.get(repeatingPropertyName)
					+ " and data type is "
					+ getDataTypeName(repeatingPropertyToDataTypeMap.get(repeatingPropertyName));
				logger.error(msg, e);
				throw new DfRuntimeException(msg, e);
			}
		}
	}

	/**
	 * <p>
	 * Private method which process the given property value and sets the attribute value for Import Package Item based
	 * on the given data type.
	 * </p>
	 * 
	 * @param repeatingAttributeName - String
	 * @param dataType (Integer)
	 * @param propertyValue (Object)
	 * @param item - ImportPackageItem
	 * @throws DfException (DfException)
	 */
	private static void setRepeatingImportPackageItemAttribute(String repeatingAttributeName, Integer dataType,
		Object propertyValue, IDfImportPackageItem item) throws DfException {
		// A null list writes nothing to the item. Values are appended to whatever the item already
		// holds, not used to replace it.
		if (null == propertyValue) {
			return;
		}
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:// checking for boolean data type
			List<Boolean> list = (List<Boolean>) propertyValue;
			DfList dfList = new DfList(1024);
			for (int i = 0; i < list.size(); i++) {
				dfList
					.append(new DfDataValue(list.get(i) != null ? Boolean.toString((list.get(i)).booleanValue()) : Boolean
						.toString(DEFAULT_BOOLEAN_ATTRIBUTE_VALUE)));
			}
			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list = null;
			dfList = null;
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			List<Integer> list2 = (List<Integer>) propertyValue;
			dfList = new DfList(1024);
			for (int i = 0; i < list2.size(); i++) {
				dfList
					.append(new DfDataValue(list2.get(i) != null ? Integer.toString((list2.get(i)).intValue())
						: Integer.toString(DEFAULT_INT_ATTRIBUTE_VALUE)));
			}
			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list2 = null;
			dfList = null;
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			List<String> list3 = (List<String>) propertyValue;
			// Unlike the other cases, this one passes the list size as a second constructor
			// argument.
			dfList = new DfList(1024, list3.size());
			for (int i = 0; i < list3.size(); i++) {
				dfList
					.append(new DfDataValue((list3.get(i) != null) ? list3.get(i) : DEFAULT_STRING_ATTRIBUTE_VALUE));
			}
			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list3 = null;
			dfList = null;
			break;
		// Null ids are dropped rather than defaulted, so the item can end up with fewer values
		// than the bean list.
		case IDfAttr.DM_ID:// checking for id data type, null ids are skipped
			List<String> list4 = (List<String>) propertyValue;
			dfList = new DfList(1024);
			for (int i = 0; i < list4.size(); i++) {
				if (list4.get(i) != null) {
					dfList.append(new DfDataValue(list4.get(i)));
				}
			}
			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list4 = null;
			dfList = null;
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			List<Date> list5 = (List<Date>) propertyValue;
			dfList = new DfList(1024);
			for (int i = 0; i < list5.size(); i++) {
				Date date = list5.get(i);
				// Null elements are not checked here, so every entry must be a non-null Date.
				if (date.equals(DF_XCP_NULLDATE)) {
					dfList.append(new DfDataValue(DEFAULT_DATETIME_ATTRIBUTE_VALUE));
				} else {
					dfList.append(new DfDataValue(new DfTime(list5.get(i))));
				}
			}

			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list5 = null;
			dfList = null;
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			List<Double> list6 = (List<Double>) propertyValue;
			dfList = new DfList(1024);
			for (int i = 0; i < list6.size(); i++) {
				dfList
					.append(new DfDataValue(list6.get(i) != null ? Double.toString((list6.get(i)).doubleValue()) : Double
						.toString(DEFAULT_DOUBLE_ATTRIBUTE_VALUE)));
			}
			item.appendRepeatingAttrValues(repeatingAttributeName, dfList);
			list6 = null;
			dfList = null;
			break;

		}
	}

	/**
	 * <p>
	 * Private method to get the text name of a data type
	 * </p>
	 * 
	 * @param dataType - Integer
	 * @return String
	 */
	private static String getDataTypeName(Integer dataType) {
		String type = null;
		// Unknown types yield null. This is only used to build log and error messages.
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:
			type = "DF_BOOLEAN";
			break;
		case IDfAttr.DM_INTEGER:
			type = "DF_INTEGER";
			break;
		case IDfAttr.DM_STRING:
			type = "DF_STRING";
			break;
		case IDfAttr.DM_ID:
			type = "DF_ID";
			break;
		case IDfAttr.DM_TIME:
			type = "DF_TIME";
			break;
		case IDfAttr.DM_DOUBLE:
			type = "DF_DOUBLE";
			break;
		default:
			break;
		}
		return type;
	}

	/**
	 * Copies persistent Object values to bean properties
	 * 
	 * @param persistentObj - Map
	 * @param bean - bean object class
	 * @param entityClassConfig - EntityClassConfig
	 * @return bean object class
	 */
	public static Object copyPersistentObjValuesToBeanProperties(Map persistentObj, Object bean,
		EntityClassConfig entityClassConfig) {
		// Retrieving the map of property name and attribute name for ease of
		// access
		Map<String, String> propertyToAttrNameMap = entityClassConfig.getPropertyToAttrNameMap();
		// Retrieving the map of repeating property name and repeating attribute
		// name for ease of access
		Map<String, String> repeatingPropertyToAttrNameMap = entityClassConfig.getRepeatingPropertyToAttrNameMap();
		BeanWrapper wrapper = new BeanWrapperImpl(bean);
		// Copying values from all single valued properties
		for (String propertyName : propertyToAttrNameMap.keySet()) {
			// Values are copied as they are stored in the map, with no type conversion except what
			// the BeanWrapper itself performs.
			wrapper.setPropertyValue(propertyName, persistentObj.get(propertyToAttrNameMap.get(propertyName)));
		}
		// Copying values from all repeating properties
		for (String repeatingPropertyName : repeatingPropertyToAttrNameMap.keySet()) {
			wrapper.setPropertyValue(repeatingPropertyName,
				persistentObj.get(repeatingPropertyToAttrNameMap.get(repeatingPropertyName)));
		}
		return wrapper.getWrappedInstance();
	}

	/**
	 * Copies persistent Object values to bean properties
	 * 
	 * @param persistentObj - IDfPersistentObject
	 * @param bean - bean object class
	 * @param entityClassConfig - EntityClassConfig
	 * @return bean object class
	 */
	public static Object copyPersistentObjValuesToBeanProperties(IDfPersistentObject persistentObj, Object bean,
		EntityClassConfig entityClassConfig) {
		// Retrieving the map of property name and attribute name for ease of
		// access
		Map<String, String> propertyToAttrNameMap = entityClassConfig.getPropertyToAttrNameMap();
		// Retrieving the map of property name and data type for ease of access
		Map<String, Integer> propertyToDataTypeMap = entityClassConfig.getPropertyToDataTypeMap();
		// Retrieving the map of repeating property name and repeating attribute
		// name for ease of access
		Map<String, String> repeatingPropertyToAttrNameMap = entityClassConfig.getRepeatingPropertyToAttrNameMap();
		// Retrieving the map of repeating property name and data type for ease of
		// access
		Map<String, Integer> repeatingPropertyToDataTypeMap = entityClassConfig.getRepeatingPropertyToDataTypeMap();
		BeanWrapper wrapper = new BeanWrapperImpl(bean);

		// The id and version are set before the mapped properties. A mapped property with the same
		// bean name would therefore overwrite them.
		setObjectId(entityClassConfig, wrapper, persistentObj);
		setObjectVersion(entityClassConfig, wrapper, persistentObj);
		// Copying values from all single valued properties
		for (String propertyName : propertyToAttrNameMap.keySet()) {
			try {
				logger.debug("Setting property " + propertyName);

				setBeanProperty(propertyName, propertyToAttrNameMap.get(propertyName),
					propertyToDataTypeMap.get(propertyName), wrapper, persistentObj);
			} catch (DfException e) {
				String msg = "Exception while setting property " + propertyName
					+ " with value from persistent Object attribute " + propertyToAttrNameMap.get(propertyName)
					+ ". Data Type is " + wrapper.getPropertyType(propertyName);
				logger.error(msg, e);
				throw new DfRuntimeException(msg, e);
			}
		}
		// Copying values from all repeating properties
		for (String repeatingPropertyName : repeatingPropertyToAttrNameMap.keySet()) {
			try {
				// This check runs only when assertions are enabled.
				assert (persistentObj.isAttrRepeating(repeatingPropertyToAttrNameMap.get(repeatingPropertyName)));
				setBeanRepeatingProperties(repeatingPropertyName,
					repeatingPropertyToAttrNameMap.get(repeatingPropertyName),
					repeatingPropertyToDataTypeMap.get(repeatingPropertyName), wrapper, persistentObj);
			} catch (DfException e) {
				String msg = "Exception while setting property " + repeatingPropertyName + ". Data Type is "
					+ wrapper.getPropertyType(repeatingPropertyName);
				logger.error(msg, e);
				throw new DfRuntimeException(msg, e);

			}
		}
		return wrapper.getWrappedInstance();
	}

	private static void setBeanRepeatingProperties(String repeatingPropertyName, String persistentObjRepeatingAttrName,
		Integer dataType, BeanWrapper wrapper, IDfPersistentObject persistentObj) throws DfException {
		// A count of zero produces an empty list on the bean, never null.
		int count = persistentObj.getValueCount(persistentObjRepeatingAttrName);
		logger.debug("Count of repeating attribute values = " + count + " for attribute "
			+ persistentObjRepeatingAttrName);
		List<String> stringValues;
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN: // checking for boolean data type
			List<Boolean> booleanValues = new ArrayList<Boolean>(count);
			for (int i = 0; i < count; i++) {
				booleanValues.add(persistentObj.getRepeatingBoolean(persistentObjRepeatingAttrName, i));
			}
			wrapper.setPropertyValue(repeatingPropertyName, booleanValues);
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			List<Integer> intValues = new ArrayList<Integer>(count);
			for (int i = 0; i < count; i++) {
				intValues.add(persistentObj.getRepeatingInt(persistentObjRepeatingAttrName, i));
			}
			wrapper.setPropertyValue(repeatingPropertyName, intValues);
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			stringValues = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				stringValues.add(persistentObj.getRepeatingString(persistentObjRepeatingAttrName, i));
			}
			wrapper.setPropertyValue(repeatingPropertyName, stringValues);
			break;
		case IDfAttr.DM_ID:// checking for id data type
			stringValues = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				stringValues.add(persistentObj.getRepeatingId(persistentObjRepeatingAttrName, i).getId());
			}
			wrapper.setPropertyValue(repeatingPropertyName, stringValues);
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			List<Date> dateValues = new ArrayList<Date>(count);
			for (int i = 0; i < count; i++) {
				dateValues.add(persistentObj.getRepeatingTime(persistentObjRepeatingAttrName, i).getDate());
			}
			wrapper.setPropertyValue(repeatingPropertyName, dateValues);
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			List<Double> doubleValues = new ArrayList<Double>(count);
			for (int i = 0; i < count; i++) {
				doubleValues.add(persistentObj.getRepeatingDouble(persistentObjRepeatingAttrName, i));
			}
			wrapper.setPropertyValue(repeatingPropertyName, doubleValues);
			break;
		}
	}

	private static void setObjectVersion(EntityClassConfig entityClassConfig, BeanWrapper wrapper,
		IDfPersistentObject persistentObj) {
		String id = null;
		try {
			// The version is copied only when a version field is configured. The id is captured
			// first so an error message can name the object.
			if (null != entityClassConfig.getVersionFieldName()) {
				id = persistentObj.getObjectId().getId();
				wrapper.setPropertyValue(entityClassConfig.getVersionFieldName(), persistentObj.getVStamp());
			}
		} catch (DfException e) {
			logger.error("Exception while setting version stamp for object " + id, e);
			throw new DfRuntimeException("Exception while setting version stamp for object " + id, e);
		}
	}

	private static void setObjectId(EntityClassConfig entityClassConfig, BeanWrapper wrapper,
		IDfPersistentObject persistentObj) {
		String id = null;
		try {
			id = persistentObj.getObjectId().getId();
			Integer dataType = IDfAttr.DM_STRING;
			String attrName = entityClassConfig.getIdAttrName();
			// If no id attribute is configured, r_object_id is used and treated as an id type. A
			// configured id attribute is read as a string instead.
			if(attrName == null || attrName.length() == 0){
				attrName = "r_object_id";
				dataType = IDfAttr.DM_ID;
			}
			setBeanProperty(entityClassConfig.getIdFieldName(), attrName,
				dataType, wrapper, persistentObj);
		} catch (DfException e) {
			String msg = "Exception while setting id " + id + " for persistent object of type "
				+ entityClassConfig.getDocumentumTypeName();
			logger.error(msg, e);
			throw new DfRuntimeException(msg, e);
		}
	}

	private static void setBeanProperty(String beanPropertyName, String persistentObjAttrName, Integer dataType,
		BeanWrapper wrapper, IDfPersistentObject persistentObj) throws BeansException, DfException {
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:// checking for boolean data type
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getBoolean(persistentObjAttrName));
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getInt(persistentObjAttrName));
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getString(persistentObjAttrName));
			break;
		case IDfAttr.DM_ID:// checking for id data type
			// An id-typed property receives the id stored in the attribute named by
			// persistentObjAttrName.
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getId(persistentObjAttrName).getId());
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getTime(persistentObjAttrName).getDate());
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			wrapper.setPropertyValue(beanPropertyName, persistentObj.getDouble(persistentObjAttrName));
			break;
		default:
			break;
		}
	}

	/**
	 * <p>
	 * Private method which sets the given value to the given attribute name of persistent object based on the data
	 * type.
	 * </p>
	 * 
	 * @param attrName - String
	 * @param dataType - Integer
	 * @param value - Object
	 * @param persistentObj - IDfPersistentObject
	 * @throws DfException
	 */
	private static void setPersistentObjAttribute(String attrName, Integer dataType, Object value,
		IDfPersistentObject persistentObj) throws DfException {
		logger.debug(" Value passed for data type " + getDataTypeName(dataType) + " and field " + attrName + " is "
			+ value);
		// A null bean value leaves the attribute unchanged. Nulls are never written as defaults in
		// this path.
		if (null == value) {
			return;
		}
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:// checking for boolean data type
			persistentObj.setBoolean(attrName, ((Boolean) value).booleanValue());
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			persistentObj.setInt(attrName, ((Integer) value).intValue());
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			persistentObj.setString(attrName, (String) value);
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			if (DF_XCP_NULLDATE.equals(value)) {
				persistentObj.setTime(attrName, DfTime.DF_NULLDATE);
			} else {
				persistentObj.setTime(attrName, new DfTime((Date) value));
			}
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			persistentObj.setDouble(attrName, ((Double) value).doubleValue());
			break;
		// The id type and any unknown types fall through and are not written. Ids are therefore
		// never copied from bean to object here.
		default:
			break;
		}
	}

	/**
	 * <p>
	 * Private method which sets the given value to the given attribute name of Import Package Item based on the data
	 * type.
	 * </p>
	 * 
	 * @param attrName - String
	 * @param dataType - Integer
	 * @param value - Object
	 * @param item - IDfImportPackageItem
	 * @throws DfException
	 */
	private static void setImportPackageItemAttribute(String attrName, Integer dataType, Object value,
		IDfImportPackageItem item) throws DfException {
		logger.debug(" Value passed for data type " + getDataTypeName(dataType) + " and field " + attrName + " is "
			+ value);
		if (null == value) {
			return;
		}
		switch (dataType.intValue()) {
		case IDfAttr.DM_BOOLEAN:// checking for boolean data type
			item.setAttrValue(attrName, new DfDataValue(((Boolean) value).booleanValue()));
			break;
		case IDfAttr.DM_INTEGER:// checking for integer data type
			item.setAttrValue(attrName, new DfDataValue(((Integer) value).intValue()));
			break;
		case IDfAttr.DM_STRING:// checking for string data type
			item.setAttrValue(attrName, new DfDataValue((String) value));
			break;
		case IDfAttr.DM_TIME:// checking for time data type
			if (DF_XCP_NULLDATE.equals(value)) {
				item.setAttrValue(attrName, new DfDataValue(DfTime.DF_NULLDATE));
			} else {
				item.setAttrValue(attrName, new DfDataValue(new DfTime((Date) value)));
			}
			break;
		case IDfAttr.DM_DOUBLE:// checking for double data type
			item.setAttrValue(attrName, new DfDataValue(((Double) value).doubleValue()));
			break;
		default:
			break;
		}
	}

	/**
	 * <p>
	 * Return Documentum attribute data type(DM_BOOLEAN, DM_INTEGER etc) equivalent of the given Java data type passed.
	 * </p>
	 * 
	 * @param clazz - Class
	 * @return Integer
	 */
	public static Integer getDocumentumDataType(Class<?> clazz) {
		// Matching is on the class name. Float maps to DM_DOUBLE. Long, Short, BigDecimal and
		// similar types are rejected even though they have name constants above.
		String className = clazz.getName();
		if (STRING_TYPE.equals(className)) {
			return IDfAttr.DM_STRING;
		} else if (INTEGER_TYPE.equals(className) || INT_TYPE.equals(className)) {
			return IDfAttr.DM_INTEGER;
		} else if (BOOLEAN_TYPE.equals(className) || BOOLEAN_JAVA_LANG_TYPE.equals(className)) {
			return IDfAttr.DM_BOOLEAN;
		} else if (DOUBLE_TYPE.equals(className) || DOUBLE_JAVA_LANG_TYPE.equals(className)
			|| FLOAT_TYPE.equals(className) || FLOAT_JAVA_LANG_TYPE.equals(className)) {
			return IDfAttr.DM_DOUBLE;
		} else if (DATE_TYPE.equals(className)) {
			return IDfAttr.DM_TIME;
		} else {
			throw new IllegalArgumentException(
				"Illegal argument type. No matching documentum data type found for the type: " + className);
		}
	}

	/**
	 * <p>
	 * Get the related object id and the relation object id from the given relation object
	 * </p>
	 * 
	 * @param callingClassObject - Class
	 * @param persistentObject - PersistentObject
	 * @param relationshipConfig - EntityClassRelationshipConfig
	 * @return Map
	 * @throws DfException
	 */
	public static Map<IDfId, Object> getRelativeIdsFromRelationObject(Class callingClassObject,
		IDfPersistentObject persistentObject, EntityClassRelationshipConfig relationshipConfig) throws DfException {
		Map<IDfId, Object> relatedObjIdList = new HashMap<IDfId, Object>();
		// The map holds one entry, keyed by the id of the other side of the relation, with the
		// relation's own object id as its value.
		if (!EntityUtils.isParentProperty(callingClassObject, relationshipConfig.getFieldName())) {
			relatedObjIdList.put(persistentObject.getId("child_id"),
				persistentObject.getId("r_object_id"));
		} else {
			relatedObjIdList.put(persistentObject.getId("parent_id"),
				persistentObject.getId("r_object_id"));
		}
		return relatedObjIdList;
	}


	/**
	 * <p>
	 * Get the related object ids which are part of given PersistentObject relationships
	 * </p>
	 * 
	 * @param persistentObject - PersistentObject
	 * @param relationshipConfig - EntityClassRelationshipConfig
	 * @return Map
	 * @throws DfException
	 */
	public static Map<IDfId, Object> getRelativeIds(IDfPersistentObject persistentObject,
			EntityClassRelationshipConfig relationshipConfig) throws DfException {
		Map<IDfId, Object> relatedObjIds = new HashMap<IDfId, Object>();
		boolean owner = relationshipConfig.isOwner();

		// The owner reads child relatives and the non-owner reads parent relatives, matching the
		// ownership split used in tryAddRelation.
		IDfCollection coll = owner? persistentObject.getChildRelatives(relationshipConfig
				.getRelationshipName()) : persistentObject.getParentRelatives(relationshipConfig.getRelationshipName());
		try{
			while (coll.next()) {
				IDfId id = coll.getId(owner? "child_id" : "parent_id");
				Object value = relatedObjIds.get(id);
				IDfId relId = coll.getId("r_object_id");
				// One relation per related id is stored as a bare IDfId. A second relation to the
				// same id turns the value into a list. For example, two relations r1 and r2 to X
				// give X -> [r1, r2]. Callers must handle both shapes.
				if(value == null){
					value = relId;
				} else {
					Collection<IDfId> list;
					if(value instanceof Collection){
						list = (Collection<IDfId>)value;
					} else {
						list = new ArrayList<IDfId>();
						list.add((IDfId)value);
						value = list;
					}
					list.add(relId);
				}

				relatedObjIds.put(id, value);
			}
		} finally {
			// The collection is closed even if reading a row fails.
			coll.close();
		}
		return relatedObjIds;
	}

	public static boolean isNull(IDfId id)	{
		return id == null || id.isNull();
	}

	public static boolean isNullDate(Object attrValue)	{
		return DFCUtils.DF_XCP_NULLDATE.equals(attrValue);
	}

	/**
	 * <p>This method generates the related object id from the given related Bean object.
	 * The metadata for the <b>"childObj"</b> Entity class is retrieved from the Entity Mgr.
	 * Using the metadata, we can derive the "id" field value of the related object.
	 * Returns null when <b>childObj</b> is null.
	 * @param childObj (Object)
	 * @return id IDfId    
	 */
	public static IDfId getRelatedId(Object childObj) {
		IDfId id = null;
		if(childObj != null){
			EntityClassConfig relatedBOClassConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig
				(EntityUtils.getObjectClass(childObj));
			String relatedBOIdFieldName = relatedBOClassConfig.getIdFieldName();
			// The id field of the related bean must hold a String id.
			id = new DfId((String)BeanUtils.getFieldValue(relatedBOIdFieldName, childObj));
		}
		return id;
	}


	/**
	 * <p>This method adds a relation of the configured relationship between <b>persistentObj</b> and the object
	 * with id <b>relatedId</b>. If the relation already exists, the conflicting relations are replaced.
	 * @param persistentObj (IDfPersistentObject)
	 * @param relatedId (IDfId)
	 * @param relationConfig (EntityClassRelationshipConfig)
	 * @return IDfRelation    
	 * @exception DfException
	 */
	public static IDfRelation addRelation(IDfPersistentObject persistentObj, IDfId relatedId,
			EntityClassRelationshipConfig relationConfig) throws DfException {

		try {
			return tryAddRelation(persistentObj, relatedId,
					relationConfig);
		} catch (DfException e){
			// A relation that already exists is not an error for callers: only a DfException whose
			// message id starts with RELATION_ALREADY_EXIST is turned into a replace, and every
			// other failure is rethrown unchanged.
			if(e.getMessageId() != null && e.getMessageId().startsWith("RELATION_ALREADY_EXIST")){
				return replaceRelation(persistentObj, relatedId, relationConfig);
			}
			throw e;
		}
	}


	private static IDfRelation replaceRelation(IDfPersistentObject persistentObj, IDfId relatedId,
			EntityClassRelationshipConfig relationConfig) throws DfException {

		IDfSession session = persistentObj.getSession();
		boolean isOwner = relationConfig.isOwner();
		Relation relModel = RelationUtil.getRelationRuntime(session, relationConfig.getRelationshipName()).getRelationEMFModel();
		String queryTplt = "select r_object_id from " + relationConfig.getRelationshipName();
		// Which old relations are destroyed depends on cardinality. For one-to-one, any relation
		// touching the parent or the child goes. For a from-cardinality of one, the child may have
		// only one parent, so its existing relations are removed. For a to-cardinality of one, the
		// parent's existing relations are removed. In the many-to-many case nothing is deleted and
		// the add below is simply retried.
		if(relModel.getFromCardinality() == 1 && relModel.getToCardinality() == 1){
			// The ids are arranged by ownership, so the owner's id is always matched against
			// parent_id and the related id against child_id.
			String query = String.format(queryTplt + " where parent_id='%s' or child_id='%s'",
					isOwner?persistentObj.getObjectId():relatedId, 
							isOwner?relatedId : persistentObj.getObjectId());
			deleteFromQuery(session, query);

		} else if(relModel.getFromCardinality() == 1){
			String query = String.format(queryTplt + " where child_id='%s'", isOwner?relatedId:persistentObj.getObjectId());
			deleteFromQuery(session, query);

		} else if(relModel.getToCardinality() == 1){
			String query = String.format(queryTplt + " where parent_id='%s'", isOwner?persistentObj.getObjectId():relatedId);
			deleteFromQuery(session, query);
		}

		// This is a second attempt after the conflicting relations are gone. If it fails again,
		// the exception reaches the caller, because addRelation does not catch it a second time.
		return tryAddRelation(persistentObj, relatedId, relationConfig);
	}

	private static void deleteFromQuery(IDfSession session, String query) throws DfException {
		IDfCollection coll = null;
		try {
			IDfQuery query1 = new DfQuery();
			query1.setDQL(query);
			// Each row is fetched and destroyed one at a time while the read collection is still
			// open. The finally block closes the collection even when a destroy fails partway
			// through, which can leave some relations already destroyed.
			coll = query1.execute(session, IDfQuery.DF_READ_QUERY);
			while(coll.next()){
				IDfPersistentObject relation = session.getObject(coll.getId("r_object_id"));
				relation.destroy();
			}
		} finally {
			if(coll != null){
				coll.close();
			}
		}
	}

	private static IDfRelation tryAddRelation(IDfPersistentObject persistentObj,
			IDfId relatedId, EntityClassRelationshipConfig relationConfig) throws DfException {
		String relationName = relationConfig.getRelationshipName();
		IDfRelation rel = null;
		if(relationConfig.isOwner()){
			// The argument shape is identical in both branches; only the direction depends on
			// ownership.
			rel = persistentObj.addChildRelative(relationName, relatedId, null, true, null);
		} else {
			rel = persistentObj.addParentRelative(relationName, relatedId, null, true, null);
		}
		return rel;
	}


	/**
	 * <p>This method removes the configured relation between
	 * <b>persistentObj</b> object and the object with id <b>relatedId</b>.</p>
	 * @param persistentObj (IDfPersistentObject)
	 * @param relatedId (IDfId)
	 * @param relationConfig (EntityClassRelationshipConfig)
	 * @throws DfException
	 */
	public static void removeRelation(IDfPersistentObject persistentObj, IDfId relatedId,
			EntityClassRelationshipConfig relationConfig) throws DfException {
		String relationName = relationConfig.getRelationshipName();
		if(relationConfig.isOwner()){
			persistentObj.removeChildRelative(relationName, relatedId, null);
		} else {
			persistentObj.removeParentRelative(relationName, relatedId, null);
		}

	}

	public static void removeRelation(IDfId relationId, IDfSession session) throws DfException{
		IDfPersistentObject object = session.getObject(relationId);
		object.destroy();
	}

	/**
	 * <p>This method adds BeanObject and its relationship for a given Parent Object</p>
	 * @param persistentBO - IDfPersistentObject
	 * @param relationConfig - EntityClassRelationshipConfig
	 * @param relatedClassConfig - EntityClassConfig
	 * @param relationBean - Object
	 * @param bean - Object
	 * @return IDfId - object id of the related object    
	 * @exception DfException
	 */
	public static IDfId addRelatedObject(IDfPersistentObject persistentBO,
		EntityClassRelationshipConfig relationConfig, EntityClassConfig relatedClassConfig, Object relationBean,
		Object bean) throws DfException {
		IDfPersistentObject idfRelation;
		// A null relation bean adds nothing and returns null.
		if(relationBean == null){
			return null;
		}
		try {
			Map<String, EntityClassRelationshipConfig> fieldNameToConfigObjectMap = relatedClassConfig
				.getRelationshipFieldNameToConfigObjectMap();
			IDfId addedRelative = new DfId(getRelativeIdFromMetaData(fieldNameToConfigObjectMap, relationBean, bean));
			idfRelation = addRelation(persistentBO, addedRelative, relationConfig);
			// Setting the relation object id to the bean.
			BeanUtils.setFieldValue(relationBean, relatedClassConfig.getIdFieldName(), idfRelation.getObjectId()
				.getId());
			// Only custom relation types carry bean attributes. These are copied onto the relation
			// object and then saved.
			if(relationConfig.isCustomRelationType()){
				copyBeanValuetoPersistentObjectAttributes(idfRelation, relationBean, relatedClassConfig);
				idfRelation.save();
			}
			return addedRelative;
		} catch (Exception exp) {
			logger.error("Exception while relating object ", exp);
			throw new RuntimeException(exp);
		}
	}

	/**
	 * <p>
	 * This method retrieves the id of the object related through the relation bean, taken from the first
	 * relationship field whose class differs from the class of the given related bean
	 * </p>
	 * 
	 * @param fieldNameToConfigObjectMap - Map
	 * @param relationObjectBean - Object
	 * @param relatedBean - Object
	 * @return String
	 */
	private static String getRelativeIdFromMetaData(
		Map<String, EntityClassRelationshipConfig> fieldNameToConfigObjectMap, Object relationObjectBean,
		Object relatedBean) {
		EntityClassConfigMgr entityClassConfigMgr = EntityClassConfigMgr.getInstance();
		for (String fieldName : fieldNameToConfigObjectMap.keySet()) {
			EntityClassRelationshipConfig relationConfig = fieldNameToConfigObjectMap.get(fieldName);
			Object relatedObject = BeanUtils.getFieldValue(fieldName, relationObjectBean);
			EntityClassConfig relatedClazzConfig = entityClassConfigMgr.getEntityClassConfig(relationConfig.getClazz());
			// The first field whose configured class differs from the given bean's class is taken
			// as the other end. Map iteration order decides which field wins when several qualify.
			// The result is null when none qualify.
			if (!EntityUtils.getObjectClass(relatedBean).equals(relationConfig.getClazz())) {
				return (String) BeanUtils.getFieldValue(relatedClazzConfig.getIdFieldName(), relatedObject);
			}
		}
		return null;
	}
}
