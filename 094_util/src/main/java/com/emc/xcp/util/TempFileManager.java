package com.emc.xcp.util;

import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * This class is responsible for creating and maintaining temporary files
 */
public class TempFileManager {
    /**
     * Built when the class loads, which also deletes whatever the base folder held before.
     */
    public static final TempFileManager INSTANCE = new TempFileManager();

    /**
     * Static, and read and written only in the synchronized methods of the one instance; keys are
     * the relative paths given by callers and files are kept for the life of the process.
     */
    private static final Map<String, File> temporaryFileMap = new HashMap<String, File>();
    private String tempFileBaseLocation = null;

    /**
     * Create a temporary file for this relative URL from input stream
     *
     * @param relativePath a unique key for the input stream (e.g. file URL like relative path)
     * @param inputStream input stream for the temporary file
     *
     * @return temporary file URL for the given relative path. If the relative path already has a
     *         file associated with it, will not create a new file and return the same URL back.
     *
     * @throws MalformedURLException
     * @throws IOException
     */
    public synchronized URL createTemporaryFile(
            String relativePath,
            InputStream inputStream) throws MalformedURLException,
        IOException {
        if (StringUtils.isBlank(relativePath)) {
            throw new IllegalArgumentException("relativePath must not be null or empty");
        }

        if (inputStream == null) {
            throw new IllegalArgumentException("inputStream must not be null");
        }

        // A path already in the map returns its existing file and the new stream is not read.
        File temporaryFile = temporaryFileMap.get(relativePath);
        if (temporaryFile == null) {
            // create a temporary folder underneath the base temp folder
            String tempParentFolderPath = tempFileBaseLocation;
            // create the parent folder based on the relativePath
            String relativeParentPath = getRelativeParentPath(relativePath);
            if (!StringUtils.isBlank(relativeParentPath)) {
                // The parent path starts with a separator, so plain concatenation makes a valid
                // path below the base.
                tempParentFolderPath = tempParentFolderPath + relativeParentPath;
            }

            // now create the parent folder if it doesn't exist
            File parentFolder = new File(tempParentFolderPath);
            if (parentFolder != null && !parentFolder.exists()) {
                try {
                    FileUtils.forceMkdir(parentFolder);
                } catch (IOException ioe) {
                    ILogger.INSTANCE.error("Failed to create temporary file parent folder", ioe);
                }
            }

            // When the folder could not be made, nothing is written and null is returned.
            if (parentFolder.exists()) {
                // Only the file name of the relative path is used, placed in its mirrored parent
                // folder.
                temporaryFile = new File(parentFolder, FilenameUtils.getName(relativePath));
                // save file to the temporary file
                OutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(temporaryFile);
                    int read = 0;
                    byte[] bytes = new byte[1024];
                    while ((read = inputStream.read(bytes)) != -1) {
                        outputStream.write(bytes, 0, read);
                    }
                } finally {
                    // The caller's input stream is left open; only the output is closed here.
                    IOUtils.closeQuietly(outputStream);
                }

                // Recorded only after the copy finishes, so a failed copy is not cached.
                temporaryFileMap.put(relativePath, temporaryFile);
            }
        }

        return (temporaryFile != null) ? temporaryFile.toURI().toURL() : null;
    }

    /**
     * Get the temporary file for this relative URL
     *
     * @param relativePath
     *
     * @return URL pointing to the temporary local file. null if no temporary file is available for
     *         the given relative path.
     *
     * @throws MalformedURLException
     */
    public synchronized URL getTemporaryFile(String relativePath) throws MalformedURLException {
        if (StringUtils.isBlank(relativePath)) {
            throw new IllegalArgumentException("relativePath must not be null or empty");
        }

        File tempFile = temporaryFileMap.get(relativePath);
        return (tempFile != null) ? tempFile.toURI().toURL() : null;
    }

    private TempFileManager() {
        tempFileBaseLocation = getTempFileBaseLocation();
        cleanUpTempFiles();
    }

    private String getTempFileBaseLocation() {
        String baseLocation =
            System.getProperty("xcp.temp.file.base.location",
                System.getProperty("java.io.tmpdir"));
        // Drops a trailing separator so the folder name joins with exactly one.
        baseLocation = FilenameUtils.normalizeNoEndSeparator(baseLocation);

        baseLocation += File.separator + "xCP_Temp_Folder";
        return baseLocation;
    }

    private void cleanUpTempFiles() {
        // delete all files in the temp folder
        if (!StringUtils.isBlank(tempFileBaseLocation)) {
            // Deletes the whole base folder, including folders left by earlier runs.
            FileUtils.deleteQuietly(new File(tempFileBaseLocation));
        }
    }

    private String getRelativeParentPath(String relativePath) {
        // Normalization resolves "." and ".." parts; normalize returns null when ".." climbs above
        // the start.
        String parentPath = FilenameUtils.getPath(FilenameUtils.normalize(relativePath));
        // prefix the parent path with a separator if it doesn't start with one
        if (!StringUtils.isBlank(parentPath) && !parentPath.startsWith(File.separator)) {
            // Prefixes a separator, e.g. "a/b/c.txt" gives parent "/a/b/" on a "/" system.
            parentPath = File.separator + parentPath;
        }

        return parentPath;
    }
}
