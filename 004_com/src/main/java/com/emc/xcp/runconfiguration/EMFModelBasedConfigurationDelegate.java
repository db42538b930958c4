/*
 * Converts between an EMF artifact model and a flat Configuration of name/value string properties.
 * Only models whose EClass carries the "configurable" annotation produce a Configuration, and only
 * attributes annotated "configurable-property" become properties. getConfiguration reads the
 * current attribute values into strings. resolve writes strings back into the model, checking each
 * value with the same missing-value and type checks that validateEObject uses for reporting.
 * Many-valued configurable attributes are rejected with a ConfigException on every path.
 */
package com.emc.xcp.runconfiguration;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.runconfiguration.model.Configuration;
import com.emc.xcp.runconfiguration.model.Property;
import com.emc.xcp.runconfiguration.util.ConfigUtil;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.exolab.castor.types.DateTime;

public class EMFModelBasedConfigurationDelegate implements IConfigurationDelegate {

	/**
	 * Annotation source looked up on each EAttribute. An attribute without it is skipped when
	 * reading, validating and resolving.
	 */
	private final static String CONFIGURABLE_PROPERTY = "configurable-property";
	/**
	 * Annotation source looked up on the EClass. Without it, getConfiguration returns null for the
	 * model.
	 */
	private final static String CONFIGURABLE = "configurable";
	
	public EMFModelBasedConfigurationDelegate() {}
	
	@Override
	public Configuration getConfiguration(ArtifactDataModel dataModel,String namesapce) {
		
		if (dataModel == null) {
			throw new IllegalArgumentException("Artifact datamodel mut not be null");
		}
		if (namesapce == null) {
			throw new IllegalArgumentException("namesapce mut not be null");
		}
		Configuration config = null;
		if (! (dataModel instanceof EObject) ) {
			throw new IllegalArgumentException("artifact data model must be an instanceof EObject");
		}
		final EObject eObject = (EObject)dataModel;
		// Only the model's own EClass annotation is checked, not attribute annotations, so a
		// configurable class with no annotated attributes still yields a Configuration with an
		// empty property list.
		if (isConfigurable(eObject)) {
			config = getConfiguration(eObject,getConfigId(dataModel),getConfigType(dataModel),dataModel.getName(),namesapce);
		}
		
		return config;
	}


	@Override
	public void resolveConfiguration(ArtifactDataModel dataModel,Configuration configuration) {
		if (dataModel == null) {
			throw new IllegalArgumentException("Artifact datamodel mut not be null");
		}
		
		if (configuration == null) {
			throw new IllegalArgumentException("Configuration object mut not be null");
		}
		
		if (!( dataModel instanceof EObject) ) {
			throw new IllegalArgumentException("Artifact data model must be an instanceof eobject."
					+ " Artifact category id '" + dataModel.getCategoryId() + "'");
		}
		final EObject eObject = (EObject)dataModel;
		resolve(dataModel.getCategoryId(),eObject, configuration);
		

	}
	
	
	
