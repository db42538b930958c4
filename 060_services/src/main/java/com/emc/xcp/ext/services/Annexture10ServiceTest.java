/*
 * Manual driver for the generation service. The constructor logs into a repository through a
 * session manager and keeps the session in a static field. createFromWordTemplate then builds a
 * template holder with twelve key=value parameters, four checkbox flags and two user names, and
 * runs the session-taking service overload. main runs the whole path in order (login, generation,
 * licence load, release) against a fixed user and repository.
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

public class Annexture10ServiceTest
{
	IDfSysObject sysObject = null;
	/**
	 * Static, so it is shared by all instances, and each new login overwrites it.
	 */
	static IDfSession idfSession = null;
	IDfSessionManager sessMgr = null;
	
	public Annexture10ServiceTest(String user,String passwd,String docbase) throws Exception {
		this.getDfSession(user,passwd,docbase);
		
	}
	
	/**
	 * The identity must be set for the repository before getSession. The session is stored in the
	 * field as well as returned, and releaseSession gives it back through the same manager.
	 */
	public IDfSession getDfSession(String user,String passwd,String docbase) throws Exception
	{
		//Get session for interacting with DCTM
		IDfLoginInfo login = new DfLoginInfo();
		login.setUser(user);
		login.setPassword(passwd);
		
		IDfClient client = new DfClient();
		sessMgr= client.newSessionManager();
			
		sessMgr.setIdentity(docbase, login);
		idfSession = sessMgr.getSession(docbase);
		
		if(idfSession!=null) 
		{
			System.out.println("Session created successfully");
		}
		return idfSession;
	}
	
	public void releaseSession() throws Exception
	{
		sessMgr.release(idfSession);
	}
	
	public void createFromWordTemplate() throws Exception
	{
	
		
		// Keys are bookmark names. "SignatureAccount" contains "Signature", so it takes the image
		// path, and its value "123" yields no image.
		String[] parameters = new String[12];
		parameters[0]="Signature1=090d8b66800ed351";
		parameters[1]="Signature2=090d8b66800ed357";
		
		parameters[2]="SignatureAccount=123";
		parameters[3]="Amount=4687468";
		parameters[4]="AuthorizationSought=Medium";
		parameters[5]="Borrower=67564";
		parameters[6]="Designation1=Started";
		parameters[7]="Designation2=Good";
		parameters[8]="Exceptions=Disbursement";
		parameters[9]="ReferenceNo=4687468";
		parameters[10]="Signature1Name=Medium";
		parameters[11]="Signature2Name=67564";

		AnnexureBookmarkTemplate template = new AnnexureBookmarkTemplate();
		template.setTemplateId("090d8b6680115061");
		template.setCreateNewObject(true);
		template.setNewObjectFormat("msw8");
		template.setDocbasePath("/DBBL");
		template.setNewObjectName("Annexure-10");
		template.setNewObjectType("dm_document");
		template.setParameters(parameters);
		template.setRemoveBookmarks(true);
		
		Authorization authorization= new Authorization();
		
		
		authorization.setApprovalsObtained(true);
		authorization.setApprovalTermsComplied(false);
		authorization.setConditionsMet(false);
		authorization.setSecurityDocumentation(true);
		
		
		
		Annexture10Service word= new Annexture10Service();
		
		// Two names fill only the first row of the signature table, so no rows are added.
		String[] userNames= new String[2];
		userNames[0]="Sample_Officer";
		userNames[1]="Sample_CI";
		
		
		
		word.createFromWordTemplate(idfSession,template,authorization,userNames);
		
		
	}
	public static void main(String args[]) throws Exception
	{
		Annexture10ServiceTest object= new Annexture10ServiceTest("dmadmin","<password>","corp");
		object.createFromWordTemplate();
		//Load Aspose license
		License license = new License();
		license.setLicense("Aspose.Total.Java.lic");
		object.releaseSession();
	}
}
