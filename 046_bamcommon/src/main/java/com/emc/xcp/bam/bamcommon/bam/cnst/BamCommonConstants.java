/*
 * Gathers the fixed names and values that BAM code shares: required attribute and column names,
 * table and attribute name prefixes, SQL type names for Oracle, MS SQL and PostgreSQL, parameter
 * keys, job table columns, date formats and scheduler names. Nearly everything is a public static
 * final String or number, read directly by callers. The exceptions are a nested enum and two maps
 * that turn builder field names into columns of the process and activity event tables. The two
 * maps are mutable HashMaps held in static fields, so one instance of each is shared by the whole
 * JVM and any put on one is seen by every reader.
 */
package com.emc.xcp.bam.bamcommon.bam.cnst;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract with only static members, so the class is never instantiated directly and is used only
 * through its static fields.
 */
public abstract class BamCommonConstants
{

    //
    // BAM required attributes begin
    public static final String REQUIRED_ATTRIBUTE_SEC_ID = "SEQ_ID";
    /**
     * The value "ID" is also the value of REQUIRED_ATTRIBUTE_NAME_SUFFIX, so the two constants
     * compare equal.
     */
    public static final String REQUIRED_ATTRIBUTE_ID = "ID";
    public static final String REQUIRED_ATTRIBUTE_BE_URN = "BE_URN";
    public static final String REQUIRED_ATTRIBUTE_BE_NAME = "BE_NAME";
    public static final String REQUIRED_ATTRIBUTE_BE_TIME = "BE_INSTANCE_TIME";
    public static final String REQUIRED_ATTRIBUTE_BE_INSTANCE_ID = "BE_INSTANCE_ID";
    public static final String REQUIRED_ATTRIBUTE_SOURCE_ID = "SOURCE_ID";
    public static final String REQUIRED_ATTRIBUTE_DEST_ID = "DEST_ID";
    /**
     * Short forms of SOURCE_ID and DEST_ID, named as index suffixes.
     */
    public static final String REQUIRED_ATTRIBUTE_INDEX_SUF_SOURCE_ID = "SRCID";
    public static final String REQUIRED_ATTRIBUTE_INDEX_SUF_DEST_ID = "DSTID";
    public static final String REQUIRED_ATTRIBUTE_NAME_SUFFIX = "ID";
    public static final String REQUIRED_ATTRIBUTE_NAME_RP_SUFFIX = "_RP";
    public static final String REQUIRED_ATTRIBUTE_FAKE_ID = "+++";

    public static final String REQUIRED_ATTRIBUTE_ITEM_LABEL = "ITEM_LABEL";
    public static final String REQUIRED_ATTRIBUTE_ITEM_VALUE = "ITEM_VALUE";
    public static final String REQUIRED_ATTRIBUTE_APP_NAMESPACE = "APP_NAMESPACE";
    //
    // "inhereted from rootObject" required attributes
    public static final String REQUIRED_ATTRIBUTE_PROCESS_INSTANCE_ID = "PROCESS_INSTANCE_ID";
    public static final String REQUIRED_ATTRIBUTE_ACTIVITY_INSTANCE_ID = "ACTIVITY_INSTANCE_ID";
    public static final String REQUIRED_ATTRIBUTE_TASK_SEQUENCE_NUMBER = "TASK_SEQUENCE_NUMBER";
    public static final String REQUIRED_ATTRIBUTE_REPEATING_SEQUENCE_NUMBER = "REPEATING_SEQUENCE_NUMBER";

    //
    // inherited from rootObject, required, fro ROBJECT recognisable by dtrs
    
    public static final String INHERETED_ROOTBO_ATTRIBUTE_ROBJECTID = "A_R_OBJECT_ID";

    //
    // BAM data types
    public static final String REQUIRED_ATTRIBUTE_TYPE_STRING = "VARCHAR2(256)";
    public static final String REQUIRED_ATTRIBUTE_TYPE_STRING32 = "VARCHAR2(32)";
    /**
     * Holds the same text as ORACLE_DB_TYPE_INTEGER.
     */
    public static final String REQUIRED_ATTRIBUTE_TYPE_NUMERIC = "NUMERIC";