	public void resolve(String categoryId, 
			EObject eObject, 
			Configuration configuration) {

		// getEAllAttributes includes inherited attributes, so annotated attributes declared on
		// supertypes are resolved too.
		final List<EAttribute> eAttrs = eObject.eClass().getEAllAttributes();
		
		for (EAttribute eAttr: eAttrs) {

			if (isConfigurableAttribute(eAttr)) {

				if (eAttr.isMany()) {
					throw new ConfigException("Configuation models with list based properties are not supported."
							+ " Category id '" + categoryId + "'");
				}

				// Values are looked up by attribute name. Validation throws before conversion, but
				// attributes handled earlier in this loop have already been set, so a failure
				// leaves the model partly updated.
				final String value = ConfigUtil.getConfigPropertyValueByName(configuration, eAttr.getName());
				// if an error occurs an exception will be thrown
				validateConfigPropertyValue(categoryId, configuration, eAttr, value);

				Object obj = null;
				// Dates and enums bypass createFromString so the accepted text matches what
				// getValue writes: a Castor DateTime string for dates and the literal name from
				// enumToString for enums.
				if (eAttr.getEAttributeType() .equals(EcorePackage.Literals.EDATE)) {
					obj = (Object)StringToDate(value); 
				} else if (eAttr.getEAttributeType().eClass() == EcorePackage.Literals.EENUM) {
					obj = stringToEnum(eAttr.getEAttributeType(),value);
				} else {
					obj = EcoreFactory.eINSTANCE.createFromString( eAttr.getEAttributeType(),value);	
				}

				eObject.eSet( eAttr, obj);	
			}
		}

	
	}
	
	
	@Override
	public List<String> validateConfiguration(ArtifactDataModel dataModel,
			Configuration configuration) {
		if (dataModel == null) {
			throw new IllegalArgumentException("Artifact data modelmut not be null");
		}
		
		if (configuration == null) {
			throw new IllegalArgumentException("Configuration object mut not be null");
		}
		
		if (!( dataModel instanceof EObject) ) {
			throw new IllegalArgumentException("Artifact data model must be an instanceof eobject."
					+ " Artifact category id '" + dataModel.getCategoryId() + "'");
		}
		final EObject eObject = (EObject)dataModel;
		return validateEObject(dataModel.getCategoryId(),eObject, configuration);
	}
	
	
	/**
	 * Same checks as resolve, but problems are collected as messages instead of thrown. An empty
	 * list means every configurable attribute passed. A many-valued attribute still throws.
	 */
	public List<String> validateEObject(String categoryId, 
			EObject eObject, 
			Configuration configuration) {

		final List<EAttribute> eAttrs = eObject.eClass().getEAllAttributes();
		final List<String> errorMessages = new ArrayList<String>();
		
		for (EAttribute eAttr: eAttrs) {
			
			if (isConfigurableAttribute(eAttr)) {
				
				if (eAttr.isMany()) {
					throw new ConfigException("Configuation models with list based properties are not supported."
							+ " Category id '" + categoryId + "'");
				}
				
				final String value = ConfigUtil.getConfigPropertyValueByName(configuration, eAttr.getName());
				final String valueMissingMsg = isValueMissing(eAttr, value,configuration.getName());
				
				
				// A missing value skips the type check, so each attribute adds at most one
				// message.
				if ( valueMissingMsg !=null) {
					errorMessages.add(valueMissingMsg);
				} else { // check the 1st error
					final String msg = isValueTypeSafe(eAttr.getName(),value,eAttr.getEAttributeType(),configuration.getName());
					if (msg !=null) {
						errorMessages.add(msg);
					}
					
				}
			}
		}
		return errorMessages;

	
	}
	

	/**
	 * The properties list follows the order of getEAllAttributes.
	 */
	public Configuration getConfiguration(EObject eObject, 
			String objId,
			String objType,
			String objName,
			String namespace) {
		

		final Configuration config = new Configuration();
		config.setName(objName);
		config.setId(objId);
		config.setType(objType);
		config.setNamespace(namespace);
		final List<Property> configProperties = getConfigurableProperties(eObject,objId);
		config.getProperties().addAll(configProperties);
		
		return config;
	}
	
	private boolean isConfigurable(EObject eObject) {
		
		if ( eObject.eClass().getEAnnotation(CONFIGURABLE) != null) {
			return true;
		}
		return false;
	}
	
	private boolean isConfigurableAttribute(EAttribute eAttr) {
		
		if (eAttr.getEAnnotation(CONFIGURABLE_PROPERTY)!=null) {
			return true;
		}
		return false;
	}
	
	private List<Property> getConfigurableProperties(EObject eObject,String objId) {
		
		final List<EAttribute> eAttrs = eObject.eClass().getEAllAttributes();
		final List<Property> properties = new ArrayList<Property>();
		for (EAttribute eAttr : eAttrs) {
			
			if (isConfigurableAttribute(eAttr)) {
				final Property property = getProperty(eObject,eAttr,objId);
				properties.add(property);
			}
		}
		
		return properties;
		
	}
	
