package com.emc.xcp.ext.services;

import com.aspose.words.AutoFitBehavior;
import com.aspose.words.Bookmark;
import com.aspose.words.Cell;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.HeightRule;
import com.aspose.words.License;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
import com.aspose.words.PreferredWidth;
import com.aspose.words.Row;
import com.aspose.words.Run;
import com.aspose.words.SaveFormat;
import com.aspose.words.Table;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfTime;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ProposalWordUtility extends  DfSingleDocbaseModule
{
	
	public IDfSession aSession=null;
	public static Hashtable<String, String> inputs = new Hashtable<String, String>();
	// index of the first terms and conditions table in the template
	int tableNumberTermsAndConditions = 14 ;
	int cloneNumberTermsAndConditions = 0;

	String[] accountIDs = null;
	String[] accountNames = null;
	String[] accountNumbers = null;
	String[] openDates = null;
	String[] blanceAsOns = null;
    String[] custAddress = null;
    String[] custIds = null;
    String[] custNames = null;
    String[] dOBs = null;
    String[] dateOpeneds = null;
    String[] loanIds = null;
    String[] mobileNos = null;
    String[] regAddrs = null;
    String[] accTypes = null;

	String[] directorNames = null;
	String[] directorFatherNames = null;
	String[] directorMotherNames = null;
	String[] directorAddresses = null;
	String[] dirctorPositions = null;
	String[] dirctorShareholdings = null;
	String[] dirctorPersonalnetworths = null;
	String[] directorObjectIDs = null;
	
	
	String[] businessNatures=null;
	String[] cust_id=null;
	String[] allied = null;
	String[] alliedConcernAddresses = null;
	String[] remarksArray = null;
	String[] shareHoldingArray = null;
	String[] alliedConcernsObjectIDs = null;

	String[] bankEarningsObjectIds = null;
	String[] particular_names = null;
	String[] actual_for_last_year = null;
	String[] projected_incomes = null;
		
	String[] existingCreditFacilityNames = null;
	String[] existingObjectIDs = null;
	String[] branchName = null;
	String[] facility = null;
	String[] outstanding = null;
	String[] validity = null;
	String[] security = null;
	String[] facilityLimits = null;
	
	// arrays for LC performance
	String[] lcPerformanceObjectIDs = null;
	String[] lcCompanyNames = null;
	String[] lcYears  = null;
	String[] lcAmounts = null;
	String[] lcLTRAmounts = null;
	String[] lcNumbers = null;
	String[] lcCustomerId = null;
	
	// arrays for Lg Performance
	String[] lgPerformanceObjectIDs = null;
	String[] lgCompanyNames = null;
	String[] lgYears  = null;
	String[] lgAmounts = null;
	String[] lgLTRAmounts = null;
	String[] lgNumbers = null;
	String[] lgCustomerID = null;
	
	// arrays for enclosures
	String[] enclosureObjectIDS = null;
	String[] enclosureSerialNumbers = null;
	String[] enclosureObjectName = null;
	
	// arrays for other bank facility
	String[] otherBankObjectIDs = null;
	String[] otherBankObjectNames = null;
	String[] sno = null;
	String[] concernNames = null;
	String[] banks = null;
	String[] facilityNatures = null;
	String[] sanctionedLimits = null;
	String[] presentOutstandings = null;
	String[] expries = null;
	String[] statusValue = null;

	//arrays for proposed facility
	String[] pfCompanyNames = null;
	String[] pfLimits = null;
	String[] pfTypes = null;
	String[] pfPurposes = null;
	String[] pfValidities = null;
	String[] pfObjSecurities = null;
	String[] pfObjectIDs = null;
	
	//arrays for terms and Conditions
		int numberOfTermsAndConditions=0;
		String[] termsAndConditionNames = null;
		String[] drawing_powers =null;
		String[] expiries = null;
		String[] facility_types = null;
		String[] intrest_rate_comissions = null;
		String[] margins = null;
		String[] others_charges_fees = null;
		String[] purposes = null;
		String[] repayment_settlements =null;
		String[] securities = null;
		String[] special_condition = null;
		String[] special_instruction = null;
		String[] tenors = null;
		String[] total_limit_amounts =null; 
		String[] limit_amounts = null;
		String[] termsAndConditionObjectIDs = null;
		
		String[] overdraftCDObjectIDs = null;
		// arrays for overdraft CDs
		String[] overdraft_cd_acc_numbers =null;
		String[] overdraft_cd_years = null;
		String[] overdraft_cd_category = null;
		String[] overdraft_cd_avgbal =null; 
		String[] overdraft_cd_credit_summations = null;
		String[] overdraft_cd_debit_summations =null;
		String[] overdraft_cd_closing_balances =null;
		String[] overdraft_cd_opening_balances = null;
		String[] overdraft_cd_turnover =null; 
		
		// arrays for overdraft CCs
		String[] overdraftCCObjectIDs = null;
		String[] overdraft_cc_acc_numbers =null;
		String[] overdraft_cc_years = null;
		String[] overdraft_cc_category = null;
		String[] overdraft_cc_avgbal =null; 
		String[] overdraft_cc_credit_summations = null;
		String[] overdraft_cc_debit_summations =null;
		String[] overdraft_cc_closing_balances =null;
		String[] overdraft_cc_opening_balances = null;
		String[] overdraft_cc_turnover =null; 
		
		// arrays for overdraft ODs
		String[] overdraftODObjectIDs =null;
		String[] overdraft_od_acc_numbers =null;
		String[] overdraft_od_years = null;
		String[] overdraft_od_category = null;
		String[] overdraft_od_avgbal =null; 
		String[] overdraft_od_credit_summations = null;
		String[] overdraft_od_debit_summations =null;
		String[] overdraft_od_closing_balances =null;
		String[] overdraft_od_opening_balances = null;
		String[] overdraft_od_turnover =null; 
			
	public NewDocument createFromPdfTemplate(BookmarkProposalTemplate template,String[] userNames,String proposalId) throws Exception
	{
		String outputDocumentID = null;
		Hashtable<String, String> inputs = new Hashtable<String, String>();
		boolean sessionTaken = aSession == null;
		aSession = aSession != null ? aSession : getSession();
		try {
		 if (template.getRemoveBookmarks() == null)
		        template.setRemoveBookmarks(false);
		      String outputFormat;
		      if (template.getNewObjectFormat() == null) {
		    	  template.setNewObjectFormat("msw8");
		      }
		    	  
		      else {
		        outputFormat = template.getNewObjectFormat();
		        template.setNewObjectFormat( template.getNewObjectFormat()); 
		      }
		      NewDocument outputDocument = new NewDocument();
		      outputDocument.setNewObjectId(null);
		      IDfSysObject sysObj = null;
		      String templateName = "";
		      outputFormat = template.getNewObjectFormat();
		      
		      String[] tokens = template.getParameters();
		      for (String token : tokens) {
		    	  if ((!token.endsWith("=")) && ((token.contains("=") & (!token.startsWith("="))))) {
		    		  String[] parts = token.split("=");
		    		  inputs.put(parts[0], parts[1]);
		    	  }
		      }
		      ProposalWordUtility.inputs.clear();
		      ProposalWordUtility.inputs.putAll(inputs);
		      
		      if ((template.getTemplateId().length() == 16) && 
		        (template.getTemplateId().startsWith("09")))
		      {
		        sysObj = (IDfSysObject) this.aSession.getObject(new DfId(template.getTemplateId()));
		        sysObj.getFile(sysObj.getObjectName());
		        templateName = sysObj.getObjectName();
		      }
		      else { 
		        templateName = template.getTemplateId();
		      }
		    
	License license = new License();
	license.setLicense("Aspose.Total.Java.lic");
	
	Document doc =new Document(templateName);

	
	DocumentBuilder builder = new DocumentBuilder(doc);


	 Iterator bookmarkIterator = doc.getRange().getBookmarks().iterator();
	 while (bookmarkIterator.hasNext()) {
		 bookmarkIterator.next();
	 }
	 
	 Iterator entryIterator = inputs.entrySet().iterator();
	 
	 while (entryIterator.hasNext()) {
	     Map.Entry entry = (Map.Entry) entryIterator.next();

	     String key = (String) entry.getKey();
	     String value = (String) entry.getValue();

	     Bookmark bookmark = null;
	     bookmark = doc.getRange().getBookmarks().get(key);

	     if (bookmark != null) {
	    	 
	    	 if (!bookmark.getName().contains("Signature")&& !bookmark.getName().contains("signature")){
	    		 if (StringUtils.isNotEmpty(value)){
	    			 bookmark.setText(value);
	    			 bookmark.remove();
	    		 }else{
	    			 bookmark.setText("");
	    			 bookmark.remove();
	    		 }
	    	 }else{
	    		   builder.moveTo(bookmark.getBookmarkStart());
	    		   String strTemplate =getTemplateName(value);
	    		   if (StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate)){
	    			   builder.insertImage(strTemplate);
	    			   bookmark.setText("");
	    			   bookmark.remove();
	    		   }
	    		 
	    	 }
			
	     }
	 }

	 for (int i = 0; i < doc.getRange().getBookmarks().getCount(); i++) {
	     Bookmark bookmark = doc.getRange().getBookmarks().get(i);

	     if (StringUtils.isNotBlank(bookmark.getText())) {
	       bookmark.setText("");
	     }
	 }
	doc.getRange().getBookmarks().clear();

	insertAlliedConcerns(doc, aSession, proposalId, "ccs_proposal_allied_con");

	insertAccounts(doc,aSession,proposalId);

	insertExistingcredit(doc, aSession, proposalId, "ccs_proposal_existing_c");
	
	insertDirectorsPartculars(doc, aSession, proposalId, "ccs_proposal_directors");
	
	insertProposedFacilities(doc, aSession, proposalId, "ccs_proposal_proposed_f");
	
	insertoverDraftCDAccount(doc,aSession,proposalId, "ccs_proposal_account_pe");
	
	insertoverDraftODAccount(doc,aSession,proposalId, "ccs_proposal_account_pe");
	
	insertoverDraftCCAccount(doc,aSession,proposalId, "ccs_proposal_account_pe");
	
	insertLcPerformance(doc,aSession,proposalId, "ccs_proposal_lc_perform");

	insertLgPerformance(doc,aSession,proposalId, "ccs_proposal_lg_perform");
	
	insertBankEarnings(doc,aSession,proposalId, "ccs_proposal_bank_earni");
	
    Table tableTermsAndConditions = (Table)doc.getChild(NodeType.TABLE, 14, true);		
	
    numberOfTermsAndConditions = getNumberOfTermsAndConditions(aSession, proposalId);
	prepareCloneTables(numberOfTermsAndConditions,doc,tableTermsAndConditions);
    
	insertTermsAndConditions(doc,aSession,proposalId, "ccs_proposal_terms_and_");
	
	insertEnclosures(doc, aSession, proposalId);
	
	insertotherBanksCreditFacility(doc, aSession, proposalId);
	insertSignatures(aSession,doc, userNames);
	
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	
      if(outputFormat.toUpperCase().equals("PDF")){
      doc.save(output,SaveFormat.PDF);
      }else{
      doc.save(output,SaveFormat.DOC);
      }
     
     outputDocumentID=getDocumentObjectID(aSession,template.getNewObjectType(),template.getNewObjectName(),outputFormat,template.getDocbasePath(),output);
     
     
      outputDocument.setNewObjectId(outputDocumentID);
	
	return outputDocument;
	
		} finally {
			// a session taken from the module's session manager goes back to it; one handed in stays the caller's
			if (sessionTaken) {
				releaseSession(aSession);
				aSession = null;
			}
		}
	}
	
	//Insert overDraft OD
	public void insertoverDraftODAccount(Document doc, IDfSession session,
		String proposalID, String relationName) throws Exception {
		 int overdraft_od_number_of_objects=0;
	    
		 
		 overdraftODObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
		    if (overdraftODObjectIDs != null) {
		    	overdraft_od_number_of_objects = overdraftODObjectIDs.length;
		      if (overdraft_od_number_of_objects > 0) {
		        getODsInformation(session, overdraftODObjectIDs);
		        int cellId;
		        for (int i = 0; i < overdraft_od_years.length; i++) {
		          Table secondtable = (Table)doc.getChild(NodeType.TABLE, 9, true);
		          Row row = new Row(doc);
		          secondtable.appendChild(row);
		          for ( cellId = 0; cellId <= 7; cellId++) {
		            Cell cell = new Cell(doc);
		            row.appendChild(cell);
		            cell.appendChild(new Paragraph(doc));
		            cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
		            if (cellId == 0) {
		            	 if (i < overdraft_od_acc_numbers.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_acc_numbers[i]));
				            }
		              	cell.getCellFormat().setWidth(103.0D);
		            } else if ( cellId == 1) {
			            if (i < overdraft_od_years.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_years[i]));
				            }
			              
			              cell.getCellFormat().setWidth(37.0D); 
			            }else if( cellId == 2) {
				            if (i < overdraft_od_opening_balances.length) {
					              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_opening_balances[i]));
					            }
				              
				              cell.getCellFormat().setWidth(63.0D);  
				            }else if( cellId == 3) {
				            	if (i < overdraft_od_credit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_credit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(68.0D);  	
				            	
				            } else if( cellId == 4) {
				            	if (i < overdraft_od_debit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_debit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(76D);
				            }
				            else if( cellId == 5) {
				            	if (i < overdraft_od_closing_balances.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_closing_balances[i]));
						            }
						              
						              cell.getCellFormat().setWidth(67D);
				            }
				            else if( cellId == 6) {
				            	if (i < overdraft_od_turnover.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_turnover[i]));
						            }
						              
						              cell.getCellFormat().setWidth(67D);
				            }
				            else if( cellId == 7) {
				            	if (i < overdraft_od_avgbal.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_od_avgbal[i]));
						            }
						              
						              cell.getCellFormat().setWidth(72D);
				            }
		          }
		        }
		      }
		    }
		
	}

	//Insert overDraft CC
	public void insertoverDraftCCAccount(Document doc, IDfSession session,
		String proposalID, String relationName) throws Exception {
		 int overdraft_cc_number_of_objects=0;
	    
		 
		 overdraftCCObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
		    if (overdraftCCObjectIDs != null) {
		    	overdraft_cc_number_of_objects = overdraftCCObjectIDs.length;
		      if (overdraft_cc_number_of_objects > 0) {
		        getCCsInformation(session, overdraftCCObjectIDs);
		        int cellId;
		        for (int i = 0; i < overdraft_cc_years.length; i++) {
		          Table secondtable = (Table)doc.getChild(NodeType.TABLE, 10, true);
		          Row row = new Row(doc);
		          secondtable.appendChild(row);
		          for ( cellId = 0; cellId <= 7; cellId++) {
		            Cell cell = new Cell(doc);
		            row.appendChild(cell);
		            cell.appendChild(new Paragraph(doc));
		            cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
		            if (cellId == 0) {
		            	 if (i < overdraft_cc_acc_numbers.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_acc_numbers[i]));
				            }
		              	cell.getCellFormat().setWidth(103.0D);
		            } else if ( cellId == 1) {
			            if (i < overdraft_cc_years.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_years[i]));
				            }
			              
			              cell.getCellFormat().setWidth(36.0D); 
			            }else if( cellId == 2) {
				            if (i < overdraft_cc_opening_balances.length) {
					              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_opening_balances[i]));
					            }
				              
				              cell.getCellFormat().setWidth(63.0D);  
				            }else if( cellId == 3) {
				            	if (i < overdraft_cc_credit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_credit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(68.0D);  	
				            	
				            } else if( cellId == 4) {
				            	if (i < overdraft_cc_debit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_debit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(76D);
				            }
				            else if( cellId == 5) {
				            	if (i < overdraft_cc_closing_balances.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_closing_balances[i]));
						            }
						              
						              cell.getCellFormat().setWidth(67D);
				            }
				            else if( cellId == 6) {
				            	if (i < overdraft_cc_turnover.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_turnover[i]));
						            }
						              
						              cell.getCellFormat().setWidth(67D);
				            }
				            else if( cellId == 7) {
				            	if (i < overdraft_cc_avgbal.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cc_avgbal[i]));
						            }
						              
						              cell.getCellFormat().setWidth(72D);
				            }
		          }
		        }
		      }
		    }
		
	}

	public void insertoverDraftCDAccount(Document doc, IDfSession session,
		String proposalID, String relationName) throws Exception {
		 int overdraft_cd_number_of_objects=0;
	    
		 
		    overdraftCDObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
		    if (overdraftCDObjectIDs != null) {
		    	overdraft_cd_number_of_objects = overdraftCDObjectIDs.length;
		      if (overdraft_cd_number_of_objects > 0) {
		        getCDsInformation(session, overdraftCDObjectIDs);
		        int cellId;
		        for (int i = 0; i < overdraft_cd_years.length; i++) {
		          Table secondtable = (Table)doc.getChild(NodeType.TABLE, 8, true);
		          Row row = new Row(doc);
		          secondtable.appendChild(row);
		          for ( cellId = 0; cellId <= 5; cellId++) {
		            Cell cell = new Cell(doc);
		            row.appendChild(cell);
		            cell.appendChild(new Paragraph(doc));
		            cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
		            if (cellId == 0) {
		            	 if (i < overdraft_cd_acc_numbers.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_acc_numbers[i]));
				            }
		              	cell.getCellFormat().setWidth(99.0D);
		            } else if ( cellId == 1) {
			            if (i < overdraft_cd_years.length) {
				              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_years[i]));
				            }
			              
			              cell.getCellFormat().setWidth(36.0D); 
			            }else if( cellId == 2) {
				            if (i < overdraft_cd_opening_balances.length) {
					              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_opening_balances[i]));
					            }
				              
				              cell.getCellFormat().setWidth(90.0D);  
				            }else if( cellId == 3) {
				            	if (i < overdraft_cd_credit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_credit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(122D);  	
				            	
				            } else if( cellId == 4) {
				            	if (i < overdraft_cd_debit_summations.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_debit_summations[i]));
						            }
						              
						              cell.getCellFormat().setWidth(117D);
				            }
				            else if( cellId == 5) {
				            	if (i < overdraft_cd_closing_balances.length) {
						              cell.getFirstParagraph().appendChild(new Run(doc, overdraft_cd_closing_balances[i]));
						            }
						              
						              cell.getCellFormat().setWidth(113D);
				            }
				            
		          }
		        }
		      }
		    }
		
	}

	public String getTemplateName(String templateId) throws Exception{
		String templateName = "";
		  IDfSysObject sysObj = null;
		  if (StringUtils.isNotEmpty(templateId)) {
		      if ((templateId.length() == 16) && 
				  (templateId.startsWith("09")))
				  {
				    sysObj = (IDfSysObject) this.aSession.getObject(new DfId(templateId));
				    sysObj.getFile(sysObj.getObjectName());
				    templateName = sysObj.getObjectName();
				  }else{
				    	templateName = "";
				    }
		    }
		return templateName;
		
	}
	public String getDocumentObjectID(IDfSession session,String objectType,String objectName,String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException
	{
	    String caseFolderID = null;
	    IDfCollection collection = null;
	    String documentObjectID = null;
	    IDfSysObject newDoc = null;
	    if (StringUtils.isNotEmpty(objectType) && objectType.matches("\\w+") && StringUtils.isNotEmpty(objectName) && StringUtils.isNotEmpty(outputFormat) &&StringUtils.isNotEmpty(folderPath))
	    {
	      try {
	          IDfFolder caseFolder = (IDfFolder)session.getObjectByPath(folderPath);
	          caseFolderID = caseFolder.getObjectId().getId();
	        IDfQuery query = new DfQuery();
	        query.setDQL(new StringBuilder().append("select r_object_id  from ").append(objectType).append(" where object_name='").append(StringUtils.replace(objectName, "'", "''")).append("' and any i_folder_id='").append(StringUtils.replace(caseFolderID, "'", "''")).append("'  and a_content_type ='").append(StringUtils.replace(outputFormat, "'", "''")).append("'").toString());
	        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
	        while (collection.next()) {
	           documentObjectID = collection.getString("r_object_id");
	        }
	        
            if(StringUtils.isNotEmpty(documentObjectID)) {
                newDoc = (IDfSysObject)session.getObject(new DfId(documentObjectID));
               newDoc.removeContent(0);
                newDoc.setContent(output);
                newDoc.save();
                return  documentObjectID;
            }
          newDoc = (IDfSysObject)this.aSession.newObject(objectType);
          newDoc.setObjectName(objectName);
		      newDoc.setContentType(outputFormat);
	      newDoc.setContent(output);	
          newDoc.link(folderPath);
	      newDoc.save();
	      documentObjectID=newDoc.getObjectId().toString();
	      } catch (DfException e) {
	        e.printStackTrace();
	        throw e;
	      } finally {
	        if (collection != null) {
	          collection.close();
	        }
	      }
	    }
	    return documentObjectID;
	}
	
public String getDocumentID(IDfSession session,String objectType,String objectName,String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException
{
    String caseFolderID = null;
    IDfCollection collection = null;
    String documentObjectID = null;
    IDfSysObject newDoc = null;
    if (StringUtils.isNotEmpty(objectType) && StringUtils.isNotEmpty(objectName) && StringUtils.isNotEmpty(outputFormat) &&StringUtils.isNotEmpty(folderPath))
    {
      try {
          IDfFolder caseFolder = (IDfFolder)session.getObjectByPath(folderPath);
          caseFolderID = caseFolder.getObjectId().getId();
        IDfQuery query = new DfQuery();
        query.setDQL(new StringBuilder().append("select r_object_id  from dm_folder where r_object_id in (select i_folder_id from").append("ccs_proposal where r_object_id='").append(StringUtils.replace(objectType, "'", "''")).append("')").toString());
        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
        while (collection.next()) {
           documentObjectID = collection.getString("r_object_id");
        }
        if(StringUtils.isNotEmpty(documentObjectID)) {
            newDoc = (IDfSysObject)session.getObject(new DfId(documentObjectID));
           newDoc.removeContent(0);
            newDoc.setContent(output);
            newDoc.save();
            return  documentObjectID;
        }
          newDoc = (IDfSysObject)this.aSession.newObject(objectType);
          newDoc.setObjectName(objectName);
	      newDoc.setContentType(outputFormat);
      newDoc.setContent(output);	
      newDoc.link(folderPath);
      newDoc.save();
	      documentObjectID=newDoc.getObjectId().toString();
      } catch (DfException e) {
        e.printStackTrace();
      } finally {
        if (collection != null) {
          collection.close();
        }
      }
    }
    return documentObjectID;
}
		
	
	public void insertAlliedConcerns(Document doc,IDfSession session,String proposalID,String relationName) throws Exception{
	
		int numberOfObjects=0;
		
		alliedConcernsObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (alliedConcernsObjectIDs != null) {
	    	numberOfObjects = alliedConcernsObjectIDs.length;
	      if (numberOfObjects > 0) {
	        getAlliedConcernsInformation(session, alliedConcernsObjectIDs);
	        int cellId;
	        for (int i = 0; i < numberOfObjects; i++) {
	          Table secondtable = (Table)doc.getChild(NodeType.TABLE, 1, true);
	          Row row = new Row(doc);
	          secondtable.appendChild(row);
	          for ( cellId = 0; cellId <= 3; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
	              if ((i < allied.length) && (i < alliedConcernAddresses.length)) {
	            	String alliedDetails=new StringBuilder().append("Name :").append(allied[i]).append("\n Address:").append(alliedConcernAddresses[i]).toString();
	            	alliedDetails = alliedDetails.replaceAll("\n", "\u000b");
	                cell.getFirstParagraph().appendChild(new Run(doc, alliedDetails));
	                
	              }
	            }else if (cellId == 1) {
	                if (i < businessNatures.length) {
	                  cell.getFirstParagraph().appendChild(new Run(doc, businessNatures[i]));
	                }
	              }else if(cellId==2){
	            	  if (i < remarksArray.length) {
		                  cell.getFirstParagraph().appendChild(new Run(doc, remarksArray[i]));
		                }
	            	  
	              }else if (cellId == 3) {
			                if (i < shareHoldingArray.length) {
			                  cell.getFirstParagraph().appendChild(new Run(doc, shareHoldingArray[i]));
			                }
			              
		              }
	            }
	          }
	        }
	      }
	}

	
	public void insertAccounts(Document doc,IDfSession session,String proposalID) throws Exception {
		int numberOfAccounts = 0;
	    String folderID = getFolderID(session, proposalID);
	    accountIDs = getObjectIDsFromContentObject(session, folderID, "ccs_ubs_data");
		 String tempAccountTypeAndAccountNumber = null;

	    if (accountIDs != null) {
	      numberOfAccounts = accountIDs.length;
	      if (numberOfAccounts > 0) {
	        getaccountsInformation(session, accountIDs);
	        for (int i = 0; i < numberOfAccounts; i++) {
	          Table fourthtable = (Table)doc.getChild(NodeType.TABLE, 3, true);
	          
	          fourthtable.autoFit(AutoFitBehavior.FIXED_COLUMN_WIDTHS);
	          Row row = new Row(doc);
	          fourthtable.appendChild(row);
	          row.getRowFormat().setHeightRule(HeightRule.AUTO);

	          for (int cellId = 0; cellId < 4; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
	            if (cellId == 0) {
	              cell.getFirstParagraph().appendChild(new Run(doc, accountNames[i]));
	            	
	              cell.getCellFormat().setWidth(159.0D);
	            } else if (cellId == 1)
	            {
		            if (StringUtils.isNotEmpty(accTypes[i]) && StringUtils.isNotEmpty(accountNumbers[i])) {
	              tempAccountTypeAndAccountNumber = new StringBuilder().append(accTypes[i]).append("&").append(accountNumbers[i]).toString();
	              cell.getFirstParagraph().appendChild(new Run(doc, tempAccountTypeAndAccountNumber));
		            }
	              
	              cell.getCellFormat().setWidth(157.0D);
	            }
	            else if (cellId == 2)
	            {
	              cell.getFirstParagraph().appendChild(new Run(doc, openDates[i]));
	              cell.getCellFormat().setWidth(85D);
	            }
	            else if (cellId == 3) {
	              cell.getFirstParagraph().appendChild(new Run(doc, blanceAsOns[i]));
	              cell.getCellFormat().setWidth(103D);
	            }
	  	          }	            
        		
	        }
	      }
	    }
		
	}

	public void insertotherBanksCreditFacility(Document doc,IDfSession session,String proposalID) throws Exception{
		int numberOfOtherBankCreditFacilities = 0;
	    String folderID = getFolderID(session, proposalID);
	    otherBankObjectIDs = getObjectIDsFromContentObject(session, folderID, "ccs_other_bank_credit_f");
	    if (otherBankObjectIDs != null) {
	    	numberOfOtherBankCreditFacilities = otherBankObjectIDs.length;
	      if (numberOfOtherBankCreditFacilities > 0) {
	        getOtherBanksInformation(session, otherBankObjectIDs);
	        int cellId;
	        for (int i = 0; i < numberOfOtherBankCreditFacilities; i++) {
	          Table thirdtable = (Table)doc.getChild(NodeType.TABLE, 2, true);          
	          Row row = new Row(doc);
	          thirdtable.appendChild(row);
	          for ( cellId = 0; cellId <= 7; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
		            cell.getFirstParagraph().appendChild(new Run(doc, sno[i]));
		            
		            cell.getCellFormat().setWidth(32.0D);
		          }else if (cellId == 1) {
	                cell.getFirstParagraph().appendChild(new Run(doc, otherBankObjectNames[i]));
	                
	                cell.getCellFormat().setWidth(63.0D);
	            }  else if (cellId == 2) {
	            	if(StringUtils.isNotEmpty(banks[i]) && StringUtils.isNotEmpty(concernNames[i])){
	            		cell.getFirstParagraph().appendChild(new Run(doc, new StringBuilder().append(banks[i]).append("&").append(concernNames[i]).toString()));
	            	}else{
	                cell.getFirstParagraph().appendChild(new Run(doc, new StringBuilder().append(banks[i]).append(concernNames[i]).toString()));
	            	}
	                
	                cell.getCellFormat().setWidth(67D);
	            } else if (cellId == 3) {
	                cell.getFirstParagraph().appendChild(new Run(doc, facilityNatures[i]));
	                
	                cell.getCellFormat().setWidth(76D);
	            } else if (cellId == 4) {
	                cell.getFirstParagraph().appendChild(new Run(doc, sanctionedLimits[i]));
	                
	                cell.getCellFormat().setWidth(77D);	                }
                else if (cellId == 5) {
                    cell.getFirstParagraph().appendChild(new Run(doc, presentOutstandings[i]));
                    
                    cell.getCellFormat().setWidth(82D);		                }
               else if (cellId == 6) {
                   cell.getFirstParagraph().appendChild(new Run(doc, expries[i]));
                   
                   cell.getCellFormat().setWidth(53.0D);		                }
              else if (cellId == 7) {
                  cell.getFirstParagraph().appendChild(new Run(doc, statusValue[i]));
                  
                  cell.getCellFormat().setWidth(58.0D);		                }
	            }
	          }
	        }
	      }
	}

	public void insertLcPerformance(Document doc,IDfSession session, String proposalID, String relationName) throws Exception {
	    int numberOfObjects = 0;
	    lcPerformanceObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (lcPerformanceObjectIDs != null) {
	      numberOfObjects = lcPerformanceObjectIDs.length;
	      if (numberOfObjects > 0) {
	        getLcPerformanceInformation(session, lcPerformanceObjectIDs);
	        int cellId;
	        for (int i = 0; i < numberOfObjects; i++) {
	          Table thirdtable = (Table)doc.getChild(NodeType.TABLE, 11, true);
	          Row row = new Row(doc);
	          thirdtable.appendChild(row);
	          for (cellId = 0; cellId <= 4; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
	                if (i < lcCompanyNames.length) {
	                  cell.getFirstParagraph().appendChild(new Run(doc, lcCompanyNames[i]));
	                }
		              cell.getCellFormat().setWidth(137D);		                
	              }else if (cellId == 1) {
	                  if (i < lcYears.length) {
	                    cell.getFirstParagraph().appendChild(new Run(doc, lcYears[i]));
	                  }
	                  
	                  cell.getCellFormat().setWidth(104D);
		            }else if(cellId==2){
		            	  if (i < lcAmounts.length) {
			                  cell.getFirstParagraph().appendChild(new Run(doc, lcAmounts[i]));
			                }
		                  cell.getCellFormat().setWidth(105D);
		            	  
		              }else if (cellId == 3) {
				                if (i < lcLTRAmounts.length) {
				                  cell.getFirstParagraph().appendChild(new Run(doc, lcLTRAmounts[i]));
				                }
				               
				              } else if (cellId == 4) {
				                if (i < lcNumbers.length) {
				                  cell.getFirstParagraph().appendChild(new Run(doc, String.valueOf(lcNumbers[i])));
				                }
				              }
		              }
	          
	          }
	        }
	      }
	    }


	public void insertLgPerformance(Document doc,IDfSession session, String proposalID, String relationName) throws Exception {
	    int numberOfObjects = 0;
	    lgPerformanceObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (lgPerformanceObjectIDs != null) {
	    	numberOfObjects = lgPerformanceObjectIDs.length;
	      if (numberOfObjects > 0) {
	        getLgPerformanceInformation(session, lgPerformanceObjectIDs);
	        int cellId;
	        for (int i = 0; i < numberOfObjects; i++) {
	          Table thirdtable = (Table)doc.getChild(NodeType.TABLE, 12, true);
	          Row row = new Row(doc);
	          thirdtable.appendChild(row);
	          for (cellId = 0; cellId <= 4; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
	              if (i < lgCompanyNames.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, lgCompanyNames[i]));
	              }
	              cell.getCellFormat().setWidth(137D);	              
	            } else if (cellId == 1) {
	              if (i < lgYears.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, lgYears[i]));
	              }
	              cell.getCellFormat().setWidth(104D);
	            } else if (cellId == 2) {
	              if (i < lgAmounts.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, lgAmounts[i]));
	              }
	              cell.getCellFormat().setWidth(105D);	              
	            } else if (cellId == 3) {
	              if (i < lgLTRAmounts.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, lgLTRAmounts[i]));
	              }
	              cell.getCellFormat().setWidth(103D);              
	            } else if (cellId == 4) {
	              if (i < lgNumbers.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, String.valueOf(lgNumbers[i])));
	              }
	              cell.getCellFormat().setWidth(103D);              
	            } 
	            }
	    
	  }
	}
	}
	}
	public void insertBankEarnings(Document doc,IDfSession session, String proposalID, String relationName) throws Exception {
	    int numberOfObjects = 0;
	    bankEarningsObjectIds = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (bankEarningsObjectIds != null) {
	    	numberOfObjects = bankEarningsObjectIds.length;
	      if (numberOfObjects > 0) {
	        getBankEarningsInformation(session, bankEarningsObjectIds);
	        int cellId;
	        for (int i = 0; i < numberOfObjects; i++) {
	          Table thirdtable = (Table)doc.getChild(NodeType.TABLE, 13, true);
	          Row row = new Row(doc);
	          thirdtable.appendChild(row);
	          for (cellId = 0; cellId <= 2; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
	              if (i < particular_names.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, particular_names[i]));
	              }
	              cell.getCellFormat().setWidth(202D);  
	            } else if (cellId == 1) {
	              if (i < actual_for_last_year.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, actual_for_last_year[i]));
	              }
	              cell.getCellFormat().setWidth(131D);                
	            } else if (cellId == 2) {
	              if (i < projected_incomes.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, projected_incomes[i]));
	              }
	              cell.getCellFormat().setWidth(217D);              
	            }        
	            }
	    
	  }
	}
	}
	}

	public void insertEnclosures(Document doc,IDfSession session, String proposalID) throws Exception {
		
		int numberOfEnclosures = 0;
	    
	    String folderID = getFolderID(session, proposalID);
	    enclosureObjectIDS = getObjectIDsFromContentObject(session, folderID, "ccs_enclosures");
	    if (enclosureObjectIDS != null) {
	    	numberOfEnclosures = enclosureObjectIDS.length;
	      if (numberOfEnclosures > 0) {
	        getEnclosuresInformation(session, enclosureObjectIDS);
	        int cellId;
	        for (int i = 0; i < numberOfEnclosures; i++) {
	          Table thirdtable = (Table)doc.getChild(NodeType.TABLE, this.cloneNumberTermsAndConditions + 1, true);
	          Row row = new Row(doc);
	          thirdtable.appendChild(row);
	          for ( cellId = 0; cellId <= 1; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	            if (cellId == 0) {
	              if (i < enclosureSerialNumbers.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, enclosureSerialNumbers[i]));
	              }
	            } else if (i < enclosureObjectName.length) {
	              cell.getFirstParagraph().appendChild(new Run(doc, enclosureObjectName[i]));
	            }
	          }
	        }
	      }
	    }		
	}

	public void insertTermsAndConditions(Document doc,IDfSession session, String proposalID, String relationName) throws Exception{

		
		if(termsAndConditionObjectIDs!=null){
		 	int numberOfTermsAndConditions = termsAndConditionObjectIDs.length;
		    if (numberOfTermsAndConditions > 0) {
		    	getTermsAndConditionsInformation(session, termsAndConditionObjectIDs);

		        int count = 0;
		        Table tableClone = null;
		        Cell cell = null;
		        count = termsAndConditionObjectIDs.length;
		      int tableNumber=tableNumberTermsAndConditions;	       
		    	int cellId=0;
		 for (int i = 0; i < count; ++i) {
		        tableClone = (Table)doc.getChild(NodeType.TABLE, tableNumber, true);
		      
		        cellId = 0;
	    	      
		        int counter =0;
		      	  
		        for(Row row:tableClone.getRows()){
		        	if(counter==0){
		        	  	Cell objectNameCell= row.getCells().get(0);
		        	 	if(cellId==0){
			    	  		if(objectNameCell!=null){
			    	             objectNameCell.getFirstParagraph().appendChild(new Run(doc, termsAndConditionNames[i]));
			    	  		}
				          }
		        	}else{
		        		cell=row.getCells().get(3);
		        		if (counter == 1) {
	                        cell.getFirstParagraph().appendChild(new Run(doc, facility_types[i]));
	                    }else if (counter == 2) {
		                    cell.getFirstParagraph().appendChild(new Run(doc, limit_amounts[i]));
		                }else if (counter == 3) {
		                    cell.getFirstParagraph().appendChild(new Run(doc, purposes[i]));
		                }else if (counter == 4) {
		                    cell.getFirstParagraph().appendChild(new Run(doc, margins[i]));
		                }else if (counter == 5) {
		                    cell.getFirstParagraph().appendChild(new Run(doc, drawing_powers[i]));
		                }else if (counter == 6) {
			                    cell.getFirstParagraph().appendChild(new Run(doc, repayment_settlements[i]));
			             }else if (counter == 7) {
			                    cell.getFirstParagraph().appendChild(new Run(doc, intrest_rate_comissions[i]));
			            } else if (counter == 8) {
		                    cell.getFirstParagraph().appendChild(new Run(doc,others_charges_fees [i]));
		            } else if (counter == 9) {
	                    cell.getFirstParagraph().appendChild(new Run(doc, securities[i]));
	                }else if (counter == 10) {
	                	insertRepeatingStringsInTable(session, "special_conditions", termsAndConditionObjectIDs[i], doc, tableNumber, cellId, 3);
	                }else if (counter == 11) {
	                    cell.getFirstParagraph().appendChild(new Run(doc, tenors[i]));
	                }else if (counter == 12) {
                        cell.getFirstParagraph().appendChild(new Run(doc, expiries[i]));
                }else if (counter == 13) {
                	insertRepeatingStringsInTable(session, "special_instructions", termsAndConditionObjectIDs[i], doc, tableNumber, cellId, 3);
                }
		        	
		        	}
		        	
		    
		        	cellId++;
		            counter++;
		        	
		        	
		        }
		        tableNumber++;	   

		      }
		    }
		}
	
	}

	public void insertExistingcredit(Document doc,IDfSession session, String proposalID, String relationName) throws Exception {
		int numberofExistingCreditFacilities = 0;
	    
	    existingObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (existingObjectIDs != null) {
	    	numberofExistingCreditFacilities = existingObjectIDs.length;
	      if (numberofExistingCreditFacilities > 0) {
	        getExistingCreditInformation(session, existingObjectIDs);
	        for (int i = 0; i < numberofExistingCreditFacilities; i++) {
	          Table fifthtable = (Table)doc.getChild(NodeType.TABLE, 4, true);
	          
	          Row row = new Row(doc);
	          fifthtable.appendChild(row);
	          row.getRowFormat().setHeightRule(HeightRule.AUTO);
	          for (int cellId = 0; cellId <= 5; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	           cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
	            
	            if (cellId == 0) {
	              cell.getFirstParagraph().appendChild(new Run(doc, existingCreditFacilityNames[i]));	              
	              cell.getCellFormat().setWidth(85D);
	            } else if (cellId == 1) {
	              cell.getFirstParagraph().appendChild(new Run(doc, facility[i]));	              
	              cell.getCellFormat().setWidth(80D);
	            } else if (cellId == 2) {
	              cell.getFirstParagraph().appendChild(new Run(doc, facilityLimits[i]));	              
	              cell.getCellFormat().setWidth(82D);
	            } else if (cellId == 3) {
	              cell.getFirstParagraph().appendChild(new Run(doc, outstanding[i]));	              
	              cell.getCellFormat().setWidth(149D);
	            } else if (cellId == 4) {
	              cell.getFirstParagraph().appendChild(new Run(doc, validity[i]));	              
	              cell.getCellFormat().setWidth(62D);
	            }
	            else if(cellId==5){
	            	cell.getCellFormat().setWidth(118D) ;
	            	insertRepeatingStringsInTable(session, "security_collateral", existingObjectIDs[i], doc, 4,i+1, cellId);
	            }
	          }
	        }
	      }
	    }
	}
	public void insertDirectorsPartculars(Document doc,IDfSession session, String proposalID, String relationName) throws Exception{
		int numberOfDirectors=0;
	    
	    directorObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (directorObjectIDs != null) {
	    	numberOfDirectors = directorObjectIDs.length;
	      if (numberOfDirectors > 0) {
	        getDirectorsInformation(session, directorObjectIDs);
	        for (int i = 0; i < numberOfDirectors; i++) {
	          Table fifthtable = (Table)doc.getChild(NodeType.TABLE, 0, true);
	          
	          Row row = new Row(doc);
	          fifthtable.appendChild(row);
	          row.getRowFormat().setHeightRule(HeightRule.AUTO);
	          
	          
	          for (int cellId = 0; cellId <= 3; cellId++) {
	            Cell cell = new Cell(doc);
	            row.appendChild(cell);
	            cell.appendChild(new Paragraph(doc));
	           cell.getCellFormat().setPreferredWidth(PreferredWidth.AUTO);
	       
	            if (cellId == 0)
	            {
	                if ((i < directorNames.length)&&(i < directorFatherNames.length)&&(i < directorMotherNames.length)&&(i < directorAddresses.length)) {
	                 String documentDirectorName = directorNames[i];	                  
	                 String director=new StringBuilder().append("Name:").append(documentDirectorName).append("\n S/O D/O : Father ").append(directorFatherNames[i]).append(" Mother:").append(directorMotherNames[i]).append("\n Address: ").append(directorAddresses[i]).toString();	                 
	                 director = director.replaceAll("\n", "\u000b");
	                 cell.getFirstParagraph().appendChild(new Run(doc,director));	                 
	              }
	              
	            } else if (cellId == 1) {
	              if (i < dirctorPositions.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, dirctorPositions[i]));
	              }
	            } else if (cellId == 2) {
	              if (i < dirctorShareholdings.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, dirctorShareholdings[i]));
	              }
	            } else if (cellId == 3) {
	              if (i < dirctorPersonalnetworths.length) {
	                cell.getFirstParagraph().appendChild(new Run(doc, dirctorPersonalnetworths[i]));
	              }
	            }
	          }
	        }
	      }
	    }
	}

	public void insertProposedFacilities(Document doc,IDfSession session, String proposalID, String relationName) throws Exception{
		int numberOfProposedFacilities = 0;
	    
	    pfObjectIDs = getObjectIDsFromRelation(session, proposalID, relationName);
	    if (pfObjectIDs != null) {
	    	numberOfProposedFacilities = pfObjectIDs.length;
	      if (numberOfProposedFacilities > 0) {
	        getProposedFacilityInformation(session, pfObjectIDs);
	        Table sixthtable = (Table)doc.getChild(NodeType.TABLE, 5, true);	      
	        
	        for (int i = 0; i < numberOfProposedFacilities; i++) {
	          Row row = (Row)sixthtable.getLastRow().deepClone(true);
		        sixthtable.appendChild(row);
	             int cellId=0;    		 
	            for(Cell cell:row.getCells()){
		    	      cellId=row.indexOf(cell);
		    	      while (cell.getParagraphs().getCount() > 1) {
		    	    	  cell.getLastParagraph().remove();
		    	      }
		 	          cell.getLastParagraph().getRuns().clear();
	                cell.getFirstParagraph().getRuns().clear();
	            	 if(cellId==0){
		 	        	  cell.getFirstParagraph().appendChild(new Run(doc, pfCompanyNames[i]));
	            	 }else if (cellId == 1) {
	            		cell.getFirstParagraph().appendChild(new Run(doc, pfTypes[i]));
		            }else if(cellId==2){	            	
			              cell.getFirstParagraph().appendChild(new Run(doc, pfLimits[i]));
		            }
		            else if (cellId == 3) {
		            	cell.getFirstParagraph().appendChild(new Run(doc, pfPurposes[i]));
		            } 
		            else if (cellId == 4) {
		            	cell.getFirstParagraph().appendChild(new Run(doc, pfValidities[i]));
			         } 
		            else if(cellId==5){	                
		                insertRepeatingStringsInTable(session, "security_collateral", pfObjectIDs[i], doc, 5,i+1, cellId);
		              }
	            	}
	        }
	      }
	    }
	}

	public NewDocument createFromWordTemplate(IDfSession dfSession,
			BookmarkProposalTemplate template, String[] userNames,String proposalID) throws Exception {
		aSession=dfSession;
		
		NewDocument newDocument = createFromPdfTemplate(template,userNames,proposalID);
		
return newDocument;
	}
	public boolean isStringEmpty(String  value){
		boolean isEmpty=true;
		if(StringUtils.isEmpty(value)){
			isEmpty=false;
		}
		return isEmpty;
	}
	
	public String[] getFormattedArray(String[] stringArray,int length){
		String[] modifiedArray=stringArray;
		if(modifiedArray==null){
			String[] newArray=new String[length];
			for(int counter=0;counter<newArray.length;counter++){
				newArray[counter]="";
			}
			return newArray;
			
		}
		
		
		return modifiedArray;
		
	} 
	public void insertRepeatingStringsInTable(IDfSession session,String attributeName,String objectId,Document doc,int tableIndex,int rowID,int columnIndex) throws Exception {
		DocumentBuilder builder = new DocumentBuilder(doc);
		if(StringUtils.isNotEmpty(objectId)&& StringUtils.isNotEmpty(attributeName)){
			 IDfSysObject sysobject = (IDfSysObject)session.getObject(new DfId(objectId));
			String repeatingString = sysobject.getAllRepeatingStrings(attributeName, "~");
			
			    String[] repeatingStringArray = repeatingString.split("~");
		      builder.moveToCell(tableIndex, rowID, columnIndex, 0);

		      builder.getListFormat().applyNumberDefault();
				
			if(repeatingStringArray!=null){
			if(repeatingStringArray.length > 0) {
		            for (int counter = 0; counter < repeatingStringArray.length; counter++) {
		              builder.writeln(repeatingStringArray[counter]);
		            }
		          }
		          builder.getListFormat().removeNumbers();				
			}
		}
    
	}
	
	public void prepareCloneTables(int number,Document doc,Table tableOne){
		Table tableClone = null;
		cloneNumberTermsAndConditions = tableNumberTermsAndConditions;
	    if (number > 1) {
	    	for (int i = 1; i < number; i++) {
	          tableClone = (Table)tableOne.deepClone(true);
	          tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
	          tableOne.getParentNode().insertAfter(tableClone, tableOne);
	          tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
	           cloneNumberTermsAndConditions+=1;
	        }//end for
	    }//end if    
	}

	
	
	public void insertSignatures(IDfSession session,Document doc,String[] usersNames) throws Exception{
	    
		if(session!=null){
			if(usersNames.length>0){
			DocumentBuilder builder = new DocumentBuilder(doc);
	    	int userNamesLength=usersNames.length;
	     	 Table signatureTable = (Table)doc.getChild(NodeType.TABLE, this.cloneNumberTermsAndConditions+2, true);
	     		 int tableIndex = this.cloneNumberTermsAndConditions+2;
	     		String userName=null;
	     		int rowCounter=0;
	    	 for (int counter = 0; counter < userNamesLength; counter++) {
	        	 userName = usersNames[counter];	
	        	 if (counter >= 2) {
 	        	        if (counter % 2 == 0) {
 	        	        	rowCounter++;
 	        	            Row clonedRow = (Row)signatureTable.getLastRow().deepClone(false);
 	        	            signatureTable.appendChild(clonedRow);
 	        	            Cell cell = new Cell(doc);
			            clonedRow.appendChild(cell);
			            cell.appendChild(new Paragraph(doc));
			            Cell cell1 = new Cell(doc);
			            clonedRow.appendChild(cell1);
 	        	            cell1.appendChild(new Paragraph(doc));		            
 	        	        }
 	        	      }

 	        	      if (counter % 2 == 0) {
 	        	        if (StringUtils.isNotEmpty(userName)) {
 	        	          int columnIndex = counter % 2;
 	        	          builder.moveToCell(tableIndex,rowCounter, columnIndex, 0);
 	        	          String signatureFile = getSignatureValue(session, userName);
 	        	          if (StringUtils.isNotEmpty(signatureFile)) {
 	        	            builder.insertImage(signatureFile);
 	        	          }
 	        	          builder.writeln();
 	        	          builder.write(userName);
 	        	          builder.writeln();
 	        	          builder.writeln(getUserDesignation(session, userName));
 	        	        }
 	        	      }
 	        	      else if ((counter % 2 == 1)&& (StringUtils.isNotEmpty(userName))) {
 	        	        int columnIndex = counter % 2;
 	        	       builder.moveToCell(tableIndex,rowCounter, columnIndex, 0);
	        	          String signatureFile = getSignatureValue(session, userName);
	        	          if (StringUtils.isNotEmpty(signatureFile)) {
	        	            builder.insertImage(signatureFile);
	        	          }
	        	          builder.writeln();
	        	          builder.write(userName);;
	        	          builder.writeln();
	        	          builder.writeln(getUserDesignation(session, userName));
 	        	      }

	          
	        } //end for
			}//end if
	    }//end if   
	}


	public String getSignatureValue(IDfSession session,String userName) throws Exception{
		       String signatureid=null;
		         String signatureValue=null;;
		         IDfCollection coll = null;
		         try {
		           IDfQuery query = new DfQuery();
		           query.setDQL("select r_object_id from dm_document where folder('/Templates/Signatures') and object_name='" + StringUtils.replace(userName, "'", "''") + "'");
		           coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);   
		 	      while (coll.next()) { 	    	  
					      signatureid =coll.getString("r_object_id");
					      if(StringUtils.isNotEmpty(signatureid)){
					    	  signatureValue=getTemplateName(signatureid);
					    	  break;
					      }
						   }
		 	      
				        } catch (Exception e) {
				          e.printStackTrace();
				        } finally {
				          if (coll != null) {
				            coll.close();
				          }
				        }
			return signatureValue;
			
	}
		
	public String getUserDesignation(IDfSession session,String userName) throws Exception{
	      String designation=null;
	      IDfCollection coll = null;
	      try {
	        IDfQuery query = new DfQuery();
	        query.setDQL("select role_name from dbbl_branch_division where dbbl_group_name in (select group_name from dm_group where any i_all_users_names ='" + StringUtils.replace(userName, "'", "''") + "')");
	        coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);   
	      
 
	      while (coll.next()) {
	    	  designation=coll.getString("role_name");
		      if(StringUtils.isNotEmpty(designation)){
		    	  break;
		      }
	   }
	        } catch (Exception e) {
	          e.printStackTrace();
	        } finally {
	          if (coll != null) {
	            coll.close();
	          }
	        }
	      return designation;


	}
	private String[] getObjectIDsFromRelation(IDfSession session, String ParentID, String RelationName)
		throws Exception
	    {
	      String[] objectIDStringArray = (String[])null;
	      if ((StringUtils.isNotEmpty(ParentID)) && (StringUtils.isNotEmpty(RelationName)) && 
	        (session != null)) {
	        ArrayList<String> objectIDList = new ArrayList();
	        String ObjectId = null;

	        IDfQuery query = new DfQuery();
	        IDfCollection coll = null;
	        try {
	          query.setDQL(new StringBuilder().append("select child_id as r_object_id from dm_relation where parent_id='").append(StringUtils.replace(ParentID, "'", "''")).append("' and relation_name='").append(StringUtils.replace(RelationName, "'", "''")).append("'").toString());
	          coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);  
	          while (coll.next()) {
	            ObjectId = coll.getString("r_object_id");
	            if (StringUtils.isNotEmpty(ObjectId)) {
	              objectIDList.add(ObjectId);
	            }
	          }
	          objectIDStringArray = formatListToArray(objectIDList, objectIDStringArray);
	          return objectIDStringArray;
	        } catch (Exception e) {
	          e.printStackTrace();
	        } finally {
	          if (coll != null) {
	            coll.close();
	          }
	        }
	      }
	      return objectIDStringArray;
	    }

	private String[] getObjectIDsFromContentObject(IDfSession session, String folderID, String typeName) throws Exception {
		    String[] objectIDStringArray = (String[])null;
		    if ((StringUtils.isNotEmpty(folderID)) && (StringUtils.isNotEmpty(typeName))&&(session!=null)) {
		      
		      ArrayList<String> objectIDList = new ArrayList();
		      String ObjectId = null;

		      IDfQuery query = new DfQuery();
		      IDfCollection coll = null;
		      try {
		    	  query.setDQL(new StringBuilder().append("select r_object_id from ").append(typeName).append(" where any i_folder_id='").append(StringUtils.replace(folderID, "'", "''")).append("'").toString());
		    	 coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);  
		    	  while (coll.next()) {
			            ObjectId = coll.getString("r_object_id");
			             if (StringUtils.isNotEmpty(ObjectId)) {
				              objectIDList.add(ObjectId);
				            }
		        }
		        objectIDStringArray = formatListToArray(objectIDList, objectIDStringArray);
		       return objectIDStringArray;
		      } catch (Exception e) {
		          e.printStackTrace();
		        } finally {
		          if (coll != null)
		            coll.close();
		        }
		    }
		    return objectIDStringArray; }

	
	   protected void getDirectorsInformation(IDfSession session, String[] directorIDs) throws Exception
	   {
	     if ((session != null) && 
	       (directorIDs.length > 0)) {
	       IDfCollection collection = null;
	       String consolidatedDocumentID = null;
	       try {
	         IDfQuery query = new DfQuery();
	         String strQuery = null;
	         String attributeString = "object_name,mother_name,father_name,director_position,director_address,net_worth,string_share_holding";
	         String tableName = "ccs_directors";

	         String directorName = null;
	         String directorMotherName = null;
	         String directorFatherName = null;
	         String directorPosition = null;
	         String directorAddress = null;
	         String directorNetworth = null;
	         String directorShareHolding = null;

	         ArrayList<String> directorNameList = new ArrayList();
	         ArrayList<String> directorMotherNameList = new ArrayList();
	         ArrayList<String> directorFatherNameList = new ArrayList();
	         ArrayList<String> directorPositionList = new ArrayList();
	         ArrayList<String> directorAddressList = new ArrayList();
	         ArrayList<String> directorNetworthList = new ArrayList();
	         ArrayList<String> directorShareHoldingList = new ArrayList();

	         consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(directorIDs, "','")).append("'").toString();
	         strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	         System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	         query.setDQL(strQuery);
	         collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	         while (collection.next()) {
	           directorName = collection.getString("object_name");
	           directorNameList.add(directorName);

	           directorMotherName = collection.getString("mother_name");
	           directorMotherNameList.add(directorMotherName);

	           directorFatherName = collection.getString("father_name");
	           directorFatherNameList.add(directorFatherName);

	           directorAddress = collection.getString("director_address");
	           directorAddressList.add(directorAddress);

	           directorNetworth = String.valueOf(collection.getDouble("net_worth"));
	           directorNetworthList.add(directorNetworth);

	           directorShareHolding = collection.getString("string_share_holding");
	           directorShareHoldingList.add(directorShareHolding);

	           directorPosition = collection.getString("director_position");
	           directorPositionList.add(directorPosition);
	         }

	         directorNames = formatListToArray(directorNameList, directorNames);             directorNameList = null;
	         directorFatherNames = formatListToArray(directorFatherNameList, directorFatherNames);            directorFatherNameList = null;
	         directorMotherNames = formatListToArray(directorMotherNameList, directorMotherNames);             directorMotherNameList = null;
	         directorAddresses = formatListToArray(directorAddressList, directorAddresses);              directorAddressList = null;
	         dirctorPositions = formatListToArray(directorPositionList, dirctorPositions);               directorPositionList = null;
	         dirctorShareholdings = formatListToArray(directorShareHoldingList, dirctorShareholdings);              directorShareHoldingList = null;
	         dirctorPersonalnetworths = formatListToArray(directorNetworthList, dirctorPersonalnetworths);               directorNetworthList = null;
	       }
	       catch (Exception e)
	       {
	         e.printStackTrace();
	       } finally {
	         if (collection != null)
	           collection.close();
	       }
	     }
	   }

	 protected void getAlliedConcernsInformation( IDfSession session,String[] alliedConcernsIDs) throws Exception
	{
	  IDfCollection collection = null;
	   String consolidatedDocumentID = null;
	  if ((session != null) &&
	    (alliedConcernsIDs.length > 0)) {
	    try {
	      IDfQuery query = new DfQuery();
	      String strQuery = null;
	      String attributeString = "object_name,business_nature,concern_address,remarks,share_holding";
	      String tableName = "ccs_allied_concerns";

	      String BusinessNatures = null;
	      String Allied = null;
	      String AlliedConcernAddresses = null;
	      String RemarksArray = null;
	      String ShareHoldingArray = null;

	      ArrayList<String> businessNaturesList = new ArrayList();
	      ArrayList<String> alliedList = new ArrayList();
	      ArrayList<String> alliedConcernAddressesList = new ArrayList();
	      ArrayList<String> remarksArrayList = new ArrayList();
	      ArrayList<String> shareHoldingArrayList = new ArrayList();

	      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(alliedConcernsIDs, "','")).append("'").toString();
	      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	      query.setDQL(strQuery);
	      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	      while (collection.next()) {
	        Allied = collection.getString("object_name");
	        alliedList.add(Allied);

	        AlliedConcernAddresses = collection.getString("concern_address");
	        alliedConcernAddressesList.add(AlliedConcernAddresses);

	        BusinessNatures = collection.getString("business_nature");
	        businessNaturesList.add(BusinessNatures);

	        RemarksArray = collection.getString("remarks");
	        remarksArrayList.add(RemarksArray);

	        ShareHoldingArray = collection.getString("share_holding");
	        shareHoldingArrayList.add(ShareHoldingArray);
	      }

	      allied = formatListToArray(alliedList, allied);          alliedList = null;
	      alliedConcernAddresses = formatListToArray(alliedConcernAddressesList, alliedConcernAddresses); alliedConcernAddressesList = null;
	      businessNatures = formatListToArray(businessNaturesList, businessNatures);   businessNaturesList = null;
	      remarksArray = formatListToArray(remarksArrayList, remarksArray);       remarksArrayList = null;
	      shareHoldingArray = formatListToArray(shareHoldingArrayList, shareHoldingArray); shareHoldingArrayList = null;
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      if (collection != null)
	        collection.close();
	    } }
	}
	 protected void getBankEarningsInformation( IDfSession session,String[] bankEarningIDs)
	    throws Exception
	  {
	    IDfCollection collection = null;
	     String consolidatedDocumentID = null;
	    if ((session != null) &&
	      (bankEarningIDs.length > 0)) {
	      try {
	        IDfQuery query = new DfQuery();
	        String strQuery = null;
	        String attributeString = "string_customer_id,earning_balance,particulars,projected_income";
	        String tableName = "ccs_bank_earnings";

	        String particularNames = null;
	        String actualForLastYear = null;
	        String projectedIncomes = null;
	        String custId = null;

	        ArrayList<String> particularNamesList = new ArrayList();
	        ArrayList<String> actualForLastYearList = new ArrayList();
	        ArrayList<String> projectedIncomesList = new ArrayList();
	        ArrayList<String> custIdList = new ArrayList();

	        consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(bankEarningIDs, "','")).append("'").toString();
	        strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	        System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	        query.setDQL(strQuery);
	        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	        while (collection.next()) {
	          custId = collection.getString("string_customer_id");
	          custIdList.add(custId);

	          particularNames = collection.getString("particulars");
	          particularNamesList.add(particularNames);

	          actualForLastYear = String.valueOf(collection.getDouble("earning_balance"));
	          actualForLastYearList.add(actualForLastYear);

	          projectedIncomes = String.valueOf(collection.getDouble("projected_income"));
	          projectedIncomesList.add(projectedIncomes);

	        }

	        cust_id = formatListToArray(custIdList, cust_id);        custIdList = null;
	        particular_names = formatListToArray(particularNamesList, particular_names); particularNamesList = null;
	        actual_for_last_year = formatListToArray(actualForLastYearList, actual_for_last_year); actualForLastYearList = null;
	        projected_incomes = formatListToArray(projectedIncomesList, projected_incomes);  projectedIncomesList = null;
	      } catch (Exception e) {
	        e.printStackTrace();
	      } finally {
	        if (collection != null)
	          collection.close();
	      }
	    }
	  }

  protected void getEnclosuresInformation( IDfSession session,String[] enclosureObjectIDs) throws Exception
  {
     IDfCollection collection = null;

	   if ((session != null) &&
	    (enclosureObjectIDs != null)) {
	    try {
	      IDfQuery query = new DfQuery();
	      String strQuery = null;
	      String attributeString = "object_name,string_serial_number";
	      String tableName = "ccs_enclosures";
	      String SerialNumber = null;
	      String objectName = null;

	      ArrayList<String> SerialNumberList = new ArrayList();
	      ArrayList<String> objectNameList = new ArrayList();
	     String consolidatedObjectId = null;
	      consolidatedObjectId = new StringBuilder().append("'").append(StringUtils.join(enclosureObjectIDs, "','")).append("'").toString();
	      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedObjectId).append(")").toString();
	      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	      query.setDQL(strQuery);
	      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
	      while (collection.next()) {
	        SerialNumber = collection.getString("string_serial_number");
	        SerialNumberList.add(SerialNumber);

	        objectName = collection.getString("object_name");
	        objectNameList.add(objectName);
	      }

	      enclosureSerialNumbers = formatListToArray(SerialNumberList, enclosureSerialNumbers);  SerialNumberList = null;
	      enclosureObjectName = formatListToArray(objectNameList, enclosureObjectName);            objectNameList = null;
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      if (collection != null)
	        collection.close();
	    } }
  }

	protected void getExistingCreditInformation( IDfSession session,String[] ExtCreditIDs) throws Exception
	{
       IDfCollection collection = null;
	  if ((session != null) &&
	    (ExtCreditIDs.length > 0)) {
	    try {
	      IDfQuery query = new DfQuery();
	      String consolidatedDocumentID = null;
	      String strQuery = null;
	      String attributeString = "r_object_id,object_name,company,facility_limit,facility_type,outstanding,security_collateral,validity";
	      String tableName = "ccs_existing_credit_fac";

	      String CompanyName = null;
	      String FacilityLimit = null;
	      String FacilityType = null;
	      String Outstanding = null;
	      String Security = null;
	      String Validity = null;
	      String objectName = null;

	      ArrayList<String> objectNameList = new ArrayList();
	      ArrayList<String> CompanyNameList = new ArrayList();
	      ArrayList<String> FacilityLimitList = new ArrayList();
	      ArrayList<String> FacilityTypeList = new ArrayList();
	      ArrayList<String> OutstandingList = new ArrayList();
	      ArrayList<String> SecurityList = new ArrayList();
	      ArrayList<String> ValidityList = new ArrayList();

	      ArrayList<String> objectIdList = new ArrayList();
	      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(ExtCreditIDs, "','")).append("'").toString();
	      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	      query.setDQL(strQuery);
	      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	      while (collection.next()) {
	        objectName = collection.getString("object_name");
	        objectNameList.add(objectName);

	        objectIdList.add(collection.getString("r_object_id"));
	        CompanyName = collection.getString("company");
	        CompanyNameList.add(CompanyName);

	        FacilityLimit = BigDecimal.valueOf(collection.getDouble("facility_limit")).toPlainString();
	        FacilityLimitList.add(FacilityLimit);

	        FacilityType = collection.getString("facility_type");
	        FacilityTypeList.add(FacilityType);

	        Security = collection.getString("security_collateral");
	        SecurityList.add(Security);

	        Outstanding = String.valueOf(collection.getDouble("outstanding"));
	        OutstandingList.add(Outstanding);

	        IDfTime validityTime=collection.getTime("validity");
	        Validity=validityTime.asString("dd-mon-yy");
	        if(StringUtils.isEmpty(Validity)||Validity.equalsIgnoreCase("nulldate")){
	        		Validity = "";
	        }
	        ValidityList.add(Validity);
	      }

	      existingObjectIDs = formatListToArray(objectIdList, existingObjectIDs);
	      existingCreditFacilityNames = formatListToArray(objectNameList, existingCreditFacilityNames); objectNameList = null;
	      branchName                  = formatListToArray(CompanyNameList, branchName); CompanyNameList = null;
	      facilityLimits              = formatListToArray(FacilityLimitList, facilityLimits); FacilityLimitList = null;
	      facility                    = formatListToArray(FacilityTypeList, facility); FacilityTypeList = null;
	      security                    = formatListToArray(SecurityList, directorAddresses); SecurityList = null;
	      outstanding                 = formatListToArray(OutstandingList, outstanding); OutstandingList = null;
	      validity                    = formatListToArray(ValidityList, validity); ValidityList = null;
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      if (collection != null)
	        collection.close();
	    } }
	}

	protected void getLcPerformanceInformation( IDfSession session,String[] LcIDs) throws Exception
	{
       IDfCollection collection = null;
	   if ((session != null) &&
	    (LcIDs.length > 0)) {
	    try {
	      IDfQuery query = new DfQuery();
	      String consolidatedDocumentID = null;
	      String strQuery = null;
	      String attributeString = "company_name,string_customer_id,lc_amount,lc_year,ltr_stl_amount,number_of_lc";
	      String tableName = "ccs_lc_performance";

	      String CompanyName = null;
	      String CustId = null;
	      String LcAmount = null;
	      String LcYear = null;
	      String Ltr_Amount = null;
	      String No_Of_Lc = null;

	      ArrayList<String> CompanyNameList = new ArrayList();
	      ArrayList<String> CustIdList = new ArrayList();
	      ArrayList<String> LcAmountList = new ArrayList();
	      ArrayList<String> LcYearList = new ArrayList();
	      ArrayList<String> Ltr_AmountList = new ArrayList();
	      ArrayList<String> No_Of_LcList = new ArrayList();

	      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(LcIDs, "','")).append("'").toString();
	      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	      query.setDQL(strQuery);
	      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	      while (collection.next()) {
	        CompanyName = collection.getString("company_name");
	        CompanyNameList.add(CompanyName);

	        CustId = collection.getString("string_customer_id");
	        CustIdList.add(CustId);

	        LcAmount = String.valueOf(collection.getDouble("lc_amount"));
	        LcAmountList.add(LcAmount);

	        LcYear = String.valueOf(collection.getInt("lc_year"));
	        LcYearList.add(LcYear);

	        No_Of_Lc = String.valueOf(collection.getInt("number_of_lc"));
	        No_Of_LcList.add(No_Of_Lc);

	        Ltr_Amount = String.valueOf(collection.getDouble("ltr_stl_amount"));
	        Ltr_AmountList.add(Ltr_Amount);
	      }

	      lcCompanyNames  = formatListToArray(CompanyNameList, lcCompanyNames); CompanyNameList = null;
	      lcCustomerId    = formatListToArray(CustIdList, lcCustomerId); CustIdList = null;
	      lcAmounts       = formatListToArray(LcAmountList, lcAmounts); LcAmountList = null;
	      lcYears         = formatListToArray(LcYearList, lcYears); LcYearList = null;
	      lcLTRAmounts    = formatListToArray(Ltr_AmountList, lcLTRAmounts); Ltr_AmountList = null;
	      lcNumbers       = formatListToArray(No_Of_LcList, lcNumbers); No_Of_LcList = null;
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      if (collection != null)
	        collection.close();
	    } }
	}

	protected void getLgPerformanceInformation( IDfSession session,String[] LgIDs) throws Exception
	{		
	IDfCollection collection = null;

	   if ((session != null) &&
	    (LgIDs.length > 0)) {
	    try {
	      IDfQuery query = new DfQuery();
	      String consolidatedDocumentID = null;
	      String strQuery = null;
	      String attributeString = "company_name,customer_id as string_customer_id,lc_amount,lg_year as lc_year,ltr_stl_amount,number_of_lg";
	      String tableName = "ccs_lg_performance";

	      String CompanyName = null;
	      String CustId = null;
	      String LcAmount = null;
	      String LgYear = null;
	      String Ltr_Amount = null;
	      String No_Of_Lc = null;

	      ArrayList<String> CompanyNameList = new ArrayList();
	      ArrayList<String> CustIdList = new ArrayList();
	      ArrayList<String> LcAmountList = new ArrayList();
	      ArrayList<String> LgYearList = new ArrayList();
	      ArrayList<String> Ltr_AmountList = new ArrayList();
	      ArrayList<String> No_Of_LcList = new ArrayList();

	      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(LgIDs, "','")).append("'").toString();
	      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
	      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	      query.setDQL(strQuery);
	      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	      while (collection.next()) {
	        CompanyName = collection.getString("company_name");
	        CompanyNameList.add(CompanyName);

	        CustId = collection.getString("string_customer_id");
	        CustIdList.add(CustId);

	        LcAmount = String.valueOf(collection.getDouble("lc_amount"));
	        LcAmountList.add(LcAmount);

	        LgYear = String.valueOf(collection.getInt("lc_year"));
	        LgYearList.add(LgYear);

	        No_Of_Lc = String.valueOf(collection.getInt("number_of_lg"));
	        No_Of_LcList.add(No_Of_Lc);

	        Ltr_Amount = String.valueOf(collection.getDouble("ltr_stl_amount"));
	        Ltr_AmountList.add(Ltr_Amount);
	      }

	      lgCompanyNames  = formatListToArray(CompanyNameList, lgCompanyNames); CompanyNameList = null;
	      lgCustomerID    = formatListToArray(CustIdList, lgCustomerID); CustIdList = null;
	      lgAmounts       = formatListToArray(LcAmountList, lgAmounts); LcAmountList = null;
	      lgYears         = formatListToArray(LgYearList, lgYears); LgYearList = null;
	      lgLTRAmounts    = formatListToArray(Ltr_AmountList, lgLTRAmounts); Ltr_AmountList = null;
	      lgNumbers       = formatListToArray(No_Of_LcList, lgNumbers); No_Of_LcList = null;
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      if (collection != null)
	        collection.close();
	    } }
	}

	protected void getaccountsInformation( IDfSession session,String[] accountIDs)
	  	    throws Exception
	  	  {
	    IDfCollection collection = null;
	  	    if ((session != null) && 
	  	      (accountIDs != null))

	  	      try
	  	      {
	  	        IDfQuery query = new DfQuery();
	  	        String strQuery = null;

	  	        String attributeString = "account_number,account_name,account_open_date,balance_as_on,type_of_account";

	  	        String tableName = "ccs_ubs_data";
	  	        String accountName = null;
	  	        String openDate = null;
	  	        String balanceAsOn = null;
	  	        String accountType = null;
	  	        String accountNumber = null;

	  	        ArrayList<String> accountNameList = new ArrayList();
	  	        ArrayList<String> openDateList = new ArrayList();
	  	        ArrayList<String> balanceAsOnList = new ArrayList();
	  	        ArrayList<String> accountTypeList = new ArrayList();
	  	        ArrayList<String> accountNumberList = new ArrayList();

	  	        String consolidatedObjectId = null;
	  	        consolidatedObjectId = new StringBuilder().append("'").append(StringUtils.join(accountIDs, "','")).append("'").toString();

	  	        strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedObjectId).append(")").toString();
	  	        System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	  	        query.setDQL(strQuery);
	  	        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	  	        while (collection.next()) {
	  	          accountName = collection.getString("account_name");
	  	          accountNameList.add(accountName);

	  	          IDfTime  accountOpenDateTime=collection.getTime("account_open_date");
	  	          openDate=accountOpenDateTime.asString("dd-mon-yy");
	  	         if(StringUtils.isEmpty(openDate)||openDate.equalsIgnoreCase("nulldate")){
	  	        	 openDate="";
	  	         }
	  	          openDateList.add(openDate);

	  	          balanceAsOn = String.valueOf(collection.getInt("balance_as_on"));
	  	          balanceAsOnList.add(balanceAsOn);

	  	          accountNumber = String.valueOf(collection.getInt("account_number"));
	  	          accountNumberList.add(accountNumber);

	  	          accountType = collection.getString("type_of_account");
	  	          accountTypeList.add(accountType);
	  	        }

	  	        accountNames  = formatListToArray(accountNameList, accountNames);        accountNameList = null;
	  	        accountNumbers = formatListToArray(accountNumberList, accountNumbers);
	  	        openDates = formatListToArray(openDateList, openDates);            openDateList = null;
	  	        blanceAsOns = formatListToArray(balanceAsOnList, blanceAsOns);         balanceAsOnList = null;
	  	        accTypes = formatListToArray(accountTypeList, accTypes);            accountTypeList = null;
	  	      } catch (Exception e) {
	  	        e.printStackTrace();
	  	      } finally {
	  	        if (collection != null)
	  	          collection.close();
	  	      }
	  	  }
	
	protected void getOtherBanksInformation( IDfSession session,String[] OtherBankIDs) throws Exception
	  {
	    IDfCollection collection = null;

	    if ((session != null) &&
	      (OtherBankIDs != null)) {
	      try {
	        IDfQuery query = new DfQuery();
	        String strQuery = null;
	        String attributeString = "object_name,bank,branch,credit_facility_status,expiry,nature_of_facility,present_outstanding,sanctioned_limit,serial_number";
	        String tableName = "ccs_other_bank_credit_f";
	        String BankName = null;
	        String BranchName = null;
	        String CreditStatus = null;
	        String Expiry = null;
	        String FacilityNature = null;
	        String Outstanding = null;
	        String SanctionedLimit = null;
	        String SerialNumber = null;
	        String objectName = null;

	        ArrayList<String> BankNameList = new ArrayList();
	        ArrayList<String> objectNameList = new ArrayList();
	        ArrayList<String> BranchNameList = new ArrayList();
	        ArrayList<String> CreditStatusList = new ArrayList();
	        ArrayList<String> ExpiryList = new ArrayList();
	        ArrayList<String> FacilityNatureList = new ArrayList();
	        ArrayList<String> OutstandingList = new ArrayList();
	        ArrayList<String> SanctionedLimitList = new ArrayList();
	        ArrayList<String> SerialNumberList = new ArrayList();

	        String consolidatedObjectId = null;
	        consolidatedObjectId = new StringBuilder().append("'").append(StringUtils.join(OtherBankIDs, "','")).append("'").toString();

	        strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedObjectId).append(")").toString();
	        System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
	        query.setDQL(strQuery);
	        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	        while (collection.next()) {
	          objectName = collection.getString("object_name");
	          objectNameList.add(objectName);

	          BankName = collection.getString("bank");
	          BankNameList.add(BankName);

	          BranchName = collection.getString("branch");
	          BranchNameList.add(BranchName);

	          CreditStatus = collection.getString("credit_facility_status");
	          CreditStatusList.add(CreditStatus);

	          IDfTime expiryTime=  collection.getTime("expiry");
	          Expiry=expiryTime.asString("dd-mon-yy");
	          if(StringUtils.isEmpty(Expiry)||Expiry.equalsIgnoreCase("nulldate")){
	        	  Expiry="";
	          }
	          ExpiryList.add(Expiry);

	          FacilityNature = collection.getString("nature_of_facility");
	          FacilityNatureList.add(FacilityNature);

	          Outstanding = String.valueOf(collection.getDouble("present_outstanding"));
	          OutstandingList.add(Outstanding);

	          SanctionedLimit = BigDecimal.valueOf(collection.getDouble("sanctioned_limit")).toPlainString();
	          SanctionedLimitList.add(SanctionedLimit);

	          SerialNumber = collection.getString("serial_number");
	          SerialNumberList.add(SerialNumber);
	        }

	        otherBankObjectNames = formatListToArray(objectNameList, otherBankObjectNames); objectNameList = null;
	        banks                = formatListToArray(BankNameList, banks); BankNameList = null;
	        concernNames         = formatListToArray(BranchNameList, concernNames); BranchNameList = null;
	        statusValue          = formatListToArray(CreditStatusList, statusValue); CreditStatusList = null;
	        expries              = formatListToArray(ExpiryList, expries); ExpiryList = null;
	        facilityNatures      = formatListToArray(FacilityNatureList, facilityNatures); FacilityNatureList = null;
	        presentOutstandings  = formatListToArray(OutstandingList, presentOutstandings); OutstandingList = null;
	        sanctionedLimits     = formatListToArray(SanctionedLimitList, sanctionedLimits); SanctionedLimitList = null;
	        sno                  = formatListToArray(SerialNumberList, sno); SerialNumberList = null;

	      } catch (Exception e) {
	        e.printStackTrace();
	      } finally {
	        if (collection != null)
	          collection.close();
	      } }
	  }

	
	protected void getProposedFacilityInformation(  IDfSession session,String[] proposedIDs) throws Exception
	{
      IDfCollection collection = null;
 	 if ((session != null) &&
		    (proposedIDs.length > 0)) {
		    try {
		      IDfQuery query = new DfQuery();
		      String consolidatedDocumentID = null;
		      String strQuery = null;
		      String attributeString = "r_object_id,company,facilitytype,limit,purpose,security_collateral,validity";
		      String tableName = "ccs_proposed_facilities";

		      String pfCompanyName = null;
		      String pfFacilityType = null;
		      String pfLimit = null;
		      String pfPurpose = null;
		      String pfSecurity = null;
		      String pfValidity = null;

		      ArrayList<String> CompanyNameList = new ArrayList();
		      ArrayList<String> FacilityTypeList = new ArrayList();
		      ArrayList<String> LimitList = new ArrayList();
		      ArrayList<String> PurposeList = new ArrayList();
		      ArrayList<String> SecurityList = new ArrayList();
		      ArrayList<String> ValidityList = new ArrayList();

		      ArrayList<String> objectIdList = new ArrayList();
		      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(proposedIDs, "','")).append("'").toString();
		      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
		      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
		      query.setDQL(strQuery);
		      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

		      while (collection.next())
		      {
		        objectIdList.add(collection.getString("r_object_id"));
		        pfCompanyName = collection.getString("company");
		        CompanyNameList.add(pfCompanyName);

		        pfFacilityType = collection.getString("facilitytype");
		        FacilityTypeList.add(pfFacilityType);

		        pfPurpose = collection.getString("purpose");
		        PurposeList.add(pfPurpose);

		        pfLimit = BigDecimal.valueOf(collection.getDouble("limit")).toPlainString();
		        LimitList.add(pfLimit);

		       pfSecurity = collection.getString("security_collateral");
		       
		        SecurityList.add(pfSecurity);

		       IDfTime validityTime=collection.getTime("validity");
		       pfValidity=validityTime.asString("dd-mon-yy");
		       if(StringUtils.isEmpty(pfValidity)||pfValidity.equalsIgnoreCase("nulldate")){
		    	   pfValidity="";
		       }
		        ValidityList.add(pfValidity);
		      }

		      pfObjectIDs = formatListToArray(objectIdList, pfObjectIDs);
		      pfCompanyNames = formatListToArray(CompanyNameList, pfCompanyNames);     CompanyNameList = null;
		      pfTypes        = formatListToArray(FacilityTypeList, pfTypes);         FacilityTypeList = null;
		      pfPurposes     = formatListToArray(PurposeList, pfPurposes);           PurposeList = null;
		      pfLimits       = formatListToArray(LimitList, pfLimits);             LimitList = null;
		      pfObjSecurities  = formatListToArray(SecurityList, pfObjSecurities);   SecurityList = null;
		      pfValidities   = formatListToArray(ValidityList, pfValidities);       ValidityList = null;
		    } catch (Exception e) {
		      e.printStackTrace();
		    } finally {
		      if (collection != null)
		        collection.close();
		    }
	 }

	}

	protected void getCDsInformation(  IDfSession session,String[] cdIDs) throws Exception
	{
       IDfCollection collection = null;
 	  if ((session != null) &&
		    (cdIDs.length > 0)) {
		    try {
		      IDfQuery query = new DfQuery();
		      String consolidatedDocumentID = null;
		      String strQuery = null;
		      String attributeString = "string_account_number,account_year,category,average_balance,closing_balance,credit_summation,debit_summation,opening_balance,turn_over";
		      String tableName = "ccs_account_performance";

		      String AccNo = null;
		      String AccYear = null;
		      String Category = "'overdraftcd'";
		      String AvgBal = null;
		      String ClosingBal = null;
		      String CreditSumm = null;
		      String Debitsumm = null;
		      String OpenBal = null;
		      String TurnOver = null;

		      ArrayList<String> AccNoList = new ArrayList();
		      ArrayList<String> AccYearList = new ArrayList();
		      ArrayList<String> CategoryList = new ArrayList();
		      ArrayList<String> AvgBalList = new ArrayList();
		      ArrayList<String> ClosingBalList = new ArrayList();
		      ArrayList<String> CreditSummList = new ArrayList();
		      ArrayList<String> DebitsummList = new ArrayList();
		      ArrayList<String> OpenBalList = new ArrayList();
		      ArrayList<String> TurnOverList = new ArrayList();

		      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(cdIDs, "','")).append("'").toString();
		      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").append("and category =").append(Category).toString();
		      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
		      query.setDQL(strQuery);
		      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

		      while (collection.next())
		      {
		        AccNo = collection.getString("string_account_number");
		        AccNoList.add(AccNo);

		        AccYear = String.valueOf(collection.getInt("account_year"));
		        AccYearList.add(AccYear);

		        Category = collection.getString("category");
		        CategoryList.add(Category);

		        AvgBal = String.valueOf(collection.getDouble("average_balance"));
		        AvgBalList.add(AvgBal);

		        ClosingBal = String.valueOf(collection.getDouble("closing_balance"));
		        ClosingBalList.add(ClosingBal);

		        CreditSumm = String.valueOf(collection.getDouble("credit_summation"));
		        CreditSummList.add(CreditSumm);

		        Debitsumm = String.valueOf(collection.getDouble("debit_summation"));
		        DebitsummList.add(Debitsumm);

		        OpenBal = String.valueOf(collection.getDouble("opening_balance"));
		        OpenBalList.add(OpenBal);

		        TurnOver = String.valueOf(collection.getDouble("turn_over"));
		        TurnOverList.add(TurnOver);
		      }

		      overdraft_cd_acc_numbers =formatListToArray(AccNoList, overdraft_cd_acc_numbers);overdraft_cd_years = formatListToArray(AccYearList, overdraft_cd_years);
		      overdraft_cd_category         = formatListToArray(CategoryList, overdraft_cd_category); 	        CategoryList = null;
		      overdraft_cd_avgbal           = formatListToArray(AvgBalList, overdraft_cd_avgbal); 		    AvgBalList = null;
		      overdraft_cd_closing_balances = formatListToArray(ClosingBalList, overdraft_cd_closing_balances); 		ClosingBalList = null;
		      overdraft_cd_credit_summations = formatListToArray(CreditSummList, overdraft_cd_credit_summations); 	    	  CreditSummList = null;
		      overdraft_cd_debit_summations = formatListToArray(DebitsummList, overdraft_cd_debit_summations); 			  DebitsummList = null;
		      overdraft_cd_opening_balances  = formatListToArray(OpenBalList, overdraft_cd_opening_balances); 			  OpenBalList = null;
		      overdraft_cd_turnover          = formatListToArray(TurnOverList, overdraft_cd_turnover); 			       TurnOverList = null;
		    } catch (Exception e) {
		      e.printStackTrace();
		    } finally {
		      if (collection != null)
		        collection.close();
		    }
	 }

	}

	protected void getCCsInformation(  IDfSession session,String[] ccIDs) throws Exception
	{
       IDfCollection collection = null;	    		
	  if ((session != null) &&
		    (ccIDs.length > 0)) {
		    try {
		      IDfQuery query = new DfQuery();
		      String consolidatedDocumentID = null;
		      String strQuery = null;
		      
		      String attributeString = "string_account_number,account_year,category,average_balance,closing_balance,credit_summation,debit_summation,opening_balance,turn_over";
		      String tableName = "ccs_account_performance";

		      String AccNo = null;
		      String AccYear = null;
		      String Category = "'overdraftcc'";
		      String AvgBal = null;
		      String ClosingBal = null;
		      String CreditSumm = null;
		      String Debitsumm = null;
		      String OpenBal = null;
		      String TurnOver = null;

		      ArrayList<String> AccNoList = new ArrayList();
		      ArrayList<String> AccYearList = new ArrayList();
		      ArrayList<String> CategoryList = new ArrayList();
		      ArrayList<String> AvgBalList = new ArrayList();
		      ArrayList<String> ClosingBalList = new ArrayList();
		      ArrayList<String> CreditSummList = new ArrayList();
		      ArrayList<String> DebitsummList = new ArrayList();
		      ArrayList<String> OpenBalList = new ArrayList();
		      ArrayList<String> TurnOverList = new ArrayList();

		      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(ccIDs, "','")).append("'").toString();
		      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").append("and category =").append(Category).toString();
		      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
		      query.setDQL(strQuery);
		      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

		      while (collection.next())
		      {
		        AccNo = collection.getString("string_account_number");
		        AccNoList.add(AccNo);

		        AccYear = String.valueOf(collection.getInt("account_year"));
		        AccYearList.add(AccYear);

		        Category = collection.getString("category");
		        CategoryList.add(Category);

		        AvgBal = String.valueOf(collection.getDouble("average_balance"));
		        AvgBalList.add(AvgBal);

		        ClosingBal = String.valueOf(collection.getDouble("closing_balance"));
		        ClosingBalList.add(ClosingBal);

		        CreditSumm = String.valueOf(collection.getDouble("credit_summation"));
		        CreditSummList.add(CreditSumm);

		        Debitsumm = String.valueOf(collection.getDouble("debit_summation"));
		        DebitsummList.add(Debitsumm);

		        OpenBal = String.valueOf(collection.getDouble("opening_balance"));
		        OpenBalList.add(OpenBal);

		        TurnOver = String.valueOf(collection.getDouble("turn_over"));
		        TurnOverList.add(TurnOver);
		      }

		      overdraft_cc_acc_numbers =formatListToArray(AccNoList, overdraft_cc_acc_numbers);overdraft_cc_years = formatListToArray(AccYearList, overdraft_cc_years);
		      overdraft_cc_category         = formatListToArray(CategoryList, overdraft_cc_category); 	        CategoryList = null;
		      overdraft_cc_avgbal           = formatListToArray(AvgBalList, overdraft_cc_avgbal); 		    AvgBalList = null;
		      overdraft_cc_closing_balances = formatListToArray(ClosingBalList, overdraft_cc_closing_balances); 		ClosingBalList = null;
		      overdraft_cc_credit_summations = formatListToArray(CreditSummList, overdraft_cc_credit_summations); 	    	  CreditSummList = null;
		      overdraft_cc_debit_summations = formatListToArray(DebitsummList, overdraft_cc_debit_summations); 			  DebitsummList = null;
		      overdraft_cc_opening_balances  = formatListToArray(OpenBalList, overdraft_cc_opening_balances); 			  OpenBalList = null;
		      overdraft_cc_turnover          = formatListToArray(TurnOverList, overdraft_cc_turnover); 			       TurnOverList = null;		      

		    } catch (Exception e) {
		      e.printStackTrace();
		    } finally {
		      if (collection != null)
		        collection.close();
		    }
	 }

	}

	protected void getODsInformation(  IDfSession session,String[] odIDs) throws Exception
	{
       IDfCollection collection = null;
	   if ((session != null) &&
		    (odIDs.length > 0)) {
		    try {
		      IDfQuery query = new DfQuery();
		      String consolidatedDocumentID = null;
		      String strQuery = null;
		      String attributeString = "string_account_number,account_year,category,average_balance,closing_balance,credit_summation,debit_summation,opening_balance,turn_over";
		      String tableName = "ccs_account_performance";

		      String AccNo = null;
		      String AccYear = null;
		      String Category = "'overdraftod'";
		      String AvgBal = null;
		      String ClosingBal = null;
		      String CreditSumm = null;
		      String Debitsumm = null;
		      String OpenBal = null;
		      String TurnOver = null;

		      ArrayList<String> AccNoList = new ArrayList();
		      ArrayList<String> AccYearList = new ArrayList();
		      ArrayList<String> CategoryList = new ArrayList();
		      ArrayList<String> AvgBalList = new ArrayList();
		      ArrayList<String> ClosingBalList = new ArrayList();
		      ArrayList<String> CreditSummList = new ArrayList();
		      ArrayList<String> DebitsummList = new ArrayList();
		      ArrayList<String> OpenBalList = new ArrayList();
		      ArrayList<String> TurnOverList = new ArrayList();

		      consolidatedDocumentID = new StringBuilder().append("'").append(StringUtils.join(odIDs, "','")).append("'").toString();
		      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").append("and category =").append(Category).toString();
		      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
		      query.setDQL(strQuery);
		      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

		      while (collection.next())
		      {
		        AccNo = collection.getString("string_account_number");
		        AccNoList.add(AccNo);

		        AccYear = String.valueOf(collection.getInt("account_year"));
		        AccYearList.add(AccYear);

		        Category = collection.getString("category");
		        CategoryList.add(Category);

		        AvgBal = String.valueOf(collection.getDouble("average_balance"));
		        AvgBalList.add(AvgBal);

		        ClosingBal = String.valueOf(collection.getDouble("closing_balance"));
		        ClosingBalList.add(ClosingBal);

		        CreditSumm = String.valueOf(collection.getDouble("credit_summation"));
		        CreditSummList.add(CreditSumm);

		        Debitsumm = String.valueOf(collection.getDouble("debit_summation"));
		        DebitsummList.add(Debitsumm);

		        OpenBal = String.valueOf(collection.getDouble("opening_balance"));
		        OpenBalList.add(OpenBal);

		        TurnOver = String.valueOf(collection.getDouble("turn_over"));
		        TurnOverList.add(TurnOver);
		      }

		      overdraft_od_acc_numbers =formatListToArray(AccNoList, overdraft_od_acc_numbers);overdraft_od_years = formatListToArray(AccYearList, overdraft_od_years);
		      overdraft_od_category         = formatListToArray(CategoryList, overdraft_od_category); 	        CategoryList = null;
		      overdraft_od_avgbal           = formatListToArray(AvgBalList, overdraft_od_avgbal); 		    AvgBalList = null;
		      overdraft_od_closing_balances = formatListToArray(ClosingBalList, overdraft_od_closing_balances); 		ClosingBalList = null;
		      overdraft_od_credit_summations = formatListToArray(CreditSummList, overdraft_od_credit_summations); 	    	  CreditSummList = null;
		      overdraft_od_debit_summations = formatListToArray(DebitsummList, overdraft_od_debit_summations); 			  DebitsummList = null;
		      overdraft_od_opening_balances  = formatListToArray(OpenBalList, overdraft_od_opening_balances); 			  OpenBalList = null;
		      overdraft_od_turnover          = formatListToArray(TurnOverList, overdraft_od_turnover); 			  TurnOverList = null;
		    } catch (Exception e) {
		      e.printStackTrace();
		    } finally {
		      if (collection != null)
		        collection.close();
		    }
	 }

	}

	protected void getTermsAndConditionsInformation( IDfSession session,String[] termsAndConditionsIDs) throws Exception
	{
       IDfCollection collection = null;

	  if ((session != null) &&
		    (termsAndConditionsIDs.length > 0)) {
		    try {
		      IDfQuery query = new DfQuery();
		      String consolidatedTermsAndConditionsID = null;
		      String strQuery = null;
		      String attributeString = "r_object_id,object_name,facility_type,limit_amount,purpose,string_margin,string_drawing_power,repayment_settlement,string_intrest_rate_comissi,string_other_charges_fees,security,string_tenor,expiry";
		      String tableName = "ccs_terms_and_condition";

		      String drawing_power = null;
		      String expiry = null;
		      String facility_type = null;
		      String intrest_rate_comission = null;
		      String margin = null;
		      String other_charges_fees = null;
		      String purpose = null;
		      String repayment_settlement = null;
		      String security = null;
		      String tenor = null;
		      String limit_amount = null;
		      String object_name = null;

		      ArrayList<String> object_nameList = new ArrayList();
		      ArrayList<String> facility_typeList = new ArrayList();
		      ArrayList<String> limit_amountList = new ArrayList();
		      ArrayList<String> purposeList = new ArrayList();
		      ArrayList<String> marginList = new ArrayList();
		      ArrayList<String> drawing_powerList = new ArrayList();
		      ArrayList<String> intrest_rate_comissionList = new ArrayList();
		      ArrayList<String> repayment_settlementList = new ArrayList();
		      ArrayList<String> other_charges_feesList = new ArrayList();
		      ArrayList<String> securityList = new ArrayList();
		      ArrayList<String> tenorList = new ArrayList();
		      ArrayList<String> expiryList = new ArrayList();

		      ArrayList<String> objectIdList = new ArrayList();
		      consolidatedTermsAndConditionsID = new StringBuilder().append("'").append(StringUtils.join(termsAndConditionsIDs, "','")).append("'").toString();
		      strQuery = new StringBuilder().append("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedTermsAndConditionsID).append(")").toString();
		      System.out.println(new StringBuilder().append("query is ").append(strQuery).toString());
		      query.setDQL(strQuery);
		      collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

		      while (collection.next())
		      {
		        objectIdList.add(collection.getString("r_object_id"));
		        object_name = collection.getString("object_name");
		        object_nameList.add(object_name);

		        facility_type = collection.getString("facility_type");
		        facility_typeList.add(facility_type);

		        limit_amount = BigDecimal.valueOf(collection.getDouble("limit_amount")).toPlainString();
		        limit_amountList.add(limit_amount);

		        purpose = collection.getString("purpose");
		        purposeList.add(purpose);

		        margin = collection.getString("string_margin");
		        marginList.add(margin);

		        drawing_power = collection.getString("string_drawing_power");
		        drawing_powerList.add(drawing_power);

		        repayment_settlement = collection.getString("repayment_settlement");
		        repayment_settlementList.add(repayment_settlement);

		        intrest_rate_comission = collection.getString("string_intrest_rate_comissi");
		        intrest_rate_comissionList.add(intrest_rate_comission);

		        other_charges_fees = collection.getString("string_other_charges_fees");
		        other_charges_feesList.add(other_charges_fees);

		        security = collection.getString("security");
		        securityList.add(security);

		        tenor = collection.getString("string_tenor");
		        tenorList.add(tenor);
		       
		        IDfTime expiryTime= collection.getTime("expiry");
		        expiry=expiryTime.asString("dd-mon-yy");
		        if(StringUtils.isEmpty(expiry)||expiry.equalsIgnoreCase("nulldate")){
		        	expiry="";
		        }
		        expiryList.add(expiry);		        
		      }

		      termsAndConditionObjectIDs = formatListToArray(objectIdList, termsAndConditionObjectIDs);
		      termsAndConditionNames                 = formatListToArray(object_nameList, termsAndConditionNames); object_nameList = null;
		      facility_types                         = formatListToArray(facility_typeList, facility_types); 	        facility_typeList = null;
		      limit_amounts                          = formatListToArray(limit_amountList, limit_amounts); 		    limit_amountList = null;
		      purposes                               = formatListToArray(purposeList, purposes); 		    purposeList = null;
		      margins                                = formatListToArray(marginList, margins); 		    marginList = null;
		      drawing_powers                         = formatListToArray(drawing_powerList, drawing_powers); 		    drawing_powerList = null;
		      repayment_settlements                  = formatListToArray(repayment_settlementList, repayment_settlements); 		    repayment_settlementList = null;
		      intrest_rate_comissions                = formatListToArray(intrest_rate_comissionList, intrest_rate_comissions); 		    intrest_rate_comissionList = null;
		      others_charges_fees                    = formatListToArray(other_charges_feesList, others_charges_fees); 		    other_charges_feesList = null;
		      securities                             = formatListToArray(securityList, securities); 		    securityList = null;
		      tenors                                 = formatListToArray(tenorList, tenors); 		    tenorList = null;
		      expiries                                 = formatListToArray(expiryList, expiries); 		    expiryList = null;		     
		    } catch (Exception e) {
		      e.printStackTrace();
		    } finally {
		      if (collection != null)
		        collection.close();
		    }
	 }

	}

	private String[] formatListToArray(List<String> objectIDList, String[] objectIDArray)
	{
	    objectIDArray = new String[objectIDList.size()];
	    int counter = 0;
	    for (String object : objectIDList) {
	      objectIDArray[(counter++)] = object;
	    }
	    return objectIDArray;

	}
	  
	  protected String getFolderID(IDfSession session, String proposalID) throws Exception {
	    String folderID = null;
	    IDfCollection collection = null;
	    if ((session != null) && 
	      (proposalID != null)) {
	      try {
	        IDfQuery query = new DfQuery();
	        String queryString = null;
	        queryString = new StringBuilder().append("select r_object_id from dm_folder where r_object_id in(select i_folder_id from ccs_proposal where r_object_id='").append(StringUtils.replace(proposalID, "'", "''")).append("')").toString();

	        query.setDQL(queryString);
	        System.out.println(new StringBuilder().append("Getting Folder ID Query:").append(query.getDQL()).toString());
	        collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

	        while (collection.next())
	          folderID = collection.getString("r_object_id");
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	      } finally {
	        if (collection != null)
	          collection.close();
	      }
	    }
	    return folderID;
	  }

	  protected int getNumberOfTermsAndConditions(IDfSession session, String proposalId)
	    throws Exception
	  {
	    if ((session != null) && 
	      (StringUtils.isNotEmpty(proposalId))) {
	      termsAndConditionObjectIDs = getObjectIDsFromRelation(session, proposalId, "ccs_proposal_terms_and_");
	      if (termsAndConditionObjectIDs != null) {
	        this.numberOfTermsAndConditions = this.termsAndConditionObjectIDs.length;
	      }
	    }
	    System.out.println(new StringBuilder().append("number of Terms And Consitions").append(this.numberOfTermsAndConditions).toString());
	    return this.numberOfTermsAndConditions;
	  }




}
