/*
 * Holds request query parameter names and their default values as string constants; the private
 * constructor prevents instances.
 */
package com.emc.xcp.services.framework.rs;

public class QueryParam {

    public static final String START = "start";
    public static final String START_DEFAULT = "0";

    public static final String LIMIT = "limit";
    public static final String LIMIT_DEFAULT = "100";
    public static final String LIMIT_NONE = "-1"; // no limit

    public static final String SORT = "sort";
    public static final String DIR = "dir";
    public static final String DIR_ASC = "asc";
    public static final String DIR_DESC = "desc";
    public static final String DIR_DEFAULT = DIR_ASC;

    public static final String FIELDS = "fields";

    public static final String DEBUG = "debug";

    public static final String PATH = "path";

    public static final String MOVE_ALL_VERSIONS = "moveAllVersions";

    public static final String SOURCE_FOLDER_ID = "sourceFolderId";

    public static final String SOURCE_OBJECT_ID = "sourceObjectId";

    /**
     * The constant name says folder, but its value is targetId, the same string the relationship
     * controller reads from its request body.
     */
    public static final String TARGET_FOLDER_ID = "targetId";

    public static final String CONTENT_TOKEN = "contentToken";

    public static final String VERSION = "version";

    private QueryParam() {

    }

}
