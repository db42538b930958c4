package com.emc.xcp.builder.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;

/**
 * Makes file names for new workspace files: safe characters, a path the file system takes, and no
 * clash with a file already in the folder.
 */
public final class WorkspaceUtils {

    /** The longest full path a file may get. */
    public static final int MAX_PATH_LENGTH = 250;

    /**
     * Path separators, drive colon, wildcards, quotes, angle brackets, pipe and control
     * characters.
     */
    private static final String UNSAFE_CHARACTERS = "[\\\\/:*?\"<>|\\p{Cntrl}]";

    private WorkspaceUtils() {
    }

    /** Replaces each character a file name may not hold with an underscore. */
    public static String createSafeFileName(String fileName) {
        return fileName.replaceAll(UNSAFE_CHARACTERS, "_");
    }

    /** Shortens the base name, keeping the extension, so the file's full path fits MAX_PATH_LENGTH. */
    public static String truncateName(String fileName, IContainer folder) {
        IPath location = folder.getLocation();
        // +1 for the separator; with no location the folder counts as 0.
        int folderLength = location == null ? 0 : location.toOSString().length() + 1;
        // Folder path of 240 characters gives 241; "report.xml" (10) gives excess 1, so
        // "repor.xml" fills exactly 250.
        int excess = folderLength + fileName.length() - MAX_PATH_LENGTH;
        if (excess <= 0) {
            return fileName;
        }
        int dot = fileName.lastIndexOf('.');
        String base = dot < 0 ? fileName : fileName.substring(0, dot);
        String extension = dot < 0 ? "" : fileName.substring(dot);
        // At least one base character is kept, so a very long folder path can still leave the
        // result over the limit.
        return base.substring(0, Math.max(1, base.length() - excess)) + extension;
    }

    /** The name itself when the folder holds no such file, else the name with the first free "_n" added. */
    public static String createUniqueFileName(String fileName, IContainer folder) {
        int dot = fileName.lastIndexOf('.');
        String base = dot < 0 ? fileName : fileName.substring(0, dot);
        String extension = dot < 0 ? "" : fileName.substring(dot);
        String candidate = fileName;
        // "a.txt" tries "a_1.txt", then "a_2.txt", until findMember finds nothing.
        for (int i = 1; folder.findMember(candidate) != null; i++) {
            candidate = base + "_" + i + extension;
        }
        return candidate;
    }
}
