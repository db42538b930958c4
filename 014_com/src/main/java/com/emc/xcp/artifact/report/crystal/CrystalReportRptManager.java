/*
 * Copies Crystal Reports rpt files inside an Eclipse project and registers them as artifacts of a
 * report. In createRPTFile, getRPTFolder resolves "Artifacts/Rpt Files", createRptFile copies the
 * bundled template into "<report name>_rptFile.rpt", and loadRptAsArtifact loads that same
 * relative path through the artifact manager and appends its data model to the report. moveRptFile
 * and createFileFromSource instead copy an existing file's contents into a new or existing target.
 */
package com.emc.xcp.artifact.report.crystal;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.NullProgressMonitor;

public class CrystalReportRptManager {

	private static final String RPT = ".rpt";
	private static final String RPT_FOLDER = "Artifacts/Rpt Files";
	private static final String PATH_SEPERATOR = "/";
	private static final String RPT_FILE = "_rptFile";

	/**
	 * Creates the folder if absent, then creates the file from the template; unlike
	 * createFileFromSource it never replaces existing contents.
	 */
	private static void createRptFile(IFolder rptFolder,String fileName) throws Exception {
		IFile rptFile = getRptFile(rptFolder, fileName);
		String templateFile = getCrystalReportDefaultTemplateRptFileName();
		if (!rptFolder.exists()) {
			rptFolder.create(true, true, new NullProgressMonitor());
		}
		
		FileInputStream fileStream = new FileInputStream(templateFile);
		rptFile.create(fileStream, true, new NullProgressMonitor());
	}

	/**
	 * For a report named "Sales" this writes "Artifacts/Rpt Files/Sales_rptFile.rpt" and adds one
	 * DataModel for it to the report's rpt files; the file must exist before it is loaded by path.
	 */
	public static void createRPTFile(IProject proj, CrystalReport cr,IArtifactManager manager)
			throws Exception {
		IFolder rptFolder = CrystalReportRptManager.getRPTFolder(proj);
		String rptFileName = cr.getName() + RPT_FILE;
		createRptFile(rptFolder,rptFileName);		
		List<DataModel> rptFilesToBeAdded = new ArrayList<DataModel>();
		loadRptAsArtifact(cr,rptFileName, rptFilesToBeAdded, manager);
		cr.getRptFiles().addAll(rptFilesToBeAdded);
	}

	protected static IFile getRptFile(IFolder rptFolder,String fileName) {
		IFile file = rptFolder.getFile(fileName + RPT);
		return file;
	}

	/**
	 * Creates rptFile from the file at templatePath when missing, otherwise replaces its contents;
	 * the stream is closed in finally even when the workspace call throws.
	 */
	public static IFile createFileFromSource(IFile rptFile,String templatePath) throws Exception {
		FileInputStream fileStream = null;
		try {
			fileStream = new FileInputStream(templatePath);
			if (!rptFile.exists()) {
				rptFile.create(fileStream, true, new NullProgressMonitor());
			} else {
				rptFile.setContents(fileStream, true, false,
						new NullProgressMonitor());
			}
			return rptFile;
		} finally {
			if(fileStream!=null){
				fileStream.close();
			}
		}
	}

	private static String getCrystalReportDefaultTemplateRptFileName() throws Exception {
		File emptyCrystalFile = getFileFromBundle("template/CrystalReportTemplate.rpt");
		String templatePath = emptyCrystalFile.getAbsolutePath();
		return templatePath;
	}

	/**
	 * The bundle entry is converted to a local file URL through FileLocator; any failure is logged
	 * and null is returned.
	 */
	private static File getFileFromBundle(String fileName) {
		File file = null;
		try {
			URL bundleRoot = CrystalReportActivator.getContext().getBundle().getEntry(PATH_SEPERATOR + fileName);
			URL fileURL = FileLocator.toFileURL(bundleRoot);
			file = new File(fileURL.getFile().toString());
			ILogger.INSTANCE.info("get resouce from bundle :" + file.getAbsolutePath());
		} catch (Exception e) {
			
			ILogger.INSTANCE.error("error",e);
		}

		return file;
	}
	
	/**
	 * Copies the old artifact's file, read from its file-system location, into
	 * "<newFileName>.rpt"; the old file stays in place, and on failure the error is logged and the
	 * handle is still returned.
	 */
	public static IFile moveRptFile(IFolder rptFolder,String newFileName,IArtifact oldRptFile){
		IFile newRptFile = getRptFile(rptFolder,newFileName);
		try {
			newRptFile = createFileFromSource(newRptFile,((IEditableArtifact) oldRptFile).getFile().getLocation().toOSString());
		} catch (Exception e) {
			ILogger.INSTANCE.error("error",e);
		}
		return newRptFile;

	}
	
	/**
	 * The name is given without ".rpt" because the path rebuilds the layout used when creating the
	 * file.
	 */
	public static IArtifact loadRptAsArtifact(CrystalReport cr,String rptFileName,List<DataModel> rptFilesToBeAdded,IArtifactManager manager) {
		String relativeFilePath = RPT_FOLDER + PATH_SEPERATOR+rptFileName + RPT;
		IArtifact rptArtifact = manager.loadArtifact(relativeFilePath);
		initDataModelFromArtifact(rptArtifact);
		DataModel rptDataModel =(DataModel) rptArtifact.getArtifactDataModel();
		rptFilesToBeAdded.add(rptDataModel);
		rptDataModel =(DataModel) rptArtifact.getArtifactDataModel();
		return rptArtifact;
	}

	/**
	 * Gives the data model the artifact's name, label, URN and category before it is added to the
	 * report.
	 */
	private static void initDataModelFromArtifact(IArtifact rptArtifact) {
		DataModel rptDataModel =(DataModel) rptArtifact.getArtifactDataModel();
		rptDataModel.setName(rptArtifact.getName());
		rptDataModel.setLabel(rptArtifact.getLabel());
		rptDataModel.setUrn(rptArtifact.getUrn());
		rptDataModel.setCategoryId(rptArtifact.getCategoryId());
	}

	/**
	 * A CoreException while creating the folder is only printed, and the handle is returned either
	 * way.
	 */
	public static IFolder getRPTFolder(IProject proj) {
		IFolder rptFolder = proj.getFolder(RPT_FOLDER);
		if (!rptFolder.exists()) {
			try {
				rptFolder.create(true, true, new NullProgressMonitor());
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return rptFolder;
	}
	

}
