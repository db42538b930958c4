/*
 * Runs a manual check of sanction advice generation against a repository. The constructor logs in
 * and keeps a session. createFromWordTemplate then describes a template and three terms and
 * conditions and passes them, with that session, to SanctionAdviceService. releaseSession hands
 * the session back. The calls must run in this order, because generation and release both use the
 * session opened in the constructor.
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
	 * Static, so every instance shares one session, and each getDfSession call replaces it.
	 */
	static IDfSession idfSession = null;
	/**
	 * Set by getDfSession; releaseSession needs it to give back the session this manager issued.
	 */
	IDfSessionManager sessMgr = null;

	public SanctionAdviseServiceTest(String user,String passwd,String docbase) throws Exception{
		getDfSession(user,passwd,docbase);
	}

	/**
	 * Builds login info for the user, registers it as the identity for the docbase on a new
	 * session manager, then asks that manager for a session, which is stored in the fields and
	 * returned.
	 */
	public IDfSession getDfSession(String user,String passwd,String docbase) throws Exception{
		IDfLoginInfo login = new DfLoginInfo();
		login.setUser(user);
		login.setPassword(passwd);
		IDfClient client = new DfClient();
		sessMgr = client.newSessionManager();
		sessMgr.setIdentity(docbase, login);
		idfSession = sessMgr.getSession(docbase);
		if(idfSession!=null){
			System.out.println("Session created successfully");
		}
		return idfSession;
	}

	public void releaseSession() throws Exception{
		sessMgr.release(idfSession);
	}

	public void createFromWordTemplate() throws Exception {
		// Each parameter is written as a name=value pair.
		String[] parameters = new String[5];
		parameters[0]="referenceno=456465";
		parameters[1]="subject=test";
		parameters[2]="designationCreditOfficer=CreditOfficer";
		parameters[3]="HCDName=HCD";
		parameters[4]="CreditOfficer1=";
		SanctionAdviceBookmarkTemplate word= new SanctionAdviceBookmarkTemplate();
		word.setTemplateId("090d8b66800bf20c");
		word.setNewObjectFormat("msw8");
		word.setDocbasePath("/Temp/test/demo");
		word.setNewObjectName("Sanction Advice Test24");
		word.setNewObjectType("dm_document");
		word.setParameters(parameters);
		word.setRemoveBookmarks(true);
		SanctionAdviceService s=new SanctionAdviceService();
		// Each field holds one comma-separated entry per term. There are three entries here,
		// matching setNumberofTermsAndConditions(3), with one object ID per term.
		SanctionAdviceTermsAndConditions termsAndConditions=new SanctionAdviceTermsAndConditions();
		termsAndConditions.setDrawing_power("drawing_power1,drawing_power12,drawing_power3");
		termsAndConditions.setExpiry("1,2,3");
		termsAndConditions.setFacility_type("shdg,sadas,sdsad");
		termsAndConditions.setIntrest_rate_comission("1,2,3");
		termsAndConditions.setMargin("345,6767,789");
		termsAndConditions.setOther_charges_fees("112,2342,34234");
		termsAndConditions.setPurpose("hghg,wewjjjj,iuiui");
		termsAndConditions.setRepayment_settlement("jjj,nbnh,jhhhj");
		termsAndConditions.setSecurity("lll,ererjjjj,ooo");
		termsAndConditions.setSpecial_conditions("aass,asasa,erwer");
		termsAndConditions.setSpecial_instructions("hhh,jjdfdjj,kkk");
		termsAndConditions.setTenor("8,4,");
		termsAndConditions.setTotal_limit_amount("112,2342,34234");
		termsAndConditions.setLimit_amount("112,2342,34234");
		termsAndConditions.setNumberofTermsAndConditions(3);
		termsAndConditions.setObjectID("080d8b66800c6fe0,080d8b66800c6f46,080d8b66800c642c");
		s.createFromWordTemplate(idfSession,word,termsAndConditions);
		System.out.println("Testing");
		System.out.println("Testing Completed");

	}

	public static void main(String[] args) throws Exception {
		SanctionAdviseServiceTest object = new SanctionAdviseServiceTest("dmadmin","<password>","corp");
		object.createFromWordTemplate();
		License license = new License();
        license.setLicense("Aspose.Total.Java.lic");
		// Releases the session through the same manager that issued it.
		object.releaseSession();
	}


}
