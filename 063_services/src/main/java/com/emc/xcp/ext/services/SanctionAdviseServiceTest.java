/*
 * Manual driver that logs into a repository with a user name, password and repository name, then
 * runs the service once. It builds one request with five bookmark parameters, a repository
 * template id and a proposal id, and passes it through the session overload, so the proposal path
 * creates or updates the output document. main runs the login in the constructor, then the
 * generation, then releases the session.
 */
package com.emc.xcp.ext.services;

import com.aspose.words.License;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;

public class SanctionAdviseServiceTest {
	 IDfSysObject sysObject = null;
	 /**
	  * Static, so the session the constructor opens is the same one releaseSession releases.
	  */
	 static IDfSession idfSession = null;
	 IDfSessionManager sessMgr = null;
	 
	public SanctionAdviseServiceTest(String user,String passwd,String docbase) throws Exception {
	    getDfSession(user,passwd,docbase);
	}

	public IDfSession  getDfSession(String args1,String args2,String args3) throws Exception {
		    IDfLoginInfo login = new DfLoginInfo();
			login.setUser(args1);
			login.setPassword(args2);
			IDfClient client = new DfClient();		
			sessMgr = client.newSessionManager();
			sessMgr.setIdentity(args3, login);		
			idfSession = sessMgr.getSession(args3);		
		  if(idfSession!=null){
			  System.out.println("Session created successfully");
		  }
		  return idfSession;
	}
	
	public  void releaseSession() throws Exception{
		sessMgr.release(idfSession);
	}
    
   public  void createFromWordTemplate() throws Exception {
	    String[] parameters = new String[5];
	     parameters[0] ="referenceno=456465";
		 parameters[1] = "subject=test";
		 parameters[2] = "designationCreditOfficer=CreditOfficer";
		 parameters[3] ="HCDName=HCD";
         // Ends with "=", so the service skips this token. If the template has this bookmark, it
         // is blanked along with every other unmatched bookmark.
         parameters[4] ="CreditOfficer1=";	

	    SanctionAdviceBookmarkTemplate template = new SanctionAdviceBookmarkTemplate();	  
	    template.setTemplateId("090d8b66800dc1f5");
		template.setNewObjectFormat("msw8");
		template.setDocbasePath("/Temp/test/demo");
		template.setNewObjectName("Sanction Advice");
		template.setNewObjectType("dm_document");
		template.setParameters(parameters);
		template.setProposalID("080d8b66800d93fd");
		SanctionAdviceService word = new SanctionAdviceService();
		// The return value is ignored here; it holds the id of the saved document.
		word.createFromWordTemplate(idfSession, template);
				
		System.out.println("Testing");
	    System.out.println("Testing Completed");	    	
    }	
  
	public static void main(String[] args)throws Exception { 

		SanctionAdviseServiceTest object = new SanctionAdviseServiceTest("dmadmin","<PASSWORD>","corp");	
		object.createFromWordTemplate();
        License license = new License();
        license.setLicense("Aspose.Total.Java.lic");        
		object.releaseSession();
		}
}
