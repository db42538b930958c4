/*
 * Supplies the table-name fragments, SQL keywords, operators and dialect-specific statement
 * templates from which data-source aggregation SQL is assembled, plus enums that classify data
 * sources, entities and aggregation periods. Templates mark their variable parts with ${NAME}
 * placeholders whose names match constants here (TABLE_NAME, SELECT_CLAUSE, WHERE_CLAUSE,
 * RELATIVE_LAST_ITEM, value and so on), so a caller substitutes every placeholder before sending
 * the text to the database. Separate variants exist for Oracle, SQL Server, Postgres and, for some
 * statements, DB2, and the caller picks the set that matches its database.
 */
package com.emc.xcp.bam.bamcommon.bam.cnst;

import com.emc.xcp.model.common.EventTriggerTypes;

public class DataSourceConsts {

	public static final String AGGREGATION_TABLE_PREFIX = "A_DS_";

	public static final String DATA_SOURCE_INSTANCE_TABLE_PREFIX = "I_DS_";

	public static final String DATA_SOURCE_COLUMN_PREFIX = "A_";

	public static final String TABLE_INDEX_SUFFIX = "I_";

	public enum DataSourceType {
		HISTORICAL, AGGREGATED, INSTANCE, RUNTIME
	}

	public enum EntityType {
		BUSINESS_OBJECT, PROCESS, RELATION, ACTIVITY
	}

	public enum DataSourceEventsType {
		SINGLE_ROW_SINGLE_EVENT, MULTI_ROWS_SINGLE_EVENT, SINGLE_ROW_MULTI_EVENTS, MULTI_ROWS_MULTI_EVENTS
	}

	public enum EntityJoinType {
		INNER_JOIN, LEFT_JOIN
	}

	/**
	 * DB2 places tables made with DECLARE GLOBAL TEMPORARY TABLE in the SESSION schema, so the
	 * name must be qualified with it when the table is used.
	 */
	public static final String DB2_TEMP_TABLE_PREFIX = "SESSION.BAM_T_RG_LEVEL_";

	/**
	 * A leading '#' makes SQL Server create a session-local temporary table in tempdb.
	 */
	public static final String MSSQL_TEMP_TABLE_PREFIX = "#BAM_T_RG_LEVEL_";

	public static final String ORACLE_TEMP_TABLE_PREFIX = "BAM_T_RG_LEVEL_";

	public static final String POSTGRES_TEMP_TABLE_PREFIX  = "BAM_T_RG_LEVEL_";

	public static final String EVENT_TEMP_TABLE_PREFIX = "BAM_ET_";

	/**
	 * Read with NOLOCK so that probing for a temp table does not wait on locks in tempdb.
	 */
	public static final String MSSQL_SYSTEM_TEMP_TABLE = " tempdb..sysobjects (nolock) ";

	/**
	 * The fragment stops inside an open quoted literal and OBJECT_ID call, so the caller must
	 * append the level suffix and then "')" to get valid SQL.
	 */
	public static final String MSSQL_WHERE_CLAUSE_FOR_SYSTEM_TEMP_TABLE = " id = OBJECT_ID('tempdb..#BAM_T_RG_LEVEL_";

	public static final String ENTITY_TABLE = "EntityTable";
	public static final String PICKLIST_TABLE = "PickListTable";
	public static final String REPEATING_TABLE = "RepeatingTable";

	public static final String FIELD = "field";
	public static final String PARENT_ALIAS = "ParentEntity";

	public static final String PARENT_ID = "parentid";

	public static final String ENTITY_ID = "myid";

	public static final String VALUE = "VALUE";

	// Aggregation Tables types suffix
	public static final String AGGREGATION_TABLE_HOURLY = "_H";
	/**
	 * One suffix for each AggregationTablesType value, in the same order as the enum.
	 */
	public static final String AGGREGATION_TABLE_DAILY = "_D";
	public static final String AGGREGATION_TABLE_WEEKLY = "_W";
	public static final String AGGREGATION_TABLE_MONTHLY = "_M";
	public static final String AGGREGATION_TABLE_QUATERLY = "_Q";
	public static final String AGGREGATION_TABLE_YEARLY = "_Y";

