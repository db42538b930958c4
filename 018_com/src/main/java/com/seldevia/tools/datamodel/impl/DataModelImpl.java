package com.seldevia.tools.datamodel.impl;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.IDataConstants;
import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.serialize.InstanceSerializer;
import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.tools.datamodel.util.SchemaUtility;
import com.seldevia.xerces_2_8_0.xerces.parsers.DOMParser;
import com.seldevia.xerces_2_8_0.xerces.xni.XNIException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.schema.AttributeDecl;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Facet;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Order;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.SimpleTypesFactory;
import org.exolab.castor.xml.schema.XMLType;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * This class implements the IDataModel interface and represents
 * how the data is organized according to the data model schema
 *
 */
public class DataModelImpl implements IDataModel {

	protected Schema schema;

	protected IDataControl root;

	protected DataClipboard dataClipboard;

	protected boolean m_isReadonly;

	protected DataStructureCache dataStructureCache;

	/**
	 * Constructor of DataModelImpl passed in
	 * the name of the data model to be created
	 *
	 * @param dataModelName
	 * @throws DataException
	 */
	public DataModelImpl(String dataModelName) throws DataException {
		try {
			schema = new Schema("xs",
					"http://www.w3.org/2001/XMLSchema");

			ElementDecl rootElement = new ElementDecl(schema, dataModelName);
			// The root complex type is named after the model. For example, "Employee" gives
			// "EmployeeType".
			ComplexType rootComplexType = new ComplexType(schema, dataModelName
					+ "Type");
			rootElement.setType(rootComplexType);
			Group rootGroup = new Group();
			// use Order.seq so that the order of the child elements is kept
			rootGroup.setOrder(Order.seq);
			rootComplexType.addGroup(rootGroup);

			schema.addElementDecl(rootElement);
			schema.addComplexType(rootComplexType);

			init();
		} catch (Exception e) {
			throw new DataException("Failed to load data model.", e);
		}
	}

	/**
	 * Constructor of DataModelImpl passed in
	 * the URL of the data model definition
	 *
	 * @param url the location of the data model definition
	 * @throws DataException
	 */
	public DataModelImpl(URL url) throws DataException {
		try {
			schema = SchemaUtility.loadSchema(url.openStream());
			init();
		} catch (Exception e) {
			throw new DataException("Failed to load data model.", e);
		}
	}

	/**
	 * Constructor of DataModelImpl passed in
	 * the InputStream of the data model definition
	 *
	 * @param inputStream an InputStream object of the data model definition
	 * @throws DataException
	 */
	public DataModelImpl(InputStream inputStream) throws DataException {
		try {
			schema = SchemaUtility.loadSchema(inputStream);
			init();
		} catch (Exception e) {
			throw new DataException("Failed to load data model.", e);
		}
	}

	/**
	 * Constructor of DataModelImpl passed in
	 * a schema object
	 * @param schema
	 * @throws DataException
	 */
	public DataModelImpl(Schema schema) throws DataException {
		this.schema = schema;
		init();
	}

	/**
	 * Constructor of DataModelImpl passed in
	 * a schema object and a boolean value to allow for a non-
	 * initialized data model to be created
	 *
	 * @param schema
	 * @param noInitialize
	 * @throws DataException
	 */
	public DataModelImpl(Schema schema, boolean noInitialize) throws DataException {
		this.schema = schema;
		// With noInitialize set, root, the cache and the clipboard stay null. Tree and clipboard
		// operations cannot be used until init runs, and getDataModelName returns "".
		if(!noInitialize) {
			init();
		}
	}

	/**
	 * initialize a data model, including:
	 * 	- generate a data clip board for copy/cut/paste
	 * 	- generate a data structure cache to store data controls
	 *  - generate a composite tree containing data group controls and data item controls
	 * @throws DataException
	 */
	protected void init() throws DataException {
		dataClipboard = new DataClipboard();

		dataStructureCache = new DataStructureCache();

		// for initializing the data model represented by a schema
		includeDCTMDataTypes();

		ElementDecl rootElementDecl = SchemaUtility.getRootElementDecl(schema);
		if (rootElementDecl == null) {
			throw new DataException("Schema doesn't have any elementDecl.");
		}

		// 1 = data root control
		root = initDataControls(rootElementDecl, 1);
	}

	/**
	 * recursively build the data control tree for an elementDecl;
	 * the children of an attachment element are not added.
	 */
	private IDataControl initDataControls(ElementDecl elementDecl,
			int dataControlType) {
		IDataControl dataNode = createDataControl(elementDecl, dataControlType);
		String typeName = elementDecl.getType().getName();
		// Elements of type "attachment" are leaves in the control tree. Their simple content and
		// id_type attribute are never turned into child controls.
		if (typeName != null && typeName.equals("attachment"))
			return dataNode;
		List<ElementDecl> childElementDecls = SchemaUtility
				.getChildElementDecls(elementDecl);
		for (ElementDecl childElementDecl : childElementDecls) {
			IDataControl child = initDataControls(childElementDecl, DataUtility
					.getDataControlType(childElementDecl));
			if (child != null) {
				dataNode.add(child);
			}
		}
		return dataNode;
	}

	/**
	 * this method is intended to get the content in the clipboard of the
	 * current data presentation utility
	 *
	 * @return an IDataControl object in the clipboard
	 */
	public IDataControl getContentInClipboard() {
		return dataClipboard.getContent();
	}

