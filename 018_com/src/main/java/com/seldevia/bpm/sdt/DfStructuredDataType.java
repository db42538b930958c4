package com.seldevia.bpm.sdt;

import com.seldevia.bpm.utils.PrimitiveTypeUtils;
import com.seldevia.bpm.utils.SchemaUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.common.DfException;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.Wildcard;
import org.exolab.castor.xml.schema.XMLType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Default implementation of {@link IDfStructuredDataType}.
 * The implementation works on the <code>ComplexType</code> xml type definition. A high level 
 * syntax description of the form followed by an XML type definition is given below.
 * <p>
 * <pre>
 * 
 * XMLType
 *     |_
 *        |-xsd:group
 *                |_
 *                   |-xsd:choice            [constant cardinality]
 *                   |       
 *                   |-xsd:sequence          [constant cardinality]
 *                   |
 *                   |-xsd:all               [constant cardinality]
 *                   |
 *                   |-xsd:element           [variable cardinality]
 *                   |
 *                   |-xsd:complexType       [variable cardinality]
 *                          |_ xsd:group
 *                                   |_
 *                                      |-xsd:choice            ...
 *                                      |-xsd:sequence
 *                                      |-xsd:all
 *                                      |-xsd:element
 *                                      |-xsd:complexType
 *                                              |_ xsd:group
 *                                                       |_ 
 *                                                      |-xsd:choice
 *                                                      |-xsd:sequence 
 *                                                      |-xsd:all
 *                                                      |-xsd:element
 *                                                      |-xsd:complexType
 *                                                              |_ ...
 *
 *                   
 * <ul>
 * <li>xsd:element: The XSD can define a simpleType or complexType 
 *   for a particle/element. 
 *     eg.<br>
 *     &lt;xsd:element name="httpHeaderType" type="xsd:HttpHeaderType"&gt;. 
 *        This is supposed to be a qualified reference to the type specified by local id HttpHeaderType
 *   in the XML Schema definition with namespace specified as "xsd"
 * <li>xsd:choice:  if minoccurs=1, and maxoccurs=1 a single child particle has to be selected as a part of instance data 
 *    for cases, where minoccurs=1 and maxoccurs&gt;1, a choice picks one from the set of particles (repeat)
 *    <p>If minoccurs !=1 and maxoccurs !=1 There can be no child nodes   
 *   
 * <li>xsd:sequence: if minoccurs=maxoccurs=1 all particles in the sequence have to be selected as a part of instance data
 *    <p>If minoccurs !=1 and maxoccurs !=1 There can be no child nodes
 *  
 * <li>xsd:all: if minoccurs=maxoccurs=1 all particles in the sequence need NOT be selected as a part of instance data 
 *    but if an object of this particle is included in instance, then all nodes in set have to be included
 *    <p>If minoccurs !=1 and maxoccurs !=1 There can be no child nodes
 *    
 * <li>This is an snippet of a definition of an attribute of type ComplexType. 
 *     It refers to an element httpHeaderType type HttpHeaderType which is of type complexType
 *     and has 0 or more names and values.
 *     <p> 
 * &lt;xsd:element name="httpHeadersType" type="xsd:HttpHeadersType"&gt;<br>
 * &lt;xsd:complexType name="HttpHeadersType"&gt; <br>
 * &lt;xsd:sequence&gt; <br>
 *    &lt;xsd:element name="httpHeaderType" type="xsd:HttpHeaderType" minOccurs="0" maxOccurs="unbounded"/&gt; <br>
 * &lt;/xsd:sequence&gt; <br>
 * &lt;/xsd:complexType&gt; <br> 
 * 
 * &lt;xsd:complexType name="HttpHeaderType"&gt;     <br>
 * &lt;xsd:all&gt;  <br>
 *   &lt;xsd:element name="name" type="xsd:string"/&gt;<br>  
 *   &lt;xsd:element name="value" type="xsd:string"/&gt;<br>     
 * &lt;/xsd:all&gt; <br>
 * &lt;/xsd:complexType&gt; 
 * </pre>
 * </p>
 */
public class DfStructuredDataType implements IDfStructuredDataType {
	private String name;
	private String storageId;	// The unique id assigned to the SDT for store access.
	private String displayName;
	private String description;
	private String folderPath;
	