	public static final String AGGREGATION_TABLE_LEVEL_SUFFIX = "_S";

	public static final String SEQ_ID = "SEQ_ID";
	public static final String START_DATETIME = "START_DATETIME";
	public static final String END_DATETIME = "END_DATETIME";
	public static final String AGGR_COUNT = "AGGR_COUNT";

	/**
	 * Quartz-style cron with a seconds field: second 0 of every minute, any day, so by default the
	 * schedule fires once a minute.
	 */
	public static final String DEFAULT_SCHEDULED_PERIOD = "0 0/1 * ? * *";
	public static final int DEFAULT_STEP_SIZE = 300;
	public static final int DEFAULT_ROWS_SIZE = 1000;
	public static final int DATA_SOURCE_NNAME_SIZE = 10;

	public static final String DEFAULT_SCHEDULER_NAME = "bamAggregations";

	// Aggregation statement pattern parameters

	// In DB queries
	public static final String TABLE_NAME = "TABLE_NAME";
	public static final String SELECT_CLAUSE_PARAM = "SELECT_CLAUSE";
	public static final String UPDATE_CLAUSE_PARAM = "UPDATE_CLAUSE";
	public static final String INSERT_CLAUSE_PARAM = "INSERT_CLAUSE";
	public static final String INSERT_VALUES_PARAM = "INSERT_VALUES";
	public static final String WHERE_CLAUSE_PARAM = "WHERE_CLAUSE";
	public static final String WHERE_NOT_CLAUSE_PARAM = "WHERE_NOT_CLAUSE";
	public static final String COL_NAMES_PARAM = "COL_NAMES";

	public static final String SELECT_CLAUSE = "SELECT";
	public static final String FROM_CLAUSE = "FROM";
	public static final String WHERE_CLAUSE = "WHERE";
	public static final String INSERT_CLAUSE = "INSERT INTO";
	public static final String INSERT_CLAUSE_VALUES = "VALUES";
	public static final String COLUMNS_DESCRIPTION = "COLUMNS_DESCRIPTION";

	public static final String ALIAS_PREFIX = " AS ";

	// Date functions
	public static final String DATE_FORMAT_FOR_INPUT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * ${value} is the placeholder named by DATE_FUNCTION_VALUE_VAR_NAME. The Oracle mask accepts
	 * up to six fractional digits, while the DB2 mask has no fractional part, so a DB2 value
	 * should follow DATE_FORMAT.
	 */
	public static final String ORACLE_DATE_FUNCTION = " TO_TIMESTAMP('${value}','YYYY-MM-DD HH24:MI:SS.FF6') ";
	/**
	 * Style 121 is the SQL Server ODBC canonical form with milliseconds, yyyy-mm-dd hh:mi:ss.mmm.
	 */
	public static final String MSSQL_DATE_FUNCTION = " CONVERT(DATETIME,'${value}',121) ";
	public static final String DB2_DATE_FUNCTION = " TIMESTAMP_FORMAT('${value}', 'YYYY-MM-DD HH24:MI:SS') ";
	public static final String POSTGRES_DATE_FUNCTION = " TO_TIMESTAMP('${value}','YYYY-MM-DD HH24:MI:SS.MS') ";
	public static final String DATE_FUNCTION_VALUE_VAR_NAME = "value";

	// Operators
	public static final String DEFAULT_WHERE_VALUE = " 1=1 ";
	public static final String OPERATOR_AND = " AND ";
	public static final String OPERATOR_OR = " OR ";
	public static final String OPERATOR_MORE = " > ";
	public static final String OPERATOR_LESS = " < ";
	public static final String OPERATOR_MORE_EQUALS = " >= ";
	public static final String OPERATOR_LESS_EQUALS = " <= ";
	public static final String OPERATOR_EQUALS = " = ";
	public static final String OPERATOR_NOT_EQUALS = " != ";

	public static final String OPERATOR_IN = " IN ";
	public static final String OPERATOR_NOT_IN = " NOT IN ";
	public static final String BETWEEN = " BETWEEN ";
	public static final String OPERATOR_IS_NULL = " IS NULL ";
	public static final String OPERATOR_LIKE = " LIKE ";
	public static final String OPERATOR_NOT_LIKE = " NOT LIKE ";
	public static final String NULL = "NULL";
	public static final String AND = " AND ";

