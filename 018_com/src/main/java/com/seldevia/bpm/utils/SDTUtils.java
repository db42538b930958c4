package com.seldevia.bpm.utils;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.XMLType;

/**
 * This utility class helps in working with structured data type objects.
 *
 */
public class SDTUtils {
    
    private SDTUtils() {
        // Nobody can instantiate
    }
    
    /**
     * Finds the SDT names used by a process. If the process has no SDTs used, this returns
     * an empty String array of size 0.
     * @param session The docbase session.
     * @param process Either a workflow or process definition.
     * @return String array holding the SDT names used.
     * @throws DfException
     */
    public static String[] findSDTNamesUsedByProcess(IDfSession session, IDfProcessEx process) throws DfException {
        return findSDTNamesUsedByProcessInternal(session, process);
    }
    
    
    /**
     * Finds the SDT names used by the given processes. If the processes have no SDTs used, this returns
     * an empty String array of size 0.
     * @param session The docbase session.
     * @param processes One or more workflows or process definitions.
     * @return String array holding the SDT names used.
     * @throws DfException
     */
    public static String[] findSDTNamesUsedByProcesses(IDfSession session, IDfProcessEx[] processes) throws DfException {
        return findSDTNamesUsedByProcessInternal(session, processes);
    }
    
    
    /**
     * Returns the IDfStructuredDataType instance built with the arguments passed.
     * @param strSchema The string version of the XML Schema file.
     * @param sdtName The name of the xsd element declaration corresponding to the SDT.
     * @param displayName The name of the SDT used for displaying or null.
     * @param desc The description of the SDT.
     * @param attrs The repeating attributes of the SDT.
     * @param tnsURI The target name space URI.
     * @param folderPath The folder path.
     * @return An instance of IDfStructuredDataType which holds the SDT information.
     * @throws IOException Thrown when strSchema is not parsable as an XML Schema file.
     * @throws DfException
     */
    public static IDfStructuredDataType createStructuredDataType(String strSchema, String sdtName, 
            String displayName, String desc, IDfStructuredDataTypeAttribute[] attrs, String tnsURI, String folderPath) 
        throws IOException, DfException {
        
        // Read the string version of the schema and obtain a Castor Schema instance out of it.
        final Schema schema = SchemaUtils.loadSchema(strSchema);
        
        // Throws NullPointerException if the schema has no element declaration named sdtName.
        final XMLType xmlType = schema.getElementDecl(sdtName).getType();
        
        // Only complex types can back an SDT; a simple type is rejected before construction.
        if (!(xmlType instanceof ComplexType)) {
            throw new RuntimeException("The selected element declaration is not complex type. Current type: " + xmlType.getClass().getName());
        }
        
        // The unnamed null arguments are passed as they stand to the DfStructuredDataType
        // constructor.
        final IDfStructuredDataType sdt = new DfStructuredDataType(sdtName, displayName, desc, tnsURI , (ComplexType)xmlType, attrs,null,folderPath,null,null);

        return sdt;
    }
    
    /**
     * Creates a structured data type by name and repeating attributes.
     * @param sdtName The name of the type.
     * @param tnsURI The targetNameSpace for the schema to be generated.
     * @param attrs The attrs for the SDT.
     * @return An instance of IDfStructuredDataType.
     */
    public static IDfStructuredDataType createStructuredDataType(String sdtName, String tnsURI, IDfStructuredDataTypeAttribute... attrs) throws IOException, DfException {
        // Builds the SDT in memory from the name and namespace only; attributes are added in
        // argument order, and passing none gives an SDT with no attributes.
        final DfStructuredDataType sdt = new DfStructuredDataType(sdtName,tnsURI);
        
        for (IDfStructuredDataTypeAttribute attr : attrs) {
            sdt.addAttribute(attr);
        }
        
        return sdt;
    }
    
    
    
