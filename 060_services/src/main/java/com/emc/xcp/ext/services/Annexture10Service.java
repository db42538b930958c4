/*
 * Fills a Word template from key=value parameters and stores the result as a repository document.
 * createFromWordTemplate parses the parameters into a map, which it also copies into the shared
 * static inputs. If the template id has the object-id form, it exports the template to a local
 * file first. It then fills or blanks every bookmark with Aspose Words and ticks checkboxes in the
 * second table through insertAuthorization. insertSignatures adds user signatures, names and
 * designations to the signature table. The result is saved as PDF or DOC in memory, and
 * getDocumentObjectID overwrites a matching object's content or creates a new object. The aSession
 * field is shared state: getTemplateName and the new-object path read it, so it must be set first.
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
import com.aspose.words.SaveFormat;
import com.aspose.words.Table;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class Annexture10Service extends DfSingleDocbaseModule  
{
	/**
	 * Repository session used by the methods that read the field. The session-taking overload sets
	 * it; otherwise the first call takes the module's session, and it then stays for later calls
	 * on this instance.
	 */
	public IDfSession aSession=null;
	/**
	 * Zero-based table index, as used by getChild and moveToCell, so 5 means the sixth table.
	 */
	public int signatureTableNumber=5;
	
	
	/**
	 * Shared by all instances. Each generation call clears it and refills it with that call's
	 * parsed parameters; the method itself works on a local map of the same name.
	 */
	public static Hashtable<String, String> inputs = new Hashtable<String, String> ();

	
	@SuppressWarnings("unused")
	public NewAnnexureDocument createFromWordTemplate(AnnexureBookmarkTemplate template, Authorization authorization,String[] usersNames ) throws Exception
	{
		 aSession = aSession != null ? aSession : this.getSession();
		 String outputDocumentID=null;
		if(template.getRemoveBookmarks()==null)
		{
			template.setRemoveBookmarks(false); 
		}
		// The default "msw8" is not "PDF", so it leads to the DOC save below; the format string is
		// also stored as the content type.
		if(template.getNewObjectFormat()==null)
		{
			template.setNewObjectFormat("msw8");
		}
		else
		{
			template.setNewObjectFormat(template.getNewObjectFormat());
		}
		NewAnnexureDocument outputDocument=new NewAnnexureDocument();
		outputDocument.setNewObjectId(null);
		
		IDfSysObject sysObj =null;
		String templateName="";

		String outputFormat=template.getNewObjectFormat();
		String[] tokens=template.getParameters();
		Hashtable<String, String> inputs = new Hashtable<String, String> ();
		
		
	    for(String token: tokens)
	    {
	    	// only "key=value" tokens with both parts present are used
	    	if(!token.endsWith("=") && !token.startsWith("=") &&  token.contains("="))
	    	{
	    		// The split is on every "=", so "a=b=c" yields key "a" and value "b" and the rest
	    		// is dropped. A repeated key keeps the later token's value.
	    		String[] inputTokens = token.split("=");
	    		inputs.put(inputTokens[0], inputTokens[1]);
	    	}
	    }
	    // Replaced only after parsing, so the static map mirrors this call.
	    Annexture10Service.inputs.clear();
	    Annexture10Service.inputs.putAll(inputs);
	    
	    // A 16-character id starting with "09" is treated as a repository object id. Its content
	    // is written to a local file named after the object, and that name is then opened below.
	    // Any other value is passed to Aspose as a file path.
	    if(template.getTemplateId().length()==16 && template.getTemplateId().startsWith("09"))
	    {
			 sysObj =(IDfSysObject)aSession.getObject(new DfId(template.getTemplateId()));
			sysObj.getFile(sysObj.getObjectName());
			templateName=sysObj.getObjectName();
	    }
	    else
	    {
	    	templateName=template.getTemplateId();
	    }
	   
		
		//Creating instance of license and loading license
		 License license = new License();
	     // The licence is loaded by file name on every call, before the template is opened.
	     license.setLicense("Aspose.Total.Java.lic");
		 com.aspose.words.Document doc =new com.aspose.words.Document(templateName);
		 
		 com.aspose.words.DocumentBuilder builder = new com.aspose.words.DocumentBuilder(doc);
		 
		 Iterator<Bookmark> bookmarkIterator = doc.getRange().getBookmarks().iterator(); 
		 
		 while(bookmarkIterator.hasNext())
		 {
			 Bookmark bookmark = bookmarkIterator.next();
		
		 }
	
		
		 
		 // Each input key is looked up as a bookmark name; keys with no matching bookmark are
		 // ignored.
		 Iterator<Map.Entry<String, String>> entries = inputs.entrySet().iterator();


		 while(entries.hasNext())
		 {
			 Map.Entry<String, String> entry = entries.next();
			   
			 	 String key = entry.getKey();
			 	 String value = entry.getValue();
			 	 
			 	 Bookmark bm  = null ;
			 	bm = doc.getRange().getBookmarks().get(key);
			

			 	 if(bm != null)
			 	 {
			 		// Bookmarks whose name contains "Signature" or "signature" take an image. The
			 		// value goes through getTemplateName, and only a non-empty result is inserted
			 		// at the bookmark start and the bookmark removed. For example,
			 		// "SignatureAccount=123" gives "", so that bookmark stays and is blanked by
			 		// the loop below.
			 		if(bm.getName().contains("Signature") || bm.getName().contains("signature"))
			 		{
			 			
			 			builder.moveTo(bm.getBookmarkStart());
			 			
			 			String strTemplate = getTemplateName(value);
			 			if(StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate))
			 				{
				 			builder.insertImage(strTemplate);	
				 			bm.setText("");
				 			bm.remove();
			 				}
			 			
			 		}
			 		else
			 		{
			 			// Other bookmarks get the value, or "" when it is empty. remove() then
			 			// drops only the bookmark marker and leaves the text in place.
			 			if(StringUtils.isNotEmpty(value) )
			 			{
				 			bm.setText(value);	
				 			bm.remove();
				 			
			 			}
			        	else
			        	{
			        		bm.setText("");
			        		bm.remove();
			        	}
			 			
			 		}			        	
			 		
			 	}
		 }
		 
	
		 
		 
		// Bookmarks still present, whether unmatched or signature bookmarks without an image, have
		// their text blanked. All markers are then deleted by clear().
		for(Bookmark bm: doc.getRange().getBookmarks())
		{
			Bookmark bm1 =doc.getRange().getBookmarks().get(bm.getName());
			bm1.setText("");
			
		} 
			
		doc.getRange().getBookmarks().clear();
		
		//inserting checkbox values into the 2nd table
		insertAuthorization(doc,authorization.isSecurityDocumentation(),
				authorization.isApprovalTermsComplied(),
				authorization.isConditionsMet(),
				authorization.isApprovalsObtained());
		
		// This runs after the bookmarks are cleared. It writes nothing when usersNames is empty,
		// and a null array throws.
		insertSignatures(aSession,doc,usersNames);

		
		ByteArrayOutputStream output = new ByteArrayOutputStream(); 
		// Any format other than "pdf" in any letter case is saved as DOC.
		if(outputFormat.toUpperCase().equals("PDF"))
        {  //save as PDF
        	doc.save(output, SaveFormat.PDF);
        }
        else
        { //save as DOC
        	doc.save(output, SaveFormat.DOC);
        }

		// Returns null if type, name, format or folder path is empty, since every step is inside
		// those checks.
		outputDocumentID = getDocumentObjectID(
				aSession, 
				template.getNewObjectType(),
				template.getNewObjectName(), 
				outputFormat,
				template.getDocbasePath(),
				output
				);
		
        outputDocument.setNewObjectId(outputDocumentID);

        return outputDocument;
		
	}

	/**
	 * Finds an object of objectType in folderPath with the same name and content type. If one
	 * exists, its content is replaced; otherwise a new object is created, linked and saved. When
	 * several rows match, the id of the last row read is used.
	 */
	public String getDocumentObjectID(
			IDfSession session, 
			String objectType, 
			String objectName,
			String outputFormat,
			String folderPath,
			ByteArrayOutputStream output 
			) throws DfException
         {
		
		String caseFolderID=null;
		IDfCollection collection = null;
		String documentObjectID=null;
		IDfSysObject newDoc=null;
		
		if( StringUtils.isNotEmpty(objectType)){
		if( StringUtils.isNotEmpty(objectName)){
			if( StringUtils.isNotEmpty(outputFormat)){
			if( StringUtils.isNotEmpty(folderPath)){
				
			
		try {
			final IDfFolder caseFolder=(IDfFolder)session.getObjectByPath(folderPath);
			caseFolderID=caseFolder.getObjectId().getId();
			
			final IDfType docType = session.getType(objectType);
			if (docType == null) {
				throw new DfException("Unknown type: " + objectType);
			}
			
			//Check if the object name already exists in the folder
			
			IDfQuery query=new DfQuery();
			// Single quotes are doubled so the values stay inside DQL string literals. "any
			// i_folder_id" matches objects linked to this folder even if they are linked elsewhere
			// too.
			query.setDQL(
					"select r_object_id  from "+
					docType.getName()+
					" where object_name='"+
					objectName.replace("'", "''")+"' and any i_folder_id='"+caseFolderID+
					"'  and a_content_type ='"+outputFormat.replace("'", "''")+"'"
			);
			
			collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			
			while (collection.next()) {
				documentObjectID =collection.getString("r_object_id");
			}
			
			if( StringUtils.isNotEmpty(documentObjectID)){
				newDoc= (IDfSysObject)  session.getObject(new DfId(documentObjectID));
				// Drops the first content page before attaching the new bytes.
				newDoc.removeContent(0);
				newDoc.setContent(output);
				newDoc.save();
			}
			else
			{
		    
			 // The new object is created through the aSession field, not the session parameter, so
			 // that field must be set before this branch runs.
			 newDoc = (IDfSysObject) aSession.newObject(objectType);
			newDoc.setObjectName(objectName);
			newDoc.setContentType(outputFormat);
			newDoc.setContent(output);
			newDoc.link(folderPath);
			newDoc.save();
			documentObjectID=newDoc.getObjectId().toString();

			
			 }
		}
		catch (DfException e) {
			// The exception is printed and rethrown; the finally block closes the collection on
			// both paths.
			e.printStackTrace();
			throw e;
		} finally {
			if (collection != null)
				collection.close();
				}
		    }
		}
	  }
	}
	return documentObjectID;
		 
	}


	/**
	 * Splits the comma-separated names and appends one row per name to the third table (index 2),
	 * with cells "n ." and the name. For example, "A,B" adds rows "1 .|A" and "2 .|B". It then
	 * removes the table's first row, which is the row that was first before the appends if the
	 * table had any rows.
	 */
	public void inserExceptions(Document doc,String object_name) throws Exception 
	{
		String[] object_names=object_name.split(",");
		
		com.aspose.words.Table secondTable =  (com.aspose.words.Table) doc.getChild(NodeType.TABLE, 2, true);
		  
		for (int i = 0; i < object_names.length; i++) 
		{              
			com.aspose.words.Row row=new com.aspose.words.Row(doc);
		secondTable.appendChild(row);             
		// add two cells to the current row: serial number and exception name
		for (int cellId = 0; cellId <= 1; cellId++) 
	  { 
			int serial=i + 1;
			String sno=serial+"";
			sno=sno+" .";
			com.aspose.words.Cell cell1 =new com.aspose.words.Cell(doc);
			row.appendChild(cell1);
		  
			cell1.appendChild(new com.aspose.words.Paragraph(doc));
		  
			if(cellId==0)
			{
				cell1.getFirstParagraph().appendChild(new com.aspose.words.Run(doc, sno));
			}
			else
			{
				cell1.getFirstParagraph().appendChild(new com.aspose.words.Run(doc,object_names[i]));
			}
			
			 }
		
		}
		
		com.aspose.words.Row row2=secondTable.getFirstRow();	
		
		row2.remove();
	}
	
	/**
	 * Walks the rows of the second table (index 1) and puts a size-10 checkbox in each row's third
	 * cell. Row 0 gets securityDocumentation, row 1 approvalTermsComplied and row 2 conditionsMet;
	 * every row from 3 on gets approvalsObtained. Each row therefore needs at least three cells.
	 */
	public void insertAuthorization(Document doc,
			boolean securityDocumentation,
			boolean approvalTermsComplied,
			boolean conditionsMet,
			boolean approvalsObtained) throws Exception
		{
		
		com.aspose.words.DocumentBuilder builder = new com.aspose.words.DocumentBuilder(doc);
		
		Table firstTable=(Table) doc.getChild(NodeType.TABLE, 1, true);
		
		int cellId=0;
		
		for (com.aspose.words.Row row : firstTable.getRows())
		{
	
			com.aspose.words.Cell cell = row.getCells().get(2);

			if(cellId==0)
			{
				builder.moveTo(cell.getFirstParagraph());
				builder.insertCheckBox("check1", securityDocumentation, 10);
			}
			else if(cellId==1)
			{
				builder.moveTo(cell.getFirstParagraph());
				builder.insertCheckBox("check2", approvalTermsComplied, 10);
			}
			else if(cellId==2)
			{
				builder.moveTo(cell.getFirstParagraph());
				builder.insertCheckBox("check3", conditionsMet, 10);
			}
			else
			{
				builder.moveTo(cell.getFirstParagraph());
				builder.insertCheckBox("check4", approvalsObtained, 10);
			}				

		    cellId++;
		}
		
				
	}
	
	
	/**
	 * For an id with the object-id form, writes the content to a local file named after the object
	 * and returns that name; otherwise it returns "". It reads aSession, not a parameter.
	 */
	public String getTemplateName(String templateId) throws Exception
	{
		IDfSysObject sysObj = null;
		String templateName = "";
		if(StringUtils.isNotEmpty(templateId) )
		{
		if(templateId.length()==16 && templateId.startsWith("09"))
	    {
			 sysObj =(IDfSysObject)aSession.getObject(new DfId(templateId));
			sysObj.getFile(sysObj.getObjectName());
			templateName=sysObj.getObjectName();
	    }
		}
		 return templateName;
	}
	
	
	/**
	 * Sets aSession to the given session before delegating; the instance keeps that session
	 * afterwards.
	 */
	public NewAnnexureDocument createFromWordTemplate(IDfSession dfSession, AnnexureBookmarkTemplate template, Authorization authorisation,String[] userNames ) throws Exception {
		NewAnnexureDocument outputDocument=new NewAnnexureDocument();
		aSession=dfSession;
		outputDocument= this.createFromWordTemplate(template,authorisation,userNames);
		return outputDocument;
	}


	/**
	 * Finds the document named userName under /Templates/Signatures and passes the first non-empty
	 * id to getTemplateName to get a local image file. It returns null when nothing matches, or
	 * when an error is printed and swallowed.
	 */
	public String getSignatureValue(IDfSession session, String userName) throws Exception
	{
	    String signatureid = null;
		String signatureValue = null;
		IDfCollection coll = null;
		try {
			
			IDfQuery query = new DfQuery();
			query.setDQL("select r_object_id from dm_document where folder('/Templates/Signatures') and object_name='"+StringUtils.replace(userName, "'", "''")+"'");
			coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			while(coll.next())
			{
			 signatureid = coll.getString("r_object_id");
			 if(StringUtils.isNotEmpty(signatureid))
			 {
				 signatureValue =  getTemplateName(signatureid);
				 break;
			 }
				
			}
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		finally
		{
			if(coll!=null)
			{
				coll.close();
			}
		}
		return signatureValue;
	}
	
	 /**
	  * Returns the first non-empty role_name for any group whose i_all_users_names contains the
	  * user. It returns null when none is found, or after an error is printed and swallowed.
	  */
	 public String getUserDesignation(IDfSession session , String userName) throws Exception
	 {
		 String designation =null;
		 IDfCollection coll = null;
			try {
				
				IDfQuery query = new DfQuery();
				query.setDQL("select role_name from dbbl_branch_division where dbbl_group_name in ("
						+ "select group_name from dm_group where any i_all_users_names ='"+StringUtils.replace(userName, "'", "''")+"')");
				System.out.println(query.getDQL());
				coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
				while(coll.next())
				{
					designation =  coll.getString("role_name");
					if(StringUtils.isNotEmpty(designation))
					 {
						 break;
					 }
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			finally
			{
				if(coll!=null)
				{
					coll.close();
				}
			}
			
		 return designation;
	 }
	
	/**
	 * Places two users per row: an even counter goes to column 0 and an odd counter to column 1.
	 * From counter 2, each even counter appends a copy of the last row made without its children,
	 * adds two empty cells and advances rowCounter. For example, 5 names fill row 0 (users 0 and
	 * 1), row 1 (users 2 and 3) and row 2 column 0. The table's first row must already have two
	 * cells.
	 */
	public void insertSignatures(IDfSession session,Document doc,String[] usersNames) throws Exception
	{ 
		if (session!=null && usersNames.length >0)
		{
		DocumentBuilder builder = new DocumentBuilder(doc);
		int userNamesLength= usersNames.length;
		Table signatureTable= (Table) doc.getChild(NodeType.TABLE, signatureTableNumber, true);
		int tableIndex=signatureTableNumber;
		int rowCounter = 0;
		// two signatures per row; a new row is added for every further pair
		for(int counter =0; counter<userNamesLength; counter++)
		{

			String userName = usersNames[counter];
			if(counter >= 2)
			{
				if(counter % 2 ==0)
				{

					rowCounter++;
					Row clonedRow = (Row) signatureTable.getLastRow().deepClone(false);

					signatureTable.appendChild(clonedRow);
					Cell cell1 =new Cell(doc);
					clonedRow.appendChild(cell1);
					cell1.appendChild(new Paragraph(doc));

					Cell cell2 =new Cell(doc);
					clonedRow.appendChild(cell2);
					cell2.appendChild(new Paragraph(doc));


				}
			}
			// Each cell gets the signature image if one is found, a line break, the user name,
			// another break and the designation.
			if(counter%2 ==0)
			{
				int columnIndex = counter % 2;

				builder.moveToCell(tableIndex, rowCounter, columnIndex, 0);

				if(StringUtils.isNotEmpty(userName))
				{
					String signatureFile = getSignatureValue(session, userName);
					if(StringUtils.isNotEmpty(signatureFile))
					{
						builder.insertImage(signatureFile);
					}
					builder.writeln();
					builder.write(userName);
					builder.writeln();
					builder.writeln(getUserDesignation(session, userName));
				}

			}
			else if(counter%2 ==1)
			{
				int columnIndex = counter % 2;

				builder.moveToCell(tableIndex, rowCounter, columnIndex, 0);
				if(StringUtils.isNotEmpty(userName))
				{
					String signatureFile = getSignatureValue(session, userName);
					if(StringUtils.isNotEmpty(signatureFile))
					{
						builder.insertImage(signatureFile);
					}
					builder.writeln();
					builder.write(userName);
					builder.writeln();
					builder.writeln(getUserDesignation(session, userName));
				}
			}
		}
	
		}
		
	}
	
}
