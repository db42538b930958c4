/*
 * Exposes a directory on disk as an artifact container. The constructors check that the folder
 * exists and is a directory, and make sure an "Artifacts" subfolder exists under it. Every
 * path-based method resolves a container-relative path by appending it to the folder's absolute
 * path with "/". Artifact files go in category subfolders of Artifacts, are filled through
 * create/write by copying an input stream, and are listed by walking Artifacts recursively.
 * Metadata comes from the folder name, an optional namespace and version with fixed fallbacks, and
 * the .index and META-INF/MANIFEST.MF files in the root folder. Several interface operations are
 * unsupported and throw.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.internal.ArtifactContainerException;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;

/**Artifact Container for artifacts stored in a folder */
public class FolderArtifactContainer implements IArtifactContainer
{
	private static final Logger	logger	= Logger.getLogger (FolderArtifactContainer.class);
	/**
	 * Root of the container, assigned once by init after validation; every relative path is
	 * resolved against it.
	 */
	private File				artifactFolder = null;
	private static final String					FILE_SEPARATOR	= "/";
	private static final String					ARTIFACTS_FOLDER_NAME = "Artifacts";
	private static final String					MANIFEST_MF = FILE_SEPARATOR + "META-INF" + FILE_SEPARATOR+ "MANIFEST.MF";
	/**
	 * Left null by constructors that don't take it; getNamespace and getVersion then return fixed
	 * defaults.
	 */
	private String namespace;
	private String version;
	
	/**
	 * The null check must come first, because exists() and isDirectory() would throw
	 * NullPointerException on a null folder; every failure is an IllegalArgumentException.
	 */
	private void validateArtifactFolder (File artifactFolder)
    {
	    if (artifactFolder == null)
	    {
	    	throw new IllegalArgumentException ("Artifact folder must not be null");
	    }
	    
	    if (artifactFolder.exists () == false)
	    {
	    	throw new IllegalArgumentException ("Artifact Folder '" + artifactFolder.getPath () + "' doesn't exists");
	    }
	    
	    if (artifactFolder.isDirectory () == false)
	    {
	    	throw new IllegalArgumentException ("Artifact Folder '" + artifactFolder.getPath () + "' is not a valid directory");
	    }
    }
	
	/**
	 * Each constructor calls init before assigning anything else, so an invalid folder aborts
	 * construction before namespace or version are set.
	 */
	public FolderArtifactContainer (final File  artifactFolder)
	{
		init(artifactFolder);
	}
	
	public FolderArtifactContainer (final File  artifactFolder, final String namespace)
	{
		init( artifactFolder);
		this.namespace = namespace;
	}
	
	public FolderArtifactContainer (final File artifactFolder, final String namespace, final String version)
	{
		init(artifactFolder);
		this.namespace = namespace;
		this.version = version;
	}
	
	private void init(final File  artifactFolder)
	{ 
		validateArtifactFolder (artifactFolder);
		this.artifactFolder = artifactFolder;
		
		
		//create Artifacts folder if it does not already exist
		File artifacsFolder = new File (artifactFolder.getAbsolutePath () +FILE_SEPARATOR+ARTIFACTS_FOLDER_NAME);
		// mkdir returns false when the folder already exists, which is harmless here; it creates
		// only one level, and validation has already proved the parent exists.
		artifacsFolder.mkdir ();
	}
	
	/**Gets the full path to the artifact underlying folder*/
	private String getFullPath(final String path)
	{
		// Plain concatenation with no normalization: root /work/proj with path "Artifacts/a.x"
		// gives /work/proj/Artifacts/a.x.
		return artifactFolder.getAbsolutePath() + FILE_SEPARATOR + path;
	}
	
	
	@Override
    public URI getURI (String path)
    {
		// Unlike the other path methods, which reject only null, this one also rejects an empty
		// path.
		if(path == null || path.length()==0)
			throw new IllegalArgumentException("Artifact path must not be null or blank");
	    return URI.createFileURI(getFullPath(path));
    }

	@Override
    public String getName ()
    {
	    return artifactFolder.getName ();
    }

	@Override
    public String getLabel ()
    {
	    return artifactFolder.getName ();
    }

	@Override
    public	String getNamespace ()
    {
	    return namespace != null ? namespace : "abcd";
    }

	@Override
    public String getVersion ()
    {
	    return version != null ? version : "1.0.0";
    }

	@Override
    public String getDescription ()
    {
	     throw new UnsupportedOperationException();
    }

