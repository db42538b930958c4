/*
 * Command-line tool that reads a process archive XML file and writes each declared variable's type
 * into the matching process in the repository. It opens a session from the four arguments and
 * finds the dm_process whose object_name equals the archive's Name element. For each Variable
 * element it looks up the type-info object by sdt_name and sets the type, ACL and parent id at the
 * index of the variable's name in sd_element_name, saving after every variable. The session is
 * released in the finally block.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProcessInstaller {

    public static void main(String[] args) 
    throws DfException, IOException, ParserConfigurationException, SAXException, XPathExpressionException {
        // usage prints the syntax and exits, so execution never goes on with fewer than four
        // arguments.
        if (args.length < 4) {
            usage();
        }

        String docbaseName = args[0];
        String userName = args[1];
        String password = args[2];
        String processArchiveFileName = args[3];

        IDfSessionManager manager = DocbaseUtils.createIDfSessionManager(docbaseName,userName,password);
        IDfSession session = manager.getSession(docbaseName);
        try {

            Document doc = XMLUtils.parse(new FileInputStream(processArchiveFileName));
            Element processElt = doc.getDocumentElement();
            // The process is matched by the text of the root element's Name child.
            String processName = XMLUtils.getElementValue(processElt,"Name");

            IDfSysObject processObj = (IDfSysObject)session.getObjectByQualification("dm_process where object_name='" + escapeQuotes(processName) + "'");
            // A missing process ends the run with status 1 before any variable is touched.
            if (processObj == null) {
                System.out.println("Process " + processName + " not found in repository");
                System.exit(1);
            }

            Element variablesElt = XMLUtils.getElement(processElt,"Variables");
            // The child list can hold text and other nodes; only elements tagged Variable are
            // processed.
            NodeList varsNl = variablesElt.getChildNodes();

            for (int i=0; i<varsNl.getLength(); i++){
                Node varNode = varsNl.item(i);
                if (varNode.getNodeType() == Node.ELEMENT_NODE){
                    Element varElt = (Element)varNode;
                    if (varElt.getTagName().equals("Variable")) {
                        String variableName = XMLUtils.getElementValue(varElt, "Name");
                        String variableType = XMLUtils.getElementValue(varElt, "Type");
                        // A variable type with no matching type-info row leaves typeObj null, and
                        // the variable is reported and skipped.
                        IDfSysObject typeObj = (IDfSysObject)session.getObjectByQualification("dmc_wfsd_type_info where sdt_name='" + escapeQuotes(variableType) + "'");
                        if (typeObj == null) {
                            System.out.println("Type " + variableType + " of variable " + variableName + " not found in repository");
                            continue;
                        }
                        IDfId variableTypeId = typeObj.getObjectId();
                        // The ACL element is read but its value is not kept; every variable gets
                        // DF_NULLID as its ACL.
                        XMLUtils.getElementValue(varElt, "ACL");
                        IDfId variableAclId = DfId.DF_NULLID;
                        // findString gives the position of the variable's name in the repeating
                        // sd_element_name attribute, and the three parallel repeating attributes
                        // below are written at that same position.
                        int variableIndex = processObj.findString("sd_element_name", variableName);
                        processObj.setRepeatingId("sd_element_type",variableIndex,variableTypeId);
                        processObj.setRepeatingId("sd_element_acl",variableIndex,variableAclId);
                        processObj.setRepeatingId("sd_element_parent_id",variableIndex,DfId.DF_NULLID);
                        // Saving inside the loop commits each variable on its own, so a failure
                        // part way leaves the earlier variables already saved.
                        processObj.save();
                    }
                }
            }
        }
        finally {
            if (session != null) {
                manager.release(session);
            }
        }
    }

    // doubles single quotes so the value stays a DQL string literal
    private static String escapeQuotes(String value) {
        // Example: O'Brien becomes O''Brien; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    private static void usage() {
        System.out.println("Usage: ProcessArchiver <docbasename> <username> <passsword> <fileName>");
        System.exit(1);
    }

}