    // end user not allowed name sections
    public static final Integer NORMALIZED_NAME_LIMIT = Integer.valueOf(16);
    public static final Integer NORMALIZED_ATTRIBUTE_NAME_LIMIT = Integer.valueOf(30);
    public static final String NORMALIZED_NAME_PREFIX = "N";
    /**
     * The leading space lets it go straight after a type, e.g. "VARCHAR2(32)" + " NOT NULL" gives
     * "VARCHAR2(32) NOT NULL".
     */
    public static final String ATTRIBUTE_NOT_NULLABLE = " NOT NULL";

    //
    // tables sql template constants
    public static final String TABLE_NAME_PARAMETER = "TABLE_NAME";
    public static final String TABLE_COLUMNS_LIST = "COLUMNS_LIST";
    public static final String TABLE_VALUES_LIST = "VALUES_LIST";

    //
    // BAM objects/tables naming conventions
    public static final String ATTRIBUTE_NAME_PREFIX = "A_";
    /**
     * Each execution table prefix is five characters, "E_" plus a two-letter kind plus "_", so
     * with "E_BO_" a table name is built as "E_BO_" followed by the object's name.
     */
    public static final String BO_EXECUTION_DATA_TABLE_PREFIX = "E_BO_";
    public static final String FLD_EXECUTION_DATA_TABLE_PREFIX = "E_FD_";
    public static final String DOC_EXECUTION_DATA_TABLE_PREFIX = "E_DC_";
    public static final String REL_EXECUTION_DATA_TABLE_PREFIX = "E_RL_";
    public static final String PICKLIST_EXECUTION_DATA_TABLE_PREFIX = "E_PL_";

    public static final String SESSION = "session";

    /*
     * Not httpSession related constants
     */

    //
    // definitions tables constants
    public static final String BO_DEFINITIONS_TABLE_NAME = "BAM_D_BO_TABLE";
    public static final String REL_DEFINITIONS_TABLE_NAME = "BAM_D_RL_TABLE";
    public static final String PL_DEFINITIONS_TABLE_NAME = "BAM_D_PL_TABLE";

    //
    // BAM jobs constants
    public static final String BAM_JOBS_COLUMN_ID = "SEQ_ID";
    public static final String BAM_JOBS_COLUMN_NAME = "NAME";
    public static final String BAM_JOBS_COLUMN_STEP_SIZE = "STEP_SIZE";
    public static final String BAM_JOBS_COLUMN_SCHEDULER_PERIOD = "SCHEDULER_PERIOD";
    public static final String BAM_JOBS_COLUMN_LAST_RUN = "LAST_RUN";
    public static final String BAM_JOBS_COLUMN_SOURCE_TYPE = "SOURCE_TYPE";
    public static final String BAM_JOBS_COLUMN_HIERARCHY = "HIERARCHY";
    public static final String BAM_JOBS_COLUMN_STATUS = "STATUS";
    public static final String BAM_JOBS_COLUMN_STATUS_TIME = "STATUS_TIME";
    public static final String BAM_JOBS_COLUMN_STATUS_DESCRIPTION = "STATUS_DESCRIPTION";
    public static final String BAM_JOBS_COLUMN_THREAD_COUNT = "THREAD_COUNT";
    public static final String BAM_JOBS_COLUMN_TIMEOUT = "TIMEOUT";
    public static final String BAM_JOBS_COLUMN_SCHEDULER_GROUP_NAME = "SCHEDULER_GROUP_NAME";

    public static final String JOB_SOURCE_TYPE_BUSINESS_EVENTS_PIPE = "BUSINESS_EVENTS_PIPE";
    /**
     * A primitive int, unlike the boxed Integer limits above.
     */
    public static final int JOB_DEFAULT_STEP_SIZE = 300;

    /*
     * application mode constants
     */
    public static final String APP_DEVELOPMENT_MODE = "DEV";
    public static final String APP_PRODUCTION_MODE = "PROD";

