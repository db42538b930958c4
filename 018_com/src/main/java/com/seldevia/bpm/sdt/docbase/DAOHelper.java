package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.DfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.bpm.utils.PrimitiveTypeUtils;
import com.seldevia.bpm.utils.SchemaUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.tools.datamodel.util.SchemaUtility;
import com.seldevia.xml.common.DfAppLoader;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Schema;
import org.xml.sax.SAXException;

final class DAOHelper
{

    /**
     * Instantiates the SDTStorageTypeDesc which is used to create the storage paths
     * so that an XPath query can be executed on the element values in the Schema.
     */
    static SDTStorageTypeDescription getSDTStorageTypeDesc(IDfPersistentObject sdtInfoObj) throws DfException
    {
        // a_status stores the last storage attribute index as a string. modifySDTInfoObj writes it
        // with Integer.toString, so both places must keep the same format.
        String lastStorageAttributeIndex = sdtInfoObj.getString("a_status");
        SDTStorageTypeDescription sdtInsTypeDesc = new SDTStorageTypeDescription(lastStorageAttributeIndex);

        String instanceTypeAttr = null;
        String attrName = null;
        sdtInsTypeDesc.setStorageTypeName(sdtInfoObj.getString("element_type_name"));
        sdtInsTypeDesc.setReportingTypeName(sdtInfoObj.getString("report_type_name"));
        // The number of attr_type values sets the loop count. The other repeating attributes read
        // at index i must hold at least that many values, because setSDTAttrInInfoObj writes all
        // of them at the same index.
        for (int i = 0; i < sdtInfoObj.getValueCount("attr_type"); i++)
        {
            instanceTypeAttr = sdtInfoObj.getRepeatingString("attr_element_type_name", i);
            attrName = sdtInfoObj.getRepeatingString("attr_sdt_name", i);
            sdtInsTypeDesc.addStorageAttrNameToMap(attrName, instanceTypeAttr);
        }
        return sdtInsTypeDesc;
    }

    private static final String BPM_USER_DEFAULT_ACL = "BPM User Default ACL";

    static void setACL(IDfSession session, IDfSysObject obj) throws DfException
    {
        IDfACL acl = (IDfACL) session.getObjectByQualification("dm_acl where object_name='"
                + BPM_USER_DEFAULT_ACL + "'");
        // A missing ACL raises an unchecked RuntimeException, not a DfException, so callers that
        // catch only DfException will not catch it.
        if (acl == null)
        {
            throw new RuntimeException("'" + BPM_USER_DEFAULT_ACL + "' does not exist");
        }
        obj.setACL(acl);
    }

    static IDfStructuredDataTypeAttribute createSDTAttrFromInfoObj(IDfType sdtType, IDfSysObject sdtInfoObj, int i, ComplexType complexType) throws DfException
    {
        String attrName = sdtInfoObj.getRepeatingString("attr_sdt_name", i);

        // A null declaration is turned into a DfException that names both the complex type and the
        // attribute.
        ElementDecl eltDecl = getElementDecl(attrName, complexType);
        if (eltDecl == null)
        {
            throw new DfException("Element declaration cannot be null for complexType " + complexType.getName()
                    + " for Attribute: " + attrName + " ");
        }


        String attrDisplayName = sdtInfoObj.getRepeatingString("attr_display_name", i);
        String attrDescription = sdtInfoObj.getRepeatingString("attr_description", i);
        // The display name takes precedence over the description as the element's description.
        // When both are empty, the element keeps its existing description.
        if (attrDisplayName != null && attrDisplayName.length() > 0)
        {
            SchemaUtility.setDescription(eltDecl, attrDisplayName);
        }
        else if (attrDescription != null && attrDescription.length() > 0)
        {
            SchemaUtility.setDescription(eltDecl, attrDescription);
        }

        int typeId = sdtInfoObj.getRepeatingInt("attr_type", i);
        IDfPrimitiveType attrType = IDfPrimitiveType.getTypeFromId(typeId);
        String defaultValueStr = eltDecl.getDefaultValue();
        // -1 means no length limit. Only STRING attributes read a length from the storage type.
        int maxLength = -1;
        if (attrType == IDfPrimitiveType.STRING)
        {
            // The length is looked up by the storage attribute name, not by the SDT attribute
            // name.
            maxLength = getMaxLength(sdtType, sdtInfoObj.getRepeatingString("attr_element_type_name", i));
        }

        Object attrDefaultValue = PrimitiveTypeUtils.getPrimitiveValue(attrType, defaultValueStr);
        boolean attrReportable = sdtInfoObj.getRepeatingBoolean("attr_is_reportable", i);
        boolean attrSearchable = sdtInfoObj.getRepeatingBoolean("attr_is_searchable", i);
        boolean attrRepeating = sdtInfoObj.getRepeatingBoolean("attr_is_repeating", i);

        // Only string attributes use the constructor that carries a max length.
        if (attrType == IDfPrimitiveType.STRING)
        {
            return new DfStructuredDataTypeAttribute(attrName, attrDisplayName, attrDescription, attrType, attrDefaultValue,
                    maxLength, attrReportable, attrSearchable, attrRepeating);
        }
        else
        {
            return new DfStructuredDataTypeAttribute(attrName, attrDisplayName, attrDescription, attrType, attrDefaultValue,
                    attrReportable, attrSearchable, attrRepeating);
        }
    }


