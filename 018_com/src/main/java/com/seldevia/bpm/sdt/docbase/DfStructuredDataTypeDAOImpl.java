/*
 * Gives repository access to structured data types and their folders through one fixed repository
 * and a session manager, while the actual queries and updates are left to a shared helper DAO that
 * works on a caller-supplied session. Every public method follows the same cycle: get a session
 * for the stored docbase, hand it with the arguments to the helper, then release the session in a
 * finally block whether the call returns or throws. The methods are synchronized, so calls on one
 * instance run one at a time. Results that come back as lists are turned into an Enumeration or an
 * array before the session is released.
 */
package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeDAO;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeDAOEx;
import com.seldevia.bpm.sdt.StructuredDataTypeDescription;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DfStructuredDataTypeDAOImpl implements IDfStructuredDataTypeDAO
{
    /**
     * These public static final String constants are compile-time constants, so Java copies their
     * values into any class that reads them; after changing a value, those classes must be
     * recompiled as well.
     */
    public static final String DEFAULT_SDT_FOLDER = "/System/Workflow/Structured Data Type";

    public static final String SDT_INFO_TYPENAME = "dmc_wfsd_type_info";

    public static final String SDT_NAME_ATTRNAME = "sdt_name";

    public static final String SDT_DISPLAYNAME_ATTRNAME = "object_name";

    public static final String SDT_INSTANCETYPE_ATTRNAME = "element_type_name";

    public static final String SDT_LAST_STORAGE_ATTR_INDEX = "a_status";

    public static final String SDT_REPORTINGINSTANCETYPE_ATTRNAME = "report_type_name";

    public static final String SDT_DESCRIPTION_ATTRNAME = "type_description";

    public static final String SDT_TARGETNAMESPACEURI_ATTRNAME = "target_namespace_uri";

    public static final String SDTATTR_NAME_ATTRNAME = "attr_sdt_name";

    public static final String SDTATTR_DISPLAYNAME_ATTRNAME = "attr_display_name";

    public static final String SDTATTR_DESCRIPTION_ATTRNAME = "attr_description";

    public static final String SDTATTR_TYPE_ATTRNAME = "attr_type";

    public static final String SDTATTR_DEFAULTVALUE_ATTRNAME = "attr_default_value";

    public static final String SDTATTR_REPORTABLE_ATTRNAME = "attr_is_reportable";

    public static final String SDTATTR_SEARCHABLE_ATTRNAME = "attr_is_searchable";

    public static final String SDTATTR_REPEATING_ATTRNAME = "attr_is_repeating";

    public static final String SDTATTR_XMLSCHEMAID_ATTRNAME = "xml_schema_id";

    public static final String SDTATTR_STORAGEMAPPINGID_ATTRNAME = "xml_config_id";

    public static final String SDTATTR_INSTANCETYPEATTR_ATTRNAME = "attr_element_type_name";

    /**
     * The docbase named here is passed to getSession on every call, so one instance always works
     * against one repository.
     */
    private IDfSessionManager sessionManager;

    private String docbase;

    /**
     * Obtained once in the constructor and kept for the life of the instance; it holds no session
     * of its own, and each call below passes in the session it has just acquired.
     */
    private IDfStructuredDataTypeDAOEx dao;

    /**
     * Private, so instances come only from getInstance; a DfException raised while getting the
     * helper DAO ends construction.
     */
    private DfStructuredDataTypeDAOImpl(IDfSessionManager sessionManager,
                                        String docbase) throws DfException
    {
        this.sessionManager = sessionManager;
        this.docbase = docbase;
        this.dao = DfStructuredDataTypeDAOImplEx.getInstance();
    }

    /**
     * Each call returns a new wrapper, so synchronization only serializes calls made on that same
     * returned object, not calls made through different instances.
     */
    public static IDfStructuredDataTypeDAO getInstance(IDfSessionManager sessionManager,
                                                       String docbase) throws DfException
    {
        return new DfStructuredDataTypeDAOImpl(sessionManager, docbase);
    }

    public synchronized IDfStructuredDataType lookupStructuredDataType(String name) throws Exception {
         // If getSession throws, the exception leaves before the try block, so there is no session
         // to release.
         IDfSession session = sessionManager.getSession(docbase);
         try
         {
             return dao.lookupStructuredDataType(session, name);
         }
         finally
         {
             // The null check keeps release from being called when the manager returned no
             // session; the helper call above has then already received that null.
             if(session!=null)
                 sessionManager.release(session);
         }
    }

    public synchronized IDfStructuredDataType lookupStructuredDataTypeById(String id) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            return dao.lookupStructuredDataTypeById(session, id);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized Enumeration<IDfStructuredDataType> findStructuredDataTypeByName(String namePattern) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            // The enumeration wraps the list the helper returned and is read by the caller after
            // the finally block has released the session.
            return Collections.enumeration(dao.findStructuredDataTypeByName(session, namePattern));
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized void createNewStructuredDataType(IDfStructuredDataType sdt) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            dao.createNewStructuredDataType(session, sdt);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized void saveStructuredDataType(IDfStructuredDataType sdt) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            dao.saveStructuredDataType(session, sdt);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    /**
     * Unlike saveStructuredDataType, the data type is passed as new data for the helper's merge
     * operation; what gets combined is decided entirely by the helper.
     */
    public synchronized void mergeStructuredDataType(IDfStructuredDataType newSDT) throws Exception {
         IDfSession session = sessionManager.getSession(docbase);
         try
         {
             dao.mergeStructuredDataType(session, newSDT);
         }
         finally
         {
             if(session!=null)
                 sessionManager.release(session);
         }
     }

    public synchronized void deleteStructuredDataType(String name) throws Exception {
         IDfSession session = sessionManager.getSession(docbase);
         try
         {
             dao.deleteStructuredDataType(session, name);
         }
         finally
         {
             if(session!=null)
                 sessionManager.release(session);
         }
    }

    public synchronized Enumeration<IDfStructuredDataType> getAllStructuredDataTypes() throws Exception {
         IDfSession session = sessionManager.getSession(docbase);
         try
         {
             // As with findStructuredDataTypeByName, the caller walks this enumeration only after
             // the session is gone.
             return Collections.enumeration(dao.getAllStructuredDataTypes(session));
         }
         finally
         {
             if(session!=null)
                 sessionManager.release(session);
         }
    }

    public synchronized String[] getAllStructuredDataTypeNames() throws Exception {
         IDfSession session = sessionManager.getSession(docbase);
         try
         {
             List<String> sdtNames = dao.getAllStructuredDataTypeNames(session);
             // An array sized to the list is filled in place; an empty list gives a zero-length
             // array, and a null list from the helper would throw NullPointerException here, after
             // which the finally block still releases the session.
             return sdtNames.toArray(new String[sdtNames.size()]);
         }
         finally
         {
             if(session!=null)
                 sessionManager.release(session);
         }
    }

    public synchronized StructuredDataTypeDescription[] getAllStructuredDataTypeDescriptions() throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            // Despite the name sdtNames, this list holds description objects, not names, and is
            // copied into a typed array in the same way.
            List<StructuredDataTypeDescription> sdtNames = dao.getAllStructuredDataTypeDescriptions(session);
            return sdtNames.toArray(new StructuredDataTypeDescription[sdtNames.size()]);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized String[] getAllStructuredDataTypeFullNames() throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            List<String> sdtNames = dao.getAllStructuredDataTypeFullNames(session);
            return sdtNames.toArray(new String[sdtNames.size()]);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized void createFolder(String folderPath) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            // Folder creation uses the same session cycle; no check on folderPath is made here, so
            // any validation is the helper's.
            dao.createFolder(session, folderPath);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }

    public synchronized void deleteFolder(String folderPath) throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            dao.deleteFolder(session, folderPath);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }
    /**
     * Returns the folder paths the helper lists, copied to an array with the same sizing and
     * empty-list behaviour as the name methods.
     */
    public synchronized String[] getFoldersPath() throws Exception {
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            List<String> foldersPath = dao.getFoldersPath(session);
            return foldersPath.toArray(new String[foldersPath.size()]);
        }
        finally
        {
            if(session!=null)
                sessionManager.release(session);
        }
    }
}