	private String targetNamespaceUri;
	
    private ComplexType complexType;
    private IDfXMLApp xmlApp;
    
    private SDTStorageTypeDescription sdtStorageDesc;
	
	// Map from attribute name to attribute object, in insertion order.
	private Map<String,IDfStructuredDataTypeAttribute> attrNameToAttrObjMap;
	
	public DfStructuredDataType(String sdName, String displayName, String description,
	                          String targetNamespaceUri, ComplexType complexType, 
	                          IDfStructuredDataTypeAttribute[] attrs, String storageId, String folderPath, 
	                          IDfXMLApp xmlApp, SDTStorageTypeDescription sdtStorageDesc) {
		// Initialize
		initialize(sdName, targetNamespaceUri);
		
		this.displayName = displayName;
		this.description = description;
		this.complexType = complexType;
		
		// Duplicate attribute names are not rejected here; a later entry silently replaces an
		// earlier one under the same key while keeping the first one's position in the order.
		for (IDfStructuredDataTypeAttribute attr: attrs) {
			attrNameToAttrObjMap.put(attr.getName(), attr);
		}
		
		this.storageId = storageId;
		this.folderPath = folderPath;
		this.xmlApp = xmlApp;
		this.sdtStorageDesc = sdtStorageDesc;
	}
	
    /**
     * Creates a Structured Data Type and add the definition that exists as a
     * <code>ComplexType</code> xml element to it. A structured data type
     * definition consists of set of attributes along with their types. In this
     * case, The types are derived from the types in the existing complextype
     * xml definition.
     * 
     * @param sdName
     *            The name of the Structured Data Type
     * @param complexType
     *            The definition of complextype as an xml element
     * @throws DfException
     */
    public DfStructuredDataType(String sdName, ComplexType complexType)
            throws DfException {
        assert sdName != null;
        assert complexType != null;
        assert complexType.getSchema() != null;

        // The target namespace is taken from the source schema before importing, because
        // importComplexType builds the new schema from this.targetNamespaceUri.
        initialize(sdName, complexType.getSchema().getTargetNamespace());

        importComplexType(complexType, sdName);

        // Loop through all the elements in the complex type and populate map with mappings
        addAttributesForComplexType(this.complexType, null, false);
    }

    /**
     * Creates a Structured Data Type from a particle who is of <code>ComplexType</code>. A structured data type
     * definition consists of set of attributes along with their types. In this
     * case, The types are derived from the types in the existing complextype
     * xml definition.
     * @param eltDecl
     *            The particle that is associated with a complextype's definition as an xml element.
     * @throws DfException
     */
    public DfStructuredDataType(ElementDecl eltDecl)
    throws DfException {
    	assert eltDecl != null;    	
    	assert eltDecl.getType().isComplexType();
    	
    	// complexType must be set before initialize, since the namespace is read from its schema;
    	// importComplexType then replaces it with the imported copy.
    	this.complexType = (ComplexType) eltDecl.getType();

    	initialize(eltDecl.getName(), complexType.getSchema().getTargetNamespace());
    	
    	importComplexType(this.complexType, this.name);
        // Loop through all the elements in the complex type and populate map with mappings
        addAttributesForComplexType(this.complexType, null, false);    	    	
    }
    
    /**
     * Creates a new structured data type
     * 
     * @param sdName
     * @param targetNamespaceUri
     * @throws DfException
     */
    public DfStructuredDataType(String sdName, String targetNamespaceUri)
            throws DfException {
        assert sdName != null;

        initialize(sdName, targetNamespaceUri);

        // A fresh schema holds a single complex type and a top-level element of the same name, so
        // the type starts with no attributes and the map stays empty.
        Schema schema = SchemaUtils.createSchema(targetNamespaceUri, true);
        this.complexType = SchemaUtils.createComplexType(schema, sdName);
        SchemaUtils.createElementDecl(schema, sdName, complexType, targetNamespaceUri);
    }
	
