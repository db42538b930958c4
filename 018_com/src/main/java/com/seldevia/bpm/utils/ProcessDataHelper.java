package com.seldevia.bpm.utils;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessParameterMetaData;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bpm.ProcessVariableNotFoundException;
import com.seldevia.bpm.rtutil.ParamResolutionContext;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.docbase.XMLStorageMappingUtils;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Order;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.SimpleTypesFactory;
import org.exolab.castor.xml.schema.XMLType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProcessDataHelper
{
  /** default namespace of PDM schema */
  public static final String DEFAULT_PDM_NAMESPACE = "http://xmlns.seldevia.com/bpm/pdm";

  /**
   * One factory is shared by all calls and serves only built-in simple types.
   */
  private static SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();

  /**
   * Constructor, which does nothing.
   */
  private ProcessDataHelper()
  {
    // nothing
  }

  /**
   * Returns the activity description document.
   *
   * @param process   the process object
   * @param activity  the activity object
   * @return          the activity whose schema corresponds the latest version of the registered process definition
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  public static ElementDecl getActivityDescription(IDfProcessEx process, IDfActivityEx activity) throws SchemaException,
          DfException, ProcessVariableNotFoundException
  {
    // Each description is built in a fresh schema, so named types such as Package and
    // InvisiblePackage are created once per call and do not clash between calls.
    Schema schema = new Schema("xs", "http://www.w3.org/2001/XMLSchema");
    ComplexType activityType = createActivityComplexType(schema, activity, process);
    ElementDecl activityElement = createElementDecl(schema, "Activity", activityType);
    schema.addElementDecl(activityElement);
    return activityElement;
  }

  /**
   * Returns the process parameters definition document.
   *
   * @param process   the process object
   * @return          the parameters whose schema are corresponding to this process 
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  public static ElementDecl getProcessParametersDescription(IDfProcessEx process) throws SchemaException,
          DfException, ProcessVariableNotFoundException
  {
    Schema schema = new Schema("xs", "http://www.w3.org/2001/XMLSchema");
    ComplexType parametersType = createProcessParametersComplexType(schema, process);
    ElementDecl parametersElement = createElementDecl(schema, "ProcessParameters", parametersType);
    schema.addElementDecl(parametersElement);
    return parametersElement;
  }

  /**
   * Returns the process parameters instance document.
   *
   * @param process   the process object
   * @return          the parameters whose schema are corresponding to this process
   * @throws DfException
   * @throws ParserConfigurationException
   */
  public static Document getXMLProcessParametersDocument(IDfProcessEx process) throws DfException, ParserConfigurationException
  {
    String processName = process.getObjectName();
    String processIdStr = process.getObjectId().getId();
    Document doc = XMLUtils.newDocument();
    Element processDataElt = doc.createElement("ProcessData");
    doc.appendChild(processDataElt);
    XMLUtils.appendChildElement(processDataElt, "ProcessName", processName);
    XMLUtils.appendChildElement(processDataElt, "ProcessId", processIdStr);
    // Parameters are included only when the server supports process parameters; the schema
    // builders apply the same check so document and schema agree.
    if (Configuration.isServerSupportsProcessParameter(process.getSession()))
      appendProcessParameters(process, processDataElt);
    return doc;
  }

  /**
   * Returns the activity instance document.
   *
   * @param workItem  the work item
   * @return          an instance of activity
   * @throws DfException
   * @throws ParserConfigurationException
   */
  public static Document getXMLInstanceDocument(IDfWorkitemEx workItem) throws DfException, ParserConfigurationException
  {
    IDfActivityEx activity = (IDfActivityEx) workItem.getActivity();
    String activityName = activity.getObjectName();
    String activityIdStr = activity.getObjectId().toString();
    workItem.getWorkflowId();
    // The workflow and process are fetched from the session by id each call.
    IDfWorkflowEx workflow = (IDfWorkflowEx) workItem.getSession().getObject(workItem.getWorkflowId());
    IDfProcessEx process = (IDfProcessEx) workItem.getSession().getObject(workflow.getProcessId());
    String processName = process.getObjectName();
    String processIdStr = process.getObjectId().getId();
    Document doc = XMLUtils.newDocument();
    Element activityElt = doc.createElement("Activity");
    doc.appendChild(activityElt);
    XMLUtils.appendChildElement(activityElt, "Name", activityName);
    XMLUtils.appendChildElement(activityElt, "ProcessName", processName);
    XMLUtils.appendChildElement(activityElt, "ActivityId", activityIdStr);
    XMLUtils.appendChildElement(activityElt, "ProcessId", processIdStr);
    Element processDataElt = XMLUtils.appendChildElement(activityElt, "ProcessData", null);
    // The order of the ProcessData children, ExecutionData, Parameters, Variables and Packages,
    // follows the schema built in createProcessDataEltDecl.
    appendExecutionData(workItem, null, processDataElt);
    if (Configuration.isServerSupportsProcessParameter(workItem.getSession()))
      appendProcessParameters(process, processDataElt);
    appendVariables(workItem, null, null, processDataElt);
    appendPkgsData(workItem, processDataElt);
    return doc;
  }

  /**
   * Sets the activity instance document.
   *
   * @param workItem  the work item
   * @param doc       the document that contains variable assignment description
   * @throws TransformerException
   * @throws DfException
   * @throws ParserConfigurationException
   * @throws XPathExpressionException
   */
  public static void setXMLInstanceDocument(IDfWorkitemEx workItem, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    // Attachments are processed before packages, and packages before variables; each step writes
    // to the repository separately, so a failure later leaves earlier changes in place.
    processAttachments(workItem, doc);
    processPackages(workItem, doc);
    processVariables(workItem, doc);
  }

  /**
   * Sets the process parameter.
   *
   * @param process   the process object
   * @param doc       the parameters whose schema are corresponding to this process
   * @throws TransformerException
   * @throws DfException
   * @throws ParserConfigurationException
   * @throws XPathExpressionException
   */
  public static void setXMLProcessParametersDocument(IDfProcessEx process, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    processParameters(process, doc);
  }


  /**
   * Gets the activity instance document for manual initiate activity.
   *
   * @param process the process in which the activity belongs to.
   * @return        an instance document of manual initiate activity
   * @throws DfException
   * @throws ParserConfigurationException
   */
  public static Document getXMLInstanceDocumentForManualInitiate(IDfProcessEx process) throws DfException, ParserConfigurationException
  {
    // Assertions only check when enabled; a null process otherwise fails at the query below.
    assert process != null;
    IDfActivityEx initAct = getManualInitiateAct(process);
    // Without a manual initiate activity no document is built and null is returned.
    if (initAct == null)
      return null;
    Document doc = XMLUtils.newDocument();
    Element activityElt = doc.createElement("Activity");
    doc.appendChild(activityElt);
    XMLUtils.appendChildElement(activityElt, "Name", initAct.getObjectName());
    XMLUtils.appendChildElement(activityElt, "ProcessName", process.getObjectName());
    XMLUtils.appendChildElement(activityElt, "ActivityId", initAct.getObjectId().getId());
    XMLUtils.appendChildElement(activityElt, "ProcessId", process.getObjectId().getId());
    Element processDataElt = XMLUtils.appendChildElement(activityElt, "ProcessData", null);
    // Execution data is written with no work item, so most of its fields are empty.
    appendExecutionData(null, process, processDataElt);
    if (Configuration.isServerSupportsProcessParameter(process.getSession()))
      appendProcessParameters(process, processDataElt);
    appendVariables(null, process, initAct, processDataElt);
    appendPkgsMetaData(initAct, processDataElt);
    return doc;
  }

  /**
   * Sets the activity instance document for manual initiating.
   *
   * @param workflow  the workflow
   * @param doc       the document that contains variable assignments
   * @throws TransformerException
   * @throws DfException
   * @throws ParserConfigurationException
   * @throws XPathExpressionException
   */
  public static void setXMLInstanceDocumentForManualInitiate(IDfWorkflowEx workflow, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    processVariables(workflow, doc);
  }

  /**
   * Sets a workflow's execution data.
   *
   * @param workflow  the workflow
   * @param doc       the execution data which is an XML document
   * @throws TransformerException
   * @throws DfException
   * @throws ParserConfigurationException
   * @throws XPathExpressionException
   */
  public static void setWorkflowExecutionDataFromXMLDocument(IDfWorkflowEx workflow, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    setExecutionData(workflow, doc);
  }

  /**
   * Returns the manual initiate activity.
   *
   * @param process the process in which the activity belongs to.
   * @return        the manual initiate activity
   * @throws DfException
   */
  public static IDfActivityEx getManualInitiateAct(IDfProcess process) throws DfException
  {
   // Finds the activity of the process with exec_subtype 3, which this class treats as the manual
   // initiate activity; dm_process(all) also searches non-current versions, and only the first
   // returned row is used.
   String qryStr = "select a.r_object_id from dm_activity a, dm_process(all) p where p.r_object_id = '" + process.getObjectId().getId() + "' " +
                   "and any p.r_act_def_id = a.r_object_id " +
                    "and a.exec_subtype = " + 3;
    IDfQuery query = new DfQuery(qryStr);
    IDfSession session = process.getSession();
    IDfCollection coll = null;
    try {
      coll = query.execute(session, IDfQuery.DF_READ_QUERY);
      if (!coll.next())
        return null;
      return (IDfActivityEx) session.getObject(coll.getId("r_object_id"));
    } finally {
        if (coll != null)
          coll.close();
      }
  }

   /**
    * Sets the variables value.
    * @param workItem
    * @param doc
    * @throws DfException
    */
  private static void processVariables(IDfWorkitemEx workItem, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    Element variablesElt = XMLUtils.getElement(doc.getDocumentElement(), "ProcessData/Variables");
    IDfProcessEx process = getProcess(workItem);
    NodeList nl = variablesElt.getChildNodes();
    // Repeating primitive variables arrive as one element per value with the same tag, so values
    // are gathered by name and set once per variable after the loop; setting them one by one would
    // keep only the last value.
    Map<String, List<Object>> primitiveTypeRepeatingValue = new HashMap<String, List<Object>>();
    for(int i = 0; i < nl.getLength(); i++)
    {
      Node node = nl.item(i);
      if(node.getNodeType() == Node.ELEMENT_NODE)
      {
        Element variableElt = (Element) node;
        String variableName = variableElt.getTagName();
        // Every element under Variables must name a variable of the process; the metadata lookup
        // is applied to each tag as it stands.
        IDfProcessVariableMetaData varMetaData = process.getVariableMetaData(variableName);
        if(!varMetaData.isPrimitiveType())
        {
          Element variableValue = null;
          NodeList variableEltChildNodes = variableElt.getChildNodes();
          // there should be a child element and this is the value
          for(int j = 0; j < variableEltChildNodes.getLength(); j++)
          {
            if(variableEltChildNodes.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
              variableValue = (Element) variableEltChildNodes.item(j);
              break;
            }
          }
          if(variableValue != null)
          {
            // now create a document from variableValue for setting variable
            Document sdtValueDoc = XMLUtils.newDocument();
            Element sdtValueElt = (Element) sdtValueDoc.importNode(variableValue, true);
            sdtValueDoc.appendChild(sdtValueElt);
            workItem.setStructuredDataTypeVariableValue(variableName, sdtValueElt);
          }
        }
        else
        {
          String variableValue = XMLUtils.getElementValue(variableElt);
          if(varMetaData.getPrimitiveType().isRepeating())
          {
            if(primitiveTypeRepeatingValue.containsKey(variableName))
            {
              primitiveTypeRepeatingValue.get(variableName).add(variableValue);
            }
            else
            {
              List<Object> valuelist = new ArrayList<Object>();
              valuelist.add(variableValue);
              primitiveTypeRepeatingValue.put(variableName, valuelist);
            }
          }
          else
          {
            workItem.setPrimitiveObjectValue(variableName, variableValue);
          }
        }
      }
    }
    // Set each repeating attributes
    for(String variable:primitiveTypeRepeatingValue.keySet())
    {
      workItem.setRepeatingPrimitiveObjectValues(variable, primitiveTypeRepeatingValue.get(variable));
    }
  }

  private static void processVariables(IDfWorkflowEx workflow, Document doc) throws TransformerException,
          DfException, ParserConfigurationException, XPathExpressionException
  {
    Element variablesElt = XMLUtils.getElement(doc.getDocumentElement(), "ProcessData/Variables");
    IDfProcessEx process = getProcessFromWflow(workflow);
    NodeList nl = variablesElt.getChildNodes();
    Map<String, List<Object>> primitiveTypeRepeatingValue = new HashMap<String, List<Object>>();
    // Same reading rules as the work item overload, but values are set on the workflow, as used
    // when a workflow is started manually.
    for(int i = 0; i < nl.getLength(); i++)
    {
      Node node = nl.item(i);
      if(node.getNodeType() == Node.ELEMENT_NODE)
      {
        Element variableElt = (Element) node;
        String variableName = variableElt.getTagName();
        IDfProcessVariableMetaData varMetaData = process.getVariableMetaData(variableName);
        if(!varMetaData.isPrimitiveType())
        {
          Element variableValue = null;
          NodeList variableEltChildNodes = variableElt.getChildNodes();
          // there should be a child element and this is the value
          for(int j = 0; j < variableEltChildNodes.getLength(); j++)
          {
            if(variableEltChildNodes.item(j).getNodeType() == Node.ELEMENT_NODE)
            {
              variableValue = (Element) variableEltChildNodes.item(j);
              break;
            }
          }
          if(variableValue != null)
          {
            // now create a document from variableValue for setting variable
            Document sdtValueDoc = XMLUtils.newDocument();
            Element sdtValueElt = (Element) sdtValueDoc.importNode(variableValue, true);
            sdtValueDoc.appendChild(sdtValueElt);
            
            workflow.setStructuredDataTypeVariableValue(variableName, sdtValueElt);
          }
        }
        else
        {
          String variableValue = XMLUtils.getElementValue(variableElt);
          if(varMetaData.getPrimitiveType().isRepeating())
          {
            if(primitiveTypeRepeatingValue.containsKey(variableName))
            {
              primitiveTypeRepeatingValue.get(variableName).add(variableValue);
            }
            else
            {
              List<Object> valuelist = new ArrayList<Object>();
              valuelist.add(variableValue);
              primitiveTypeRepeatingValue.put(variableName, valuelist);
            }
          }
          else
          {
            workflow.setPrimitiveObjectValue(variableName, variableValue);
          }
        }
      }
    }
    // Set each repeating attributes
    for(String variable:primitiveTypeRepeatingValue.keySet())
    {
      workflow.setRepeatingPrimitiveObjectValues(variable, primitiveTypeRepeatingValue.get(variable));
    }
  }

  /**
   * Set the execution data of the workflow.
   * @param workflow
   * @param doc
   * @throws DfException
   */
  private static void setExecutionData(IDfWorkflowEx workflow, Document doc)
          throws TransformerException, DfException, ParserConfigurationException, XPathExpressionException
  {
    // Only supervisor and name are read back from the execution data; the other execution data
    // fields are written for reading only.
    Element workflowElt = XMLUtils.getElement(doc.getDocumentElement(), "ProcessData/ExecutionData/workflow");
    String supervisor = XMLUtils.getElementValue(workflowElt, "supervisor");
    // Empty supervisor or name values leave the current workflow values in place; no field can be
    // cleared through this document.
    if (!StringUtils.isEmpty(supervisor))
      workflow.setSupervisorName(supervisor);
    String workflowName = XMLUtils.getElementValue(workflowElt, "name");
    if (!StringUtils.isEmpty(workflowName))
      workflow.setObjectName(workflowName);
  }

  /**
   * Sets process parameter values.
   *
   * @param process   the process whose parameter will be set
   * @param doc       the document that contains parameter assignments
   * @throws TransformerException
   * @throws DfException
   * @throws ParserConfigurationException
   * @throws XPathExpressionException
   */
  private static void processParameters(IDfProcessEx process, Document doc) throws TransformerException, DfException,
          ParserConfigurationException, XPathExpressionException
  {
    // The path starts at the document root, so the root must be ProcessData.
    Element parametersElt = XMLUtils.getElement(doc.getDocumentElement(), "/ProcessData/Parameters");
    NodeList nl = parametersElt.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++)
    {
      Node node = nl.item(i);
      if (node.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element parameterElt = (Element) node;
      String parameterName = parameterElt.getTagName();
      String parameterValue = XMLUtils.getElementValue(parameterElt);

      // A blank parameter value is rejected with DfException; parameters set before the failing
      // one have already been set on the process object but are not saved, since save runs only
      // after the loop.
      if (StringUtil.isEmptyOrNull(parameterName))
	throw new DfException("name of the parameter can not be null or empty");
      if (StringUtil.isEmptyOrNull(parameterValue))
		throw new DfException("Value of " + parameterName	+ " cannot be blank!");
      process.setPrimitiveParameterValue(parameterName, parameterValue);
    }
    // The process is saved once after all parameters are set, so a failure on any parameter leaves
    // every change unsaved.
    process.save();
  }

  /**
   * Sets attachments for a work item.
   *
   * @param workItem the work item whose attachments will be set
   * @param doc the document that contains attachment assignments
   * @throws TransformerException
   * @throws DfException
   * @throws XPathExpressionException
   */
  private static void processAttachments(IDfWorkitem workItem, Document doc) throws TransformerException, DfException,
          XPathExpressionException
  {
    Element attachmentsElt = XMLUtils.getElement(doc.getDocumentElement(), "ProcessData/Packages/Attachments");
	// If document does not have attachment package under "<Packages>"
	// then leave attachment package unchanged
	if (attachmentsElt.hasChildNodes() == false)
		return;

	// build a map of attachmentId->attachmentObjectId,
	// we shall use attachmentId later, while we won't want
	// to iterate over all the attachments
	Map<String, String> attachmentMap = new HashMap<String, String>();
	List<String> oldAttachmentCompList = new ArrayList<String>();
	List<String> tobeAddedCompList = new ArrayList<String>();
	IDfCollection col = null;
	try {
		col = workItem.getAttachments();
		if (col != null) {
			while (col.next()) {
				String attchmentId = col.getString("r_object_id");
				String compId = col.getString("r_component_id");
				// The map is keyed by component id because the inbound document names attachments
				// by component id, while removeAttachment needs the attachment object id.
				attachmentMap.put(compId, attchmentId);
				oldAttachmentCompList.add(compId);
			}
		}
	} finally {
		if (col != null)
			col.close();
	}
	List<String> newAttachmentCompList = new ArrayList<String>();
	NodeList nl = attachmentsElt.getChildNodes();
    for(int i = 0; i < nl.getLength(); i++)
    {
      // Only element children of Attachments are read; whitespace text between attachment
      // elements is skipped.
      if (nl.item(i).getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element attachmentElt = (Element) nl.item(i);
      String attachmentIdStr = XMLUtils.getElementValue(attachmentElt);
      // Empty Attachment elements are ignored and never cause an attachment to be added.
      if (attachmentIdStr != null && attachmentIdStr.length() > 0) {
		  newAttachmentCompList.add(attachmentIdStr);
		  tobeAddedCompList.add(attachmentIdStr);
      }
    }
	// Now get the sets of attachments to be removed or added
	tobeAddedCompList.removeAll(oldAttachmentCompList);
	// oldAttachmentCompList keeps only attached ids absent from the new list; with the same
	// example it removes A, while B is left untouched.
	oldAttachmentCompList.removeAll(newAttachmentCompList);
	for(String compId: oldAttachmentCompList) {
		String attchId = attachmentMap.get(compId);
		workItem.removeAttachment(new DfId(attchId));
	}
	for (String compId:tobeAddedCompList) {
		String attachmentType = ProcessDataUtils.getDocumentType(workItem, compId);
		workItem.addAttachment(attachmentType, new DfId(compId));
	}
  }

  /**
   * Sets packages for a work item.
   *
   * @param workItem the work item whose packages will be set
   * @param doc the document that contains package assignments
   * @throws TransformerException
   * @throws DfException
   * @throws XPathExpressionException
   */
  private static void processPackages(IDfWorkitem workItem, Document doc) throws TransformerException, DfException,
          XPathExpressionException
  {
    Element packagesElt = XMLUtils.getElement(doc.getDocumentElement(), "ProcessData/Packages");
    NodeList nl = packagesElt.getChildNodes();
    for(int i = 0; i < nl.getLength(); i++)
    {
      // Only element children of Packages are read; text nodes between package elements are
      // skipped.
      if (nl.item(i).getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element packageElement = (Element) nl.item(i);
      String packageName = packageElement.getTagName();
      // Attachments sits among the package elements but is handled by processAttachments, so it is
      // skipped here.
      if (packageName.equals("Attachments"))
          continue; // skip attachments
      processPackage(workItem, packageName, packageElement);
    }
  }

  private static void processPackage(IDfWorkitem workItem, String packageName, Element packageElement)
	  throws XPathExpressionException, DfException, TransformerException
  {
      String packageIdStr = XMLUtils.getElementValue(packageElement, "PackageId");
      String documentIdStr = XMLUtils.getElementValue(packageElement, "DocumentId");
      String packageType = XMLUtils.getElementValue(packageElement, "PackageType");
      IDfId packageId = null;
      // With a package id, the stored document decides the action: a cleared DocumentId replaces
      // the package with an empty one, a different DocumentId replaces it with one holding that
      // document, and an equal DocumentId leaves it unchanged.
      if ((packageIdStr != null) && (!"".equals(packageIdStr)))
      {
          IDfPackage pkg = workItem.getPackage(new DfId(packageIdStr));
          String storedDocumentIdStr = ProcessDataUtils.getDocumentId(pkg);
          if ((storedDocumentIdStr != null) && (!"".equals(storedDocumentIdStr)))
          {
              if ((documentIdStr == null) || (documentIdStr.length() == 0))
              {
                  // Remove existing package, add empty one
                  workItem.removePackage(packageName);
                  // The replacement package gets a new id, kept in packageId so that its notes are
                  // processed on the new package.
                  packageId = workItem.addPackage(packageName, packageType, new DfList());
              }
              else if(!storedDocumentIdStr.equals(documentIdStr))
              {
                  // Remove existing package, add one with document attached
                  workItem.removePackage(packageName);
                  packageId = ProcessDataUtils.addPackage(workItem, packageName, documentIdStr);
              }
          }
          else // existing package with empty document
          {
              // attach the document only if one is given; otherwise keep the existing package
              if ((documentIdStr != null) && (!"".equals(documentIdStr)) && (!"0000000000000000".equals(documentIdStr)))
                  packageId = ProcessDataUtils.addPackage(workItem, packageName, documentIdStr);
          }
      }
      else
      {
          // Without a package id and without a usable DocumentId there is nothing to add, and
          // notes are not processed either.
          if ((documentIdStr == null) || ("".equals(documentIdStr)) || ("0000000000000000".equals(documentIdStr)))
              return; // nothing to do here
          else
              packageId = ProcessDataUtils.addPackage(workItem, packageName, documentIdStr);
       }
      // When no new package was made, the notes apply to the existing package named by PackageId;
      // this point is reached only with a non-empty packageIdStr, since the no-id branch either
      // returns or sets packageId.
      if (packageId == null)
      	  packageId = new DfId(packageIdStr);
       IDfPackage pkg = workItem.getPackage(packageId); 
       processNotes(pkg, packageElement);
  }

  private static void processNotes(IDfPackage pkg, Element packageElement)
	  throws TransformerException, DfException, XPathExpressionException
  {
	  NodeList notesNl = XMLUtils.getElements(packageElement, "note");
	  // Holds the ids of every note that should survive: kept, rewritten or newly appended ones.
	  Set nodesIdSet = new HashSet();
      for (int i = 0; i < notesNl.getLength(); i++)
	  {
		  Element noteElt = (Element) notesNl.item(i);
          String noteId = XMLUtils.getElementValue(noteElt, "id");
          String noteWriter = XMLUtils.getElementValue(noteElt, "writer");
          String noteText = XMLUtils.getElementValue(noteElt, "text");
          XMLUtils.getElementValue(noteElt, "creation_date");
          String noteFlagStr = XMLUtils.getElementValue(noteElt, "flag");
          // Every inbound note must carry a numeric flag; a missing or non-numeric flag makes
          // parseInt throw NumberFormatException before any change is made to this note.
          int noteFlag = Integer.parseInt(noteFlagStr);
          // creation_date is immutable, so made it only on creation of note
          if ((noteId != null) && (!"".equals(noteId))) {
              // A note is rewritten only when its id matches, the current login user is the
              // writer, and either the text or the flag differs; notes by other writers or with no
              // change keep their id and are left as they are.
              for (int j = 0; j < pkg.getNoteCount(); j++) {
                  if (pkg.getNoteId(j).toString().equals(noteId) &&
                          noteWriter.equals(pkg.getSession().getLoginUserName()) &&
                          (!noteText.equals(pkg.getNoteText(j)) || noteFlag != pkg.getNoteFlag(j))) {
                      // Notes cannot be updated in place, so the old note is removed and a new one
                      // appended; the new note gets a fresh id, which replaces noteId so the
                      // cleanup pass below keeps it rather than deleting it.
                      pkg.removeNote(j); // update not is not supported
                      // Flag values 1 and 3 are passed as true for the second appendNote argument;
                      // any other flag value passes false.
                      int newNoteIdx = pkg.appendNote(noteText, (noteFlag == 1) ||
                              (noteFlag == 3));
                      // update id for not-modified notes in next loop as well
                      noteId = pkg.getNoteId(newNoteIdx).getId();
                  }
              }
          }
          else {
              // A note without an id is new and is always appended; its generated id is recorded
              // so the cleanup pass keeps it.
              int nodeIdx = pkg.appendNote(noteText, (noteFlag == 1) ||
                      (noteFlag == 3));
              noteId = pkg.getNoteId(nodeIdx).getId();
          }
          nodesIdSet.add(noteId);
      }
      // remove notes that wasn't enumerated in inbound attribute
      for (int i = 0; i < pkg.getNoteCount(); ) {
        if (!nodesIdSet.contains(pkg.getNoteId(i).toString()))
            pkg.removeNote(i);
          else
              i++;
      }
  }

  /**
   * Appends variables and their values to a document element.
   *
   * @param workItem      the work item. May be null
   * @param processDef    the process definition. May be null
   * @param activity         the activity.
   * @param processDataElt  the document element to which variable XML subtree will be appended
   * @throws DfException
   */
  private static void appendVariables(IDfWorkitemEx workItem, IDfProcessEx processDef, IDfActivityEx activity, Element processDataElt)
          throws DfException
  {
    Element variablesElt = XMLUtils.appendChildElement(processDataElt, "Variables", null);
    IDfProcessEx process = processDef;
    // With a work item, the activity and process are taken from it and the arguments are ignored;
    // without one, both must be supplied by the caller.
    if (workItem != null) {
      activity = (IDfActivityEx) workItem.getActivity();
      process = getProcess(workItem);
    }
    assert process != null;
    assert activity != null;
    // Only the variables visible to the activity are written, and the schema builder uses the same
    // list, so instance and schema match.
    String[] vars = activity.getVisibleVariableNames();
    for(String variableName:vars)
    {
      IDfProcessVariableMetaData varMetaData = process.getVariableMetaData(variableName);
      // add the variable to document
      if(varMetaData.isPrimitiveType())
      {
        if(varMetaData.getPrimitiveType().isRepeating())
        {
          List<Object> list = new ArrayList<Object>();
          // Without a work item, as for manual initiate, repeating variables start empty rather
          // than with a default.
          if(workItem != null)
          {
            list = workItem.getRepeatingPrimitiveVariableValues(variableName);
          }
          // A repeating variable with no values still gets one empty element so that the variable
          // always appears in the document; a reader sees it as one empty value.
          if(list.size() == 0)
          {
            XMLUtils.appendChildElement(variablesElt, variableName , "");
          }
          for(Object value:list)
          {
            // Repeating values are cast to String, so the returned list is expected to hold
            // strings; a null entry is written as an empty element.
            XMLUtils.appendChildElement(variablesElt, variableName , value == null?"":(String)value);
          }
        }
        else
        {
          String variableValue;
          if (workItem != null) {
              // Values are converted to their string form for the document; without a work item
              // the default value from the variable metadata is shown.
              variableValue  = (String)PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING, workItem.getPrimitiveVariableValue(variableName));
          } else
              variableValue  = (String)PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING, varMetaData.getDefaultValue());
          XMLUtils.appendChildElement(variablesElt, variableName , variableValue == null?"":variableValue);
        }
      }
      else
      {
        //The variable is a structured datatype. Hence make the XML schema compatible,
        //Created a <sdtname> element inside the variable element.
        Element variableElt = XMLUtils.appendChildElement(variablesElt, variableName, null);
        Element variableValue;
        if (workItem != null) {
            variableValue = workItem.getStructuredDataTypeVariableValue(variableName);
        } else {
            DfStructuredDataType sdt = (DfStructuredDataType) varMetaData.getStructuredDataType();
            XMLStorageMappingUtils.getDefaultXMLInstance(sdt);
            // Without a work item, the SDT default XML instance stands in as the value, so the
            // manual initiate form shows defaults.
            variableValue = XMLStorageMappingUtils.getDefaultXMLInstance(sdt).getDocumentElement();
        }
        // A null SDT value leaves the variable element empty, without the inner SDT element.
        if(variableValue != null)
        {
          Node importedNode = variableElt.getOwnerDocument().importNode(variableValue, true);
          variableElt.appendChild(importedNode);
        }
      }
    }
  }

  /**
   * Appends parameters and their values to a document element.
   *
   * @param process        the process.
   * @param processDataElt  the document element to which parameters XML subtree will be appended
   * @throws DfException
   */
  private static void appendProcessParameters(IDfProcessEx process, Element processDataElt)
          throws DfException
  {
    Element parametersElt = XMLUtils.appendChildElement(processDataElt, "Parameters", null);
    assert process != null;
    String[] parameters = process.getParameterNames();
    for (String parameterName : parameters)
    {
      String parameterValue =
              (String) PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING, process.getPrimitiveParameterValue(parameterName));
      XMLUtils.appendChildElement(parametersElt, parameterName, parameterValue == null ? "" : parameterValue);
    }
  }

  /**
   * Returns a process from the work item.
   *
   * @param workItem  the work item
   * @return          the process of the work item
   * @throws DfException
   */
  private static IDfProcessEx getProcess(IDfWorkitemEx workItem) throws DfException
  {
    IDfId workflowId = workItem.getWorkflowId();
    IDfSession session = workItem.getSession();
    IDfWorkflowEx workflow = (IDfWorkflowEx) session.getObject(workflowId);
    return getProcessFromWflow(workflow);
  }

  private static IDfProcessEx getProcessFromWflow(IDfWorkflowEx workflow) throws DfException
  {
    IDfId processId = workflow.getProcessId();
    IDfSession session = workflow.getSession();
    IDfProcessEx process = (IDfProcessEx) session.getObject(processId);
    return process;
  }

  /**
   * Appends execution data to a document element.
   *
   * @param workItem  the work item
   * @param processDataElt  the document element to which execution data XML subtree will be appended
   * @throws DfException
   */
  private static void appendExecutionData(IDfWorkitem workItem, IDfProcess process, Element processDataElt)
          throws DfException
  {
    Element executionDataElt = XMLUtils.appendChildElement(processDataElt, "ExecutionData", null);
    Element workflowElt = XMLUtils.appendChildElement(executionDataElt, "workflow", null);
    ParamResolutionContext paramResolutionCtx = null;
    IDfQueueItem qItem = null;
    IDfWorkflow workflow = null;
    // The resolution context, queue item and workflow exist only with a work item; every later use
    // of them is guarded by a work item check, and without one the fields are written empty except
    // process_id and docbase name, taken from the process.
    if (workItem != null) {
      paramResolutionCtx = new ParamResolutionContext(workItem.getSession(), workItem.getObjectId().toString(), null, null);
      qItem = ProcessDataUtils.getQueueItem(workItem);
      workflow = (IDfWorkflow) workItem.getSession().getObject(workItem.getWorkflowId());
    }
    XMLUtils.appendChildElement(workflowElt, "creator", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "workflow", "creator"));
    XMLUtils.appendChildElement(workflowElt, "id", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "workflow", "id"));
    XMLUtils.appendChildElement(workflowElt, "name", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "workflow", "name"));
    // process_id is never empty: without a work item it comes from the process, which must then be
    // non-null.
    XMLUtils.appendChildElement(workflowElt, "process_id", workItem == null?process.getObjectId().getId():ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "workflow", "process_id"));
    // The work item check guards on its start date but the written value comes from the workflow
    // start date; when that is null, start_date is written with a null value.
    if (workItem != null && ProcessDataUtils.getWorkflowStartDate(workItem) != null) {
        XMLUtils.appendChildElement(workflowElt, "start_date", ProcessDataUtils.getWorkflowStartDate(workflow) != null ? SchemaUtils.serializeDateTime(ProcessDataUtils.getWorkflowStartDate(workflow)) : null);
    } else
       XMLUtils.appendChildElement(workflowElt, "start_date", "");
    XMLUtils.appendChildElement(workflowElt, "supervisor", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "workflow", "supervisor"));
    Element taskElt = XMLUtils.appendChildElement(executionDataElt, "task", null);
    XMLUtils.appendChildElement(taskElt, "name", workItem == null?"":ProcessDataUtils.getTaskName(qItem));
    XMLUtils.appendChildElement(taskElt, "instructions", workItem == null?"":ProcessDataUtils.getTaskInstructions(workItem, qItem));
    XMLUtils.appendChildElement(taskElt, "act_id", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "act_id"));
    XMLUtils.appendChildElement(taskElt, "number", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "number"));
    XMLUtils.appendChildElement(taskElt, "auto_method_id", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "auto_method_id"));
    if (workItem != null && workItem.getCreationDate() != null) {
        XMLUtils.appendChildElement(taskElt, "creation_date" , SchemaUtils.serializeDateTime(workItem.getCreationDate().getDate()));
    } else
      XMLUtils.appendChildElement(taskElt, "creation_date" , "");
    if (workItem != null && workItem.getDueDate() != null && workItem.getDueDate().getDate() != null) {
        XMLUtils.appendChildElement(taskElt, "due_date" , SchemaUtils.serializeDateTime(workItem.getDueDate().getDate()));
    } else
      XMLUtils.appendChildElement(taskElt, "due_date" , "");
    XMLUtils.appendChildElement(taskElt, "performer", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "performer"));
    XMLUtils.appendChildElement(taskElt, "priority", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "priority"));
    XMLUtils.appendChildElement(taskElt, "state", workItem == null?"":ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "task", "state"));
    Element aliasElt = XMLUtils.appendChildElement(executionDataElt, "alias", null);
    String aliasName = "";
    if (workItem != null) {
        String performerName = workItem.getActivity().getPerformerName();
        // Only a performer name starting with % is resolved as an alias; any other performer
        // leaves alias_name empty.
        if (performerName.startsWith("%"))
            aliasName = ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "alias", performerName);
    }
    XMLUtils.appendChildElement(aliasElt, "alias_name", aliasName);
    Element docbaseElt = XMLUtils.appendChildElement(executionDataElt, "docbase", null);
    // Without a work item the docbase name comes from the process session, so process must be
    // non-null here too.
    XMLUtils.appendChildElement(docbaseElt, "name", workItem == null?process.getSession().getDocbaseName():ProcessDataUtils.resolveExecutionDataValue(paramResolutionCtx, "docbase", "name"));
    Element workItemElt = XMLUtils.appendChildElement(executionDataElt, "WorkItem", null);
    XMLUtils.appendChildElement(workItemElt, "Id", workItem == null?"":workItem.getObjectId().toString());
    XMLUtils.appendChildElement(workItemElt, "TaskDescription", workItem == null?"":ProcessDataUtils.getTaskDescription(workflow));
    XMLUtils.appendChildElement(workItemElt, "ReceivedDate", workItem == null?"":
	     SchemaUtils.serializeDateTime(ProcessDataUtils.getTaskReceivedDate(workItem, qItem)));
    XMLUtils.appendChildElement(workItemElt, "ReceivedFrom", workItem == null?"":ProcessDataUtils.getTaskReceivedFrom(qItem));
    XMLUtils.appendChildElement(workItemElt, "Requirements", workItem == null?"":ProcessDataUtils.getTaskRequirements(workItem));
  }


  /**
   * Appends the package data to a document element.
   *
   * @param workItem  the work item
   * @param processDataElt  the document element to which package data XML subtree will be appended
   * @throws DfException
   */
  private static void appendPkgsData(IDfWorkitem workItem, Element processDataElt) throws DfException
  {
    Element packagesElt = XMLUtils.appendChildElement(processDataElt, "Packages", null);
    // Packages are indexed by name so the activity's package metadata, which decides visibility,
    // can be matched to each package object.
    IDfList packagesList = ((IDfWorkitemEx) workItem).getAllPackageObjectsWithBinding();
    Map<String, IDfPackage> pkgMap = new HashMap<String, IDfPackage>();
    for(int count = 0; count < packagesList.getCount(); count++)
    {
      IDfPackage pkgObj = (IDfPackage)packagesList.get(count);
      String pkgName  = pkgObj.getPackageName();
      pkgMap.put(pkgName, pkgObj);
    }
    IDfCollection pkgMetaDataCol = null;
    try
    {
      pkgMetaDataCol = workItem.getActivity().getPackagesMetaData();
      while(pkgMetaDataCol != null && pkgMetaDataCol.next())
      {
        String packageName = pkgMetaDataCol.getString("r_package_name");
        int flag = pkgMetaDataCol.getInt("r_package_flag");
        // Only packages named in the activity metadata and present on the work item are written;
        // all of them get an element, but only flags 1 and 3 add details.
        if (packageName != null && packageName.length() > 0) {
            IDfPackage pkgObj = pkgMap.get(packageName);
            if (pkgObj != null)
                appendPkgData(pkgObj, packagesElt, flag == ProcessDataUtils.DF_WF_VISIBLE_MANDATORY ||
                        flag == ProcessDataUtils.DF_WF_VISIBLE_NOT_MANDATORY);
        }
      }
    } finally
    {
      if (pkgMetaDataCol != null)
        pkgMetaDataCol.close();
    }
    Element attachmentsElt = XMLUtils.appendChildElement(packagesElt, "Attachments", null);
    // Attachments are listed by component id, the same id processAttachments expects back.
    IDfCollection attachmentsColl = workItem.getAttachments();
    try {
          while (attachmentsColl.next())
          {
              IDfTypedObject obj = attachmentsColl.getTypedObject();
              IDfId attachmentsId = obj.getId("r_component_id");
              String attachmentsIdStr = attachmentsId.toString();
              XMLUtils.appendChildElement(attachmentsElt, "Attachment", attachmentsIdStr);
          }
        } finally
        {
          if (attachmentsColl != null)
              attachmentsColl.close();
        }
  }


  /**
   * returns the SDT variable value in XML.
   *
   * @param witem     the work item on which I need to get the SDT Variable.
   * @param sdtVarName     the variable name.
   * @return          XML representation of the variable.
   * @throws DfException
   */

  public static String getSDTVariableValue(IDfWorkitemEx witem, String sdtVarName) throws DfException
  {
    try {
        // The SDT value is serialized as UTF-8 text; an IOException is wrapped in DfException.
        Element sdtElement = witem.getStructuredDataTypeVariableValue(sdtVarName);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XMLUtils.saveElement(os, sdtElement);
        return os.toString("UTF-8");
    }
      catch (IOException e) {
          throw new DfException(e);          
      }
  }

  /**
   * Returns the package description document.
   *
   * @return        an instance of package description
   * @throws DfException
   */
  public static String getPackageDataDescription() throws DfException
  {
    try
    {
        Schema schema = new Schema("xs", "http://www.w3.org/2001/XMLSchema");
        ElementDecl pkgEltDecl = new ElementDecl(schema, "Package");
        schema.addElementDecl(pkgEltDecl);
        ComplexType packageType = createPackageType(schema);
        pkgEltDecl.setType(packageType);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The printed schema is made from a new complex type of the schema holding the Package
        // element.
        SchemaUtils.printSchema(pkgEltDecl.getSchema().createComplexType(), os);
        return os.toString("UTF-8");
    }
    catch (IOException e){
        throw new DfException(e);
    } catch (SAXException e) {
        throw new DfException(e);
    } catch (SchemaException e) {
        throw new DfException(e);
    }
  }

  /**
   * Sets a work item's structured data type variable value.
   *
   * @param witem  the work item on which I need to change the SDT Variable.
   * @param pvName the SDT variable name whose value will be set
   * @param value the value in xml
   * @throws DfException
   */
  public static void setSDTVariableValue(IDfWorkitemEx witem, String pvName, String value) throws DfException
  {
    try
    {
        // The text is read as UTF-8 and its first child node is taken as the SDT root, so the
        // value must not begin with a comment or processing instruction before the element.
        InputStream is = new ByteArrayInputStream(value.getBytes("UTF-8"));
        Document doc = XMLUtils.parse(is);
        Element pvElement = (Element)doc.getChildNodes().item(0);
        witem.setStructuredDataTypeVariableValue(pvName, pvElement);
    }
    catch(IOException e){
        throw new DfException(e);
    } catch (ParserConfigurationException e) {
        throw new DfException(e);
    } catch (SAXException e) {
        throw new DfException(e);
    }
  }


  /**
   * Returns the package data document.
   *
   * @param pkgObj    the package object
   * @return          an instance of package
   * @throws DfException
   */
  public static String getPackageData(IDfPackage pkgObj) throws DfException
  {
    try
    {
        Document doc = XMLUtils.newDocument();
        // The Package element is not appended to the document; it is serialized on its own.
        Element retValue = doc.createElement("Package");
        appendPkgDataDetail(retValue, pkgObj, pkgObj.getPackageName());
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XMLUtils.saveElement(os, retValue);
        return os.toString("UTF-8");
    }
    catch(ParserConfigurationException e){
        throw new DfException(e);
    } catch (IOException e) {
        throw new DfException(e);
    }
  }

  public static void setPackageData(IDfWorkitem witem, String packageName, String packageData) throws DfException
  {
    try
    {
        InputStream is = new ByteArrayInputStream(packageData.getBytes("UTF-8"));
        Document doc = XMLUtils.parse(is);
        // The first child node of the parsed document is taken as the package element, and it is
        // handled by the same rules as packages in setXMLInstanceDocument.
        Element packageElement = (Element)doc.getChildNodes().item(0);
        processPackage(witem, packageName, packageElement);
    } catch (XPathExpressionException e) {
        throw new DfException(e);
    } catch (TransformerException e) {
        throw new DfException(e);
    } catch (IOException e){
        throw new DfException(e);
    } catch (ParserConfigurationException e) {
        throw new DfException(e);
    } catch (SAXException e) {
        throw new DfException(e);
    }
  }

  /**
   * Appends package data to a document element.
   *
   * @param packagesElt       the document element to which package XML subtree will be appended
   * @param pkgObj            the package object
   * @throws DfException
   */
  private static void appendPkgData(IDfPackage pkgObj, Element packagesElt, boolean isPkgVisible)
          throws DfException
  {
    String packageName = pkgObj.getPackageName();
    Element pkgElt = XMLUtils.appendChildElement(packagesElt, packageName, null);
    // A hidden package still gets an empty element, so the document always matches the schema,
    // which declares every package once.
    if (isPkgVisible)
        appendPkgDataDetail(pkgElt, pkgObj, packageName);
  }

  private static void appendPkgDataDetail(Element pkgElt, IDfPackage pkgObj, String packageName) throws DfException
  {
    String packageType = pkgObj.getPackageType();
    IDfId packageId = pkgObj.getObjectId();
    XMLUtils.appendChildElement(pkgElt, "PackageName", packageName);
    XMLUtils.appendChildElement(pkgElt, "PackageType", packageType);
    XMLUtils.appendChildElement(pkgElt, "PackageId",
            packageId != null ? packageId.toString(): null);
    XMLUtils.appendChildElement(pkgElt, "DocumentId",
            ProcessDataUtils.getDocumentId(pkgObj));
    XMLUtils.appendChildElement(pkgElt, "DocumentName",
            ProcessDataUtils.getDocumentName(pkgObj));
    XMLUtils.appendChildElement(pkgElt, "Mandatory",
            ProcessDataUtils.isPackageMandatory(pkgObj) == true?"true":"false");
    // Packages are always marked as not being attachments here.
    XMLUtils.appendChildElement(pkgElt, "Attachment", "false");
    // append the notes of the package
    for(int i = 0; i < pkgObj.getNoteCount(); i++) {
        Element noteElt = XMLUtils.appendChildElement(pkgElt, "note", null);
        XMLUtils.appendChildElement(noteElt, "id",
                pkgObj.getNoteId(i) != null ? pkgObj.getNoteId(i).toString(): null);
        XMLUtils.appendChildElement(noteElt, "writer",
                pkgObj.getNoteWriter(i));
        XMLUtils.appendChildElement(noteElt, "text",
                pkgObj.getNoteText(i));
        // creation_date is written only when set, and is never read back; processNotes keeps the
        // original creation date by appending only when text or flag change.
        if (pkgObj.getNoteCreationDate(i) != null)
        XMLUtils.appendChildElement(noteElt, "creation_date",
                pkgObj.getNoteCreationDate(i) != null ?
                        SchemaUtils.serializeDateTime(pkgObj.getNoteCreationDate(i).getDate()) : null);
        // The flag is written as a decimal integer, the form processNotes parses back.
        XMLUtils.appendChildElement(noteElt, "flag",
                Integer.toString(pkgObj.getNoteFlag(i)));
    }
  }

  private static void appendPkgsMetaData(IDfActivity act, Element processDataElt) throws DfException
  {
    Element packagesElt = XMLUtils.appendChildElement(processDataElt, "Packages", null);
    IDfCollection pkgsCollection = act.getPackagesMetaData();
    try
    {
     // A null metadata collection yields only the Attachments element.
     while (pkgsCollection != null && pkgsCollection.next()) {
        IDfTypedObject obj = pkgsCollection.getTypedObject();
        String packageName = obj.getString("r_package_name");
        String packageType = obj.getString("r_package_type");
        int packageFlag = obj.getInt("r_package_flag");
        Element pkgElt = XMLUtils.appendChildElement(packagesElt, packageName, null);
        // only visible packages get their details
        if (packageFlag == ProcessDataUtils.DF_WF_VISIBLE_MANDATORY || packageFlag == ProcessDataUtils.DF_WF_VISIBLE_NOT_MANDATORY)
        {
          XMLUtils.appendChildElement(pkgElt, "PackageName", packageName);
          XMLUtils.appendChildElement(pkgElt, "PackageType", packageType);
          // At manual initiate there is no package or document yet, so both ids are empty.
          XMLUtils.appendChildElement(pkgElt, "PackageId", "");
          XMLUtils.appendChildElement(pkgElt, "DocumentId", "");
          XMLUtils.appendChildElement(pkgElt, "Mandatory", packageFlag == ProcessDataUtils.DF_WF_VISIBLE_MANDATORY?"true":"false");
        }
      }
    }
    finally
    {
      if (pkgsCollection!=null)
        pkgsCollection.close();
    }
    Element attachmentsElt = XMLUtils.appendChildElement(packagesElt, "Attachments", null);
    // One empty Attachment element is written so the form shows a slot for an attachment.
    XMLUtils.appendChildElement(attachmentsElt, "Attachment", null);
  }

  /**
   * Returns activity complex type that corresponds the activity with the last
   * registered process definition.
   *
   * @param process   a process
   * @param schema    schema
   * @param activity  the activity
   * @return complex type for activity
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  public static ComplexType createActivityComplexType(Schema schema, IDfActivityEx activity, IDfProcessEx process)
          throws SchemaException, DfException, ProcessVariableNotFoundException
  {
    // The first four elements are required exactly once and carry the current activity and process
    // names and ids as their default values.
    ComplexType activityType = schema.createComplexType("ActivityType");
    Group activityGroup = new Group();
    activityType.addGroup(activityGroup);

    addElementDecl(activityType, "Name", simpleTypesFac.getBuiltInType("string"), 1, 1, activity
            .getObjectName());
    addElementDecl(activityType, "ProcessName", simpleTypesFac.getBuiltInType("string"), 1, 1,
            process.getObjectName());
    addElementDecl(activityType, "ActivityId", simpleTypesFac.getBuiltInType("string"), 1, 1, activity
            .getObjectId().toString());
    addElementDecl(activityType, "ProcessId", simpleTypesFac.getBuiltInType("string"), 1, 1, process
            .getObjectId().toString());

    ElementDecl processDataElement = createProcessDataEltDecl(schema, process, activity);
    activityGroup.addElementDecl(processDataElement);
    schema.addComplexType(activityType);
    return activityType;
  }

  /**
   * Returns process parameter complex type that corresponds the process.
   *
   * @param process   a process
   * @param schema    schema
   * @return complex type for parameters
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  public static ComplexType createProcessParametersComplexType(Schema schema, IDfProcessEx process)
          throws SchemaException, DfException, ProcessVariableNotFoundException
  {
    ComplexType parametersType = schema.createComplexType("ParametersType");
    Group parametersGroup = new Group();
    parametersType.addGroup(parametersGroup);

    addElementDecl(parametersType, "ProcessName", simpleTypesFac.getBuiltInType("string"), 1, 1,
            process.getObjectName());
    addElementDecl(parametersType, "ProcessId", simpleTypesFac.getBuiltInType("string"), 1, 1,
            process.getObjectId().toString());
    // Parameters are declared only when the server supports them, so older servers get a schema
    // without the Parameters element.
    if (Configuration.isServerSupportsProcessParameter(process.getSession())) {
        ElementDecl processParametersElt = createProcessParameterssEltDecl(schema, process);
        parametersGroup.addElementDecl(processParametersElt);
    }
    schema.addComplexType(parametersType);
    return parametersType;
  }

  /**
   * Returns processData element that corresponds the activity.
   *
   * @param schema   schema
   * @param process  a process
   * @param activity an activity
   * @return element declaration for process data
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  private static ElementDecl createProcessDataEltDecl(Schema schema, IDfProcessEx process, IDfActivityEx activity)
          throws SchemaException, DfException, ProcessVariableNotFoundException
  {
    // Element order here must match the order the instance builders append children.
    ComplexType processDataType = schema.createComplexType();
    Group processDataGroup = new Group();
    processDataType.addGroup(processDataGroup);

    ElementDecl executionDataEltDecl = createExecutionDataEltDecl(schema);
    processDataGroup.addElementDecl(executionDataEltDecl);
    if (Configuration.isServerSupportsProcessParameter(process.getSession())) {
        ElementDecl processParametersEltDecl = createProcessParameterssEltDecl(schema, process);
        processDataGroup.addElementDecl(processParametersEltDecl);
    }
    ElementDecl processVarsEltDecl = createProcessVariablesEltDecl(schema, process, activity);
    processDataGroup.addElementDecl(processVarsEltDecl);
    ElementDecl packagesEltDecl = createPackagesEltDecl(schema, activity);
    processDataGroup.addElementDecl(packagesEltDecl);

    ElementDecl processDataEltDecl = createElementDecl(schema, "ProcessData", processDataType);

    return processDataEltDecl;
  }

  /**
   * Returns element declaration that corresponds to package definition of an activity
   *
   * @param schema   schema
   * @param activity an activity
   * @return element declaration for packages
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createPackagesEltDecl(Schema schema, IDfActivityEx activity) throws SchemaException, DfException
  {
    ComplexType packageType = createPackageType(schema);
    ComplexType packagesType = schema.createComplexType();
    Group packagesTypeGroup = new Group();
    packagesType.addGroup(packagesTypeGroup);

    IDfCollection pkgMetaDataCol = null;
    try
    {
      pkgMetaDataCol = activity.getPackagesMetaData();
      while(pkgMetaDataCol != null && pkgMetaDataCol.next())
      {
        // name of package used as element name; for processes with packages having
        // names with spaces following substitution is made
        String packageName = pkgMetaDataCol.getString("r_package_name");
        if ((packageName != null) && (!"".equals(packageName))) {
            // Package names become element names, and spaces are not allowed in XML names, so each
            // space is replaced by an underscore, for example "Review Doc" becomes "Review_Doc".
            if (packageName.indexOf(" ") >= 0)
                packageName = packageName.replace(" ", "_");
            // skip same packages - in case of iterative join package can repeat
            if (((Group)packagesType.getParticle(0)).getElementDecl(packageName) != null)
                continue;
            int flag = pkgMetaDataCol.getInt("r_package_flag");
            // Packages with flag 0 or 2 are declared with one shared empty InvisiblePackage type,
            // created on first use and reused after, so their details are not described in the
            // schema.
            if (flag == 0 || flag == 2)
            {
                // make emtpy complex type for such packages
                ComplexType invisiblePkgType = schema.getComplexType("InvisiblePackage");
                if (invisiblePkgType == null)
                {
                    invisiblePkgType = schema.createComplexType("InvisiblePackage");
                    schema.addComplexType(invisiblePkgType);
                }
                // Invisible and visible packages are both required exactly once in the
                // declaration.
                addElementDecl(packagesType, packageName, invisiblePkgType, 1, 1, null);
            }
            else
                addElementDecl(packagesType, packageName, packageType, 1, 1, null);
          }
        }
      }
    finally
    {
      if (pkgMetaDataCol!=null)
        pkgMetaDataCol.close();
    }
    // Attachment Element
    ComplexType attachmentsType = schema.createComplexType();
    Group attachmentsTypeGroup = new Group();
    attachmentsType.addGroup(attachmentsTypeGroup);
    ComplexType attachmentType = createAttachmentType(schema);
    // A maxOccurs of -1 leaves the count of Attachment elements unbounded; minOccurs 0 allows
    // none.
    addElementDecl(attachmentsType, "Attachment", attachmentType, 0, -1, null);
    addElementDecl(packagesType, "Attachments", attachmentsType,1,1,null);
    ElementDecl eltDecl = new ElementDecl(schema,"Packages");
    eltDecl.setType(packagesType);
    return eltDecl;
  }

  // returns the document attachment One element of schema
  private static ComplexType createAttachmentType(Schema schema) throws SchemaException, DfException
  {
    // The attachment type is named but never added to the schema, and has no child elements.
    ComplexType attachmentType = schema.createComplexType("attachment");
    Group attachmentTypeGroup = new Group();
    attachmentType.addGroup(attachmentTypeGroup);
    return attachmentType;
  }

  // Returns the document package type  One element of schema
  private static ComplexType createPackageType(Schema schema) throws SchemaException, DfException
  {
    // The named Package type is added to the schema and referenced by name from package elements;
    // every child is optional.
    ComplexType packageType = schema.createComplexType("Package");
    schema.addComplexType(packageType);
    Group packageTypeGroup = new Group();
    packageType.addGroup(packageTypeGroup);

    addElementDecl(packageType, "PackageName", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(packageType, "PackageType", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(packageType, "PackageId", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(packageType, "DocumentId", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(packageType, "DocumentName", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(packageType, "Mandatory", simpleTypesFac.getBuiltInType("boolean"), 0, 1, null);
    // The package type lists Attachment as a boolean flag, unlike the Attachments container of
    // Packages.
    addElementDecl(packageType, "Attachment", simpleTypesFac.getBuiltInType("boolean"),0,1,null);
    ElementDecl noteEltDecl = createNoteEltDecl(schema);
    packageTypeGroup.addElementDecl(noteEltDecl);
    return packageType;
  }


  /**
   * Returns execution data element that corresponds the activity.
   *
   * @param schema    schema
   * @return elementdeclaration of execution data
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createExecutionDataEltDecl(Schema schema) throws SchemaException, DfException
  {
    ComplexType executionDataType = schema.createComplexType();
    Group executionDataGroup = new Group();
    executionDataType.addGroup(executionDataGroup);

    ElementDecl workflowEltDecl = createWorkflowEltDecl(schema);
    executionDataGroup.addElementDecl(workflowEltDecl);
    ElementDecl taskEltDecl = createTaskEltDecl(schema);
    executionDataGroup.addElementDecl(taskEltDecl);
    ElementDecl aliasEltDecl = createAliasEltDecl(schema);
    executionDataGroup.addElementDecl(aliasEltDecl);
    ElementDecl docbaseEltDecl = createDocbaseEltDecl(schema);
    executionDataGroup.addElementDecl(docbaseEltDecl);
    ElementDecl workItemEltDecl = createWorkItemEltDecl(schema);
    executionDataGroup.addElementDecl(workItemEltDecl);

    ElementDecl executionDataEltDecl = createElementDecl(schema, "ExecutionData", executionDataType);
    return executionDataEltDecl;
  }

  /**
   * Returns workItem element that corresponds the activity.
   *
   * @param schema    schema
   * @return elementDeclaration of one particular workitem
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createWorkItemEltDecl(Schema schema)
          throws SchemaException, DfException
  {
    ComplexType workItemType = schema.createComplexType();
    Group workItemTypeGroup = new Group();
    workItemType.addGroup(workItemTypeGroup);

    addElementDecl(workItemType, "Id", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workItemType, "TaskDescription", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workItemType, "ReceivedDate", simpleTypesFac.getBuiltInType("dateTime"), 1, 1, null);
    addElementDecl(workItemType, "ReceivedFrom", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workItemType, "Requirements", simpleTypesFac.getBuiltInType("string"), 1, 1, null);

    // WorkItem and the other execution data blocks are required exactly once each.
    ElementDecl workItemEltDecl = createElementDecl(schema, "WorkItem", workItemType);
    workItemEltDecl.setMinOccurs(1);
    workItemEltDecl.setMaxOccurs(1);
    return workItemEltDecl;
  }

  /**
   * Returns docbase element that corresponds the activity.
   *
   * @param schema    schema
   * @return elementDeclaration of the docbase
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createDocbaseEltDecl(Schema schema) throws SchemaException, DfException
  {
    ComplexType docbaseType = schema.createComplexType();
    Group docbaseTypeGroup = new Group();
    docbaseType.addGroup(docbaseTypeGroup);

     addElementDecl(docbaseType, "name", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    ElementDecl docbaseEltDecl = createElementDecl(schema, "docbase", docbaseType);
    docbaseEltDecl.setMinOccurs(1);
    docbaseEltDecl.setMaxOccurs(1);
    return docbaseEltDecl;
  }

  /**
   * Returns alias element that corresponds the activity.
   *
   * @param schema    schema
   * @return alias elementDeclaration of one particular workitem
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createAliasEltDecl(Schema schema) throws SchemaException, DfException
  {
    ComplexType aliasType = schema.createComplexType();
    Group aliasTypeGroup = new Group();
    aliasType.addGroup(aliasTypeGroup);

     addElementDecl(aliasType, "alias_name", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    ElementDecl aliasEltDecl = createElementDecl(schema, "alias", aliasType);
    aliasEltDecl.setMinOccurs(1);
    aliasEltDecl.setMaxOccurs(1);
    return aliasEltDecl;
  }

  /**
   * Returns note element of a package.
   *
   * @param schema    schema
   * @return elementDeclaration of package notes
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createNoteEltDecl(Schema schema) throws SchemaException, DfException
  {
    ComplexType noteType = schema.createComplexType();
    Group noteTypeGroup = new Group();
    noteType.addGroup(noteTypeGroup);

    addElementDecl(noteType, "id", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(noteType, "writer", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(noteType, "text", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(noteType, "creation_date", simpleTypesFac.getBuiltInType("dateTime"), 0, 1, null);
    addElementDecl(noteType, "flag", simpleTypesFac.getBuiltInType("integer"), 0, 1, null);

    ElementDecl noteEltDecl = createElementDecl(schema, "note", noteType);
    noteEltDecl.setMinOccurs(0);
    // Notes are optional and unbounded per package.
    noteEltDecl.setMaxOccurs(-1);
    return noteEltDecl;
  }

  /**
   * Returns task element that corresponds the activity.
   *
   * @param schema    schema
   * @return alias elementDeclaration of one particular task
   * @throws SchemaException
   * @throws DfException
   */
  private static ElementDecl createTaskEltDecl(Schema schema) throws  SchemaException, DfException
  {
    ComplexType taskType = schema.createComplexType();
    Group taskTypeGroup = new Group();
    taskType.addGroup(taskTypeGroup);

    addElementDecl(taskType, "name", simpleTypesFac.getBuiltInType("string"), 0, 1, null);
    addElementDecl(taskType, "instructions", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(taskType, "act_id", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(taskType, "number", simpleTypesFac.getBuiltInType("integer"), 1, 1, null);
    addElementDecl(taskType, "auto_method_id", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(taskType, "creation_date", simpleTypesFac.getBuiltInType("dateTime"), 0, 1, null);
    addElementDecl(taskType, "due_date", simpleTypesFac.getBuiltInType("dateTime"), 0, 1, null);
    addElementDecl(taskType, "performer", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(taskType, "priority", simpleTypesFac.getBuiltInType("integer"), 1, 1, null);
    addElementDecl(taskType, "state", simpleTypesFac.getBuiltInType("integer"), 1, 1, null);

    ElementDecl taskEltDecl = createElementDecl(schema, "task", taskType);
    taskEltDecl.setMinOccurs(1);
    taskEltDecl.setMaxOccurs(1);
    return taskEltDecl;
  }


  /**
   * Returns workflow element that corresponds the activity.
   *
   * @param schema    schema
   * @return elementDeclaration of worflow activity
   * @throws SchemaException
   * @throws DfException
   */

  private static ElementDecl createWorkflowEltDecl(Schema schema) throws SchemaException, DfException
  {
    ComplexType workflowType = schema.createComplexType();
    Group workflowTypeGroup = new Group();
    workflowType.addGroup(workflowTypeGroup);

    addElementDecl(workflowType, "creator", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workflowType, "id", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workflowType, "name", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workflowType, "process_id", simpleTypesFac.getBuiltInType("string"), 1, 1, null);
    addElementDecl(workflowType, "start_date", simpleTypesFac.getBuiltInType("dateTime"), 0, 1, null);
    addElementDecl(workflowType, "supervisor", simpleTypesFac.getBuiltInType("string"), 1, 1, null);

    ElementDecl workflowEltDecl = createElementDecl(schema, "workflow", workflowType);
    workflowEltDecl.setMinOccurs(1);
    workflowEltDecl.setMaxOccurs(1);
    return workflowEltDecl;
  }


  /**
   * Returns variables element that corresponds the activity.
   *
   * @param schema    schema
   * @param activity  an activity
   * @return element declaration for process variables
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  private static ElementDecl createProcessVariablesEltDecl(Schema schema, IDfProcessEx process, IDfActivityEx activity)
          throws SchemaException, DfException, ProcessVariableNotFoundException
  {
    ComplexType variablesType = schema.createComplexType();
    Group variablesTypeGroup = new Group();
    // The Variables group uses xs:all order, so variable elements may appear in any order in an
    // instance document.
    variablesTypeGroup.setOrder(Order.all);
    variablesType.addGroup(variablesTypeGroup);
    String[] vars = activity.getVisibleVariableNames();
    for(String variable : vars)
    {
      IDfProcessVariableMetaData varMetaData = process.getVariableMetaData(variable);

      if(varMetaData.isPrimitiveType())
      {
        // Primitive variables are required once and show the metadata default value as a string,
        // if that value is not empty.
        ElementDecl varEltDecl = addElementDecl(variablesType, varMetaData.getName(), SchemaUtils
                .getType(varMetaData.getPrimitiveType()), 1, 1, (String) PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING,
                        varMetaData.getDefaultValue()));
        // required by bpm:processData structure
        varEltDecl.setNillable(true);
      }
      else
      {
        //The variable is a structured datatype. Hence make the XML schema compatible,
        //Created a <sdtname> element inside the variable element.
        DfStructuredDataType varSdt = (DfStructuredDataType) varMetaData.getStructuredDataType();
        ComplexType sdtComplexType = varSdt.getComplexTypeDefinition();
        ComplexType importedVarComplexType = SchemaUtils.importComplexType(schema, sdtComplexType);
        // The imported SDT type is made anonymous so that addElementDecl below sets it as an
        // inline type rather than as a reference by name.
        importedVarComplexType.setName(null);

        ComplexType variablecomplexType = schema.createComplexType();
        Group variableGroup = new Group();
        variablecomplexType.addGroup(variableGroup);

         // Each SDT variable element wraps one optional child element named after the SDT,
         // matching the wrapper that appendVariables writes and processVariables reads back.
         addElementDecl(variablecomplexType, varSdt.getName(), importedVarComplexType, 0, 1, null);
        //We need soon need to add a sub element with the sdt name, like   <SDTXReviewer>
        //But before adding the element, set the imported type to this.
        addElementDecl(variablesType, varMetaData.getName(), variablecomplexType, 1, 1, null);
      }
    }
    ElementDecl variablesEltDecl = createElementDecl(schema, "Variables", variablesType);
    return variablesEltDecl;
  }

  /**
   * Returns parameters element that corresponds the activity.
   *
   * @param schema    schema
   * @param process  a process
   * @return element declaration for process parameters
   * @throws SchemaException
   * @throws DfException
   * @throws ProcessVariableNotFoundException
   */
  private static ElementDecl createProcessParameterssEltDecl(Schema schema, IDfProcessEx process)
          throws SchemaException, DfException, ProcessVariableNotFoundException
  {
    ComplexType parametersType = schema.createComplexType();
    Group parametersTypeGroup = new Group();
    parametersType.addGroup(parametersTypeGroup);
    String[] parameters = process.getParameterNames();
    for(String parameter : parameters)
    {
      IDfProcessParameterMetaData parameterMetaData = process.getParameterMetaData(parameter);
      // Parameters take their current process value, not a metadata default, as the element
      // default.
      ElementDecl parameterEltDecl = addElementDecl(parametersType, parameterMetaData.getName(), SchemaUtils
              .getType(parameterMetaData.getPrimitiveType()), 1, 1, (String) PrimitiveTypeUtils.getPrimitiveValue(IDfPrimitiveType.STRING,
                      process.getPrimitiveParameterValue(parameter)));
      // required by bpm:processData structure
      parameterEltDecl.setNillable(true);
    }
    ElementDecl parametersEltDecl = createElementDecl(schema, "Parameters", parametersType);
    return parametersEltDecl;
  }

  /*
   * creates new element declaration or sets type reference if it's necessary.
   */
  private static ElementDecl createElementDecl(Schema schema, String eltName, ComplexType type) throws SchemaException
  {
    ElementDecl eltDecl = new ElementDecl(schema, eltName);
    String typeName = type.getName();
    // A named type is referenced by name and therefore must be added to the schema separately; an
    // unnamed type is embedded inline in the element.
    if(typeName != null && typeName.length() > 0)
    {
      eltDecl.setTypeReference(typeName);
    }
    else
    {
      eltDecl.setType(type);
    }
    return eltDecl;
  }

  /*
   * Adds elementDecl to XML schema.
   */
  private static ElementDecl addElementDecl(ComplexType complexType, String name, XMLType xmlType, int minOccurs, int maxOccurs,
                                            String defaultValue) throws DfException, SchemaException
  {
    ElementDecl elementDecl = new ElementDecl(complexType.getSchema(), name);
    // An empty or null default is never written, so the declaration then has no default at all.
    if(defaultValue != null && !"".equals(defaultValue))
    {
      elementDecl.setDefaultValue(defaultValue);
    }
    elementDecl.setMinOccurs(minOccurs);
    elementDecl.setMaxOccurs(maxOccurs);
    // Named complex and non-built-in simple types are referenced by name, so the schema must also
    // hold that named type; anonymous types and built-in simple types are set directly on the
    // element.
    if(xmlType.isComplexType())
    {
      String typeName = xmlType.getName();
      if(typeName != null && typeName.length() > 0)
      {
        elementDecl.setTypeReference(typeName);
      }
      else
      {
        elementDecl.setType(xmlType);
      }
    }
    else
    {
      SimpleType simeType = (SimpleType) xmlType;
      if(simeType.isBuiltInType())
      {
        elementDecl.setType(xmlType);
      }
      else
      {
        String typeName = xmlType.getName();
        if(typeName != null && typeName.length() > 0)
        {
          elementDecl.setTypeReference(typeName);
        }
        else
        {
          elementDecl.setType(xmlType);
        }
      }
    }
    // Every simple-typed element is made nillable, so a primitive value can be sent as xsi:nil.
    if(xmlType.isSimpleType())
    {
      elementDecl.setNillable(true);
    }
    // The complex type must already have a Group as its first particle; every caller adds one
    // right after creating the type, and a type without one fails here with a cast or null error.
    Group group = (Group) complexType.getParticle(0);
    group.addElementDecl(elementDecl);
    return elementDecl;
  }

  /**
   * @param args
   * @throws Exception 
   */
  public static void main(String[] args) throws Exception {
      IDfSessionManager manager = DocbaseUtils.createIDfSessionManager("bpmTest","dmadmin","<password>");
      IDfSession session = manager.getSession("bpmTest");
      IDfProcessEx process = (IDfProcessEx) session.getObjectByQualification("dm_process where object_name='Untitledp1'");
      IDfActivityEx activity = (IDfActivityEx) session.getObject(process.getActivityIdByName("Activity-1"));
      ElementDecl activityElt = getActivityDescription(process, activity);
      SchemaUtils.printSchema((ComplexType) activityElt.getType(), System.out);
  }
  
}
