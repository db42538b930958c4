// The host's workspace stand-in for the design-time example: an application project over the
// example's artifact manager, and the project's folders and files over a plain folder, answering
// only the members the parts' code calls.
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.XCPProjectManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A resource (project, folder or file) at a path below the project folder; the application
 * project is the project with the artifact manager.
 */
public class ExampleWorkspace implements InvocationHandler {

	/**
	 * Root folder of the project; every resource's file is this folder joined with its path.
	 */
	private final File folder;
	/**
	 * Empty for the project itself, otherwise the resource's path relative to the project.
	 */
	private final IPath path;
	/**
	 * Only the application project carries a manager; projects, folders and files made here get
	 * null.
	 */
	private final IArtifactManager manager;

	private ExampleWorkspace(File folder, IPath path, IArtifactManager manager) {
		this.folder = folder;
		this.path = path;
		this.manager = manager;
	}

	/** Opens the application project of the folder over the manager and adds it to the project manager (in place of the one before). */
	public static IXCPApplicationProject openApplication(File folder, IArtifactManager manager) {
		// Path.EMPTY makes this proxy the project itself.
		IXCPApplicationProject project = resource(IXCPApplicationProject.class, folder, Path.EMPTY, manager);
		// a workspace holds one application: the one opened before is closed
		for (IXCPProject open : XCPProjectManager.INSTANCE.getOpenProjects()) {
			if (open instanceof IXCPApplicationProject) {
				XCPProjectManager.INSTANCE.removeProject(open);
			}
		}
		XCPProjectManager.INSTANCE.addProject(project);
		return project;
	}

	/**
	 * Opens the folder as the host opens a workspace project: its artifact manager's artifacts have
	 * the project's files (rename participants are handed them), and it is the application project.
	 */
	public static IXCPApplicationProject open(File folder, String namespace) {
		// The project handed to the container has no manager; only the application project
		// returned below has one.
		IProject project = resource(IProject.class, folder, Path.EMPTY, null);
		return openApplication(folder, DesigntimeExample.open(new ExampleProjectContainer(project, new FolderArtifactContainer(folder, namespace))));
	}

	private static <T> T resource(Class<T> type, File folder, IPath path, IArtifactManager manager) {
		// Each resource is a fresh proxy over the one interface, so identity comes from equals and
		// hashCode below, not from the instance.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new ExampleWorkspace(folder, path, manager)));
	}

	/**
	 * Dispatch is by method name only, ignoring parameter types; the order of the checks matters
	 * where two names are the same.
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		// Rebuilt on each call, so exists and the writes always see the disk as it is now.
		File file = new File(folder, path.toString());
		if (name.equals("getName") || name.equals("getProjectName")) {
			// The project is named after its folder, which is also the name getAdapter looks it up
			// by.
			return path.isEmpty() ? folder.getName() : path.lastSegment();
		} else if (name.equals("getArtifactManager")) {
			return manager;
		} else if (name.equals("toProject") || name.equals("getParent") && path.segmentCount() == 1) {
			return resource(IProject.class, folder, Path.EMPTY, null);
		} else if (name.equals("getParent")) {
			return resource(IFolder.class, folder, path.removeLastSegments(1), null);
		} else if (name.equals("getFolder")) {
			// toString accepts either a String or an IPath argument.
			return resource(IFolder.class, folder, path.append(args[0].toString()), null);
		} else if (name.equals("getFile")) {
			return resource(IFile.class, folder, path.append(args[0].toString()), null);
		} else if (name.equals("exists")) {
			return file.exists();
		} else if (name.equals("create") && args[0] instanceof InputStream || name.equals("setContents")) {
			Files.copy((InputStream) args[0], file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return null;
		} else if (name.equals("create")) {
			file.mkdir();
			return null;
		} else if (name.equals("getAdapter")) {
			// a file's artifact, held by the application project's artifact manager
			return XCPProjectManager.INSTANCE.getProject(folder.getName()).getArtifactManager().getArtifactByPath(path.toString());
		} else if (name.equals("getProjectRelativePath")) {
			return path;
		} else if (name.equals("getLocation")) {
			return new Path(file.getAbsolutePath());
		} else if (name.equals("equals")) {
			// Proxies of different interfaces have different classes, so a file and a folder at
			// the same path are unequal. Same class implies args[0] is a proxy.
			return args[0] != null && args[0].getClass() == proxy.getClass()
					&& toString().equals(Proxy.getInvocationHandler(args[0]).toString());
		} else if (name.equals("hashCode")) {
			// Hashes the absolute path, consistent with equals.
			return toString().hashCode();
		} else if (name.equals("toString")) {
			return toString();
		}
		// Any member not listed here fails loudly.
		throw new UnsupportedOperationException(name);
	}

	@Override
	public String toString() {
		return new File(folder, path.toString()).getAbsolutePath();
	}
}