	private void initialize(String sdName, String targetNamespaceUri) {				
		// Attributes are kept in insertion order, so getAttributes, getAttributeNames and toXML
		// list them in the order they were added or discovered in the schema. The map is
		// synchronized per call only; iteration over its views is not guarded.
		this.attrNameToAttrObjMap = Collections.synchronizedMap(new LinkedHashMap<String,IDfStructuredDataTypeAttribute>());
		
		this.name = sdName; 
		this.targetNamespaceUri = targetNamespaceUri;		
	}
	
	public String getName() {
		return name;
	}
	
	public String getStorageId() {
		return storageId;
	}
	
	public String getDisplayName() {
		return this.displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getFolder() {
		return this.folderPath;
	}
	
	public void setFolder(String folder) {
		this.folderPath = folder;
	}
	
	public String getTargetNamespaceUri() {
		return this.targetNamespaceUri;
	}
	
	public ComplexType getComplexTypeDefinition() {
		return this.complexType;
	}
	
	public String getSchema() throws IOException, SAXException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The schema is printed from the owning schema of the complex type and decoded as UTF-8,
        // so the returned text includes every element declaration added under it.
        SchemaUtils.printSchema(complexType, os);
        String schemaStr = os.toString("UTF-8");
        
        return schemaStr;		
	}
	
    /**
     * Returns attribute of given name
     * 
     * @param attrName
     * @return the attribute with the given name
     */
    public IDfStructuredDataTypeAttribute getAttribute(String attrName)
    throws SDTAttributeNotFoundException {
        IDfStructuredDataTypeAttribute attr = attrNameToAttrObjMap.get(attrName);
        if (attr == null) {
            throw new SDTAttributeNotFoundException(name, attrName);
        }
        
        return attr;
    }

    public IDfStructuredDataTypeAttribute[] getAttributes() {
        Collection<IDfStructuredDataTypeAttribute> attrs = attrNameToAttrObjMap.values();        

        IDfStructuredDataTypeAttribute[] retValue = new IDfStructuredDataTypeAttribute[attrs.size()];
        retValue = attrs.toArray(retValue);
        return retValue;
    }

	/**
	 * Returns names of attributes of this structured data type.
	 * 
	 * @return Array containing names of all the attributes
	 */
	public String[] getAttributeNames() {
		Collection<String> attrNames = attrNameToAttrObjMap.keySet();		
		
		String[] retValue = new String[attrNames.size()];
		retValue = attrNames.toArray(retValue);
		return retValue;
	}

    public IDfStructuredDataTypeAttribute addAttribute(String attrName, String attrDisplayName,
            String attrDescription, IDfPrimitiveType type, Object defaultValue, boolean reportable,
            boolean searchable, boolean repeating) throws DfException, InvalidPrimitiveTypeValueException {
         // Non-string types ignore this length because addAttributeInternal only passes it on for
         // STRING; strings default to a maximum length of 256.
         return addAttribute(attrName, attrDisplayName, attrDescription, type, defaultValue, 
    		 		256, reportable, searchable, repeating);           
    }
			
    public IDfStructuredDataTypeAttribute addAttribute(IDfStructuredDataTypeAttribute attr)
    throws DfException {
    	// getMaxLength throws for non-string types, so it is read only for STRING and 256 is
    	// passed otherwise, where it is ignored.
    	return addAttribute(attr.getName(),
    						attr.getDisplayName(),
    						attr.getDescription(),
    						attr.getType(),
    						attr.getDefaultValue(),
    						(attr.getType() == IDfPrimitiveType.STRING) ? 
    							attr.getMaxLength() : 
    							256,
    						attr.isReportable(),
    						attr.isSearchable(),
    						attr.isRepeating());
    }
			
	public IDfStructuredDataTypeAttribute addAttribute(String attrName, String attrDisplayName,
			String attrDescription, IDfPrimitiveType type, Object defaultValue, int maxLength, boolean reportable,
			boolean searchable, boolean repeating) throws DfException, InvalidPrimitiveTypeValueException  {
		
		// check if attribute exists
		if(attrNameToAttrObjMap.containsKey(attrName)) {
			throw new SDTAttributeAlreadyExistsException(name, attrName);
		}
				
		// The attribute object is built before the schema is changed, so a default value that
		// fails type checking leaves the schema untouched.
		IDfStructuredDataTypeAttribute attr = addAttributeInternal(attrName, attrDisplayName, attrDescription, 
									type, defaultValue, maxLength, reportable, searchable, repeating);
		try {
			addAttributeToSchema(attrName, type, defaultValue, repeating);
		} catch (DfException ex) {
			attrNameToAttrObjMap.remove(attrName);
			throw ex;
		}
                        
		return attr;		
	}
	
