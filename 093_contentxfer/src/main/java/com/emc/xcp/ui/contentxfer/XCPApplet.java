package com.emc.xcp.ui.contentxfer;

import com.emc.xcp.ui.contentxfer.processor.TransferProcessor;
import com.emc.xcp.ui.contentxfer.processor.TransferProcessorFactory;
import com.emc.xcp.ui.contentxfer.registry.FileRegisterManager;
import com.emc.xcp.ui.contentxfer.ui.CenteredJFileChooser;
import com.emc.xcp.ui.contentxfer.utility.XCPAppletUtils;

import java.applet.Applet;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

/**
 * The generic applet class which uses JS library for all the communications
 * with Java Applet. The XCPApplet internally computes all the operations to be
 * performed using arguments passed. It is responsible for registering,
 * cleaning, caching and file operations.
 */
public class XCPApplet extends Applet {
	private static final Logger log = Logger.getLogger(XCPApplet.class
			.getSimpleName());
	private String titleText = "";
	/**
	 * Static, so one chosen cache folder is shared by every applet instance in the JVM; empty
	 * means none has been picked yet and fetchCacheLocation will open the chooser.
	 */
	private static String localCacheLocation = "";
	private static final String JS_CALLBACK_FUNCTION = "appletCallBack";

	/**
	 * TransferAgent implements Runnable interface for spawning threads and uses
	 * a TransferProcessor to perform the file transfer related operations
	 * (upload/download/open)
	 */
	class TransferAgent implements Runnable {
		private TransferProcessor transferProcessor;
		Properties inProperties;
		XCPApplet applet;

		public TransferAgent(XCPApplet appletObj, Properties inProperties,
				TransferProcessor transferProcessor) {
			this.inProperties = inProperties;
			this.transferProcessor = transferProcessor;
			this.applet = appletObj;
		}

		/**
		 * Runs on its own thread, so any exception the processor lets out is reported to the page
		 * here as a general failure.
		 */
		public void run() {
			try {
				this.transferProcessor.execute(applet, inProperties);
			} catch (Exception ex) {
				ex.printStackTrace();
				HashMap hmArgs = new HashMap();
				hmArgs.put("message", ex.getMessage());
				sendCallbackMessage(
						XCPAppletUtils.NotificationMessage.ON_GENERAL_XCPAPPLET_FAILURE,
						hmArgs);
			}
		}
	}