    /**
     * returns max string length
     * @param sdtType
     * @param attrStorageName
     * @return
     * @throws DfException
     */
    static int getMaxLength(IDfType sdtType, String attrStorageName) throws DfException
    {
        return sdtType.getTypeAttrLength(attrStorageName);
    }

    /**
     * Returns the element declarations for a specific enterprise attribute
     * Performs path traversal for nested element declarations
     * @param attrName
     * @param complexType
     * @return
     */
    static ElementDecl getElementDecl(String attrName, ComplexType complexType)
    {
        // The first particle must be a Group, and so must the first particle of every complex type
        // along the path. For "address/city" this descends into the complex type of address and
        // returns the city declaration. Every step except the last must resolve to an element
        // whose type is complex.
        Group group = (Group) complexType.getParticle(0);
        String[] elementNames = attrName.split("/");
        for (int i = 0; i < elementNames.length; i++)
        {
            String particleToken = elementNames[i];
            ElementDecl elementDecl = group.getElementDecl(particleToken);
            if (i == elementNames.length - 1) // for last element in stringTokens
                return elementDecl;
            group = (Group) ((ComplexType) elementDecl.getType()).getParticle(0);
        }
        // This is reached only when the split yields no tokens, as it does for "/".
        throw new IllegalArgumentException("Attribute name cannot be matched in schema: " + attrName);
    }

    /**
     * Returns the Structured Data Type folder path by traversing the folders of the provided sysobject
     * e.g. for folder path: /System/Workflow/Structured Data Type/Authority/Sub Folder
     * e.g. /Authority/Sub Folder will be returned as the folder path
     */
    static String getSDTFolder(IDfSysObject object, IDfSession session) throws DfException
    {
        String folderPath = null;
        // Every folder link and every path of each folder are scanned. The break leaves only the
        // inner loop, so the value returned is the result for the last folder examined. It is null
        // when that folder lies outside the Structured Data Type root.
        for (int i = 0; i < object.getFolderIdCount(); i++)
        {
            IDfFolder folder = (IDfFolder) session.getObject(object.getFolderId(i));
            for (int j = 0; j < folder.getFolderPathCount(); j++)
            {
                String folderSpec = folder.getFolderPath(j);
                // /System/Workflow/Structured Data Type/*
                folderPath = getSdtFolderFromObjectFolderPath(folderSpec);
                if (folderPath != null)
                {
                    break;
                }
            }
        }
        return folderPath;
    }

