/*
 * Writes the XML connection file for one data source and saves it as dsFileName plus ".xml" in the
 * target folder. The file is a DOM document whose root element is named from the data-source
 * namespace and name, with one empty child element per output attribute. The root and child names
 * are the same ones the XSD generator declares for the same data source.
 */
package internal.com.emc.xcp.artifact.report.crystal.codegen;

import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.util.CrystalReportUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataSourceXMLGenerator {

	static IFile generateXML(IProject xcpProject, IArtifact crArtifact, DataModel dataSource, String dsFileName, IPath theTargetPath) 
	{
		// The handle is resolved before the try block, so it is returned even when building or
		// writing the document fails.
		IFile xmlFile = xcpProject.getFile(theTargetPath.append(dsFileName + ".xml"));
		
		try 
		{
			DocumentBuilderFactory documentBuilderFactory  = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setNamespaceAware(true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			
			Document document = documentBuilder.newDocument();
			 
			String dsNamespace = CrystalReportUtil.getDSNameSpace(crArtifact, dataSource);
			
			// For namespace "ns" and data source "byDate" the root is named "ns_byDate"; a name
			// that is not a legal XML name makes createElement throw, which the catch below logs.
			Element rootElement = document.createElement(dsNamespace + "_" + dataSource.getName() );

			document.appendChild(rootElement);
			
			addAttributeElements(document, dataSource, rootElement);

			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			
			DOMSource source = new DOMSource(document);
			// The content is written through java.io to the file's local filesystem location,
			// replacing any earlier content, and the finally block closes the stream even when
			// transform throws.
			OutputStream out = new FileOutputStream(xmlFile.getLocation().toFile());
			try {
				transformer.transform(source, new StreamResult(out));
			} finally {
				out.close();
			}

		}
		catch (Exception ex) 
		{
			// Every failure is logged here, and the caller still receives the handle.
			ILogger.INSTANCE.error("Unexpected error while creating Crystal Report xml connection file" , ex);
		}

		return xmlFile;
	}
	
	private static void addAttributeElements(Document document,DataModel dataSource, Element rootElement)
	{
		// The cast requires the data model to be a DataSourceContract.
		DataSourceContract contract = (DataSourceContract)dataSource;
		List<AttributeElement> outputs = DatasourceUtil.getOutputAttributeElements (contract.getOutputs());
		
		for(AttributeElement output : outputs)
		{
			// Children follow the order of the output list, and each one is left empty with no
			// text or attributes.
			Element attrElem = document.createElement(output.getName());
			rootElement.appendChild(attrElem);
		}
	}
}
