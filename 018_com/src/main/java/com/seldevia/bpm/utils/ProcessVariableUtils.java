/*
 * Creates, reads and writes workflow process variables that are stored as repository objects.
 * Primitive variables use one storage object type per primitive kind, and structured data type
 * (SDT) variables use the storage type described by their SDT. Two static maps give, for each
 * primitive type, the storage object type and the attribute that holds its value. A per-instance
 * map, filled by one DQL query when the instance is built, gives each primitive type's type-info
 * object id. getInstance caches one instance per docbase name, and the value accessors hand type
 * conversion to PrimitiveTypeUtils using the attribute name from the static map.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.bpm.sdt.docbase.XMLStorageMappingUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class contains utility methods related to business process variables.
 */
public class ProcessVariableUtils {
    
    /**
     * Object type created for a new primitive variable, with separate types for single-valued and
     * repeating kinds of the same primitive.
     */
    private static Map<IDfPrimitiveType , String> primitiveTypeToStorageTypeMap = new HashMap<IDfPrimitiveType , String>();
    /**
     * Single-valued and repeating kinds share an attribute name (INT and REPEATING_INT both map to
     * int_value), so whether the value repeats depends on the storage object type chosen above.
     */
    private static Map<IDfPrimitiveType , String> primitiveTypeToStorageAttrNameMap = new HashMap<IDfPrimitiveType , String>();
    /**
     * Cache of one instance per docbase name, read and written only inside the synchronized
     * getInstance; entries are never removed.
     */
    private static Map<String , ProcessVariableUtils> docbaseNameToProcessVariableUtilsMap = new HashMap<String , ProcessVariableUtils>();
    