    /*
     * BAM parameters
     */
    public static final String BAM_PARAMETER_ADD_BO_FIELD = "AddAttributeToBO";
    public static final String BAM_PARAMETER_DELETE_BO_FIELD = "DeleteBOField";
    public static final String BAM_PARAMETER_CHANGE_BO_STRING_LENGTH = "ChangeBOFieldStringLenght";
    public static final String BAM_PARAMETER_CHANGE_BO_FIELD_TO_REPEATING = "ChangeBOSingleFieldToRepeating";
    public static final String BAM_PARAMETER_CHANGE_BO_FIELD_TO_REGULAR = "ChangeBORepeatingFieldToSingle";
    public static final String BAM_PARAMETER_CHANGE_BO_FIELD_TYPE = "ChangeBOFieldType";
    public static final String BAM_PARAMETER_DROP_DATA_DEFINITION = "DeleteDataDefinition";
    public static final String BAM_PARAMETER_CHANGE_PICKLIST_DEFINITION = "ChangePicklistDefinition";

    /**
     * Keys for changes to data sources, named like the data definition keys above.
     */
    public static final String BAM_PARAMETER_ADD_FIELD_TO_DATA_SOURCE = "AddFieldToDataSource";
    public static final String BAM_PARAMETER_ADD_AGGR_FIELD_TO_DATA_SOURCE = "AddAggrFieldToDataSource";
    public static final String BAM_PARAMETER_DELETE_FIELD_FROM_DATA_SOURCE = "DeleteFieldFromDataSource";
    public static final String BAM_PARAMETER_DELETE_AGGR_FIELD_FROM_DATA_SOURCE = "DeleteAggrFieldFromDataSource";
    public static final String BAM_PARAMETER_CHANGE_AGGR_FIELD_TYPE_IN_DATA_SOURCE = "ChangeAggrFieldTypeInDataSource";
    public static final String BAM_PARAMETER_CHANGE_FIELD_DATA_TYPE_IN_DATA_SOURCE = "ChangeFieldDataTypeInDataSource";
    public static final String BAM_PARAMETER_CHANGE_AGGR_FIELD_SYSTEM_NAME_IN_DATA_SOURCE = "ChangeAggrFieldSystemNameInDataSource";
    public static final String BAM_PARAMETER_CHANGE_FIELD_SYSTEM_NAME_IN_DATA_SOURCE = "ChangeFieldSystemNameInDataSource";
    public static final String BAM_PARAMETER_DELETE_DATA_SOURCE = "DeleteDataSource";


    /**
     * Nested enums are implicitly static; the declaration order sets ordinal() to DOCUMENT 0,
     * FOLDER 1, BUSINESS_OBJECT 2, so reordering changes any ordinal that has been stored.
     */
    public enum DataDefinitionType
    {
        // data definition types
        DOCUMENT, FOLDER, BUSINESS_OBJECT
    }

    /*
     * attribute types titeral constants
     */
    public static final String ATTRIBUTE_TYPE_LITERAL_STRING = "STRING";
    public static final int ATTRIBUTE_TYPE_LITERAL_STRING_DEFAULD_LENGHT = 256;
    public static final String ATTRIBUTE_TYPE_LITERAL_INTEGER = "INTEGER";
    public static final String ATTRIBUTE_TYPE_LITERAL_FLOAT = "FLOAT";
    public static final String ATTRIBUTE_TYPE_LITERAL_BOOLEAN = "BOOLEAN";
    public static final String ATTRIBUTE_TYPE_LITERAL_DBBOOLEAN = "DBBOOLEAN";
    public static final String ATTRIBUTE_TYPE_LITERAL_DATETIME = "DATETIME";
    public static final String ATTRIBUTE_TYPE_LITERAL_LONG = "LONG";
    public static final String ATTRIBUTE_TYPE_LITERAL_BINARY = "BINARY";
    /**
     * The literal for BIN is "IMAGE", the same text as MSSQL_DB_TYPE_BIN.
     */
    public static final String ATTRIBUTE_TYPE_LITERAL_BIN = "IMAGE";