	@Override
    public Date getCreationDate ()
    {
		 throw new UnsupportedOperationException();
    }

	@Override
    public List<String> getDependencies ()
    {
	    // No dependencies are tracked; a fresh mutable list is returned on each call.
	    return new ArrayList<String>();
    }

	/**
	 * Depth-first walk: directories add nothing themselves, so empty folders leave no entry, and
	 * each regular file is stored relative to the root folder, which means results begin with
	 * "Artifacts/".
	 */
	private void addFiles(final File file, final Set<String> artifactFilePaths)
	{
		if(file.isDirectory ())
		{
			String [] childrean = file.list ();
			for(String child: childrean)
			{
				File childFile = new File (file.getAbsolutePath () + FILE_SEPARATOR + child);
				addFiles(childFile, artifactFilePaths);
			}
		}
		else
		{
			//single file no children, carry on
			try
            {
				// getRelativePath builds with File.separator, so on Windows backslashes are turned
				// into "/" to match the separator used by every other method.
				String path = getRelativePath (file, artifactFolder).replace ('\\',  '/');
                artifactFilePaths.add (path);
            }
            catch (IOException e)
            {
            	throw new ArtifactContainerException("Failed to compulte artifact relative location from parent folder ='" + file.getAbsolutePath (), e);
            }
			return;
		}
	}
	
	@Override
    public Set<String> getAllArtifactRelativePaths ()
    {
	    // The set has no order; callers must not rely on listing order.
	    final Set<String> artifactFilePaths = new HashSet<String>();
	    File artifacsFolder = new File (artifactFolder.getAbsolutePath () +FILE_SEPARATOR+ARTIFACTS_FOLDER_NAME);
	    addFiles(artifacsFolder, artifactFilePaths);
	    return artifactFilePaths;
    }

	
	private String getArtifactFolderRelativePath(IArtifactCategory category)
	{
		// For a category whose default location is "types" this yields "Artifacts/types".
		return ARTIFACTS_FOLDER_NAME +FILE_SEPARATOR+ category.getDefaultFileLocation ();
	}
	
	private void createArtifactCategorySpecificFolder(final IArtifactCategory category)
	{
		File artifactCategorySpecificFolder = new File (artifactFolder.getAbsolutePath () + FILE_SEPARATOR + getArtifactFolderRelativePath (category));
		if(artifactCategorySpecificFolder.exists ()==false)
			artifactCategorySpecificFolder.mkdir ();
	}
	
