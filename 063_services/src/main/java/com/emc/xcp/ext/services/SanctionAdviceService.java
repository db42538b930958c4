/*
 * Fills a Word template with Aspose.Words and stores the result in a content repository. Each
 * "name=value" parameter fills the bookmark of that name, and a bookmark whose name contains
 * "Signature" gets an image fetched from the repository instead; every other bookmark is then
 * blanked and removed. The template's second table is copied once per terms-and-conditions entry.
 * Each copy is filled either from objects related to a proposal, read by DQL, or from
 * comma-separated values the caller supplies. The document is saved as PDF or DOC into an existing
 * or new repository object in the target folder, and that object's id is returned; instance fields
 * carry the session and the per-entry arrays between these steps, so calls on one instance share
 * that state.
 */
package com.emc.xcp.ext.services;

import com.aspose.words.Bookmark;
import com.aspose.words.Cell;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.License;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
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

public class SanctionAdviceService extends DfSingleDocbaseModule
{
	/**
	 * Session for every repository call. The entry points reuse it when it is set and otherwise
	 * take the module's session; the session overloads overwrite it before they delegate.
	 */
	public IDfSession aSession = null;
	/**
	 * Holds the bookmark inputs of the latest call; each call reads them into a new map of its
	 * own, so each document gets only the inputs of its own call.
	 */
	public static Hashtable<String,String> inputs = new Hashtable();  
	/**
	 * Per-entry values for the proposal path: getTermsAndConditionsInformation writes them and the
	 * three-argument insertTermsAndConditions reads them.
	 */
	String[] drawing_powers = null;
	String[] expiries = null;
	String[] facility_types = null;
	String[] intrest_rate_comissions = null;
	String[] margins=null;
	String[] others_charges_fees = null;
	String[] purposes = null;
	String[] repayment_settlements = null;
	String[] securities = null;
	String[] special_condition = null;
	String[] special_instruction = null;
	String[] tenors = null;	
	String[] total_limit_amounts = null;
	String[] limit_amounts = null;
	/**
	 * First holds the child ids found through the relation, then the ids in the order the details
	 * query returned them.
	 */
	String[] objectIds = null;
	/**
	 * Object names from the details query; each one is written into the first cell of row 0 of its
	 * table.
	 */
	String[] termsAndConditionNames = null;
	/**
	 * The per-row arrays below are filled by getTermsAndConditionsInformation in query order, and
	 * objectIds is reset to that order, so index i belongs to the i-th returned row and objectIds[i].
	 */
	int numberOfTermsAndConditions = 0;

	/**
	 * Proposal path: fills the bookmarks, then builds, saves and stores the terms tables only when
	 * the proposal id is non-empty. Otherwise it returns a result whose object id is null, and
	 * nothing is stored.
	 */
	public NewDocument createFromWordTemplate(SanctionAdviceBookmarkTemplate template)
			throws Exception
	{		                            
			aSession = aSession != null ? aSession : getSession();    
			String outputDocumentID = null;
		
			String outputFormat;			
			// A missing format defaults to "msw8", which is also written back into the request.
			// Any value other than "PDF", in any letter case, is saved as DOC bytes further down.
			if(template.getNewObjectFormat() == null){
			    template.setNewObjectFormat("msw8");							
				outputFormat = "msw8";
			}
			else
			{
			    template.setNewObjectFormat(template.getNewObjectFormat());
			    outputFormat = template.getNewObjectFormat(); 
				
			}
			
			NewDocument outputDocument = new NewDocument();							
			outputDocument.setNewObjectId(null);
							
			IDfSysObject sysObj = null;	
			String templateName = "";
				
			Hashtable<String,String> inputs = new Hashtable<String,String>();
			String[] tokens = template.getParameters();
			// Parameters must not be null. Example: "referenceno=456465" maps referenceno to
			// 456465, while "CreditOfficer1=" (ends with "=") and "=x" (starts with "=") are
			// skipped. Only the text between the first and second "=" is kept, so "a=b=c" stores
			// b, and a repeated name keeps its last value.
			for (String token : tokens) {
				if (!token.endsWith("=") && token.contains("=") & !token.startsWith("=") ){
					String[] parts = token.split("=");
					inputs.put(parts[0],parts[1]); 
				}
			}
			SanctionAdviceService.inputs.clear();
			SanctionAdviceService.inputs.putAll(inputs);
			
			// The id must not be null. A 16-character id beginning with "09" is treated as a
			// repository object: its content is written to a local file named after the object,
			// and that file is opened. Any other value is opened directly as a file path.
			if(template.getTemplateId().length() == 16 && template.getTemplateId().startsWith("09") )
				{
				 	sysObj = (IDfSysObject)aSession.getObject(new DfId(template.getTemplateId())); 
				 	sysObj.getFile(sysObj.getObjectName());			 		
				 	templateName = sysObj.getObjectName();	
			    }
			else
				{
				 	templateName = template.getTemplateId();
				}    
			
			License license = new License();
			license.setLicense("Aspose.Total.Java.lic");
			Document doc = new Document(templateName);
			DocumentBuilder builder = new DocumentBuilder(doc);
			
			Iterator it = inputs.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry)it.next();
				String key = (String)entry.getKey();				
				String value = (String)entry.getValue();	
				Bookmark bookmark = null;
				// Lookup by parameter name; a parameter with no matching bookmark is ignored.
				bookmark = (Bookmark)doc.getRange().getBookmarks().get(key);
				