    /*
     * attribute string length constants
     */
    public static final Integer ATTRIBUTE_TYPE_LITERAL_STRING_LENGTH_FOR_PL = Integer.valueOf(60);
    public static final Integer ATTRIBUTE_TYPE_LITERAL_STRING_LENGTH_FOR_DM = Integer.valueOf(256);

    /*
     * Database related constants
     */
    /*
     * ORACLE
     */

    // data base specific attribute types
    public static final String ORACLE_DB_TYPE_STRING = "VARCHAR2";
    /**
     * INTEGER maps to NUMERIC with no precision, while LONG is capped at 38 digits.
     */
    public static final String ORACLE_DB_TYPE_INTEGER = "NUMERIC";
    /**
     * NUMERIC(30,3) keeps 30 digits, three of them after the point, so 12.3456 is stored as
     * 12.346.
     */
    public static final String ORACLE_DB_TYPE_FLOAT = "NUMERIC(30,3)";
    public static final String ORACLE_DB_TYPE_LONG = "NUMERIC(38)";
    /**
     * Booleans are stored as a one-digit number rather than a native boolean type.
     */
    public static final String ORACLE_DB_TYPE_BOOLEAN = "NUMERIC(1)";
    public static final String ORACLE_DB_TYPE_DATETIME = "TIMESTAMP";
    /**
     * BINARY maps to a character large object (CLOB, NTEXT, TEXT), while BIN maps to a byte one
     * (BLOB, IMAGE, BYTEA).
     */
    public static final String ORACLE_DB_TYPE_BINARY = "CLOB";
    public static final String ORACLE_DB_TYPE_BIN = "BLOB";

    // data base specific date representation format
    public static final String ORACLE_DB_DATETIME_FORMAT = "mm/dd/yyyy hh24:mi:ss";

    // data base specific to date function
    public static final String ORACLE_DB_FUNCTION_TO_DATE = "TO_DATE";

    /*
     * MS SQL
     */

    // data base specific attribute types
    public static final String MSSQL_DB_TYPE_STRING = "NVARCHAR";
    public static final String MSSQL_DB_TYPE_INTEGER = "INT";
    public static final String MSSQL_DB_TYPE_FLOAT = "NUMERIC(30,3)";
    public static final String MSSQL_DB_TYPE_LONG = "NUMERIC(38)";
    public static final String MSSQL_DB_TYPE_BOOLEAN = "NUMERIC(1)";
    public static final String MSSQL_DB_TYPE_DATETIME = "DATETIME";
    public static final String MSSQL_DB_TYPE_BINARY = "NTEXT";
    public static final String MSSQL_DB_TYPE_BIN = "IMAGE";
    /**
     * SQL Server identity with seed 1 and increment 1, written after a column type as in "INT
     * IDENTITY(1,1)"; the other two databases have no constant like it here.
     */
    public static final String MSSQL_DB_TYPE_IDENTITY = "IDENTITY(1,1)";

    /*
     * POSTGRESQL
     */

    // data base specific attribute types
    public static final String POSTGRES_DB_TYPE_STRING = "VARCHAR";
    public static final String POSTGRES_DB_TYPE_INTEGER = "INTEGER";
    public static final String POSTGRES_DB_TYPE_FLOAT = "NUMERIC(30,3)";
    public static final String POSTGRES_DB_TYPE_LONG = "NUMERIC(38)";
    public static final String POSTGRES_DB_TYPE_BOOLEAN = "NUMERIC(1)";
    public static final String POSTGRES_DB_TYPE_DATETIME = "TIMESTAMP";
    public static final String POSTGRES_DB_TYPE_BINARY = "TEXT";
    public static final String POSTGRES_DB_TYPE_BIN = "BYTEA";

    // data base specific date representation format
    public static final String POSTGRES_DB_DATETIME_FORMAT = "mm/dd/yyyy hh24:mi:ss";