	/**
	 * Adds the attribute to the schema.
	 * 
	 * @param attrName The fully qualified name in the format root/child/attrName.
	 * 
	 * @throws DfException
	 */
	private void addAttributeToSchema(String attrName, IDfPrimitiveType type, Object defaultValue, boolean repeating) throws DfException {
		// The name is a path split on "/". For example, "order/item/price" creates or reuses the
		// elements order and item, then adds price as a leaf. Empty segments such as "a//b" are
		// skipped by the tokenizer.
		StringTokenizer tokenizer = new StringTokenizer(attrName, "/");
			
		// This relies on the first particle of every complex type being a Group; createComplexType
		// keeps that true for the intermediate types it creates.
		Group group = (Group)complexType.getParticle(0); // top level particle
		
		while (tokenizer.hasMoreTokens()) {
			String particleToken = tokenizer.nextToken();
			
			// Only the last token becomes a typed leaf. A leaf whose name already exists in the
			// group is passed to addElementDecl, and any SchemaException surfaces as a
			// DfException.
			if (!tokenizer.hasMoreTokens()) {
				// the token is the terminal leaf node. Add an ElementDecl node and exit the loop
				ElementDecl elementDecl = createElementDeclForAttribute(particleToken, type, defaultValue, repeating);
				addElementDeclaration(group, elementDecl);
			} else {
				// The token is an intermediate node
				
				// check if the node exists
				ElementDecl elementDecl = group.getElementDecl(particleToken);   // check if the element declaration already exists
				// An existing intermediate node is reused, so sibling attributes such as "a/x" and
				// "a/y" share a single complex element "a".
				if(elementDecl == null) {
					// create a new element declaration of complex type
					elementDecl = new ElementDecl(complexType.getSchema(), particleToken);	
					// Intermediate containers are optional and non-repeating, so only the leaf
					// decides whether an attribute repeats.
					elementDecl.setMinOccurs(0);
					elementDecl.setMaxOccurs(1);
					
					// set the complex type as the XMLType of the particle
					ComplexType xmlType = createComplexType();
					elementDecl.setType(xmlType);
					
					addElementDeclaration(group, elementDecl);
				}				 
				
				// get the particle within the sequence of the child
				ComplexType xmlType = (ComplexType)elementDecl.getType();
				group = (Group)xmlType.getParticle(0);
			}
		}
	}
	
	private ComplexType createComplexType() throws DfException {
		try {
			ComplexType xmlType = complexType.getSchema().createComplexType();
			// Each new complex type gets an empty group as particle 0, which is what
			// addAttributeToSchema and the removal code descend into.
			xmlType.addGroup(new Group());
			
			return xmlType;
		} catch (SchemaException ex) {
			throw new DfException("Error while adding an attribute to Structured Data Type Definition", ex);
		}
    }
	
	private IDfStructuredDataTypeAttribute addAttributeInternal(String name, String displayName, String description,
															IDfPrimitiveType type, Object defaultValue, int maxLength,															
															boolean reportable, boolean searchable, boolean repeating)
																throws InvalidPrimitiveTypeValueException {
		
		IDfStructuredDataTypeAttribute attr;
		 
		// Only STRING attributes carry a length. Other types get the constructor that sets it to
		// -1, because a positive length is rejected for them.
		if (type == IDfPrimitiveType.STRING) {
			attr = new DfStructuredDataTypeAttribute(name, displayName, description, type, defaultValue, maxLength ,reportable, searchable, repeating);
		} else {
			attr = new DfStructuredDataTypeAttribute(name, displayName, description, type, defaultValue, reportable, searchable, repeating);
		}
		
		attrNameToAttrObjMap.put(name, attr);
		
		return attr;
	}
	
	private void addElementDeclaration(Group group, ElementDecl elementDecl) throws DfException {
		try {
			group.addElementDecl(elementDecl);			
		} catch (SchemaException ex) {
			throw new DfException("Error while adding an attribute to Structured Data Type Definition", ex);
		}
	}
	
