package com.emc.xcp.ui.contentxfer.registry;

import com.emc.xcp.ui.contentxfer.registry.FileRegister.FileRegisterAction;
import com.emc.xcp.ui.contentxfer.registry.FileRegister.FileRegisterType;
import com.emc.xcp.ui.contentxfer.utility.OSValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton class that manages the register of file references used by the
 * ContentTransfer applet to view or check out files
 * 
 * @see FileRegister
 * 
 */
public enum FileRegisterManager {
    INSTANCE;

    private static final Logger logger = Logger.getLogger( FileRegisterManager.class.getSimpleName( ) );

    public static final String FILE_LIST_VIEW = ".view.xml";
    public static final String FILE_LIST_CHECKOUT = ".checkout.xml";

    public static final int MAX_PATH_LENGTH_WIN = 250;
    public static final int MAX_FILE_NAME_LENGTH = 250;

    private final HashMap< String, FileRegister > viewFileRegister = new HashMap< String, FileRegister >( );
    private final HashMap< String, FileRegister > checkoutFileRegister = new HashMap< String, FileRegister >( );

    /**
     * Add a file to the checkout list.
     * 
     * @param targetFolder
     *            folder where the file is stored
     * @param fileId
     *            Uid of the file
     * 
     * @param fileName
     *            name of the file
     * 
     * @return the corresponding file path
     */
    public String registerFileForCheckout( String targetFolder, String fileId, String fileName ) {

        logger.info( "registerFileForCheckout" );

        String fileCheckoutPath = null;
        FileRegister checkoutFileRegister = getCheckoutFileRegister( targetFolder );

        // override is true, so earlier checkout entries for the same fileId are removed before the
        // new one is added.
        fileCheckoutPath = registerFile( checkoutFileRegister, fileId, fileName, true );
        saveFileRegister( checkoutFileRegister );

        return fileCheckoutPath;
    }

    /**
     * Add a file to the view list.
     * 
     * @param targetFolder
     *            folder where the file is stored
     * @param fileId
     *            Uid of the file
     * 
     * @param fileName
     *            name of the file
     * 
     * @return the corresponding file path
     */
    public String registerFileForView( String targetFolder, String fileId, String fileName ) {

        logger.info( "registerFileForView" );

        String fileViewPath = null;
        FileRegister viewFileRegister = getViewFileRegister( targetFolder );

        fileViewPath = registerFile( viewFileRegister, fileId, fileName, true );
        saveFileRegister( viewFileRegister );

        return fileViewPath;
    }

