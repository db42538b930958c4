/*
 * Builds the XSD schema for one data source as a string by joining fixed markup constants, then
 * writes it to dsFileName plus ".xsd" in the target folder, creating the file or replacing its
 * contents. The schema declares one top element named from the namespace and the data-source name.
 * That element holds a sequence with one element per output attribute, each typed by mapping the
 * attribute's value type to an XML Schema type. Line breaks appear only between the opening lines,
 * so the sequence, the columns and all closing tags end up on one line.
 */
package internal.com.emc.xcp.artifact.report.crystal.codegen;

import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.util.CrystalReportUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.types.ValueType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;

public class DataSourceXSDGenerator 
{
	final static String XML_DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
	/**
	 * This carriage return plus line feed is placed only after the declaration, the schema tag,
	 * the top element and the complex type opener.
	 */
	final static String NEWLINE = "\r\n";
	final static String XML_SCHEMA = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">";
	final static String ELEMENT = "<xs:element name=";
	/**
	 * This separator joins the namespace and the data-source name, matching the XML root name and
	 * the base file name.
	 */
	final static String NAMESPACE_SUFFIX = "_";
	final static String DOUBLE_QUOTE = "\"";
	final static String CLOSING_BRACKET = ">";
	final static String COMPLEX_TYPE_START = "<xs:complexType>";
	final static String SEQUENCE_ELEMENT_START = "<xs:sequence>";
	final static String COL_TYPE = " type=\"xs:";
	final static String COMPLEX_TYPE_END = "</xs:complexType>";
	final static String SEQUENCE_ELEMENT_END = "</xs:sequence>";
	final static String ELEMENT_END = "</xs:element>";
	final static String XML_SCHEMA_END = "</xs:schema>";

	static IFile generateXSD(IProject xcpProject, IArtifact crArtifact, DataModel dataSource, String dsFileName, IPath theTargetPath) {
		
		StringBuilder xsdContent = new StringBuilder();

		// For data source "byDate" in namespace "ns" with one string output "Name", the last line
		// reads <xs:sequence><xs:element name="Name"
		// type="xs:string"/></xs:sequence></xs:complexType></xs:element></xs:schema>.
		xsdContent.append(buildXMLDeclaration()).append(NEWLINE)
				.append(XML_SCHEMA).append(NEWLINE)
			.append(buildMainElement(crArtifact, dataSource)).append(NEWLINE)
			.append(buildComplexType()).append(NEWLINE)
			.append(SEQUENCE_ELEMENT_START)
			.append(buildColumnsElement(dataSource))
			.append(SEQUENCE_ELEMENT_END)
			.append(COMPLEX_TYPE_END)
			.append(ELEMENT_END)
			.append(XML_SCHEMA_END);
		
		// getBytes() without an argument encodes with the platform default charset.
		ByteArrayInputStream bis = new ByteArrayInputStream(xsdContent.toString().getBytes());
		IFile xsdFile = xcpProject.getFile(theTargetPath.append(dsFileName + ".xsd"));
		try
		{
			// A missing file is created with force set, and an existing one has its contents
			// replaced with FORCE, which proceeds even if the workspace is out of sync with the
			// disk.
			if (!xsdFile.exists()) 
			{
				xsdFile.create(bis, true, new NullProgressMonitor());
			} 
			else 
			{
				xsdFile.setContents(bis, IResource.FORCE, new NullProgressMonitor());
			}
		}
		catch (CoreException ex)
		{
			// The failure is only logged, and the handle is returned either way.
			ILogger.INSTANCE.error("Unable to create resource file in Crystal Report Artifact CodeGenerator '", ex);
		}
		finally
		{
			try
			{
				bis.close();
			}
			catch (IOException ex)
			{
				ILogger.INSTANCE.error("Unable to close the file input steam '", ex);
			}
		}

		return xsdFile;
	}

	private static String buildXMLDeclaration() {
		return XML_DECLARATION;
	}

	private static String buildMainElement(IArtifact crArtifact, DataModel dataSource) {
		String dsNameSpace = CrystalReportUtil.getDSNameSpace(crArtifact, dataSource);
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(ELEMENT);
		sbuf.append(DOUBLE_QUOTE)
			.append(dsNameSpace)
				.append(NAMESPACE_SUFFIX)
					.append(dataSource.getName())
						.append(DOUBLE_QUOTE).append(CLOSING_BRACKET);
		return sbuf.toString();
	}

	private static String buildComplexType() {
		return COMPLEX_TYPE_START;
	}
	
	/**
	 * An empty output list gives an empty string, which leaves an empty xs:sequence in the schema.
	 */
	private static String buildColumnsElement(DataModel dataSource)
	{
		StringBuilder sbuf = new StringBuilder();
		DataSourceContract contract = (DataSourceContract)dataSource;
		
		// Elements follow the order of the output list, and each one is self-closed with only a
		// name and a type.
		List<AttributeElement> outputs = DatasourceUtil.getOutputAttributeElements (contract.getOutputs());
		
		for(AttributeElement output : outputs)
		{
			//<xs:element name="Name" type="xs:string"/>
			sbuf.append("<xs:element name=").append(DOUBLE_QUOTE);;
				sbuf.append(output.getName())
					.append(DOUBLE_QUOTE)
						.append(COL_TYPE)
							.append(getSchemaFieldType(output))
								.append(DOUBLE_QUOTE).append("/>");
		}
		
		return sbuf.toString();
	}
	
	private static String getSchemaFieldType (AttributeElement attrElement)
	{
		// The type comes from the attribute type's ValueType, so both getAttributeType and
		// getValueType must be non-null.
		return covertToXMLFieldType(attrElement.getAttributeType().getValueType());
	}
	
	private static String covertToXMLFieldType (ValueType javaFieldType)
	{
		String result = "string";
		// The switch maps 5 to boolean, 3 to decimal, 4 to dateTime and 1 to integer, while 0 and
		// every other value fall back to string.
		switch(javaFieldType.getValue())
		{
			case 5:
				result = "boolean";
				break;
			case 3:
				result = "decimal";
				break;
			case 4:
				result = "dateTime";
				break;
			case 1:
				result = "integer";
				break;
			case 0:
				result = "string";
				break;
			default:
				result = "string";
				break;
		}
		return result;
	}
}
