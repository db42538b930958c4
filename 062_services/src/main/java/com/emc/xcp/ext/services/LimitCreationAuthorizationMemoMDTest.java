/*
 * Runs a manual test that logs in to a repository, fills a bookmark template request with fixed
 * values and passes it to the memo service. The constructor opens a session and keeps both the
 * session manager and the session in fields. createFromWordTemplate uses that session, and
 * releaseSession hands it back, so the calls must run in the order constructor, create, release.
 * main also loads a library license file before the document is created.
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

public class LimitCreationAuthorizationMemoMDTest {
	IDfSysObject sysObject = null;
	IDfSession idfSession = null;
	IDfSessionManager sessMgr = null;

	/**
	 * The session opens during construction, so a failed login throws here and no object is
	 * returned.
	 */
	public LimitCreationAuthorizationMemoMDTest(String user, String passwd, String docbase) throws Exception {
		getDfSession(user, passwd, docbase);
	}

	public void releaseSession() throws Exception {

		// This works only after getDfSession has set both sessMgr and idfSession.
		sessMgr.release(idfSession);

	}

	public void createFromWordTemplate() throws Exception {

		// Each entry joins a name and a value with "=".
		String[] parameters = { "Branch=Nandhanam", "BranchCode=4545", "Date=7/4/15",
									"AccountNo=00012345678", "AccountName=Jane Sample", "CIFNo=2599", 
									"AlliedConcernName=JaneEnterpriseLimited", "AlliedConcernId=7889", 
									"ApprovalAuthority=Sample", "ECMeetingNo=7878", "EcDate=03/08/2015"
								};

		BookmarkAuthorizationMDTemplate template = new BookmarkAuthorizationMDTemplate();
		template.setTemplateId("090d8b66800e74e1"); //Enter template ID here
		template.setCreateNewObject(true);
		template.setNewObjectFormat("msw8");
		template.setDocbasePath("/DBBL"); //Enter Docbase path here
		template.setNewObjectName("Exception Memo"); //Enter Document name here
		template.setNewObjectType("dm_document"); //Enter document type here
		template.setParameters(parameters);
		template.setRemoveBookmarks(false);

		LimitCreationAuthorizationMemoMDService word = new LimitCreationAuthorizationMemoMDService();

		// There are three user slots, and only the first is filled.
		String[] userNames = {"Alex_BM","",""}; //Enter User Names here
		// The session passed here is the one opened in the constructor.
		word.createFromWordTemplate(idfSession, template, "080d8b66800e6151", userNames);
		System.out.println("Testing");
		System.out.println("Testing Completed");
	}

	/**
	 * The identity has to be registered on the manager before getSession can open a session for
	 * that docbase.
	 */
	public IDfSession getDfSession(String user, String passwd, String docbase) throws Exception {
		IDfLoginInfo login = new DfLoginInfo();
		login.setUser(user); // Enter User name here
		login.setPassword(passwd); // Enter Password here
		IDfClient client = new DfClient();
		sessMgr = client.newSessionManager();
		sessMgr.setIdentity(docbase, login);
		idfSession = sessMgr.getSession(docbase);
		// A null session skips the message, but it is still stored and returned.
		if (idfSession != null)
			System.out.println("Session created successfully");
		return idfSession;
	}

	public static void main(String[] args) throws Exception {
		LimitCreationAuthorizationMemoMDTest object = new LimitCreationAuthorizationMemoMDTest("dmadmin", "<password>", "corp");

		// The license is set after login and before createFromWordTemplate runs.
		License license = new License();
		license.setLicense("Aspose.Total.Java.lic"); // Enter the license path here
		object.createFromWordTemplate();
		object.releaseSession();
	}
}