	private ElementDecl createElementDeclForAttribute(String name, IDfPrimitiveType type, Object defaultValue, boolean repeating) throws DfException {
		// create and set the value of the new attribute for the element declaration
		ElementDecl elementDecl = new ElementDecl(complexType.getSchema(), name);
		
		// set the default value
		if (defaultValue == null) {
			defaultValue = type.getDefaultValue();
		}
		elementDecl.setDefaultValue(getDefaultValueAsString(type, defaultValue));
		// Every leaf is optional and nillable; repeating attributes are unbounded and the others
		// allow at most one occurrence.
		elementDecl.setMinOccurs(0);
		
		if (repeating) {
			elementDecl.setMaxOccurs(Particle.UNBOUNDED);
		} else {
			elementDecl.setMaxOccurs(1);
		}
		
		elementDecl.setNillable(true);
		
		// set the XML type of the element declaration
		SimpleType xmlType = SchemaUtils.getType(type);
		elementDecl.setType(xmlType);

		return elementDecl;		
	}

	private String getDefaultValueAsString(IDfPrimitiveType type,
			Object defaultValue) {
		// no default is set for a null or empty value
		if (defaultValue == null || "".equals(defaultValue)) {
			return null;
		} else {
			// Date defaults are converted to a Date first and then written in the schema's
			// dateTime text form; other types use toString.
			if (type == IDfPrimitiveType.DATE) {
				Date dateValue = (Date) PrimitiveTypeUtils
						.getPrimitiveValue(IDfPrimitiveType.DATE, defaultValue);

				return SchemaUtils.serializeDateTime(dateValue);
			} else {
				return defaultValue.toString();
			}
		}
	}

	public void replaceAttributeValues(IDfStructuredDataTypeAttribute newAttr)
			throws DfException {
		String attrName = newAttr.getName();
		IDfStructuredDataTypeAttribute oldAttr = getAttribute(attrName);

        // Type and repetition cannot change on replace. Only the default, display name,
        // description, reportable flag and string length are taken from newAttr, while searchable
        // stays as before.
        assert oldAttr.getType() == newAttr.getType() &&
        	   oldAttr.isRepeating() == newAttr.isRepeating();					
		
		// get the group where the attribute element already exists
		Group group = (Group) complexType.getParticle(0);
		ElementDecl eltDecl = getLeafNodeElementDecl(attrName, group);
		
		// The schema default is updated before the map entry is replaced. If building the new
		// attribute object fails, the old default and the old map entry are restored.
		String oldDefaultValue = eltDecl.getDefaultValue();
		eltDecl.setDefaultValue(getDefaultValueAsString(newAttr.getType(), newAttr.getDefaultValue()));
		
		// remove old attribute from the map
		attrNameToAttrObjMap.remove(attrName);
		
		// add the attribute with new values
		try {
			addAttributeInternal(oldAttr.getName(), newAttr.getDisplayName(), newAttr.getDescription(), 
					oldAttr.getType(), newAttr.getDefaultValue(), 
					(oldAttr.getType() == IDfPrimitiveType.STRING) ? newAttr.getMaxLength() : -1,
					newAttr.isReportable(), 
					oldAttr.isSearchable(), 
					oldAttr.isRepeating());
		} catch (InvalidPrimitiveTypeValueException ex) {
			eltDecl.setDefaultValue(oldDefaultValue);
			attrNameToAttrObjMap.put(attrName, oldAttr);
			throw ex;
		}
	}
	
