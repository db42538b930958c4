/*
 * Command-line tool that connects to a repository, loads one process by name and writes an XML
 * summary of its variables to a file. The output has a Process root holding a Name and a Variables
 * list. Each Variable holds its name, its primitive or structured type name, and the name of its
 * variables ACL.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This helper class can be used to get process variable information for archiving purposes
 */ 
public class ProcessArchiver {
    public static void main(String[] args) throws DfException, ParserConfigurationException, IOException {
        // usage prints the expected arguments and exits the JVM, so fewer than five arguments
        // never reach the reads below.
        if (args.length<5) {
            usage();
        }
        String docbaseName=args[0];
        String userName=args[1];
        String password=args[2];
        String processName=args[3];
        String processArchiveFileName=args[4];
        
        IDfSessionManager manager=DocbaseUtils.createIDfSessionManager(docbaseName, userName, password);
        IDfSession session=manager.getSession(docbaseName);
        try {
            // Single quotes in the name are doubled for the qualification, so a'b is queried as
            // 'a''b'.
            IDfProcessEx process=(IDfProcessEx)session.getObjectByQualification("dm_process where object_name='" + processName.replace("'", "''") + "'");
            if(process == null) {
                System.out.println("Process " + processName + " not found in repository");
                System.exit(1);
            }

            Document doc=com.seldevia.bps.utils.XMLUtils.newDocument();
            
            Element processElt=doc.createElement("Process");
            doc.appendChild(processElt);
            XMLUtils.appendChildElement(processElt,"Name",process.getObjectName());
            
            Element varsElt=XMLUtils.appendChildElement(processElt,"Variables",null);
            String[] varNames=process.getVariableNames();            
            for (String variableName:varNames) {
		        Element varElt=XMLUtils.appendChildElement(varsElt,"Variable",null);
		        XMLUtils.appendChildElement(varElt,"Name",variableName);
		             
		        IDfProcessVariableMetaData varMetaData=process.getVariableMetaData(variableName);
		        // The Type element holds the primitive type name when isPrimitiveType is true, and
		        // the structured data type name otherwise.
		        XMLUtils.appendChildElement(varElt,"Type",varMetaData.isPrimitiveType()?varMetaData.getPrimitiveType().getName():varMetaData.getStructuredDataType().getName());
                            
		        IDfACL acl=process.getProcessVariablesACL(variableName);
		        // When no ACL is returned, null is passed as the element text.
		        XMLUtils.appendChildElement(varElt,"ACL",acl!=null?acl.getObjectName():null);
            }

            FileOutputStream fos=new FileOutputStream(processArchiveFileName);
            XMLUtils.saveElement(fos,processElt);
            fos.close();
        } finally {
            // The session goes back to the manager once the file is written, or when any step in
            // the try block throws.
            if (session!=null) {
                manager.release(session);
            }
        }
    }
    
    private static void usage() {
        System.out.println("Usage: ProcessArchiver <docbasename> <username> <passsword> <processName> <fileName>");
        System.exit(1);
    }

}
