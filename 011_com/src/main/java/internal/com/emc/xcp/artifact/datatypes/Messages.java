/*
 * Looks up message patterns in a resource bundle that is loaded once, when the class is
 * initialized, and fills their numbered placeholders with MessageFormat. The string constants are
 * the keys callers pass to getLocalizedMessage. Each constant's value equals its own name, so the
 * bundle must contain an entry under exactly that text.
 */
package internal.com.emc.xcp.artifact.datatypes;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Utility class for parsing the messages Bundle
 * 
 */
public class Messages {

  /**
   * The private constructor keeps this holder of static members from being instantiated.
   */
  private Messages(){
  }
	
  /**
   * ResourceBundle.getBundle uses the default locale. If the bundle cannot be found, the
   * MissingResourceException fails class initialization, so every later use of Messages also
   * fails.
   */
  private static final ResourceBundle messageBundle = ResourceBundle.getBundle("internal.com.emc.xcp.artifact.datatypes.messages");

	/**
	 * @param key
	 * @param params
	 * @return the message from the resource bundle after parameter substitution
	 */
  public static String getLocalizedMessage(String key, Object... params) {
		// A new formatter is built on each call because MessageFormat is not thread-safe. Sharing
		// one instance across callers would need locking.
		MessageFormat mf = new MessageFormat("");
		// getString throws MissingResourceException for an unknown key. The pattern uses
		// MessageFormat syntax, where single quotes escape braces and a literal apostrophe must be
		// written as two.
		mf.applyPattern(messageBundle.getString(key));
		// The varargs arrive as an Object array. For example, the pattern "Created {0}" with
		// "Order" gives "Created Order". A placeholder with no matching argument, such as {1}
		// here, stays in the output as the literal "{1}".
		return mf.format(params);
	}

	/** Constants **/
	public static final String DATA_TYPE_OLD = "DATA_TYPE_OLD";
	public static final String DATA_TYPE_RELATION_RELATED = "DATA_TYPE_RELATION_RELATED";
	public static final String DATA_TYPE_RELATION_OLD_RELATED = "DATA_TYPE_RELATION_OLD_RELATED";
	public static final String DATA_TYPE_EVENT = "DATA_TYPE_EVENT";
	public static final String DATA_TYPE_CREATED_ON = "DATA_TYPE_CREATED_ON";
	public static final String DATA_TYPE_EVENT_NAME = "DATA_TYPE_EVENT_NAME";
	public static final String FOLDER_PATH = "FOLDER_PATH";

	/**
	 * The context-provider keys follow the same rule as the keys above: the literal value is the
	 * bundle key, so renaming a value without renaming the bundle entry breaks the lookup at
	 * runtime.
	 */
	public static final String DATATYPE_CONTEXT_PROVIDER_LINKED = "DATATYPE_CONTEXT_PROVIDER_LINKED";

	public static final String DATATYPE_CONTEXT_PROVIDER_UNLINKED = "DATATYPE_CONTEXT_PROVIDER_UNLINKED";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT = "DOCUMENT_CONTEXT_PROVIDER_CONTENT";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_TYPE = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_TYPE";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_FILE_EXTN = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_FILE_EXTN";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_FORMAT = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_FORMAT";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_DATA = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_DATA";

	public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION";

	  public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_TYPE = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_TYPE";

	  public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FILE_EXTN = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FILE_EXTN";

	  public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FORMAT = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FORMAT";

	  public static final String DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_DATA = "DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_DATA";

	public static final String FOLDER_CONTEXT_PROVIDER_CONTENT = "FOLDER_CONTEXT_PROVIDER_CONTENT";

	/**
	 * These keys name the messages for the kinds of event source: created, deleted, related,
	 * unrelated, relationship updated, updated, linked, unlinked, checked in, checked out and
	 * discovered metadata updated.
	 */
	public static final String DATATYPE_EVENT_SOURCE_CREATED = "DATATYPE_EVENT_SOURCE_CREATED";
	
	public static final String DATATYPE_EVENT_SOURCE_DELETED = "DATATYPE_EVENT_SOURCE_DELETED";
	
	public static final String DATATYPE_EVENT_SOURCE_RELATED = "DATATYPE_EVENT_SOURCE_RELATED";
	
	public static final String DATATYPE_EVENT_SOURCE_UNRELATED = "DATATYPE_EVENT_SOURCE_UNRELATED";
	
	public static final String DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED = "DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED";
	
	public static final String DATATYPE_EVENT_SOURCE_UPDATED = "DATATYPE_EVENT_SOURCE_UPDATED";
	
	public static final String DATATYPE_EVENT_SOURCE_LINKED = "DATATYPE_EVENT_SOURCE_LINKED";
	
	public static final String DATATYPE_EVENT_SOURCE_UNLINKED = "DATATYPE_EVENT_SOURCE_UNLINKED";
	
	public static final String DATATYPE_EVENT_SOURCE_CHECKEDIN = "DATATYPE_EVENT_SOURCE_CHECKEDIN";
	
	public static final String DATATYPE_EVENT_SOURCE_CHECKEDOUT = "DATATYPE_EVENT_SOURCE_CHECKEDOUT";
	
	public static final String DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED = "DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED";
	
	/**
	 * These keys name the prefixes used when building data action names, one per kind of action.
	 */
	public static final String DATAACTION_NAME_PREFIX_CREATE = "DATAACTION_NAME_PREFIX_CREATE";
	
	public static final String DATAACTION_NAME_PREFIX_EDIT = "DATAACTION_NAME_PREFIX_EDIT";
	
	public static final String DATAACTION_NAME_PREFIX_DELETE = "DATAACTION_NAME_PREFIX_DELETE";
	
	public static final String DATAACTION_NAME_PREFIX_VIEW = "DATAACTION_NAME_PREFIX_VIEW";
	
	public static final String DATAACTION_NAME_PREFIX_RELATE = "DATAACTION_NAME_PREFIX_RELATE";
	
	public static final String DATAACTION_NAME_PREFIX_IMPORT = "DATAACTION_NAME_PREFIX_IMPORT";
	
	public static final String DATAACTION_NAME_PREFIX_COMPLETE = "DATAACTION_NAME_PREFIX_COMPLETE";

	public static final String DATAACTION_NAME_PREFIX_SELECTOR = "DATAACTION_NAME_PREFIX_SELECTOR";
	
}
