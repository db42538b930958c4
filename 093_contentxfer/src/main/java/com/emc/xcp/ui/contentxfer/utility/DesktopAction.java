/*
 * Pairs each transfer action with an optional AWT desktop action and a read-write flag, and
 * execute hands a file to the operating system accordingly. Constants without a desktop action do
 * nothing. In legacy mode on Windows any non-null action shells out to rundll32; otherwise AWT
 * Desktop opens, edits or prints the file, and failures are wrapped in X3DesktopException with the
 * file.
 */
package com.emc.xcp.ui.contentxfer.utility;

import java.io.File;

/**
*
* Action to take when performing a desktop task
* CHECKOUT - no desktop action
* VIEW - Open the file in readonly mode
* EDIT - Edit the file, falling back to opening it
* PRINT - Print the file
* 
*/
public enum DesktopAction {
  VIEW(java.awt.Desktop.Action.OPEN), CHECKOUT(null), EXPORT(null,true), EXPORTANDOPEN(java.awt.Desktop.Action.OPEN,true), EDIT(java.awt.Desktop.Action.EDIT), PRINT(java.awt.Desktop.Action.PRINT), NOOP(null);


  /**
   * Stays false unless the two-argument constructor passes true, as EXPORT and EXPORTANDOPEN do,
   * leaving opened files writable.
   */
  boolean readWrite = false;
  public java.awt.Desktop.Action action;

  DesktopAction(java.awt.Desktop.Action action) {
    this.action = action;
  }
  DesktopAction(java.awt.Desktop.Action action,boolean readWrite) {
    this.action = action;
    this.readWrite=readWrite;
  }

  public void execute(File file,boolean useLegacyMode) throws Exception {
    if (action != null) {
      if (useLegacyMode && OSValidator.isWindows()) {
        // This path ignores readWrite and the action kind, so EDIT and PRINT also just open the
        // file.
        Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + file.getAbsolutePath());
      } else {
        java.awt.Desktop desktop = null;
        if (java.awt.Desktop.isDesktopSupported()) {
          desktop = java.awt.Desktop.getDesktop();
        }
        // An unsupported desktop or action throws nothing; the user only hears a beep.
        if (desktop != null && desktop.isSupported(action)) {

          try {
            if (action.equals(java.awt.Desktop.Action.OPEN)) {
            if(!readWrite) file.setReadOnly();
              desktop.open(file);
            } else if (action.equals(java.awt.Desktop.Action.EDIT)) {
              // With no registered editor for the file type, edit fails and the file is opened
              // instead.
              try {
                desktop.edit(file);
              } catch (Exception e1) {
                System.out.println("forcing edit file :" + file.toString());
                desktop.open(file);
              }
            } else if(action.equals(java.awt.Desktop.Action.PRINT)){
              System.out.println("printing file :" + file.toString());
              desktop.print(file);
            }
          } catch (Exception e) {
            System.out.println("The file " + file.getAbsolutePath() + "cannot be opened for reason : " + e.getMessage());
            throw new X3DesktopException(file,e);
          }
        } else {
          java.awt.Toolkit.getDefaultToolkit().beep();
          System.out.println("A file cannot be opened for reason : no compatible desktop environment found");
        }
      }
    }
  }

  public class X3DesktopException extends Exception {
    public File file;

    public X3DesktopException(File file, Exception e) {
      super(e);
      this.file = file;
    }
  }
}
