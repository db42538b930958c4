package com.emc.xcp.bam.bamcommon.cnst;

/**
 * a collection of message codes
 * 
 */
public abstract class MessageCodesConsts {

    /** unknown reason */
    public static final String UNKNOWN_REASON = "common.unknown";

    /** filter expression is empty, cannot engine. */
    public static final String FILTER_ILLEGAL_EXPRESSION = "FilterEngineExpressionBuilder.no_filter_expr";

    /** illegal category found in filter expression. */
    public static final String FILTER_ILLEGAL_CATEGORY_IN_EXPRESSION = "FilterEngineExpressionBuilder.bad_token_name_for_entity";

    /** report run failed on applying the filter. */
    public static final String REPORT_APPLY_FILTER_FAIL = "ReportEngineServiceUtil.apply.filter.failed";

    /** report run failed, the data size overflows the max capability. */
    public static final String REPORT_DATA_OVERFLOW = "ReportEngineServiceUtil.data.overflow";

    /** search filter criteria is empty */
    public static final String SEARCH_FILTER_EMPTY = "FilterEngineServiceImpl.search.filter.empty";

    /** search filter entity number is exceeded a limit */
    public static final String SEARCH_FILTER_EXCEED = "FilterEngineServiceImpl.search.filter.exceed";

    /** report data fetch failed */
    public static final String REPORT_DATA_FETCH_ERROR = "DataSourceExecutionDaoImpl.getSingleEntityRowSet.data.fetch.error";
}