	private ElementDecl getLeafNodeElementDecl(String attrName, Group group) throws DfException {
		// get the complex type declaration
		ElementDecl eltDecl = null;
				
		// navigate intermediate nodes
		StringTokenizer tokenizer = new StringTokenizer(attrName, "/");				
		// The path is followed one segment at a time, descending into each complex element. A
		// missing segment stops the walk so the check below reports the failure.
		while (tokenizer.hasMoreTokens()) {							
			String token = tokenizer.nextToken();
					
			// get the element declaration of this token
			eltDecl = group.getElementDecl(token);				
			if (eltDecl == null) {
				break;
			}
			
			// for complex types descend in a child node
			if (eltDecl.getType() instanceof ComplexType) {
				ComplexType complexType = (ComplexType)eltDecl.getType();					
				
				// get the top level particle that should be a sequence for ComplexType
				group  = (Group)complexType.getParticle(0);					
			}					
		}
    
		// The path must end on a simple-typed element. A path that ends on a container or points
		// to nothing is treated as a mismatch between the map and the schema.
		if (eltDecl == null || (eltDecl.getType() instanceof ComplexType)) {
			// if the type of node is complex type then there is a mismatch in the structure 
			throw new DfException ("Internal Error: Complex Type associated with Structured Data Type {0} does not have element declaration corresponding to attribute {1}",
	    			  				new String[] {this.name, attrName});
		}
		
		return eltDecl;
	}
	
	public boolean removeAttribute(String attrName) throws DfException  {		
		// An unknown name returns false without touching the schema.
		if(attrNameToAttrObjMap.containsKey(attrName)) {
			// The map entry is removed before the schema lookup, so if the lookup throws, the
			// attribute is gone from the map but still present in the schema.
			attrNameToAttrObjMap.remove(attrName);

			// remove from the schema
			Group group = (Group)complexType.getParticle(0);
			
	        ElementDecl eltDecl = null;
	        // The containers passed on the way down are stacked, so after the leaf is removed they
	        // are checked from the innermost outward.
	        Stack<ElementDecl> complexTypeEltDecls = new Stack<ElementDecl>();
	        StringTokenizer tokenizer = new StringTokenizer(attrName, "/");				

	        while (tokenizer.hasMoreTokens()) {							
				String token = tokenizer.nextToken();
						
				// get the element declaration of this token
				eltDecl = group.getElementDecl(token);				
				if (eltDecl == null) {
					break;
				}
				
				// for complex types descend in a child node
				if (eltDecl.getType() instanceof ComplexType) {
					complexTypeEltDecls.push(eltDecl);
					
					ComplexType complexType = (ComplexType)eltDecl.getType();					
					
					// get the top level particle that should be a sequence for ComplexType
					group  = (Group)complexType.getParticle(0);					
				}					
			}
	        
	        if(eltDecl == null || (eltDecl.getType() instanceof ComplexType)) {
	        	// if the type of node is complex type then there is a mismatch in the structure 
	        	throw new DfException ("Internal Error: Complex Type associated with Structured Data Type {0} does not have element declaration corresponding to attribute {1}",
	        			  				new String[] {this.name, attrName});
	        }
	        
	        // remove the leaf node
	        group.removeElementDecl(eltDecl);
	        
	        // navigate backward in complextypeEltDecls and delete empty complextype nodes 
	        while (complexTypeEltDecls.size() > 0) {
	        	ElementDecl complexTypeEltDecl = complexTypeEltDecls.pop();
	        	
	        	// Since it is group of complextype of group of particles if particle count is 0, 
	        	// Then the complex type is empty
	        	if (((Group)((ComplexType)complexTypeEltDecl.getType()).getParticle(0)).getParticleCount() == 0) {
	        		
	        		// Only containers whose parent is a Group are detached; any other parent is
	        		// left untouched.
	        		if (complexTypeEltDecl.getParent() instanceof Group) {
	        			Group parentGroup = (Group)complexTypeEltDecl.getParent();
	        			
	        			parentGroup.removeElementDecl(complexTypeEltDecl);
	        		}	        		
	        	}
	        }
	        
	        return true;		
		}
		
		return false;
	}
	
	public void removeAllAttributes() throws DfException {
		// The names are copied into an array first, because removeAttribute changes the map while
		// the loop runs.
		Set<String> attrNamesSet = attrNameToAttrObjMap.keySet();
		String[] attrNames = new String[attrNamesSet.size()];
		attrNames = attrNamesSet.toArray(attrNames);

		for (String attrName: attrNames) {
			removeAttribute(attrName);
		}
	}
	
	public IDfXMLApp getStorageMapping () {
		return this.xmlApp;
	}
	
