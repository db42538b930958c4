/*
 * Wraps one workflow work item as an execution context that mappers and expressions can read from
 * and write to. The constructor copies the work item's package bindings and attachment ids into
 * the inherited maps, and puts its workflow, process and activity ids into the execution data.
 * Package and attachment objects are loaded or created only when first asked for, and then cached.
 * Variable writes are held in local maps until save() applies them. save() then binds every
 * package and attachment created since the last save to the work item.
 */
package com.seldevia.bps.services;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bpm.rtutil.ParamResolutionContext;
import com.seldevia.bpm.rtutil.ParamResolutionScheme;
import com.seldevia.bpm.rtutil.WorkitemAdapter;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.WorkflowUtils;
import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.bps.utils.FormUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.bps.utils.WorkitemDataExtractor;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Represents the WorkItem context and provides methods to access events Context information
 */
public class WorkItemExecutionContext extends AbstractExecutionContext implements ExecutionContext {
	
	/**
	 * Column names read from package and attachment query rows; package-private so
	 * WorkflowExecutionContext reads its package rows with the same names.
	 */
	static final String R_PACKAGE_NAME = "r_package_name";
	static final String R_PACKAGE_TYPE = "r_package_type";
	static final String R_COMPONENT_ID = "r_component_id";
	static final String R_COMPONENT_TYPE   = "r_component_type";    	
	
	/**
	 * Kept as a string id, not as the object: each method that needs the work item fetches it
	 * again from the session by this id.
	 */
	private String workItemId;
	
	/**
	 * Copied from the base class in the constructor, so it refers to the same session that
	 * getSession() returns.
	 */
	private IDfSession session;
	
	/**
	 * Pending structured-variable writes keyed by variable name; getters check this first and
	 * save() applies it to the work item.
	 */
	private Map<String, Element> complexVarNameToValueMap;
    /**
     * Pending single-value variable writes; they are read back before the work item and written to
     * it on save().
     */
    private Map<String, Object> primitiveVarNameToValueMap;
	/**
	 * Pending repeating-variable writes; each name maps to the whole new value list, not to single
	 * additions.
	 */
	private Map<String, List<Object>> reptngPrimitiveVarNameToValueMap;

	
	/**
	 * Package names to bind on the next save(); it is cleared after each save, and a name added
	 * twice is bound twice.
	 */
	private List<String> newlyCreatedPackagesList;
    /**
     * Parallel to newlyCreatedAttachmentTypeList: position i of both lists describes one
     * attachment, and null entries are padding left by fillNewlyCreatedList.
     */
    private List<IDfPersistentObject> newlyCreatedAttachmentList;
    private List<String> newlyCreatedAttachmentTypeList;
	
    /**
     * Both stay null until the first getRunTimeSubstData call, which builds them once and reuses
     * them after that.
     */
    private ParamResolutionContext paramResolutionCtx = null;
    private ParamResolutionScheme  paramResolutionScheme = null;	
	
