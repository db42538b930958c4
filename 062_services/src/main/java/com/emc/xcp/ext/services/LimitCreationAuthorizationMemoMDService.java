/*
 * Builds a memo document from a Word template with Aspose.Words and stores it in the repository.
 * createFromWordTemplate loads the template and fills its bookmarks from key=value parameters. It
 * then appends rows to fixed tables: facility rows from objects related to the memo, security rows
 * from a second relation, and a signature grid of user images, names and roles. The result is
 * saved as PDF or DOC bytes and written over a same-named object in the target folder, or into a
 * new one. The query helpers fill instance arrays that the insert methods read afterwards, so an
 * instance carries state from one step to the next and each run overwrites it.
 */
package com.emc.xcp.ext.services;

import com.aspose.words.AutoFitBehavior;
import com.aspose.words.Bookmark;
import com.aspose.words.BookmarkCollection;
import com.aspose.words.Cell;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.License;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
import com.aspose.words.Row;
import com.aspose.words.Run;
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
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LimitCreationAuthorizationMemoMDService  extends DfSingleDocbaseModule
{

	/**
	 * This is the session used by queries and fetches. The session overload sets it; otherwise it
	 * is kept if already set, or taken from getSession() at the start of a run.
	 */
	public IDfSession aSession= null;
	/**
	 * This is set from the template on each run. Only "PDF", in any letter case, selects PDF
	 * output; any other value gives DOC. The same string is also stored as the content type.
	 */
	String outputFormat;
	/**
	 * This is the zero-based index, counted over all tables including nested ones, of the table
	 * that receives signatures; 4 means the fifth table.
	 */
	int signatureTableNumber=4;
	/**
	 * Being static, one copy is shared by all instances. Each run clears it and refills it with
	 * that run's parsed parameters.
	 */
	public static Hashtable<String, String> inputs= new Hashtable<String, String>();
	/**
	 * These are parallel arrays: entry i of each comes from the same query row. The five facility
	 * arrays and the three security arrays are replaced whenever their reader runs.
	 */
	String[] natureOfFacilities=null;
	String[] existingLimits=null;
	String[] newlyApprovedLimits=null;
	String[] enhancedLimits=null;
	String[] dateOfExpires=null;
	String[] facilityObjectIDs=null;
	String[] securityObjectIDs=null;
	String[] securityStipulatedAdvices=null;
	String[] obtainees=null;
	String[] deficiencies=null;

	
	/**
	 * Returns the given array unchanged. For null it returns a new array of length empty strings,
	 * e.g. (null, 3) gives {"", "", ""}. A negative length throws NegativeArraySizeException.
	 */
	public String[] getFormattedArray(String[] stringArray,int length)
	{
		String[] modifiedArray=stringArray;
		if(modifiedArray==null)
		{
			String[] newArray=new String[length];
			for(int counter=0;counter<newArray.length;counter++)
				newArray[counter]="";
			return newArray;
		}
		return modifiedArray;
	}

	/**
	 * Runs the whole generation and returns a holder whose object ID is set only at the end, after
	 * storing. Exceptions from loading, filling or storing reach the caller. With no format in the
	 * template, msw8 is used.
	 */
	public NewAuthorizationMDDocument createFromWordTemplate(BookmarkAuthorizationMDTemplate template,String exceptionMemoID,String[] usersSignatureNames ) throws Exception
	{		
		
		aSession = aSession != null ? aSession : getSession(); 		
		String outputDocumentID=null;
		if(template.getNewObjectFormat()==null)
		{
			template.setNewObjectFormat("msw8");
			outputFormat="msw8";
		}
		else
		{
			template.setNewObjectFormat(template.getNewObjectFormat());
			outputFormat=template.getNewObjectFormat();
		}
		NewAuthorizationMDDocument outputDocument = new NewAuthorizationMDDocument();
		outputDocument.setNewObjectId(null);		 
		IDfSysObject sysObj = null;	
		String templateName="";
		String[] tokens=template.getParameters(); 
		Hashtable<String, String> inputs= new Hashtable<String, String>();
		// Each token is parsed as follows. "Name=Alice" stores Name→Alice. "Name=", "=x" and
		// tokens without "=" are skipped. "a=b=c" splits into three parts and stores only a→b. A
		// later duplicate key overwrites an earlier one, and a null parameter array throws here.
		for ( String token : tokens )
		{
			if (!token.endsWith("="))
			{
				if (token.contains("=") & !token.startsWith("=")) 
				{	
					String[] parts = token.split("=");														
					inputs.put(parts[0], parts[1]);														
				}					
			}
		}
		LimitCreationAuthorizationMemoMDService.inputs.clear();
		LimitCreationAuthorizationMemoMDService.inputs.putAll(inputs);
		// A 16-character ID starting with 09 is fetched from the repository, and its object name
		// is passed to getFile and then used as the path Aspose opens. Any other value is opened
		// directly as a path.
		if (template.getTemplateId().length()==16 && template.getTemplateId().startsWith("09")) 
		{
			sysObj = (IDfSysObject)aSession.getObject(new DfId(template.getTemplateId()));
			sysObj.getFile(sysObj.getObjectName());
			templateName = sysObj.getObjectName();									
		}	
		else {
			templateName=template.getTemplateId();
		}
		// Verify license
		License license = new License();
		license.setLicense("Aspose.Total.Java.lic");
		Document doc = new Document(templateName);	
		DocumentBuilder builder = new DocumentBuilder(doc);							
		Iterator bookmarks;
		Object entry;
		Bookmark bookmark = null;
		
		bookmarks=doc.getRange().getBookmarks().iterator();
		while(bookmarks.hasNext())
		{
			bookmark=(Bookmark)bookmarks.next();
			
		}
							
		// Entries are visited in Hashtable order, which is unspecified.
		Iterator it = inputs.entrySet().iterator();
		while (it.hasNext()) 
		{
			entry = it.next();				
			String key = ((Map.Entry) entry).getKey().toString();
			String value = ((Map.Entry) entry).getValue().toString(); 
			bookmark=null;
			// get returns null when no bookmark has that name, so parameters without a bookmark
			// are ignored.
			bookmark = doc.getRange().getBookmarks().get(key);			

			// A bookmark whose name contains Signature or signature takes an image. The value is
			// treated as a repository ID, fetched to a local file and inserted at the bookmark
			// start. If no file name results, the bookmark stays for the cleanup below. Every
			// other bookmark gets the value as text, or empty text when the value is empty, and is
			// then removed so only the text remains.
			if(bookmark !=null)
			{
				if(bookmark.getName().contains("Signature")||bookmark.getName().contains("signature"))
				{
					builder.moveTo(bookmark.getBookmarkStart());
	            	String strTemplate = getTemplateName(value);
	            	if (StringUtils.isNotEmpty(strTemplate) || StringUtils.isNotBlank(strTemplate))
	            	{
		       		 	builder.insertImage(strTemplate);
	       		 		bookmark.setText(""); 
	       		 		bookmark.remove(); 
	            	}
				}				
				else
				{
					if(StringUtils.isNotEmpty(value))
					{
		       		 	bookmark.setText(value); 
		       		 	bookmark.remove();
					}
					else //replace with nothing
					{
						bookmark.setText(""); 
		       		 	bookmark.remove();
					}
				}				
			}
		}
		// Empties the text of every bookmark no parameter filled, then drops all bookmarks, so
		// template placeholder text does not reach the output.
		BookmarkCollection bookmark1= doc.getRange().getBookmarks();
		for(Bookmark bm:bookmark1)
		{
			bookmark=doc.getRange().getBookmarks().get(bm.getName());
			bookmark.setText("");
		}
		doc.getRange().getBookmarks().clear();
		
		
		// Tables are filled after the bookmarks. Each step uses a fixed table position, and the
		// memo ID selects the related facility and security objects.
		insertFacilityDetails(doc,aSession,exceptionMemoID);
		insertSecurityStipulation(doc,aSession,exceptionMemoID);
		
		insertSignatures(aSession,doc,usersSignatureNames);
		
		IDfSysObject newDoc = null;
		
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		if (outputFormat.toUpperCase().equals("PDF"))
		{
			doc.save(output, com.aspose.words.SaveFormat.PDF);						
		}	 
		else
		{		
			doc.save(output, com.aspose.words.SaveFormat.DOC);
		}
		
		// The result is null when the type, name, format or folder fails validation; nothing is
		// stored then.
		outputDocumentID=getDocumentObjectID(aSession, template.getNewObjectType(),template.getNewObjectName(),outputFormat,template.getDocbasePath(),output);
		outputDocument.setNewObjectId(outputDocumentID);
	
		return outputDocument;
	}
	/**
	 * Stores the bytes under folderPath as objectType, named objectName with content type
	 * outputFormat. If objects of that type with the same name and content type are already linked
	 * to the folder, the last one read has its content replaced. Otherwise a new object is
	 * created, linked and saved. Returns the object's ID, or null when an argument fails the
	 * checks.
	 */
	public String getDocumentObjectID(IDfSession session,String objectType,String objectName,String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException
	{

		String caseFolderID=null;
		IDfCollection collection=null;
		String documentObjectID=null;
		IDfSysObject newDoc=null;
		if(isTypeName(objectType) && !StringUtils.isEmpty(objectName)&& !StringUtils.isEmpty(outputFormat)&& !StringUtils.isEmpty(folderPath))
		{
			try
			{
				IDfFolder caseFolder=(IDfFolder) session.getObjectByPath(folderPath);
				caseFolderID=caseFolder.getObjectId().getId();
				IDfQuery query=new DfQuery();				
				// Name and format have each single quote doubled, e.g. O'Brien becomes O''Brien,
				// so they stay inside the DQL string literals. The type name goes in unquoted,
				// which is why isTypeName gates it.
				query.setDQL(new StringBuilder("select r_object_id ").append(" from ").append(objectType).append(" where object_name='").append(StringUtils.replace(objectName, "'", "''")).append("' and any i_folder_id='").append(caseFolderID).append("' ").append(" and a_content_type ='").append(StringUtils.replace(outputFormat, "'", "''")).append("'").toString());
				collection=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
				while(collection.next())
					documentObjectID=collection.getString("r_object_id");
				if(!StringUtils.isEmpty(documentObjectID))
				{
					newDoc = (IDfSysObject)session.getObject(new DfId(documentObjectID));
					// The content at index 0 is removed before the new bytes are set.
					newDoc.removeContent(0);
					newDoc.setContent(output);
					newDoc.save();
				}
				else 
				{
					// This uses the aSession field rather than the session parameter; when called
					// from createFromWordTemplate, both hold the same session.
					newDoc = (IDfSysObject)aSession.newObject(objectType);					
					newDoc.setObjectName(objectName);					
					newDoc.setContentType(outputFormat);
					newDoc.setContent(output);
					newDoc.link(folderPath);
					newDoc.save();
					documentObjectID=newDoc.getObjectId().toString();
				}
			
		
			}
			catch (DfException e) 
			{
				// The error is printed and rethrown, and the finally block still closes the
				// collection.
				e.printStackTrace();
				throw e;
			}
			finally
			{
				if(collection!=null)
					collection.close();
			}
		}
		return  documentObjectID;
	}

	/**
	 * Accepts a letter followed by letters, digits or underscores. "ccs_doc1" passes, while
	 * "1doc", "my-type", empty and null fail. Character.isLetter also accepts non-ASCII letters.
	 */
	private static boolean isTypeName(String typeName)
	{
		if(StringUtils.isEmpty(typeName) || !Character.isLetter(typeName.charAt(0)))
			return false;
		for(int i=1;i<typeName.length();i++)
		{
			char c=typeName.charAt(i);
			if(!Character.isLetterOrDigit(c) && c!='_')
				return false;
		}
		return true;
	}
	
	/**
	 * For a 16-character ID starting with 09, it fetches the object through aSession, passes its
	 * object name to getFile and returns that name for Aspose to open. Any other ID, including
	 * empty or null, returns "" and fetches nothing.
	 */
	public String getTemplateName(String templateId) throws Exception
	{
		String templateName="";
		IDfSysObject sysObj = null;	
		if (!StringUtils.isEmpty(templateId) && templateId.length()==16 && templateId.startsWith("09")) 
		{
			sysObj = (IDfSysObject)aSession.getObject(new DfId(templateId));
			sysObj.getFile(sysObj.getObjectName());		
			templateName = sysObj.getObjectName();									
		}
		return templateName;
	}

	/**
	 * Sets the session field and delegates, so later calls on this instance also reuse this
	 * session.
	 */
	public NewAuthorizationMDDocument createFromWordTemplate(IDfSession session,BookmarkAuthorizationMDTemplate template,String exceptionMemoID,String[] usersSignatureNames) throws Exception 
	{
		NewAuthorizationMDDocument outputDocument = new NewAuthorizationMDDocument();
		aSession=session;
		outputDocument=createFromWordTemplate(template,exceptionMemoID,usersSignatureNames);
		return outputDocument;
		
	}
	/**
	 * Appends one row per fetched facility to the table at index 1. Nothing is added when the
	 * session or memo ID is missing, or when the relation yields no IDs.
	 */
	public void insertFacilityDetails(Document doc,IDfSession session,String parentID) throws Exception
	{
		
		if(session!=null && !StringUtils.isEmpty(parentID))
		{
			int numberofFacilities=0;
			facilityObjectIDs=getObjectIDsFromRelation(session,parentID,"ccs_exception_memo_exce");
			if(facilityObjectIDs!=null)
			{
				numberofFacilities=facilityObjectIDs.length;
				if(numberofFacilities>0)
				{
					getExceptionalMemoFacilitesInformation(session,facilityObjectIDs);
					// The bound is the number of rows the attribute query returned, which can be
					// fewer than the related IDs if some IDs match no facility object.
					for(int i=0;i<natureOfFacilities.length;i++)
					{
						// The same table is looked up on each pass, and each new row goes at its
						// end.
						Table tableOne=(Table)doc.getChild(NodeType.TABLE, 1, true);
						Row row = new Row(doc);
						tableOne.autoFit(AutoFitBehavior.FIXED_COLUMN_WIDTHS);
						tableOne.appendChild(row);
						row.getRowFormat().setHeightRule(com.aspose.words.HeightRule.AUTO);
						System.out.println(tableOne.getText());
						// Each row gets six cells, widths in points: serial number (33), nature
						// (158), existing limit (48), newly approved limit (77), enhanced limit
						// (60), expiry (96). Serial numbers start at 1.
						for(int cellId=0;cellId<=5;cellId++)
						{
							Cell cell= new Cell(doc);
							row.appendChild(cell);
							cell.appendChild(new Paragraph(doc));
							if(cellId==0)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, String.valueOf(i+1)));
								cell.getCellFormat().setWidth(33);
							}
							else if(cellId==1)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, natureOfFacilities[i]));
								cell.getCellFormat().setWidth(158);
							}
							else if(cellId==2)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, existingLimits[i]));
								cell.getCellFormat().setWidth(48);
							}
							else if(cellId==3)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, newlyApprovedLimits[i]));
								cell.getCellFormat().setWidth(77);
							}
							else if(cellId==4)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, enhancedLimits[i]));
								cell.getCellFormat().setWidth(60);
							}
							else
							{
								cell.getFirstParagraph().appendChild(new Run(doc, dateOfExpires[i]));
								cell.getCellFormat().setWidth(96);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Appends rows to the table at index 3, each with four cells: serial number (24), security
	 * advice (225), executed or obtained (72) and deficiencies (153).
	 */
	public void insertSecurityStipulation(Document doc,IDfSession session,String parentID) throws Exception
	{
		int numberOfObjects=0;
		if(session!=null && !StringUtils.isEmpty(parentID))
		{
			securityObjectIDs=getObjectIDsFromRelation(session,parentID,"ccs_exception_memo_ex_1");
			if(securityObjectIDs!=null)
			{
				numberOfObjects=securityObjectIDs.length;
				getExceptionalSecuritiesInformation(session,securityObjectIDs);
				if(numberOfObjects>0)
				{
					// Runs once per related ID and reads entry counter from each array that
					// getExceptionalSecuritiesInformation filled.
					for(int counter=0;counter<numberOfObjects;counter++)
					{
						Table tableOne=(Table)doc.getChild(NodeType.TABLE, 3, true);
						Row row = new Row(doc);
						tableOne.autoFit(AutoFitBehavior.FIXED_COLUMN_WIDTHS);
						tableOne.appendChild(row);
						row.getRowFormat().setHeightRule(com.aspose.words.HeightRule.AUTO);
						System.out.println(tableOne.getText());
						for(int i=0;i<4;i++)
						{
							Cell cell= new Cell(doc);
							row.appendChild(cell);
							cell.appendChild(new Paragraph(doc));
							if(i==0)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, String.valueOf(counter+1)));
								cell.getCellFormat().setWidth(24);
							}
							else if(i==1)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, securityStipulatedAdvices[counter]));
								cell.getCellFormat().setWidth(225);
							}
							else if(i==2)
							{
								cell.getFirstParagraph().appendChild(new Run(doc, obtainees[counter]));
								cell.getCellFormat().setWidth(72);
							}
							else
							{
								cell.getFirstParagraph().appendChild(new Run(doc, deficiencies[counter]));
								cell.getCellFormat().setWidth(153);
							}
						}
					}
				}
			}
		}
		
		
		
	}
	/**
	 * Returns the non-empty child IDs of dm_relation rows with this parent and relation name, in
	 * query order. It returns an empty array when no rows match. It returns null when an argument
	 * is empty or null, or when the query fails, since the exception is printed and not rethrown.
	 */
	private String[] getObjectIDsFromRelation(IDfSession session,String ParentID,String RelationName) throws Exception
	{
		String[] objectIDStringArray=(String[])null;
		if(!StringUtils.isEmpty(ParentID) && !StringUtils.isEmpty(RelationName)&& session !=null)
		{
			List<String> objectIDList=new ArrayList<String>();
			String ObjectId=null;
			IDfQuery query= new DfQuery();
			IDfCollection coll=null;
			try
			{
				query.setDQL(new StringBuilder("select child_id").append(" as r_object_id from dm_relation where parent_id='").append(StringUtils.replace(ParentID, "'", "''")).append("' and relation_name='").append(StringUtils.replace(RelationName, "'", "''")).append("'").toString()); 
				coll= query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
				while(coll.next())
				{
					ObjectId=coll.getString("r_object_id");
					if(!StringUtils.isEmpty(ObjectId))
					{
						System.out.println(new StringBuilder("objectID==").append(ObjectId).toString());
						objectIDList.add(ObjectId);
					}
				}
				objectIDStringArray=formatListToArray(objectIDList,objectIDStringArray);
				
			}	
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(coll!=null)
					coll.close();
			}
			
		}
		return  objectIDStringArray;
	}
	/**
	 * Copies the list into a new array of the same size and order. The array argument's old value
	 * is not read.
	 */
	private String[] formatListToArray(List<String> objectIDList,String[] objectIDArray)
	{
						
		objectIDArray=new String[objectIDList.size()];
		int counter=0;
		for(String object:objectIDList)
		{
			objectIDArray[counter]=object;
			counter++;
		}
		return objectIDArray;
	}


	/**
	 * Fills the signature table two names per row. Names 0 and 1 go in row 0, columns 0 and 1.
	 * Name 2 adds a row and goes in row 1, column 0; name 3 goes in row 1, column 1; and so on. A
	 * filled cell gets the image if one is found, then the name and role on separate lines. An
	 * empty name leaves its cell blank but still uses its place.
	 */
	public void insertSignatures(IDfSession session, Document doc, String[] usersNames)throws Exception 
	{
		
		if(session!=null && usersNames.length>0)
		{
			
			
			DocumentBuilder builder= new DocumentBuilder(doc);
			int userNamesLength=usersNames.length;
			Table signatureTable=(Table)doc.getChild(NodeType.TABLE,signatureTableNumber,true);
			int tableIndex=signatureTableNumber;
			int rowCounter=0;
			int columnIndex=0;
			String userName;
			for(int counter=0;counter<userNamesLength;counter++)
			{
				 userName=usersNames[counter];
				// two signatures per row; start a new row for every further pair
				if(counter>=2 && counter%2==0)
				{
					rowCounter++;
					// deepClone(false) copies the last row without its cells, so two empty cells,
					// each with a paragraph, are added to give the new row its two columns.
					Row clonedRow=(Row) signatureTable.getLastRow().deepClone(false);
					signatureTable.appendChild(clonedRow);
					Cell cell= new Cell(doc);
					clonedRow.appendChild(cell);
					cell.appendChild(new Paragraph(doc));
					cell= new Cell(doc);
					clonedRow.appendChild(cell);
					cell.appendChild(new Paragraph(doc));					
				}
				if(counter%2==0)
				{
					if(StringUtils.isNotEmpty(userName))
					{
						// This is 0 in this branch and 1 in the odd branch.
						columnIndex=counter%2;
						System.out.println(new StringBuilder("tableIndex").append(tableIndex).append("rowCounter").append(rowCounter).append("columnIndex").append(columnIndex).toString());
						// tableIndex is the same document-wide table index used for
						// signatureTable. Character index 0 puts the cursor at the start of the
						// cell's content.
						builder.moveToCell(tableIndex,rowCounter,columnIndex,0);
						String signatureFile = getSignatureValue(session,userName);
						if(StringUtils.isNotEmpty(signatureFile))
						{
							builder.insertImage(signatureFile);
						}
						// This breaks the line after the image, or at once if there is none, so
						// the name starts on its own line.
						builder.writeln();
						builder.write(userName);
						builder.writeln();
						builder.writeln(getUserDesignation(session, userName));
						
					}
					
				}
				else if (counter%2==1)
				{
					if(StringUtils.isNotEmpty(userName))
					{
						columnIndex=counter%2;
						System.out.println(new StringBuilder("tableIndex").append(tableIndex).append("rowCounter").append(rowCounter).append("columnIndex").append(columnIndex).toString());
						builder.moveToCell(tableIndex,rowCounter,columnIndex,0);
						String signatureFile = getSignatureValue(session,userName);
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
	/**
	 * Looks in /Templates/Signatures for a dm_document named exactly after the user. The first
	 * match with a non-empty ID is fetched through getTemplateName, and the local name is
	 * returned. The result is null when nothing matches or the query fails, since errors are
	 * printed and swallowed. It is "" when the ID lacks the shape getTemplateName accepts.
	 */
	public String getSignatureValue(IDfSession session,String userName) throws Exception
	{
		String signatureid=null;
		String signatureValue=null;    	
    	IDfCollection coll  = null;
    	try 
    	{
    		IDfQuery query= new DfQuery();
    		query.setDQL(new StringBuilder("select r_object_id from dm_document where folder('/Templates/Signatures') and object_name='").append(StringUtils.replace(userName, "'", "''")).append("'").toString());
    		coll= query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
    		while(coll.next())
    		{
    			signatureid=coll.getString("r_object_id");
    			if (StringUtils.isNotEmpty(signatureid)) 
    			{
    				signatureValue=getTemplateName(signatureid);
    				break;
    			}
    		}
    	}
    	catch(Exception e)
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
	 * Returns the first non-empty role_name from dbbl_branch_division for groups listing the user
	 * among all their users. The result is null when none is found or the query fails, since
	 * errors are printed and not rethrown.
	 */
	public String getUserDesignation(IDfSession session,String userName) throws Exception
	{
		String designation=null;
    	IDfCollection coll  = null;
    	try 
    	{
    		IDfQuery query= new DfQuery();
    		query.setDQL(new StringBuilder("select role_name from dbbl_branch_division where dbbl_group_name in (select group_name from dm_group where any i_all_users_names ='").append(StringUtils.replace(userName, "'", "''")).append("')").toString());
    		System.out.println(query.getDQL());
    		coll= query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
    		while(coll.next())
    		{
    			designation=coll.getString("role_name");
    			if (StringUtils.isNotEmpty(designation)) 
    			{
    				break;
    			}
    		}
    	}
    	catch(Exception e)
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
	 * Reads five attributes for all given IDs in one query and stores each column in its own
	 * array. Rows keep the order the query returns them, so index i of every array refers to the
	 * same object. For null or empty input, nothing runs and earlier arrays stay. Query errors
	 * propagate.
	 */
	private void getExceptionalMemoFacilitesInformation(IDfSession session,String[] facilityObjectIDs) throws DfException
	{
		if(facilityObjectIDs!=null && session !=null && facilityObjectIDs.length>0)
		{
			IDfQuery query        = new DfQuery();
			String consolidatedDocumentID=null;
			IDfCollection collection= null;
			String strQuery=null;
			String     attributeString                  = "facility_nature,existing_limit, newly_approved_limit,enhanced_limit,expiry";
			String     tableName                        = "ccs_exception_facilitie";
			String natureOfFacility=null;
			String existingLimit=null;
			String newlyApprovedLimit=null;
			String enhancedLimit=null;
			String dateOfExpiry=null;
			ArrayList<String> natureOfFacilityList = new ArrayList<String>();
			ArrayList<String> existingLimitList = new ArrayList<String>();
			ArrayList<String> newlyApprovedLimitList = new ArrayList<String>();
			ArrayList<String>enhancedLimitList = new ArrayList<String>();
			ArrayList<String>dateOfExpiryList = new ArrayList<String>();
			// This builds the IN list, e.g. {"a","b"} gives 'a','b'.
			consolidatedDocumentID = new StringBuilder("'").append(StringUtils.join(facilityObjectIDs, "','")).append("'").toString();
			strQuery = new StringBuilder("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
			System.out.println(new StringBuilder("query is ").append(strQuery).toString());
			query.setDQL(strQuery);
			// The query runs before the try, so a failing query throws with nothing to close; once
			// it succeeds, finally closes the collection.
			collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			try
			{
			while (collection.next())
			{
				natureOfFacility=collection.getString("facility_nature");
				natureOfFacilityList.add(natureOfFacility);
				existingLimit=collection.getString("existing_limit");
				existingLimitList.add(existingLimit);
				newlyApprovedLimit=collection.getString("newly_approved_limit");
				newlyApprovedLimitList.add(newlyApprovedLimit);
				enhancedLimit=collection.getString("enhanced_limit");
				enhancedLimitList.add(enhancedLimit);
				dateOfExpiry=collection.getString("expiry");
				dateOfExpiryList.add(dateOfExpiry);
			}
			}
			finally
			{
				collection.close();
			}
			natureOfFacilities=formatListToArray(natureOfFacilityList,natureOfFacilities);
			natureOfFacilityList=null;
			existingLimits=formatListToArray(existingLimitList,existingLimits);
			existingLimitList=null;
			newlyApprovedLimits=formatListToArray(newlyApprovedLimitList,newlyApprovedLimits);
			newlyApprovedLimitList=null;
			enhancedLimits=formatListToArray(enhancedLimitList,enhancedLimits);
			enhancedLimitList=null;
			dateOfExpires=formatListToArray(dateOfExpiryList,dateOfExpires);
			dateOfExpiryList=null;
		}
	}
	/**
	 * Follows the same pattern as the facility reader for three security attributes, filling
	 * securityStipulatedAdvices, obtainees and deficiencies in matching order.
	 */
	private void getExceptionalSecuritiesInformation(IDfSession session,String[] securityObjectIDs) throws DfException
	{
		if(securityObjectIDs!=null && session !=null && securityObjectIDs.length>0)
		{
			IDfQuery query        = new DfQuery();
			String consolidatedDocumentID=null;
			IDfCollection collection= null;
			String strQuery=null;
			String     attributeString                  = "security,executed_or_obtained,deficiencies_or_remarks";
			String     tableName                        = "ccs_exception_security";
			String security=null;
			String executedOrObtained=null;
			String deficiencesOrRemarks=null;
			ArrayList<String> securityList = new ArrayList<String>();
			ArrayList<String> executedOrObtainedList = new ArrayList<String>();
			ArrayList<String> deficiencesOrRemarksList=new ArrayList<String>();
			consolidatedDocumentID = new StringBuilder("'").append(StringUtils.join(securityObjectIDs, "','")).append("'").toString();
			strQuery = new StringBuilder("select ").append(attributeString).append(" from ").append(tableName).append(" where r_object_id in (").append(consolidatedDocumentID).append(")").toString();
			System.out.println(new StringBuilder("query is ").append(strQuery).toString());
			query.setDQL(strQuery);
			collection = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
			try
			{
			while (collection.next())
			{
				security=collection.getString("security");
				securityList.add(security);
				executedOrObtained=collection.getString("executed_or_obtained");
				executedOrObtainedList.add(executedOrObtained);
				deficiencesOrRemarks=collection.getString("deficiencies_or_remarks");
				deficiencesOrRemarksList.add(deficiencesOrRemarks);
			}
			}
			finally
			{
				collection.close();
			}
			securityStipulatedAdvices=formatListToArray(securityList,securityStipulatedAdvices);
			securityList=null;
			obtainees=formatListToArray(executedOrObtainedList,obtainees);
			executedOrObtainedList=null;
			deficiencies=formatListToArray(deficiencesOrRemarksList,deficiencies);
			deficiencesOrRemarksList=null;
		}
	}
}
