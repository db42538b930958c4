package com.emc.xcp.ui.contentxfer.registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the ContentTransfer Applet java {@link Properties} class.
 * It holds the references used by the applet to access local files checked out
 * or viewed.
 * 
 * 
 */
public class FileRegister extends Properties {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger( FileRegister.class.getSimpleName( ) );

    // max number of retries to access a file
    private static final int retryTime = 500;

    /**
     * Type of register : either VIEW or CHECKOUT
     * 
     */
    public static enum FileRegisterType {
        VIEW, CHECKOUT
    }

    /**
     * Type of actions : SAVE or UPDATE
     * 
     */
    public static enum FileRegisterAction {
        UPDATE, SAVE
    }

    protected final File propertyFile;
    protected final String folderPath;
    protected final FileRegisterType registryType;

    /**
     * Constructor of a FileRegister class
     * 
     * @param folderPath
     *            folder on the hard disk where the register is stored
     * @param propertiesFile
     *            name of register
     * @param registyType
     *            type of register (FileRegisterType type)
     */
    public FileRegister( String folderPath, String propertiesFile, FileRegisterType registyType ) {
        super( );

        this.registryType = registyType;
        this.folderPath = folderPath;

        // The register file always sits directly inside folderPath, and the folder and file are
        // created empty if missing.
        this.propertyFile = new File(folderPath + File.separator + propertiesFile);
        if(!propertyFile.exists()) {
            try {
                // create folder and file if they doesn't exists
                new File(folderPath).mkdirs();
                propertyFile.createNewFile();
            } catch( IOException e ) {
                // Creation failure is only logged; the register then starts empty and a later save
                // may still create the file.
                logger.log(Level.SEVERE, e.toString(), e);
            }
        }
        updateFromFile( );
    }

    /**
     * Update the register from data on the hard disk
     */
    protected synchronized void updateFromFile() {

        FileInputStream in = null;
        try {
            // An empty file is skipped, since loadFromXML would fail on zero bytes; a just-created
            // register starts with no entries.
            if (this.propertyFile.length() > 0) {
                in = new FileInputStream(this.propertyFile);
                loadFromXML( in );
                logger.info( "Register updated from file : " + size( ) + " entries" );
            }
        } catch( Exception ex ) {
            logger.log(Level.SEVERE, ex.toString(), ex);
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch( Exception ignore ) {
                }
            }
        }
    }

    /**
     * Save the content of the register on the hard disk
     * 
     * @return true when the file has been saved succesfully, false otherwise
     */
    protected synchronized boolean saveToFile() {

        boolean saved = false;
        int tries = 0;
        boolean done = false;
        
        // Up to retryTime (500) attempts; a FileNotFoundException sleeps 10 ms first, so
        // locked-file waits add up to about 5 seconds.
        while (!done && tries < retryTime) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(this.propertyFile);
                storeToXML( out, null );
                saved = true;
                done = true;
                logger.info( "saved com.emc.xcp.ui.contenttransfer.registry.FileRegister" );
            } catch( Exception ex ) {
                // Only the final failed attempt is logged as severe; other exception types retry
                // at once without a pause.
                if (tries < (retryTime - 1)) {
                    if (ex instanceof FileNotFoundException) {
                        logger.log(Level.WARNING, "Problem acessing file - Retrying" );
                        try {
                            Thread.sleep(10);
                        } catch( InterruptedException e ) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    logger.log(Level.SEVERE, ex.toString(), ex);
                }
                saved = false;
            } finally {
                // Counted in finally so every attempt, failed or not, moves toward the retry
                // limit.
                tries += 1;
                if(out != null) {
                    try {
                        out.close();
                    } catch( Exception eio ) {
                    }
                }
            }
        }

        return saved;
    }

}
