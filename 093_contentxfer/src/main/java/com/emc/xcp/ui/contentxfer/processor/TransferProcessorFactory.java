package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

/**
 * Factory class that creates an instance of {@link TransferProcessor} that
 * handles the various operations that the ContentTransfer applet makes. The
 * class implementing the {@link TransferProcessor} interface returned by this
 * factory class is based on the <code>Operation</code> specified to this
 * factory method via the method argument.
 * 
 *
 */
public class TransferProcessorFactory {

    /**
     * This static <code>getProcessor</code> factory method takes the operation
     * type enum and returns an instance of a {@link TransferProcessor} object
     * that handles this type of operation.
     * 
     * @param oDirection
     *            the operation type of a transfer.
     * @return the configured <code>TransferProcessor</code> object to perform
     *         the <code>Operation<code> specified.
     */
    public static TransferProcessor getProcessor( XCPAppletUtils.Operation oDirection ) {
        // Stays null for any operation without a case below, so callers must handle a null
        // processor.
        TransferProcessor processor = null;

        // A null argument throws NullPointerException here, since switching on an enum
        // dereferences it.
        switch( oDirection ) {
        case DOWNLOAD:
            processor = new DownloadProcessor( );
            break;
        case EDIT:
            processor = new EditProcessor( );
            break;
        case VIEW:
            processor = new ViewProcessor( );
            break;
        case CHECKIN:
            processor = new CheckinProcessor( );
            break;
        default:
            break;
        }
        return processor;
    }

}