    static {
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.DATE , "dmc_wfsd_element_date");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.STRING , "dmc_wfsd_element_string");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.FLOAT , "dmc_wfsd_element_double");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.INT , "dmc_wfsd_element_integer");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.BOOLEAN , "dmc_wfsd_element_boolean");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.REPEATING_DATE, "dmc_wfsd_element_date_re");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.REPEATING_STRING, "dmc_wfsd_element_string_re");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.REPEATING_FLOAT, "dmc_wfsd_element_double_re");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.REPEATING_INT, "dmc_wfsd_element_int_re");
        primitiveTypeToStorageTypeMap.put(IDfPrimitiveType.REPEATING_BOOLEAN, "dmc_wfsd_element_bool_re");
        
        
        
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.DATE, "date_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.STRING, "string_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.FLOAT, "double_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.INT, "int_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.BOOLEAN, "boolean_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.REPEATING_DATE, "date_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.REPEATING_STRING, "string_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.REPEATING_FLOAT, "double_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.REPEATING_INT, "int_value");
        primitiveTypeToStorageAttrNameMap.put(IDfPrimitiveType.REPEATING_BOOLEAN, "boolean_value");
    }
    
    /**
     * Filled only by the constructor. A primitive type with no matching type-info row has no
     * entry, so later lookups for it return null.
     */
    private Map<IDfPrimitiveType , IDfId> primitiveTypeToTypeInfoIdMap = new HashMap<IDfPrimitiveType , IDfId>();
    
    
    /**
     * Private so that instances come only from getInstance; if the query throws, no instance is
     * cached and the next call retries.
     */
    private ProcessVariableUtils(IDfSession session) throws DfException {
        loadPrimitiveTypeToTypeInfoIdMap(session);
    }
    
    /**
     * Synchronized so that two threads asking for the same docbase cannot both run the type-info
     * query and replace each other's entry. The session is used only on the first call for a
     * docbase; later calls reuse the map loaded through that first session.
     */
    public static synchronized ProcessVariableUtils getInstance(IDfSession session) throws DfException {
        ProcessVariableUtils instance = docbaseNameToProcessVariableUtilsMap.get(session.getDocbaseName());
        
        if (instance == null) {
            instance = new ProcessVariableUtils(session);
            docbaseNameToProcessVariableUtilsMap.put(session.getDocbaseName() , instance);
        }
        
        return instance;
    }
    
    public void setPrimitiveProcessVariableValue(IDfPersistentObject varObj, IDfPrimitiveType type, Object value) throws DfException {
        // A primitive type missing from the static map yields a null attribute name, which is
        // passed through unchanged.
        String attrName= getStorageAttributeName(type);

        PrimitiveTypeUtils.setPrimitiveValue(varObj , type , attrName , value);
    }
    
    
    /**
     * Uses both static maps and the loaded type-info ids, so the instance must come from the
     * docbase that the session points to.
     */
    public IDfPersistentObject createNewPrimitiveProcessVariable(IDfSession session,String variableName, IDfPrimitiveType type,IDfProcessEx process,IDfId workflowId) throws DfException {
        String storageTypeName = getStorageTypeName(type);
        IDfId typeInfoId=getTypeInfoId(session,type);
        
        IDfPersistentObject varObj =null;
        
        // In lightweight mode the new object is attached to the parent object that the process
        // returns for this variable name; otherwise a standalone object of the storage type is
        // created.
        if(Configuration.isUseLightWeightSysObject()) {
        IDfId parentObjId=process.getParentObjectId(variableName);
        varObj =session.newLightObject(storageTypeName,parentObjId);
        }else {
        	varObj =session.newObject(storageTypeName);
        }
        // Primitive and SDT variables get the same four attributes, which tie the object to its
        // name, type info, workflow and process.
        setProcessVariableAttrs(varObj, variableName, typeInfoId, workflowId,process.getObjectId());

        return varObj;
    }
    
    public IDfPersistentObject createSDTProcessVariable(IDfSession session,String variableName, IDfStructuredDataType sdt,IDfProcessEx process,IDfId workflowId) throws DfException {

        // The SDT's type-info id comes from its own storage id, because the loaded map holds ids
        // for primitive types only.
        IDfId typeInfoId=new DfId(sdt.getStorageId());

        // The cast means this method accepts only DfStructuredDataType implementations of the
        // interface.
        SDTStorageTypeDescription sdtTypeDesc=((DfStructuredDataType)sdt).getStorageTypeDescription();
            
        String storageTypeName = sdtTypeDesc.getStorageTypeName();
        IDfPersistentObject varObj = null;
        if(Configuration.isUseLightWeightSysObject()) {
            IDfId parentObjId=process.getParentObjectId(variableName);
            varObj =session.newLightObject(storageTypeName,parentObjId);
        }else {
            varObj = session.newObject(storageTypeName);
        }
        setProcessVariableAttrs(varObj, variableName, typeInfoId, workflowId,process.getObjectId());
        
        return varObj;
    }



    
    private void setProcessVariableAttrs(IDfPersistentObject varObj, String variableName, IDfId typeInfoId,IDfId workflowId,IDfId processId) throws DfException {
        varObj.setString("object_name", variableName);
        varObj.setId("sd_type_info_id", typeInfoId);
        varObj.setId("workflow_id", workflowId);
        varObj.setId("process_id", processId);
    }
    
    public Object getPrimitiveProcessVariableValue(IDfPersistentObject varObj,IDfPrimitiveType type) throws DfException {
        String attrName = getStorageAttributeName(type);

        return PrimitiveTypeUtils.getPrimitiveValue(varObj , type , attrName);
    }
    

    
    /**
     * Returns the number of values held in the shared value attribute; together with the index
     * methods below, valid indices run from 0 to count minus 1.
     */
    public int getRepeatingPrimitiveProcessVariableValueCount(IDfPersistentObject varObj,IDfPrimitiveType type) throws DfException {
        String attrName = getStorageAttributeName(type);
        
        return varObj.getValueCount(attrName);
    }
    
    public Object getRepeatingPrimitiveProcessVariableValue(IDfPersistentObject varObj,IDfPrimitiveType type,int attrIndex) throws DfException {
        String attrName = getStorageAttributeName(type);

        return PrimitiveTypeUtils.getRepeatingPrimitiveValue(varObj , type , attrName, attrIndex);
    }
    
    
    public void setRepeatingPrimitiveProcessVariableValue(IDfPersistentObject varObj,IDfPrimitiveType type,int attrIndex,Object value) throws DfException {
        String attrName = getStorageAttributeName(type);
        
        PrimitiveTypeUtils.setRepeatingPrimitiveValue(varObj , type , attrName , value , attrIndex);
    }
    
    
    
   
    
    /**
     * Returns the repeating primitive process variable values.
     * @param varObj Persistent object which holds the process variable
     * @param type Primitive type
     * @return List of values.
     */
    public List<Object> getRepeatingPrimitiveProcessVariableValues(IDfPersistentObject varObj,IDfPrimitiveType type) throws DfException {
        String attrName = getStorageAttributeName(type);
        
        // The list is presized to the value count and filled by index, so element i matches
        // repeating index i; zero values give an empty list.
        int valueCount = varObj.getValueCount(attrName);
        
        List<Object> retValue = new ArrayList<Object>(valueCount);
        
        for (int i = 0 ; i < valueCount ; i++) {
            retValue.add(PrimitiveTypeUtils.getRepeatingPrimitiveValue(varObj , type , attrName, i));
        }
        
        return retValue;
    }
    
    
    public void setRepeatingPrimitiveProcessVariableValues(IDfPersistentObject varObj,IDfPrimitiveType type,List<Object> newValues) throws DfException {
        String attrName = getStorageAttributeName(type);
        
        // Clearing first keeps old values from surviving past the new list. For example, with 5
        // stored values and a 2-item list, only indices 0 and 1 remain. An empty list leaves the
        // attribute with no values.
        varObj.removeAll(attrName);
        
        int i = 0;
        for (Object obj : newValues) {
            PrimitiveTypeUtils.setRepeatingPrimitiveValue(varObj , type , attrName, obj , i);
            i++;
        }
    }
    
    
    
    /**
     * Removes all repeating process variable values.
     * @param varObj The variable to be updated.
     * @param type The primitive process variable type.
     */
    public void removeRepeatingPrimitiveProcessVariableValues(IDfPersistentObject varObj,IDfPrimitiveType type) throws DfException {
        String attrName = getStorageAttributeName(type);
        
        varObj.removeAll(attrName);
    }
    
    
    
    public void setSDTProcesssVariableValue(IDfPersistentObject varObj, IDfStructuredDataType sdt,
            Element value) throws DfException {
        // The whole owner document of the element is saved, not only the element itself.
        XMLStorageMappingUtils.saveSDTInstanceDocument(sdt , value.getOwnerDocument(), varObj);
    }
    
    
    
    public Element getSDTProcesssVariableValue(IDfPersistentObject varObj, DfStructuredDataType sdt) throws DfException {
        // The storage mapping rebuilds an XML instance document from the object's stored
        // attributes.
        Document doc = XMLStorageMappingUtils.createSDTInstanceDocument(sdt , varObj);

        // Returns null when no instance document could be built.
        return doc != null ? doc.getDocumentElement() : null;
    }

    
    
    /**
     * Static because the attribute names do not depend on the docbase, unlike the type-info ids.
     */
    public static String getStorageAttributeName(IDfPrimitiveType type) {
        return primitiveTypeToStorageAttrNameMap.get(type);
    }
    
    
    private String getStorageTypeName(IDfPrimitiveType type) {
        return primitiveTypeToStorageTypeMap.get(type);
    }
    
    private IDfId getTypeInfoId(IDfSession session, IDfPrimitiveType type) throws DfException {
        // Returns null for a type that had no type-info row when the instance was built.
        final IDfId typeInfoId = primitiveTypeToTypeInfoIdMap.get(type);
        
        return typeInfoId;
    }
    
    
    /**
     * Returns whether the given id is of primitive type or not. In other words, lookups into the
     * primitive types map and returns whether the given id is present inside it.
     * @param id The id to be checked for.
     * @return Returns <code>true</code> if the id is present in the primitive type map.
     */
    public boolean isPrimitiveType(IDfId id) {
        // Scans every map value, which is acceptable because the map has at most one entry per
        // primitive type.
        return primitiveTypeToTypeInfoIdMap.containsValue(id);
    }
    
    
    /**
     * Reverse lookup by scanning the keys. It returns null when no primitive type has this id,
     * such as an SDT's type-info id. typeInfoId must not be null because equals is called on it.
     */
    public IDfPrimitiveType getPrimitiveType(IDfId typeInfoId) {
        Iterator<IDfPrimitiveType> iter = primitiveTypeToTypeInfoIdMap.keySet().iterator();
        
        while (iter.hasNext()) {
            IDfPrimitiveType type = iter.next();
            
            if (typeInfoId.equals(primitiveTypeToTypeInfoIdMap.get(type))) {
                return type;
            }
        }
        
        return null;
    }
    
    private void loadPrimitiveTypeToTypeInfoIdMap(IDfSession session) throws DfException {
        IDfQuery query = new DfQuery();
        StringBuffer buf = new StringBuffer();
        buf.append("select r_object_id, sdt_name from dmc_wfsd_type_info where ");
        
        // Adds one sdt_name clause per primitive constant. For two constants named x and y, the
        // buffer ends "sdt_name='x' or sdt_name='y' or ", and trimming three characters leaves
        // "sdt_name='x' or sdt_name='y' ".
        for (IDfPrimitiveType primitiveType : IDfPrimitiveType.values()) {
            buf.append("sdt_name='");
            buf.append(primitiveType.getName());
            buf.append("'");
            
            buf.append(" or ");
        }
        
        // Drop the trailing "or "
        buf.setLength(buf.length() - 3);

        String dqlQuery = buf.toString();
        query.setDQL(dqlQuery);
        // Runs as a read query; each returned row pairs a type-info object id with a primitive
        // type name.
        IDfCollection coll = query.execute(session , IDfQuery.DF_READ_QUERY);
        
        try {
            while (coll.next()) {
                IDfTypedObject typedObj = coll.getTypedObject();
                String primitiveTypeName = typedObj.getString("sdt_name");
                IDfId typeInfoId = typedObj.getId("r_object_id");
                
                // If two rows carry the same name, the later row's id overwrites the earlier one
                // in the map.
                IDfPrimitiveType type = IDfPrimitiveType.getTypeFromName(primitiveTypeName);
                primitiveTypeToTypeInfoIdMap.put(type , typeInfoId);
            }
        } finally {
            // The collection is closed in finally so that it is released even when reading a row
            // throws.
            if (coll != null) {
                coll.close();
            }
        }
        
    }
    
}
