package com.seldevia.tools.datamodel;

import com.seldevia.tools.datamodel.impl.DataRootControl;

import java.io.OutputStream;
import java.util.List;

import org.exolab.castor.xml.schema.Schema;
import org.w3c.dom.Document;

/**
 * The interface <code>IDataModel</code> defines the method declaration of
 * a data model object, the data model object is a schema object
 * that consists of some data control objects, those data control objects construct into a tree structure. 
 * 
 */

public interface IDataModel {

	/**
	 * Prefix used when schema elements are written in the XML Schema namespace; it must stay
	 * paired with SCHEMA_NS_URI.
	 */
	String SCHEMA_NS_PREFIX = "xs";//NOSONAR

	/**
	 * The standard W3C XML Schema namespace; element and type names are resolved against this URI,
	 * so it must match it exactly.
	 */
	String SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema";//NOSONAR

	/**
	 * Get the data model as xml schema object
	 * 
	 * @return return a org.exolab.castor.xml.schema.Schema object representing the data model
	 */

	Schema getSchema();

	/**
	 * Get the root control of the data model tree structure
	 * 
	 * @return return root control
	 */

	DataRootControl getDataRootControl();

	/**
	 * Get the name of data model for UI displaying
	 * 
	 * @return String return this data model name which will be shown on the top of data model tree for UI displaying
	 */

	String getDataModelName();

	/**
	 * Set data model name which will be shown on the top of data model tree for UI displaying
	 * 
	 * @throws DataException
	 *             if set data model name action throw an Exception
	 */

	void setDataModelName(String dataModelName) throws DataException;

	/**
	 * @param groupControl
	 *            an IDataControl object as a data group control
	 * @param name
	 *            a string as control name which want to validate
	 * @throws DataException
	 *             if name is empty or blank or a name if name already exist, return true is valid
	 */
	
	boolean isControlNameValid(IDataControl groupControl, String name) throws DataException;

	/**
	 * Get an xml instance document from the data model
	 * 
	 * @return return the instance as a DOM document
	 */

	Document getInstanceDocument();

	/**
	 * get selected original control 
	 * 
	 * @return return the original control from the tree nodes
	 */

	IDataControl getContentInClipboard();

	/**
	 * Serialize the schema object in this data model to an outputstream object
	 * 
	 * @param output
	 *            set the the java.io.OutputStream object that you want to serialize to
	 * @param indent
	 *            if set to positive integer, the indention of the XML data for each nest increases with this number; otherwise no indention
	 */

	void serialize(OutputStream output, int indent);

	/**
	 * add a new data group control for under a group control
	 * 
	 * @param parentControl
	 *            current repeat group where a DataGroup control wants to create under
	 * @param newName
	 *            represent a new group name
	 * @return the newly-created DataGroup control
	 * @throws DataException
	 *             if new data group name is empty
	 */

	IDataControl addDataGroupControl(IDataControl parentControl, String newName) throws DataException;

	/**
	 * insert a new data group control for under a special child with specific index
	 * 
	 * @param parentControl
	 *            current repeat group where a DataGroup control wants to create under
	 * @param newName
	 *            represent a new group name
	 * @param index
	 *            the child index wants to create a new data group0
	 * @return the newly-created DataGroup control
	 * @throws DataException
	 *             if new data group name is empty
	 */

	IDataControl insertDataGroupControl(IDataControl parentControl, String newName, int index) throws DataException;

	/**
	 * add a new data group control for under a group control with special min and max occur value
	 * 
	 * @param parentControl
	 *            current repeat group where a DataGroup control wants to create under
	 * @param newName
	 *            represent a new group name
	 * @param min
	 *            min occur value
	 * @param max
	 *            max occur value
	 * @param index
	 *            the child index wants to create a new data group
	 * @return the newly-created DataGroup control
	 * @throws DataException
	 *             if new data group name is empty
	 */

	IDataControl addDataGroupControl(IDataControl parentControl, String newName, int min, int max, int index) throws DataException;

	/**
	 * insert a new data group control for under a group control with special min and max occur value
	 * 
	 * @param parentControl
	 *            current repeat group where a DataGroup control wants to create under
	 * @param newName
	 *            represent a new group name
	 * @param min
	 *            min occur value
	 * @param max
	 *            max occur value
	 * @param index
	 *            the child index wants to create a new data group0
	 * @return the newly-created DataGroup control
	 * @throws DataException
	 *             if new data group name is empty
	 */

	IDataControl insertDataGroupControl(IDataControl parentControl, String newName, int min, int max, int index) throws DataException;

	/**
	 * add a new data item control for under a special group control
	 * 
	 * @param parentControl
	 *            current group where a data item control wants to create under
	 * @param newName
	 *            represent a new data item name
	 * @param dataType
	 *            represent a new data item data type
	 * @return the newly-created DataItem control
	 * @throws DataException
	 *             if new data item name or data type is empty
	 */

