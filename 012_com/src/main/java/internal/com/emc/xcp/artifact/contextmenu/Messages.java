/*
 * Holds text strings as public static fields, which Eclipse's NLS fills in once from the
 * properties bundle named by BUNDLE_NAME when the class is first initialized.
 */
package internal.com.emc.xcp.artifact.contextmenu;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties resource that NLS looks up, so moving or renaming the properties
	 * file means changing this string.
	 */
	private static final String BUNDLE_NAME = "internal.com.emc.xcp.artifact.contextmenu.messages";
	
	/**
	 * Each field gets the bundle entry whose key exactly matches the field name, so renaming a
	 * field without its key leaves it unresolved.
	 */
	public static String LABEL_VIEW;
	public static String LABEL_EDIT;
	public static String LABEL_IMPORTNEWVERSION;
	public static String LABEL_DOWNLOADFILE;
	public static String LABEL_CANCELEDIT;
	public static String LABEL_EDITFILE;
	public static String LABEL_CREATEFOLDER;
	public static String LABEL_IMPORTFILE;
	public static String LABEL_CREATE_FROM_TEMPLATE;
	public static String LABEL_PASTE;
	public static String LABEL_COPY;
	public static String LABEL_CUT;
	public static String LABEL_DELETE;
	public static String LABEL_GOTO_TASK;
	public static String LABEL_ACQUIRE_TASK;
	public static String LABEL_UPDATE_TASK;
	public static String LABEL_COMPLETE_TASK;
	public static String LABEL_REJECT_TASK;
	public static String LABEL_REPEAT_TASK;
	public static String LABEL_DELEGATE_TASK;
	public static String LABEL_ASSIGN_TASK;
	public static String LABEL_UNASSIGN_TASK;
	public static String LABEL_REASSIGN_TASK;
	public static String LABEL_HOLD_TASK;
	public static String LABEL_CHANGE_WORKQUEUE_TASK;
	public static String LABEL_UNHOLD_TASK;
	public static String SEPARATOR;
	public static String GOTOAPAGE;
	public static String EDIT;
	public static String VIEW;
	public static String CONTEXT_MENU;
	public static String LABEL_CONTEXT_MENU_ACTION;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class is only a static holder for the message fields.
	 */
	private Messages() {
	}

}
