/*
 * Fills a Word template and stores the result as a repository document. createFromWordTemplate
 * parses the template's key=value parameters and loads the template from a repository object or a
 * local path. It puts signature images at matching bookmarks and blanks every other bookmark, then
 * appends facility rows to the document's second table and signature blocks to its seventh.
 * Finally it saves the bytes as PDF or Word through getDocumentObjectID, which updates or creates
 * the target object. The session sits in the aSession field and the facility data in five parallel
 * array fields, so calls on one instance share and overwrite this state.
 */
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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LimitAuthorizationMemoCadService extends DfSingleDocbaseModule {
	/**
	 * Session used by every helper that downloads content; it is filled from the module's
	 * getSession when still null, or set by the overload that takes a session.
	 */
	public IDfSession aSession = null;
        /**
         * Static, so it is shared by all instances and threads; each createFromWordTemplate run
         * clears it and copies in that run's parsed parameters.
         */
        public static Hashtable<String, String> inputs = new Hashtable<String, String>();
        /**
         * Zero-based index of the table that receives signature blocks, so 6 means the seventh
         * table found by the deep search.
         */
        int signatureTableNumber=6;
/**
 * The template, its parameters array and its templateId must be non-null. Returns a NewDocument
 * whose new object id is the updated or created document's id, or null when getDocumentObjectID
 * rejects its arguments.
 */
public NewDocument createFromWordTemplate(BookmarkTemplate template,String parentId,String[] signatureUsersNames) throws Exception{

            
            aSession = aSession != null ? aSession : getSession();
            int bookmarkIndex = 0;
            String outputDocumentID = null;
            // This local map shadows the static field; parsing fills it first, and it is copied
            // into the static one afterwards.
            Hashtable<String, String> inputs = new Hashtable<String, String>();
            // Null settings are replaced in the caller's template object, not in a copy.
            if (template.getRemoveBookmarks() == null) {
                template.setRemoveBookmarks(Boolean.valueOf(false));
            }

            String outputFormat;
            if (template.getNewObjectFormat() == null) {
                template.setNewObjectFormat("msw8");
                outputFormat = "msw8";
            } else {
                template.setNewObjectFormat(template.getNewObjectFormat());
                outputFormat = template.getNewObjectFormat();
            }

            
            NewDocument outputDocument = new NewDocument();
            outputDocument.setNewObjectId(null);

           
            IDfSysObject sysObj = null;

            String templateName = "";
            String[] str;
            int j = (str = template.getParameters()).length;
            for (bookmarkIndex = 0; bookmarkIndex < j; bookmarkIndex++) {
                String temp = str[bookmarkIndex];
                // Keeps only entries with a non-empty key and value: "Branch=X" gives key Branch
                // and value X, while "Branch=" and "=X" are skipped. split drops text after a
                // second '=', so "a=b=c" stores b, and a repeated key keeps its last value.
                if (!temp.endsWith("=")) {
                    if (temp.contains("=") & !temp.startsWith("=")) {
                        String[] keyValue = temp.split("=");
                        inputs.put(keyValue[0], keyValue[1]);
                    }
                }
            }
            LimitAuthorizationMemoCadService.inputs.clear();
            LimitAuthorizationMemoCadService.inputs.putAll(inputs);
            // A 16-character id starting with 09 is read from the repository: getFile writes its
            // content to a local file named after the object, and that name becomes the path
            // Aspose opens. Any other value is used directly as a file path.
            if ((template.getTemplateId().length() == 16) && (template.getTemplateId().startsWith("09"))) {
                sysObj = (IDfSysObject) aSession.getObject(new DfId(template.getTemplateId()));
                sysObj.getFile(sysObj.getObjectName());
                templateName = sysObj.getObjectName();
            } else {
                templateName = template.getTemplateId();
            }
            
            
            License license = new License();
            license.setLicense("Aspose.Total.Java.lic");
            Document doc = new Document(templateName);
            DocumentBuilder builder = new DocumentBuilder(doc);
            
            // Prints each bookmark name found in the template to standard output.
            for (Bookmark bm : doc.getRange().getBookmarks()) {
             System.out.println(bm.getName());
        }

            // Hashtable iteration order is unspecified, so the keys are visited in no fixed order;
            // each key is matched to the bookmark of the same name.
            Iterator it = inputs.entrySet().iterator();
           
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Bookmark bookmark = null;
                bookmark = doc.getRange().getBookmarks().get(key);
                if (bookmark != null) {
                     // Only bookmarks whose name contains Signature or signature are written in
                     // this loop; other keys have no effect here.
                     if ((bookmark.getName().contains("Signature")) || (bookmark.getName().contains("signature"))) {
                     builder.moveTo(bookmark.getBookmarkStart());
                    // getTemplateName returns a local file name when the value is a 16-character
                    // id starting with 09, otherwise an empty string. In the first case the
                    // downloaded image goes in at the bookmark start; otherwise the value becomes
                    // the bookmark text. remove() drops the bookmark but keeps its text, so the
                    // clean-up loop below no longer sees it.
                    String strTemplate = getTemplateName(value);
                    if (!StringUtils.isNotEmpty(strTemplate) && !StringUtils.isNotBlank(strTemplate)) {
                        if (StringUtils.isNotEmpty(value)) {
                            bookmark.setText(value);
                            bookmark.remove();
                        } else {
                            bookmark.setText("");
                            bookmark.remove();
                        }
                    } else {
                        builder.insertImage(strTemplate);
                        bookmark.setText("");
                        bookmark.remove();
                    }
                }
            }
            }
     
                            // Every bookmark still present is blanked, which covers bookmarks of
                            // all non-signature keys and those with no parameter; then all
                            // bookmarks are cleared so none remain in the output.
                            for (Bookmark bm : doc.getRange().getBookmarks())
                  {
                      Bookmark bookmark = doc.getRange().getBookmarks().get(bm.getName());
                      bookmark.setText("");
                  }
                             doc.getRange().getBookmarks().clear();
		    
                    
             // The relation name selects which objects related to parentId become rows of the
             // facility table.
             insertFacilityDetails(doc, aSession, parentId, "ccs_limit_creation_me_1");
    // Signature blocks are written after the facility rows have been appended.
    insertSignatures(aSession,doc,signatureUsersNames);
IDfSysObject newDoc = null;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Only PDF, compared case-insensitively, yields PDF bytes; any other format,
                // including the default msw8, saves as Word DOC while the repository content type
                // stays outputFormat.
                if (outputFormat.toUpperCase().equals("PDF")) {
                    doc.save(output, SaveFormat.PDF);
                } else {
                    doc.save(output, SaveFormat.DOC);
                }
            // Returns null and writes nothing when the type, name, format or folder path is empty
            // or the type fails the identifier check.
            outputDocumentID=getDocumentObjectID(aSession,template.getNewObjectType(), template.getNewObjectName(), outputFormat, template.getDocbasePath(),output);
                
            outputDocument.setNewObjectId(outputDocumentID);
            return outputDocument;
    
}
/**
 * Puts the output bytes into the objectType document named objectName in folderPath with content
 * type outputFormat, creating it if none matches, and returns its id.
 */
