package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.DefaultValue;
import com.seldevia.tools.datamodel.IDataConstants;
import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.tools.datamodel.util.SchemaUtility;
import com.seldevia.xerces_2_8_0.xerces.impl.xpath.regex.RegularExpression;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.ri.JXPathCompiledExpression;
import org.exolab.castor.types.DateTime;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Facet;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.Union;
import org.exolab.castor.xml.schema.XMLType;
import org.exolab.castor.xml.schema.simpletypes.AtomicType;
import org.exolab.castor.xml.schema.simpletypes.DateTimeType;
import org.exolab.castor.xml.schema.simpletypes.DecimalType;
import org.exolab.castor.xml.schema.simpletypes.RealType;
import org.exolab.castor.xml.schema.simpletypes.StringType;
import org.w3c.dom.Document;

/**
 * Implement the data item control
 * 
 */
public class DataItemControl extends AbstractDataControl {

  /**
   * Possible values for this data item
   */
  protected PossibleValueList possibleValues;

  /**
   * Pattern for this data item
   */
  protected String pattern;

  /**
   * Minimum value of the range 
   */
  protected String minInclusive;

  /**
   * Maximum value of the range
   */
  protected String maxInclusive;

  /**
   * Minimum length for this data item
   */
  protected int minLength;

  /**
   * Maximum length for this data item
   */
  protected int maxLength;

  /**
   * Constructor
   * 
   * @param elementDecl Corresponding element declaration for this data item
   */
  public DataItemControl(IDataModel dataModel, ElementDecl elementDecl) {
    super(dataModel, elementDecl, 2, false);
  }

  /**
   * Initialize the data item during XML parsing
   * 
   * @param elementDecl Corresponding element declaration for this data item
   */
  @Override
  protected void init(ElementDecl elementDecl) {
    super.init(elementDecl);
    XMLType type = elementDecl.getType();

    if (type instanceof SimpleType) {
      SimpleType stype = (SimpleType) type;

      // Get the data type name
      if (stype instanceof Union) {
        dataType = SchemaUtility.getOpenSimpleTypeBuiltInTypeName((Union) stype);
      } else {
        dataType = SchemaUtility.getSimpleTypeName(stype);
      }

      Facet patternFacet = SchemaUtility.getSimpleTypeByFacetType(stype, Facet.PATTERN).getFacet(
          Facet.PATTERN);
      if (patternFacet != null) {
        pattern = patternFacet.getValue();
      }

      // Compute the minimum and maximum inclusive values
      XMLType typeForInclusive = SchemaUtility.getSimpleTypeByFacetType(stype,
          Facet.MIN_INCLUSIVE);
      // Inclusive bounds are read only for real, decimal and date/time types; for other types they
      // stay null.
      if (typeForInclusive instanceof RealType || typeForInclusive instanceof DecimalType
          || typeForInclusive instanceof DateTimeType) {
        Facet minInclusiveFacet = SchemaUtility.getLocalFacet((AtomicType) typeForInclusive,
            Facet.MIN_INCLUSIVE);
        if (minInclusiveFacet != null) {
          // Bounds are stored in the same formatted form as the values entered through this
          // control.
          minInclusive = DataUtility.formatValue(minInclusiveFacet.getValue(), dataType);
        }
        Facet maxInclusiveFacet = SchemaUtility.getLocalFacet((AtomicType) typeForInclusive,
            Facet.MAX_INCLUSIVE);
        if (maxInclusiveFacet != null) {
          maxInclusive = DataUtility.formatValue(maxInclusiveFacet.getValue(), dataType);
        }
      }

      // Compute the minimum and maximum length value
      XMLType typeForLength = SchemaUtility.getSimpleTypeByFacetType(stype, Facet.MIN_LENGTH);
      // These defaults mean no length limit; they stay in place when the length facet type is not
      // a StringType.
      minLength = 0;
      maxLength = Integer.MAX_VALUE;
      if (typeForLength instanceof StringType) {
        Long minLen = ((StringType) typeForLength).getMinLength();
        minLength = (minLen != null) ? minLen.intValue() : 0;
        Long maxLen = ((StringType) typeForLength).getMaxLength();
        maxLength = (maxLen != null) ? maxLen.intValue() : Integer.MAX_VALUE;
      }
    } else if (type instanceof ComplexType) {
      ComplexType ctype = (ComplexType) type;
      String ctypeName = ctype.getName();
      if (ctypeName != null && ctypeName.equals("attachment")) {
        // reference attachment type
        this.dataType = "attachment";
      }
    }

    // Get the default value and a list of possible values
    defaultValue = new DefaultValue(this, elementDecl.getDefaultValue());
    possibleValues = getPossibleValueList();

    // Remove all possible values if the type is "boolean"
    if (getDataType().equals("boolean")
        && SchemaUtility.hasFacet(elementDecl, Facet.ENUMERATION)) {
      SchemaUtility.deleteFacets(elementDecl, Facet.ENUMERATION);
    }
  }