	private Property getProperty(EObject eObject, EAttribute eAttr,String objId) {
		
		final Property property = new Property();
		property.setName(eAttr.getName());
		final String value = getValue(eObject, eAttr, objId);
		property.setValue(value);
		// Value and default both take the model's current value, so a fresh Configuration starts
		// with no differences from its defaults.
		property.setDefaultvalue(value);
		
		return property;
	}
	
	private String getValue(EObject eObject, EAttribute eAttr,String objId) {
		String value = null;
		final Object obj = eObject.eGet(eAttr);

		if (eAttr.isMany()) {
			throw new ConfigException("Configuation models with list based properties are not supported."
					+ " Category id '" + objId + "'");
		}
		// An unset attribute becomes "", which a later validation of a required attribute reports
		// as missing.
		if (obj == null) {
			return "";
		}
		EDataType eDataType = eAttr.getEAttributeType();

		// Types are matched by equality with the Ecore literals, so a custom EDataType is handled
		// only if its value is an Enumerator; anything else throws.
		if (eDataType .equals(EcorePackage.Literals.EBOOLEAN)) {
			value = this.booleanToString(obj);
		} else if (eDataType .equals(EcorePackage.Literals.EDOUBLE)) {
			value = this.doubleToString(obj);
		}else if (eDataType .equals(EcorePackage.Literals.EDATE)) {
			value = this.dateToString(obj);
		} else if (eDataType .equals(EcorePackage.Literals.EINT)) {
			value = this.integerToString(obj);
		} else if (eDataType .equals(EcorePackage.Literals.ESTRING)) {
			value = (String) obj;
		}  else if (obj instanceof Enumerator) {
			value = enumToString((Enumerator )obj);
		} else {
			
			throw new ConfigException("Configuation model attributes with type '"
					+ eDataType.getName() + "' is not supported."
							+ " Category id '" + objId + "'");
		} 
		return value;
	}
	
	private String enumToString(Enumerator enumValue) {
		return enumValue.getName();
		
	}
	
	private Object stringToEnum(EDataType dataType,String value) {
		
		try {
			// Calls the static getByName(String) on the enum's instance class through reflection.
			// A reflection failure, such as no such method, is wrapped in a ConfigException. A
			// null result passes through to the caller.
			final Method m = dataType.getInstanceClass().getMethod("getByName", String.class);
			return m.invoke(null, value);
	    } catch (final Exception ex) {
	    	throw new ConfigException("Failed to convert string value '" 
	    			+ value + "' to enum", ex);
	    }
		
	}
	
	private String integerToString(Object obj) {
		final Integer intVlaue = (Integer)obj;
		final String value = String.valueOf(intVlaue);
		return value;
	}
	
	public String dateToString(Object obj) {
		final Date dateaVlaue = (Date)obj;
		
		// The offset is taken at the date's own instant, so daylight saving applies. For a default
		// zone of UTC+1, 3,600,000 ms are subtracted before the value is marked UTC and formatted.
		final int offset = TimeZone.getDefault().getOffset(dateaVlaue.getTime());
		final DateTime localDateTime = new DateTime(dateaVlaue.getTime()-offset);
		localDateTime.setUTC();
		final String value =  localDateTime.toString();
		return value;
	}
	
	private Date StringToDate(String value) {
		
		try {
			final DateTime localDateTime = new DateTime(value);
			// Marks the parsed value as UTC before converting. This is the reverse step to
			// dateToString.
			localDateTime.setUTC();
			return localDateTime.toDate();
		} catch (ParseException ex) {

			throw new ConfigException("failed to convert a string value to java date",ex);

			
		}
	}
	
	private String doubleToString(Object obj) {
		final Double doubleValue = (Double)obj;
		
		// Uses Java's double formatting, so 2 becomes "2.0". createFromString for EDouble reads
		// that back.
		final String value = String.valueOf(doubleValue.doubleValue());
		return value;
	}
	