	public static final String ID0 = "ID0";
	public static final String ID = "ID";

	/**
	 * ${3} appears twice, so it replaces both the compared value and the ELSE result; with ${2} as
	 * " > " this yields the larger of ${1} and ${3}.
	 */
	public static final String CASE_EXPRESSION = "CASE WHEN ${1} ${2} ${3} THEN ${1} ELSE ${3} END";

	/**
	 * These match the aliases that the merge templates give to the target table and to the
	 * single-row value source, so SET and ON clauses must refer to columns through them.
	 */
	public static final String AGGR_TABLE = "AGGR_TABLE";
	public static final String AGGR_VAL = "AGGR_VAL";

	public static final String POSTGRES_TIMESTAMP_STRING = "::timestamp";

	public static final int MILLISECONDS = 1000;

	/**
	 * Each value pairs with the AGGREGATION_TABLE_* suffix of the same period.
	 */
	public enum AggregationTablesType {
		HOURLY, DAILY, WEEKLY, MONTHLY, QUATERLY, YEARLY
	}

	public static final String RELATIVE_LAST_ITEM = "RELATIVE_LAST_ITEM";
	/**
	 * Placeholder replaced by the runtime input value before the condition is used.
	 */
	public static final String RUNTIME_INPUT_VALUE_PATTERN = "${VALUE}";
	/**
	 * Appending this to a date-only value such as a plain yyyy-MM-dd string turns it into midnight
	 * with millisecond precision.
	 */
	public static final String RUNTIME_INPUT_DATE_ONLY_SUFFIX = "T00:00:00.000";

	// TEMP TABLE STATEMENTS
	public static final String DB2_CREATE_TEMP_TABLE = "DECLARE GLOBAL TEMPORARY TABLE ";
	public static final String MSSQL_CREATE_TEMP_TABLE = "CREATE TABLE ";
	public static final String POSTGRES_CREATE_TEMP_TABLE = "CREATE TEMPORARY TABLE  IF NOT EXISTS ";

	/**
	 * Oracle takes the single-row source from DUAL and fills SEQ_ID from the sequence named after
	 * the table plus "SID". The SQL Server form names no key column and ends in a semicolon, which
	 * SQL Server requires after MERGE.
	 */
	public static final String ORACLE_MERGE_STATEMENT_PATERN = "MERGE INTO ${TABLE_NAME} AGGR_TABLE USING (SELECT ${SELECT_CLAUSE} FROM DUAL) AGGR_VAL ON (${WHERE_CLAUSE}) WHEN MATCHED THEN UPDATE SET ${UPDATE_CLAUSE} WHEN NOT MATCHED THEN INSERT (SEQ_ID,${INSERT_CLAUSE}) VALUES (${TABLE_NAME}SID.NEXTVAL,${INSERT_VALUES})";
	public static final String MSSQL_MERGE_STATEMENT_PATERN = "MERGE INTO ${TABLE_NAME} AS AGGR_TABLE USING (SELECT ${SELECT_CLAUSE}) AS AGGR_VAL ON (${WHERE_CLAUSE}) WHEN MATCHED THEN UPDATE SET ${UPDATE_CLAUSE} WHEN NOT MATCHED THEN INSERT (${INSERT_CLAUSE}) VALUES (${INSERT_VALUES});";

	/**
	 * Postgres gets an upsert from a data-modifying CTE. The UPDATE changes the matching rows, and
	 * the INSERT adds the row only when ${WHERE_NOT_CLAUSE} holds, so that clause must be false
	 * whenever the update matched. The outer SELECT reads ${COL_NAMES} from AGGR_VAL, so those
	 * names must equal the aliases given in ${SELECT_CLAUSE}.
	 */
	public static final String POSTGRES_MERGE_STATEMENT_PATERN = "WITH UPSERT AS (UPDATE ${TABLE_NAME} AGGR_TABLE SET ${UPDATE_CLAUSE}  FROM (SELECT ${SELECT_CLAUSE}) AS AGGR_VAL WHERE  ${WHERE_CLAUSE}  RETURNING AGGR_TABLE.* )  INSERT INTO ${TABLE_NAME} (SEQ_ID, ${COL_NAMES} ) SELECT NEXTVAL('${TABLE_NAME}SID'), ${COL_NAMES} FROM  (SELECT NEXTVAL('${TABLE_NAME}SID'), ${SELECT_CLAUSE}) AS AGGR_VAL WHERE ${WHERE_NOT_CLAUSE}";

