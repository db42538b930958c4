/*
 * Turns the class path entries of a DAR artifact container into URLs. toURLs maps a "." entry to
 * the container file itself. Any other entry is addressed inside the archive through a jar: URL,
 * copied once into a temporary file, and returned as that file's URL. Copies are keyed by the
 * container's namespace, name and version plus the in-archive path, so later calls reuse them.
 * Entries that fail are logged and left out.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.AbstractClassPath;
import com.emc.xcp.artifactmanager.IClassPathEntry;
import com.emc.xcp.artifactmanager.internal.runtime.DarArtifactContainer;
import com.emc.xcp.artifactmanager.util.ManifestElement;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.util.TempFileManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public final class BundleClassPath extends AbstractClassPath {

    private static final long serialVersionUID = -1452724447133984092L;

    /**
     * DAR artifact container
     */
    private DarArtifactContainer darArtifactContainer;

    /**
     * Bundle class path instance with containing artifact container instance
     * 
     * @param darArtifactContainer DAR artifact container instance
     */
    public BundleClassPath(final DarArtifactContainer darArtifactContainer) {

        this.darArtifactContainer = darArtifactContainer;
    }

    /**
     * Bundle class path instance with containing artifact container instance and class path entries
     * 
     * @param darArtifactContainer DAR artifact container instance
	 * 
     * @param classPathAttributes class path entries
     */
    public BundleClassPath(final DarArtifactContainer darArtifactContainer, final ManifestElement[] classPathAttributes) {

    	super(classPathAttributes);
        
        this.darArtifactContainer = darArtifactContainer;
    }

    /**
     * @see com.emc.xcp.artifactmanager.IClassPath#toURLs()
     */
    @Override
    public URL[] toURLs() {

        // Only entries that resolve are added, in iteration order.
        List<URL> results = new ArrayList<URL>();

        String jarPrefix = createJarUrl();

        for (IClassPathEntry entry : this) {

            // Example: for container file /d/app.war and entry lib/a.jar this gives
            // jar:file:/d/app.war!/WEB-INF/lib/a.jar.
            String fullUrl = jarPrefix + getNormalizedLibraryPath(entry);

            try {
                URL url = null;
                // "." stands for the archive itself, so nothing is extracted; fullUrl is replaced
                // so a failure log names the URL actually tried.
                if (".".equals(entry.getLibraryPath())) {
                    fullUrl = darArtifactContainer.getDarFile().toURI().toString();
                    url = new URL(fullUrl);
                } else {
                    url = getLibraryURL(fullUrl);
                }

                results.add(url);

            } catch (MalformedURLException mue) {
                ILogger.INSTANCE.error(MessageFormat.format("Failed get the path for bundle library {0}", fullUrl), mue);
            } catch (IOException ioe) {
                ILogger.INSTANCE.error(MessageFormat.format("Failed to create temporary file for bundle library {0}", fullUrl), ioe);
            }
        }

        return results.toArray(new URL[results.size()]);
    }
    
    /**
     * Returns the existing temporary copy when there is one; otherwise streams the library out of
     * the archive into a new temporary file. The stream is closed in finally even when creation
     * throws.
     */
    private URL getLibraryURL(final String fullUrl) throws MalformedURLException, IOException {

        String relativePath = generateTempFileRelativePath(fullUrl);

        URL theURL = TempFileManager.INSTANCE.getTemporaryFile(relativePath);

        if (theURL == null) {

            URL url = new URL(fullUrl);
            InputStream inputStream = null;
            try {
                inputStream = url.openStream();

                theURL = TempFileManager.INSTANCE.createTemporaryFile(relativePath, inputStream);

            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return theURL;
    }
    /**
     * Builds the temp key from the container prefix and the text after the last '!', e.g.
     * ns.app-1.0 plus /WEB-INF/lib/a.jar when the system separator is '/'.
     */
    private String generateTempFileRelativePath(String fullUrl) {

        StringBuffer buffer = new StringBuffer();

        buffer.append(getTempFileParentPath());

        String normalizedURL = FilenameUtils.normalizeNoEndSeparator(fullUrl);

        buffer.append(normalizedURL.substring(normalizedURL.lastIndexOf("!") + 1));  //$NON-NLS-1$

        return buffer.toString();
    }
    private String getTempFileParentPath() {

        return darArtifactContainer.getNamespace() + "." + darArtifactContainer.getName() + "-" + darArtifactContainer.getVersion().toString();
    }
    
    private String getNormalizedLibraryPath(final IClassPathEntry classpathEntry) {

        String libraryPath = classpathEntry.getLibraryPath();

        // Libraries in a .war are stored under WEB-INF, so the path is rebased there.
        if (darArtifactContainer.getDarFile().getName().endsWith(".war")) {

            libraryPath = "WEB-INF/" + libraryPath;
        }

        // true forces '/' separators, which jar: URLs require, and drops a trailing separator.
        return FilenameUtils.normalizeNoEndSeparator(libraryPath, true);
    }

    /**
     * The '!/' ends the archive part of the URL; the entry path appended in toURLs follows it.
     */
    private String createJarUrl() {

        return "jar:" + darArtifactContainer.getDarFile().toURI().toString() + "!/";
    }

}