	/**
	 * Sets up the log level and the folder chooser title from the applet
	 * parameters, then notifies the page that the applet is loaded.
	 */
	@Override
	public void init() {
		try {
			String logLevel = super.getParameter("log_level");
			titleText = super.getParameter("folder_chooser_dialog_title");
			if (titleText == null || titleText.isEmpty()) {
				titleText = "Choose cache folder location";
			}
			if (logLevel != null) {
				// set the app logger level to the one passed as argument
				Logger.getLogger("com.emc.xcp.ui.contentxfer").setLevel(
						Level.parse(logLevel));
			}
		} catch (Exception e) {
			// An unknown log_level name lands here; titleText has already been set by then.
			log.severe("Log level set incorrectly");
		}
		/*
		 * EDT is used to submit the applet loaded message to the page
		 */
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				log("XCP Applet loaded successfully");

				HashMap hmArgs = new HashMap();
				hmArgs.put("java.class.version",
						System.getProperty("java.class.version"));
				hmArgs.put("os.name", System.getProperty("os.name"));
				hmArgs.put("os.arch", System.getProperty("os.arch"));
				hmArgs.put("java.version", System.getProperty("java.version"));
				hmArgs.put("java.vendor", System.getProperty("java.vendor"));

				sendCallbackMessage(
						XCPAppletUtils.NotificationMessage.APPLET_LOADED,
						hmArgs);
			}
		});

	}

	/**
	 * The destroy method is invoked when the applet is unloaded. The
	 * FileRegisterManager cleans the session related files/properties.
	 */
	@Override
	public void destroy() {
		FileRegisterManager.INSTANCE.cleanFiles();
	}

	/**
	 * This method is accessed by the javascript from the webpage, It accepts
	 * JSON formatted string which would have details about the operation to be
	 * performed.
	 * 
	 * @param jsonObject
	 *            JSON formatted string with operation details
	 */
	public void executeCommand(String jsonObject) {
		try {
			Properties pConfig = new Properties();
			// Parsed with Properties.load, so entries must be in properties syntax, one key=value
			// per line; a null string throws and is reported as a general failure below.
			pConfig.load(new StringReader(jsonObject));
			String operation = (String) pConfig.get("operation");
			log("JSON arguments:" + jsonObject);
			// A missing or empty operation does nothing and sends no callback.
			if (operation != null && !operation.isEmpty()) {
				XCPAppletUtils.Operation xcpOperation = XCPAppletUtils.Operation
						.getOperation(operation);
				/*
				 * "Remove CheckOut File" is handled directly, every other
				 * operation runs on its own thread.
				 */
				if (xcpOperation.isRemoveCheckOutFileOperation()) {
					cleanupCheckoutFile(pConfig);
				} else {
					TransferProcessor processor = TransferProcessorFactory
							.getProcessor(xcpOperation);
					final Runnable agent = new TransferAgent(this, pConfig,
							processor);
					// Calls from page script run with reduced permissions; doPrivileged lets the
					// new thread start with the applet's own.
					AccessController.doPrivileged(new PrivilegedAction() {
						public Object run() {
							new Thread(agent).start();
							return null;
						}
					});
				}
			}
		} catch (Exception ex) {
			// Any failure here, including input rejected by cleanupCheckoutFile, reaches the page
			// as a general failure.
			ex.printStackTrace();
			HashMap hmArgs = new HashMap();
			hmArgs.put("message", ex.getMessage());
			sendCallbackMessage(
					XCPAppletUtils.NotificationMessage.ON_GENERAL_XCPAPPLET_FAILURE,
					hmArgs);
		}
	}

	/**
	 * This method constructs the notification message,sends its to the
	 * client-script
	 * 
	 * @param message
	 *            - NotificationMessage enum
	 * @param args
	 *            - Contains the details required for constructing the
	 *            notification message
	 */
	public void sendCallbackMessage(XCPAppletUtils.NotificationMessage message,
			HashMap args) {
		try {
			// Failures to reach the page are only printed, so callers never learn that a message
			// was lost.
			JSObject window = JSObject.getWindow(this);
			window.call(XCPApplet.JS_CALLBACK_FUNCTION, formatCBArguments(
					message.getMethodName(), args));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The operation CleanupCheckoutFile is used to remove the "Check Out" file,
	 * client-script could make use of this method to perform the clean up
	 * operation. The input properties should contain the ID,cache_dir
	 * 
	 * @param pConfig
	 *            - Properties containing the Object ID.
	 * @throws Exception
	 *             if the ID or the cache dir is missing
	 */
	private void cleanupCheckoutFile(Properties pConfig) throws Exception {
		String cacheDir = (String) pConfig.get("cache_dir");
		final String id = (String) pConfig.get("id");
		// These checks throw before anything is queued, so bad input gives a general failure, not
		// ON_FILE_CLEANUP_FAILURE.
		if (id == null || id.isEmpty()) {
			throw (new Exception("Invalid input, Object ID is null"));
		}
		if (cacheDir == null || cacheDir.isEmpty()) {
			throw (new Exception("Invalid input,cache dir is null"));
		}
		// Final copy so the anonymous Runnable can read it.
		final String cacheDir_ = cacheDir;
		log("Initiating CleanupCheckout file for ID:" + id);
		invokeLaterPrivileged(new Runnable() {
			public void run() {
				try {
					FileRegisterManager.INSTANCE.removeFileFromCheckout(
							cacheDir_, id);
					log("Completed CleanupCheckout file for ID:" + id);
					HashMap hmArgs = new HashMap();
					hmArgs.put("id", id);
					sendCallbackMessage(
							XCPAppletUtils.NotificationMessage.ON_FILE_CLEANUP_SUCCESS,
							hmArgs);
				} catch (Exception ex) {
					HashMap hmArgs = new HashMap();
					hmArgs.put("message", ex.getMessage());
					hmArgs.put("id", id);
					sendCallbackMessage(
							XCPAppletUtils.NotificationMessage.ON_FILE_CLEANUP_FAILURE,
							hmArgs);
				}
			}
		});
	}

	/**
	 * This method prepares the input arguments in the format which is required
	 * by JS library while communicating to the scripting layer, this is used
	 * internally for notifying the client-script during asynchronous messaging.
	 * 
	 * @param methodName
	 *            - Name of the method which would be called
	 * @param message
	 *            - Accepts the input arguments
	 * 
	 * @return String - Accepts the JS callback method and arguments
	 */
	private String formatCBArguments(final String methodName, HashMap message) {
		// Builds single-quoted object text, e.g. methodName "x" with {id=42} gives
		// {'methodName':'x','id':'42'}. Key order follows HashMap iteration, and a null value is
		// written as 'null'.
		StringWriter writer = new StringWriter();
		writer.write('{');
		writer.write("'methodName'");
		writer.write(':');
		writer.write("'" + methodName + "'");
		for (Iterator it = message.keySet().iterator(); it.hasNext();) {
			final String key = (String) it.next();
			// Every value must be a String or this cast throws.
			final String value = (String) message.get(key);
			writer.write(',');
			writer.write("'" + key + "'");
			writer.write(':');
			writer.write("'" + value + "'");
		}
		writer.write('}');
		return writer.toString();
	}

	/**
	 * Returns the cache directory, asking the user to choose one if none is
	 * set yet.
	 * 
	 * @return String - Cache Directory
	 */
	public String fetchCacheLocation() {
		return fetchCacheLocation(null, null);
	}

	/**
	 * This method activates the JFileChooser which facilitates to choose the
	 * Cache Directory. The chooser is shown on the event dispatch thread.
	 * 
	 * @param transferProcessor
	 *            - Reference to processor. This is required in situations where
	 *            the transfer processor continues execution in the event of
	 *            computing cache dir
	 * 
	 * @param pConfig
	 *            - properties object for performing the operations
	 * @return String - directory path
	 */
	public String fetchCacheLocation(final TransferProcessor transferProcessor,
			final Properties pConfig) {
		final XCPApplet appletObj = this;
		// Returns at once; when the folder still has to be chosen the dialog runs later on the
		// event dispatch thread, so this caller gets the empty value back.
		if (localCacheLocation == null || localCacheLocation.isEmpty()) {
			invokeLaterPrivileged(new Runnable() {
				public void run() {
					File targetFolder = null;
					log("Spawned a thread to fetch cache folder");
					CenteredJFileChooser folderChooser = new CenteredJFileChooser();
					folderChooser
							.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					if (titleText != null) {
						folderChooser.setDialogTitle(titleText);
					}
					int returnVal = folderChooser.showOpenDialog(appletObj);
					// Cancelling leaves targetFolder null: no callback is sent and the pending
					// transfer is dropped.
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						targetFolder = folderChooser.getSelectedFile();
					}
					if (targetFolder != null) {
						localCacheLocation = targetFolder.toString();
						log("Folder dialog path : " + localCacheLocation);
						HashMap hmArgs = new HashMap();
						// Backslashes become forward slashes for the page, e.g. C:\cache becomes
						// C:/cache.
						hmArgs.put("location", localCacheLocation.replace("\\",
								"/"));
						/*
						 * Send update cache location message to scripting
						 * layer.
						 */
						sendCallbackMessage(
								XCPAppletUtils.NotificationMessage.UPDATE_CACHE_LOCATION,
								hmArgs);
						if (transferProcessor != null) {
							try {
								// Resumes the transfer that returned early for lack of a cache
								// folder; it runs here on the event dispatch thread.
								transferProcessor.execute(appletObj, pConfig);
							} catch (Exception ex) {
								ex.printStackTrace();
								hmArgs = new HashMap();
								hmArgs.put("message", ex.getMessage());
								sendCallbackMessage(
										XCPAppletUtils.NotificationMessage.ON_GENERAL_XCPAPPLET_FAILURE,
										hmArgs);
							}
						}
					}
				}
			});
		}
		return localCacheLocation;
	}

	/**
	 * Posts the task to the event dispatch thread with the applet's own
	 * permissions.
	 * 
	 * @param task
	 *            Runnable - task to run on the event dispatch thread
	 */
	private void invokeLaterPrivileged(final Runnable task) {
		// Posting from script-called code needs the applet's permissions, hence the doPrivileged
		// wrapper.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				SwingUtilities.invokeLater(task);
				return null;
			}
		});
	}

	/**
	 * Internal method generic purpose of logging the messages.
	 * 
	 * @param logMessage
	 *            String - logMessage
	 */
	private void log(String logMessage) {
		// Empty messages are skipped; CR and LF are replaced below so each message stays on one
		// log line.
		if (logMessage == null || logMessage.length() == 0)
			return;
		/* sanitize message w.r.t. log forging defect */
		String cleanMessage = logMessage.replace('\n', '_').replace('\r', '_');
		log.info(cleanMessage);
	}

}
