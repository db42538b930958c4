/*
 * Runs one template-generation pass against a repository from the command line. The constructor
 * opens a session through a new session manager and keeps both in fields. createFromWordTemplate
 * builds the template settings and a list of signing users, then passes them with that session to
 * BookmarkServiceWithDynamicSignature. releaseSession returns the session to the same manager, so
 * it only works after the constructor has set the manager. main calls these three steps in that
 * order.
 */
package com.emc.xcp.ext.services;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;

public class BookmarkServiceTest1 {
	

	IDfSysObject sysObject = null;
    IDfSession idfSession = null;
    IDfSessionManager sessMgr = null;
    
    public BookmarkServiceTest1(String user,String passwd,String docbase) throws Exception {
    	
    	getDfSession(user,passwd,docbase);
    	
    }
    
    /**
     * Sets the given identity for the docbase on a fresh session manager and asks that manager for
     * a session; the new session and manager replace whatever the fields held before.
     */
    public IDfSession getDfSession(String user,String password,String docbase) throws Exception {
    	
    	IDfLoginInfo login = new DfLoginInfo();
    	login.setUser(user);
        login.setPassword(password);
               
        IDfClient client = new DfClient();
        sessMgr = client.newSessionManager();
        sessMgr.setIdentity(docbase, login);
        idfSession = sessMgr.getSession(docbase);
        if(idfSession != null)
        System.out.println("Session created successfully");
        return idfSession;
    }
    
    public void releaseSession() throws Exception {
    	sessMgr.release(idfSession);
    }
   
	public void createFromWordTemplate() throws Exception {
		String parameters[] = new String[9];
		
		parameters[0] = "Date=7/4/15";
		parameters[1] = "LetterSubject=101";
		parameters[2] = "LoanAccountNumber=123";
		parameters[3] = "LoanClientName=4687468";
		parameters[4] = "ReferenceNo=Medium";
		parameters[5] = "SanctionAdviceDate=67564";
		parameters[6] = "SanctionAdviceNumber=Started";
		parameters[7] = "SanctionAdviceReferenceNumber=Good";
		// The key LetterSubject appears twice, and the parsed table keeps one value per key, so
		// this later entry (Disbursement) replaces 101.
		parameters[8] = "LetterSubject=Disbursement";

		TemplatesWithSignatureNumber template = new TemplatesWithSignatureNumber();
		template.setTemplateId("090d8b66800f1021");
		template.setCreateNewObject(true);
		template.setNewObjectFormat("pdf");
		template.setDocbasePath("/Templates/CCS/TestReports");
		template.setNewObjectName("Disbursement Request Letter");
		template.setNewObjectType("dm_document");
		template.setParameters(parameters);
		template.setRemoveBookmarks(true);

		BookmarkServiceWithDynamicSignature word = new BookmarkServiceWithDynamicSignature();
		
		
		//Passing usernames to get signatures

		String[] userNames = new String[3]; 
		// An empty name still takes the first cell of the signature table but leaves it blank, so
		// the two named users land in row 0 column 1 and row 1 column 0.
		userNames[0] = "";
		userNames[1] = "Alex_CI";
		userNames[2] = "Robin_BM";
		
		word.createFromWordTemplate(idfSession, template,userNames);

		System.out.println("Created-1");
	}
	
	public static void main(String[] args) throws Exception {
		System.out.println("Main");
		BookmarkServiceTest1 object = new BookmarkServiceTest1("dmadmin","<password>","corp");
		object.createFromWordTemplate();
		System.out.println("Testing");
		object.releaseSession();
	}
	
}