public String getDocumentObjectID(IDfSession session,String objectType,String objectName,String outputFormat,String folderPath,ByteArrayOutputStream output) throws DfException{
    String caseFolderID=null;
    IDfCollection collection=null;
    String documentObjectID=null;
    IDfSysObject newDoc=null;
     // objectType is joined into the DQL as a type name, so it must match an identifier pattern
     // such as dm_document; name and format are quoted with single quotes doubled, so a'b becomes
     // a''b.
     if ((StringUtils.isNotEmpty(objectType))&&(objectType.matches("[A-Za-z_][A-Za-z0-9_]*"))&&(StringUtils.isNotEmpty(objectName))&&(StringUtils.isNotEmpty(outputFormat))&&(StringUtils.isNotEmpty(folderPath))) {
     try{
      IDfFolder caseFolder=(IDfFolder) session.getObjectByPath(folderPath);
    caseFolderID=caseFolder.getObjectId().getId();
     
     IDfQuery query=new DfQuery();
     query.setDQL("select r_object_id  from "+objectType+" where object_name='"+StringUtils.replace(objectName, "'", "''")+"' and any i_folder_id='"+caseFolderID+"'  and a_content_type ='"+StringUtils.replace(outputFormat, "'", "''")+"'");
     collection=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
     // If several objects match, the loop keeps the id from the last row returned.
     while(collection.next())
     {
         documentObjectID=collection.getString("r_object_id");
         
     }
     if(StringUtils.isNotEmpty(documentObjectID))
     {
         newDoc=(IDfSysObject) session.getObject(new DfId(documentObjectID));
         // The existing primary content is removed before the new bytes are set and saved, so the
         // object keeps its id.
         newDoc.removeContent(0);
         newDoc.setContent(output);
         newDoc.save();
         
     }
     else{
     // The new object is created through the aSession field rather than the session argument, so
     // both must refer to the same repository; it is linked to folderPath before its first save.
     newDoc = (IDfSysObject) aSession.newObject(objectType);
                    newDoc.setObjectName(objectName);
                    newDoc.setContentType(outputFormat);
                    newDoc.setContent(output);
                    newDoc.link(folderPath);
                    newDoc.save();
                    documentObjectID = newDoc.getObjectId().toString();}
     }
     catch(DfException ex)
     {
         // The stack trace is printed and the exception rethrown; the finally block still closes
         // the collection.
         ex.printStackTrace();
         throw ex;
     }
     finally{
         if(collection!=null)
         {
             collection.close();
         }
     }
     }
     return documentObjectID;
}

        
    /**
     * Returns an empty string for any value that is not a 16-character id starting with 09.
     * Otherwise it downloads the object's content to a local file named after the object and
     * returns that name for Aspose to open. It uses aSession, so that field must be set first.
     */
    public String getTemplateName(String templateId) throws Exception {
        String templateName = "";
        IDfSysObject sysObj = null;
        if ((StringUtils.isNotEmpty(templateId)) && (templateId.length() == 16) && (templateId.startsWith("09"))) {
            sysObj = (IDfSysObject) aSession.getObject(new DfId(templateId));
            sysObj.getFile(sysObj.getObjectName());
            templateName = sysObj.getObjectName();
        }
        return templateName;
    }
        
        
        
        
        
        /**
         * Stores the caller's session in aSession before delegating, so that session stays on this
         * instance for later calls.
         */
        public NewDocument createFromWordTemplate(IDfSession session,BookmarkTemplate template,String parentID,String[] signatureUsersNames) throws Exception {
  
       NewDocument outputDocument=new NewDocument();
        
           aSession=session;
          
       outputDocument=createFromWordTemplate(template, parentID, signatureUsersNames);
         
           return  outputDocument;
        }
         
       /**
        * Parallel arrays filled by getLimitCreationAuthorizationFaciltiesInformation: index i in
        * each holds one facility, and all five have equal length because each result row adds one
        * item to every list.
        */
       String[] natureOfFacilities=null;
