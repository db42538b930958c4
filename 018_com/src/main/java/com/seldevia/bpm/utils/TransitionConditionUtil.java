/*
 * Builds and takes apart condition expression tokens of the form variableName.storageAttrName. For
 * a primitive variable or a parameter, the storage attribute comes from its primitive type. For a
 * structured data type, the type's storage description maps between attribute names and storage
 * attribute names, in one direction when building and the reverse when parsing. Every parse goes
 * through one tokenizer that requires exactly two dot-separated parts.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessParameterMetaData;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.ProcessParameterUtils;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.SDTAttributeNotFoundException;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.fc.common.DfException;

import java.util.StringTokenizer;

public class TransitionConditionUtil {
    /**
     * Private constructor; only static methods are used.
     */
    private TransitionConditionUtil() {
    }

    /**
     * attrName is used only for structured types. For an alias "order" whose structured type
     * stores attrName under storage attribute S, the result is "order.S". The asserts are checked
     * only when assertions are enabled.
     */
    public static String getConditionExpressionToken(IDfProcessEx process, String aliasName, String attrName) throws DfException {
    	assert process != null;
    	assert aliasName != null;
    	
    	IDfProcessVariableMetaData variableMetaData = process.getVariableMetaData(aliasName);
    	StringBuffer buf = new StringBuffer();
    	buf.append(aliasName);
    	buf.append(".");
    	
    	if (variableMetaData.isPrimitiveType()) {
    		IDfPrimitiveType primitiveType = variableMetaData.getPrimitiveType();
    		String storageAttrName = ProcessVariableUtils.getStorageAttributeName(primitiveType);
    		buf.append(storageAttrName);
    	} else {
			// The cast requires the structured type to be a DfStructuredDataType.
			DfStructuredDataType sdt = (DfStructuredDataType)variableMetaData.getStructuredDataType();
			SDTStorageTypeDescription sdtStorageDesc = sdt.getStorageTypeDescription();
			
			String storageAttrName = sdtStorageDesc.getStorageAttrName(attrName);
			// An attribute with no storage mapping throws IllegalArgumentException instead of
			// producing a token.
			if (storageAttrName == null) {
				throw new IllegalArgumentException("Attribute " + attrName + 
						" does not exist in structured data type " + sdt.getName());
			}
			buf.append(storageAttrName);
    	}
    	
    	return buf.toString();
    }

    /**
     * Parameters are handled as primitives only; attrName is not used.
     */
    public static String getConditionExpressionTokenProcessParam(IDfProcessEx process, String aliasName,String attrName) throws DfException {
        IDfProcessParameterMetaData parameterMetaData = process.getParameterMetaData(aliasName);
        StringBuffer buf = new StringBuffer();
        buf.append(aliasName);
        buf.append(".");

        IDfPrimitiveType primitiveType = parameterMetaData.getPrimitiveType();
        String storageAttrName = ProcessParameterUtils.getStorageAttributeName(primitiveType);
        buf.append(storageAttrName);

        return buf.toString();
     }

    public static String getVariableNameFromConditionExpressionToken(String conditionExpressionToken) {
    	StringTokenizer tokenizer = getStringTokenizer(conditionExpressionToken);
    	return tokenizer.nextToken();
    }
    
    public static String getStorageAttrNameFromConditionExpressionToken(String conditionExpressionToken) {
    	StringTokenizer tokenizer = getStringTokenizer(conditionExpressionToken);
    	tokenizer.nextToken();
    	return tokenizer.nextToken();
    }
    
    /**
     * StringTokenizer treats runs of dots as one separator and ignores leading and trailing dots.
     * So "a..b" and ".a.b" pass as two parts, while "a" or "a.b.c" throw IllegalArgumentException.
     */
    private static StringTokenizer getStringTokenizer(String conditionExpressionToken) {
    	assert conditionExpressionToken != null;
    	StringTokenizer tokenizer = new StringTokenizer(conditionExpressionToken, ".");
    	if (tokenizer.countTokens() != 2) {
    		throw new IllegalArgumentException("Condition Expression Token is " +
    			"of form <variabnlename>.<storage attribute name>");
    	}
    	return tokenizer;
    }
    
    /**
     * Reverse of getConditionExpressionToken for structured types. The variable part is checked
     * for shape only, and the storage part is mapped back to the attribute it stores.
     */
    public static IDfStructuredDataTypeAttribute getSDTAttrFromStorageAttrName(
    		IDfStructuredDataType sdt,String conditionExpressionToken) 
    		throws SDTAttributeNotFoundException {
    	assert sdt != null;
    	assert conditionExpressionToken != null;
    	
    	StringTokenizer stringTokenizer = getStringTokenizer(conditionExpressionToken);
    	stringTokenizer.nextToken(); //name of variable, we dont need it anywhere
    	String storageAttrName = stringTokenizer.nextToken();
    	
    	SDTStorageTypeDescription sdtStorageDesc = ((DfStructuredDataType)sdt).
    		getStorageTypeDescription();
    	String sdtAttrName = sdtStorageDesc.getSdtAttrName(storageAttrName);
    	
    	// A storage attribute the type does not use throws IllegalArgumentException.
    	if (sdtAttrName == null) {
    		throw new IllegalArgumentException("Structured Data Type " + sdt.getName() + " does not use " +
    				"storage attr  " + storageAttrName);
    	}
    	return sdt.getAttribute(sdtAttrName);    	
    }
}
