/*
 * Holds one fixed query string, either set directly or copied once from a provider, so later
 * changes in the provider are not seen. The no-argument constructor leaves it null, and executing
 * before a string is set fails in the base class's null check.
 */
package com.emc.xcp.services.workflow.common.dql;

/**
 * DQL query implementation.
 */
public class DqlQuery extends AbstractDqlQuery
{
  public DqlQuery()
  {     
  }
  
  public DqlQuery( 
      String queryString )
  {
    if (queryString == null)
    {
      throw new NullPointerException(String.class.getName() + ": queryString");
    }
    setQueryString(queryString);
  }
  
  public DqlQuery( IQueryString queryProvider)
  {
    if (queryProvider == null)
    {
      throw new NullPointerException(IQueryString.class.getName());
    }
    setQueryString(queryProvider);
  }
  
  public String getQueryString()
  {
    return queryString;
  }
  
  /**
   * Accepts null, unlike the constructor.
   */
  public void setQueryString(String queryString)
  {
    this.queryString = queryString;
  }
  
   /**
    * Sets dql string from passed query string provider.
    **/
  public void setQueryString(IQueryString queryProvider)
  {
    this.queryString = queryProvider.getQueryString();
  }
  
  private String queryString = null;
}
