package com.emc.xcp.ivf.util.dql;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * A convenience class to make high level query calls.
 * This class also keeps track of query execute times.
 * 
 *
 */
public class DqlQuery{
	/**
	 * Each instance keeps one session and holds at most one open collection at a time.
	 */
	public static DqlQuery getInstance(IDfSession session){
		return new DqlQuery(session);
	}
	
	private IDfSession m_session = null;
	private IQueryBuilder m_queryBuilder = null;
	static final int TimeLimitToLog = 5;
	
	private IDfCollection m_collection;
	private double m_execTime;

	private DqlQuery(IDfSession session){
		m_session = session;
	}
	
	/**
	 * A query builder to wrap a dql string. It is possible for a class to 
	 * implement IQueryBuilder to generate query rather than wrap a string, 
	 * and use that as query builder. 
	 * @param sDql
	 */
	public void setQuery(final String sDql) {
		// Wraps a fixed DQL string. The query is read again on every call to execute().
		m_queryBuilder = new IQueryBuilder () {
			private String m_sDql = sDql;
			public String getQuery(){
				return m_sDql;
			}
		};
	}
	
	public void setQuery(IQueryBuilder query){
		m_queryBuilder = query;
	}

	private IDfCollection execute(String dql) throws DfException {
		StopWatch timer = new StopWatch();
        DfClientX x = new DfClientX();
        IDfQuery dfquery = x.getQuery();
        dfquery.setDQL(dql);        
		// The query runs read-only. The collection stays open until close() is called, and a
		// second execute replaces it without closing it.
		m_collection = dfquery.execute(m_session, IDfQuery.DF_READ_QUERY);
		m_execTime = timer.inSecs();
		// selfCheck runs only when assertions are enabled; it always returns true, so the
		// assertion never fails.
		assert selfCheck(dql, m_execTime);
		return m_collection;
	}
	
	public double getExecuteTime() {
		return m_execTime;
	}
	
	public IDfCollection execute() throws DfException {
		// setQuery must be called first, or this throws NullPointerException.
		return execute(m_queryBuilder.getQuery());
	}
	
	public void close() {
		if(m_collection != null) {
			try {
				m_collection.close();
				// The field is cleared only after a successful close, so a failed close can be
				// tried again.
				m_collection = null;
			} catch(DfException ignore){
				DfLogger.warn(DqlQuery.class, "failed to close collection. Exception ignored.", 
								null, ignore);
			}
		}
	}
	
	boolean selfCheck(String dql, double elaspedSec) {
		// Queries that take 5 seconds or longer are printed to standard output.
		if(elaspedSec >= TimeLimitToLog ) {
			System.out.println("The dql/sql takes elasped time " + elaspedSec + "" +
					" seconds to complete.");
			System.out.println(dql);
		}
		return true;
	}
}