				if(bookmark != null){ 
                  // A signature bookmark takes a repository object id as its value.
                  // getTemplateName downloads that object and returns its local file name, and the
                  // image from that file is inserted at the bookmark start. If the id is not a
                  // 16-character "09" id, the name is empty, no image is inserted, and the
                  // bookmark is left for the blanking loop below.
                  if(bookmark.getName().contains("Signature") ||  bookmark.getName().contains("signature"))
                  {
                      builder.moveTo(bookmark.getBookmarkStart());
                      String strTemplate =getTemplateName(value);                      
                      if(StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate))
                      {
                   	  builder.insertImage(strTemplate);
                      	bookmark.setText("");
                   	  bookmark.remove();                      	                     	                     	
                      }  
                  }
                  
                 else{
                		// Every other matched bookmark gets its value, or empty text, and is then
                		// removed; the text stays in the document.
                		if(StringUtils.isNotEmpty(value)) 
                		{
                			bookmark.setText(value);
               			   bookmark.remove();
                		}
                		else
                		{
                			bookmark.setText("");
               			   bookmark.remove();
                		}
                	}			
				}				
			}
			
			// Blanks the bookmarks the matching loop left: those without a parameter, and
			// signature bookmarks that got no image. setText does not remove a bookmark, so the
			// count stays fixed while indexing; clear() then drops the bookmark markers.
			for(int i=0;i < doc.getRange().getBookmarks().getCount();i++){
				Bookmark bookmark = doc.getRange().getBookmarks().get(i);  
			     bookmark.setText("");
			}
			doc.getRange().getBookmarks().clear();
			
			String proposalID = template.getProposalID();
			if( StringUtils.isNotEmpty(proposalID))
			{			    
			   // Index 1 with deep search is the second table anywhere in the document; it is the
			   // layout copied once per entry.
			   Table tableOne = (Table)doc.getChild(NodeType.TABLE, 1, true);
			   // When the relation yields no ids, the count is zero: no copies are made, the table
			   // stays unfilled, and the document is still saved.
			   objectIds = getObjectIDsFromRelation(aSession,proposalID,"ccs_proposal_terms_and_");
			   numberOfTermsAndConditions = objectIds.length;
			   // The copies must exist before filling, because the filler writes entry i into
			   // table i+1.
			   prepareCloneTables(numberOfTermsAndConditions,doc,tableOne);
			   insertTermsAndConditions(doc,aSession,proposalID);
				
				IDfSysObject newDoc = null;
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				// The check ignores case, so "pdf" or "PDF" gives PDF. "msw8" or any other value
				// gives binary Word bytes, while the stored content type is the given text.
				if (outputFormat.toUpperCase().equals("PDF")){ 
				    doc.save(output, SaveFormat.PDF);
				 }
				else{
					doc.save(output, SaveFormat.DOC);
				}
				
			    // Overwrites the content of an existing object with the same type, name, folder
			    // and format, or creates one. The id is null when any of those inputs is empty.
			    outputDocumentID = getDocumentObjectID(aSession,
			    		template.getNewObjectType(),
			    		template.getNewObjectName(),
			    		outputFormat,template.getDocbasePath(),output);
		   
			    outputDocument.setNewObjectId(outputDocumentID);
			}
		
	    return outputDocument ;
	}
	
	/**
	 * Resolves a 16-character id beginning with "09" to a repository object, writes its content to
	 * a local file named after the object, and returns that name. Any other value, including null
	 * or empty, gives "". It uses the aSession field, so that field must be set first.
	 */
	public String getTemplateName(String templateId) throws Exception{
		String templateName = "";
		 IDfSysObject sysObj = null;		
		  if( StringUtils.isNotEmpty(templateId) && templateId.length() == 16 &&
				  templateId.startsWith("09") )
	        {
	       		 	sysObj = (IDfSysObject)aSession.getObject(new DfId(templateId)); 
	       		 	sysObj.getFile(sysObj.getObjectName());			 		
	       		templateName = sysObj.getObjectName();	
	        } 
		  return templateName;
	}
	
	/**
	 * Stores the given session on this instance, so later calls on it use the same session, then
	 * runs the proposal path.
	 */
	public NewDocument createFromWordTemplate(IDfSession dfSession, SanctionAdviceBookmarkTemplate template) throws Exception {
		NewDocument outputDocument = new NewDocument();
 		aSession = dfSession;
 		outputDocument = createFromWordTemplate(template);
		return outputDocument;
	}

	/**
	 * Fills the template the same way, then one terms-and-conditions table per entry of the
	 * caller's comma-separated values, and always saves the result.
	 */
	public NewDocument createFromWordTemplate(SanctionAdviceBookmarkTemplate template, SanctionAdviceTermsAndConditions termsAndCondition) throws Exception {
		// retrieve the repository session
		aSession = aSession != null ? aSession : this.getSession();
		String outputDocumentID = null;

		if (template.getRemoveBookmarks() == null) {
			template.setRemoveBookmarks(false);
		}
		String outputFormat;
		if (template.getNewObjectFormat() == null) {
			template.setNewObjectFormat("msw8");
			outputFormat = "msw8";
		} else {
			template.setNewObjectFormat(template.getNewObjectFormat());
			outputFormat = template.getNewObjectFormat();

		}
		NewDocument outputDocument = null;
		outputDocument = new NewDocument();
		outputDocument.setNewObjectId(null);
		IDfSysObject sysObj = null;
		String templateName = "";

		// generate hash for bookmark name::bookmark value
		Hashtable<String,String> inputs = new Hashtable<String,String>();
		// Same parsing rule as the proposal path: a token with no "=", or one starting or ending
		// with "=", is skipped.
		String[] tokens = template.getParameters();
		for (String token : tokens) {
			if (!token.endsWith("=")) {
				if (token.contains("=") & !token.startsWith("=")) {
					String[] parts = token.split("=");
					inputs.put(parts[0], parts[1]);
				}
			}
		}
		SanctionAdviceService.inputs.clear();
		SanctionAdviceService.inputs.putAll(inputs);

		// Same template resolution as the proposal path: an "09" id of 16 characters is
		// downloaded, any other value is a file path.
		if (template.getTemplateId().length() == 16 && template.getTemplateId().startsWith("09")) {
			sysObj = (IDfSysObject) aSession.getObject(new DfId(template.getTemplateId()));
			sysObj.getFile(sysObj.getObjectName());
			templateName = sysObj.getObjectName();
		} else {
			templateName = template.getTemplateId();
		}

		// set the document library licence
		License license = new License();
		license.setLicense("Aspose.Total.Java.lic");

		// load the template document
		Document doc = new Document(templateName);
		DocumentBuilder builder = new DocumentBuilder(doc);

		// Same bookmark filling as the proposal path, including signature images.
		for (Iterator<?> it = (Iterator<?>) (inputs.entrySet().iterator()); it.hasNext();) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
			String key = entry.getKey().toString();
			String value = (String) entry.getValue();
			Bookmark bookmark = null;
			bookmark = doc.getRange().getBookmarks().get(key);
			if (bookmark != null) {
				if (bookmark.getName().contains("Signature") || bookmark.getName().contains("signature")) {
					builder.moveTo(bookmark.getBookmarkStart());
					String strTemplate = getTemplateName(value);
					if (StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate)) {
						builder.insertImage(strTemplate);
						bookmark.setText("");
						bookmark.remove();
					}
				} else if (StringUtils.isNotEmpty(value)) {
					bookmark.setText(value);
					bookmark.remove();
				} else {
					bookmark.setText("");
					bookmark.remove();
				}
			}
		}
		for (int i = 0; i < doc.getRange().getBookmarks().getCount(); i++) {
			Bookmark bookmark = doc.getRange().getBookmarks().get(i);
			bookmark.setText("");
		}

		doc.getRange().getBookmarks().clear();
		// Each field is a comma-separated list with one item per table, in table order. For
		// example, a facility type of "Term Loan,Overdraft" puts Term Loan in the first table and
		// Overdraft in the second.
		String limit_amount = termsAndCondition.getLimit_amount();
		String drawing_power = termsAndCondition.getDrawing_power();
		String facility_type = termsAndCondition.getFacility_type();
		String intrest_rate_comission = termsAndCondition.getIntrest_rate_comission();
		String margin = termsAndCondition.getMargin();
		String other_charges_fees = termsAndCondition.getOther_charges_fees();
		String purpose = termsAndCondition.getPurpose();
		String repayment_settlement = termsAndCondition.getRepayment_settlement();
		String securities = termsAndCondition.getSecurity();
		String special_conditions = termsAndCondition.getSpecial_conditions();
		String special_instructions = termsAndCondition.getSpecial_instructions();
		String tenor = termsAndCondition.getTenor();
		String expiry = termsAndCondition.getExpiry();
		String total_limit_amount = termsAndCondition.getTotal_limit_amount();
		// This local shadows the field, so the copy count comes from the caller and the
		// proposal-path fields stay unchanged.
		int numberOfTermsAndConditions = termsAndCondition.getNumberofTermsAndConditions();
		String objectID = termsAndCondition.getObjectID();
		// Same second table as the proposal path, copied numberOfTermsAndConditions − 1 times.
		Table tableOne = ((Table) doc.getChild(NodeType.TABLE, 1, true));
		prepareCloneTables(numberOfTermsAndConditions, doc, tableOne);
		insertTermsAndConditions(doc, aSession, drawing_power, expiry, facility_type, intrest_rate_comission, margin, other_charges_fees, purpose, repayment_settlement, securities, special_conditions, special_instructions, tenor, total_limit_amount, limit_amount, numberOfTermsAndConditions, objectID);

		IDfSysObject newDoc = null;

		// save output document to a stream
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		if (outputFormat.toUpperCase().equals("PDF")) {
			doc.save(output, SaveFormat.PDF);
		} else {
			doc.save(output, SaveFormat.DOC);
		}
		// This path saves whatever the count is, while the proposal path saves only when a
		// proposal id is given.
		outputDocumentID = getDocumentObjectID(aSession, template.getNewObjectType(), template.getNewObjectName(), outputFormat, template.getDocbasePath(), output);
		outputDocument.setNewObjectId(outputDocumentID);
		return outputDocument;
	}

	/**
	 * Stores the session on this instance, then runs the comma-separated-values path.
	 */
	public NewDocument createFromWordTemplate(IDfSession dfSession,
		SanctionAdviceBookmarkTemplate template, SanctionAdviceTermsAndConditions termsAndCondition) throws Exception {
		NewDocument outputDocument = new NewDocument();
		aSession = dfSession;
		outputDocument = createFromWordTemplate(template, termsAndCondition);
		return outputDocument;
	}

	/**
	 * Splits each comma-separated field into per-table items, then fills table i+1 for the i-th
	 * object id, writing row values into the fourth cell (index 3). Nothing is written when the
	 * count is zero or negative.
	 */
	public void insertTermsAndConditions(Document doc, IDfSession session, String drawing_power, String expiry, String facility_type, String intrest_rate_comission, String margin, String other_charges_fees, String purpose, String repayment_settlement, String security, String special_conditions, String special_instructions, String tenor, String total_limit_amount, String limit_amount, int numberOfTermsAndConditions, String objectID) throws Exception {

		if (numberOfTermsAndConditions > 0) {
			String[] drawing_powers = null;
			String[] expiries = null;
			String[] facility_types = null;
			String[] intrest_rate_comissions = null;
			String[] margins = null;
			String[] others_charges_fees = null;
			String[] purposes = null;
			String[] repayment_settlements = null;
			String[] securities = null;
			String[] special_condition = null;
			String[] special_instruction = null;
			String[] tenors = null;
			String[] total_limit_amounts = null;
			String[] limit_amounts = null;
			String[] objectIds = null;
			int count = 0;
			int tableNumber = 0;
			int rowId = 0;
			Table tableClone = null;

			// An empty field becomes count empty strings, so the index checks below pass and empty
			// runs are written. Example: a count of 2 with no expiry gives {"", ""}.
			if (StringUtils.isNotEmpty(drawing_power)) {
				drawing_powers = drawing_power.split(",");
			} else {
				drawing_powers = getFormattedArray(drawing_powers, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(expiry)) {
				expiries = expiry.split(",");
			} else {
				expiries = getFormattedArray(expiries, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(facility_type)) {
				facility_types = facility_type.split(",");
			} else {
				facility_types = getFormattedArray(facility_types, numberOfTermsAndConditions);
			}

			if (StringUtils.isNotEmpty(intrest_rate_comission)) {
				intrest_rate_comissions = intrest_rate_comission.split(",");
			} else {
				intrest_rate_comissions = getFormattedArray(intrest_rate_comissions, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(margin)) {
				margins = margin.split(",");
			} else {
				margins = getFormattedArray(margins, numberOfTermsAndConditions);
			}

			if (StringUtils.isNotEmpty(other_charges_fees)) {

				others_charges_fees = other_charges_fees.split(",");
			} else {
				others_charges_fees = getFormattedArray(others_charges_fees, numberOfTermsAndConditions);

			}
			if (StringUtils.isNotEmpty(purpose)) {
				purposes = purpose.split(",");
			} else {
				purposes = getFormattedArray(purposes, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(repayment_settlement)) {
				repayment_settlements = repayment_settlement.split(",");
			} else {
				repayment_settlements = getFormattedArray(repayment_settlements, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(security)) {
				securities = security.split(",");
			} else {
				securities = getFormattedArray(securities, numberOfTermsAndConditions);
			}

			if (StringUtils.isNotEmpty(special_conditions)) {
				special_condition = special_conditions.split(",");
			} else {
				special_condition = getFormattedArray(special_condition, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(special_instructions)) {
				special_instruction = special_instructions.split(",");
			} else {
				special_instruction = getFormattedArray(special_instruction, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(tenor)) {
				tenors = tenor.split(",");
			} else {
				tenors = getFormattedArray(tenors, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(total_limit_amount)) {
				total_limit_amounts = total_limit_amount.split(",");
			} else {
				total_limit_amounts = getFormattedArray(total_limit_amounts, numberOfTermsAndConditions);
			}
			if (StringUtils.isNotEmpty(limit_amount)) {
				limit_amounts = limit_amount.split(",");
			} else {
				limit_amounts = getFormattedArray(limit_amounts, numberOfTermsAndConditions);
			}
			// The loop below runs once per split object id, not once per count. With an empty
			// objectID, count empty ids are used, and the repeating-value lists are then skipped.
			if (StringUtils.isNotEmpty(objectID)) {
				objectIds = objectID.split(",");
			} else {
				objectIds = getFormattedArray(objectIds, numberOfTermsAndConditions);
			}

			count = objectIds.length;
			for (int i = 0; i < count; i++) {
				tableNumber = i + 1;
				tableClone = ((Table) doc.getChild(NodeType.TABLE, tableNumber, true));
				rowId = 0;
				// Rows match by position: 0 facility type, 1 limit amount, 2 purpose, 3 margin, 4
				// drawing power, 5 repayment/settlement, 6 interest rate/commission, 7 other
				// charges and fees, 8 security, 10 tenor, 11 expiry. Each value is appended as a
				// new run to the cell's first paragraph, after any text already there.
				for (Row row : tableClone.getRows()) {
					Cell cell = row.getCells().get(3);

					if (rowId == 0) {
						if (cell != null && i < facility_types.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, facility_types[i]));
						}
					} else if (rowId == 1) {
						if (i < limit_amounts.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, limit_amounts[i]));
						}
					} else if (rowId == 2) {
						if (i < purposes.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, purposes[i]));
						}
					} else if (rowId == 3) {
						if (i < margins.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, margins[i]));
						}
					} else if (rowId == 4) {
						if (i < drawing_powers.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, drawing_powers[i]));
						}
					} else if (rowId == 5) {
						if (i < repayment_settlements.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, repayment_settlements[i]));
						}
					} else if (rowId == 6) {
						if (i < intrest_rate_comissions.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, intrest_rate_comissions[i]));
						}
					} else if (rowId == 7) {
						if (i < others_charges_fees.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, others_charges_fees[i]));
						}
					} else if (rowId == 8) {
						if (i < securities.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, securities[i]));
						}
					} else if (rowId == 9) {
						if (i < special_condition.length) {
							insertRepeatingStringsInTable(session, "special_conditions", objectIds[i], doc, tableNumber, rowId, 3);
						}
					} else if (rowId == 10) {
						if (i < tenors.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, tenors[i]));
						}
					} else if (rowId == 11) {
						if (i < expiries.length) {
							cell.getFirstParagraph().appendChild(new Run(doc, expiries[i]));
						}
					} else {
						rowId = 12;
						if (i < special_instruction.length) {
							insertRepeatingStringsInTable(session, "special_instructions", objectIds[i], doc, tableNumber, rowId, 3);
						}
					}
					rowId++;

				}
			}
		}

	}
	
	/**
	 * Stores the rendered bytes in the repository. objectType must look like an identifier because
	 * it goes into the query text as is, and name and format are quoted by doubling single quotes,
	 * e.g. O'Neil becomes O''Neil. It returns null without touching the repository when any input
	 * is empty or the type fails the pattern.
	 */
	public String getDocumentObjectID(IDfSession session,String objectType,String objectName,
			String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException{
		String caseFolderID = null;
	    IDfFolder caseFolder = null;
		IDfQuery query;
		IDfCollection collection = null;
	    String documentObjectID = null;
	   	IDfSysObject newDoc = null;
	   	
	    if(StringUtils.isNotEmpty(objectType)
		   && objectType.matches("[A-Za-z_][A-Za-z0-9_]*")
		   && StringUtils.isNotEmpty(objectName)
		   && StringUtils.isNotEmpty(outputFormat)
		   && StringUtils.isNotEmpty(folderPath))
	    {
	    	try{
	    		// The path must resolve to an existing folder; otherwise this step fails.
	    		caseFolder =  (IDfFolder)session.getObjectByPath(folderPath);
				caseFolderID = caseFolder.getObjectId().getId();
				query = new DfQuery();
				// Example query: select r_object_id from dm_document where object_name='Sanction
				// Advice' and any i_folder_id='<folder id>' and a_content_type='msw8'.
				query.setDQL(new StringBuilder("select r_object_id ")
						.append(" from ")
						.append(objectType)
						.append(" where object_name='")
						.append(StringUtils.replace(objectName, "'", "''"))
						.append("' and any i_folder_id='")
						.append(caseFolderID)
						.append("' ")
						.append(" and a_content_type ='")
						.append(StringUtils.replace(outputFormat, "'", "''"))
						.append("'")
						.toString());
			
				collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);					
					
				// When several objects match, the last row returned wins.
				while (collection.next()) {
					documentObjectID = collection.getString("r_object_id");										
				}
										
				// A match keeps its id: its first content is removed, the new bytes are set, and
				// the object is saved. The content type is left as is; the query already required
				// it to equal the requested format.
				if(StringUtils.isNotEmpty(documentObjectID))
				{
					newDoc = (IDfSysObject)session.getObject(new DfId(documentObjectID));                                                                    	
					newDoc.removeContent(0);                                        
					newDoc.setContent(output);
					newDoc.save();					
					return documentObjectID;
				}
								
				// With no match, a new object of the type is created, linked into the folder path
				// and saved, and its new id is returned.
				newDoc = (IDfSysObject)aSession.newObject(objectType);
				newDoc.setObjectName(objectName);
				newDoc.setContentType(outputFormat);
				newDoc.setContent(output);
				newDoc.link(folderPath);
				newDoc.save();
				documentObjectID = newDoc.getObjectId().toString();
				
			}catch(DfException e){
					e.printStackTrace();
					throw e;
			}	 
	        finally
			{
	            if (collection != null) {
	                collection.close();
	            }
			} 				                        
	    }
	    return documentObjectID;
	}
		
	/**
	 * Proposal-path filler: loads the details for objectIds, then fills table i+1 for the i-th
	 * returned row. Row 0 gets the object name in its first cell. Rows 1 to 13 get, in the fourth
	 * cell: facility type, limit amount, purpose, margin, drawing power, repayment, interest,
	 * other charges, security, special conditions, tenor, expiry and special instructions. Rows
	 * after 13 get nothing.
	 */
	public void insertTermsAndConditions(
			Document doc,
			IDfSession session,
			String parentID) throws Exception{
		
		if(numberOfTermsAndConditions > 0)
		{
			// objectIds is replaced by the ids the query returned. An id with no row in the
			// details type drops out and the count shrinks, so a copied table beyond the new count
			// stays unfilled.
			this.getTermsAndConditionsInformation(session,objectIds);
			int cellId = 0;
			int counter = 0;
			int count = 0;
			int tableNumber = 0;
			Table tableClone = null;
			Cell cell = null;
			Cell objectNameCell = null;
			count = objectIds.length;
			for(int i=0;i<count;i++)
			{
				tableNumber = i+1;
				tableClone = (Table)doc.getChild(NodeType.TABLE, tableNumber, true);
				// cellId and counter start and advance together, so both always hold the row
				// index. cellId is the row passed to insertRepeatingStringsInTable.
				cellId =0;
				counter = 0;

				for (Row r : tableClone.getRows())
				{
					if (counter == 0)
					{
						objectNameCell = r.getCells().get(0);

						if(cellId == 0 && objectNameCell != null && i < termsAndConditionNames.length)
						{
							objectNameCell.getFirstParagraph().appendChild(new Run(doc,termsAndConditionNames[i]));
						}
					} else
					{
						cell = r.getCells().get(3);
						if (counter == 1)
						{						
							// Every per-row array comes from the same result set as objectIds and
							// has count entries, so index i is in range here and in the branches
							// without a check.
							cell.getFirstParagraph().appendChild(new Run(doc,facility_types[i]));
						}
						else if (counter == 2)
						{
							if(i < limit_amounts.length)
							{
								cell.getFirstParagraph().appendChild(new Run(doc,limit_amounts[i]));
							}
						}
						else if (counter == 3)
						{
							if(i < purposes.length){
							   cell.getFirstParagraph().appendChild(new Run(doc,purposes[i]));
							}
						}
						else if (counter == 4)
						{
							int length = margins.length;							
							cell.getFirstParagraph().appendChild(new Run(doc,margins[i]));
						}
						else if (counter == 5)
						{
							if(i < drawing_powers.length)
							{
							   cell.getFirstParagraph().appendChild(new Run(doc,drawing_powers[i]));
							}
						}
						else if (counter == 6)
						{
							if(i < repayment_settlements.length)
							{
								cell.getFirstParagraph().appendChild(new Run(doc,repayment_settlements[i]));
							}
						}
						else if (counter == 7)
						{
							if(i < intrest_rate_comissions.length)
							{
								cell.getFirstParagraph().appendChild(new Run(doc,intrest_rate_comissions[i]));
							}
						}
						else if (counter == 8)
						{
							int length = others_charges_fees.length;							
							cell.getFirstParagraph().appendChild(new Run(doc,others_charges_fees[i]));
						}
						else if (counter == 9)
						{
							if(i < securities.length)
							{
								 cell.getFirstParagraph().appendChild(new Run(doc,securities[i]));
							}
						}
						else if (counter == 10)
						{
							// Special conditions are not among the queried columns. They are read
							// from the object's repeating special_conditions attribute and written
							// as a numbered list.
							if(i < objectIds.length){

								insertRepeatingStringsInTable(session,"special_conditions",objectIds[i],
									                          doc,tableNumber,cellId,3);
							}
						}
						else if (counter == 11)
						{
							if(i < tenors.length){
							    cell.getFirstParagraph().appendChild(new Run(doc,tenors[i]));
							}
						}
						else if (counter == 12){

							if(i < expiries.length){							     
							    cell.getFirstParagraph().appendChild(new Run(doc,expiries[i]));
							}
						}
						else if (counter == 13)
						{
							if(i < objectIds.length){
								insertRepeatingStringsInTable(session,"special_instructions",objectIds[i],
									                          doc,tableNumber,cellId,3);
							}
						}
					}
										
					cellId = cellId +1;
					counter = counter + 1;
				}
			}
		}
	}
	
	/**
	 * Returns the given array unchanged when it is not null; otherwise a new array of length empty
	 * strings. For example, null and 3 give {"", "", ""}, and a negative length throws
	 * NegativeArraySizeException.
	 */
	public String [] getFormattedArray(String [] stringArray, int length){
		String[] modifiedArray = stringArray;
		if (modifiedArray == null){
			  String[] newArray = new String[length];
			  for(int counter =0;counter < newArray.length;counter++){
				  newArray[counter] = "";
			  }
			return newArray;
		}
		return modifiedArray;
	}
	
	/**
	 * Writes every value of one object's repeating string attribute as a numbered list into a
	 * table cell. The values are joined with "~" and split again, so A and B give "A~B" and two
	 * numbered lines, and a value containing "~" becomes separate items. An empty id or attribute
	 * name leaves the document unchanged.
	 */
	public void insertRepeatingStringsInTable(
			IDfSession session,
			String attributeName,
			String objectId,
			Document doc,
			int tableIndex,
			int rowID,
			int columnIndex) throws Exception
	{
		DocumentBuilder builder = new DocumentBuilder(doc);
		if(StringUtils.isNotEmpty(objectId) &&
			StringUtils.isNotEmpty(attributeName))
		{
			IDfSysObject sysobject = (IDfSysObject)session.getObject(new DfId(objectId));                                                                    	
			String repeatingString = sysobject.getAllRepeatingStrings(attributeName,
												 "~");		
			String[] repeatingStringArray = repeatingString.split("~");                                        		                                						
	
			// The cursor goes to the start of the cell's first paragraph, so the list lines are
			// written ahead of any text already in the cell.
			builder.moveToCell(tableIndex,rowID,columnIndex,0);
			builder.getListFormat().applyNumberDefault();
			
			if(repeatingStringArray != null)
			{
				if(repeatingStringArray.length > 0)
				{
					for(int counter =0;counter < repeatingStringArray.length;counter++){
						builder.writeln(repeatingStringArray[counter]);
					}
				}

				// After the last writeln, the cursor sits in the paragraph holding the cell's
				// remaining text; turning numbering off keeps that paragraph out of the list.
				builder.getListFormat().removeNumbers();
			}
		}			
	}
	
	/**
	 * Inserts number − 1 deep copies of tableOne directly after it, with an empty paragraph on
	 * both sides so adjacent copies do not join into one table. Each copy goes right after
	 * tableOne, so number 3 gives: tableOne, paragraph, copy 2, paragraph, paragraph, copy 1,
	 * paragraph. Copies are made before any filling, so each starts as the blank layout; number 0
	 * or 1 adds nothing.
	 */
	private void prepareCloneTables(int number,Document doc, Table tableOne){	

		Table tableClone = null;		
		if(number > 1){
		
		  for(int i =1;i < number;i++){
				tableClone = (Table) tableOne.deepClone(true);
				tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
				tableOne.getParentNode().insertAfter(tableClone, tableOne);
				tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
		    }
		}
	}
	
	/**
	 * Returns the child ids of dm_relation rows with the given parent id and relation name, in
	 * query order, skipping empty ids; quotes in both values are doubled. The result is null when
	 * any input is empty, when the session is null, or when the query throws, because the
	 * exception is printed and not rethrown. No matching rows gives an empty array.
	 */
	private String[] getObjectIDsFromRelation(
			IDfSession session,String ParentID,String RelationName) throws Exception {
		String[] objectIDStringArray = (String[])null;
		if(StringUtils.isNotEmpty(ParentID)
			&& StringUtils.isNotEmpty(RelationName)
			&& session != null)
		{
			List<String> objectIDList = new ArrayList();
			String ObjectId = null;
			IDfQuery query = new DfQuery();
			IDfCollection coll = null;
			try {
				query.setDQL(new StringBuilder("select child_id as r_object_id from dm_relation where parent_id='")
						.append(StringUtils.replace(ParentID, "'", "''"))
						.append("' and relation_name='")
						.append(StringUtils.replace(RelationName, "'", "''"))
						.append("'")
						.toString());
	
				coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
				while (coll.next()) {
					ObjectId = coll.getString("r_object_id");
					if (StringUtils.isNotEmpty(ObjectId)) {
						System.out.println(new StringBuilder("objectID==").append(ObjectId).toString());
						objectIDList.add(ObjectId);
					}
				}
				objectIDStringArray = formatListToArray(objectIDList,objectIDStringArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally
			{
				if (coll != null) {
					coll.close();
				}
			}
		}
		return objectIDStringArray;
	}
	
	/**
	 * Copies the list, in order, into a new array of the same size. The passed array is only
	 * replaced, never read, so null may be passed.
	 */
	private String[] formatListToArray(List<String> objectIDList,String[] objectIDArray){
		objectIDArray = new String[objectIDList.size()];
		int counter =0;
		for(String object:objectIDList){
			objectIDArray[counter] = object;
			counter++;
		}
		return objectIDArray;
	}
	
	/**
	 * Loads the scalar terms columns for all ids in one query and stores them, objectIds included,
	 * as the per-row arrays. Nothing changes when the session is null or the id array is empty; a
	 * null array throws.
	 */
	protected void getTermsAndConditionsInformation(IDfSession session,
			                                        String[] termsAndConditionsIDs) throws Exception
	{
		if(session != null && termsAndConditionsIDs.length > 0)
		{
			IDfQuery query = new DfQuery();
			String consolidatedTermsAndConditionsID = null;
			IDfCollection collection = null;
			String strQuery = null;
			String attributeString = "object_name,facility_type,limit_amount," +
					"purpose,string_margin,string_drawing_power," +
					"repayment_settlement,string_intrest_rate_comissi,string_other_charges_fees," +
					"security,string_tenor,expiry";
			String tableName = "ccs_terms_and_condition";
		    String drawing_power =null;
		    String expiry =null;
		    String facility_type =null;
		    String intrest_rate_comission =null;
		    String margin =null;
		    String other_charges_fees =null;
		    String purpose =null;
		    String repayment_settlement =null;
		    String security =null;
		    String tenor = null;
		    
		    String limit_amount = null;
		    String object_name = null;
		    
			List<String> object_nameList = new ArrayList();
			List<String> facility_typeList = new ArrayList();
			List<String> limit_amountList = new ArrayList();
			List<String> purposeList = new ArrayList();
			List<String> marginList = new ArrayList();
			List<String> drawing_powerList = new ArrayList();
			List<String> intrest_rate_comissionList = new ArrayList();
			List<String> repayment_settlementList = new ArrayList();
			List<String> other_charges_feesList = new ArrayList();
			List<String> securityList = new ArrayList();
			List<String> tenorList = new ArrayList();
			List<String> expiryList = new ArrayList();
			List<String> rowIdList = new ArrayList();
			
			IDfTime expiryTime = null;  


		    // Example: ids {a, b} give "'a','b'", so the query ends with where r_object_id in
		    // ('a','b').
		    consolidatedTermsAndConditionsID = new StringBuilder("'")
		    		.append(StringUtils.join(termsAndConditionsIDs, "','"))
		    		.append("'").toString();
		 	
		    strQuery = new StringBuilder("select r_object_id,").append(attributeString)
			                          .append(" from ")
			                          .append(tableName)
			                          .append(" where r_object_id in (")
			                          .append(consolidatedTermsAndConditionsID)
			                          .append(")").toString();
						
			System.out.println(new StringBuilder("query is ").append(strQuery).toString());
			query.setDQL(strQuery);
			
			collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);					
		    
			while (collection.next()) {				
				rowIdList.add(collection.getString("r_object_id"));
				object_name = collection.getString("object_name");
				object_nameList.add(object_name);
				
				facility_type = collection.getString("facility_type");
				facility_typeList.add(facility_type);
				
				// Read as a double and written without an exponent: 1.0E7 becomes "10000000",
				// while 250000.0 stays "250000.0".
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
				
			    // Formatted with the repository pattern "dd-mon-yy". An empty result, or
			    // "nulldate" in any letter case, is stored as empty text.
			    expiryTime = collection.getTime("expiry");
				expiry = expiryTime.asString("dd-mon-yy");
				
				if(StringUtils.isEmpty(expiry) || expiry.equalsIgnoreCase("nulldate")){
					expiry = "";
				}
				expiryList.add(expiry);											  				  		
			}
			
			// Assigning values to the main arrays from the referenced temp arrays
			objectIds = formatListToArray(rowIdList,objectIds);
			termsAndConditionNames = formatListToArray(object_nameList,termsAndConditionNames);
            object_nameList = null;
            
			facility_types = formatListToArray(facility_typeList,facility_types);
			facility_typeList = null;
			
			limit_amounts = formatListToArray(limit_amountList,limit_amounts);
			limit_amountList = null;
			
			purposes = formatListToArray(purposeList,purposes);
			purposeList = null;
			
			margins = formatListToArray(marginList,margins);
			marginList = null;
			
			drawing_powers = formatListToArray(drawing_powerList,drawing_powers);
			drawing_powerList = null;
			
			repayment_settlements = formatListToArray(repayment_settlementList,repayment_settlements);
			repayment_settlementList = null;
			
			intrest_rate_comissions = formatListToArray(intrest_rate_comissionList,intrest_rate_comissions);
			intrest_rate_comissionList = null;
			
			others_charges_fees = formatListToArray(other_charges_feesList,others_charges_fees);
			other_charges_feesList = null;
			
			securities = formatListToArray(securityList,securities);
			securityList = null;
			
			tenors = formatListToArray(tenorList,tenors);
			tenorList = null;
			
			expiries = formatListToArray(expiryList,expiries);
			expiryList = null;		
	}
  }
}