  /**
   * Set the data type
   * 
   * @param dataType The data type to set
   * @throws DataException 
   */
  @Override
  public void setDataType(String dataType) throws DataException {
    // Check to see if we need to change the element type
    if (dataType.equals(getDataType())) {
      // Returning early when the type is unchanged keeps the existing facets and possible values.
      return;
    }

    // Update the data type initially stored in the implementation,
    // this will re-created the element type and insert into the elementDecl
    // without the previous type information.
    updateDataTypeForElementDecl(dataType);

    // Force to reset all possible values to sync with element declaration
    possibleValues.reset();
    
    //Force to reset value list
    defaultValue.reset();
  }

  /**
   * Rebuilds the element type for a new data type name. Names found in neither type list leave
   * baseType null.
   */
  protected void updateDataTypeForElementDecl(String newType) throws DataException {
    SimpleType baseType = null;
    if (Arrays.asList(IDataConstants.PRIMARY_TYPE_LIST).contains(newType)) {
      baseType = SchemaUtility.getBuiltInSimpleType(newType);
    } else if (Arrays.asList(IDataConstants.DCTM_TYPE_LIST).contains(newType)) {
      // An attachment is a type reference, so no simple type is built and the cached facets are
      // not cleared.
      if (newType.equals("attachment")) {
        elementDecl.setTypeReference("attachment");
        return;
      }

      baseType = elementDecl.getSchema().getSimpleType(newType);
    }

    SimpleType simpleType;
    XMLType type = elementDecl.getType();
    // A complex type is replaced by an anonymous simple type derived from the new base.
    if (type instanceof ComplexType) {
      simpleType = elementDecl.getSchema().createSimpleType(null, baseType);
      elementDecl.setType(simpleType);
    } else {
      simpleType = (SimpleType) elementDecl.getType();
    }

    // For an open (union) type, a named open base type is recreated under the same name on the new
    // base. The enumeration member is kept and checked below.
    if (simpleType instanceof Union) {
      SimpleType openBaseSimpleType = SchemaUtility.getOpenSimpleTypeBaseType((Union) simpleType);
      String openBaseSimpeTypeName = openBaseSimpleType.getName();
      if (openBaseSimpeTypeName != null && openBaseSimpeTypeName.length() > 0) {
        elementDecl.getSchema().removeSimpleType(openBaseSimpleType);
        openBaseSimpleType = elementDecl.getSchema().createSimpleType(openBaseSimpeTypeName, baseType);
        openBaseSimpleType.setName(openBaseSimpeTypeName);
        try {
          elementDecl.getSchema().addSimpleType(openBaseSimpleType);
        } catch (SchemaException e) {
          throw new DataException(e);
        }
      }

      simpleType = SchemaUtility.getSimpleTypeHasEnumeration((Union) simpleType);
    } else {
      // A fresh anonymous type drops every facet of the old type.
      simpleType = elementDecl.getSchema().createSimpleType(null, baseType);
      elementDecl.setType(simpleType);
    }

    // The cached facet values are cleared to match the rebuilt type.
    minLength = 0;
    maxLength = Integer.MAX_VALUE;
    pattern = null;
    minInclusive = null;
    maxInclusive = null;

    // This must be set before the check below so that values are tested against the new type.
    dataType = newType;

    // Validate each possible value
    if (SchemaUtility.hasFacet(elementDecl, Facet.ENUMERATION)) {
      List<Facet> facets = SchemaUtility.getFacets(simpleType, Facet.ENUMERATION);
      for (Facet facet : facets) {
        String value = facet.getValue();
        try{
          // Values invalid under the new type are removed instead of failing the type change.
          defaultValue.validate(value, false);
        }catch(Exception e){
          removePossibleValue(value);
        }
      }
    }

  }

  /**
   * Get the minimum length for data item
   * 
   * @return The minimum length for data item
   */
  public int getMinLength() {
    return minLength;
  }

  /**
   * Get the maximum length for data item
   * 
   * @return The maximum length for data item
   */
  public int getMaxLength() {
    return maxLength;
  }

  /**
   * Get the pattern

   * @return The data item pattern
   */
  public String getPattern() {
    return pattern;
  }

  /**
   * Get the maximum inclusive

   * @return The data item maximum inclusive
   */
  public String getMaxInclusive() {
    return maxInclusive;
  }
  
  /**
   * Get the minimum inclusive

   * @return The minimum inclusive
   */
  public String getMinInclusive() {
    return minInclusive;
  }
  
  /**
   * Check to see if data item is required

   * @return true if this item is required, otherwise false
   */
  public boolean isRequired() {
    // A nillable element is never required, even with minOccurs 1.
    return minOccurs >= 1 && !nillable;
  }
  
