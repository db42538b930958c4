// Stand-in for the report engine's database field.
package com.crystaldecisions.sdk.occa.report.data;

public interface IField {
	String getName();
}