	/**
	 * Any DfException from reading packages, attachments, the workflow or the activity fails
	 * construction.
	 */
	public WorkItemExecutionContext(IDfWorkitem workItem, IDfSession session) throws DfException {
		super(session);
		//Get Packages List
        IDfList packagesList = ((IDfWorkitemEx) workItem).getPackageObjectsWithBinding();
        this.complexVarNameToValueMap = new HashMap<String, Element>();
        this.primitiveVarNameToValueMap =  new HashMap<String, Object>();
        this.reptngPrimitiveVarNameToValueMap = new HashMap<String, List<Object>>();
        this.newlyCreatedPackagesList = new ArrayList<String>();
        this.newlyCreatedAttachmentList = new ArrayList<IDfPersistentObject>();
        this.newlyCreatedAttachmentTypeList = new ArrayList<String>();
        this.session = getSession();
        // Every visible package records its type, but only packages that already have a bound
        // component get an object id, so getPackageObject can tell an existing package from one it
        // must create.
        for (int count = 0; count < packagesList.getCount(); ++count) {
            IDfPackage pkgObj = (IDfPackage) packagesList.get(count);
            String packageName = pkgObj.getPackageName();
            String packageType = pkgObj.getPackageType();
            
            pkgNameToTypeMap.put(packageName, packageType);

            IDfId pkgComponentId = pkgObj.getComponentId(0);
            if (pkgComponentId != null && !pkgComponentId.isNull()) {
                pkgNameToObjIdMap.put(packageName, pkgComponentId);
            }
        }
        
        // Get the attachments of Workitem
        IDfCollection attachments = workItem.getAttachments();
        // Attachment keys are consecutive decimal strings. The counter moves on only for rows that
        // have a component id, so a row without one has its type written under the same key as the
        // next row. For example, three attachments that all have ids are stored under "0", "1" and
        // "2".
        int index = 0;
        try{
        	while (attachments.next()) {
        		String attchmentIndex = Integer.toString(index);
        		String attchmenttType = attachments.getString(R_COMPONENT_TYPE);
        		attachmentsTypeList.setValue(attchmentIndex, attchmenttType);
        		
                IDfId attachmentId = attachments.getRepeatingId(R_COMPONENT_ID, 0);
                if (attachmentId != null && !attachmentId.isNull()){
                	attachmentsObjIdList.setValue(attchmentIndex, attachmentId);
                	index++;
               }
        	}
        }
        finally{
        	// The collection is closed even when reading fails, and any error thrown by close is
        	// swallowed so it cannot hide the original exception.
        	if ( attachments != null){
        		try{
        			attachments.close();
        		}
        		catch(Throwable e){
        		}
        	}
        }
        
        // Set Workitem data
        this.workItemId = workItem.getObjectId().toString();
        executionData.put("WORKITEM_ID", workItemId);

        // The workflow is loaded only to record its id and its process id in the execution data.
        IDfWorkflow workflow = (IDfWorkflow) session.getObject(workItem.getWorkflowId());
        executionData.put("WORKFLOW_ID", workflow.getObjectId().toString() );
        executionData.put("PROCESS_ID", workflow.getProcessId().toString());
		executionData.put("ACTIVITY_NAME", workItem.getActivity().getObjectName());
		executionData.put("ACTIVITY_ID", workItem.getActDefId().toString());
	}

	/**
	 * Two property names are computed rather than stored. "all_workitems" is looked up once, on
	 * first request, and cached. "workitem_evaluator" gets a new extractor on every call, which
	 * replaces the one stored before. Any other name returns the stored value, or null.
	 */
	public Object getExecutionData(String propName) {
        if ("all_workitems".equals(propName)) {
            if (executionData.get("all_workitems") == null) {
                String[] allWorkItems;
                try {
                    allWorkItems = WorkflowUtils.findAllWorkItems((String) getExecutionData("WORKFLOW_ID"), getSession());
                    setExecutionData("all_workitems", allWorkItems);
                } catch (DfException e) {
                    // The DfException is wrapped because this method declares no checked
                    // exceptions.
                    throw new RuntimeException(e);
                }
            }
        } else if ("workitem_evaluator".equals(propName)) {
        	DataExtractor<String> workItemEvaluator = new WorkitemDataExtractor(session);
            setExecutionData("workitem_evaluator", workItemEvaluator);
        }
        return executionData.get(propName);
	}

	public void setExecutionData(String propName, Object propValue) {
		executionData.put(propName, propValue);
	}

	/**
	 * Placeholders are resolved against this work item and its workflow. No activity sequence
	 * number is passed.
	 */
	public String getRunTimeSubstData(String substData) {
        if (paramResolutionCtx == null) {
            createParamResolution();
        }
        return paramResolutionScheme.resolve(substData);
  	}
	