	public SDTStorageTypeDescription getStorageTypeDescription() {
		return this.sdtStorageDesc;
	}

	
	private void importComplexType (ComplexType complexType, String eltDeclName) throws DfException {        
		try {
		    // The imported type goes into a new schema under this type's namespace, so the
		    // original schema passed in is never changed.
		    Schema schema = SchemaUtils.createSchema(this.targetNamespaceUri);       													
		    
			// Named complex types are imported as is, anonymous ones are imported under the element name
			String complexTypeName = complexType.getName();
			// A named type keeps its name and is registered as a top-level type. An anonymous one
			// is imported under the element name.
			if (complexTypeName != null && ! "".equals(complexTypeName)) {
				this.complexType = SchemaUtils.importComplexType(schema, complexType);
			} else {
				this.complexType = SchemaUtils.importComplexType(schema, complexType, eltDeclName);
			}
			
			if (this.complexType.getName() != null && ! "".equals(this.complexType.getName())) {
				schema.addComplexType(this.complexType);						
			}
			
			if (eltDeclName != null) {
				SchemaUtils.createElementDecl(schema, eltDeclName, this.complexType);
			}
			
			// Validation problems, like any other failure here, are wrapped in a DfException.
			schema.validate();
			
		} catch (Exception ex) {
			throw new DfException("Internal Error in creating complexType", new String[0], ex);
		}		
	}
	
    private void addAttributesForComplexType (ComplexType complexType, String parentXPath, boolean parentRepeating) throws DfException {
        // loop through the particles
        for (int i = 0 ; i< complexType.getParticleCount() ; i++) {
            Particle particle = complexType.getParticle(i);

            if (particle instanceof ElementDecl) {
                ElementDecl eltDecl = (ElementDecl) particle;
                addAttributesForElementDecl(eltDecl, parentXPath, parentRepeating);
            } else if (particle instanceof Group) {
                Group group = (Group) particle;
                // The repeating flag is inherited downward, so a leaf inside any repeating
                // ancestor is marked repeating even if it allows only one occurrence itself.
                addAttributesForGroup(group, parentXPath, parentRepeating || SchemaUtils.isParticleRepeating(group));
            }
        }
    }

    /**
     * Adds attributes for an element declaration: a simple type becomes an attribute,
     * a complex type is descended into.
     * @param eltDecl The element declaration
     * @param parentXPath The XPath of the parent, or null at the top level
     * @param parentRepeating Indicates if any of the parent particle has maxoccurs more than 1
     */
    private void addAttributesForElementDecl(ElementDecl eltDecl, String parentXPath, boolean parentRepeating) throws DfException {
        XMLType xmlType = eltDecl.getType();

        if (xmlType.isSimpleType()) {
            // This particle only has one simple type
            String attrName = eltDecl.getName();
            IDfPrimitiveType attrType = SchemaUtils.getIDfPrimitiveType((SimpleType) xmlType);
            String attrDefaultValue = eltDecl.getDefaultValue();
            // An empty or missing default falls back to the fixed value, if one is declared.
            if (attrDefaultValue == null || "".equals(attrDefaultValue)) {
            	attrDefaultValue = eltDecl.getFixedValue();
            }
            boolean repeating = parentRepeating || SchemaUtils.isParticleRepeating(eltDecl);
            // The map key is the slash path from the top, for example "order/item/price", while
            // the display name is just the leaf name "price".
            String attrXPath = SchemaUtils.getXPath(parentXPath, eltDecl.getName());
            
            // Imported attributes start with an empty description, a string length of 256, and
            // both reportable and searchable set to false.
            addAttributeInternal(attrXPath, attrName, "", attrType, attrDefaultValue, 256, false, false, repeating);
        } else {
            // This particle has an inline complex type
            ComplexType complexType = (ComplexType) xmlType;

            addAttributesForComplexType(complexType,
                    SchemaUtils.getXPath(parentXPath, eltDecl.getName()),
                    parentRepeating || SchemaUtils.isParticleRepeating(eltDecl));
        }
    }

