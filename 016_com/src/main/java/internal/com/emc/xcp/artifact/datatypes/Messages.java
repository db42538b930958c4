/*
 * Maps message keys to localized text. Each public constant's value equals its own name and serves
 * as a key into one resource bundle, which is loaded once when the class is first used. Callers
 * pass a constant, plus any arguments, to getLocalizedMessage, which looks up the pattern and
 * fills in its placeholders.
 */
package internal.com.emc.xcp.artifact.datatypes;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class contains the messages which will be outputted by the application
 * in the form of info, error, warn etc. All messages are exposed as static
 * constants, which use the resource bundle backing it to maintain
 * internationalization.
 * 
 * 
 */
public class Messages {
	/**
	 * The bundle is resolved against the default locale during class initialization, so later
	 * locale changes do not switch bundles. If the bundle cannot be found, the first use of this
	 * class fails with an initialization error rather than a lookup error.
	 */
	private static final ResourceBundle messageBundle = ResourceBundle.getBundle("internal.com.emc.xcp.artifact.datatypes.messages");
	
	/**
	 * The private constructor means the class is used only through its static members.
	 */
	private Messages(){};	
	/**
	 * The constant values must match the keys in the messages properties file exactly; a renamed
	 * value without a matching key makes lookups throw at runtime.
	 */
	public static final String DATA_TYPE_OLD = "DATA_TYPE_OLD";
	public static final String DATA_TYPE_RELATION_RELATED = "DATA_TYPE_RELATION_RELATED";
	public static final String DATA_TYPE_RELATION_OLD_RELATED = "DATA_TYPE_RELATION_OLD_RELATED";	
	public static final String DATA_TYPE_EVENT = "DATA_TYPE_EVENT";
	public static final String DATA_TYPE_CREATED_ON = "DATA_TYPE_CREATED_ON";
	public static final String DATA_TYPE_EVENT_NAME = "DATA_TYPE_EVENT_NAME";

	/**
	 * Like every key here, this one is useful only if the bundle defines a pattern under the same
	 * string.
	 */
	public static final String FOLDER_PATH = "FOLDER_PATH";
	
	/*
	 * Display Names for BaseType Context Providers
	 */
	public static final String DATATYPE_CONTEXT_PROVIDER_LINKED = "DATATYPE_CONTEXT_PROVIDER_LINKED";
	/**
	 * These keys give the labels shown for the linked, unlinked and type-fragment providers.
	 */
	public static final String DATATYPE_CONTEXT_PROVIDER_UNLINKED = "DATATYPE_CONTEXT_PROVIDER_UNLINKED";
	public static final String DATATYPE_CONTEXT_PROVIDER_TYPE_FRAGMENT = "DATATYPE_CONTEXT_PROVIDER_TYPE_FRAGMENT";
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
	public static final String FOLDER_CONTEXT_PROVIDER_CONTENT="FOLDER_CONTEXT_PROVIDER_CONTENT";

	/*
	 * Display names for datatype event sources
	 */
	public static final String DATATYPE_EVENT_SOURCE_CREATED = "DATATYPE_EVENT_SOURCE_CREATED";
	/**
	 * One key for each event source a data type can raise; each label is resolved through
	 * getLocalizedMessage like any other key.
	 */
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
	public static final String DATATYPE_EVENT_SOURCE_ASPECT_ATTACHED = "DATATYPE_EVENT_SOURCE_ASPECT_ATTACHED";
	public static final String DATATYPE_EVENT_SOURCE_ASPECT_DETACHED = "DATATYPE_EVENT_SOURCE_ASPECT_DETACHED";
	public static final String DATATYPE_EVENT_SOURCE_ASPECT_UPDATED = "DATATYPE_EVENT_SOURCE_ASPECT_UPDATED";

	
	/**
	 * Keys for the words placed in front of generated data action names.
	 */
	public static final String DATAACTION_NAME_PREFIX_CREATE = "DATAACTION_NAME_PREFIX_CREATE";
	public static final String DATAACTION_NAME_PREFIX_READ = "DATAACTION_NAME_PREFIX_READ";
	public static final String DATAACTION_NAME_PREFIX_EDIT = "DATAACTION_NAME_PREFIX_EDIT";
	public static final String DATAACTION_NAME_PREFIX_DELETE = "DATAACTION_NAME_PREFIX_DELETE";
	public static final String DATAACTION_NAME_PREFIX_VIEW = "DATAACTION_NAME_PREFIX_VIEW";
	public static final String DATAACTION_NAME_PREFIX_RELATE = "DATAACTION_NAME_PREFIX_RELATE";
	public static final String DATAACTION_NAME_PREFIX_IMPORT = "DATAACTION_NAME_PREFIX_IMPORT";
	public static final String DATAACTION_NAME_PREFIX_COMPLETE = "DATAACTION_NAME_PREFIX_COMPLETE";
	public static final String DATAACTION_NAME_PREFIX_SELECTOR = "DATAACTION_NAME_PREFIX_SELECTOR";
	public static final String DATAACTION_NAME_PREFIX_IMPORT_NEW_VERSION = "DATAACTION_NAME_PREFIX_IMPORT_NEW_VERSION";
	/**
	 * Keys for the errors raised when an existing type conflicts with the one being defined.
	 */
	public static final String DATATYPE_EXISTS_AS_DIFFERENT_TYPE = "DATATYPE_EXISTS_AS_DIFFERENT_TYPE";
	public static final String DATATYPE_EXISTS_AS_NON_ADOPTED_TYPE = "DATATYPE_EXISTS_AS_NON_ADOPTED_TYPE";
	public static final String DATATYPE_EXISTS_WITH_DIFFERNT_SUPER_TYPE = "DATATYPE_EXISTS_WITH_DIFFERNT_SUPER_TYPE";
	
	
	/**
	 * Keys for checking docbase type labels, covering both empty and duplicate labels.
	 */
	public static final String DOCBASE_TYPE_EMPTY_LABEL = "DOCBASE_TYPE_EMPTY_LABEL";
	public static final String DOCBASE_TYPE_LABEL_EXISTS = "DOCBASE_TYPE_LABEL_EXISTS";
	public static final String DATAACTION_NAME_PREFIX_READ_DEFAULT = "DATAACTION_NAME_PREFIX_READ_DEFAULT";

	/**
	 * <p>
	 * Returns a localized message based on the key and specific arguments
	 * required.
	 * </p>
	 * 
	 * @param messageConstant
	 *            - Key under which the message is stored.
	 * @param params
	 *            - arguments to be used in the message.
	 * @return - localized message.
	 */
	public static String getLocalizedMessage(String messageConstant, Object... params) {
		// A new formatter is built on every call, so nothing is shared between threads; it picks
		// up the default locale at the moment of the call.
		MessageFormat formatter = new MessageFormat("");
		// getString throws MissingResourceException for a key absent from the bundle, and a null
		// key throws NullPointerException. In the pattern, single quotes start quoted text, so the
		// bundle must write a literal apostrophe as two quotes.
		formatter.applyPattern(messageBundle.getString(messageConstant));
		// The varargs array fills placeholders by index. For example, the pattern "{0} created on
		// {1}" with ("Loan", "today") gives "Loan created on today". A placeholder with no
		// matching argument stays in the output literally, such as "{1}".
		return formatter.format(params);
	}
}
