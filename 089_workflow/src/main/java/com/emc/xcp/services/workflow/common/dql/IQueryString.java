package com.emc.xcp.services.workflow.common.dql;

/**
 * Interface to specify DQL queries.
 * 
 */
public interface IQueryString
{
  /**
   * Implementations must return a non-null DQL string.
   */
  String getQueryString();
}