    private void createParamResolution() {
        String actSeqNo = null;
        paramResolutionCtx = new ParamResolutionContext(getSession(), workItemId, getExecutionData("WORKFLOW_ID").toString(), actSeqNo);
        // Sets the date pattern that the resolution context uses when it formats date values.
        paramResolutionCtx.setDateFormat("mm/dd/yyyy hh:mi:ss");
        paramResolutionScheme = new ParamResolutionScheme(paramResolutionCtx);
    }	

	
	/**
	 * Looks in three places in order: an object cached earlier, then an object loaded by its bound
	 * id, then a newly created object when create is true. With create false and no id, it returns
	 * null. A name the work item cannot see throws IllegalArgumentException before any of these
	 * checks.
	 */
	public IDfPersistentObject getPackageObject(String pkgName, boolean create) throws DfException {
        if (!pkgNameToTypeMap.containsKey(pkgName)) {
            throw new IllegalArgumentException("Package not found or not visible to the workitem: " + pkgName);
        }

        IDfPersistentObject pkgObj = null;
        if (pkgNameToObjMap.containsKey(pkgName)) {
            pkgObj = pkgNameToObjMap.get(pkgName);
        } else if (pkgNameToObjIdMap.containsKey(pkgName)) {
            pkgObj = session.getObject(pkgNameToObjIdMap.get(pkgName));
            pkgNameToObjMap.put(pkgName, pkgObj);
        } else if (create) {
            // Tries first to create a form instance tied to the package for this work item's
            // activity definition. Only when that returns null does it fall back to a bare object
            // of the package type with crtext content.
            pkgObj = FormUtils.createFormInstanceForPackageIfNeeded(getSession(), ((IDfWorkitem) session.getObject(new DfId(this.workItemId))).getActDefId().toString(), pkgName);
            if (pkgObj == null) {
                pkgObj = getSession().newObject(pkgNameToTypeMap.get(pkgName));
                setContentTypeToCrtext(pkgObj);
            }
            // Listing the name here is what makes save() bind the new object to the work item. The
            // id is cached as well, so later lookups find the same object.
            newlyCreatedPackagesList.add(pkgName);
            pkgNameToObjMap.put(pkgName, pkgObj);
            pkgNameToObjIdMap.put(pkgName, pkgObj.getObjectId());
        }

        return pkgObj;
    }

	
	 /**
	  * Also queues the package for binding on the next save(), like a package created through
	  * getPackageObject.
	  */
	 public void setPackageObject(String packageName, IDfPersistentObject obj) {
	        super.setPackageObject(packageName, obj);
	        newlyCreatedPackagesList.add(packageName);
	 }	
	
	public boolean isLoggingEnabled() {
		return true;
	}

	/**
	 * Handles an existing index, or a "LAST..." index when nothing is to be created, by reading
	 * the cache or loading by id. Otherwise, if create is set and a type is given, it creates a
	 * new object. An existing index whose stored id is null returns null and creates nothing.
	 */
	public IDfPersistentObject getAttachmentObject(String attachmentIndex, int offset, boolean create,	String type) throws DfException {
        IDfPersistentObject attchmtObj = null;
        if ( attachmentsObjIdList.isIndexValid(attachmentIndex, offset) || (attachmentIndex.startsWith("LAST") && !create)) {
            String index = attachmentsObjIdList.getFullIndex(attachmentIndex, offset);
            if (attachmentsObjMap.containsKey(index)) {
            	attchmtObj = attachmentsObjMap.get(index);
            }
            else {
                IDfId attachmentObjID = attachmentsObjIdList.getValue(index);
                if (attachmentObjID != null && !attachmentObjID.isNull()) {
                	attchmtObj = session.getObject(attachmentObjID);
                	attachmentsObjMap.put(index, attchmtObj);
                }
            }
        }
        else if (create && type != null) {
            // These transient values select the kind of object to create: a form template name
            // takes priority over a parent id, and when neither is set a plain object of the given
            // type is made.
            String formTemplateName = (String)getTransientData("FormTemplateName");
            String attachmentParentId = (String)getTransientData("parent_id");

            if ( ! StringUtils.isEmpty( formTemplateName ) ) {
                String formTemplateID = FormUtils.getFormTemplateIDFromName( getSession(), formTemplateName );
                if ( formTemplateID == null ) {
                    throw new RuntimeException("Form template with name: " + formTemplateName + " could not be found");
                }

                attchmtObj = FormUtils.createFormInstance( getSession(), formTemplateID, "/System/Workflow/Processing Form" );
                type = "dm_xfm_form";
            } else if (!StringUtils.isEmpty(attachmentParentId)) {
                attchmtObj = getSession().newLightObject(type, new DfId(attachmentParentId));
            } else {
            	attchmtObj = session.newObject(type);
                setContentTypeToCrtext(attchmtObj);
            }
            // Records the object at the index and queues it, with its actual repository type, to
            // be attached on save().
            setAttachmentObject( attachmentIndex, offset, attchmtObj );
        }
        return attchmtObj;
	}

	
	