	IDataControl addDataItemControl(IDataControl parentControl, String newName, String dataType) throws DataException;

	/**
	 * add a new data item control for under a special group with a specified occurrence value
	 * 
	 * @param parentControl
	 *            current group where a data item control wants to create under
	 * @param newName
	 *            represent a new data item name
	 * @param dataType
	 *            represent a new data item data type
	 * @param maxOccurs
	 *            the max occurs value
	 * @return the newly-created DataItem control
	 * @throws DataException
	 *             if new data item name or data type is empty
	 */

	IDataControl addDataItemControl(IDataControl parentControl, String newName, String dataType, int maxOccurs) throws DataException;

	/**
	 * insert a new data item control for under a special group with specified index and a specified
	 * occurrence value
	 * 
	 * @param parentControl
	 *            current group where a data item control wants to create under
	 * @param newName
	 *            represent a new data item name
	 * @param dataType
	 *            represent a new data item data type
	 * @param maxOccurs
	 *            the max occurs value
	 * @param index
	 *            the child index wants to create a new data item
	 * @return the newly-created DataItem control
	 * @throws DataException
	 *             if new data item name or data type is empty
	 */

	IDataControl insertDataItemControl(IDataControl parentControl, String newName, String dataType, int maxOccurs,
			int index) throws DataException;

	/**
	 * find a specific data control by given xpath string in the tree model
	 * 
	 * @param xpath
	 *            To specify the address of an element or attribute on a data control
	 * @return the valid DataControl with the specified node
	 */

	IDataControl findDataControlByXPath(String xpath);

	/**
	 * find all data controls by given name from the data model
	 * 
	 * @param controlName
	 *            control name which you want to find out
	 * @return all available data controls list with specified name
	 */

	List<IDataControl> findAllDataControlByName(String controlName);

	/**
	 * find all data controls under current control from the data model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data controls under
	 * @return all available data items and data group with parent control
	 */

	List<IDataControl> findAllDataControl(IDataControl parentControl);

	/**
	 * find all data group controls under current control
	 * 
	 * @param parentControl
	 *            parent control which you want to find out data group control under
	 * @return all specified data group controls list
	 */

	List<IDataControl> finAllDataGroupControl(IDataControl parentControl);

	/**
	 * find all data item controls in the data model
	 * 
	 * @return all available data item data controls
	 */

	List<IDataControl> findAllDataItemControl();

	/**
	 * find all data item controls under current control from the data model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data item controls under
	 * @return all available data items with parent control
	 */

	List<IDataControl> findAllDataItemControl(IDataControl parentControl);

	/**
	 * find all data item controls with data type by specified in string types with parent control from the data model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data item controls under
	 * @param dataTypes
	 *            the in string type to be search
	 * @return list of valid datacontrol with the specified in string data type, or empty list, if datacontrol is
	 *         repeat and is not valid for multivalue format.
	 */

	List<IDataControl> findAllDataItemControlByDataTypes(IDataControl parentControl, String[] dataTypes);

	/**
	 * find all repeat data item controls under current control from the data model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data item controls under
	 * @return all available repeat data items with parent control
	 */

	List<IDataControl> findAllRepeatDataItemControl(IDataControl parentControl);

	/**
	 * find all repeat data item controls with data type by specified in string types with parent control from the data
	 * model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data item controls under
	 * @param dataTypes
	 *            the in string type to be search
	 * @return list of valid datacontrol with the specified in string data type, or empty list, if datacontrol is
	 *         repeat and is not valid for multivalue format.
	 */

	List<IDataControl> findAllRepeatDataItemControlByDataTypes(IDataControl parentControl, String[] dataTypes);

	/**
	 * find all repeat data group controls under current control from the data model
	 * 
	 * @param parentControl
	 *            the parent control where you want to find data group controls under
	 * @return all available repeat data groups with parent control
	 */

	List<IDataControl> findAllRepeatDataGroupControl(IDataControl parentControl);

	/**
	 * Get x paths that can be used by a data source
	 * 
	 * @return return xpath list which can be used for data source
	 */

	List<String> findXPathsForDataSourceInput();

	/**
	 * Validate the data model is valid or not
	 * 
	 * @throws DataException
	 *             if this data model is invalid
	 */

	void validate() throws DataException;

	/**
	 * check the data model is ready only
	 * 
	 * @return true if the data model is ready only, else return false
	 */

	boolean isReadonly();

	/**
	 * set the data model to be readonly
	 * 
	 * @param readonly
	 *            true if is ready only, otherwise false
	 */

	void setReadonly(boolean readonly);
}
