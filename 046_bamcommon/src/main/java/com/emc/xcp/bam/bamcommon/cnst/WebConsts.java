package com.emc.xcp.bam.bamcommon.cnst;

/**
 * constants for web use only, ONLY put your web use constants here, for generic objects, use other class.
 */
public abstract class WebConsts {

    /** drill down session id that retrieved from url */
    public static final String VAR_DRILLDOWN_SESSION_ID = "drilldown.session.Id";

    /** the key in the url parameters, it's value is drill down session id */
    public static final String PARAM_DRILLDOWN_SESSION_ID = "drSessionId";
}
