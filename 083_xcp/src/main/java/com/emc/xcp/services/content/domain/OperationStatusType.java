/*
 * Two-valued outcome of an operation: success or error.
 */
package com.emc.xcp.services.content.domain;

public enum OperationStatusType {
	SUCCESS, ERROR;
}