    /**
     * Internal method to add a file to the list of files
     * 
     * @param fileRegister
     *            register to add the file to
     * @param fileId
     *            Id of the file
     * @param fileName
     *            name of the file
     * @param override
     *            set true is the file should override an existing file while
     *            being inserted
     * @return the corresponding file path
     */
    private String registerFile( FileRegister fileRegister, String fileId, String fileName, boolean override ) {

        logger.info( "registerFile" );

        boolean isFilenameUnique = false;
        String fileUniquePath = null;

        // Only the last name element is used, so the file stays in the target folder
        fileName = new File( fileName ).getName( );

        // Make sure the filename isn't too long for file system limitations
        int lastPointIndex = fileName.lastIndexOf( "." );
        String fileNameRaw = "";
        String fileNameExt = "";
        if( lastPointIndex != -1 ) {
            fileNameRaw = fileName.substring( 0, lastPointIndex );
            fileNameExt = fileName.substring( lastPointIndex );
        } else {
            fileNameRaw = fileName;
        }

        if( OSValidator.isWindows( ) ) {
            // If we are on Windows, and the aggregate of the target path and
            // file name are
            // more than 250 characters, then truncate the file name
            if( (fileRegister.folderPath.length( ) + File.separator.length( ) + fileName.length( ) > MAX_PATH_LENGTH_WIN) ) {
                // Keeps the full path at 250 characters with the extension. Example: folder of
                // 200, separator 1, ext ".txt" gives 45 raw characters; a folder near 250
                // characters makes this negative and substring throws.
                int maxLength = MAX_PATH_LENGTH_WIN - fileRegister.folderPath.length( ) - File.separator.length( ) - fileNameExt.length( );
                fileNameRaw = fileNameRaw.substring( 0, maxLength );
            }
        } else {
            // If we are not on Windows, and the length of the file name exceeds
            // MAX_FILE_NAME_LENGTH, do
            // the same
            if( (fileName.length( ) >= MAX_FILE_NAME_LENGTH) ) {
                // The extension is kept and the raw name cut so their sum is 250; Math.max stops
                // an overlong extension from going negative.
                int maxLength = Math.max( 0, MAX_FILE_NAME_LENGTH - fileNameExt.length( ) );
                fileNameRaw = fileNameRaw.substring( 0, maxLength );
            }
        }

        StringBuilder filePathBuilder = new StringBuilder( 64 );

        filePathBuilder.append( fileRegister.folderPath ).append( File.separator ).append( fileNameRaw );
        // Everything after this index (the "-n" suffix and extension) is rebuilt on each try.
        int basePathIndex = filePathBuilder.length( );

        int count = -1;

        // Tries name.ext, then name-1.ext, name-2.ext, and so on, until the path is neither
        // registered nor on disk.
        while( !isFilenameUnique ) {

            count++;

            logger.info( "filepathbuilder : " + filePathBuilder.toString( ) + "   basepathindex=" + (basePathIndex - 1) + " last index " + (filePathBuilder.length( ) - 1) );

            // reset buffer to base file path
            filePathBuilder.delete( basePathIndex, filePathBuilder.length( ) );
            logger.info( "filepathbuilder reinit : " + filePathBuilder.toString( ) );

            if( count != 0 ) {
                filePathBuilder.append( "-" ).append( count );
            }
            filePathBuilder.append( fileNameExt );

            // is the file path unique in the register
            fileUniquePath = filePathBuilder.toString( );
            logger.info( "registerFile : trying name :" + fileUniquePath );

            File testFile = new File( fileUniquePath );

            logger.info( "registerFile : file exists : " + testFile.exists( ) );
            logger.info( "registerFile : file already registered : " + (fileRegister.containsKey( fileUniquePath )) );

            isFilenameUnique = !fileRegister.containsKey( fileUniquePath ) && !testFile.exists( );

            // Gives up after about 1000 numbered tries; the method then returns null and registers
            // nothing.
            if( count > 1000 ) {
                break;
            }
        }

        if( isFilenameUnique ) {
            if( override ) {
                if( fileRegister.registryType.equals( FileRegisterType.VIEW ) ) {
                    // Removing old entries also deletes their files from disk, and happens only
                    // after a free name is found.
                    removeFileFromView( fileRegister.folderPath, fileId );
                } else {
                    removeFileFromCheckout( fileRegister.folderPath, fileId );
                }
            }
            fileRegister.put( fileUniquePath, fileId );
        } else {
            fileUniquePath = null;
        }

        return fileUniquePath;
    }

    /**
     * Internal method to force the add of a file to the list of files
     * 
     * @param fileRegister
     *            register to add the file to
     * @param fileId
     *            Id of the file
     * @param filePath
     *            path of the file
     * @return always true
     */
    private boolean registerFileForce( FileRegister fileRegister, String fileId, String filePath ) {

        logger.info( "registerFileForce" );

        // Always clears the checkout register, even when fileRegister is a view register.
        removeFileFromCheckout( fileRegister.folderPath, fileId );
        fileRegister.put( filePath, fileId );

        return true;
    }

    /**
     * Get the list of checkout of the passed count identifier
     * 
     * @param targetFolder
     *            folder where the register is saved on the hard disk
     * @param fileId
     *            Uid of the file
     * @return the list of registered file paths
     */
    public ArrayList< String > getFilesRegisteredInCheckout( String targetFolder, String fileId ) {

        logger.info( "isFileRegisteredInCheckout" );

        FileRegister checkoutFileRegister = getCheckoutFileRegister( targetFolder );

        return getFilesRegistered( checkoutFileRegister, fileId, true );
    }

    /**
     * Get the list of views of the passed count identifier
     * 
     * @param targetFolder
     *            folder where the coresponding register is saved on the hard
     *            disk
     * @param fileId
     *            Uid of the file
     * @return the list of registered file paths
     */
    public ArrayList< String > getFilesRegisteredInView( String targetFolder, String fileId ) {

        logger.info( "isFileRegisteredInView" );

        FileRegister viewFileRegister = getViewFileRegister( targetFolder );

        return getFilesRegistered( viewFileRegister, fileId, true );
    }

