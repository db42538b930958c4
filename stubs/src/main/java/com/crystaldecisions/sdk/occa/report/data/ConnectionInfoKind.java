// Stand-in for the report engine's connection kinds.
package com.crystaldecisions.sdk.occa.report.data;

public enum ConnectionInfoKind {
	SQL
}
