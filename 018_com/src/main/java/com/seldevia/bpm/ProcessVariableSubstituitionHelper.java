/*
 * Resolves process variable references to strings for the engine. It reads either a primitive
 * variable or one attribute of a structured variable from a workflow or a workitem fetched by id.
 * Each resolver converts the value with toString and turns any failure inside the lookup,
 * including a null value, into a null result. One shared instance is handed out by getInstance.
 */
package com.seldevia.bpm;

import com.seldevia.bpm.rtutil.ProcessVariableSubstituitionHelperFactory;
import com.seldevia.bpm.rtutil.SubstitutionHelper;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * This is the SubstituitionHelper that has to be used by the engine
 * to resolve process variables used in a system mapping.
 */
public class ProcessVariableSubstituitionHelper implements SubstitutionHelper {

    
    /**
     * Created on the first getInstance call and reused on every later call.
     */
    private static ProcessVariableSubstituitionHelper theInstance = null;

    public static ProcessVariableSubstituitionHelper getInstance() {
        if ( theInstance == null )	{
            theInstance = new ProcessVariableSubstituitionHelper();
        }
        return theInstance;
    }    

	/* (non-Javadoc)
	 * @see com.seldevia.bpm.rtutil.SubstitutionHelper#resolvePrimitiveProcessVariable(com.seldevia.fc.client.IDfSession, com.seldevia.fc.common.IDfId, java.lang.String)
	 */
	public String resolvePrimitiveProcessVariable(IDfSession dfcSession, IDfId parentAgId, String primitiveVarName) throws DfException {
        // The fetch and cast sit outside the try, so a DfException from getObject, or a
        // ClassCastException when the id is not a workflow, reaches the caller instead of becoming
        // null.
        IDfWorkflowEx workflow = (IDfWorkflowEx) dfcSession.getObject( parentAgId );
        try { 
            Object value = workflow.getPrimitiveVariableValue( primitiveVarName );
            // An unassigned variable yields null from the getter, so toString throws and the catch
            // returns null, the same result as for any exception the getter throws.
            return value.toString();
        } catch (Throwable ignore) { return null; }
    }
    
	/* (non-Javadoc)
	 * @see com.seldevia.bpm.rtutil.SubstitutionHelper#resolveSDTProcessVariable(com.seldevia.fc.client.IDfSession, com.seldevia.fc.common.IDfId, java.lang.String, java.lang.String)
	 */
	public String resolveSDTProcessVariable(IDfSession dfcSession, IDfId parentAgId, String sdtVarName, String varAttrName) throws DfException {
        IDfWorkflowEx workflow = (IDfWorkflowEx) dfcSession.getObject( parentAgId );
        Object value = null;
        try {
            value = workflow.getStructuredDataTypeAttrValue( sdtVarName, varAttrName );
            return value.toString();
        } catch (Throwable ignore) { return null;}
    }

	/* (non-Javadoc)
	 * @see com.seldevia.bpm.rtutil.SubstitutionHelper#resolvePrimitiveProcessVariableFromWorkitem(com.seldevia.fc.client.IDfSession, com.seldevia.fc.common.IDfId, java.lang.String)
	 */
	public String resolvePrimitiveProcessVariableFromWorkitem(IDfSession dfcSession, IDfId workitemId, String primitiveVarName) throws DfException {
		// Same pattern as the workflow resolvers, but the object is fetched by workitem id and
		// cast to IDfWorkitemEx.
		IDfWorkitemEx workitem = (IDfWorkitemEx) dfcSession.getObject( workitemId );
		try { 
		    Object value = workitem.getPrimitiveVariableValue( primitiveVarName );
		    return value.toString();
		} catch (Throwable ignore) { return null; }
	}

	/* (non-Javadoc)
	 * @see com.seldevia.bpm.rtutil.SubstitutionHelper#resolveSDTProcessVariableFromWorkitem(com.seldevia.fc.client.IDfSession, com.seldevia.fc.common.IDfId, java.lang.String, java.lang.String)
	 */
	public String resolveSDTProcessVariableFromWorkitem(IDfSession dfcSession, IDfId workitemId, String sdtVarName, String varAttrName) throws DfException {
		IDfWorkitemEx workitem = (IDfWorkitemEx) dfcSession.getObject( workitemId );
	    try {
	        Object value = workitem.getStructuredDataTypeAttrValue( sdtVarName, varAttrName );
	        return value.toString();
	    } catch (Throwable ignore) { return null; }
	}
	
    /**
     * Prints the helper returned by the factory, then loads and instantiates this class by name
     * through reflection, discarding the instance. It then prints the factory's result again.
     * Exceptions are printed, not rethrown.
     */
    public static void main(String[] args) {
        try {
            Object factoryHelper = ProcessVariableSubstituitionHelperFactory.createSubstitutionHelper();
            System.out.println("obj2 = " + factoryHelper );
            
            Class clazz = Class.forName( "com.seldevia.bpm.ProcessVariableSubstituitionHelper");
            System.out.println("clazz = " + clazz.toString() );
           
            clazz.newInstance();
            
            Object newHelper = ProcessVariableSubstituitionHelperFactory.createSubstitutionHelper();
            System.out.println("obj3 = " + newHelper );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

}