String[] existingLimits=null;
String[] newlyApprovedLimits=null;
String[] enhancedLimits=null;
String[] dateOfExpires=null;
String[] objectIDs=null; 
/**
 * Returns the given array unchanged when non-null; otherwise a new array of the given length with
 * every slot set to an empty string, so length 3 gives three empty strings.
 */
public String[] getFormattedArray(String[] stringArray,int length)
{String[] modifiedArray=stringArray;
if(modifiedArray==null)
{
    modifiedArray=new String[length];
    for(int counter=0;counter<modifiedArray.length;counter++)
    {
        modifiedArray[counter]="";
    }
}
    return modifiedArray;
}

    
    public void insertFacilityDetails(Document doc,IDfSession session,String parentID,String relationName) throws Exception
    {
    
     // The result is null when an argument is empty, the session is null or the query fails, and
     // it is an empty array when no relation matches; no rows are added in either case.
     objectIDs=getObjectIDsFromRelation(session, parentID, relationName);
      
        if(objectIDs!=null)
        {
        int numberOfObjects=objectIDs.length; 
        if(numberOfObjects>0)
        {
            boolean isDeep=true;
        
         // Fills the five array fields from the same ids; the loop below reads all of them at the
         // same index.
         getLimitCreationAuthorizationFaciltiesInformation(session, objectIDs);
        

               for(int i=0;i<natureOfFacilities.length;i++)
             {
               
                  // The template must hold at least two tables; the same table is looked up on
                  // every pass, so each new row is appended after the previous one.
                  Table tableOne=(Table) doc.getChild(NodeType.TABLE, 1, isDeep);//get second table from document
                 Row row = new Row(doc);//Create Row
                 tableOne.autoFit(AutoFitBehavior.FIXED_COLUMN_WIDTHS);
                 tableOne.appendChild(row);//adding row to the table
                 row.getRowFormat().setHeightRule(HeightRule.AUTO);//making row height dynamic
                 System.out.println(tableOne.getText());
                 // Six cells per row: the serial number i+1 (so the first facility shows 1),
                 // nature of facility, existing limit, newly approved limit, enhanced limit and
                 // expiry date, with widths 32, 108, 59, 94, 63 and 140 points, 496 in total.
                 for (int cellId = 0; cellId <= 5; cellId++)
                {
                    Cell cell = new Cell(doc);//create new cell
                    row.appendChild(cell);//append cell to the row
                     // the cell's text goes into a paragraph
                    cell.appendChild(new Paragraph(doc));
                     if (cellId == 0) {
                          cell.getFirstParagraph().appendChild(new Run(doc, String.valueOf(i+1)));
                          cell.getCellFormat().setWidth(32f);//setting width for 1st Column
                     } else if (cellId == 1) {
                          cell.getFirstParagraph().appendChild(new Run(doc, natureOfFacilities[i]));
                          cell.getCellFormat().setWidth(108f);
                     } else if (cellId == 2) {
                           cell.getFirstParagraph().appendChild(new Run(doc, existingLimits[i]));
                           cell.getCellFormat().setWidth(59f);
                     } else if (cellId == 3) {
                           cell.getFirstParagraph().appendChild(new Run(doc, newlyApprovedLimits[i]));
                          cell.getCellFormat().setWidth(94f);
                     } else if (cellId == 4) {
                           cell.getFirstParagraph().appendChild(new Run(doc, enhancedLimits[i]));
                          cell.getCellFormat().setWidth(63f);
                     } else {
                           cell.getFirstParagraph().appendChild(new Run(doc, dateOfExpires[i]));
                           cell.getCellFormat().setWidth(140f);
                     }
                  }
               
             } 
            }
        }
    
    }
    
    /**
     * Finds a document named userName in /Templates/Signatures and downloads the first match with
     * a non-empty id through getTemplateName, returning the local file name. It returns null when
     * nothing matches or an error occurs, as errors are printed and not rethrown, and an empty
     * string when the id fails getTemplateName's check.
     */
    public String getSignatureValue(IDfSession session,String userName)throws Exception
    {
     String signatureid=null;
        String signatureValue=null;
        IDfCollection coll=null;
        try
        {
        IDfQuery query = new DfQuery();
        query.setDQL("select r_object_id from dm_document where folder('/Templates/Signatures') and object_name='"+StringUtils.replace(userName, "'", "''")+"'");
        coll=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
        while(coll.next())
        {
            signatureid=coll.getString("r_object_id");
            if(StringUtils.isNotEmpty(signatureid))
            {
                signatureValue=getTemplateName(signatureid);
                break;
            }
        }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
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
     * Returns the first non-empty role_name of any dbbl_branch_division row whose group lists
     * userName among its users, or null when none is found or the query fails. With several groups
     * the result depends on row order, which the query does not fix.
     */
    public String getUserDesignation(IDfSession session,String userName)throws Exception
    {
        String designation=null;
         IDfCollection coll=null;
        try
        {
        IDfQuery query = new DfQuery();
               query.setDQL("select role_name from dbbl_branch_division where dbbl_group_name in (select group_name from dm_group where any i_all_users_names ='"+StringUtils.replace(userName, "'", "''")+"')");
               System.out.println(query.getDQL());
        coll=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
        while(coll.next())
        {
            designation=coll.getString("role_name");
            if(StringUtils.isNotEmpty(designation))
            {
                break;
            }
        }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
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
     * Places two users per row: counters 0 and 1 go to row 0, columns 0 and 1; counters 2 and 3 go
     * to a new row 1; counter 4 goes to row 2, column 0. The table's first row must already hold
     * two cells, and usersNames must be non-null.
     */
    public void insertSignatures(IDfSession session,Document doc,String[] usersNames)throws Exception
    {
        if((session!=null) && (usersNames.length>0))
        {
            
            DocumentBuilder builder=new DocumentBuilder(doc);
            int userNamesLength=usersNames.length;
        boolean isDeep=true;
        String userName=null;
        int rowCounter=0;
        int columnIndex=0;
    
        int tableIndex=signatureTableNumber;
        Table signatureTable=(Table) doc.getChild(NodeType.TABLE, tableIndex, isDeep);
        for(int counter=0;counter<userNamesLength;counter++)
        {
            userName=usersNames[counter];
            if(counter>=2)//the first row holds two names, so new rows start from the third name (counter == 2)
            {
             if((counter%2)==0)//if the remainder is 0 means row is filled with two data so creating new row for the rest two values 
             {
                // rowCounter is the row index later passed to moveToCell, so it must stay equal to
                // the number of rows appended so far.
                rowCounter=rowCounter+1;
                // deepClone(false) copies the last row's formatting without its cells, so two
                // empty cells are appended to receive the names.
                Row clonedRow = (Row) signatureTable.getLastRow().deepClone(false);
                signatureTable.appendChild(clonedRow);
                Cell cell = new Cell(doc);//create new cell
                clonedRow.appendChild(cell);//append cell to the row
                     // the cell's text goes into a paragraph
                cell.appendChild(new Paragraph(doc));
                Cell cell1 = new Cell(doc);//create new cell
                clonedRow.appendChild(cell1);//append cell to the row
                     // the cell's text goes into a paragraph
                cell1.appendChild(new Paragraph(doc));
             }
            }
                if((counter%2)==0)//for first part of row 
                {
                       // An empty name leaves its cell blank but still takes its slot; with three
                       // empty names a second row is still added for the third slot.
                       if(StringUtils.isNotEmpty(userName))
                       {
                         // columnIndex is counter%2, so even positions go to the left cell and odd
                         // positions to the right.
                         columnIndex=counter%2;
                        System.out.println("tableIndex"+tableIndex+"rowCounter"+rowCounter+"columnIndex"+columnIndex);
                       builder.moveToCell(tableIndex, rowCounter, columnIndex, 0);//moving the cursor to the first paragraph of the target cell
                       String signatureFile = getSignatureValue(session,userName);//getting image object from /Templates/Signatures
                       // A null or empty result means no signature image was found, so only the
                       // text lines are written.
                       if(StringUtils.isNotEmpty(signatureFile))
                       {
                           builder.insertImage(signatureFile);
                       }
                       builder.writeln();//goto next line
                       builder.write(userName);//inserting userName
                       builder.writeln();
                       // Cell content ends up as the image, a line break, the user name, a line
                       // break, then the designation on its own line.
                       builder.writeln(getUserDesignation(session,userName));
                       }
                }
                else if((counter%2)==1)
                {
                       if(StringUtils.isNotEmpty(userName))
                       {
                       columnIndex=counter%2;
                        System.out.println("tableIndex"+tableIndex+"rowCounter"+rowCounter+"columnIndex"+columnIndex);
                       builder.moveToCell(tableIndex, rowCounter, columnIndex, 0);//moving the cursor to the first paragraph of the target cell
                       String signatureFile = getSignatureValue(session,userName);//getting image object from /Templates/Signatures
                       if(StringUtils.isNotEmpty(signatureFile))
                       {
                           builder.insertImage(signatureFile);
                       }
                       builder.writeln();//goto next line
                       builder.write(userName);//inserting userName
                       builder.writeln();
                       builder.writeln(getUserDesignation(session,userName));
                       }
                }
        }
        
      }
    
    }
                         
   /**
    * The incoming array is ignored and a new one sized to the list is returned, so an empty list
    * gives an empty array and callers must use the return value.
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
     * Returns the child ids of dm_relation rows with the given parent and relation name, or null
     * when an argument is empty or the session is null.
     */
    private String[] getObjectIDsFromRelation(IDfSession session,String ParentID,String RelationName) throws Exception
    {
         String[] objectIDStringArray=(String[]) null;
        if(StringUtils.isNotEmpty(ParentID)&&StringUtils.isNotEmpty(RelationName)&&(session!=null))
        {   
            ArrayList<String> objectIDList=new ArrayList<String>();
            
            String     ObjectId=null;
     IDfQuery query=new DfQuery();
     IDfCollection coll=null;
        try{
 // child_id is aliased to r_object_id so it is read under that name below; single quotes in both
 // values are doubled.
 query.setDQL("select child_id as r_object_id from dm_relation where parent_id='"+StringUtils.replace(ParentID, "'", "''")+"' and relation_name='"+StringUtils.replace(RelationName, "'", "''")+"'");
 coll=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
 while(coll.next())
 {
     ObjectId=coll.getString("r_object_id");
     if(StringUtils.isNotEmpty(ObjectId))
     {
         System.out.println("objectID=="+ObjectId);
         objectIDList.add(ObjectId);
     }
 }
 objectIDStringArray=formatListToArray(objectIDList,objectIDStringArray);
        }
        catch(Exception ex)
        {
            // On failure the error is printed and the method returns null, because the array is
            // only assigned after the loop finishes.
            ex.printStackTrace();
        }
        finally
        {
            if(coll!=null)
            {
            coll.close();
            }
        }
     
    }
      return objectIDStringArray;
    }
    /**
     * Runs one DQL query over ccs_limit_creation_fac for all given ids and replaces the five array
     * fields with the results. When the session is null or the ids are empty it does nothing,
     * leaving earlier values in the fields.
     */
    protected void getLimitCreationAuthorizationFaciltiesInformation(IDfSession session,String[] objectIDs) throws Exception{
        if((session!=null)&&(objectIDs.length>0))
        {
        IDfQuery query=new DfQuery();
        String consolidatedDocumentID=null;
        IDfCollection collection=null;
        String strQuery=null;
        // expiry comes back as a dd-mm-yyyy string under the alias expiry.
        String attributeString="enhanced_limit,existing_limit,DATETOSTRING_LOCAL(expiry,'dd-mm-yyyy') as expiry,nature_of_facility,newly_approved_limit";
        String tableName="ccs_limit_creation_fac";
        String natureOfFacility=null;
        String existingLimit=null;
        String newlyApprovedLimit=null;
        String enhancedLimit=null;
        String dateOfExpiry=null;
        ArrayList<String> natureOfFacilityList=new ArrayList<String>();
        ArrayList<String> existingLimitList=new ArrayList<String>();
        ArrayList<String> newlyApprovedLimitList=new ArrayList<String>();
        ArrayList<String> enhancedLimitList=new ArrayList<String>();
        ArrayList<String> dateOfExpiryList=new ArrayList<String>();
        // Quotes each id and joins them, so ids A and B become 'A','B' for the IN list; the ids
        // come from the relation query and are not escaped.
        consolidatedDocumentID="'"+StringUtils.join(objectIDs, "','")+"'";
        // No ORDER BY is given, so the rows, and thus the table rows, follow the order the
        // repository returns.
        strQuery="select "+attributeString+" from "+tableName+" where r_object_id in ("+consolidatedDocumentID+")";
        System.out.println("query is "+strQuery);
        query.setDQL(strQuery);
      
        collection=query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
        try{
        while(collection.next())
        {
            natureOfFacility=collection.getString("nature_of_facility");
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
        finally{
            collection.close();
        }
        // Each list becomes a fresh array, and its old field value is ignored.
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
}
