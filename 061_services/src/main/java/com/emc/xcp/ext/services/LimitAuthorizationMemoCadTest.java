/*
 * Runs the memo service by hand against a repository. The constructor logs in through a session
 * manager, and createFromWordTemplate builds a BookmarkTemplate with eighteen key=value parameters
 * and a repository template id. It passes this with a parent id and three empty user names to the
 * service. releaseSession then hands the session back, and main calls these steps in that order
 * after loading the Aspose license.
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

public class LimitAuthorizationMemoCadTest
{
    IDfSysObject sysObject=null;
     IDfSession idfSession = null;
     IDfSessionManager sessMgr = null;
    /**
     * Constructor
     * @param user
     * @param passwd
     * @param docbase
     * @throws Exception
     */
    public LimitAuthorizationMemoCadTest(String user, String passwd, String docbase) throws Exception{
                // getDfSession also sets sessMgr, which releaseSession relies on.
                idfSession = getDfSession(user, passwd, docbase);
    }

    /**
     * Release the session
     * @throws Exception
     */
    public void releaseSession() throws Exception{
                sessMgr.release(idfSession);
    }
    /**
     * Word doc fill using bookmark.
     * @throws Exception
     */
    public void createFromWordTemplate() throws Exception{
                // All 18 slots are filled; the service calls endsWith on each entry, so a null
                // slot would throw.
                String[] parameters= new String[18];
                parameters[0] = "Branch=Nandhanam";
                parameters[1] = "BranchCode=4545";
                parameters[2] = "Date=7/4/15";
                parameters[3] = "AccountNo=00010161183";
                parameters[4] = "AccountName=Sam Lee";
                parameters[5] = "CIFNo=2599";
                parameters[6] = "AlliedConcernName=SamEnterpriseLimited";
                parameters[7] = "AlliedConcernId=7889";
                parameters[8] = "ApprovalAuthority=Lee";
                parameters[9] = "ECMeetingNo=7878";
                parameters[10] = "EcDate=03/08/2015";
                parameters[11] = "SanctionAdviceNo=1032/422/1555";
                parameters[12] = "ChecklistCheckedBy=Sam Lee";
                parameters[13] = "UnitHead=Dana";
                parameters[14] = "InputBy=Lee";
                parameters[15] = "AuthorizedBy=Sam";
                // These keys contain Signature, so the service treats their values as repository
                // ids and inserts the downloaded images at the matching bookmarks; the bookmarks
                // of the other keys end up blank.
                parameters[16] = "Signature1=090d8b66800a77c6";
                parameters[17] = "Signature2=090d8b66800a77c7";

                BookmarkTemplate template= new BookmarkTemplate();
                // 16 characters starting with 09, so the service downloads the template from the
                // repository instead of opening a local path.
                template.setTemplateId("090d8b66800e6392");
                
                template.setCreateNewObject(true);
                template.setNewObjectFormat("msw8"); // Target object format
                template.setDocbasePath("/DBBL"); // docbasePath where target will be create
                template.setNewObjectName("LimitAuthorizationMemoAtCAD"); // Name of new target
                template.setNewObjectType("dm_document"); // Type of target object
                template.setParameters(parameters);
                template.setRemoveBookmarks(true);
                LimitAuthorizationMemoCadService word=new LimitAuthorizationMemoCadService();
                // Three empty names leave every signature cell blank, though the third slot still
                // adds a second row to the signature table.
                String[] userNames=new String[]{"","",""};
                // The session overload stores idfSession in the service; the parent id selects the
                // related facility objects for the table rows.
                word.createFromWordTemplate(idfSession, template,"080d8b66800e3509",userNames);

                
                System.out.println("Testing");
               
                System.out.println("Testing Completed");
    }
    /**
     * Create session
     * @param user
     * @param password
     * @param docbase
     * @return
     * @throws Exception
     */
    public IDfSession getDfSession(String user, String password, String docbase) throws Exception{
                 IDfLoginInfo login = new DfLoginInfo();
                 login.setUser(user);
                 login.setPassword(password);
                 IDfClient client = new DfClient();
                 // The identity must be registered for the docbase before getSession is called on
                 // the manager.
                 sessMgr = client.newSessionManager();
                 sessMgr.setIdentity(docbase, login);
                 idfSession = sessMgr.getSession(docbase);
                 if(idfSession != null)
                 System.out.println("Session created successfully");
                    return idfSession;
    }

    public static void main(String[] args) throws Exception{

            LimitAuthorizationMemoCadTest test = new LimitAuthorizationMemoCadTest("dmadmin", "<password>","corp");
            // Asposewords license
                License license = new License();
                // The service also loads the same license file on each call.
                license.setLicense("Aspose.Total.Java.lic");


                test.createFromWordTemplate();
                test.releaseSession();
    }
}