    /**
     * Pads the list with nulls so that the next add lands at position index + offset. For example,
     * index "2", offset 1 and size 1 give a target of 3, so nulls are added at positions 1 and 2
     * and the next add goes to position 3. A non-numeric index, or a list already that long, adds
     * nothing, so the next add simply appends.
     */
    private void fillNewlyCreatedList(List<?> list, String attachIndex, int offset) 
	{
		if(!StringUtils.isNumeric( attachIndex ))
			return;
		int numIndex = Integer.parseInt(attachIndex) + offset;
		int size = list.size();
		for ( int i = size; numIndex>i ; i++ ){
			list.add(null);
		}
	
	}
   
	
    public void setAttachmentObject( String attachmentIndex, int offset , IDfPersistentObject attchmtObj ) throws DfException {
        super.setAttachmentObject( attachmentIndex, offset, attchmtObj );
        // Both lists are padded in the same way so that they stay aligned position by position.
        fillNewlyCreatedList(newlyCreatedAttachmentTypeList, attachmentIndex, offset );
        fillNewlyCreatedList(newlyCreatedAttachmentList,  attachmentIndex, offset );
 
        newlyCreatedAttachmentTypeList.add( attchmtObj.getType().getName() );
        newlyCreatedAttachmentList.add( attchmtObj );
    }

	
	 /**
	  * A value set in this context wins over the stored one, even if it was set to null, because
	  * the check uses containsKey and not a null test.
	  */
	 public Object getPrimitiveVariableValue(String name) throws DfException {

        if (primitiveVarNameToValueMap.containsKey(name)) {
        	return primitiveVarNameToValueMap.get(name);
        }
        else {
        	IDfWorkitemEx workItem = (IDfWorkitemEx)session.getObject(new DfId(this.workItemId));
        	return workItem.getPrimitiveVariableValue(name);
        }
	}

	
	
	public List<Object> getRepeatingPrimitiveVariableValue(String name) throws DfException {

        if (reptngPrimitiveVarNameToValueMap.containsKey(name)) {
        	return reptngPrimitiveVarNameToValueMap.get(name);
        }
        else {
        	IDfWorkitemEx workItem = (IDfWorkitemEx)session.getObject(new DfId(this.workItemId));
        	return workItem.getRepeatingPrimitiveVariableValues(name);
        }
	}

	/**
	 * Only buffered here; the work item is not changed until save().
	 */
	public void setPrimitiveObjectValue(String name, Object value) throws DfException {
        primitiveVarNameToValueMap.put( name, value);
	}

	public void setRepeatingPrimitiveObjectValue(String name, List<Object> values) throws DfException {
        reptngPrimitiveVarNameToValueMap.put(name, values);
	}

	public Element getStructuredDataTypeVariableValue(String name) throws DfException {
        if (complexVarNameToValueMap.containsKey(name)) {
            return complexVarNameToValueMap.get(name);
        }
        else {
        	IDfWorkitemEx workItem = (IDfWorkitemEx)session.getObject(new DfId(this.workItemId));
        	return workItem.getStructuredDataTypeVariableValue(name);
        }	
	}