    /**
     * Returns distinct process names whose sd_element_type list includes the type info object
     * named sdtName. The result order is not defined because it comes from a HashSet.
     */
    public static String[] findProcessNamesUsingSDT(IDfSession session, String sdtName) throws DfException {
        final StringBuffer buf = new StringBuffer("select distinct dm_process.object_name from dm_process, dmc_wfsd_type_info ");
        // Single quotes are doubled so the name stays inside the DQL string literal, for example
        // O'Neil becomes O''Neil.
        buf.append("where dmc_wfsd_type_info.sdt_name=").append("'").append(sdtName == null ? null : sdtName.replace("'", "''")).append("'");
        buf.append(" and any dm_process.sd_element_type = dmc_wfsd_type_info.r_object_id");
        
        final String dqlQuery = buf.toString();
        final IDfQuery query = new DfQuery(dqlQuery);
        
        // An exec-read query; the collection is closed in the finally block.
        final IDfCollection coll = query.execute(session , IDfQuery.DF_EXECREAD_QUERY);
        
        try {
            final Set<String> processNamesSet = new HashSet<String>();
            
            while (coll.next()) {
                final String processName = coll.getString("object_name");
                
                // Names that match a primitive type name are left out of the result.
                if (IDfPrimitiveType.getTypeFromName(processName) == null) {
                    processNamesSet.add(processName);
                }
            }
            
            String[] processNames = new String[processNamesSet.size()];
            processNames = processNamesSet.toArray(processNames);
            
            return processNames;
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
    }
    
    
    /**
     * Shared by the single-process and array forms; varargs lets one process be passed directly.
     */
    private static String[] findSDTNamesUsedByProcessInternal(IDfSession session,IDfProcessEx... processes) throws DfException {
        final String dqlQuery = getDQlQueryToFindSDTsUsedByProcesses(processes);
        IDfQuery query = new DfQuery(dqlQuery);
        
        final IDfCollection coll = query.execute(session , IDfQuery.DF_EXECREAD_QUERY);
        
        try {
            Set<String> sdtNamesSet = new HashSet<String>();
            
            while (coll.next()) {
                String sdtName = coll.getString("sdt_name");
                
                // Primitive types also have type info rows, so they are filtered out to leave only
                // SDT names.
                if (IDfPrimitiveType.getTypeFromName(sdtName) == null) {
                    sdtNamesSet.add(sdtName);
                }
            }
            
            String[] sdtNames = new String[sdtNamesSet.size()];
            sdtNames = sdtNamesSet.toArray(sdtNames);
            
            return sdtNames;
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
    }
    
    

    /**
     * Builds an IN list of the quoted process object ids, joined to dmc_wfsd_type_info through the
     * repeating sd_element_type attribute.
     */
    private static String getDQlQueryToFindSDTsUsedByProcesses(IDfProcessEx[] processes) throws DfException {
        StringBuffer buf = new StringBuffer("select distinct sdt_name from dmc_wfsd_type_info, dm_process where dm_process.r_object_id in ( ");
        
        for (IDfProcessEx process : processes) {
            buf.append("'");
            buf.append(process.getObjectId().toString());
            buf.append("' ");
            
            buf.append(" , ");
        }
        
        // Drop the trailing ", "
        buf.setLength(buf.length() - 2);
        buf.append(") ");

        // "any" matches when any value of the repeating sd_element_type attribute equals the type
        // info id.
        buf.append("and any dm_process.sd_element_type=dmc_wfsd_type_info.r_object_id");
        
        String dqlQuery = buf.toString();

        return dqlQuery;
    }
    
    /**
     * This returns the attribute name of the variable storage.
     * @throws DfException
     */
    public static String getAttributeName(IDfProcessEx process, String varName, String storageName) throws DfException {
        // These checks run only when assertions are enabled; otherwise a missing variable surfaces
        // later from getVariableMetaData.
        assert(process != null) : "Process cannot be null";
        assert(isSDTType(process, varName)) : "The variable " + varName + " does not exist in process: " + process.getObjectId();
        
        IDfProcessVariableMetaData variableMetaData = process.getVariableMetaData(varName);
        
        
        // For primitive variables the primitive type name is returned and storageName is ignored.
        if (variableMetaData.isPrimitiveType()) {
            IDfPrimitiveType primitiveType = variableMetaData.getPrimitiveType();
            return primitiveType.getName();
        }
        
        // Maps a storage column name back to the SDT attribute name through the storage
        // description.
        DfStructuredDataType sdt = (DfStructuredDataType)variableMetaData.getStructuredDataType();
        SDTStorageTypeDescription sdtStorageDesc = sdt.getStorageTypeDescription();
        String attrName = sdtStorageDesc.getSdtAttrName(storageName);
       
        // An unknown storage name is an argument error rather than a null return.
        if (attrName == null) {
            throw new IllegalArgumentException("Structured Data Type " + sdt.getName() + " does not use storage attr  " + storageName);
        }
        
        return attrName;
    }
    
    
    /**
     * Returns the storage name of the variable attribute.
     * @return The storage name of the variable attribute.
     * @throws DfException thrown by Documentum.
     */
    public static String getStorageName(IDfProcessEx process, String varName, String attrName) throws DfException {
        assert(process != null) : "Process cannot be null";
        assert(isSDTType(process, varName)) : "The variable " + varName + " does not exist in process: " + process.getObjectId();
                
        IDfProcessVariableMetaData variableMetaData = process.getVariableMetaData(varName);
        
        // For primitive variables, attrName is ignored and the fixed value attribute for that type
        // is returned, such as "int_value".
        if (variableMetaData.isPrimitiveType()) {
            final IDfPrimitiveType primitiveType = variableMetaData.getPrimitiveType();
            
            return ProcessVariableUtils.getStorageAttributeName(primitiveType);
        }
        
        final DfStructuredDataType sdt = (DfStructuredDataType)variableMetaData.getStructuredDataType();
        final SDTStorageTypeDescription sdtStorageDesc = sdt.getStorageTypeDescription();
        String storageName = sdtStorageDesc.getStorageAttrName(attrName);
        
        // Reverse of getAttributeName: an SDT attribute that has no storage column is rejected.
        if (storageName == null) {
            throw new IllegalArgumentException("Structured Data Type " + sdt.getName() + " does not use attribue name " + attrName);
        }
        
        return storageName;
    }
    
    
    /**
     * Returns whether the process declares a variable with the given name.
     * @param process The process which holds the <code>varName</code>.
     * @param varName Name of the variable.
     * @return <code>true</code> if the variable exists in the process, <code>false</code> otherwise.
     * @throws DfException thrown by Documentum.
     */
    public static boolean isSDTType(IDfProcessEx process, String varName) throws DfException {
        assert(process != null) : "Process cannot be null";
        
        // True when varName is one of the process's declared variables. The variable can be
        // primitive or SDT.
        return Arrays.asList(process.getVariableNames()).contains(varName);
    }

    /**
     * Returns the attribute type id. For primitive types it returns the id of the primitive type.
     * For SDTs, it returns the type id of the SDT attribute.
     * @param process The process which holds the <code>varName</code>.
     * @param varName Name of the variable whose <code>attrName</code> type is to be fetched.
     * @param attrName Name of the SDT attribute. This is evaluated for SDT type instances and ignored
     *                                  for primitive types.
     * @return The type of the attribute.
     * @throws DfException thrown by Documentum.
     */
    public static int getAttributeType(IDfProcessEx process, String varName, String attrName) throws DfException {
        assert(process != null) : "Process cannot be null";
        assert(isSDTType(process, varName)) : "The variable " + varName + " does not exist in process: " + process.getObjectId();
        
        // Stays -1 only if neither branch assigns it, which the shown branches always do.
        int attrType = -1;
        
        IDfProcessVariableMetaData variableMetaData = process.getVariableMetaData(varName);
        
        if (variableMetaData.isPrimitiveType()) {
            attrType = variableMetaData.getPrimitiveType().getId();
        } else {
            // The SDT branch needs attrName. The two-argument overload passes null, so it is meant
            // for primitive variables only.
            assert(attrName != null) : "Attribute name cannot be null";
            
            DfStructuredDataType sdt = (DfStructuredDataType)variableMetaData.getStructuredDataType();
            IDfStructuredDataTypeAttribute attrData = sdt.getAttribute(attrName);
            
            // Throws NullPointerException if the SDT has no attribute named attrName.
            attrType = attrData.getType().getId();
        }
    
        return attrType;
    }

    /**
     * Returns the type id of a primitive variable.
     * @param process The process which holds the <code>varName</code>.
     * @param varName Name of the variable whose type is to be fetched.
     * @return Type of the primitive variable attribute.
     * @throws DfException thrown by Documentum.
     */
    public static int getAttributeType(IDfProcessEx process, String varName) throws DfException {
        
        // Passes null as attrName, so it is valid only for primitive variables.
        return getAttributeType(process, varName, null);
    }

}
