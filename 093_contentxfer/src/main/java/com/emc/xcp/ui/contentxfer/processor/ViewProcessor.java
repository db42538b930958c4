package com.emc.xcp.ui.contentxfer.processor;

import com.emc.xcp.ui.contentxfer.utility.DesktopAction;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.util.HashMap;

/**
 * Extension of the {@link DownloadProcessor} class that extends its
 * capabilities to include the necessary steps for the view operation. The
 * view operation first performs the same set of steps (and reuses the analogous
 * methods as) the <b>download</b> operation, defined in the
 * <code>DownloadPrcessor</code> class, and then the view operation performs an
 * additional step of launching the downloaded object (regardless of its type)
 * into users default desktop application for that type (based on the
 * extension). The launching happens from the {@link #postTransferProcess} method
 * and depends on the {@link DesktopAction} class. If the launch fails, then an
 * error notification is sent through the applet's
 * <code>sendCallbackMessage</code> method.
 * 
 * 
 * 
 */
public class ViewProcessor extends DownloadProcessor {

    /**
     * Overrides its parent's implementation.
     * <p>
     * This method launches the downloaded object (regardless of its type) into
     * users default desktop application for that type (based on the
     * extension). The launching happens using {@link DesktopAction#VIEW}. If
     * the launch fails, then an error notification is sent through the
     * applet's <code>sendCallbackMessage</code> method. It appends
     * status entries to the provided <code>StringBuilder</code> object.
     * </p>
     * 
     * @param sbLogTrans
     *            the <code>StringBuilder</code> object that collects the log
     *            entries.
     * @throws Exception
     *             propaged when there is an error.
     * @see DownloadProcessor#postTransferProcess(StringBuilder)
     */
    @Override
    protected void postTransferProcess( StringBuilder sbLogTrans ) throws Exception {

        try {
            // Launch comes first; success is reported only if the desktop launch call returns
            // without throwing.
            DesktopAction.VIEW.execute( getFileToSave( ), false );
            HashMap hmArgs = new HashMap( );
            hmArgs.put( "id", getID( ) );
            this.applet.sendCallbackMessage( XCPAppletUtils.NotificationMessage.FILE_OPEN_SUCCESSFUL, hmArgs );
            sbLogTrans.append( "::ViewProcessor:postTransferProcess:Open successful" );
        } catch( Exception ex ) {

            // The failure message also carries the local path, so the receiver can point the user
            // at the downloaded file.
            HashMap hmArgs = new HashMap( );
            hmArgs.put( "id", getID( ) );
            hmArgs.put( "path", getFileToSave( ).getPath( ) );
            this.applet.sendCallbackMessage( XCPAppletUtils.NotificationMessage.FILE_OPEN_FAILED, hmArgs );
            sbLogTrans.append( "::ViewProcessor:postTransferProcess:Open failed:" ).append( ex );
            // The exception is swallowed, so a launch failure never fails the transfer itself.
            ex.printStackTrace( );
        }
    }

}