  /**
   * Check to see if data item has multiple values.
   * 
   * @return True if data item has multiple values, otherwise false.
   */
  public boolean hasMultipleValues() {
    return isRepeating();
  }
  
  /**
   * Set the multiple value property for this item. This will make this item become repeating 
   * item or not.
   * 
   * @param hasMultiValues The multiple value property.
   * @throws DataException If the update fails.
   */
  public void setHasMultipleValues(boolean hasMultiValues) throws DataException {
    // Keeps the current required state and only changes how many occurrences are allowed.
    if (isRequired()) {
      // Change min and max occurs for children
      setNillable(false);
      setMinOccurs(getMinOccurance(1));
      if (hasMultiValues) {
        setMaxOccurs(getMaxOccurance(Particle.UNBOUNDED));
      } else {
        setMaxOccurs(1);
      }
    } else {
      // Change min and max occurs for children
      setNillable(true);
      setMinOccurs(getMinOccurance(0));
      if (hasMultiValues) {
        setMaxOccurs(getMaxOccurance(Particle.UNBOUNDED));
      } else {
        // An optional single-valued item always ends with minOccurs 0, overriding the larger value
        // set two lines above.
        setMinOccurs(0);
        setMaxOccurs(1);
      }
    }
    
    // Force to re-set default values (keep only the first one when switching to a single value)
    List<String> valueList = defaultValue.getValueList();
    // When switching to a single value, only the first default is kept; an empty default list is
    // left alone.
    if (!hasMultiValues && valueList.size() > 0) {
      defaultValue.setSingleValue(valueList.get(0));
    }
  }

  public void setRequired(boolean isRequired) {
    if (isRequired) {
      setNillable(false);
      setMinOccurs(getMinOccurance(1));
      if (hasMultipleValues()) {
        setMaxOccurs(getMaxOccurance(Particle.UNBOUNDED));
      } else {
        setMaxOccurs(1);
      }
    } else {
      setNillable(true);
      setMinOccurs(getMinOccurance(0));
      if (hasMultipleValues()) {
        setMaxOccurs(getMaxOccurance(Particle.UNBOUNDED));
      } else {
        setMinOccurs(0);
        setMaxOccurs(1);
      }
    }
  }

  /**
   * Set the read-only flag.
   * 
   * @param readOnly <code>true</code> if this property is read-only, 
   * <code>false</code> otherwise.
   */
  public void setReadOnly(boolean readOnly) {
  }
  
  /**
   * Get minimum occurances

   * @return minimum occurances
   */
  public int getMinOccurance(int defaultMinValue) {
    int min = getMinOccurs();
    // Raises the current minOccurs to at least the given floor. With a floor of 1, a min of 0
    // gives 1 and a min of 3 stays 3.
    return (min < defaultMinValue) ? defaultMinValue : min;
  }

  /**
   * Get maximum occurances

   * @return maximum occurances
   */
  public int getMaxOccurance(int defaultMaxValue) {
    int max = getMaxOccurs();
    // A current max of 0 or 1 becomes UNBOUNDED; any other max is kept. For example, 1 gives
    // UNBOUNDED and 5 stays 5.
    if (max == 1 || max == 0) {
      max = Particle.UNBOUNDED;
    }

    return max;
  }

  /**
   * Get a list of possible values

   * @return a list of possible values
   */
  public PossibleValueList getPossibleValueList() {
    if (possibleValues == null) {
      possibleValues = new PossibleValueList(this);
    }
    return possibleValues;
  }
  
  /**
   * Update the pattern with new value
   * 
   * @param pattern New pattern value to be updated
   */
  public void updatePattern(String pattern) throws DataException {
    updateSingleFacet(Facet.PATTERN, pattern);
  }
  
  /**
   * Update the minimum length with new value

   * @param len New minimum length value to be updated
   */
  public void updateMinLength(String len) throws DataException {
    updateSingleFacet(Facet.MIN_LENGTH, len);
  }
  
  /**
   * Update the maximum length with new value

   * @param len New maximum length value to be updated
   */
  public void updateMaxLength(String len) throws DataException {
    updateSingleFacet(Facet.MAX_LENGTH, len);
  }
  
  /**
   * Update the minimum value with new value

   * @param value New minimum value to be updated
   */
  public void updateMinValue(String value) throws DataException {
    updateSingleFacet(Facet.MIN_INCLUSIVE, value);
  }
  
  /**
   * Update the maximum value with new value

   * @param value New maximum value to be updated
   */
  public void updateMaxValue(String value) throws DataException {
    updateSingleFacet(Facet.MAX_INCLUSIVE, value);
  }
  