	/**
	 * Example: fileName "order", category extension "xsd", location "types" gives
	 * Artifacts/types/order.xsd. An existing file is left untouched, and the returned relative
	 * path can be passed to read, write or delete.
	 */
	@Override
    public String createNewArtifactFile (IArtifactCategory category, String fileName)
    {
		if(category == null)
			throw new IllegalArgumentException("category must not be null");
		if(fileName==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		
		String artifactFileName = fileName + "." + category.getDefaultFileExtension ();
		String artifactFolderRelativepath = getArtifactFolderRelativePath (category);
		createArtifactCategorySpecificFolder(category);
		
		String artifactRelativePath = artifactFolderRelativepath + FILE_SEPARATOR + artifactFileName;
		File artifactFle = new File (artifactFolder.getAbsolutePath () + FILE_SEPARATOR + artifactRelativePath);
		if(artifactFle.exists () == false)
		{
			try
            {
	            artifactFle.createNewFile ();
            }
            catch (IOException e)
            {
            	throw new ArtifactContainerException("Failed to create new artifact fuke at location ='" + artifactFle.getAbsolutePath (), e);
            }
		}
		return artifactRelativePath;
    }

	@Override
	public void create (InputStream inputStream, String path)
	{
		if(path==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		File file = new File(getFullPath(path));
		// Creating the file first matters, because write rejects paths that don't exist yet.
		if(!file.exists())
		{
			try
            {
	            file.createNewFile ();
            }
            catch (IOException e)
            {
            	throw new ArtifactContainerException("Failed to create new artifact file at location ='" + file.getAbsolutePath (), e);
            }
		}
		write (inputStream, path);//now write to this file
	}

	/**
	 * The caller owns the returned stream and must close it.
	 */
	@Override
	public InputStream read (String path)
	{
		if(path==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		File file = new File(getFullPath(path));
		if(!file.exists())
			throw new IllegalArgumentException("No artifact exists at location ='" + path);
		
		FileInputStream  fis = null;
		try
        {
	        fis = new FileInputStream (file);
        }
        catch (FileNotFoundException e)
        {
        	throw new ArtifactContainerException("No artifact file found at location ='" + path, e);
        }
		return fis;
	}

	/**
	 * FileOutputStream truncates the existing file, and data is copied in 1 KiB chunks until read
	 * returns -1. The input stream is not closed here, so the caller keeps ownership of it.
	 */
	@Override
	public void write (InputStream inputStream, String path)
	{
		if(path==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		File file = new File(getFullPath(path));
		if(!file.exists())
			throw new IllegalArgumentException("No artifact exists at location ='" + path);
		
		FileOutputStream fos = null;
		try
        {
			file.createNewFile ();
			fos = new FileOutputStream (file);
			byte [] buf = new byte [1024];
			int len = 0;
			while((len=inputStream.read (buf))>0)
			{
				fos.write (buf, 0, len);
			}
        }
        catch (IOException e)
        {
        	throw new ArtifactContainerException("Failed to create artifact file at location '" + path , e);
        }
		finally
		{
			// If close fails, its exception replaces any exception already thrown from the try
			// block.
			if(fos != null)
			{
				try
				{
					fos.close ();
				}
				catch (IOException e)
				{
					throw new ArtifactContainerException("Failed to Close artifact file output stream" , e);
				}
			}
		}
	}

	/**
	 * A missing path only logs a warning instead of failing.
	 */
	@Override
    public void delete (String path)
    {
		if(path==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		File file = new File(getFullPath(path));
		if(!file.exists())
		{
			logger.warn("No artifact exists at location ='" + path);
		}
		else
		{
			file.delete ();
		}
		
    }

	@Override
    public boolean isArtifactExists (String path)
    {
		if(path==null)
			throw new IllegalArgumentException("Artifact path must not be null");
		File file = new File(getFullPath(path));
	    return file.exists ();
    }

	private String getRelativePath(File file, File relativeTo) throws IOException
	{
		// Each File is rebuilt as the parent of a throwaway child name, which gives a normalized
		// form of its path before canonicalization.
		file = new  File(file + File.separator + "89243jmsjigs45u9w43545lkhj7").getParentFile ();
		relativeTo = new  File(relativeTo + File.separator + "984mvcxbsfgqoykj30487df556").getParentFile ();
		File origFile = file;
		File origRelativeTo = relativeTo;
		ArrayList<File> filePathStack = new ArrayList<File>(); //construct stack
		ArrayList<File> relativeToPathStack = new ArrayList<File>();
		// Both lists hold the canonical ancestors ordered root first, for example [/, /r,
		// /r/Artifacts, /r/Artifacts/a.x].
		for (file = file.getCanonicalFile(); file != null;
		file = file.getParentFile())
		{
		filePathStack.add(0, file);
		}
		for (relativeTo = relativeTo.getCanonicalFile();
		relativeTo != null; relativeTo = relativeTo.getParentFile())
		{
		relativeToPathStack.add(0, relativeTo);
		}
		int count = 0;
		file = filePathStack.get(count);
		relativeTo = relativeToPathStack.get(count);
		// Walks the common prefix. With file /r/Artifacts/f/a.x and relativeTo /r the loop stops
		// at count 1, the match below raises count to 2, no ".." is added, and the names
		// Artifacts, f and a.x give "Artifacts/f/a.x".
		while ( count < filePathStack.size() - 1 &&
		count < relativeToPathStack.size() - 1 &&
		file.equals(relativeTo))
		{
		count++;
		file = filePathStack.get(count);
		relativeTo = relativeToPathStack.get(count);
		}
		if (file.equals(relativeTo))
		count++;
		StringBuffer relString = new StringBuffer();
		for (int i = count; i < relativeToPathStack.size(); i++)
		{
		// One ".." for each remaining ancestor level of relativeTo that is not shared.
		relString.append(".." + File.separator);
		}
		for (int i = count; i < filePathStack.size() - 1; i++)
		{
		relString.append(filePathStack.get(i).getName() + File.separator);
		}
		relString.append(filePathStack.get(filePathStack.size() - 1).getName());
		// Self-check: the result is resolved against the original base and compared canonically; a
		// mismatch raises IOException, which addFiles wraps.
		File relFile = new File(origRelativeTo.getAbsolutePath() + File.separator
		+ relString.toString());
		if (relFile.getCanonicalFile().equals(origFile.getCanonicalFile()) == false)
			throw new IOException ("Failed to find relative path.");
		return relString.toString();
		}
	
	/****
	 * Gets input stream for the index file under the artifact container
	 ****/
	@Override
    public InputStream getIndexFileInputStream ()
    {
	   // The .index file sits directly in the root folder; a missing file becomes an
	   // ArtifactContainerException, and the caller must close the returned stream.
	   String indexFilePath = artifactFolder.getAbsoluteFile() + FILE_SEPARATOR+".index";
	   try
       {
	        return new FileInputStream (new File(indexFilePath));
       }
       catch (FileNotFoundException e)
       {
    	   	throw new ArtifactContainerException("Failed to read index fie for folder '" + artifactFolder.getAbsolutePath () + "'", e);
       }
    }

	@Override
    public boolean isContainerLocked ()
    {
	    // Folder containers never report a lock.
	    return false;
    }

	/**
	 * Precondition: path must contain "/", otherwise lastIndexOf returns -1 and substring throws.
	 * Example: "Artifacts/types/order.xsd" with name "invoice" and extension "xsd" becomes
	 * "Artifacts/types/invoice.xsd".
	 */
	@Override
    public String rename (String path, String name, String extension)
    {
		validateArtifactRename (path, name, extension);
		String newArtifctFileRelativePath =  path.substring (0,  path.lastIndexOf (FILE_SEPARATOR)) + FILE_SEPARATOR + name +"."+extension;
		File artifactFile = new File (getFullPath (path));
		File newArtifactFile = new File (getFullPath (newArtifctFileRelativePath));
		artifactFile.renameTo (newArtifactFile);
		return newArtifctFileRelativePath;
    }
	
	private void validateArtifactRename(String path, String name, String extension)
	{
		if (name == null || name.length () == 0)
			throw new IllegalArgumentException ("artifact name must not be null or blank");
		if(path==null)
			throw new IllegalArgumentException("artifact path must not be null");

		// Name validation against the Eclipse workspace runs only when the platform is running;
		// otherwise any non-blank name passes. The extension is never validated.
		IStatus status = Platform.isRunning() ? ResourcesPlugin.getWorkspace().validateName(name, IResource.FILE) : Status.OK_STATUS;
		if(status.getCode() != IStatus.OK)
			throw new ArtifactContainerException(status.getMessage());
		
		if(!isArtifactExists(path))
			throw new ArtifactContainerException("No artifact found at the path '"+path+"'");
		
		File artifactFile = new File (getFullPath (path));
		// Builds the same target that rename computes, so an existing file with that name blocks
		// the rename.
		File newArtifactFile = new File(artifactFile.getParent () + FILE_SEPARATOR+name+"."+extension);
		if(newArtifactFile.exists ())
			throw new ArtifactContainerException("Another artifact with name '" + name+"' already exists. Choose a different name.");
	}
	
	@Override
	public InputStream toStream ()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void setDarPackage (File theDarPackage)
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public IDependencyInfo [] getDependencyInfos ()
	{
		// An empty array, never null.
		return new IDependencyInfo[0];
	}

	@Override
	public Manifest getManifest ()
	{
		// MANIFEST_MF already starts with "/", so the joined path contains a doubled separator,
		// which java.io.File normalizes.
		String manifestFilePath = artifactFolder.getAbsolutePath() +FILE_SEPARATOR+MANIFEST_MF;
		try
		{
			return new Manifest (new FileInputStream (new File(manifestFilePath)));
		}
		catch (FileNotFoundException e)
		{
			throw new ArtifactContainerException("Failed to read manifest folder artifact container '" + artifactFolder.getAbsolutePath ()  + "'", e);
		}
		catch (IOException e)
		{
			throw new ArtifactContainerException("Failed to read manifest folder artifact container '" + artifactFolder.getAbsolutePath ()  + "'", e);
		}
	}

	/**
	 * Prefers the canonical path; if resolving it fails, the absolute path is returned and the
	 * error is logged.
	 */
	public String getPath()
	{
		String path = null;
		if (artifactFolder != null)
		{
			path = artifactFolder.getAbsolutePath();
			try
			{
				path = artifactFolder.getCanonicalPath();
			}
			catch (IOException ioe)
			{
				ILogger.INSTANCE.error(MessageFormat.format("Failed to get canonical path for {0}", path), ioe);
			}
		}
		return path;
	}
}