	private String booleanToString(Object obj) {
		final Boolean booleanValue = (Boolean)obj;
		final String value = String.valueOf(booleanValue.booleanValue());
		return value;
	}
	
	private void validateConfigPropertyValue(String categoryId, 
			Configuration configuration, 
			EAttribute eAttr, 
			String value) {
		
		
		final String valueMissingMsg = isValueMissing(eAttr, value, configuration.getName());
		
		if ( valueMissingMsg !=null) {
			throw new ConfigException(valueMissingMsg);
		}

		// check the 1st error
		final String msg = isValueTypeSafe(eAttr.getName(),value,eAttr.getEAttributeType(),configuration.getName());
		if (msg !=null) {
			throw new ConfigException(msg);
		}

	}
	
	private String isValueMissing(EAttribute eAttr, String value,String configName) {
		// Only required attributes can be missing. An empty string counts as missing, and a null
		// value appears in the message as "null".
		if ((eAttr.isRequired()) && ((value ==null) || (value.length()==0) )) {
			return "Config '" + configName + "' property '" + eAttr.getName() + 
					"' value '" + value + "' must not be null or blank";
		}
		return null;
	}


	/**
	 * Only IllegalArgumentException is caught. NumberFormatException is a subclass, so "abc" for
	 * an EInt gives false; other runtime exceptions propagate.
	 */
	private boolean isValueAssignmentCompatible(EDataType eDataType,String value) {
		try {
			EcoreUtil.createFromString(eDataType, value);
		} catch(IllegalArgumentException e) {
			return false;
		}
		return true;
		
	}
	
	/**
	 * Parse check only; the result is not marked UTC because it is discarded.
	 */
	private boolean isDateValueAssignmentCompatible(String value) {
		try {
			new DateTime(value);
		} catch(ParseException e) {
			return false;
		}
		return true;
		
	}
	
	private boolean isEnumValueAssignmentCompatible(EDataType eDataType,String value) {
		
		// A reflection failure in stringToEnum throws instead of returning false, so only a null
		// lookup result makes the value incompatible.
		if (stringToEnum(eDataType,value)!=null) {
			return true;
		}
		return false;
	}
	
	/**
	 * At most one branch can match, so one message at most. Data types outside these six always
	 * get null, meaning no type error.
	 */
	private String isValueTypeSafe(String attrName,String value,EDataType eDataType, String configName) {
		String errorMsg = null;
		
		if (eDataType .equals(EcorePackage.Literals.EBOOLEAN) && 
				!isValueAssignmentCompatible(eDataType,value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not a Boolean type";
			
		} else if (eDataType .equals(EcorePackage.Literals.EDOUBLE) && 
				!isValueAssignmentCompatible(eDataType,value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not a Double type";
			
		} else if (eDataType.equals(EcorePackage.Literals.EDATE) && 
				!isDateValueAssignmentCompatible(value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not a Date type";
			
		} else if (eDataType.equals(EcorePackage.Literals.EINT) && 
				!isValueAssignmentCompatible(eDataType,value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not an Integer type";
			
		} else if (eDataType.equals(EcorePackage.Literals.ESTRING) && 
				!isValueAssignmentCompatible(eDataType,value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not a String type";
			
		}  else if (eDataType.eClass() == EcorePackage.Literals.EENUM && 
				!isEnumValueAssignmentCompatible(eDataType,value)) {
			
			errorMsg = "Config '" + configName + "' property '" + attrName + "' value '" + value + "' is not an Enum type";
			
		} 
		
	  return errorMsg;
		
	}

	@Override
	public String getConfigId(ArtifactDataModel dataModel) {
		// The configuration id is the model's category id.
		return dataModel.getCategoryId();
	}
	

	@Override
	public String getConfigType(ArtifactDataModel dataModel) {
		if (! (dataModel instanceof EObject) ) {
			throw new IllegalArgumentException("data model must be an instance of EObject");
		}
		EObject eObject = (EObject)dataModel;
		// The configuration type is the simple name of the model's EClass.
		return eObject.eClass().getName();
	}
}