    /**
     * Get files registered with the given fileId in the passed FileRegister
     * instance
     * 
     * @param fileRegister
     *            Register to check the presence of the given file Id
     * @param fileId
     *            Uid of the file
     * @param testIfFileExists
     *            should the file existence also be checked on the FS
     * @return the paths of the file in the passed Register
     */
    private ArrayList< String > getFilesRegistered( FileRegister fileRegister, String fileId, boolean testIfFileExists ) {

        logger.info( "getFileRegistered" );

        ArrayList< String > filePaths = new ArrayList< String >( );
        ArrayList< String > filePathsToRemove = new ArrayList< String >( );
        String filePath = null;

        if( fileRegister != null ) {

            boolean done = false;
            int tries = 0;
            int maxRetry = 100;

            // check for possibly concurrent access on Properties
            while( !done && tries < maxRetry ) {
                try {
                    Set< Map.Entry< Object, Object >> entries = fileRegister.entrySet( );
                    for( Map.Entry< Object, Object > entry : entries ) {
                        // Matches by value, so one fileId may map to several paths and all of them
                        // are returned.
                        if( entry.getValue( ).equals( fileId ) ) {

                            filePath = entry.getKey( ).toString( );
                            logger.info( "found file in register : " + (filePath != null ? filePath : "null") );
                            if( filePath != null && testIfFileExists ) {
                                File file = new File( filePath );
                                if( !file.exists( ) ) {
                                    logger.info( "found file in register does not exist in filesystem. Removing it from Register." );
                                    filePathsToRemove.add( filePath );
                                    filePath = null;
                                }
                            }
                            if( filePath != null ) {
                                filePaths.add( filePath );
                            }
                        }
                    }
                    // Stale paths are removed only after the scan ends, since removing during
                    // iteration would itself break the iteration.
                    if( filePathsToRemove.size( ) > 0 ) {
                        for( String filePathToRemove : filePathsToRemove ) {
                            removeFileFromFileRegister( filePathToRemove, fileRegister );
                        }
                    }
                    done = true;
                } catch( ConcurrentModificationException ex ) {
                    if( tries == (maxRetry - 1) ) {
                        // retry logic
                        throw ex;
                    }
                    logger.warning( "Register concurrent Modification - retrying" );
                } finally {
                    tries++;
                }
            }
        }

        return filePaths;
    }

    /**
     * Get the view register
     * 
     * @param folderPath
     *            path of the register file on the hard disk
     * @return the view register
     */
    protected FileRegister getViewFileRegister( String folderPath ) {
        logger.info( "getViewFileRegister" );
        return getFileRegister( viewFileRegister, folderPath, FILE_LIST_VIEW, FileRegisterType.VIEW );
    }

    /**
     * Get the checkout register
     * 
     * @param folderPath
     *            path of the register file on the hard disk
     * @return the checkout register
     */
    protected FileRegister getCheckoutFileRegister( String folderPath ) {

        logger.info( "getCheckoutFileRegister:" + folderPath );
        return getFileRegister( checkoutFileRegister, folderPath, FILE_LIST_CHECKOUT, FileRegisterType.CHECKOUT );
    }

    /**
     * Internal method to get a {@link FileRegister} instance from a fileRegister
     * list,
     * 
     * @param fileRegisterList
     *            set of {@link FileRegister} from which we should get the
     *            {@link FileRegister}
     * @param folderPath
     *            path of the register file on the hard disk
     * @param fileRegisterFile
     *            file path of the register on the hard disk
     * @param registryType
     *            type of register
     * @return the fileRegister instance
     */
    private FileRegister getFileRegister( HashMap< String, FileRegister > fileRegisterList, String folderPath, String fileRegisterFile, FileRegisterType registryType ) {

        logger.info( "getFileRegister" );
        // Registers are cached per folder for the life of the singleton; later calls reuse the
        // in-memory copy and do not reread the file.
        FileRegister fileRegister = fileRegisterList.get( folderPath );
        // A null folderPath is never created or cached, so callers get null back and most public
        // methods would then fail.
        if( fileRegister == null && folderPath != null ) {
            fileRegister = createFileRegister( folderPath, fileRegisterFile, registryType );
            fileRegisterList.put( folderPath, fileRegister );
        } else {
            updateFileRegister( fileRegister );
        }

        return fileRegister;
    }

