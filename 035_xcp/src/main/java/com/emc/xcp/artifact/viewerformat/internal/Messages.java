/*
 * Fills the public static String fields with localized text from the messages resource bundle
 * through Eclipse NLS when the class loads.
 */
package com.emc.xcp.artifact.viewerformat.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

   private Messages() {
      // private constructor
   }

   private static final String BUNDLE_NAME = "com.emc.xcp.artifact.viewerformat.internal.messages"; //$NON-NLS-1$

   /**
    * NLS sets this field from the bundle key of the same name, so renaming it requires renaming
    * that key.
    */
   public static String ViewerFormatArtifactLabel;

   static {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }
}