	public void setStructuredDataTypeVariableValue(String name, Element newValue) throws DfException {
        complexVarNameToValueMap.put(name, newValue);
	}

	/**
	 * Follows the chain from work item to workflow to process, loading each object again from the
	 * session on every call.
	 */
	public Object getProcessParameterValue(String name) throws DfException {
    	IDfWorkitemEx workItem = (IDfWorkitemEx)session.getObject(new DfId(this.workItemId));
    	IDfId workflowId = workItem.getWorkflowId();
    	IDfWorkflowEx workflow = (IDfWorkflowEx)session.getObject(workflowId);
    	IDfProcessEx processEx = (IDfProcessEx)session.getObject(workflow.getProcessId());
    	return  processEx.getPrimitiveParameterValue(name);
	}
	
    /**
     * The base class saves first, then this context's buffered work is applied to a freshly loaded
     * work item. The variable maps are not cleared afterwards, so buffered values go on overriding
     * reads and are written again on a later save. The package and attachment queues are emptied.
     */
    public void save() throws DfException {
        super.save();

    	IDfWorkitemEx workItem = (IDfWorkitemEx)session.getObject(new DfId(this.workItemId));
        // SaveChanges
        saveComplexVariables(workItem);
        savePrimitiveVariables(workItem);
        saveRepeatingPrimitiveVariables(workItem);
        attachNewlyCreatedPackagesToWorkItem(workItem);
        attachNewlyCreatedAttachmentsToWorkItem(workItem);

    }

	
	  private void savePrimitiveVariables(IDfWorkitemEx workItem) throws DfException 
	  {

	        Set<String> variableNames = primitiveVarNameToValueMap.keySet();
	        for (String variable : variableNames) {
	            workItem.setPrimitiveObjectValue(variable, primitiveVarNameToValueMap.get(variable));
	        }
	  }


	  private void saveRepeatingPrimitiveVariables(IDfWorkitemEx workItem) throws DfException 
	  {
	        Set<String> variableNames = reptngPrimitiveVarNameToValueMap.keySet();
	        for (String variable : variableNames) {
	            workItem.setRepeatingPrimitiveObjectValues(variable, reptngPrimitiveVarNameToValueMap.get(variable));
	        }
	  }

	  
	    private void saveComplexVariables(IDfWorkitemEx workItem) throws DfException
	    {
	        Set<String> variableNames = complexVarNameToValueMap.keySet();
	        for (String variable : variableNames) {
	            workItem.setStructuredDataTypeVariableValue(variable, complexVarNameToValueMap.get(variable));
	        }
	    }
	    

	    /**
	     * Each queued name is bound to the object cached under it in pkgNameToObjMap.
	     */
	    private void attachNewlyCreatedPackagesToWorkItem(IDfWorkitemEx workItem) throws DfException {
	        WorkitemAdapter adapter = new WorkitemAdapter(workItem);
	        for (String pkgName : newlyCreatedPackagesList) {
	            IDfPersistentObject obj = pkgNameToObjMap.get(pkgName);
	            adapter.setComponent(pkgName, obj);
	        }
	        newlyCreatedPackagesList.clear();
	    }
	   
	    /**
	     * Walks both parallel lists by the same index and skips the null padding entries, so only
	     * real objects are attached with their recorded type.
	     */
	    private void attachNewlyCreatedAttachmentsToWorkItem(IDfWorkitemEx workItem) throws DfException
	    {
	    	int i = 0;
	        for (IDfPersistentObject attachObj : newlyCreatedAttachmentList) {
	        	if ( newlyCreatedAttachmentTypeList.get(i) != null && attachObj != null )
	        		workItem.addAttachment( newlyCreatedAttachmentTypeList.get(i) , attachObj.getObjectId() );
	        	i++;
	        }
	        	
	        newlyCreatedAttachmentList.clear();
	        newlyCreatedAttachmentTypeList.clear();
	    }

}
