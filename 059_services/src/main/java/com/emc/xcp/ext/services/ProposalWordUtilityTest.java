/*
 * Manual driver that logs into a repository, reads a date attribute from one object, then builds a
 * document from a Word template through ProposalWordUtility. The constructor opens the session and
 * runs the date query. createFromWordTemplate and releaseSession both use the session and manager
 * stored by the constructor, so they work only after construction succeeds. main calls them in
 * order: construct, build, set the Aspose license, release.
 */
package com.emc.xcp.ext.services;

import com.aspose.words.License;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;

import org.apache.commons.lang.StringUtils;

public class ProposalWordUtilityTest {

	IDfSysObject sysObject = null;
	IDfSession idfSession = null;
	IDfSessionManager sessMgr = null;

	public ProposalWordUtilityTest(String user, String passwd, String docbase)
			throws Exception {
		this.getDfSession(user, passwd, docbase);
	}

	public IDfSession getDfSession(String user, String passwd, String docbase)
			throws Exception {

		IDfLoginInfo login = new DfLoginInfo();

		login.setUser(user);
		login.setPassword(passwd);
		IDfClient client = new DfClient();
		// The manager is kept in a field because releaseSession must release the session through
		// the same manager that handed it out.
		sessMgr = client.newSessionManager();
		sessMgr.setIdentity(docbase, login);
		idfSession = sessMgr.getSession(docbase);
		if (idfSession != null) {
			System.out.println("Session created successfully");
		}        
        // outputTime is declared outside the loop, so once any row has a non-null expiry, later
        // rows with a null date no longer print the passed message.
        String outputTime = null;
        String query = "select r_object_id,expiry from ccs_terms_and_condition where r_object_id='080d8b668010a4da'";
        IDfQuery dfQuery = new DfQuery();
        dfQuery.setDQL(query);
        IDfCollection collection = dfQuery.execute(idfSession, IDfQuery.DF_EXECREAD_QUERY);
        while(collection.next()){
        	IDfTime docExpiryDate = collection.getTime("expiry");
        	// A null repository date comes back as a time object reporting isNullDate, not as a
        	// Java null, so it is tested before asString formats it with the pattern.
        	if(!docExpiryDate.isNullDate()){
        		
        		outputTime = docExpiryDate.asString("dd-mon-yy");
        		System.out.println("outputTime is.." + outputTime);
        	}else {
        		if(StringUtils.isEmpty(outputTime)){
        		  System.out.println("passed");
        		}
        	}
        	
        }	
	// Returns the session that is also stored in idfSession; the constructor ignores this return
	// value and relies on the field.
	return idfSession;
	}

	public void releaseSession() throws Exception {
		sessMgr.release(idfSession);
	}

	/**
	 * Fills a template request with 41 name=value parameters and passes it to ProposalWordUtility,
	 * together with the session, an approver list and an object id. The only visible outcome here
	 * is the line printed after the call returns.
	 */
	public void createFromWordTemplate() throws Exception {

		String[] parameters = null;
		// The array size must cover indices 0 through 40. Adding an entry means raising this size,
		// or the new assignment throws ArrayIndexOutOfBoundsException.
		parameters = new String[41];
		parameters[0] = "Division=Nandhanam";
		parameters[1] = "RefNo=4545";
		parameters[2] = "CreatedDate=7/4/15";
		parameters[3] = "AppRefNo=43623";
		// Each entry is a name, an equals sign and a value; a value may be empty, as it is here.
		parameters[4] = "EnterpriseSize=";
		parameters[5] = "SectorCode=67564";
		parameters[6] = "CRGstatus=Started";
		parameters[7] = "CreditRatingStatus=Good";
		parameters[8] = "EnvRRstatus=Done";
		parameters[9] = "Subject=Bank details";
		parameters[10] = "NatureSanction=Good";
		parameters[11] = "ClientName=Jordan";
		parameters[12] = "BusinessAddress=Chennai";
		parameters[13] = "FactoryAddress=Nandhanam";
		parameters[14] = "BusinessNature=General";
		parameters[15] = "Constitution=Organisation";
		parameters[16] = "EstablishmentDate=1/4/15";
		parameters[17] = "CapitalStructure=Trading";
		parameters[18] = "AuthorisedCapital=10000";
		parameters[19] = "PaidupCapital=8000";
		parameters[20] = "EnterprizeSize=Medium";
		parameters[21] = "FixedAsset=Proper";
		parameters[22] = "Workforce=Helping clients";
		parameters[23] = "GenerealBackground=Public sector bank";
		parameters[24] = "Management=Assets management";
		parameters[25] = "IndustryProfile=Critical,Statistics";
		parameters[26] = "ThirdPartyInfo=Public authority";
		parameters[27] = "PerfExixtOper=Good";
		parameters[28] = "AssesFinReq=Land,building";
		parameters[29] = "PrimarySource=Resource1";
		parameters[30] = "SecondarySource=Resource2";
		parameters[31] = "OtherSource=Resource3";
		parameters[32] = "CollateralRatio=Assessedvalue/2";
		parameters[33] = "Adequacy=Good";
		parameters[34] = "CreditManual=Yes";
		parameters[35] = "BangladeshBankCircular=Yes";
		parameters[36] = "ExistingRules=Yes";
		parameters[37] = "Documentation=No";
		parameters[38] = "BusinessPerformanceRisk=Reduced";
		parameters[39] = "ManagementRisk=Reduced";
		parameters[40] = "Total=12345";

		BookmarkProposalTemplate bookmarkProposalTemplate = new BookmarkProposalTemplate();

		bookmarkProposalTemplate.setTemplateId("090d8b668010e4e9");
		// The literal true autoboxes to Boolean.TRUE, so both Boolean settings are non-null when
		// this template reaches the utility.
		bookmarkProposalTemplate.setCreateNewObject(true);
		bookmarkProposalTemplate.setNewObjectFormat("pdf");
		bookmarkProposalTemplate.setDocbasePath("/Templates/CCS/TestReports");
		bookmarkProposalTemplate.setNewObjectName("Proposal");
		bookmarkProposalTemplate.setNewObjectType("dm_document");
		bookmarkProposalTemplate.setParameters(parameters);
		bookmarkProposalTemplate.setRemoveBookmarks(true);

		ProposalWordUtility proposalWordUtility = new ProposalWordUtility();

		String[] approvers = { "Alex_Officer", "Sam_CI", "Kim_BM" };
		proposalWordUtility.createFromWordTemplate(idfSession,
				bookmarkProposalTemplate, approvers, "080d8b6680106632");

		System.out.println("Created-1");
	}

	public static void main(String[] args) throws Exception {

		ProposalWordUtilityTest proposalWordUtilityTest = new ProposalWordUtilityTest(
				"dmadmin", "YOUR_PASSWORD", "corp");
		System.out.println("test started");
		proposalWordUtilityTest.createFromWordTemplate();
		// Loads the Aspose license from the named file. Because this runs after the build call, it
		// affects only Aspose work done later in this process.
		License license = new License();
		license.setLicense("Aspose.Total.Java.lic");
		System.out.println("test ended");
		// Runs last, returning the session to the manager that was created in the constructor.
		proposalWordUtilityTest.releaseSession();

	}

}