  /**
   * Update the start date with the new start date.
   * 
   * @param strStartDate The new start date to be updated.
   * @throws DataException If the date is invalid.
   */
  public void updateStartDate(String strStartDate) throws DataException {
    // An empty date skips the order check and clears the facet through updateSingleFacet.
    strStartDate = DataUtility.formatValue(strStartDate, getDataType());
    
    String dataType = getDataType();
    if (strStartDate.length() > 0 && (dataType.equals("date") 
        || dataType.equals("dateTime"))) {
      try {
        Date startDate = ("date".equals(dataType)) ? 
            new org.exolab.castor.types.Date(strStartDate).toDate() : 
          new DateTime(strStartDate).toDate();        
        if (startDate != null) {
          String strEndDate = getMaxInclusive();
          if (strEndDate != null && strEndDate.length() > 0) {
            Date endDate = ("date".equals(dataType)) ? 
                new org.exolab.castor.types.Date(strEndDate).toDate() : 
              new DateTime(strEndDate).toDate();
            // Equal start and end dates are accepted; only an end date before the start is
            // rejected.
            if (endDate != null && endDate.before(startDate)) {
              throw new DataException("The start date \"" + strStartDate
                + "\" is after the end date \"" + strEndDate + "\"");
            }
          }
        }
      } catch (ParseException e) {
        throw new DataException("The start date \"" + strStartDate + "\" is invalid!");
      }
      
    }
    
    updateSingleFacet(Facet.MIN_INCLUSIVE, strStartDate);
  }
  
  /**
   * Update the end date with the new end date.
   * 
   * @param strEndDate The end date to be updated.
   * @throws DataException If the date is invalid.
   */
  public void updateEndDate(String strEndDate) throws DataException {
    strEndDate = DataUtility.formatValue(strEndDate, getDataType());
    
    String dataType = getDataType();
    if (strEndDate.length() > 0 && (dataType.equals("date") 
        || dataType.equals("dateTime"))) {
      try {
        Date endDate = ("date".equals(dataType)) ? 
            new org.exolab.castor.types.Date(strEndDate).toDate() : 
          new DateTime(strEndDate).toDate();    
        if (endDate != null) {
          String strStartDate = getMinInclusive();
          if (strStartDate != null && strStartDate.length() > 0) {
            Date startDate = ("date".equals(dataType)) ? 
                new org.exolab.castor.types.Date(strStartDate).toDate() : 
              new DateTime(strStartDate).toDate();
            if (startDate != null && startDate.after(endDate)) {
              throw new DataException("The end date \"" + strEndDate
                  + "\" is before the start date \"" + strStartDate + "\"");
            }
          }
        }
      } catch (ParseException e) {
        throw new DataException("The end date \"" + strEndDate + "\" is invalid!");
      }
      
    }
    
    updateSingleFacet(Facet.MAX_INCLUSIVE, strEndDate);
  }
  
