package com.seldevia.bpm.utils;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bps.utils.XPathExpression;
import com.seldevia.bps.utils.XPathUtils;
import com.seldevia.fc.common.DfException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * SDT specific XPath utility class.
 *
 */

public class SDTXPathUtils {
    
    private SDTXPathUtils() {
        
    }


    
    /**
     * Returns the value of an attribute of a given SDT element along with the SDT and attribute descriptions.
     * @param sdtElt SDT element instance from which the value has to be found.
     * @param sdt The SDT which describes the attribute value.
     * @param attrName Name of the attribute.
     * @param index Index of the attribute value, to be used for repeating attributes.
     * @return An opaque object representing the value of the attribute of the SDT element.
     * @throws DfException thrown in case of errors.
     */
    public static Object getSdtAttrValue(Element sdtElt, IDfStructuredDataType sdt, String attrName, int index) throws DfException {
       try {
            // The caller's index is 0-based, while XPath positions are 1-based, so 0 becomes [1].
            String xpathExpr = getXPathExprForAttr(sdtElt.getTagName(), attrName, index + 1);
            String xpathValue = XPathUtils.getValue(sdtElt.getOwnerDocument(), xpathExpr);
            
            IDfStructuredDataTypeAttribute attr = sdt.getAttribute(attrName);
            IDfPrimitiveType attrType = attr.getType();
            
            // The text found by the XPath is converted to a typed value using the attribute's
            // declared primitive type.
            Object retObj = PrimitiveTypeUtils.getPrimitiveValue(attrType, xpathValue);

            return retObj;
        } catch (Exception ex) {
            // Any failure, including a missing attribute, is wrapped in a DfException that carries
            // the attribute name.
            throw new DfException("Error in extracting value of attribute {0} " , new String[] { attrName }, ex);
        }

    }
    
    
    
    /**
     * Returns the values of an attribute of a given SDT element along with the SDT and attribute descriptions.
     * @param sdtElt SDT element instance from which the value has to be found.
     * @param sdt The SDT which describes the attribute value.
     * @param attrName Name of the attribute.
     * @return An opaque object representing the values of the attribute of the SDT element.
     * @throws DfException thrown in case of errors.
     */
    public static Object[] getSdtAttrValues(Element sdtElt, IDfStructuredDataType sdt, String attrName) throws DfException {
        try {
           // Every occurrence of attrName under sdtElt is read in document order and converted one
           // by one.
           String[] xpathValues = XPathUtils.getValues(sdtElt, attrName);
           IDfStructuredDataTypeAttribute attr = sdt.getAttribute(attrName);
           IDfPrimitiveType attrType = attr.getType();
           Object[] retValue = new Object[xpathValues.length];
           
           for (int i = 0 ; i < xpathValues.length ; i++) {
               retValue[i] = PrimitiveTypeUtils.getPrimitiveValue(attrType, xpathValues[i]);
           }

           return retValue;
        } catch (Exception ex) {
            throw new DfException("Error in extracting value of attribute {0} " , new String[] { attrName }, ex);
        }

    }
    
    
    /**
     * Sets the value of an attribute of a given SDT element.
     * @param sdtElt SDT element instance to which the value has to be set.
     * @param attrName Name of the attribute.
     * @param index Index of the attribute value, which will be evaluated for repeating attribute.
     * @param value An opqaue object which represents value to be set into the SDT element. 
     * @throws DfException thrown in case of errors.
     */
    public static void setAttrValueToSdtElt(Element sdtElt, String attrName, int index, Object value) throws DfException {
       try {
            // The index is placed into the XPath predicate as given, with no adjustment.
            String xpathExprStr = getXPathExprForAttr(sdtElt.getTagName(), attrName, index);
            XPathExpression xpathExpr = new XPathExpression(xpathExprStr);
            
            XPathUtils.setValue(sdtElt.getOwnerDocument(), xpathExpr.getXPathNodeDetails(), value);
        } catch (Exception ex) {
            throw new DfException("Error in setting value of attribute {0} " , new String[] { attrName }, ex);
        }
    }
    
    
    
    /**
     * Set the values to the repeating attribute.
     * @param sdtElt SDT element instance for which the values are to be set.
     * @param attrName Name of the repeating attribute name.
     * @param values Values for the attribute.
     * @throws DfException wrapping the errors occurring while setting values.
     */
    public static void setAttrValuesToSdtElt(Element sdtElt, String attrName, Object[] values) throws DfException {
        try {
            // Remove the all occurrences of the attrName from the input SDT element.
            final NodeList nl = XPathUtils.getSelectedNodeList(sdtElt, attrName);
            
            // Removes every existing occurrence before writing, so the result holds exactly the
            // values passed in.
            for (int i = 0 ; i < nl.getLength() ; i++) {
                Node node = nl.item(i);
                node.getParentNode().removeChild(node);
            }
            
            // Now add the values for each occurrence for the attribute.
            for (int i = 0 ; i < values.length ; i++) {
                // One XPath per value, using the array index as the predicate position.
                final String xpathExprStr = getXPathExprForAttr(sdtElt.getTagName(), attrName, i);
                final XPathExpression xpathExpr = new XPathExpression(xpathExprStr);
                
                XPathUtils.setValue(sdtElt.getOwnerDocument(), xpathExpr.getXPathNodeDetails(), values[i]);
            }
        } catch (Exception ex) {
            throw new DfException("Error in setting value of attribute {0} " , new String[] { attrName }, ex);
        }
    }

    
    /**
     * Builds an absolute path from the document root, for example ("order", "item", 2) gives
     * "/order/item[2]".
     */
    private static String getXPathExprForAttr(String sdtEltName, String attrName, int index) {
        final StringBuffer buf = new StringBuffer();
        buf.append("/");
        buf.append(sdtEltName);
        
        // An attrName that already starts with "/" is used as is, so the path never gets a double
        // slash.
        if (!attrName.startsWith("/")) {
            buf.append("/");
        }
        
        buf.append(attrName);
        
        buf.append("[");
        buf.append(index);
        buf.append("]");
        
        String xpathExpr = buf.toString();
    
        return xpathExpr;
    }

}