    /**
     * takes /System/Workflow/Structured Data Type/Authority/Sub Folder
     * and returns /Authority/Sub Folder
     * @param folderSpec
     * @return
     */
    static String getSdtFolderFromObjectFolderPath(String folderSpec)
    {
        String folderPath = null;
        // The root may appear anywhere in the path, not only at the start. For example,
        // "/System/Workflow/Structured Data Type/Authority/Sub Folder" gives "/Authority/Sub
        // Folder", and the root itself gives "".
        if (folderSpec.contains("/System/Workflow/Structured Data Type"))
        {
            int index = folderSpec.indexOf("/System/Workflow/Structured Data Type");
            folderPath = folderSpec.substring(index + "/System/Workflow/Structured Data Type".length());
        }
        return folderPath;
    }


    /**
     * Obtains the schema object id from the structured data type repository object.
     * The fetches the contents of the object as InputStream to be loaded as castor Schema
     * @param sdtInfoObj
     * @param session
     * @return
     * @throws DfException
     * @throws IOException
     */
    static Schema getSchema(IDfTypedObject sdtInfoObj, IDfSession session) throws DfException, IOException
    {
        IDfId id = sdtInfoObj.getId("xml_schema_id");
        IDfDocument xmlSchemaObj = (IDfDocument) session.getObject(id);
        ByteArrayInputStream is = xmlSchemaObj.getContent();
        return SchemaUtils.loadSchema(is); // Castor Schema
    }