    private void addAttributesForGroup(Group group, String parentXPath, boolean parentRepeating) throws DfException {
        int numChildParticles = group.getParticleCount();

        for (int i = 0; i < numChildParticles; i++) {
            Particle particle = group.getParticle(i);

            if (particle instanceof Group) {
                Group groupParticle = (Group) particle;
                // Nested groups use the same repeating check as groups directly under the complex
                // type.
                addAttributesForGroup(groupParticle, parentXPath, parentRepeating || SchemaUtils.isParticleRepeating(groupParticle));
            } else if (particle instanceof ElementDecl) {
                addAttributesForElementDecl((ElementDecl) particle, parentXPath, parentRepeating);
            } else if (particle instanceof Wildcard) {
                // Wildcards and any particle type other than Group or ElementDecl abort the import
                // with an unchecked exception.
                throw new RuntimeException("<xsd:any> nodes are not supported");
            } else {
            	throw new RuntimeException("Case not yet handle");
            }
        }
    }

	/**
	 * Serializes this structured data type and its attributes into an xml element
	 * 
	 * @return The StructuredDataType element
	 */
	public Element toXML() throws Exception {
		// create a new document
		Document doc = XMLUtils.newDocument();
		
		// create the root element
		
    	Element sdtElt = doc.createElement("StructuredDataType");
    	doc.appendChild(sdtElt);
				
    	// add the name node
    	XMLUtils.appendChildElement(sdtElt, "Name", getName());
    	
    	// add the display name node
    	XMLUtils.appendChildElement(sdtElt, "DisplayName", getDisplayName());
    	
    	// add the description node
    	XMLUtils.appendChildElement(sdtElt, "Description", getDescription());
    	
    	// add the target namespace uri node
    	XMLUtils.appendChildElement(sdtElt, "TargetNamespaceUri", getTargetNamespaceUri());
    	
    	// add category node
    	XMLUtils.appendChildElement(sdtElt, "Category", getFolder());
    	
    	// Add the attributes node
    	Element sdtAttrsElt = XMLUtils.appendChildElement(sdtElt, "Attributes", null);
    	
    	// iterate over each attribute
    	IDfStructuredDataTypeAttribute[] attrs = getAttributes();
    	for (IDfStructuredDataTypeAttribute attr: attrs) {
    		Element attrElt = XMLUtils.appendChildElement(sdtAttrsElt, "Attribute", null);
    		
    		// add name and display name, description, type, default value, repeatable, reportable and searchable
    		XMLUtils.appendChildElement(attrElt, "Name", attr.getName());
    		XMLUtils.appendChildElement(attrElt, "DisplayName", attr.getDisplayName());
    		XMLUtils.appendChildElement(attrElt, "Description", attr.getDescription());
    		XMLUtils.appendChildElement(attrElt, "Type", attr.getType().getName());    		
    		// The default value is converted to its string form so it can be written as element
    		// text.
    		XMLUtils.appendChildElement(attrElt, "DefaultValue", (String)PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING, attr.getDefaultValue()));    		
    		XMLUtils.appendChildElement(attrElt, "Repeatable", Boolean.valueOf(attr.isRepeating()).toString());
    		XMLUtils.appendChildElement(attrElt, "Reportable", Boolean.valueOf(attr.isReportable()).toString());
    		XMLUtils.appendChildElement(attrElt, "Searchable", Boolean.valueOf(attr.isSearchable()).toString());    		    		    		
    	}   
    	
		return sdtElt;
	}
	
	
	/**
	 * Compares current Structured Data Type with that of Structured Data Type which is to be compared
	 * 
	 * @param structureDataType Data structure to be compared
	 * 
	 * @return boolean If both structuredDataType are same
	 */
	public boolean compare (IDfStructuredDataType structureDataType)
	{
		// Check for some of major attributes of Structured Data Type
		if (!this.getName().equals(structureDataType.getName())) {
			return false;
		}
			   	   
    	// Get all attributes
		IDfStructuredDataTypeAttribute[] toBeComparedAttribs = structureDataType.getAttributes();
		if (toBeComparedAttribs.length != attrNameToAttrObjMap.size()) {
			return false;
		}
		
    	// Iterate over each attribute
    	for (IDfStructuredDataTypeAttribute toBeCmprdAttribute: toBeComparedAttribs) 
    	{
    		try
    		{
    			if (!this.getAttribute(toBeCmprdAttribute.getName()).compare(toBeCmprdAttribute))
    			{
    				return false;
    			}
    		}
    		catch (SDTAttributeNotFoundException e)
    		{
    			return false;
    		}    							    		    		    		
    	}    		
		
		return true;		
	}
}
