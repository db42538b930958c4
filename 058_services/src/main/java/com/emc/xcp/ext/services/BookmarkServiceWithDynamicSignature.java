/*
 * Fills a Word template with values and signature blocks, then stores the result as a repository
 * document. createFromWordTemplate parses name=value parameters and loads the template from the
 * repository or from a local path. It writes each value into the bookmark of the same name, or an
 * image for signature bookmarks, then blanks and drops the remaining bookmarks. insertSignatures
 * then places each user's signature image, name and role in a two-column table. The rendered bytes
 * go to getDocumentObjectID, which overwrites a matching document or creates one. The session in
 * aSession is shared by all these steps and must be set before they run.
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
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BookmarkServiceWithDynamicSignature extends DfSingleDocbaseModule{

	/**
	 * Session used by every helper; the three-argument createFromWordTemplate sets it, otherwise
	 * the two-argument one takes it from getSession on first use.
	 */
	public IDfSession aSession = null;
	/**
	 * Static, so all instances share it; each createFromWordTemplate call clears it and refills it
	 * with that call's parsed parameters.
	 */
	public static Hashtable<String, String> inputs = new Hashtable<String, String>();
	/**
	 * Zero-based index of the table that receives signatures; copied from the template settings on
	 * each call.
	 */
	int signatureTableNumber = 0;

	public BookmarkServiceWithDynamicSignature() {
	}

	public NewDocument createFromWordTemplate(TemplatesWithSignatureNumber template,String[] userNames) throws Exception {

		aSession = aSession != null ? aSession : getSession();

		String outputFormat = null,outputDocumentID = null;

		// A missing format defaults to msw8. Any format other than PDF, in any letter case, is
		// later saved as DOC.
		if (template.getNewObjectFormat() == null){

			template.setNewObjectFormat("msw8");

			outputFormat = "msw8";

		}else{

			template.setNewObjectFormat(template.getNewObjectFormat());
			outputFormat = template.getNewObjectFormat();

		}

		signatureTableNumber  = template.getSignatureTableNumber();

		NewDocument outputDocument = new NewDocument();

		outputDocument.setNewObjectId(null);

		IDfSysObject sysObj = null;
		String templateName = "";
		
		String [] tokens = template.getParameters();
		Hashtable<String, String> inputs = new Hashtable<String, String>();

		// Tokens with no '=', or with nothing before or after it, are skipped. For a=b=c only b is
		// kept, because the split yields three parts and only the first two are read.
		for (String token : tokens) {

			if (!token.endsWith("=") && token.contains("=")& !token.startsWith("=")){
				String[] parts = token.split("=");
				inputs.put(parts[0], parts[1]);
			}
		}
		BookmarkServiceWithDynamicSignature.inputs.clear();
		BookmarkServiceWithDynamicSignature.inputs.putAll(inputs);

		// A 16-character id starting with 09 is fetched from the repository, and its content is
		// written to a local file named after the object, which is then opened by that name. Any
		// other id is opened directly as a local file path.
		if (template.getTemplateId().length() == 16 && template.getTemplateId().startsWith("09")){

			sysObj =(IDfSysObject) aSession.getObject(new DfId(template.getTemplateId()));

			sysObj.getFile(sysObj.getObjectName());
			templateName = sysObj.getObjectName();

		}else{
			templateName = template.getTemplateId();
		}

		License license = new License();

		license.setLicense("Aspose.Total.Java.lic");
		Document doc = new Document(templateName);
        DocumentBuilder builder = new DocumentBuilder(doc);     
        //Traverse through bookmark collection
        for (@SuppressWarnings("unused") Bookmark bookmark : doc.getRange().getBookmarks())
        {

        }
        
        for(Map.Entry<String, String> entry : inputs.entrySet()) {

        	String key = entry.getKey();
        	String value = entry.getValue();

        	Bookmark bookmark = null;

        	// Only inputs whose key names an existing bookmark are used; other keys are ignored.
        	bookmark = doc.getRange().getBookmarks().get(key);
        	if(bookmark != null){
        		// For signature bookmarks the value is taken as the object id of an image. When
        		// getTemplateName returns an empty name, the bookmark is left in place and blanked
        		// by the cleanup loop below.
        		if(bookmark.getName().contains("Signature") || bookmark.getName().contains("signature")){                          
        			builder.moveTo(bookmark.getBookmarkStart());
        			String strTemplate = getTemplateName(value);
        			if(StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate)){
        				builder.insertImage(strTemplate);
        				bookmark.setText("");
        				bookmark.remove();
        			}
        			
        		}else {
        			// A non-empty value replaces the bookmark text and an empty one blanks it;
        			// either way the bookmark is removed, so the cleanup loop no longer sees it.
        			if(StringUtils.isNotEmpty(value)){
        				bookmark.setText(value);
            			bookmark.remove();
        			}else{
        				bookmark.setText("");
        				bookmark.remove();
        			}
        			
        		}
        	}
        }
                
		// Blanks every bookmark still left, such as those with no matching input, then removes
		// them all so the saved output holds no bookmarks.
		for (Bookmark bm : doc.getRange().getBookmarks()) {
			Bookmark bookmark = doc.getRange().getBookmarks().get(bm.getName());
			bookmark.setText("");
		}
		doc.getRange().getBookmarks().clear();
		
		insertSignatures(aSession, doc, userNames);

		IDfSysObject newDoc = null;

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		// PDF or pdf gives a PDF file while msw8 gives DOC, yet the format string itself is what
		// is stored as the content type.
		if(outputFormat.toUpperCase().equals("PDF"))
		doc.save(output,SaveFormat.PDF);
		else
			doc.save(output,SaveFormat.DOC);
		
		outputDocumentID = getDocumentObjectID(aSession, template.getNewObjectType(), template.getNewObjectName(), outputFormat, template.getDocbasePath(), output);

		outputDocument.setNewObjectId(outputDocumentID);

		return outputDocument;
	}

	/**
	 * Returns null without writing anything when type, name, format or folder is empty, or when
	 * the type is not found in dm_type. Otherwise it looks in the folder for a document of that
	 * type and name with the same content type. If one exists (the last row wins), its first
	 * content is replaced; if not, a new object is created, linked to the folder and saved.
	 * DfExceptions are printed and rethrown.
	 */
	public String getDocumentObjectID(IDfSession session,String objectType,String objectName,String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException{

		String caseFolderID = null;
		IDfQuery query = null;
		IDfCollection collection = null;
		String documentObjectID = null;
		IDfSysObject newDoc = null;

		if(StringUtils.isNotEmpty(objectType) && StringUtils.isNotEmpty(objectName) && StringUtils.isNotEmpty(outputFormat) && StringUtils.isNotEmpty(folderPath)){
			try{

				IDfFolder caseFolder = (IDfFolder)session.getObjectByPath(folderPath);
				caseFolderID = caseFolder.getObjectId().getId();

				String typeName = getTypeName(session, objectType);
				if(typeName == null){
					return documentObjectID;
				}

				query = new DfQuery();
				// Single quotes in the name and format are doubled so they stay inside the DQL
				// string literals.
				query.setDQL("select r_object_id  from "+typeName+" where object_name='"
						+objectName.replace("'", "''")+"' and any i_folder_id='"+caseFolderID+"' "
						+" and a_content_type ='"+outputFormat.replace("'", "''")+"'");

				collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

				while(collection.next()){
					documentObjectID = collection.getString("r_object_id");
				}

				if(StringUtils.isNotEmpty(documentObjectID)){

					newDoc = (IDfSysObject)session.getObject(new DfId(documentObjectID));
					newDoc.removeContent(0);
					newDoc.setContent(output);
					newDoc.save();
					return documentObjectID;
				}else{
					newDoc = (IDfSysObject)aSession.newObject(objectType);
					newDoc.setObjectName(objectName);
					newDoc.setContentType(outputFormat);
					newDoc.setContent(output);
					newDoc.link(folderPath);
					newDoc.save();
					documentObjectID= newDoc.getObjectId().toString();
					return documentObjectID;
				}

			}catch (DfException e) {
				e.printStackTrace();
				throw e;
			}finally{
				if(collection != null){
					collection.close();
				}
			}
		}

		return documentObjectID;
	}

	/**
	 * Looks the type up by its lower-cased name and returns the stored name, or null when no such
	 * type exists; the collection is closed even if reading fails.
	 */
	private String getTypeName(IDfSession session, String objectType) throws DfException {
		IDfQuery typeQuery = new DfQuery();
		typeQuery.setDQL("select name from dm_type where name='"+objectType.toLowerCase().replace("'", "''")+"'");
		IDfCollection typeCollection = typeQuery.execute(session, IDfQuery.DF_EXECREAD_QUERY);
		try{
			if(typeCollection.next()){
				return typeCollection.getString("name");
			}
		}finally{
			typeCollection.close();
		}
		return null;
	}

	/**
	 * Returns an empty string unless the id is 16 characters starting with 09. Otherwise it writes
	 * the object's content to a local file named after the object and returns that name for later
	 * loading. It reads aSession, so that field must be set first.
	 */
	public String getTemplateName(String templateId) throws Exception {

		String templateName = "";
		IDfSysObject sysObj = null;

		if(StringUtils.isNotEmpty(templateId) && templateId.length() == 16 && templateId.startsWith("09")){

			sysObj = (IDfSysObject)aSession.getObject(new DfId(templateId));
			sysObj.getFile(sysObj.getObjectName());
			templateName = sysObj.getObjectName();

		}else{
			return templateName;
		}

		return templateName;

	}

	/**
	 * Setting aSession before delegating keeps the other overload from falling back to getSession.
	 */
	public NewDocument createFromWordTemplate(IDfSession dfSession,TemplatesWithSignatureNumber template,String[] userNames) throws Exception {

		NewDocument outputDocument = new NewDocument();
		aSession = dfSession;
		outputDocument = createFromWordTemplate(template,userNames);
		return outputDocument;

	}
	
	/**
	 * Finds documents in /Templates/Signatures named exactly after the user and returns the local
	 * file name for the first one with a non-empty id. Errors are printed and swallowed, so a
	 * failure yields null, as does having no such document.
	 */
	public String getSignatureValue(IDfSession session,String userName) throws Exception{

	       String signatureid = null;
	       String signatureValue = null;
	       IDfQuery query = null;
	       IDfCollection coll = null;

	       try {
	   		query = new DfQuery();
	   		query.setDQL("select r_object_id from dm_document where folder('/Templates/Signatures') and object_name='"+userName.replace("'", "''")+"'");
	   		coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
	   		while(coll.next()) {
	   			signatureid = coll.getString("r_object_id");
	   			if(StringUtils.isNotEmpty(signatureid)){
	   				signatureValue = getTemplateName(signatureid);
	   				return signatureValue;
	   			}
	   		
	   	      }
	   	}catch(Exception e){
	           e.printStackTrace();
	    	   } finally {
	    			if(coll != null)
	    	    coll.close();
	    	   }	      
	       return signatureValue;
	   }
	   
	   /**
	    * Returns the first non-empty role_name mapped to any group that contains the user, or null
	    * when none matches or the query fails; errors are printed, not thrown.
	    */
	   public String getUserDesignation(IDfSession session,String userName) throws Exception{
		   
		   String designation = null;
		   
		   IDfQuery query = null;
		   IDfCollection coll = null;
		   
		   try{
			   query = new DfQuery();
			   query.setDQL("select role_name from dbbl_branch_division where dbbl_group_name in (select group_name from dm_group where any i_all_users_names ='"+userName.replace("'", "''")+"')");
			   System.out.println(query.getDQL());
			   coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			   
			   while(coll.next()){
				   designation = coll.getString("role_name");
				   if(StringUtils.isNotEmpty(designation))
					  return designation; 
			   }
			   
		   }catch (Exception e) {
			e.printStackTrace(); 
		   }finally{
			   if(coll != null)
				   coll.close();
		   }
		   
		   return designation;
	   }
	   
	   /**
	    * Does nothing without a session or with an empty name list. Users fill the signature table
	    * two per row, left then right; an empty name leaves its cell blank but still uses it.
	    */
	   public void insertSignatures(IDfSession session,Document doc,String[] usersNames) throws Exception{
		   
		   if(session != null && usersNames.length > 0){
			   
			   DocumentBuilder builder = new DocumentBuilder(doc);
			   int rowCounter = 0,userNamesLength = usersNames.length , columnIndex = 0;
			   
			   // The table is chosen by index among all tables at any depth, so 0 means the first
			   // one.
			   Table signatureTable = (Table) doc.getChild(NodeType.TABLE, signatureTableNumber, true);
			   
			   //Iterate through usernames and insert the signatures into the table, two per row
			   
			   for(int counter = 0 ; counter < userNamesLength; counter++ ){
				   				   
				   String userName = usersNames[counter];
				   
				   // From the third user on, each even index starts a new row: the last row is
				   // cloned without its children, appended and given two empty cells. With five
				   // users, 0 and 1 go to row 0, 2 and 3 to row 1, and 4 to row 2 column 0.
				   if(counter >= 2 && counter%2 == 0){
					   
					 //clone last row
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
				   
				   // counter%2 selects the column, so even-indexed users go left (0) and
				   // odd-indexed users go right (1).
				   if(counter%2 == 0){
					   
					   columnIndex = counter%2;					   
					   builder.moveToCell(signatureTableNumber, rowCounter, columnIndex, 0);
					   
					   if(StringUtils.isNotEmpty(userName)){
						   
						   // The image is written only when a signature file was found; the name
						   // and role lines follow in either case.
						   String signatureFile = getSignatureValue(session, userName);
						   if(StringUtils.isNotEmpty(signatureFile)){
							   builder.insertImage(signatureFile);
						   }
						   builder.writeln();
						   builder.write(userName);
						   builder.writeln();
						   builder.writeln(getUserDesignation(session, userName));
						   
					   }
					   
				   }else if(counter%2 == 1){
					   
					   columnIndex = counter%2;
					   builder.moveToCell(signatureTableNumber, rowCounter, columnIndex, 0);
					   
					   if(StringUtils.isNotEmpty(userName)){
						   
						   String signatureFile = getSignatureValue(session, userName);
						   if(StringUtils.isNotEmpty(signatureFile)){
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