	/**
	 * Yields the N most recent distinct START_DATETIME values, where N replaces
	 * ${RELATIVE_LAST_ITEM}; with 3 it returns the three newest start times. Oracle assigns ROWNUM
	 * before ORDER BY, so the ordering sits in an inner query and ROWNUM filters the outer one.
	 */
	public static final String ORACLE_LAST_ITEM_SUB_QUERY = "(SELECT LAST_DATE_ITEM FROM (SELECT START_DATETIME LAST_DATE_ITEM FROM ${TABLE_NAME} GROUP BY START_DATETIME ORDER BY START_DATETIME DESC) WHERE ROWNUM<=${RELATIVE_LAST_ITEM}) ";
	public static final String MSSQL_LAST_ITEM_SUB_QUERY = "(SELECT TOP ${RELATIVE_LAST_ITEM}  START_DATETIME FROM ${TABLE_NAME} GROUP BY START_DATETIME ORDER BY START_DATETIME DESC) ";

	public static final String POSTGRES_LAST_ITEM_SUB_QUERY = "(SELECT START_DATETIME FROM ${TABLE_NAME} GROUP BY START_DATETIME ORDER BY START_DATETIME DESC limit ${RELATIVE_LAST_ITEM}) ";

	/**
	 * Oracle and Postgres both fill SEQ_ID from the table's "SID" sequence, while the SQL Server
	 * form leaves the key out of the column list.
	 */
	public static final String ORACLE_INSERT_STATEMENT = "INSERT INTO ${TABLE_NAME} (SEQ_ID,${INSERT_CLAUSE})  VALUES (${TABLE_NAME}SID.NEXTVAL,${INSERT_VALUES})";
	public static final String MSSQL_INSERT_STATEMENT = "INSERT INTO ${TABLE_NAME} (${INSERT_CLAUSE})  VALUES (${INSERT_VALUES})";
	public static final String POSTGRES_INSERT_STATEMENT = "INSERT INTO ${TABLE_NAME} (SEQ_ID,${INSERT_CLAUSE})  VALUES (NEXTVAL('${TABLE_NAME}SID'),${INSERT_VALUES})";

	/**
	 * WHERE_CLAUSE is appended after "1=1", so it must begin with an operator such as " AND ". If
	 * it is empty, the statement applies to every row of the table.
	 */
	public static final String UPDATE_STATEMENT = "UPDATE ${TABLE_NAME} SET ${UPDATE_CLAUSE} WHERE 1=1 ${WHERE_CLAUSE}";
	public static final String DELETE_STATEMENT = "DELETE FROM ${TABLE_NAME} WHERE 1=1 ${WHERE_CLAUSE}";

	// Scheduling support for Aggregation
	public static final String AGGREGATION_HOURLY_DATE_FORMAT = "dd/MM/yyyy HH";
	public static final String AGGREGATION_DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * Keys that select which kind of execution a scheduled run performs.
	 */
	public static final String SINGLE_ENTITY_EXECUTION = "singlEntityExecution";
	public static final String MULTIPLE_ENTITY_EXECUTION = "multipleEntityExecution";
	public static final String COMPUTED_COLUMN_EXECUTION = "computedColumnExecution";
	public static final String AGGREGATION_EXECUTION = "aggregationExecution";
	public static final String AGGREGATION_EXECUTION_SAME_STEP = "aggregationExecutionSameStep";
	public static final String CORRELATION_ID = "CORRELATION_ID";
	public static final String CORRELATION_ID_2 = "CORRELATION_ID_2";

	/**
	 * Read from EventTriggerTypes when the class initialises, so these names follow the literals
	 * defined by the model.
	 */
	public static final String ACTIVITY_COMPLETED_EVENT_NAME = EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED
			.getLiteral();
	public static final String WORKFLOW_COMPLETED_EVENT_NAME = EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED
			.getLiteral();

}