  private SimpleType getSimpleType(String singleFacetTypeName) {
    SimpleType simpleType = null;
    XMLType xType = elementDecl.getType();
    if (xType.isSimpleType()) {
      if (xType instanceof Union) {
        simpleType = 
          SchemaUtility.getSimpleTypeByFacetType((SimpleType) xType, singleFacetTypeName);
       
      } else {
        XMLType baseType = xType.getBaseType();
        if (((SimpleType) xType).isBuiltInType()) {
          // Built-in simple type
          SimpleType sType = (SimpleType) xType;
          // A built-in type is wrapped in an anonymous derived type so facets can be added without
          // touching the built-in itself.
          SimpleType newSType = elementDecl.getSchema().createSimpleType(null, 
              SchemaUtility.getBuiltInSimpleType(sType.getName()));
          // For a reference, the type is set on the referenced declaration, which every reference
          // to it shares.
          if (elementDecl.isReference()) {
            // Update the element reference as it is by-reference!!!!
            elementDecl.getReference().setType(newSType);
          } else {
            elementDecl.setType(newSType);
          }
          
         
          simpleType = 
            SchemaUtility.getSimpleTypeByFacetType(newSType, singleFacetTypeName);
        } else if (baseType == null) {
          String typeName = SchemaUtility.getSimpleTypeName((SimpleType) xType);
          SimpleType buildInSimpleType = SchemaUtility.getBuiltInSimpleType(typeName);
          if (buildInSimpleType != null) {
            simpleType = elementDecl.getSchema().createSimpleType(null, buildInSimpleType);
            elementDecl.setType(simpleType);
          }
        } else {
          simpleType = 
            SchemaUtility.getSimpleTypeByFacetType((SimpleType) xType, singleFacetTypeName);
        }
      }
    }
    return simpleType;
  }
  /**
   * Update the value to the facet.
   * 
   * @param singleFacetTypeName The type of the facet, such as "minInclusive".
   * @param value The value to be set to this data item.
   */
  public void updateSingleFacet(String singleFacetTypeName, String value) throws DataException {
    // Only enumeration values are formatted here; other facet values are stored as given.
    if (Facet.ENUMERATION.equals(singleFacetTypeName)) {
      value = DataUtility.formatValue(value, getDataType());
    }

    SimpleType simpleType = getSimpleType(singleFacetTypeName);
    XMLType xType = elementDecl.getType();
    if (xType.isSimpleType()) {
      if (xType instanceof Union) {
        simpleType = 
          SchemaUtility.getSimpleTypeByFacetType((SimpleType) xType, singleFacetTypeName);
       
      } else {
        XMLType baseType = xType.getBaseType();
        if (((SimpleType) xType).isBuiltInType()) {
          // Built-in simple type
          SimpleType sType = (SimpleType) xType;
          SimpleType newSType = elementDecl.getSchema().createSimpleType(null, 
              SchemaUtility.getBuiltInSimpleType(sType.getName()));
          if (elementDecl.isReference()) {
            // Update the element reference as it is by-reference!!!!
            elementDecl.getReference().setType(newSType);
          } else {
            elementDecl.setType(newSType);
          }
          
         
          simpleType = 
            SchemaUtility.getSimpleTypeByFacetType(newSType, singleFacetTypeName);
        } else if (baseType == null) {
          String typeName = SchemaUtility.getSimpleTypeName((SimpleType) xType);
          SimpleType buildInSimpleType = SchemaUtility.getBuiltInSimpleType(typeName);
          if (buildInSimpleType != null) {
            simpleType = elementDecl.getSchema().createSimpleType(null, buildInSimpleType);
            elementDecl.setType(simpleType);
          }
        } else {
          simpleType = 
            SchemaUtility.getSimpleTypeByFacetType((SimpleType) xType, singleFacetTypeName);
        }
      }
    }
    if (simpleType != null) {
      boolean notExisting = true;
      // Any existing facet of this kind is removed first, so at most one remains. The new facet is
      // added only if that removal succeeded.
      if (simpleType.hasFacet(singleFacetTypeName)) {
        Facet facet = SchemaUtility.getFacet(simpleType, singleFacetTypeName);
        notExisting = simpleType.removeFacet(facet);
      }

      // add the new value as a facet
      if (notExisting && value != null && value.length() > 0) {
        simpleType.addFacet(new Facet(singleFacetTypeName, value));
      }

      if (Facet.MIN_INCLUSIVE.equals(singleFacetTypeName)) {
        minInclusive = value;
      }
      if (Facet.MAX_INCLUSIVE.equals(singleFacetTypeName)) {
        maxInclusive = value;
      }
      if (Facet.MIN_LENGTH.equals(singleFacetTypeName)) {
        // Clearing the length restores the no-limit defaults: 0 and Integer.MAX_VALUE.
        if (value == null || value.length() == 0) {
          minLength = 0;
        } else {
          try {
            // A non-numeric length is reported only after the facet has already been written
            // above.
            minLength = Integer.parseInt(value);
          } catch (NumberFormatException e){
            throw new DataException("Invalid min length "+value);
          }
        }
      }
      if (Facet.MAX_LENGTH.equals(singleFacetTypeName)) {
        if (value == null || value.length() == 0) {
          maxLength = Integer.MAX_VALUE;
        } else {
          try {
            maxLength = Integer.parseInt(value);
          } catch (NumberFormatException e){
            throw new DataException("Invalid max length "+value);            
          }
        }
      }
      if (Facet.PATTERN.equals(singleFacetTypeName)) {
        pattern = value;
      }

      // Possible values are pruned only for a non-empty constraint. Clearing a constraint does not
      // bring back values removed earlier.
      if (value != null && value.length() > 0) {
        // Update all enumerations in the possible value list based on the newly updated constraint
        updatePossibleValues(singleFacetTypeName, value);
        
        //Update the value list
        defaultValue.reset();
      }
    }
  }

  /**
   * Check to see if a value is unique

   * @return true if the value is unique, otherwise returns false.
   */
  public boolean isValueUnique(String value) {
    value = DataUtility.formatValue(value, getDataType());
    return SchemaUtility.isFacetValueUnique(elementDecl, value);
  }
  
