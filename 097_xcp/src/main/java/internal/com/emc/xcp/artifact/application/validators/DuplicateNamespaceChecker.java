package internal.com.emc.xcp.artifact.application.validators;

import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectException;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.builder.workspace.XCPProjectManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Validator used to identify whether a given namespace is being used by an invalid number of xCP Application projects in the workspace.
 */
public class DuplicateNamespaceChecker {

	/**
	 * Never read or written in this class.
	 */
	protected List<IXCPProject> usedXCPProjects = new ArrayList<IXCPProject>();

	/**
	 * The XCP Project that should be excluded from the search. Used when
	 * check is for only updates to a project.
	 */
	protected IXCPProject excludedXCPProject = null;
	
	/**
	 * The namespace that should be excluded from the search. Used when
	 * the check for namespaces without an XCPProject context.
	 */
	protected String excludedNamespace = null;

	/**
	 * Constructor.
	 * @param xcpProject The XCP Project that should be excluded from the search.
	 */
	public DuplicateNamespaceChecker(IXCPProject xcpProject) {
		// Only one of the two exclusion fields is set per instance, and which one decides the
		// matching rule used below.
		excludedXCPProject = xcpProject;
	}

	/**
	 * Constructor.
	 * @param namespace The namespace that should be excluded from the search.
	 */
	public DuplicateNamespaceChecker(String namespace) {
		excludedNamespace = namespace;
	}

	/**
	 * Gets a list of application labels having at least one further project whose namespace
	 * duplicates the namespace of the excluded project.
	 * 
	 * @return A list of the labels of applications with at least one 
	 *         project using the namespace.  The list will be empty
	 *         if there are no applications using the namespace.
	 */
	public List<String> getApplicationsWithNamespaceConflicts() {
		List<String> invalidXCPAppNames = new ArrayList<String>();
		try {
			// Narrows the search to applications that contain the excluded project or namespace at
			// all, so the loop below only inspects relevant trees.
			List<IXCPProject> xcpAppProjects = findXCPApplicationProjects();
			// Namespace to check: the given one, or the one of the excluded project
			String namespace = excludedNamespace != null ? excludedNamespace
					: excludedXCPProject != null ? excludedXCPProject.getNamespace() : null;
			for (IXCPProject xcpAppProject : xcpAppProjects) {
				List<IXCPProject> xcpProjects = ProjectUtils.collectAllValidXCPProjects(xcpAppProject, true);
				boolean excludedFound = false;
				for (IXCPProject xcpProject: xcpProjects) {
					// The first match is treated as the excluded entry itself and skipped; any
					// later project with the same namespace marks the application as conflicting.
					// With namespace "abc" and two projects using it, the second one triggers the
					// conflict.
					if ((!excludedFound) && (excludedNamespace != null && excludedNamespace.equals(xcpProject.getNamespace()) || excludedXCPProject != null && compareXCPProjects(excludedXCPProject, xcpProject))) {
						excludedFound = true;
					} else if (namespace != null && namespace.equals(xcpProject.getNamespace())) {
						// The break ensures each application label is added at most once.
						invalidXCPAppNames.add(xcpAppProject.getLabel());
						break;
					}
				}
			}
		} catch (ProjectException pe) {
			// Wrapped unchecked, so callers receive no checked exception and a workspace read
			// failure aborts the check.
			throw new RuntimeException("Error occured while retrieving all the applications in workspace, for checking uniqueness of namespace.", pe);
		}
		return invalidXCPAppNames;
	}

	/**
	 * Finds all the xCP application projects having at least one XCP project with the given namespace
	 * or matching the excluded project.
	 */
	private List<IXCPProject> findXCPApplicationProjects() throws ProjectException {
		List<IXCPProject> theXCPAppProjects = new ArrayList<IXCPProject>();
		List<String> names = ProjectUtils.collectAllValidXCPProjectNames();
		for (String name : names) {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
			// Closed or deleted projects are skipped, so their namespaces are never counted.
			if (project.exists() && project.isOpen()) {
				if (XCPProjectManager.INSTANCE.isApplication(name)) {
					IXCPProject xcpAppProject = XCPProjectManager.INSTANCE.getProject(name);
					List<IXCPProject> allXCPProjects = ProjectUtils.collectAllValidXCPProjects(xcpAppProject, true);
					for (IXCPProject xcpProject : allXCPProjects) {
						if ((excludedNamespace != null && excludedNamespace.equals(xcpProject.getNamespace())) || (excludedXCPProject!= null && compareXCPProjects(excludedXCPProject, xcpProject))) {
							theXCPAppProjects.add(xcpAppProject);
							break;
						}
					}
				}
			}
		}
		return theXCPAppProjects;
	}

	/**
	 * Compare two XCPProject metadata - e.g. name, namespace, version, creationdate
	 * @param xcpProject1
	 * @param xcpProject2
	 * @return true if the metadata matches.
	 */
	private boolean compareXCPProjects(IXCPProject xcpProject1, IXCPProject xcpProject2) throws ProjectException {
		// All four fields must match, which distinguishes two projects that share a name but
		// differ in version or creation date.
		boolean isMatch = compareStrings(xcpProject1.getProjectName(), xcpProject2.getProjectName());
		isMatch = isMatch && compareStrings(xcpProject1.getNamespace(), xcpProject2.getNamespace()); 
		isMatch = isMatch && compareStrings(xcpProject1.getVersion(), xcpProject2.getVersion()); 
		isMatch = isMatch && compareDates(xcpProject1.getCreationDate(), xcpProject2.getCreationDate()); 
		return isMatch;
	}

	/**
	 * Null-safe equality: two nulls are equal, and one null against a value is not. The final
	 * return is unreachable.
	 */
	private boolean compareStrings(String string1, String string2) {
		if (string1 == null && string2 == null) {
			return true;
		} else if (string1 != null) {
			return string1.equals(string2);
		} else if (string2 != null) {
			return string2.equals(string1);
		}
		return false;
	}

	/**
	 * Null-safe date equality with the same rules as compareStrings.
	 */
	private boolean compareDates(Date date1, Date date2) {
		if (date1 == null && date2 == null) {
			return true;
		} else if (date1 != null) {
			return date1.equals(date2);
		} else if (date2 != null) {
			return date2.equals(date1);
		}
		return false;
	}
}
