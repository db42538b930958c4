/*
 * File chooser that lets the standard dialog be built, then moves it to the screen center.
 */
package com.emc.xcp.ui.contentxfer.ui;

import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class CenteredJFileChooser extends JFileChooser {
	private static final long serialVersionUID = 1L;

    @Override
    protected JDialog createDialog(Component parent) throws HeadlessException {
    	JDialog fileChooserDialog = super.createDialog(parent);
    	// center the dialog
    	fileChooserDialog.setLocationRelativeTo(null);
        return fileChooserDialog;
    }

}