	/**
	 * get the Schema which represents the data model
	 *
	 * @return the Schema which represents the data model
	 */
	public Schema getSchema() {
		return schema;
	}

	/**
	 * get the DataStructureCache managed by the data model
	 *
	 * @return an DataStructureCache object managed by the data model
	 */
	public DataStructureCache getDataStructureCache() {
		return dataStructureCache;
	}

	/**
	 * create a DataControl based on an elementDecl and a dataControlType
	 * (1 = root, 2 = item, 3 = group)
	 *
	 * @param elementDecl
	 * @param dataControlType
	 * @return an IDataControl object
	 */
	protected IDataControl createDataControl(ElementDecl elementDecl,
			int dataControlType) {
		IDataControl newDataControl = null;
		// Only 1 (root), 2 (item) and 3 (group) create a control. Any other value yields null,
		// which the recursive builders skip when adding children.
		switch (dataControlType) {
		case 1:
			newDataControl = new DataRootControl(this, elementDecl);
			break;

		case 2:
			newDataControl = new DataItemControl(this, elementDecl);
			break;

		case 3:
			newDataControl = new DataGroupControl(this, elementDecl);
			break;
		default:
			break;
		}

		dataStructureCache.addEntry(newDataControl);
		return newDataControl;
	}

	// ======================================================================
	// Create data model based on schema definition
	// ======================================================================
	// ==============Add those EMC Documentum specific types==================
	private void includeDCTMDataTypes() throws DataException {
		// 1. RichText
		synchronized (schema) {
			try {
				XMLType dctmType = null;

				String type = "richtext";
				dctmType = schema.getSimpleType(type, schema.getTargetNamespace());
				if (dctmType == null) {
					dctmType = schema.createSimpleType(type,
							new SimpleTypesFactory().getBuiltInType("string"));
					schema.addSimpleType((SimpleType) dctmType);
				}

				// 2. Attachment & ObjectId
				type = "attachment";
				dctmType = schema.getComplexType(type);
				if (dctmType == null) {
					// "attachment" is declared as simple string content extended with an "id_type"
					// attribute. That attribute is limited to the single enumeration value
					// "object_id".
					ComplexType objectIdComplexType = new ComplexType(schema,
							type);
					objectIdComplexType.setSimpleContent(true);
					objectIdComplexType.setDerivationMethod("extension");
					SimpleType stringType = new SimpleTypesFactory()
							.getBuiltInType("string");
					objectIdComplexType.setBaseType(stringType);

					AttributeDecl typeAttr = new AttributeDecl(schema, "id_"
							+ "type");
					SimpleType typeAttrSimpleType = schema.createSimpleType(
							null, stringType);
					typeAttr.setSimpleType(typeAttrSimpleType);

					Facet facet = new Facet("enumeration", "object_id");
					typeAttrSimpleType.addFacet(facet);

					objectIdComplexType.addAttributeDecl(typeAttr);

					schema.addComplexType(objectIdComplexType);
				}
			} catch (SchemaException e) {
				throw new DataException("Failed to add custom data types.", e);
			}
		}
	}

	/**
	 * recursively create a DataControl based on an elementDecl and a
	 * dataControlType
	 *
	 * @param elementDecl
	 * @param dataControlType
	 * @return the created DataControl object
	 */
	protected IDataControl createDataControls(ElementDecl elementDecl,
			int dataControlType) {
		IDataControl dataNode = createDataControl(elementDecl, dataControlType);
		List<ElementDecl> elements = SchemaUtility
				.getChildElementDecls(elementDecl);
		for (ElementDecl element : elements) {
			IDataControl child = createDataControls(element, DataUtility
					.getDataControlType(element));
			if (child != null) {
				dataNode.add(child);
			}
		}
		return dataNode;
	}

	/**
	 * get the Name of the data model, e.g. Employee
	 *
	 * @return the Name of the data model, e.g. Employee
	 */
	public String getDataModelName() {
		// Returns "" rather than null when no tree has been built.
		return (root != null ? root.getName() : "");
	}

	/**
	 * set the name of the data model, e.g. Employee, this is also the name of
	 * the root element in a data model schema definition
	 *
	 * @param name
	 * @throws DataException
	 */
	public void setDataModelName(String name) throws DataException {
		root.setName(name);
	}

	/**
	 * test to see if a name of a data control should be allowed to set under a
	 * dataNode(a parent)
	 *
	 * @param dataControl
	 * @param name
	 * @return true if the control name set to a node is valid, a DataException
	 *         will be throw if name is not allowed to be set to the node.
	 * @throws DataException
	 */
	public boolean isControlNameValid(IDataControl dataControl, String name)
	throws DataException {
		// Uniqueness is checked only for names that pass the syntax check. A syntactically invalid
		// name still returns true here.
		if (DataUtility.isElementNameValid(name)
				&& !SchemaUtility.isElementNameUnique(((AbstractDataControl) dataControl)
						.getElementDecl(), name))
			throw new DataException("Name [\"" + name + "\"] already exists");
		return true;
	}

