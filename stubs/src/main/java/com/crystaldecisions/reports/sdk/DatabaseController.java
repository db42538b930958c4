// Stand-in for the older report engine database controller: keeps the data sources set on it.
package com.crystaldecisions.reports.sdk;

public class DatabaseController extends com.crystaldecisions.sdk.occa.report.application.DatabaseController {
}