    // data base specific date function
    public static final String POSTGRES_DB_FUNCTION_TO_DATE = "TO_DATE";
    /**
     * A native boolean, used for the DBBOOLEAN literal, while the BOOLEAN literal maps to
     * NUMERIC(1).
     */
    public static final String POSTGRES_DB_TYPE_DBBOOLEAN = "BOOLEAN";

    /*
     * pipe constants
     */
    public static final String PIPE_EVENT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /*
     * data source constants
     */
    public static final int DATASOURCE_COMPUTED_FIELD_DEFAULT_STRING_LENGTH = 1024;
    public static final int DATASOURCE_COMPUTED_FIELD_PICKLIST_STRING_LENGTH = 256;
    public static final String DATASOURCE_ROOT_ENTITY_TYPE_PROCESS = "Process";
    public static final String DATASOURCE_ROOT_ENTITY_TYPE_DOCUMENT = "Document";
    /**
     * Written in lower case, unlike "Process" and "Document", and String.equals is case-sensitive.
     */
    public static final String DATASOURCE_ROOT_ENTITY_TYPE_BO = "bo";
    /**
     * Broader entities get higher numbers (task 0, activity 1, process 2); the correlation id
     * names below pair with them by name.
     */
    public static final int DATASOURCE_ENTITY_TYPE_PROCESS = 2;
    public static final int DATASOURCE_ENTITY_TYPE_ACTIVITY = 1;
    public static final int DATASOURCE_ENTITY_TYPE_TASK = 0;

    public static final String DATASOURCE_CORRELATION_ID_PROCESS = "ProcessInstanceId";
    public static final String DATASOURCE_CORRELATION_ID_ACTIVITY = "ActivityInstanceId";
    public static final String DATASOURCE_CORRELATION_ID_TASK = "TaskInstanceId";


    /*
     * data source tables names and columns constants
     */
    public static final String ACTIVITIES_TABLE_NAME = "BAM_E_ACTIVITIES";
    public static final String ACTIVITIES_TABLE_COLUMN_EVENT_URN = "EVENT_URN";
    public static final String ACTIVITIES_TABLE_COLUMN_EVENT_NAME = "EVENT_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_EVENT_TIME = "EVENT_TIME";
    public static final String ACTIVITIES_TABLE_COLUMN_EVENT_INSTANCE_ID = "BE_INSTANCE_ID";
    public static final String ACTIVITIES_TABLE_COLUMN_APP_NAME = "APP_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_APP_NAMESPACE = "APP_NAMESPACE";
    public static final String ACTIVITIES_TABLE_COLUMN_ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITIES_TABLE_COLUMN_ACTIVITY_NAME = "ACTIVITY_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITIES_TABLE_COLUMN_ACTIVITY_EVENT_TYPE = "ACTIVITY_EVENT_TYPE";
    public static final String ACTIVITIES_TABLE_COLUMN_ACTIVITY_INSTANCE_ID = "ACTIVITY_INSTANCE_ID";
    public static final String ACTIVITIES_TABLE_COLUMN_TASK_SEQUENCE_NUMBER = "TASK_SEQUENCE_NUMBER";
    public static final String ACTIVITIES_TABLE_COLUMN_PROCESS_INSTANCE_ID = "PROCESS_INSTANCE_ID";
    public static final String ACTIVITIES_TABLE_COLUMN_PERFORMER_NAME = "PERFORMER_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_COMPLETE_STATUS = "COMPLETE_STATUS";
    public static final String ACTIVITIES_TABLE_COLUMN_PROCESS_ID = "PROCESS_ID";
    public static final String ACTIVITIES_TABLE_COLUMN_PROCESS_NAME = "PROCESS_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_TASK_STATE = "TASK_STATE";
    public static final String ACTIVITIES_TABLE_COLUMN_TASK_NAME = "TASK_NAME";
    public static final String ACTIVITIES_TABLE_COLUMN_TASK_PRIORITY = "TASK_PRIORITY";
    public static final String ACTIVITIES_TABLE_COLUMN_TASK_CREATION_DATE = "CREATION_DATE";
    public static final String ACTIVITIES_TABLE_COLUMN_CREATOR = "CREATOR";

