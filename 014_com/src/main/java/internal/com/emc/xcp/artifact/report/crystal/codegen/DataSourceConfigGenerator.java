/*
 * Generates, for each Crystal Report artifact among the built artifacts, one XSD schema file and
 * one XML file per data source, placed under the first resource location in a "crystalreport
 * connections" folder followed by the report's namespace. generate keeps only artifacts of the
 * Crystal Report category, calls generateDSConfigFiles for each one, and maps each report to the
 * files produced. generateDSConfigFiles creates the target folder first. It then builds one base
 * file name per data source and passes it to both the XSD and XML generators, so each pair differs
 * only in extension.
 */
package internal.com.emc.xcp.artifact.report.crystal.codegen;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.crystal.util.CrystalReportUtil;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.codegen.AbstractArtifactGenerator;
import com.emc.xcp.builder.codegen.GenerateMode;
import com.emc.xcp.builder.codegen.IArtifactGenerator;
import com.emc.xcp.builder.codegen.ICodeGenContext;
import com.emc.xcp.builder.util.ResourceUtils;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class DataSourceConfigGenerator extends AbstractArtifactGenerator implements IArtifactGenerator {

	@Override
	public Map<IArtifact, List<IResource>> generate(ICodeGenContext context,
			IPath[] theCompileSourceLocations, IPath[] theResourceLocations,
			IPath theWebappSourceLocation, List<IArtifact> artifacts) 
	{
		IXCPProject xcpProject = context.getXcpProject();
		// Only artifacts in the Crystal Report category are processed, and the others in the list
		// get no entry in the returned map.
		Set<IArtifact> artifactsSet = getArtifactsByCategory(xcpProject.getArtifactManager(), CRConstants.CATEGORY_ID, artifacts);
		HashMap<IArtifact, List<IResource>> resources = new HashMap<IArtifact, List<IResource>>();
		
		for(IArtifact crArtifact: artifactsSet)
		{
			// Every selected report gets its own list, which is empty when the report has no data
			// sources.
			List<IResource> resourceList = generateDSConfigFiles(xcpProject.toProject(), theResourceLocations, crArtifact);
			resources.put(crArtifact, resourceList);
		}
		return resources;
	}
	
	public static List<IResource> generateDSConfigFiles(IProject xcpProject, IPath[] theResourceLocations, IArtifact crArtifact)
	{
		IArtifactLocator crArtifactLocator = crArtifact.getArtifactLocator();
		String crNamespace = crArtifactLocator.getNamespace();

		// At least one resource location is required, because an empty array throws here; for
		// example, location "res" and namespace "sales" give "res/crystalreport
		// connections/sales".
		IPath theTargetPath = theResourceLocations[0].append("crystalreport connections").append(crNamespace);
		IFolder targetFolder = xcpProject.getFolder(theTargetPath);
		
		// The cast requires the artifact's data model to be a CrystalReport, and any other type
		// throws ClassCastException.
		List<DataSourceContract> dsList = ((CrystalReport) crArtifact.getArtifactDataModel()).getSources();
		List<IResource> resourceList = new ArrayList<IResource>();
		try
		{
			// The folder hierarchy has to exist before the generators create files in it; if
			// creation fails, the error is only logged and the loop still runs.
			ResourceUtils.createFolderHierarchy(targetFolder, null);
		}
		catch (CoreException e)
		{
			ILogger.INSTANCE.error("Unable to create folder hierarchy in Crystal Report generator code '", e);
		}
		for(DataModel dataSource : dsList)
		{
			String dsNameSpace = CrystalReportUtil.getDSNameSpace(crArtifact, dataSource);
			StringBuilder dsNameBuffer = new StringBuilder();
			// For example, report "Orders", data-source namespace "ns" and data source "byDate"
			// give "Orders_ns_byDate", so the files are named Orders_ns_byDate.xsd and
			// Orders_ns_byDate.xml.
			dsNameBuffer.append(crArtifact.getName()).append("_").append(dsNameSpace).append("_").append(dataSource.getName());
			String dsFileName = dsNameBuffer.toString();
			
			IFile xsdFile = DataSourceXSDGenerator.generateXSD(xcpProject, crArtifact, dataSource, dsFileName, theTargetPath);
			IFile xmlFile = DataSourceXMLGenerator.generateXML(xcpProject, crArtifact, dataSource, dsFileName, theTargetPath);
			
			// Both handles are added even when writing failed, because each generator logs its
			// error and still returns the file handle.
			resourceList.add(xsdFile);
			resourceList.add(xmlFile);
		}
		
		return resourceList;		
	}
	
	@Override
	public GenerateMode getGeneratorMode()
	{
		return GenerateMode.APPLICATION;
	}
	
}
