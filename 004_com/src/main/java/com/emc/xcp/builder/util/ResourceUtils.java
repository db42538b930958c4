package com.emc.xcp.builder.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.MessageFormat;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * File and workspace folder helpers.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** Creates the parent folders of the file where missing. */
    public static void setupDirectoryHierarchy(File file) throws IOException {
        File parent = file.getParentFile();
        // isDirectory comes first because mkdirs answers false for a folder that already exists. A
        // file in the parent's place fails here.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Failed to create folder " + parent.getAbsolutePath());
        }
    }

    /**
     * Copies a file, or a folder with the files the filter accepts (all for a null filter), to the
     * target, reporting the task named by the format with the source's name.
     */
    public static void copy(File source, File target, FileFilter filter, IProgressMonitor monitor, String taskNameFormat)
            throws IOException {
        if (monitor != null) {
            // MessageFormat fills {0} with the source's name, e.g. "Copying {0}" gives "Copying
            // a.txt"; the whole copy counts as one unit of work.
            monitor.beginTask(MessageFormat.format(taskNameFormat, source.getName()), 1);
        }
        try {
            if (source.isDirectory()) {
                // The filter applies only to folders; a null filter copies everything.
                FileUtils.copyDirectory(source, target, filter);
            } else {
                FileUtils.copyFile(source, target);
            }
        } finally {
            // The monitor is ended even when the copy fails.
            if (monitor != null) {
                monitor.done();
            }
        }
    }

    /** Creates the workspace folder and every missing folder above it. */
    public static void createFolderHierarchy(IFolder folder, IProgressMonitor monitor) throws CoreException {
        // The recursion stops at the first folder that exists.
        if (folder.exists()) {
            return;
        }
        IContainer parent = folder.getParent();
        // A project parent is not created here; only folders are.
        if (parent instanceof IFolder) {
            createFolderHierarchy((IFolder) parent, monitor);
        }
        folder.create(true, true, monitor);
    }
}