  /**
   * Update the old value with new value in the enumeration

   * @param oldValue Old value to be updated
   * @param newValue New value to be updated 
   * @param isDefault True if the value is a default value to be set, otherwise set value to value list.
   * @throws DataException 
   */
  public void updatePossibleValue(String oldValue, String newValue, boolean isDefault) throws DataException {
    // Formatting and validation run only when the value changes. The loop below still runs, so
    // isDefault is applied even for an unchanged value.
    if (!newValue.equals(oldValue)) {
      newValue = DataUtility.formatValue(newValue, getDataType());
      oldValue = DataUtility.formatValue(oldValue, getDataType());
      
      // Valide New value is valid or not
      defaultValue.validate(newValue, false);
      
      SchemaUtility.updateEnumerationFacet(elementDecl, oldValue, newValue);      
      String schemaDefaultValue = elementDecl.getDefaultValue();
      // If the schema default no longer passes after the enumeration change, it is dropped rather
      // than reported.
      if (schemaDefaultValue != null && schemaDefaultValue.length() > 0) {
        try{
          defaultValue.validate(schemaDefaultValue, true);
        }catch(DataException e){
          elementDecl.setDefaultValue(null);
        }
      }
    }

    // Every control built from this declaration is updated so all of them show the same list.
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
        if (!newValue.equals(oldValue)) {
          ((DataItemControl) dataControl).getPossibleValueList().update(oldValue, newValue);
        }
        
        dataControl.getDefaultValue().updateDefaultValue(401,
            newValue, oldValue, hasMultipleValues(), isDefault);
      }
    }
  }
  
  /**
   * Insert a value into the enumeration
   * 
   * @param value Value to be inserted 
   * @param isDefault True if the value is a default value to be set, otherwise set value to value list.
   * @throws DataException 
   */
  public void insertPossibleValue(String value, boolean isDefault) throws DataException {
    value = DataUtility.formatValue(value, getDataType());
    
    // Valide New value is valid or not
    defaultValue.validate(value, false);
    
    // The check runs on the formatted value, so two spellings that format the same count as one.
    // An invalid value throws before this check.
    if(possibleValues.contains(value)){
      return;
    }
    
    SchemaUtility.insertFacet(elementDecl, Facet.ENUMERATION, value);
    
    String schemaDefaultValue = elementDecl.getDefaultValue();
    if (schemaDefaultValue != null && schemaDefaultValue.length() > 0) {
      try{
        defaultValue.validate(schemaDefaultValue, true);
      }catch(DataException e){
        elementDecl.setDefaultValue(null);
      }
    }
    
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
          ((DataItemControl) dataControl).getPossibleValueList().add(value);
          dataControl.getDefaultValue().updateDefaultValue(400, value, null, hasMultipleValues(), isDefault);
      }
    }
  }

  /**
   * Remove a value from the enumeration
   * 
   * @param value Value to be removed 
   */   
  public void removePossibleValue(String value) throws DataException {
    value = DataUtility.formatValue(value, getDataType());
    SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
          ((DataItemControl) dataControl).getPossibleValueList().remove(value);
          dataControl.getDefaultValue().updateDefaultValue(402, null, value, hasMultipleValues(), false);
      }
    }
  }

  /**
   * Move up one level for a value from the enumeration
   * 
   * @param value Value to be moved 
   */ 
  public void moveUpPossibleValue(String value) {
    value = DataUtility.formatValue(value, getDataType());
    SchemaUtility.moveUpEnumerationFacet(elementDecl, value);
    possibleValues.moveUp(value);
  }
  
  /**
   * Move down one level for a value from the enumeration
   * 
   * @param value Value to be moved 
   */ 
  public void moveDownPossibleValue(String value) {
    value = DataUtility.formatValue(value, getDataType());
    SchemaUtility.moveDownEnumerationFacet(elementDecl, value);
    
    //Refresh PossibleValueList for all derived nodes
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
        ((DataItemControl) dataControl).getPossibleValueList().moveDown(value);
      }
    }
  }
  
  /**
   * Remove all possible values of the enumeration
   * 
   * @throws DataException Exception during the removing
   */  
  public void removeAllPossibleValues()  throws DataException {
    // The index stays at 0: every removal shrinks the list
    for (int i = 0; i < possibleValues.size(); i--, i++) {
      String pValue = possibleValues.get(i);
      removePossibleValue(pValue);      
    }
    
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
          ((DataItemControl) dataControl).getPossibleValueList().clear();
      }
    }
  }

  /**
   * Update all possible values when a constraint is updated, such as minLength
   * 
   * @param facetType Type of the constraints
   * @param constraint Constraints
   */
  protected void updatePossibleValues(String facetType, String constraint) throws DataException {
    XMLType xType = elementDecl.getType();
    
    String dataType = getDataType();
    // The constraint is parsed once up front. For non-date types it must be numeric, or
    // parseDouble throws NumberFormatException.
    double constraintLongValue = -1;
    Date constraintDateValue =null;

    if (facetType.equals(Facet.MIN_LENGTH) || facetType.equals(Facet.MAX_LENGTH)
        || facetType.equals(Facet.MIN_INCLUSIVE) || facetType.equals(Facet.MAX_INCLUSIVE)) {
      if (IDataConstants.DATE_TIME_TYPE_LIST.contains(dataType)) {
        try {
          constraintDateValue = ("date".equals(dataType)) ? 
              new org.exolab.castor.types.Date(constraint).toDate() : 
            new DateTime(constraint).toDate();
        } catch (ParseException e) {
          throw new DataException("The value\"" + constraint + "\" is invalid!.");
        }
      } else {
        constraintLongValue = Double.parseDouble(constraint);
      }
    }

    SimpleType simpleType = SchemaUtility.getSimpleTypeByFacetType((SimpleType) xType,
        Facet.ENUMERATION);
    if (simpleType.hasFacet(Facet.ENUMERATION)) {
      List<String> newValues = new ArrayList<String>();
      List<Facet> facets = SchemaUtility.getFacets(simpleType, Facet.ENUMERATION);
      for (Facet facet : facets) {
        String value = facet.getValue();
        Date dateValue;
        if (facetType.equals(Facet.PATTERN)) {
          // Check pattern
          RegularExpression regExpr = new RegularExpression(constraint);
          // Enumeration values that do not fully match the new pattern are dropped.
          if (!regExpr.matches(value)) {
            simpleType.removeFacet(facet);
          }
        } else if (facetType.equals(Facet.MAX_LENGTH)) {
          // Check to see if the length is valid
          if (value != null && value.length() > constraintLongValue) {
            String newValue = value.substring(0, (int) constraintLongValue);
            if (!newValue.equals(value)) {
              SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
              if (!newValues.contains(newValue)) {
                SchemaUtility.insertFacet(elementDecl, Facet.ENUMERATION, newValue);
                newValues.add(newValue);
              }
            }
          }
        } else if (facetType.equals(Facet.MIN_LENGTH)) {
          // Check to see if the length is valid
          if (value != null && value.length() < constraintLongValue) {
            SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
          }
        } else if (facetType.equals(Facet.MAX_INCLUSIVE)) {
          if (IDataConstants.NUMBER_TYPE_LIST.contains(dataType)) {
            // Numeric enumeration values are parsed as long here. A non-integral value throws
            // NumberFormatException out of this method.
            long longValue = Long.parseLong(value);
            if (longValue > constraintLongValue) {
              SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
            }
          } else if (IDataConstants.DATE_TIME_TYPE_LIST.contains(dataType)) {
            try {
              dateValue = ("date".equals(dataType)) ? new org.exolab.castor.types.Date(value).toDate() : 
                new DateTime(value).toDate();
                // Dates that fail to parse or come out null are removed, along with those after
                // the bound.
                if (constraintDateValue == null || dateValue == null
                    || dateValue.after(constraintDateValue)) {
                  SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
                }                 
            } catch (Exception e) {
              SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
            }
          }
        }
        // This is a separate if, but only one facet type matches, so the branches never both run.
        if (facetType.equals(Facet.MIN_INCLUSIVE)) {
          if (IDataConstants.NUMBER_TYPE_LIST.contains(dataType)) {
            long longValue = Long.parseLong(value);
            if (longValue < constraintLongValue) {
              SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
            }
          } else if (IDataConstants.DATE_TIME_TYPE_LIST.contains(dataType)) {
            try {
              dateValue = ("date".equals(dataType)) ? new org.exolab.castor.types.Date(value).toDate() : 
                new DateTime(value).toDate();
              if (constraintDateValue == null || dateValue == null || dateValue
                  .before(constraintDateValue)) {
                SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
              }
            } catch (Exception e) {
              SchemaUtility.deleteFacet(elementDecl, Facet.ENUMERATION, value);
            }
          }
        }
      }
    }
    // Makes sure the list exists before the cache loop and later callers use it.
    if (possibleValues == null) {
      possibleValues = new PossibleValueList(this);
    }
    
    DataStructureCache oDataStrutureCache = ((DataModelImpl) dataModel).getDataStructureCache();
    Set<IDataControl> dataControlSet = oDataStrutureCache.getDataControlSet(elementDecl);
    if (dataControlSet != null && dataControlSet.size() > 0) {
      for (IDataControl dataControl : dataControlSet) {
        ((DataItemControl) dataControl).getPossibleValueList().reset();
        ((DataItemControl) dataControl).getDefaultValue().reset();
      }
    }
  }

  /**
   * Check to see if the possible values are open

   * @return true if the possible values are open, otherwise return false
   */
  public boolean isPossibleValueOpen() {
    XMLType type = elementDecl.getType();
    return type instanceof Union;
  }

  /**
   * Set the value option to open
   * @param isOpen If the possible values are open
   * @throws DataException
   */
  public void setValueOptionOpen(boolean isOpen) throws DataException {
    try {
      // XOR makes this a no-op when the element is already in the requested state, so conversion
      // runs only on a real open/closed switch.
      if (isOpen ^ isPossibleValueOpen()) {
        if (isOpen) {
          // Build in attribute, ex :string , integer
          SchemaUtility.convertToOpen(elementDecl);
        } else {
          // Delete Constraints
          SchemaUtility.convertToClosed(elementDecl);
        }
      }
    } catch (Exception e) {
      throw new DataException(e);
    }
  }

  @Override
  public DefaultValue getDefaultValue() {
    return defaultValue;
  }

  @Override
  public String getSingleDefaultValue() {
    return defaultValue.getSingleValue();
  }

  @Override
  public void setSingleDefaultValue(String value) throws DataException {
    // The default value object is created on demand when it does not exist yet.
    if (defaultValue == null) {
      defaultValue = new DefaultValue(this);
    }
    defaultValue.setSingleValue(value);
  }

  @Override
  public String getMultiDefaultValueAt(int index) {
    return defaultValue.getMultiDefaultValueAt(index);
  }

  @Override
  public void setMultiDefaultValueAt(String value, int index) throws DataException {
    if (defaultValue == null) {
      defaultValue = new DefaultValue(this);
    }
    defaultValue.setMultiValueAt(value, index);
  }

  @Override
  public void evaluateCalculateFormula(String formula, Object expectedResult) throws DataException {
    // An empty formula is accepted without evaluation.
    if (formula == null || formula.length() == 0) return;

    try {
      Document doc = dataModel.getInstanceDocument();
      JXPathContext context = JXPathContext.newContext(doc);
      // The formula is evaluated relative to this item's node, so relative paths in it start here.
      context = context.getRelativeContext(context.getPointer(getXPath()));
      // In lenient mode, JXPath returns null for paths that do not resolve instead of throwing.
      context.setLenient(true);

      JXPathCompiledExpression expression = (JXPathCompiledExpression) JXPathContext
          .compile(formula);
      Object result = expression.getValue(context);
      if (result != null && result.toString() != null && result.toString().length() > 0) {
        // adjust the value based on data type
        String dataType = getDataType();
        // JXPath returns numbers as Double. Integral types are narrowed so that toString gives
        // "5", not "5.0"; fractions are truncated, so 2.7 becomes 2.
        if (result instanceof Double) {
          if (dataType.equals("byte")) {
            result = Byte.valueOf(((Double) result).byteValue());
          } else if (dataType.equals("integer")) {
            result = Integer.valueOf(((Double) result).intValue());
          } else if (dataType.equals("short")) {
            result = Short.valueOf(((Double) result).shortValue());
          } else if (dataType.equals("long")) {
            result = Long.valueOf(((Double) result).longValue());
          } else if (dataType.equals("int")) {
            result = Integer.valueOf(((Double) result).intValue());
          }
        }

        // Check to see if the result is valid
        String resultStr = result.toString();
        try {
          defaultValue.checkDefaultValue(resultStr, true);
        } catch (DataException e) {
          // Long results are cut to 10 characters plus "..." in the message.
          if (resultStr != null && resultStr.length() > 10) {
            resultStr = resultStr.substring(0, 10) + "...";
          }
          throw new DataException("The calculated value \"" + resultStr 
              + "\" is not compliant with the possible values or other constraints");
        }

        // equals compares boxed types, so an Integer 5 does not equal a Long 5 or a String "5".
        if (expectedResult != null && expectedResult.toString().length() > 0
            && !result.equals(expectedResult)) {
          throw new DataException("Expected result is: " + expectedResult
              + " but actual result is: " + result);
        }
      }
    } catch (DataException e) {
      // DataException is rethrown as is so its message is not wrapped again.
      throw e;
    } catch (Exception e) {
      throw new DataException(e.getMessage());
    }
  }
  
  /**
   * Validate the corresponding element declaration and schema definion
   * @throws DataException 
   */
  @Override
  public void validate() throws DataException {
    // Errors are collected so that all problems are reported in one exception.
    StringBuffer errBuffer = new StringBuffer();
    try{
      super.validate();
    }catch(DataException e){
      errBuffer.append(e.getMessage());
    }
    int minOccurs=getMinOccurs();
    int maxOccurs=getMaxOccurs();
    int defaultValueCount=defaultValue.valueCount();
    if(defaultValueCount < minOccurs){
      errBuffer.append("At least ").append(minOccurs).append(" default value is required!");        
    }
    // A maxOccurs of -1 means no upper limit on default values.
    if(maxOccurs != -1 && defaultValueCount > maxOccurs){
      errBuffer.append("Number of the default values is more than max required [").append(maxOccurs).append("].");
    }
    try{
      defaultValue.validate();
    }catch(DataException e){
      errBuffer.append(e.getMessage());
    }
    
    if(errBuffer.length()>0){
      // isValid is cleared only on failure and is never set back to true here.
      isValid=false;
      throw new DataException(errBuffer.toString());
    }
  }
}
