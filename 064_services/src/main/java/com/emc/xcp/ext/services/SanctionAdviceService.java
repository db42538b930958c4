/*
 * Builds a document from a Word template with Aspose.Words and stores it in a Documentum
 * repository. createFromWordTemplate parses the template's name=value parameters, fills matching
 * bookmarks with text or signature images, and blanks and drops every remaining bookmark. It then
 * copies the first terms table once per extra set of terms and writes each set's comma-separated
 * values into its own table copy. The document is saved to a byte stream and passed to
 * getDocumentObjectID, which replaces the content of a matching object in the target folder or
 * creates a new one. The aSession field is shared by these methods and is set either by the
 * overload that takes a session or from the module's own session.
 */
package com.emc.xcp.ext.services;

import com.aspose.words.Bookmark;
import com.aspose.words.Cell;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.License;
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
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SanctionAdviceService extends DfSingleDocbaseModule {
 /**
  * Session to retrive and create the documentum object 
  */
 
 public IDfSession aSession = null;
 /**
  * Holds a copy of the last parsed bookmark map. Because it is static, every instance and call
  * shares it, and each createFromWordTemplate call replaces its contents.
  */
 public static Hashtable<String, String> inputs = new Hashtable<String, String>();	

 /**
  * Returns a NewDocument carrying the stored object's id. getDocumentObjectID returns null when
  * the type, name, format or folder path is empty, and the result then carries that null.
  */
 public NewDocument createFromWordTemplate(SanctionAdviceBookmarkTemplate template, SanctionAdviceTermsAndConditions termsAndCondition) throws Exception {
  // retrieve Documentum session
  aSession = aSession != null ? aSession : this.getSession();
  String outputDocumentID = null;

  if (template.getRemoveBookmarks() == null) {
   template.setRemoveBookmarks(false);
  }
  String outputFormat;
  // The same format string later picks the save format and becomes the repository content type.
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
  Hashtable<String, String> inputs = new Hashtable<String, String>();
  String[] tokens = template.getParameters();
  // Builds the bookmark map: name=Smith becomes name -> Smith, while tokens with no =, a leading =
  // or a trailing = are dropped, so no empty value reaches the map.
  for (String token : tokens) {
   if (!token.endsWith("=")) {
    if (token.contains("=") & !token.startsWith("=")) {
     String[] parts = token.split("=");
     inputs.put(parts[0], parts[1]);
    }
   }
  }
  // Refreshes the shared static copy; the rest of this method reads the local map of the same
  // name.
  SanctionAdviceService.inputs.clear();
  SanctionAdviceService.inputs.putAll(inputs);

  // A 16-character id starting with 09 is loaded from the repository and its content is written to
  // a local file named after the object, which is then opened. Any other value is opened as a file
  // path.
  if (template.getTemplateId().length() == 16 && template.getTemplateId().startsWith("09")) {
   sysObj = (IDfSysObject) aSession.getObject(new DfId(template.getTemplateId()));
   sysObj.getFile(sysObj.getObjectName());
   templateName = sysObj.getObjectName();
  } else {
   templateName = template.getTemplateId();
  }

  // set aspose API licence
  License license = new License();
  // The license is set before the Document is constructed, so loading and saving run under it.
  license.setLicense("Aspose.Total.Java.lic");

  // load the template document
  Document doc = new Document(templateName);
  DocumentBuilder builder = new DocumentBuilder(doc);

  for (Iterator<?> it = (Iterator<?>) (inputs.entrySet().iterator()); it.hasNext();) {
   Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
   String key = entry.getKey().toString();
   String value = (String) entry.getValue();
   Bookmark bookmark = null;
   // Keys that name no bookmark in the template are ignored.
   bookmark = doc.getRange().getBookmarks().get(key);
   if (bookmark != null) {
    // A bookmark whose name contains Signature or signature takes a repository id as its value.
    // That content is written out as an image file and inserted at the bookmark start, then the
    // bookmark is emptied and removed. If no file name comes back, the bookmark is left for the
    // cleanup loop below.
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
  // Empties every bookmark still present, meaning those with no input and signature bookmarks that
  // produced no image. The clear call then removes the markers themselves.
  for (int i = 0; i < doc.getRange().getBookmarks().getCount(); i++) {
   Bookmark bookmark = doc.getRange().getBookmarks().get(i);
   bookmark.setText("");
  }

  doc.getRange().getBookmarks().clear();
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
  int numberOfTermsAndConditions = termsAndCondition.getNumberofTermsAndConditions();
  String objectID = termsAndCondition.getObjectID();
  // Takes the table at index 1, which is the second one counting from zero, among descendant nodes
  // of type 5. The clones are inserted right after it, so the tables filled later sit at indices 1
  // through numberOfTermsAndConditions.
  Table tableOne = ((Table) doc.getChild(5, 1, true));
  prepareCloneTables(numberOfTermsAndConditions, doc, tableOne);
  insertTermsAndConditions(doc, aSession, drawing_power, expiry, facility_type, intrest_rate_comission, margin, other_charges_fees, purpose, repayment_settlement, securities, special_conditions, special_instructions, tenor, total_limit_amount, limit_amount, numberOfTermsAndConditions, objectID);

  IDfSysObject newDoc = null;

  // save output document to a stream
  ByteArrayOutputStream output = new ByteArrayOutputStream();
  // The comparison ignores case, so pdf, Pdf and PDF all produce a PDF; msw8 and every other value
  // produce a DOC.
  if (outputFormat.toUpperCase().equals("PDF")) {
   doc.save(output, SaveFormat.PDF);
  } else {
   doc.save(output, SaveFormat.DOC);
  }
  outputDocumentID = getDocumentObjectID(aSession, template.getNewObjectType(), template.getNewObjectName(), outputFormat, template.getDocbasePath(), output);
  outputDocument.setNewObjectId(outputDocumentID);
  return outputDocument;
 }

 /**
  * Resolves a signature value to a local image file. A 16-character id starting with 09 has its
  * content written to a file named after the object, and that name is returned; any other or empty
  * value returns an empty string. It reads the aSession field, so the session must already be set.
  */
 public String getTemplateName(String templateId) throws Exception {
  String templateName = "";
  IDfSysObject sysObj = null;
  if (StringUtils.isNotEmpty(templateId)) {
   if (templateId.length() == 16 && templateId.startsWith("09")) {
    sysObj = (IDfSysObject) aSession.getObject(new DfId(templateId));
    sysObj.getFile(sysObj.getObjectName());
    templateName = sysObj.getObjectName();
   }
  }

  return templateName;
 }

 /**
  * Sets the shared aSession field to the given session and delegates, so all repository work in
  * the call runs on that session. The field stays set for later calls on the same instance.
  */
 public NewDocument createFromWordTemplate(IDfSession dfSession,
		SanctionAdviceBookmarkTemplate template, SanctionAdviceTermsAndConditions termsAndCondition) throws Exception {
  NewDocument outputDocument = new NewDocument();
  aSession = dfSession;
  outputDocument = createFromWordTemplate(template, termsAndCondition);
  return outputDocument;
 }

 /**
  * Stores output as the content of an objectType object named objectName in the folder at
  * documentumPath, and returns that object's id. If any of the four strings is empty, nothing is
  * stored and null is returned.
  */
 public String getDocumentObjectID(IDfSession session, String objectType, String objectName, String outputFormat, String documentumPath, ByteArrayOutputStream output) throws DfException {
  String caseFolderID = null;
  IDfCollection collection = null;
  String documentObjectID = null;
  IDfSysObject newDoc = null;
  if (StringUtils.isNotEmpty(objectType) && StringUtils.isNotEmpty(objectName) && StringUtils.isNotEmpty(outputFormat) && StringUtils.isNotEmpty(documentumPath)) {
   try {
    // objectType is concatenated into the DQL without quotes, so only identifier-like names pass;
    // the name and format are quoted, with single quotes doubled.
    if (!objectType.matches("[A-Za-z_][A-Za-z0-9_]*")) {
     throw new DfException("Invalid object type name: " + objectType);
    }
    IDfFolder caseFolder = (IDfFolder) session.getObjectByPath(documentumPath);
    caseFolderID = caseFolder.getObjectId().getId();
    IDfQuery query = new DfQuery();
    query.setDQL(new StringBuilder("select r_object_id  from ").append(objectType).append(" where object_name='").append(objectName.replace("'", "''")).append("' and any i_folder_id='").append(caseFolderID).append("'  and a_content_type ='").append(outputFormat.replace("'", "''")).append("'").toString());
    collection = query.execute(session, 4);
    // When several objects match, the id from the last row is kept.
    while (collection.next()) {
     documentObjectID = collection.getString("r_object_id");
    }
    // An existing match keeps its id: its first content is removed and replaced with the new bytes
    // before saving.
    if (StringUtils.isNotEmpty(documentObjectID)) {
     newDoc = (IDfSysObject) session.getObject(new DfId(documentObjectID));
     newDoc.removeContent(0);
     newDoc.setContent(output);
     newDoc.save();
    } else {
     // The new object is created through the aSession field, not the session parameter;
     // createFromWordTemplate passes aSession, so both are the same session there. The object is
     // linked to the folder path before its first save.
     newDoc = (IDfSysObject) aSession.newObject(objectType);
     newDoc.setObjectName(objectName);
     newDoc.setContentType(outputFormat);
     newDoc.setContent(output);
     newDoc.link(documentumPath);
     newDoc.save();
     documentObjectID = newDoc.getObjectId().toString();
    }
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

 /**
  * Writes one set of terms into each table copy. Each text argument is a comma-separated list with
  * one entry per table: limit_amount 10000,25000 puts 10000 in table 1 and 25000 in table 2. An
  * empty argument becomes numberOfTermsAndConditions empty strings, and a count of zero or below
  * does nothing.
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
   if (StringUtils.isNotEmpty(objectID)) {
    objectIds = objectID.split(",");
   } else {
    objectIds = getFormattedArray(objectIds, numberOfTermsAndConditions);
   }

   // The number of tables filled follows the length of the objectID list, not
   // numberOfTermsAndConditions; when objectID is empty the two are equal.
   count = objectIds.length;
   for (int i = 0; i < count; i++) {
    tableNumber = i + 1;
    tableClone = ((Table) doc.getChild(5, tableNumber, true));
    rowId = 0;
    // The row position picks the field, and the cell at index 3 receives it as a new run. A list
    // shorter than the table count leaves the cells of later tables unchanged.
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
      // For conditions and instructions, the comma-separated values are only checked for length;
      // the written text comes from the repeating attribute of that name on object objectIds[i].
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
      // Every row past index 11 is treated as row 12, so the special instructions are written at
      // row index 12.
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
  * Returns stringArray unchanged when it is not null. Otherwise it returns a new array of length
  * empty strings, so length 3 gives three empty strings and index checks against the table count
  * still pass.
  */
 public String[] getFormattedArray(String[] stringArray, int length) {
  String[] modifiedArray = stringArray;
  if (modifiedArray == null) {
   String[] newArray = new String[length];
   for (int counter = 0; counter < newArray.length; counter++) {
    newArray[counter] = "";
   }
   return newArray;
  } else {
   return modifiedArray;
  }
 }

 /**
  * Writes every value of the repeating attribute attributeName of object objectId as a numbered
  * list in cell cellId of row rowId of table tableNumber. Nothing happens if objectId or
  * attributeName is empty.
  */
 public void insertRepeatingStringsInTable(IDfSession session, String attributeName, String objectId, Document doc, int tableNumber, int rowId, int cellId) throws Exception {
  DocumentBuilder builder = new DocumentBuilder(doc);
  if (StringUtils.isNotEmpty(objectId) && StringUtils.isNotEmpty(attributeName)) {
   IDfSysObject sysobject = (IDfSysObject) session.getObject(new DfId(objectId));
   // The values are joined with ~ and split again, so a value that contains ~ becomes several list
   // items, and an attribute with no values gives one empty item.
   String repeatingString = sysobject.getAllRepeatingStrings(attributeName, "~");
   String[] repeatingStringArray = repeatingString.split("~");
   // ... Move builder position into the target cell...
   builder.moveToCell(tableNumber, rowId, cellId, 0);
   // Numbering is turned on before writing and off afterwards, so later text from this builder is
   // not numbered.
   builder.getListFormat().applyNumberDefault();
   // ... Add a list item at each iteration of the loop...
   if (repeatingStringArray != null) {
    if (repeatingStringArray.length > 0) {
     for (int counter = 0; counter < repeatingStringArray.length; counter++) {
      builder.writeln(repeatingStringArray[counter]);
     }
    }

    // ... Turn off auto list numbering.
    builder.getListFormat().removeNumbers();
   }

  }
 }

 /**
  * For a number n above 1, inserts n-1 deep copies of tableOne directly after it, separated by new
  * empty paragraphs; n of 0 or 1 leaves the document unchanged. Each copy goes right after
  * tableOne, so later copies come before earlier ones, and all copies are identical.
  */
 private void prepareCloneTables(int number, com.aspose.words.Document doc, Table tableOne) {
  Table tableClone = null;

  if (number > 1) {
   for (int i = 1; i < number; i++) {
    tableClone = (Table) tableOne.deepClone(true);
    tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
    tableOne.getParentNode().insertAfter(tableClone, tableOne);
    tableOne.getParentNode().insertAfter(new Paragraph(doc), tableOne);
   }
  }

 }

}
