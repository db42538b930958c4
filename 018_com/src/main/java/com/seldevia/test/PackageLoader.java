/*
 * Builds repository objects from an XML description and keeps them by name. The constructor parses
 * the stream, then loadPackages walks each /BPM/Process/Package element, creates an object of the
 * type given in its "type" attribute, fills its content and attributes from its child elements,
 * saves it and stores it in pkg under its "name" attribute. getPackages is therefore fully
 * populated as soon as construction returns.
 */
package com.seldevia.test;

import com.seldevia.bpm.rtutil.DfcUtil;
import com.seldevia.bps.utils.ClassConversionUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfTime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PackageLoader {
	
	Document doc;
	/**
	 * A later package with the same name replaces the earlier entry.
	 */
	Map<String,IDfPersistentObject> pkg = new HashMap<String,IDfPersistentObject>();
	
	public PackageLoader(IDfSession session, InputStream is) throws Exception {
		// A null cls makes content_stream resources resolve through this class's class loader.
		this(session, is, null);
	}
	
	
	/**
	 * Parses the XML stream and loads the packages it describes.
	 * A content_stream element names a resource file which is looked up relative
	 * to <code>cls</code>, or through the class loader if <code>cls</code> is null.
	 * @param session
	 * @param is 			A stream pointing to an input XML file.
	 * @param cls			Class used as base for locating content_stream resource files. 
	 * @throws Exception
	 */
	public PackageLoader(IDfSession session, 
						 InputStream is, 
						 @SuppressWarnings("rawtypes") 
						 Class cls) throws Exception {
		// The document must be parsed first, because loadPackages reads it from the doc field.
		doc = XMLUtils.parse(is);
		loadPackages(session, cls);
	}
	
	/**
	 * Returns the field itself, so changes made by the caller show up in later calls.
	 */
	public Map<String, IDfPersistentObject> getPackages() {
		return pkg;
	}
	
	@SuppressWarnings("rawtypes")
	private void loadPackages(IDfSession session, Class cls) throws Exception {
		NodeList nl = XMLUtils.getElements(doc, "/BPM/Process/Package");
		for(int i = 0; i < nl.getLength(); i++) {
			Node currPackage = nl.item(i);
			String packageType = 
				currPackage.getAttributes().getNamedItem("type").getNodeValue();
			String packageName = 
				currPackage.getAttributes().getNamedItem("name").getNodeValue();
			// Every package gets content type crtext, whichever of the three content elements
			// supplies its file.
			IDfPersistentObject docObject = session.newObject(packageType);
			((IDfSysObject)docObject).setContentType("crtext");
			NodeList packageAttr = currPackage.getChildNodes();
			for(int j = 0; j < packageAttr.getLength(); j++) {
				
				// Only element children are handled, so whitespace text and XML comments between
				// elements are skipped.
				if(packageAttr.item(j).getNodeType() == Node.ELEMENT_NODE) {
					String attrName = packageAttr.item(j).getNodeName();
					String attrValue = XMLUtils.getElementValue(packageAttr.item(j));
					int attrType;
					boolean isAttrRepeating;
					// Stays -1 unless the element name carries an index suffix; -1 selects the
					// non-indexed branches below.
					int index = -1;
					if(attrName.equals("content")) {
						// The value is a class-loader resource path; the URL path is decoded
						// because it escapes characters, for example "my%20dir/a.txt" becomes "my
						// dir/a.txt".
						URL fileURL = getClass().getClassLoader().getResource(attrValue);
						String filePath = URLDecoder.decode(
								fileURL.getPath(), "UTF-8");
						((IDfSysObject)docObject).setFile(filePath);
					}
					else if(attrName.equals("content_stream")) {
						InputStream is = null;
						System.out.println("Content File Name " + attrValue);
						if (cls == null) {
							is = getClass().getClassLoader().getResourceAsStream(attrValue);
						}
						else {
							is = cls.getResourceAsStream(attrValue);
							// getResource("") gives the package directory of cls; it is only
							// printed.
							System.out.println("containerForResource = " + cls.getResource("").getPath());
						}
						
						((IDfSysObject)docObject).setFile(covertToFile(is));
					}
					else if(attrName.equals("content_data")) {
						// The element's own text becomes the content through a temporary file.
						File file = File.createTempFile("tmp", "txt");
						FileWriter fw = new FileWriter(file);
						fw.write(attrValue);
						fw.close();
						((IDfSysObject)docObject).setFile(file.getPath());
					}
					else {
						// element names of the form _attr_index address a repeating value at that index
						if(attrName.startsWith("_")) {
							// For "_keywords_2" the split gives ["", "keywords", "2"], so index is
							// 2 and attrName becomes "keywords"; "_a_b_3" gives attrName "a_b" and
							// index 3.
							String[] splitStr = attrName.split("_");
							index = Integer.parseInt(splitStr[splitStr.length-1]);
							attrName=attrName.substring(1, attrName.lastIndexOf("_"));
						}
						attrType = docObject.getAttrDataType(attrName);
						isAttrRepeating = docObject.isAttrRepeating(attrName);
						// Attributes of any other data type fall through the switch and are left
						// unset.
						switch(attrType) {
						case IDfType.DF_ID:
							docObject.setId(
									attrName, DfcUtil.getId(attrValue));
							break;
						case IDfType.DF_STRING:
							if(index >=0){
								docObject.setRepeatingString(attrName, index,
										ClassConversionUtils.convertToString(attrValue));
							}
							else if(isAttrRepeating){
								// Without an index, each element naming a repeating attribute
								// appends after the existing values, so repeated elements keep
								// their document order.
								docObject.setRepeatingString(attrName, docObject.getValueCount(attrName),
										ClassConversionUtils.convertToString(attrValue));
							}
							else {
								docObject.setString(attrName,
										ClassConversionUtils.convertToString(attrValue));
							}
							break;
						case IDfType.DF_TIME:
							if(index >=0){
								// The time text is parsed by the Date(String) constructor.
								docObject.setRepeatingTime(attrName, index,
										new DfTime(new Date(attrValue)));
							}
							else if(isAttrRepeating){
								docObject.setRepeatingTime(attrName, docObject.getValueCount(attrName),
										new DfTime(new Date(attrValue)));
							}
							else {
								docObject.setTime(attrName, 
										new DfTime(new Date(attrValue)));
							}
							break;
						case IDfType.DF_INTEGER:
							if(index >=0){
								docObject.setRepeatingInt(attrName, index,
										ClassConversionUtils.convertToInteger(attrValue));
							}
							else if(isAttrRepeating){
								docObject.setRepeatingInt(attrName, docObject.getValueCount(attrName),
										ClassConversionUtils.convertToInteger(attrValue));
							}
							else {
								docObject.setInt(attrName, 
										ClassConversionUtils.convertToInteger(attrValue));
							}
							break;
						case IDfType.DF_BOOLEAN:
							if(index >=0){
								docObject.setRepeatingBoolean(attrName, index,
										ClassConversionUtils.convertToBoolean(attrValue));
							}
							else if(isAttrRepeating){
								docObject.setRepeatingBoolean(attrName, docObject.getValueCount(attrName),
										ClassConversionUtils.convertToBoolean(attrValue));
							}
							else {
								docObject.setBoolean(attrName, 
										ClassConversionUtils.convertToBoolean(attrValue));
							}
							break;
						case IDfType.DF_DOUBLE:
							if(index >=0){
								docObject.setRepeatingDouble(attrName, index,
										ClassConversionUtils.convertToDouble(attrValue));
							}
							else if(isAttrRepeating){
								docObject.setRepeatingDouble(attrName, docObject.getValueCount(attrName),
										ClassConversionUtils.convertToDouble(attrValue));
							}
							else {
								docObject.setDouble(attrName, 
										ClassConversionUtils.convertToDouble(attrValue));
							}
							break;
						}
					}
				}
			}
			// Saving before put means the map only receives objects that saved without an
			// exception.
			docObject.save();
			pkg.put(packageName, docObject);
		}
	}
	
	private String covertToFile(InputStream inpStr) throws IOException {
		// The temporary copy is deleted when the JVM exits.
		File fileContent= File.createTempFile("pref","suff");
		fileContent.deleteOnExit();
		FileOutputStream fos= new FileOutputStream(fileContent);
		byte[] data=new byte[4096];
		int len;
		// read returns -1 at end of stream; a read of 0 bytes writes nothing and the loop
		// continues.
		while ((len=inpStr.read(data)) >= 0) {
			fos.write(data, 0, len);
		}
		fos.close();
		// The stream passed in is closed here, so callers must not reuse it.
		inpStr.close();
		return fileContent.getPath();
	}
}