    /**
     * Shares every column value with the activities table except PROCESS_EVENT_TYPE and
     * PROCESS_SUPERVISOR.
     */
    public static final String PROCESSES_TABLE_NAME = "BAM_E_PROCESSES";
    public static final String PROCESSES_TABLE_COLUMN_EVENT_URN = "EVENT_URN";
    public static final String PROCESSES_TABLE_COLUMN_EVENT_NAME = "EVENT_NAME";
    public static final String PROCESSES_TABLE_COLUMN_EVENT_TIME = "EVENT_TIME";
    public static final String PROCESSES_TABLE_COLUMN_EVENT_INSTANCE_ID = "BE_INSTANCE_ID";
    public static final String PROCESSES_TABLE_COLUMN_APP_NAME = "APP_NAME";
    public static final String PROCESSES_TABLE_COLUMN_APP_NAMESPACE = "APP_NAMESPACE";
    public static final String PROCESSES_TABLE_COLUMN_PROCESS_ID = "PROCESS_ID";
    public static final String PROCESSES_TABLE_COLUMN_PROCESS_NAME = "PROCESS_NAME";
    public static final String PROCESSES_TABLE_COLUMN_PROCESS_EVENT_TYPE = "PROCESS_EVENT_TYPE";
    public static final String PROCESSES_TABLE_COLUMN_PROCESS_INSTANCE_ID = "PROCESS_INSTANCE_ID";
    public static final String PROCESSES_TABLE_COLUMN_PROCESS_SUPERVISOR = "PROCESS_SUPERVISOR";
    public static final String PROCESSES_TABLE_COLUMN_CREATOR = "CREATOR";

    /*
     * builder data source constants
     */
    public static final Map<String, String> PROCESSES_TABLE_BUILDER_NAMES_MAPPING = 
            new HashMap<String, String>() {
        // HashMap is Serializable, so the anonymous subclass is too and declares its own
        // serialVersionUID.
        private static final long serialVersionUID = -3753135496715251171L;
        {
            put("process_id", "PROCESS_ID");
            put("name", "PROCESS_NAME");
            put("process_name", "PROCESS_NAME");
            put("event_name", "EVENT_NAME");
            put("id", "PROCESS_INSTANCE_ID");
            put("start_date", "EVENT_TIME");
            put("createdOn", "EVENT_TIME");
            put("creator", "CREATOR");
        }
    };
    /**
     * The key "name" goes to EVENT_NAME here but to PROCESS_NAME in the process map, so the same
     * builder name lands in a different column depending on the table. All nine values are
     * distinct and each equals an ACTIVITIES_TABLE_COLUMN_ constant.
     */
    public static final Map<String, String> ACTIVITIES_TABLE_BUILDER_NAMES_MAPPING = 
            new HashMap<String, String>() {
        private static final long serialVersionUID = 834393911027318914L;
        {
            put("act_name", "ACTIVITY_NAME");
            put("id", "ACTIVITY_INSTANCE_ID");
            put("start_date", "EVENT_TIME");
            put("performer", "PERFORMER_NAME");
            put("state", "TASK_STATE");
            put("name", "EVENT_NAME");
            put("priority", "TASK_PRIORITY");
            put("creation_date", "CREATION_DATE");
            put("act_id", "ACTIVITY_ID");
        }
    };

    /**
     * These are keys of the builder maps: PROCESSES_TABLE_BUILDER_NAMES_MAPPING.get(CREATED_ON)
     * gives "EVENT_TIME", and get(NAME) gives "PROCESS_NAME" there but "EVENT_NAME" in the
     * activities map.
     */
    public static final String CREATED_ON = "createdOn";
    public static final String NAME = "name";

    /*
     * scheduler name
     */
    public static final String BAM_ENGINE_SCHEDULER_NAME = "bamEngine";
    public static final String BAM_ALERT_ENGINE_SCHEDULER_NAME = "bamAlertEngine";

}
