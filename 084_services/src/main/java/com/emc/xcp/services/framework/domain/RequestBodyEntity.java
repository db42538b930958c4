package com.emc.xcp.services.framework.domain;

/* Marker interface for request body entities. */
public interface RequestBodyEntity {
}
