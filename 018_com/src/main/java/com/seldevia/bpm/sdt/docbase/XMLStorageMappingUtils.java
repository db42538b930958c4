/*
 * Connects structured data types to XForms storage. createXMLApplicationConfig serializes an XML
 * application config that maps each attribute's XPath "/<sdt>/<attr>" to its column in the storage
 * type. The other methods read or write an instance's XML document through XFormsStorageService,
 * using the data type's schema and storage mapping.
 */
package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.xforms.storage.IXFormsStorageConfigBuilder;
import com.seldevia.xforms.storage.IXFormsStorageService;
import com.seldevia.xforms.storage.XFormsStorageConfigBuilder;
import com.seldevia.xforms.storage.XFormsStorageService;
import com.seldevia.xml.common.DfAppUtility;
import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.xml.common.IDfXMLContentRule;

import java.util.ArrayList;

import org.exolab.castor.xml.schema.Schema;
import org.w3c.dom.Document;

public class XMLStorageMappingUtils {

  private XMLStorageMappingUtils() {
    //Should be not instantiated
  }

  public static String createXMLApplicationConfig(
    IDfStructuredDataType sdt, SDTStorageTypeDescription sdtStorageDesc) throws Exception {
    IXFormsStorageConfigBuilder builder = new XFormsStorageConfigBuilder();
    IDfXMLApp config = builder.createDfXMLApp(sdt.getName(), sdt.getName(),
      sdtStorageDesc.getStorageTypeName());

    // All mappings go into the first content rule of the config. The column names come from the
    // map in the description, so the storage type must already have its attributes.
    for (IDfStructuredDataTypeAttribute attr : sdt.getAttributes()) {
      String xPath = "/" + sdt.getName() + "/" + attr.getName();
      boolean repeating = attr.isRepeating();
      // The same date pattern is passed for every attribute, whatever its type.
      String dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
      String typeAttrName = sdtStorageDesc.getStorageAttrName(attr.getName());
      builder.addMappingEntry(DfAppUtility.getXMLContentRules(config).get(0), xPath,
        typeAttrName, dateFormat, repeating);
    }

    String xmlMappingRule = builder.serializeAppAsString(config);
    return xmlMappingRule;
  }

  public static Document createSDTInstanceDocument(
    DfStructuredDataType sdt, IDfPersistentObject obj) throws DfException {
    Schema schema = sdt.getComplexTypeDefinition().getSchema();
    XFormsStorageService storageService = new XFormsStorageService();
    Document doc = storageService.getXMLDocument(schema, null,
      sdt.getStorageMapping(), obj);
    return doc;
  }

  public static void saveSDTInstanceDocument(
    IDfStructuredDataType sdt, Document doc, IDfPersistentObject obj) throws DfException {
    IXFormsStorageService storageService = new XFormsStorageService();
    // The storage service takes a list, so the single object is wrapped; the cast makes this
    // method work only for DfStructuredDataType instances.
    ArrayList objs = new ArrayList();
    objs.add(obj);
    storageService.setXMLDocument(doc, ((DfStructuredDataType)sdt).getStorageMapping(), objs);
  }

  /**
   * Builds a document from the schema alone, with no repository object.
   */
  public static Document getDefaultXMLInstance(DfStructuredDataType sdt)
      throws DfException {
    Schema schema = sdt.getComplexTypeDefinition().getSchema();
    IXFormsStorageService storageService = new XFormsStorageService();
    Document doc = storageService.getXMLDocument(schema);
    return doc;
  }
}