	/**
	 * get the Document of current data model instance
	 *
	 * @return the Document of current data model instance
	 */
	public Document getInstanceDocument() {
		// Serialization errors are only logged, so a failed write reaches the parser as partial or
		// empty text. This method then returns null rather than throwing.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// 1 = serialize the instance document
		this.serialize(outputStream, 1);
		try {
			// The instance is decoded as UTF-8 before it is parsed.
			Reader reader = new StringReader(outputStream.toString("UTF-8"));
			InputSource inputSource = new InputSource(reader);
			return loadDocument(inputSource);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * load a document according to the input source
	 * @param source
	 * @return a Document
	 * @throws Exception
	 */
	private static Document loadDocument(InputSource source) throws Exception {
		Document document = null;
		final StringBuffer errBuffer = new StringBuffer();
		DOMParser parser = new DOMParser();
		// Continue-after-fatal-error lets parsing go on so that every error is collected in
		// errBuffer. Any recorded error or fatal error then rejects the whole document, even if
		// parsing returned one.
		parser.setFeature( "http://apache.org/xml/features/dom/defer-node-expansion", true );
		parser.setFeature( "http://apache.org/xml/features/continue-after-fatal-error", true );
		parser.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException exception) {
				DfLogger.warn(this, "parsing warning", null, exception);
			}

			public void error(SAXParseException exception) {
				errBuffer.append(exception.toString());
				DfLogger.error(this, "parsing error", null, exception);
			}

			public void fatalError(SAXParseException exception) {
				errBuffer.append(exception.toString());
				DfLogger.error(this, "parsing fetal error", null, exception);
			}
		});
		try {
			parser.parse(source);
			document = parser.getDocument();
		} catch (XNIException err) {
			// An XNIException with no recorded error text is not rethrown here.
			if (errBuffer.length() > 0) {
				throw new Exception(errBuffer.toString());
			}
		}
		// Callers rely on DOM Traversal support, so a document without it is refused at load time.
		if (!document.isSupported("Traversal", "2.0")) {
			throw new RuntimeException(
			"This DOM Document does not support Traversal");
		}
		if (errBuffer.length() > 0) {
			throw new Exception(errBuffer.toString());
		}
		return document;
	}

	/**
	 * find all those DataGroupControls in the current data model that is marked
	 * as repetitive
	 *
	 * @param dataControl
	 * @return the repeating data group controls under the given control
	 */
	public List<IDataControl> findAllRepeatDataGroupControl(
			IDataControl dataControl) {
		List<IDataControl> allControls = new ArrayList<IDataControl>();
		if (dataControl != null) {
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				if (child instanceof DataGroupControl) {
					ElementDecl elementDecl = ((DataGroupControl) child)
							.getElementDecl();
					// Repeating means maxOccurs greater than 1 or unbounded. The search recurses
					// into every group, repeating or not, and never includes the starting control
					// itself.
					if (elementDecl.getMaxOccurs() > 1
							|| elementDecl.getMaxOccurs() == Particle.UNBOUNDED)
						allControls.add(child);

					allControls
					.addAll(findAllRepeatDataGroupControl(child));
				}
			}
		}
		return allControls;
	}

	/**
	 * insert a new DataGroupControl at the specified position of a parent
	 * control
	 *
	 * @param parent
	 * @param newControlName
	 * @param insertPosition
	 * @return an IDataControl that inserted
	 * @throws DataException
	 */
	public IDataControl insertDataGroupControl(IDataControl parent,
			String newControlName, int insertPosition) throws DataException {
		return insertDataGroupControl(parent, newControlName, insertPosition, 0, -1);
	}

	public IDataControl addDataGroupControl(IDataControl parent,
			String newControlName, int insertPosition, int numberOfChildControl,
			int numberOfControlType) throws DataException {
		return insertDataGroupControl(parent, newControlName, insertPosition,
				numberOfChildControl, numberOfControlType);
	}
	/**
	 * insert a new DataGroupControl at the specified position of a parent
	 * control
	 *
	 * @param parent
	 * @param newControlName
	 * @param insertPosition
	 *            -1 means insertPosition at the end
	 * @param numberOf
	 *            number of child controls to create
	 * @param numberOfType
	 *            control type of the child controls (2 = item, 3 = group)
	 * @return the first inserted datagroupcontrol
	 *
	 * @throws DataException
	 */
	public IDataControl insertDataGroupControl(IDataControl parent,
			String newControlName, int insertPosition, int numberOf,
			int numberOfType) throws DataException {
		if (parent == null)
			parent = root;
		// A null name is replaced by a generated one for type 3 under the parent.
		if (newControlName == null) {
			// if parameter newControlName is null, create a name for it.
			newControlName = DataUtility.getNewDataControlName(parent,
					newControlName,	3);
		}
		ElementDecl parentElementDecl = ((AbstractDataControl) parent)
				.getElementDecl();
		ElementDecl newElementDecl = newElementDecl(newControlName,
				3, null);
		try {
			ElementDecl newChildElementDecl = null;
			// Child declarations are named from the new group's name with a 1-based index. For
			// example, "Address" with numberOf 2 and type 2 gives AddressItem1 and AddressItem2,
			// both of type string. With numberOf 0, an empty group is created.
			for (int i = 1; i <= numberOf; i++) {
				if (numberOfType == 3)
					newChildElementDecl = newElementDecl(newControlName
							+ "Group" + i,
							3, "");
				else if (numberOfType == 2)
					newChildElementDecl = newElementDecl(newControlName
							+ "Item" + i,
							2, "string");
				SchemaUtility.appendElementDecl(newElementDecl,
						newChildElementDecl);
			}

			// The schema is changed before the control is inserted, using the same position. This
			// keeps the element order and the child-control order aligned; -1 appends in both.
			SchemaUtility.insertElementDecl(parentElementDecl, newElementDecl,
					insertPosition);
			IDataControl newDataGroupControl = createDataControls(
					newElementDecl, 3);
			parent.insert(newDataGroupControl, insertPosition);
			return newDataGroupControl;
		} catch (Exception e) {
			throw new DataException("Failed to add data group control", e);
		}
	}


	/**
	 * same as insertDataItemControl(parent, dataType, newControlName, -1, 0)
	 *
	 * for external calling to add a data item control, the new control should
	 * be added to the end of all other existing child controls
	 *
	 * @param parent
	 * @param dataType
	 * @param newControlName
	 * @return the new inserted data item control
	 * @throws DataException
	 */
	public IDataControl addDataItemControl(IDataControl parent, String dataType,
			String newControlName) throws DataException {
		return insertDataItemControl(parent, dataType, newControlName, -1, 0);
	}

	/**
	 * same as insertDataItemControl(parent, dataType, newControlName, -1,
	 * numberOfPossibleValues)
	 *
	 * @param parent
	 * @param dataType
	 * @param newControlName
	 * @param numberOfPossibleValues
	 *            number of enumeration values to create
	 * @return the new inserted data item control
	 * @throws DataException
	 */
	public IDataControl addDataItemControl(
			IDataControl parent,
			String dataType,
			String newControlName,
			int numberOfPossibleValues) throws DataException {
		return insertDataItemControl(parent, dataType, newControlName,
				-1, numberOfPossibleValues);
	}

	/**
	 * insert a DataItemControl with a specified datatype and name at a
	 * particular insertPosition in of a parent IDataControl object
	 *
	 * @param parent
	 * @param dataType
	 * @param newControlName
	 * @param insertPosition
	 *            -1 means insertPosition at the end
	 * @param numberOf
	 *            number of enumeration values to create
	 * @return the new inserted data item control
	 * @throws DataException
	 */
	public IDataControl insertDataItemControl(IDataControl parent,
			String dataType, String newControlName, int insertPosition,
			int numberOf) throws DataException {
		if (parent == null)
			parent = root;
		if (newControlName == null) {
			// if parameter newControlName is null, create a name for it.
			newControlName = DataUtility.getNewDataControlName(parent,
					newControlName,	2);
		}

		ElementDecl parentElementDecl = ((AbstractDataControl) parent)
				.getElementDecl();
		ElementDecl newElementDecl = newElementDecl(newControlName,
				2, dataType);
		try {
			// Boolean items get no enumeration facets, whatever numberOf is. All other types get
			// numberOf generated values.
			for (int i = 1; i <= numberOf; i++) {
				if (!dataType.equals("boolean")) {
					SchemaUtility.insertFacet(newElementDecl, "enumeration",
							DataUtility.createDefault(newElementDecl, i));
				}
			}
			SchemaUtility.insertElementDecl(parentElementDecl, newElementDecl,
					insertPosition);
			IDataControl newDataItemControl = createDataControl(newElementDecl,
					2);

			// set default value for new created data control
			Facet facet = SchemaUtility.getFirstFacet(newElementDecl,
					"enumeration");
			if (numberOf > 0 && facet != null)
				newDataItemControl.getDefaultValue().setSingleValue(
						facet.getValue());

			parent.insert(newDataItemControl, insertPosition);
			return newDataItemControl;
		} catch (Exception e) {
			throw new DataException("Failed to add data item control", e);
		}
	}

	/**
	 * clone a DataControl together with its element declaration and default
	 * value, optionally including its children
	 *
	 * @param parent
	 * @param original
	 * @param positionIndex
	 * @param newElementNamePrefix
	 * @param newElementNameSuffix
	 * @param cloneBindId
	 * @param deep
	 * @return a cloned control
	 * @throws DataException
	 */
	public IDataControl cloneDataControl(IDataControl parent,
			IDataControl original, int positionIndex,
			String newElementNamePrefix, String newElementNameSuffix,
			boolean cloneBindId, boolean deep) throws DataException {
		IDataControl clonedControl = null;
		if (parent == null)
			parent = root;
		try {
			// The clone's name gets the prefix and suffix. The declaration and the default value
			// are copied into a new control before it is placed at positionIndex in both the
			// schema and the tree.
			ElementDecl clonedElementDecl = SchemaUtility.clone(((AbstractDataControl) original)
					.getElementDecl(), newElementNamePrefix,
					newElementNameSuffix, false);
			if (clonedElementDecl != null) {
				clonedControl = createDataControls(clonedElementDecl, original
						.getControlType());
				if (clonedControl != null) {
					clonedControl.getDefaultValue().copyDefault(
							original.getDefaultValue());
					SchemaUtility.insertElementDecl(((AbstractDataControl) parent)
							.getElementDecl(), clonedElementDecl,
							positionIndex);
					parent.insert(clonedControl, positionIndex);
					if (deep) {
						// clone the children of the original into the cloned control
						for (int i = 0; i < original.getChildCount(); i++) {
							IDataControl originalChild = original
									.getChildAt(i);
							cloneDataControl(clonedControl, originalChild, -1,
									newElementNamePrefix, newElementNameSuffix,
									cloneBindId, deep);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new DataException(e);
		}

		// A null result from the schema clone or the control builder ends in this exception rather
		// than a null return.
		if (clonedControl == null)
			throw new DataException("Failed to clone data control.");
		return clonedControl;
	}

	/**
	 * create a new ElementDecl with given name, dataControlType and dataType
	 *
	 * @param newElementName
	 * @param dataControlType
	 * @param dataType
	 * @return the new created elementDecl
	 */
	private ElementDecl newElementDecl(String newElementName,
			int dataControlType, String dataType) {
		ElementDecl newElementDecl = new ElementDecl(schema, newElementName);
		if (dataControlType == 2) {
			XMLType type = null;
			// Type is primary type.
			if (Arrays.asList(IDataConstants.PRIMARY_TYPE_LIST)
					.contains(dataType)) {
				type = schema.createSimpleType(null, SchemaUtility
						.getBuiltInSimpleType(dataType));
			} else if (Arrays.asList(IDataConstants.DCTM_TYPE_LIST).contains(
					dataType)) {// Type is DCTM type.
				// richtext derives from the schema's own richtext type, which includeDCTMDataTypes
				// guarantees exists.
				if (dataType.equals("richtext")) {
					type = schema.createSimpleType(null, schema
							.getSimpleType(dataType));
				} else if (dataType.equals("attachment")) {
					type = null;
					// attachment is linked by type name instead of an inline type, so every
					// attachment shares the one declared complex type.
					newElementDecl.setTypeReference("attachment");
				}
			}
			// A dataType found in neither list leaves the element without a type.
			if (type != null)
				newElementDecl.setType(type);

			// New items are always optional, single and nillable: minOccurs 0, maxOccurs 1.
			newElementDecl.setNillable(true);
			newElementDecl.setMinOccurs(0);
			newElementDecl.setMaxOccurs(1);
		} else if (dataControlType == 3) {
			// Groups get a fresh anonymous complex type to hold their children.
			newElementDecl.setType(schema.createComplexType());
		}
		return newElementDecl;
	}

	/**
	 * find the DataControl in current data model by a XPath
	 *
	 * @param xpath
	 * @return the found dataControl
	 */
	public IDataControl findDataControlByXPath(String xpath) {
		return findDataNodeInChildrenByXPath(root, xpath);
	}

	/**
	 * find all those DataControls by name in current data model
	 *
	 * @param name
	 * @return all the found controls
	 */
	public List<IDataControl> findAllDataControlByName(String name) {
		return findAllDataControlByName(root, name);
	}

	private List<IDataControl> findAllDataControlByName(
			IDataControl dataControl, String name) {
		List<IDataControl> allControls = new ArrayList<IDataControl>();
		if (dataControl != null) {
			if (dataControl.getName().equals(name))
				allControls.add(dataControl);
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				allControls.addAll(findAllDataControlByName(child, name));
			}
		}
		return allControls;
	}

	/**
	 * private method to serve findDataControlByXPath
	 *
	 * @param node
	 * @param xpath
	 * @return the found dataControl
	 */
	private IDataControl findDataNodeInChildrenByXPath(IDataControl node,
			String xpath) {
		IDataControl nodeFound = null;
		// Check the current node, otherwise search its children.
		String thisXPath = node.getXPath();
		if (thisXPath == null || !thisXPath.equals(xpath)) {
			for (int i = 0; i < node.getChildCount(); i++) {
				IDataControl child = node.getChildAt(i);
				nodeFound = findDataNodeInChildrenByXPath(child, xpath);
				if (nodeFound != null)
					break;
			}
		} else
			nodeFound = node;

		return nodeFound;
	}

	/**
	 * get the root data control of the current data model
	 *
	 * @return the root data control of the current data model
	 */
	public DataRootControl getDataRootControl() {
		return (DataRootControl) root;
	}

	/**
	 * serialize the current data model into a file output stream in a specified
	 * format. The contentType of the file can be of one of the following type:
	 * <br/>
	 * - SCHEMA (0): this operation will write a formatted schema file to the
	 * output stream<br/>
	 * - INSTANCE (1): this operation will write the data instance to the output
	 * stream in the order and hierarchy defined by the data model<br/>
	 */
	public void serialize(OutputStream serializeToObject, int contentType) {
		// 0 writes the schema and 1 writes the instance. Any other value writes nothing. Failures
		// are logged, not thrown.
		if (contentType == 0)
			try {
				SchemaUtility.writeSchema(schema, serializeToObject);
			} catch (Exception e) {
				DfLogger.error(this, "Serialization error", null, e);
			}
		else if (contentType == 1)
			try {
				InstanceSerializer serializer = new InstanceSerializer();
				serializer.setOutputByteStream(serializeToObject);
				serializer.serialize(this);
			} catch (Exception e) {
				DfLogger.error(this, "Serialization error", null, e);
			}
	}

	/**
	 * same as insertDataGroupControl(parent, newControlName, -1)
	 * i.e. An IDataControl of data group type will be added to the end of a parent
	 *
	 * @param parent
	 * @param newControlName
	 * @return the new inserted IDataControl object
	 * @throws DataException
	 */
	public IDataControl addDataGroupControl(IDataControl parent,
			String newControlName) throws DataException {
		return insertDataGroupControl(parent, newControlName, -1);
	}

	/**
	 * find all DataControls recursively in a data model
	 *
	 * @param dataControl
	 * @return all the DataControls under the given dataControl
	 */
	public List<IDataControl> findAllDataControl(IDataControl dataControl) {
		List<IDataControl> allElements = new ArrayList<IDataControl>();
		if (dataControl != null) {
			allElements.add(dataControl);
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				allElements.addAll(findAllDataControl(child));
			}
		}
		return allElements;
	}

	/**
	 * find all data group controls from a given dataControl in the data model
	 * this method can help find all data group nodes under a certain parent
	 * control
	 *
	 * @param dataControl
	 * @return all found data group controls
	 */
	public List<IDataControl> finAllDataGroupControl(IDataControl dataControl) {
		List<IDataControl> allControls = new ArrayList<IDataControl>();
		if (dataControl != null) {
			if (dataControl instanceof DataGroupControl
					|| dataControl instanceof DataRootControl)
				allControls.add(dataControl);
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				allControls.addAll(finAllDataGroupControl(child));
			}
		}
		return allControls;
	}

	/**
	 * same as findAllDataItemControl(root)
	 *
	 * find all DataItemControls in the data model
	 *
	 * @return all the found DataItemControls
	 */
	public List<IDataControl> findAllDataItemControl() {
		return findAllDataItemControl(root);
	}

	/**
	 * find all DataItemControls from a given dataControl in the data model this
	 * method can help find all data item nodes under a certain parent control
	 *
	 * @param dataControl
	 * @return all the found DataItemControls
	 */

	public List<IDataControl> findAllDataItemControl(IDataControl dataControl) {
		List<IDataControl> allControls = new ArrayList<IDataControl>();
		if (dataControl != null) {
			if (dataControl instanceof DataItemControl)
				allControls.add(dataControl);
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				// Item children are collected directly, and only group children are searched
				// further. The start control is included only if it is itself an item.
				if (child instanceof DataItemControl) {
					allControls.add(child);
				} else if (child instanceof DataGroupControl) {
					allControls.addAll(findAllDataItemControl(child));
				}
			}
		}
		return allControls;
	}

	/**
	 * find all data item controls from a given data control given the data
	 * types
	 *
	 * @param dataControl
	 * @param dataTypes
	 * @return all the found DataItemControls
	 */
	public List<IDataControl> findAllDataItemControlByDataTypes(
			IDataControl dataControl, String[] dataTypes) {
		List<IDataControl> controlsFound = new ArrayList<IDataControl>();

		List<IDataControl> allControls = findAllDataItemControl(dataControl);

		for (IDataControl dataItemControl : allControls) {
			String dataType = dataItemControl.getDataType();
			if (dataType != null) {
				// Matching is an exact string comparison. Items with a null data type are never
				// returned.
				for (String thisDataType : dataTypes) {
					if (thisDataType.equals(dataType)) {
						controlsFound.add(dataItemControl);
						break;
					}
				}
			}
		}
		return controlsFound;
	}

	/**
	 * find all repeat date item controls in the data model
	 *
	 * @param dataControl
	 * @return a list of found controls
	 */
	public List<IDataControl> findAllRepeatDataItemControl(
			IDataControl dataControl) {
		List<IDataControl> allControls = new ArrayList<IDataControl>();
		if (dataControl != null) {
			for (int i = 0; i < dataControl.getChildCount(); i++) {
				IDataControl child = dataControl.getChildAt(i);
				// Every non-group child is treated as an AbstractDataControl so that its maxOccurs
				// can be read.
				if(child instanceof DataGroupControl) {
					allControls.addAll(findAllRepeatDataItemControl(child));
				} else {
					ElementDecl elementDecl = ((AbstractDataControl) child).getElementDecl();
					if (elementDecl.getMaxOccurs() > 1 || elementDecl.getMaxOccurs() == Particle.UNBOUNDED)
						allControls.add(child);
				}
			}
		}
		return allControls;
	}

	/**
	 * find all repeat data item controls from a given data control given the
	 * data types
	 *
	 * @param control
	 * @param dataTypes
	 * @return a list of controls found
	 */
	public List<IDataControl> findAllRepeatDataItemControlByDataTypes(
			IDataControl control, String[] dataTypes) {
		List<IDataControl> controlsFound = new ArrayList<IDataControl>();
		List<IDataControl> allDataItemControls = findAllRepeatDataItemControl(control);
		for (IDataControl dataItemControl : allDataItemControls) {
			String dataType = dataItemControl.getDataType();
			if (dataType != null) {
				for (String thisDataType : dataTypes) {
					if (thisDataType.equals(dataType)) {
						controlsFound.add(dataItemControl);
						break;
					}
				}
			}
		}
		return controlsFound;
	}

	/**
	 * find the XPaths of all data item controls for data source input
	 *
	 * @return a list of String of XPaths
	 */
	public List<String> findXPathsForDataSourceInput() {
		return getAllDataItemXPathsForDataSourceInput(root);
	}

	/**
	 * Copies a date control and its descents into the clip board.
	 *
	 * @param dataControlTobeCopied
	 *            - date control that needs to be copied
	 */
	public void copy(IDataControl dataControlTobeCopied) throws DataException {
		// All four edit actions refuse to run while the model is read-only.
		if (m_isReadonly) {
			throw new DataException(
			"Copy action is not allowed for read-only data model");
		}
		dataClipboard.setContent(dataControlTobeCopied,
				DataClipboard.COPY);
	}

	/**
	 * Cuts a date control and its descents into the clip board.
	 *
	 * @param dataControlTobeCut
	 *            - date control that needs to be cut
	 * @exception DataException
	 *                - if it is readonly
	 */
	public void cut(IDataControl dataControlTobeCut) throws DataException {
		if (m_isReadonly) {
			throw new DataException(
			"Cut action is not allowed for read-only data model");
		}
		((AbstractDataControl) dataControlTobeCut.getParent())
		.cutFromParent(dataControlTobeCut);
		dataClipboard.setContent(dataControlTobeCut, DataClipboard.CUT);
		dataStructureCache.removeEntry(dataControlTobeCut);
	}

	/**
	 * Delete a date control and its descents from data model.
	 *
	 * @param dataControlTobeDeleted
	 *            - date control that needs to be deleted from data model
	 * @exception DataException
	 *                - if it is readonly
	 */
	public void destroy(IDataControl dataControlTobeDeleted)
	throws DataException {
		if (m_isReadonly) {
			throw new DataException(
			"Delete action is not allowed for read-only data model");
		}
		// Only the cache entry is removed here. The control stays in its parent and in the schema.
		dataStructureCache.removeEntry(dataControlTobeDeleted);
	}

	/**
	 * Pastes content of clipboard to the specified position in the data model,
	 * if it is a cut operation, then clears the clipboard after the paste is
	 * complete, in the case of copy, increases the "pasted" count.
	 *
	 * @param pasteToDataControl
	 *            - the date control which the content in clip board get pasted
	 *            into
	 * @exception DataException
	 *                - if it is readonly or the content pasted to data control
	 *                is in conflict.
	 */
	public IDataControl paste(IDataControl pasteToDataControl)
	throws DataException {
		if (m_isReadonly) {
			throw new DataException(
			"Paste action is not allowed for read-only data model");
		}
		if (!dataClipboard.hasContent()) {
			throw new DataException(
			"Sorry, there is no content in the clipboard!");
		}

		int operation = dataClipboard.getOperation();
		IDataControl newDataControl = null;
		if (operation == DataClipboard.COPY) {
			newDataControl = pasteFromCopy(pasteToDataControl);
		} else if (operation == DataClipboard.CUT) {
			newDataControl = pasteFromCut(pasteToDataControl);
		}
		return newDataControl;
	}

	/**
	 * protected method to serve paste method in copy mode
	 *
	 * @param pasteToDataControl
	 * @return new pasted data control
	 * @throws DataException
	 */
	protected IDataControl pasteFromCopy(IDataControl pasteToDataControl)
	throws DataException {
		IDataControl copiedFromDataControl = dataClipboard.getContent();
		// Copy names are built as "copyOf" + name + count. For example, if the copied control is
		// City and the count is 1, the name is "copyOfCity1". If that name is taken under the
		// target, the loop tries "copyOfCity2" and so on until the name is unique.
		String newElementNamePrefix = "copyOf";
		String newElementNameSuffix = String.valueOf(dataClipboard
				.getPastedCount());
		String newElementName = newElementNamePrefix
		+ copiedFromDataControl.getName() + newElementNameSuffix;
		ElementDecl parentElementDecl = ((AbstractDataControl) (pasteToDataControl instanceof DataItemControl
				? pasteToDataControl.getParent() : pasteToDataControl))
				.getElementDecl();
		while (!SchemaUtility.isElementNameUnique(parentElementDecl,
				newElementName)) {
			dataClipboard.increasePastedCount();
			newElementNameSuffix = String.valueOf(dataClipboard
					.getPastedCount());
			newElementName = newElementNamePrefix
			+ copiedFromDataControl.getName() + newElementNameSuffix;
		}

		int positionIndex = -1;
		// Pasting onto an item places the new control right after that item in the item's parent.
		// If the item is the last child, -1 is used, which appends at the end. Pasting onto a
		// group or the root appends inside it.
		if (pasteToDataControl instanceof DataItemControl) {
			IDataControl parentOfPasteToDataControl = pasteToDataControl
					.getParent();
			positionIndex = parentOfPasteToDataControl
					.getIndexOf(pasteToDataControl);
			if (positionIndex != -1
					&& positionIndex == parentOfPasteToDataControl
					.getChildCount() - 1)
				positionIndex = -1;
			else if (positionIndex != -1)
				positionIndex++;
			pasteToDataControl = parentOfPasteToDataControl;
		}
		IDataControl newDataControl = cloneDataControl(pasteToDataControl,
				copiedFromDataControl, positionIndex, newElementNamePrefix,
				newElementNameSuffix, false, true);
		// The count is raised after a successful paste, so the next paste of the same source
		// starts one higher instead of re-probing from the used suffix.
		dataClipboard.increasePastedCount();
		return newDataControl;
	}

	/**
	 * protected method to serve paste method in cut mode
	 *
	 * @param pasteToDataControl
	 * @return the new pasted datacontrol
	 * @throws DataException
	 */
	protected IDataControl pasteFromCut(IDataControl pasteToDataControl)
	throws DataException {
		IDataControl cutFromDataControl = dataClipboard.getContent();
		String elementName = ((AbstractDataControl) cutFromDataControl)
		.getElementDecl().getName();
		if (!SchemaUtility.isElementNameUnique(
				((AbstractDataControl) (pasteToDataControl instanceof DataItemControl
						? pasteToDataControl.getParent() : pasteToDataControl)).getElementDecl(),
				elementName))
			throw new DataException(
					"The element ["
					+ elementName
					+ "] already exists under the node, please try pasting it to another node.");

		int positionIndex = -1;
		if (pasteToDataControl instanceof DataItemControl) {
			IDataControl parentOfPasteToDataControl = pasteToDataControl
					.getParent();
			positionIndex = parentOfPasteToDataControl
					.getIndexOf(pasteToDataControl);
			if (positionIndex != -1
					&& positionIndex == parentOfPasteToDataControl
					.getChildCount() - 1)
				positionIndex = -1;
			else if (positionIndex != -1)
				positionIndex++;
			pasteToDataControl = parentOfPasteToDataControl;
		}
		// A cut paste keeps the original element name, so an empty prefix and suffix are passed.
		// The source must therefore not already exist under the target; that is checked above.
		IDataControl newDataControl = cloneDataControl(pasteToDataControl,
				cutFromDataControl, positionIndex, "", "", true, true);
		// clear() destroys the original cut control, because the operation is CUT. The clone made
		// above is what remains in the model.
		dataClipboard.clear();
		return newDataControl;
	}

	/**
	 * find the XPaths of all data item controls under a given DataControl
	 *
	 * @param dataControl
	 * @return a list of String of xpaths
	 */
	private List<String> getAllDataItemXPathsForDataSourceInput(
			IDataControl dataControl) {
		List<String> xpathsFound = new ArrayList<String>();

		List<IDataControl> allDataItemControls = findAllDataItemControl(dataControl);

		List<String> dctmTypes = Arrays
		.asList(IDataConstants.DCTM_TYPE_LIST);
		for (IDataControl dataItemControl : allDataItemControls) {
			String dataType = dataItemControl.getDataType();
			// Every item XPath is returned, whatever its data type.
			xpathsFound.add(dataItemControl.getXPath());
		}
		return xpathsFound;
	}

	/**
	 * validate the data model
	 *
	 * @exception DataException
	 */
	public void validate() throws DataException {
		StringBuffer errorMsg = new StringBuffer();
		try {
			// Schema errors and per-control errors are gathered together, so one exception reports
			// every problem found.
			schema.validate();
		} catch (ValidationException e) {
			errorMsg.append("Schema format is not valid! ");
		}
		validateControl(root, errorMsg);
		if (errorMsg.length() > 0)
			throw new DataException(errorMsg.toString());
	}

	/**
	 * test method to see if the current data model is readOnly
	 *
	 * @return true if it is readonly, otherwise false
	 */
	public boolean isReadonly() {
		return m_isReadonly;
	}

	/**
	 * set read only attribute into the current data model
	 *
	 * @param isReadonly
	 */
	public void setReadonly(boolean isReadonly) {
		m_isReadonly = isReadonly;
	}

	/**
	 * private method to se validate method recursively from a given
	 * datacontrol. the details of the error message will be printed to the
	 * errorMsg
	 *
	 * @param control
	 * @param errorMsg
	 */
	private void validateControl(IDataControl control, StringBuffer errorMsg) {
		try {
			control.validate();
		} catch (DataException e) {
			// Each failing control adds one line, and validation goes on into its children.
			errorMsg.append("Data [").append(control.getName()).append(
			"] error: ").append(e.getMessage()).append("\n");
		}
		for (int i = 0; i < control.getChildCount(); i++) {
			IDataControl childControl = control.getChildAt(i);
			validateControl(childControl, errorMsg);
		}
	}

	/**
	 * An data clip board safely stores the data to be cut, copied or pasted in
	 * a data model best for data model construction, validation and
	 * manipulation
	 *
	 *
	 */
	public class DataClipboard {
		private IDataControl control;

		private int operation = NONE;

		public static final int COPY = 0;

		public static final int CUT = 1;

		private static final int NONE = -1;

		private int pastedCount;

		// Archive the counters for different copied node.
		private Map<String, Integer> archivedCounters;

		public DataClipboard() {
			pastedCount = 1;
			archivedCounters = new Hashtable<String, Integer>();
		}

		/**
		 * set DataControl tobe paste at a given operation
		 *
		 * @param control
		 * @param operation
		 *            - either COPY (0) or CUT(1)
		 * @throws DataException
		 */
		public synchronized void setContent(IDataControl control,
				int operation) throws DataException {
			// Clearing first resets the paste counters and the per-XPath archive. New content
			// always starts its copy names at suffix 1, and a control still pending from an
			// earlier cut is destroyed.
			clear();
			this.control = control;
			this.operation = operation;
		}

		/**
		 * get the data control from the clip board
		 *
		 * @return the data control from the clip board
		 */
		public synchronized IDataControl getContent() {
			return control;
		}

		/**
		 * get method of the last action setting clip board content
		 *
		 * @return either 0 or 1
		 */
		public int getOperation() {
			return operation;
		}

		/**
		 * test to see if the clip board has content
		 *
		 * @return true if it has content, false otherwise
		 */
		public boolean hasContent() {
			return (control != null);
		}

		/**
		 * to get how many paste operation happened
		 *
		 * @return the times of paste happened in the clip board
		 */
		public int getPastedCount() {
			// Each copied XPath keeps its own counter. Copying a node again resumes from its
			// archived count, but only while the clipboard is not cleared. A null or empty XPath
			// falls back to the shared pastedCount.
			String key = control.getXPath();
			if (key != null && key.length() > 0
					&& archivedCounters.containsKey(key))
				pastedCount = archivedCounters.get(key);

			return pastedCount;
		}

		/**
		 * paste count accumulating
		 */
		public void increasePastedCount() {
			pastedCount++;
			// The count is archived under the current control's XPath, when it has one, so that
			// getPastedCount can restore it for the same source.
			String key = control.getXPath();
			if (key != null)
				archivedCounters.put(key, pastedCount);
		}

		/**
		 * clear the clip board and all its counters
		 *
		 * @throws DataException
		 */
		public void clear() throws DataException {
			// When the pending operation is CUT, clearing destroys the cut control. This happens
			// after a cut paste, and also when setContent replaces a pending cut with new content.
			if (control != null && operation == DataClipboard.CUT) {
				control.destroy();
			}
			control = null;
			operation = NONE;
			pastedCount = 1;
			archivedCounters.clear();
		}
	}
}