    /**
     * Create a new {@link FileRegister} instance
     * 
     * @param folderPath
     *            folder to store the file register
     * @param fileRegisterFile
     *            file path of the file register
     * @param registryType
     *            type of the file register
     * @return the new {@link FileRegister} instance
     */
    private FileRegister createFileRegister( String folderPath, String fileRegisterFile, FileRegisterType registryType ) {

        logger.info( "createFileRegister : " + folderPath + " : " + fileRegisterFile );
        return new FileRegister( folderPath, fileRegisterFile, registryType );
    }

    /**
     * Hook for synchronizing the file register object with its file on hard
     * disk. Currently no synchronization is performed.
     * 
     * @param fileRegister
     *            the file register object to synchronize with
     * @return always true
     */
    private synchronized boolean updateFileRegister( FileRegister fileRegister ) {

        return true;
    }

    /**
     * Save a file register on the hard disk
     * 
     * @param fileRegister
     *            file register to save
     * @return always false
     */
    private synchronized boolean saveFileRegister( FileRegister fileRegister ) {

        // Ignores whether the write succeeded; accessFileRegister always returns false.
        return accessFileRegister( fileRegister, FileRegisterAction.SAVE );
    }

    /**
     * Internal method to get access to a file register
     * 
     * @param fileRegister
     *            file to access
     * @param action
     *            action to perform on the file register
     * @return always false
     */
    private synchronized boolean accessFileRegister( FileRegister fileRegister, FileRegisterAction action ) {

        boolean success = false;
        // do any synchro tasks if needed
        if( action.equals( FileRegisterAction.UPDATE ) ) {
            fileRegister.updateFromFile( );
        } else if( action.equals( FileRegisterAction.SAVE ) ) {
            fileRegister.saveToFile( );
        }
        return success;
    }

    public boolean updateIdInCheckout( String folderPath, String oldFileUid, String newFileUid ) {
        boolean updated = false;
        FileRegister fileRegister = getCheckoutFileRegister( folderPath );
        // Lookup also drops entries whose files are gone, so only existing files are rekeyed to
        // the new id.
        ArrayList< String > filePaths = getFilesRegisteredInCheckout( folderPath, oldFileUid );
        for( String filePath : filePaths ) {
            fileRegister.setProperty( filePath, newFileUid );
            updated = true;
        }
        saveFileRegister( fileRegister );
        return updated;
    }

    /**
     * Clean the file list register and the local file cache
     * 
     * @return true when the clean operation has been successful, false
     *         otherwise
     */
    public boolean cleanFiles() {
        logger.info("cleanFiles");
        // Short-circuit: if no view register was loaded, removeAllViewFiles returns false and
        // checkout synchronization is skipped.
        return removeAllViewFiles() && synchronizeAllCheckoutFiles();
    }

    protected boolean synchronizeAllCheckoutFiles() {
        logger.info("synchronizeAllCheckoutFiles");
        return synchronizeAllFiles(this.checkoutFileRegister, FILE_LIST_CHECKOUT);
    }

    /**
     *  Remove given file from file list viewed
     *  
     * @param targetFolder
     *      folder where the file is saved.
     * @param fileId
     *      id of file to remove
     * @return
     *      always true.
     */
    public boolean removeFileFromView( String targetFolder, String fileId ) {

        logger.info( "removeFileFromView" );

        FileRegister fileRegister = getViewFileRegister( targetFolder );
        ArrayList< String > filePaths = getFilesRegisteredInView( targetFolder, fileId );
        for( String filePath : filePaths ) {
            removeFileFromFileRegister( filePath, fileRegister );
        }
        saveFileRegister( fileRegister );

        return true;
    }

    /**
     *  Remove given file from file list checked out
     *  
     * @param targetFolder
     *      folder where the file is saved.
     * @param fileId
     *      id of file to remove
     * @return
     *      always true.
     */
    public boolean removeFileFromCheckout( String targetFolder, String fileId ) {

        logger.info( "removeFileFromCheckout" );

        FileRegister fileRegister = getCheckoutFileRegister( targetFolder );
        ArrayList< String > filePaths = getFilesRegisteredInCheckout( targetFolder, fileId );
        for( String filePath : filePaths ) {
            removeFileFromFileRegister( filePath, fileRegister );
        }
        saveFileRegister( fileRegister );

        return true;
    }