    /**
     * Fetches the XML configuration DTD from the XML store and passes
     * it as a stream to IDfAppLoader.It then uses DfAppLoader in order to
     * prepare the IDfXMLApp object which encompasses the
     * map between the Enterprise XML definition of a structured data type
     * and its representation in the database.

     * @param <code>sdtInfoObj</code>  Structured Data Type info object
     * @param <code>session</code>  The session in context of which the map is to be constructed
     * @return IDfXMLApp handle
     * @throws DfException
     */
    static IDfXMLApp getStorageMapping(IDfTypedObject sdtInfoObj, IDfSession session) throws DfException
    {
        try
        {
            IDfId id = sdtInfoObj.getId("xml_config_id");
            IDfDocument xmlConfigObj = (IDfDocument) session.getObject(id);
            ByteArrayInputStream is = xmlConfigObj.getContent();

            // Reading the doctype consumes the content stream. The stream is reset further down
            // before the full parse.
            IDfXMLDocType docType = DfXMLUtils.getXMLDoctype(new InputStreamReader(is));
            // The cast assumes the configuration DTD is returned as an in-memory byte stream.
            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) DfXMLUtils.getConfigurationDTDAsStream(
                    session, docType.getDTDSystemId());
            DfAppLoader appLoader = new DfAppLoader();
            appLoader.setDTD(dtdBytes);

            // No mark is set, so reset moves back to position 0 and parseApp reads the document
            // from its first byte.
            is.reset(); // needed, else the stream is traversed to the end
            return appLoader.parseApp(is, false);
        }
        catch (SAXException ex)
        {
            throw new DfException("Error in creating XML Application", ex);
        }
    }

    /**
     * return <code>dmc_wfsd_type_info</code> object for a given SDT name
     * <code>null</code> if SDT not found
     * @param SDT name
     * @param session
     * @return Structured Data Type info object
     * @throws DfException
     */
    static IDfPersistentObject lookupSDTInfoObjByName(String name, IDfSession session) throws DfException
    {
        StringBuilder buf = new StringBuilder();
        buf.append("dmc_wfsd_type_info where sdt_name = '");
        // quotes are doubled so the name stays a single DQL literal
        buf.append(name == null ? null : name.replace("'", "''"));
        buf.append("'");
        String searchQual = buf.toString();
        DfLogger.debug(DAOHelper.class, "Fetching the SDT by qualification: {0}", new String[]
        { searchQual }, null);
        IDfPersistentObject sdtInfoObj = session.getObjectByQualification(searchQual);
        return sdtInfoObj;
    }

    /**
     * Modifies xml configuration document meta-data
     * @param xmlConfigObj XML configuration document
     * @param sdt Structured Data Type
     * @param sdtStorageDesc provides mapping between SDT elements and storage names
     *        created while creating the schema
     * @return configuration document
     * @throws DfException
     */
    static IDfDocument modifyXMLConfigObject(IDfDocument xmlConfigObj, IDfStructuredDataType sdt, SDTStorageTypeDescription sdtStorageDesc) throws DfException
    {
        try
        {    
            // Object names are kept within 254 characters, suffix included.
            xmlConfigObj.setObjectName(getTruncatedName(sdt.getName(), " XML Configuration",
                254));
            xmlConfigObj.setContentType("xml");

            ByteArrayOutputStream content = new ByteArrayOutputStream();
            String configString = XMLStorageMappingUtils.createXMLApplicationConfig(sdt, sdtStorageDesc);
            // The configuration is stored as UTF-8 bytes, which matches the xml content type set
            // above.
            content.write(configString.getBytes("UTF-8"));
            xmlConfigObj.setContent(content);
            
            String folderPath = getCompleteFolderPath(sdt.getFolder());
            linkSysObjToFolder(xmlConfigObj, folderPath);
            return xmlConfigObj;

        }
        catch(DfException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new DfException("Error in creating xml application configuration for Structured Data Type {0}",
                    new String[]
                    { sdt.getName() }, ex);
        }
    }
    
    /**
     * Modifies the SDT info object meta-data
     * @param sdtInfoObj type info object
     * @param sdt Structured Data Type
     * @param sdtStorageDesc provides mapping between SDT elements and storage names
     *        created while creating the schema
     * @return type info object
     * @throws DfException
     */
    static IDfPersistentObject modifySDTInfoObj(IDfSysObject sdtInfoObj, IDfStructuredDataType sdt, SDTStorageTypeDescription sdtStorageDesc) throws DfException
    {
        sdtInfoObj.setString("sdt_name", sdt.getName());
        sdtInfoObj.setString("object_name", sdt.getDisplayName());
        sdtInfoObj.setString("type_description", sdt.getDescription());
        // The current index is persisted so that getSDTStorageTypeDesc can restore it when the
        // type is next loaded.
        sdtInfoObj.setString("a_status", Integer.toString(sdtStorageDesc.getCurrentAttributeIndex()));
        sdtInfoObj.setString("element_type_name", sdtStorageDesc.getStorageTypeName());
        sdtInfoObj.setString("report_type_name", sdtStorageDesc.getReportingTypeName());
        sdtInfoObj.setString("target_namespace_uri", sdt.getTargetNamespaceUri());
    
        IDfStructuredDataTypeAttribute[] attrs = sdt.getAttributes();
        // The repeating attributes are emptied first so that attributes removed from the SDT leave
        // no trailing values. Index i then follows the order of getAttributes.
        truncateSDTAttrsInInfoObj(sdtInfoObj);
        for (int i = 0; i < attrs.length; i++)
        {
            setSDTAttrInInfoObj(attrs[i], sdtInfoObj, i, sdtStorageDesc);
        }
        // The object is relinked to the folder derived from the SDT's current folder, so a folder
        // change moves it.
        String folderPath = getCompleteFolderPath(sdt.getFolder());
        linkSysObjToFolder(sdtInfoObj, folderPath);    
        return sdtInfoObj;
    }

    static void linkSysObjToFolder(IDfSysObject sysObj, String folderPath) throws DfException
    {
        IDfSession session = sysObj.getSession();
        // A missing target folder path is created one segment at a time.
        IDfFolder folder = session.getFolderByPath(folderPath);
        if(folder == null)
        {
            folder = makeFolder(folderPath,session);
        }        
        
        //first check if already linked
        boolean doLink = true;
        IDfId folderId;
        // Afterwards the object is linked only to the target folder. It is unlinked from every
        // path of each other folder, and it is linked only if it was not already in the target.
        for (int i = 0; i < sysObj.getFolderIdCount(); i++)
        {
            folderId = sysObj.getFolderId(i);
            if(folderId.equals(folder.getObjectId()))
            {
                //already linked
                doLink = false;
            }
            else
            {
                //unlink from all other folders
                IDfFolder existingFolder = (IDfFolder) session.getObject(folderId);
                for (int j = 0; j < existingFolder.getFolderPathCount(); j++)
                {
                    String existingFolderPath = existingFolder.getFolderPath(j);
                    sysObj.unlink(existingFolderPath);
                }
            }
        }     
        if(doLink)
        {
            sysObj.link(folderPath);
        }
    }

    /**
     * Truncates enterprise attributes from dmc_wfsd_type_info object
     * @param sdtInfoObj
     * @throws DfException
     */
    static void truncateSDTAttrsInInfoObj(IDfSysObject sdtInfoObj) throws DfException
    {
        sdtInfoObj.truncate("attr_sdt_name", 0);
        sdtInfoObj.truncate("attr_display_name", 0);
        sdtInfoObj.truncate("attr_description", 0);
        sdtInfoObj.truncate("attr_type", 0);
        sdtInfoObj.truncate("attr_default_value", 0);
        sdtInfoObj.truncate("attr_is_reportable", 0);
        sdtInfoObj.truncate("attr_is_searchable", 0);
        sdtInfoObj.truncate("attr_is_repeating", 0);
        sdtInfoObj.truncate("attr_element_type_name", 0);
    }

    /**
     * Set attribute in the dmc_wfsd_type_info
     * @param attr
     * @param sdtInfoObj
     * @param i
     * @param sdtStorageDesc
     * @throws DfException
     */
    static void setSDTAttrInInfoObj(IDfStructuredDataTypeAttribute attr, IDfSysObject sdtInfoObj, int i, SDTStorageTypeDescription sdtStorageDesc) throws DfException
    {
        sdtInfoObj.setRepeatingString("attr_sdt_name", i, attr.getName());
        sdtInfoObj.setRepeatingString("attr_display_name", i, attr.getDisplayName());
        sdtInfoObj.setRepeatingString("attr_description", i, attr.getDescription());
        sdtInfoObj.setRepeatingInt("attr_type", i, attr.getType().getId());
    
        // The value is cleared first, then written with the converted default, which may be null.
        sdtInfoObj.setRepeatingString("attr_default_value", i, null);
        String strDefaultValue = null;
        if (attr.getDefaultValue() != null)
        {
            strDefaultValue = (String) PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING, attr.getDefaultValue());
            // Values of 256 characters or more are cut to their first 255 characters.
            if (strDefaultValue != null && strDefaultValue.length() >= 256)
            {
                strDefaultValue = strDefaultValue.substring(0, 255);
            }
        }
        sdtInfoObj.setRepeatingString("attr_default_value", i, strDefaultValue);
    
        // Flags are stored as 1 or 0 and read back through getRepeatingBoolean.
        sdtInfoObj.setRepeatingInt("attr_is_reportable", i, (attr.isReportable() ? 1 : 0));
        sdtInfoObj.setRepeatingInt("attr_is_searchable", i, (attr.isSearchable() ? 1 : 0));
        sdtInfoObj.setRepeatingInt("attr_is_repeating", i, (attr.isRepeating() ? 1 : 0));
        sdtInfoObj.setRepeatingString("attr_element_type_name", i, sdtStorageDesc.getStorageAttrName(attr.getName()));
    }

    static IDfFolder makeFolder(String folderPath, IDfSession session) throws DfException
    {
        IDfFolder childFolder = null;
        // Each path segment that does not exist is created under the path built so far; for the
        // top level, the parent is "". Every new folder gets the BPM user ACL and is saved before
        // the next segment, so the child's link can resolve. The method returns the last folder it
        // created, or null when every segment already existed.
        StringTokenizer tokenizer = new StringTokenizer(folderPath, "/");
        String parentPath = "";
        while (tokenizer.hasMoreTokens())
        {
            String token = tokenizer.nextToken();
            if (session.getFolderByPath(parentPath + "/" + token) == null)
            {
                childFolder = (IDfFolder) session.newObject("dm_folder");
                childFolder.setObjectName(token);
                childFolder.link(parentPath);
                setACL(session, childFolder);
                childFolder.save();
            }
            parentPath = parentPath + "/" + token;
        }
        return childFolder;
    }

    static String getCompleteFolderPath(String sdtFolderPath)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("/System/Workflow/Structured Data Type");
        // A null or empty path gives the root alone. "Authority" and "/Authority" both give
        // "/System/Workflow/Structured Data Type/Authority".
        if ((sdtFolderPath != null) && (!"".equals(sdtFolderPath)))
        {
            if (!sdtFolderPath.startsWith("/"))
            {
                buf.append("/");
            }
            buf.append(sdtFolderPath);
        }
        
        String folderPath = buf.toString();
        return folderPath;
    }

    /**
     * Modifies schema object
     * @param schemaObj Schema object
     * @param sdt Structured Data Type
     * @return schema object
     * @throws DfException
     * @throws IOException
     * @throws SAXException
     */
    static IDfDocument modifySchemaObject(IDfDocument schemaObj, IDfStructuredDataType sdt) throws DfException, IOException, SAXException
    {
        schemaObj.setObjectName(getTruncatedName(sdt.getName(), " Schema",
                254));
        schemaObj.setContentType("xml");
        
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        SchemaUtils.printSchema(((DfStructuredDataType) sdt).getComplexTypeDefinition(), content);
        schemaObj.setContent(content);
        
        String folderPath = getCompleteFolderPath(sdt.getFolder());
        linkSysObjToFolder(schemaObj, folderPath);
        return schemaObj;
    }

    static String getTruncatedName(String name, String suffix, int maxLength)
    {
        if ((name.length() + suffix.length()) > maxLength)
        {
            StringBuffer buf = new StringBuffer();
            buf.append(name.substring(0, name.length() - suffix.length()));
            buf.append(suffix);
            return buf.toString();
        }
        // When the combined length fits, the result is the name followed by the suffix, for
        // example "Order Schema".
        return (name + suffix);
    }

    /**
     * Returns true if the new attribute has a reduced length for a String attribute
     * @param newAttr new attribute
     * @param existingAttr existing attribute
     * @return if the attribute length got reduced
     */
    static boolean hasAttributeLengthReduced(IDfStructuredDataTypeAttribute newAttr,
            IDfStructuredDataTypeAttribute existingAttr)
    {
        // Only a string-to-string pair can report a reduction. Every other pairing returns false.
        return (newAttr.getType() == IDfPrimitiveType.STRING)
                && (existingAttr.getType() == IDfPrimitiveType.STRING)
                && (newAttr.getMaxLength() < existingAttr.getMaxLength());
    }

    /**
     * Returns true if the primitive type or the repeating flag changed between the new and existing attribute
     * @param existingAttr existing attribute
     * @param newAttr new attribute
     * @return if the type changed
     */
    static boolean hasTypeChanged(IDfStructuredDataTypeAttribute existingAttr,
            IDfStructuredDataTypeAttribute newAttr)
    {
        // Either a change of primitive type or a flip of the repeating flag counts as a type
        // change.
        return ((newAttr.getType() != existingAttr.getType())
                || (newAttr.isRepeating() != existingAttr.isRepeating()));
    }
    
    static IDfId[] getChildFolders(IDfId folderId, IDfSession session) throws DfException
    {
        // FOLDER without DESCEND matches only direct children of the given folder.
        String queryText = "select r_object_id from dm_folder where folder(id('"
            + folderId.toString() + "'))";
        DfQuery query = new DfQuery(queryText);
        IDfCollection coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
        // The set drops duplicate ids. The order of the returned array is unspecified.
        Set<IDfId> childFolderSet = new HashSet<IDfId>();
        try
        {
            IDfId childFolderId;
            while(coll.next())
            {
                childFolderId = coll.getId("r_object_id");
                childFolderSet.add(childFolderId);
            }
            IDfId[] retValue = new IDfId[childFolderSet.size()];
            retValue = childFolderSet.toArray(retValue);
            return retValue;
        }
        finally
        {
            // The collection is closed even when iteration throws.
            if (coll != null)
            {
                coll.close();
            }
        }
    }
}
