package com.seldevia.bps.utils;

import com.seldevia.bpm.utils.SchemaUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 This utility class is specialized for BPS. It provides a namespace-aware
 counterpart to XMLUtils which also returns values of the correct
 data type when reading and writing values, along with methods related to namespaces
 and custom functions.
 */
public class XPathUtils
   {
    /**
     *  Evaluates a standard or custom XPath expression; custom functions are resolved
     *  by CustomXPathFunctionResolver.
     */
      public static String getValue(Node context, String stdOrCustomXPath) throws XPathExpressionException
         {
         // Use a custom instance of XPath Factory
         XPathFactory xpathFactory = XMLUtils.getXPathFactory();
         // The custom resolver is set on the shared factory returned by XMLUtils. It therefore
         // also applies to XPath objects that the factory creates later.
         xpathFactory.setXPathFunctionResolver(new CustomXPathFunctionResolver());
         XPath xpath = xpathFactory.newXPath();         
         return xpath.evaluate(stdOrCustomXPath, context);
         }	  
      
   /**
    * This method returns a node list based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathExpr - the xpath expression contained in the compact format
    * @return a node list matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static NodeList getSelectedNodeList(org.w3c.dom.Node context, XPathExpression xPathExpr) throws XPathExpressionException
      {
      // Without namespaces the plain XMLUtils lookup is used. Otherwise the prefixes in the
      // expression need the expression's namespace context.
      if (xPathExpr.doesNamespaceExist())
         {
         return getSelectedNodeList(context, xPathExpr.getXPathExpr(), xPathExpr.getNameSpaceContext());   
         }
      else
         {
         return XMLUtils.getElements(context, xPathExpr.getXPathExpr());  
         }
      }
      
   /**
    * This method returns an object upon select the node based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathExpr - the xpath expression contained in the compact format
    * @return the object after converting it to the data type specified in XPATH
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static Object getValueAsObj(org.w3c.dom.Node context, XPathExpression xPathExpr) throws XPathExpressionException
      {
      String value = null;
      if (xPathExpr.doesNamespaceExist())
         {
         value = getValue(context, xPathExpr.getXPathExpr(), xPathExpr.getNameSpaceContext());   
         }
      else
         {
         value = getValue(context, xPathExpr.getXPathExpr());  
         }
      // The string is converted to the data type of the last step in the expression. A null value,
      // meaning no node matched in the namespaced branch, stays null.
      return covertToObject(value, xPathExpr);
      }
      
   /**
    * This method returns an object array upon select the node based on the XPATH expression passed
    * Basically it appends the values returned from selecting multiple nodes. 
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathExpr - the xpath expression contained in the compact format
    * @return the object array after converting each item to the data type specified in XPATH
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static Object[] getValuesAsObj(org.w3c.dom.Node context, XPathExpression xPathExpr) throws XPathExpressionException
      {
      String[] values = null;
      if (xPathExpr.doesNamespaceExist())
         {
         values = getValues(context, xPathExpr.getXPathExpr(), xPathExpr.getNameSpaceContext());   
         }
      else
         {
         values = getValues(context, xPathExpr.getXPathExpr());  
         }
      List retVal = new ArrayList();
      // Each selected node is converted on its own. An empty selection yields an empty array, not
      // null.
      for (String value : values)
         {
         retVal.add(covertToObject(value, xPathExpr));
         }
      return retVal.toArray();
      }

      
   /**
    * @param strValue - the string value read from the document
    * @param xPathExpr - the expression whose last node determines the data type
    * @return the converted value, or null if strValue is null
    */
   private static Object covertToObject(
      String strValue,
      XPathExpression xPathExpr)
      {
      if (strValue == null )
         return null;
      Object retVal;
      XPathNodeDetails[] xPathNodeDetails = xPathExpr.getXPathNodeDetails();
      if (xPathNodeDetails != null && xPathNodeDetails.length > 0)
         {
         // the last element in the xPath Expression determines the datatype of the value obj to return
         int sourceSchemaType = xPathNodeDetails[xPathNodeDetails.length-1].getDataType();
         retVal = convertToObject(strValue, sourceSchemaType);
         }
      else
         {
         retVal = strValue;
         }
      return retVal;
      }
   
   /**
    * @param strValue
    * @param sourceSchemaType
    * @return an object that represents the string deserialized as per the requested SOAP type
    */
   private static Object convertToObject(
      String strValue,
      int sourceSchemaType)
      {
      Object retVal;
      // A schema type of 0 or below means no type is known, and the raw string is returned.
      if (sourceSchemaType > 0)
         {
         retVal = SchemaUtils.deserializeStringToObject(sourceSchemaType, strValue);
         }
      else
         {
         retVal = (Object)strValue;
         }
      return retVal;
      }
   
   /**
    * This method returns the values of the nodes selected by the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @return the values of the matching nodes
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static String[] getValues(org.w3c.dom.Node context, String xPathLocation) throws XPathExpressionException
      {
      NodeList nl = getSelectedNodeList(context, xPathLocation); 
      String[] retValue = new String[nl.getLength()];
      for (int i=0; i < nl.getLength(); i++)
         {
         // Elements and non-element nodes are read differently, as extractValue shows.
         retValue[i] = extractValue(nl.item(i));
         }
      return retValue;      
      }
   
   /**
    * This method returns a node list based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @return a node list matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static NodeList getSelectedNodeList(org.w3c.dom.Node context, String xPathLocation) throws XPathExpressionException
      {
      // Since no Namespace context passed, use the default XMLUtils method
      return XMLUtils.getElements(context, xPathLocation);         
      }
   

   /**
    * This method returns a node list based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @param nameSpaceCtx - namespace context used to resolve prefixes
    * @return a node list matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static NodeList getSelectedNodeList(org.w3c.dom.Node context, String xPathLocation, javax.xml.namespace.NamespaceContext nameSpaceCtx) throws XPathExpressionException
      {
      XPathFactory xpathFactory = XMLUtils.getXPathFactory();
      javax.xml.xpath.XPath xpath = xpathFactory.newXPath();
      // Prefixes in the expression are resolved only through this context.
      xpath.setNamespaceContext(nameSpaceCtx);
      return XMLUtils.getNodeList(xpath, xPathLocation, context);
      }
   
  /**
    * This method returns a node based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @return a node matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static org.w3c.dom.Node getSelectSingleNode(org.w3c.dom.Node context, String xPathLocation) throws XPathExpressionException
      {
      // Use the default XMLUtils method, there is no Namespace context
      return XMLUtils.getElement(context, xPathLocation);
      }
   
   /**
    * This method returns a node based on the XPATH expression passed
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @param nameSpaceCtx - namespace context used to resolve prefixes
    * @return a node matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static org.w3c.dom.Node getSelectSingleNode(org.w3c.dom.Node context, String xPathLocation, javax.xml.namespace.NamespaceContext nameSpaceCtx) throws XPathExpressionException
      {
      XPathFactory xpathFactory = XMLUtils.getXPathFactory();
      javax.xml.xpath.XPath xpath = xpathFactory.newXPath();
      xpath.setNamespaceContext(nameSpaceCtx);
      return XMLUtils.getNode(xpath, xPathLocation, context);
      }  
   
   public static String getValue(org.w3c.dom.Node context, String xPathLocation, javax.xml.namespace.NamespaceContext nameSpaceCtx) throws XPathExpressionException
   {
   	// If no node matches, the result is null rather than an empty string.
   	Node node = getSelectSingleNode(context, xPathLocation, nameSpaceCtx);
   	return extractValue(node);
   }

   /**
    * This method returns a String based on the XPATH expression passed
    * Example of a potential use is get a local part that is the value in an element ie. <elementName>namespace:localPart</elementName>
    * @param context - node to execute the selection on, can be Document or any element
    * @param xPathLocation - the xpath expression
    * @param nameSpaceCtx - namespace context used to resolve prefixes
    * @return a String matching the expression
    * @throws XPathExpressionException if an error occurs during expression processing
    */
   public static String getSelectedString(org.w3c.dom.Node context, String xPathLocation, javax.xml.namespace.NamespaceContext nameSpaceCtx) throws XPathExpressionException
      {
      XPathFactory xpathFactory = XMLUtils.getXPathFactory();
      javax.xml.xpath.XPath xpath = xpathFactory.newXPath();
      xpath.setNamespaceContext(nameSpaceCtx);
      // Returns the string result of the expression, so a function such as substring-after can
      // pull the local part out of a QName value.
      return XMLUtils.getString(xpath, xPathLocation, context);
      }
   
   public static String[] getValues (org.w3c.dom.Node context, String xPathLocation, javax.xml.namespace.NamespaceContext nameSpaceCtx) throws XPathExpressionException 
      {     
      NodeList nl = getSelectedNodeList(context,xPathLocation,nameSpaceCtx); 
      String[] retValue = new String[nl.getLength()];
      for (int i=0; i < nl.getLength(); i++)
         {
         retValue[i] = extractValue(nl.item(i));
         }
      return retValue;
      }
     
   /**
    * For elements the value is read through XMLUtils. For other node types, such as attributes and
    * text, the DOM node value is used. A null node gives null.
    */
   private static String extractValue(Node selectedNode)
      {
      String value = null;
      if (selectedNode != null)
         {
         if (selectedNode.getNodeType() == Node.ELEMENT_NODE)
            {
            value = XMLUtils.getElementValue((Element)selectedNode);
            }
         else
            {
            value = selectedNode.getNodeValue(); // Get the value
            }
         }
      return value;
      }
            
   public static void setValue (org.w3c.dom.Document doc, String xPathExpression, Object value) throws ParserConfigurationException
      {
      // A null or empty expression leaves the document unchanged.
      if (StringUtils.isEmpty(xPathExpression))
         {
         return;
         }
      // A relative path is made absolute, so its first step is resolved against the document
      // element.
      if (!xPathExpression.startsWith("/"))
         {
         xPathExpression = "/" + xPathExpression;
         }
      // The parsed expression gives the node details, and the path has already been made absolute
      // so that its first step is the document element.
      XPathExpression xPathExpr = new XPathExpression(xPathExpression, false);
      XPathUtils.setValue(doc, xPathExpr.getXPathNodeDetails(), value);
      }      
      
   public static List<XPathExpression> setValues (org.w3c.dom.Document doc, XPathNodeDetails[] xPathNodeDetails, Object[] values) 
      {
      // The last repeating step in the path receives the running index. For example, with
      // /a/b[2]/c and three values, b[2], b[3] and b[4] are set in turn. An existing b at one of
      // those positions is reused, and a missing one is appended.
      int repeatingIndex = -1;
      List<XPathExpression> exprList = new ArrayList<XPathExpression>();
      // Find the last repeating node in the expression
      for (int i=0; i < xPathNodeDetails.length; i++)
         {
         if (xPathNodeDetails[i].isRepeating())
            repeatingIndex = i;
         }
      if (repeatingIndex < 0)
         {
         throw new RuntimeException("Cannot set values because target xpath expression contains only single nodes");
         }
      // A select-all step names no single position to write to, so it is rejected before any node
      // is created.
      if (xPathNodeDetails[repeatingIndex].isSelectAllNodes())
         {
         throw new IllegalArgumentException("Cannot set values on ALL index: " + xPathNodeDetails[repeatingIndex].getXPathNodeExpr());
         }
      for (int i=0; i < values.length; i++)
         {
         // With last() the index -1 makes the child lookup skip existing nodes, so every value
         // appends a new element.
         if (xPathNodeDetails[repeatingIndex].isLastIndex())
            {
            // If we are creating ..[last()] , then every node is inserted with the index [last()]
            exprList.add(XPathUtils.setValue(doc, xPathNodeDetails, values[i], repeatingIndex, -1));
            }
         else
            {
            // indices continue from the node's own element index
            exprList.add(XPathUtils.setValue(doc, xPathNodeDetails, values[i], repeatingIndex, xPathNodeDetails[repeatingIndex].getElementIndex() + i));
            }
         }
      return exprList;
      }
      
	public static XPathExpression setValue (org.w3c.dom.Document doc, XPathNodeDetails[] xPathNodeDetails, Object value)
	   {
	   return setValue(doc, xPathNodeDetails, value, -1,-1); 
	   }
   
   /**
    * Inserts into a Document the nodes described by the XPath node details,
    * reusing nodes that already exist and creating the rest
    * @param doc - The document to update.
    * @param xPathNodeDetails - the details of each node in the path
    * @param value - the value to set the node to
    * @param repeatNodeIndex - position of the node whose index is replaced by repeatingIndexValue
    * @param repeatingIndexValue - the index to use for the node at repeatNodeIndex
    * @return an expression describing the nodes actually used
    */
   private static XPathExpression setValue (org.w3c.dom.Document doc, XPathNodeDetails[] xPathNodeDetails, Object value, int repeatNodeIndex, int repeatingIndexValue) 
   {
   	  List<XPathNodeDetails> nodeDetails = new ArrayList<XPathNodeDetails>();
      org.w3c.dom.Node currNode = doc;
      for (int i=0; i < xPathNodeDetails.length; i++) // we are only creating elements and attributes
         {
         int index;
         // Node type 2 in XPathNodeDetails marks an element and anything else is treated as an
         // attribute, which is the reverse of the DOM constants, where an element is 1 and an
         // attribute is 2. The conversion when recording nodes below follows this same convention.
         if (xPathNodeDetails[i].getNodeType() == 2) // element node type
            {
            if (i==repeatNodeIndex)
               {
               // it needs to hold the value
               index = repeatingIndexValue;
               }
            else
               {
               index = xPathNodeDetails[i].getElementIndex();
               }
            if (xPathNodeDetails[i].getNamespaceUri() != null)
               {
               currNode = findOrCreateElementNS(currNode, xPathNodeDetails[i], index);
               }
            else
               {
               currNode = findOrCreateElement(currNode, xPathNodeDetails[i].getLocalName(), index);
               }
            if (currNode instanceof Element)
               setXsiTypeForEltsOfAbstractType(xPathNodeDetails[i], (Element)currNode);
            }
         else // attribute node type
            {
            // An attribute step is skipped when the current node is not an element, for example
            // after a previous attribute step. currNode then stays where it was and the value is
            // written to that node.
            if (currNode instanceof Element)
               {
               Attr attr;
               if (xPathNodeDetails[i].getNamespaceUri() != null)
                  {
                  attr = doc.createAttributeNS(xPathNodeDetails[i].getNamespaceUri(), 
                        xPathNodeDetails[i].getPrefix() + ":" + xPathNodeDetails[i].getLocalName());
                  }
               else
                  {                  
                  attr = doc.createAttribute(xPathNodeDetails[i].getLocalName());
                  }
               ((Element)currNode).setAttributeNode(attr);
               currNode = attr;
               }
            }
         if (currNode.getLocalName() != null)
            {
            // The returned expression records the nodes actually reached, but keeps the element
            // index and data type from the input details, not the index used when repeatNodeIndex
            // was set.
            nodeDetails.add(new XPathNodeDetails(currNode.getLocalName(), currNode.getPrefix(), currNode.getNamespaceURI(), 
                     currNode.getNodeType() == Node.ELEMENT_NODE?2:1, 
                     xPathNodeDetails[i].getElementIndex(), xPathNodeDetails[i].getDataType()));            	
            }
         else
         	{
            // Nodes created without a namespace through createElement or createAttribute report a
            // null local name, so the node name is recorded instead, with no prefix or namespace.
            nodeDetails.add(new XPathNodeDetails(currNode.getNodeName(), null, null, 
                  currNode.getNodeType() == Node.ELEMENT_NODE?2:1, 
                  		xPathNodeDetails[i].getElementIndex(), xPathNodeDetails[i].getDataType()));            	         		
         	}
         }      
      // Convert to a serialized string based on the last xPath details
      int targetSchemaType = xPathNodeDetails[xPathNodeDetails.length-1].getDataType();
      // The target type is taken from the last step of the path. Serialization happens even when
      // value is null, but for elements that result is ignored.
      String strValue = SchemaUtils.serializeObjectToString(targetSchemaType, value);
      if (currNode instanceof Element)
         {
         Element elt = (Element)currNode;
	      // The returned expression can be passed back in to address the same nodes again.
	      if (value != null) // a null value sets the element to "" rather than removing it
	         {
	         XMLUtils.setElementValue(elt, strValue);
	         }
	      else
	         {
	         XMLUtils.setElementValue(elt, "");
	         }
         }
      else // check for attribute
         {
         if (currNode instanceof Attr)
            {
            ((Attr)currNode).setValue(strValue);
            }
         }
      XPathExpression xpathExpr = null;
      try 
         {
         xpathExpr = new XPathExpression(nodeDetails.toArray(new XPathNodeDetails[]{}));
         }
      catch (ParserConfigurationException e)
         {
         throw new RuntimeException("Error occured while creating XPathExpression for return", e);
         }
      // return the expression to be used for the next instance
      return xpathExpr;
   }

   
   /**
    * Declares the type namespace and sets xsi:type on the element when the node has a type QName
    */
   private static void setXsiTypeForEltsOfAbstractType(
      XPathNodeDetails xPathNodeDetails, Element retElt)
      {
      if(xPathNodeDetails.getTypeQName()!=null)
         {
         QName typeQName = xPathNodeDetails.getTypeQName();
         // The type prefix must be declared on the element for the xsi:type value to resolve. This
         // also repeats what element creation in the namespaced branch already set.
         retElt.setAttribute("xmlns:" + typeQName.getPrefix(),
                                          typeQName.getNamespaceURI());
         retElt.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI,
                                    "xsi:type",
                                    typeQName.getPrefix() + ":" +typeQName.getLocalPart());

         }
      
      
      }
   /**
    * @param currNode - the node to append the element to.
    * @param tagName - name of the new element to create.
    * @param index - -1 = last() or >= 1, will create node at specified index
    */
   private static org.w3c.dom.Element findOrCreateElement(org.w3c.dom.Node currNode, String tagName, int index)
      {
      if (currNode instanceof Document)
         {
         return findOrCreateElementFromDocNode((Document)currNode, tagName);      
         }
      else
         if (currNode instanceof Element)
            {
            return findOrCreateElementFromEltNode((Element)currNode, tagName, index);
            }
         else
            {
            throw new RuntimeException("Elements can only be appended to either a Document or Element Node");
            }
      }
   
   private static Element findOrCreateElementFromEltNode(org.w3c.dom.Element currNode, String tagName, int index) 
      {
      // Indices are 1-based as in XPath, and -1 means append. With assertions disabled, an index
      // of 0 falls through to creating a new element.
      assert(index != 0);
      Document ownerDoc = currNode.getOwnerDocument();
      Element parentElt = currNode;
      // Any index below 1, including -1 for last(), skips the lookup and always creates a new
      // element.
      if (index > 0) // is 1 or greater
         {
         List nl = getChildNodes(parentElt, tagName, null);
         // A request for index 3 when only two matching children exist appends one new element. It
         // does not fill the gap, so the new node ends up at position 3 only if exactly two
         // already exist.
         if (nl.size() > index-1)
           {
           return (Element)nl.get(index-1);
         }
       }
      // If not found, or the index is [last()], create a new element
      Element retElt = ownerDoc.createElement(tagName);
      // A new element is always appended after the existing children, so it becomes the last of
      // its name.
      currNode.appendChild(retElt);
      return retElt;      
      }



   /**
    * Returns the child elements with the given name and namespace, restricted to the
    * expected xsi:type when one is given
    */
   private static List<Element> getChildNodes(org.w3c.dom.Element parentNode, 
                                              String tagName,
                                              String nameSpaceUri,
                                              QName expectedTypeQName)
      {
      if (expectedTypeQName == null )
         {
         return getChildNodes(parentNode, tagName, nameSpaceUri);
         }
      else
         if (nameSpaceUri == null)
            {
            // When a type is expected but no namespace is given, the type is not checked and all
            // children with that tag name are returned.
            return getChildNodesNoNS(parentNode, tagName);
            }
         else
            {
            return getChildNodesWithNSAndType(parentNode, tagName, nameSpaceUri, expectedTypeQName); 
            }   
      }
   /**
    * Returns the child elements with the given name and namespace whose xsi:type matches expectedTypeQName
    */
   private static List<Element> getChildNodesWithNSAndType(org.w3c.dom.Element parentNode, 
                                                            String tagName,
                                                            String nameSpaceUri,
                                                            QName expectedTypeQName)
      {
      assert(nameSpaceUri!=null);
      assert(expectedTypeQName!=null);
      List<Element> retValue = new ArrayList<Element>();
      NodeList nl = parentNode.getChildNodes();
      for (int i=0; i < nl.getLength(); i++)
      {
         if (nl.item(i).getNodeType() == Node.ELEMENT_NODE)
         {
            Element elt = (Element)nl.item(i);
            if (nameSpaceUri.equals(elt.getNamespaceURI()) && tagName.equals(elt.getLocalName()) )
               {
               // A missing xsi:type attribute yields an empty string, and splitting it gives a
               // single part, so such elements are skipped. The xsi:type prefix is resolved only
               // from an xmlns declaration on the element itself, not from one inherited from its
               // ancestors.
               String[] typeParts = elt.getAttribute("xsi:type").split(":");
               if (typeParts.length < 2)
                  {
                  // no prefixed xsi:type, so it cannot match the expected type
                  continue;
                  }
               String actualTypeLocalName = typeParts[1];
               String actualTypePrefix    = typeParts[0];
               String actualTypeNameNS    = elt.getAttribute("xmlns:" + actualTypePrefix);
               QName actualQName =  new QName(actualTypeNameNS, actualTypeLocalName);
               if(actualQName.equals(expectedTypeQName))
                  {
                  retValue.add(elt);  
                  }                     
               }
            }
         }
      return retValue;
      }

   /**
    * Returns the child elements whose tag name equals tagName
    */
   private static List<Element> getChildNodesNoNS(org.w3c.dom.Element parentNode, String tagName)
      {
      List<Element> retValue = new ArrayList<Element>();
      NodeList nl = parentNode.getChildNodes();
      for (int i=0; i < nl.getLength(); i++)
         {
         if (nl.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
            Element elt = (Element)nl.item(i);
            // This comparison uses the qualified tag name, so a prefixed child does not match an
            // unprefixed name.
            if (tagName.equals(elt.getTagName()) )
               { 
               retValue.add(elt);                     
               }
            }
         }
      return retValue;
      }



   /**
    * Returns the child elements with the given local name and namespace
    */
   private static List<Element> getChildNodes(org.w3c.dom.Element parentNode, String tagName, String nameSpaceUri)
      {
      if (nameSpaceUri == null)
         {
         return getChildNodesNoNS(parentNode, tagName);
         }
      List retValue = new ArrayList<Element>();
      NodeList nl = parentNode.getChildNodes();
      for (int i=0; i < nl.getLength(); i++)
         {
         if (nl.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
            Element elt = (Element)nl.item(i);
            if (nameSpaceUri.equals(elt.getNamespaceURI()) && tagName.equals(elt.getLocalName()) )
               { 
               retValue.add(elt);                     
               }
            }
         }
      return retValue;
      }



   /**
    * Returns the document element, creating it if missing
    */
   private static Element findOrCreateElementFromDocNode(Document currNode, String tagName) 
      {
      // This method finds or creates the root element. The index is ignored because a document has
      // only one root.
      Document ownerDoc = currNode;
      Element docElt = currNode.getDocumentElement();
      if (docElt == null)
         {
         Element elt = ownerDoc.createElement(tagName);
         currNode.appendChild(elt);
         return elt;
         }
      else
         if (!docElt.getTagName().equals(tagName))
            {
            throw new RuntimeException ("xPath Expression does not match the node");
            }
         else
            {
            return docElt;
            }
   }

   /**
    * @param currNode - the node to append the element to
    * @param xpathNodeDetails - details of the element to find or create
    * @param index - -1 = last() or >= 1, will create node at specified index
    */
   private static Element findOrCreateElementNS(org.w3c.dom.Node currNode, XPathNodeDetails xpathNodeDetails, int index)
      {
      if (currNode instanceof Document)
         {
         return findOrCreateElementFromDocNodeNS((Document)currNode, xpathNodeDetails);      
         }
      else
         if (currNode instanceof Element)
            {
            return findOrCreateElementFromEltNodeNS((Element)currNode, xpathNodeDetails, index);
            }
         else
            {
            throw new RuntimeException("Elements can be appended to either a Document or Element Node");
            }
      }

   /**
    * @param currNode - the parent element
    * @param xPathNodeDetails - details of the element to find or create
    * @param index - -1 = last() or >= 1, will create node at specified index
    */
   private static Element findOrCreateElementFromEltNodeNS(org.w3c.dom.Element currNode,
         XPathNodeDetails xPathNodeDetails, int index)
      {
      assert (index != 0 ) : "Index is 0 for: " + currNode.getNodeName();
      String localPart = xPathNodeDetails.getLocalName();
      String nameSpaceUri = xPathNodeDetails.getNamespaceUri();
      Document ownerDoc = currNode.getOwnerDocument();
      Element parentElt = currNode;
      Element docElt = ownerDoc.getDocumentElement();
      // The prefix is declared on the document element so that serialized output resolves it
      // everywhere. If the prefix is already declared there, the existing declaration is kept even
      // when its URI differs.
      if (!docElt.hasAttribute("xmlns:" + xPathNodeDetails.getPrefix()))
         {
         docElt.setAttribute("xmlns:" + xPathNodeDetails.getPrefix(), xPathNodeDetails.getNamespaceUri());
         }
      if (index > 0) // a specified index number was used
         {
         // When a type QName is given, only children carrying that xsi:type count toward the
         // index. Same-named elements of another type therefore do not shift positions.
         List<Element> nl = getChildNodes(parentElt, localPart, nameSpaceUri, xPathNodeDetails.getTypeQName());
         if (nl.size() > index-1)
           {
           return nl.get(index-1);
           }
         }
      // no existing element at the requested index, so create one
      Element retElt = ownerDoc.createElementNS(nameSpaceUri, xPathNodeDetails.getPrefix() + ":" + localPart);
      // The created element carries its own xsi:type and the declaration of the type prefix, so
      // the lookup by type on the next call can match it.
      if(xPathNodeDetails.getTypeQName()!=null)
         {
         QName typeQName = xPathNodeDetails.getTypeQName();
         retElt.setAttribute("xmlns:" + typeQName.getPrefix(), 
                                 typeQName.getNamespaceURI());
         retElt.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI,
                                    "xsi:type",
                                    typeQName.getPrefix() + ":" +typeQName.getLocalPart());
         }
      currNode.appendChild(retElt);
      return retElt;
      }
   
   /**
    * Returns the document element, creating it with its namespace declaration if missing
    */
   private static Element findOrCreateElementFromDocNodeNS(Document currNode,  
                                                           XPathNodeDetails xpathNodeDetails) 
      {
      Document ownerDoc = currNode;
      Element docElt = currNode.getDocumentElement();
      if (docElt == null)
         {
         Element elt = ownerDoc.createElementNS(xpathNodeDetails.getNamespaceUri(), 
                                                xpathNodeDetails.getPrefix() + ":" +
                                                xpathNodeDetails.getLocalName());
         // A newly created element has no attributes yet, so the prefix is always declared here
         // and appears when the document is serialized.
         if (!elt.hasAttribute("xmlns:" + xpathNodeDetails.getPrefix())) 
            {
            elt.setAttribute("xmlns:" + xpathNodeDetails.getPrefix(), xpathNodeDetails.getNamespaceUri());
            }            
         currNode.appendChild(elt);
         return elt;
         }
      else
         if (!docElt.getLocalName().equals(xpathNodeDetails.getLocalName()))
            {
            throw new RuntimeException ("xPath Expression does not match the node");
            }
         else
            {
            return docElt;
            }
      }   
}