    // remove all files in every view File Register
    protected boolean removeAllViewFiles() {

        logger.info("removeAllViewFiles");
        return removeAllFiles(this.viewFileRegister, FILE_LIST_VIEW);
    }

    // remove all files in a given list of File Registers
    private boolean removeAllFiles( HashMap< String, FileRegister > fileRegisterList, String xmlFile ) {

        logger.info( "removeAllFiles" );

        boolean removeSuccesfull = false;

        // Only registers already loaded in this session are cleaned, not every register file on
        // disk.
        for( String keyPath : fileRegisterList.keySet( ) ) {

            FileRegister fileRegister = fileRegisterList.get( keyPath );

            Enumeration< ? > entries = fileRegister.propertyNames( );
            // Removing entries while walking propertyNames is workable because that enumeration is
            // built from a snapshot of the keys.
            while( entries.hasMoreElements( ) ) {
                String filePath = entries.nextElement( ).toString( );
                logger.info( "removing file : " + filePath + " from file system" );
                // Deletes the file on disk; a path whose file cannot be deleted stays in the
                // register.
                removeFileFromFileRegister( filePath, fileRegister );
            }

            saveFileRegister( fileRegister );
            removeSuccesfull = true;
        }

        return removeSuccesfull;
    }

    // remove file from a single FileRegister
    private boolean removeFileFromFileRegister( String filetoRemovePath, FileRegister fileRegister ) {

        logger.info( "removeFileFromFileRegister" );

        boolean removed = false;
        logger.info( "removing file : " + filetoRemovePath + " from file system" );

        boolean removeFileFromList = false;

        File fileToRemove = new File( filetoRemovePath );

        if( fileToRemove.exists( ) ) {
            logger.info( "-file exists" );
            if( fileToRemove.delete( ) ) {
                logger.info( "-file deleted" );
                removeFileFromList = true;
            } else {
                logger.info( "-file cannot be deleted" );
                removeFileFromList = false;
            }
        } else {
            logger.info( "-file does not exist" );
            removeFileFromList = true;
        }

        if( removeFileFromList ) {
            fileRegister.remove( filetoRemovePath );
            // Each removal is written straight to disk, so a register never lists a file already
            // deleted.
            saveFileRegister( fileRegister );
            removed = true;
        }

        return removed;
    }
    
    private boolean synchronizeAllFiles( HashMap< String, FileRegister > fileRegisterList, String xmlFile ) {
        logger.info( "synchronizeAllFiles" );

        boolean synchroSuccesfull = false;

        for( String keyPath : fileRegisterList.keySet( ) ) {

            FileRegister fileRegister = fileRegisterList.get( keyPath );

            Enumeration< ? > entries = fileRegister.propertyNames( );
            while( entries.hasMoreElements( ) ) {
                String filePath = entries.nextElement( ).toString( );
                logger.info( "synchronizing file : " + filePath + " on com.emc.xcp.ui.contenttransfer.registry.FileRegister" );
                synchronizeFileFromFileRegister( filePath, fileRegister );
            }

            saveFileRegister( fileRegister );
            synchroSuccesfull = true;
        }
        
        try {
            // Blocks the calling thread for 30 seconds after every synchronization, even when
            // there is nothing to synchronize.
            Thread.sleep(30000);
        } catch( InterruptedException e ) {
            logger.log(Level.SEVERE, e.toString(), e);
        }

        return synchroSuccesfull;
    }

    private boolean synchronizeFileFromFileRegister( String filetoRemovePath, FileRegister fileRegister ) {
        
        logger.info("synchronizeFileFromFileRegister");

        boolean removed = false;
        logger.info("synchronizing file : " + filetoRemovePath + " from com.emc.xcp.ui.contenttransfer.registry.FileRegister if not existing on the file system");

        boolean removeFileFromList = false;

        File fileToRemove = new File(filetoRemovePath);

        // Unlike view cleanup, checked-out files are never deleted; only entries for files that
        // are gone are dropped.
        if(fileToRemove.exists()) {
            logger.info("-file exists");
            removeFileFromList = false;
        } else {
            logger.info("-file does not exist");
            removeFileFromList = true;
        }

        if( removeFileFromList ) {
            fileRegister.remove( filetoRemovePath );
            saveFileRegister( fileRegister );
            removed = true;
        }

        return removed;
    }
}
