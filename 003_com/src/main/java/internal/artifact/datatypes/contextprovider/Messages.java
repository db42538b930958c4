/*
 * Maps message keys to localized text from a resource bundle that is loaded once when the class is
 * initialized. Each public constant is a key whose value equals its own name. Callers pass one to
 * getLocalizedMessage with any arguments needed to fill the pattern's placeholders. The class
 * holds no instance state and cannot be instantiated.
 */
package internal.artifact.datatypes.contextprovider;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Messages {

	/**
	 * Resolved with the default locale during class initialization; if no bundle with this base
	 * name is found, initialization fails and the class cannot be used.
	 */
	private static final ResourceBundle messageBundle = ResourceBundle
			.getBundle("internal.artifact.datatypes.contextprovider.messages");

	/**
	 * Error message when database type is not valid
	 */
	public static final String DATA_TYPE_OLD = "DATA_TYPE_OLD";

	/**
	 * Relation for Data Type
	 */
	public static final String DATA_TYPE_RELATION_RELATED = "DATA_TYPE_RELATION_RELATED";

	/**
	 * Relation for OldDocument
	 */
	public static final String DATA_TYPE_RELATION_OLD_RELATED = "DATA_TYPE_RELATION_OLD_RELATED";

	/**
	 * Event available with Data Type
	 */
	public static final String DATA_TYPE_EVENT = "DATA_TYPE_EVENT";

	/**
	 * Create date for Data Type
	 */
	public static final String DATA_TYPE_CREATED_ON = "DATA_TYPE_CREATED_ON";

	/**
	 * Event name for Data Type
	 */
	public static final String DATA_TYPE_EVENT_NAME = "DATA_TYPE_EVENT_NAME";

	/**
	 * The keys below carry no javadoc; like the others, each string must match a key in the
	 * bundle, or lookup fails at call time.
	 */
	public static final String FOLDER_PATH = "FOLDER_PATH";
	public static final String DATATYPE_CONTEXT_PROVIDER_LINKED = "DATATYPE_CONTEXT_PROVIDER_LINKED";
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
	public static final String FOLDER_CONTEXT_PROVIDER_CONTENT = "FOLDER_CONTEXT_PROVIDER_CONTENT";
	/**
	 * Text for operations
	 */
	public static final String DATATYPE_EVENT_SOURCE_CREATED = "DATATYPE_EVENT_SOURCE_CREATED";
	public static final String DATATYPE_EVENT_SOURCE_DELETED = "DATATYPE_EVENT_SOURCE_DELETED";
	public static final String DATATYPE_EVENT_SOURCE_RELATED = "DATATYPE_EVENT_SOURCE_RELATED";
	public static final String DATATYPE_EVENT_SOURCE_UNRELATED = "DATATYPE_EVENT_SOURCE_UNRELATED";
	public static final String DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED = "DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED";
	public static final String DATATYPE_EVENT_SOURCE_UPDATED = "DATATYPE_EVENT_SOURCE_UPDATED";

	/**
	 * Further event source keys, for folder linking, version check-in and check-out, discovered
	 * metadata updates and aspect changes.
	 */
	public static final String DATATYPE_EVENT_SOURCE_LINKED = "DATATYPE_EVENT_SOURCE_LINKED";
	public static final String DATATYPE_EVENT_SOURCE_UNLINKED = "DATATYPE_EVENT_SOURCE_UNLINKED";
	public static final String DATATYPE_EVENT_SOURCE_CHECKEDIN = "DATATYPE_EVENT_SOURCE_CHECKEDIN";
	public static final String DATATYPE_EVENT_SOURCE_CHECKEDOUT = "DATATYPE_EVENT_SOURCE_CHECKEDOUT";

	public static final String DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED = "DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED";

	public static final String DATATYPE_EVENT_SOURCE_ASPECT_ATTACHED = "DATATYPE_EVENT_SOURCE_ASPECT_ATTACHED";
	public static final String DATATYPE_EVENT_SOURCE_ASPECT_DETACHED = "DATATYPE_EVENT_SOURCE_ASPECT_DETACHED";
	public static final String DATATYPE_EVENT_SOURCE_ASPECT_UPDATED = "DATATYPE_EVENT_SOURCE_ASPECT_UPDATED";

	/**
	 * Keys for data action name prefixes; the prefix text is read from the bundle, so it can
	 * differ by locale.
	 */
	public static final String DATAACTION_NAME_PREFIX_CREATE = "DATAACTION_NAME_PREFIX_CREATE";
	public static final String DATAACTION_NAME_PREFIX_EDIT = "DATAACTION_NAME_PREFIX_EDIT";
	public static final String DATAACTION_NAME_PREFIX_DELETE = "DATAACTION_NAME_PREFIX_DELETE";
	public static final String DATAACTION_NAME_PREFIX_VIEW = "DATAACTION_NAME_PREFIX_VIEW";
	public static final String DATAACTION_NAME_PREFIX_RELATE = "DATAACTION_NAME_PREFIX_RELATE";
	public static final String DATAACTION_NAME_PREFIX_IMPORT = "DATAACTION_NAME_PREFIX_IMPORT";
	public static final String DATAACTION_NAME_PREFIX_COMPLETE = "DATAACTION_NAME_PREFIX_COMPLETE";
	public static final String DATAACTION_NAME_PREFIX_SELECTOR = "DATAACTION_NAME_PREFIX_SELECTOR";
	public static final String DATAACTION_NAME_PREFIX_IMPORT_NEW_VERSION = "DATAACTION_NAME_PREFIX_IMPORT_NEW_VERSION";

	// messages when datatype validation fails
	public static final String DATATYPE_EXISTS_AS_DIFFERENT_TYPE = "DATATYPE_EXISTS_AS_DIFFERENT_TYPE";
	/**
	 * Further keys for the datatype validation failures named by the comment above.
	 */
	public static final String DATATYPE_EXISTS_AS_NON_ADOPTED_TYPE = "DATATYPE_EXISTS_AS_NON_ADOPTED_TYPE";
	public static final String DATATYPE_EXISTS_WITH_DIFFERNT_SUPER_TYPE = "DATATYPE_EXISTS_WITH_DIFFERNT_SUPER_TYPE";

	/**
	 * Error message when TypeName of doc association is empty
	 */
	public static final String DOCBASE_TYPE_EMPTY_LABEL = "DOCBASE_TYPE_EMPTY_LABEL";

	/**
	 * Error message when associated type label already exist
	 */
	public static final String DOCBASE_TYPE_LABEL_EXISTS = "DOCBASE_TYPE_LABEL_EXISTS";

	/**
	 * Private, so the class is used only through its static members.
	 */
	private Messages() {
	}

	/**
	 *
	 * Loads localized field (value) for the given message constant
	 *
	 * @param messageConstant
	 * @param params
	 * @return message for given message constant
	 */
	public static String getLocalizedMessage(final String messageConstant,
			final Object... params) {

		// A new formatter is made on each call, so concurrent callers share no formatter state;
		// the empty pattern is replaced on the next line.
		MessageFormat formatter = new MessageFormat("");
		// getString throws MissingResourceException for an unknown key and NullPointerException
		// for a null key; applyPattern throws IllegalArgumentException for a malformed pattern,
		// and a single quote must be written as two to appear literally.
		formatter.applyPattern(messageBundle.getString(messageConstant));

		// Placeholders are filled by index: with pattern "Created on {0} by {1}" and params
		// ("today", "admin"), the result is "Created on today by admin"; a placeholder with no
		// matching argument stays as the text "{1}", and extra arguments are ignored.
		return formatter.format(params);
	}
}
