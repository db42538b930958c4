/*
 * Names the literal path segments and attribute keywords that mapping paths are built from and
 * matched against. PersistentObjectNode compares attribute parts to these with exact,
 * case-sensitive equals, and CorrelationProcessDataNode rewrites correlation paths onto the
 * PROCESSDATA segment. Some of these values, such as "Packages", "Attachments", "Correlation Sets"
 * and "fragments", are also spelled out inside the regex patterns of those classes, so changing a
 * value here alone leaves those patterns matching the old text.
 */
package com.seldevia.bps.mapper;

public class Constants {
    public static final String PACKAGES = "Packages";
    public static final String VARIABLES = "Variables";
    public static final String PROCESS_PARAMETERS = "Process Parameters";
    /**
     * CorrelationProcessDataNode puts "/" plus this value in place of the correlation prefix, so
     * "/Correlation Sets/s/a" becomes "/Process Data/a".
     */
    public static final String PROCESSDATA = "Process Data";
    public static final String EXECUTIONDATA = "Execution Data";
	public static final String WORKFLOW = "workflow";
    public static final String DOCBASE = "docbase";
    public static final String NAME = "name";
    public static final String TASK = "task";
	public static final String NOTE = "note";
	public static final String ALIAS = "alias";
	public static final String ALIASSET = "alias set";
	public static final String PACKAGE_CONTENT = "content()";
	public static final String CONSTANT = "Constant";
	public static final String CONTENT = "content";
	public static final String CONTENT_DATA = "data";
	public static final String CONTENT_DATA_XML = "data_xml";
    /**
     * PersistentObjectNode accepts this spelling and the one below as the same MIME type node, for
     * content and rendition paths alike.
     */
    public static final String CONTENT_MIME_CONTENT_TYPE = "content-type"; // old style content attributes
    public static final String CONTENT_MIME_CONTENT_TYPE_NEW_STYLE = "content_type"; // new style content attr
	public static final String CONTENT_FORMAT = "format";
	public static final String CONTENT_DATA_DISPLAY = "Content Data";

    /**
     * This value is the prefix hardcoded in CorrelationProcessDataNode's pattern.
     */
    public static final String CORRELATION_SETS = "Correlation Sets";
    public static final String ATTACHMENTS = "Attachments";
    public static final String ATTACHMENT = "Attachment";
    public static final String ATTACHMENT_OBJECT_TYPE = "ObjectType";
    public static final String ATTACHMENT_FORM_TEMPLATE_NAME = "FormTemplateName";

    /**
     * Both extension spellings map to one node type for content and renditions.
     */
    public static final String CONTENT_DOS_EXTN = "file-extension"; // old style content attributes
    public static final String CONTENT_DOS_EXTN_NEW_STYLE = "file_extn"; // new style content attr

	public static final String WORKITEM = "workitem";
	public static final String RENDITION = "rendition";
    public static final String LIFECYCLE = "lifecycle";
    public static final String SCOPE = "scope";

    /**
     * Only an exact whole match of the attribute part selects an ACL node type; "acl_name[0]"
     * would be parsed as a simple attribute instead.
     */
    public static final String ACL = "acl_name";
    public static final String ACL_DOMAIN = "acl_domain";
    public static final String STATE = "state";
    public static final String GET_OPER = "get_oper";
    public static final String SET_OPER = "set_oper";
    public static final String ACL_DOMAIN_NAME = "ACL_DOMAIN_NAME";
	/**
	 * ID, WRITER, TEXT and CREATION_DATE are the only attributes accepted after note[...]/; any
	 * other name throws.
	 */
	public static final String ID = "id";
	public static final String WRITER = "writer";
	public static final String TEXT = "text";
	public static final String CREATION_DATE = "creation_date";

    public static final String ATTACHMENT_PARENT_ID = "parent_id";
    /**
     * The aspectPattern in PersistentObjectNode spells this prefix as a literal.
     */
    public static final String ASPECTS = "fragments";

}
