package com.emc.xcp.util.internal;

import javax.xml.xpath.XPathFactory;

/** This provides thread-local access to XPathFactory objects.
 *  This prevents threads from having to gain synchronized access to an XPathFactory
 *  shared among threads, which is not thread-safe.  Alternately, a single XPathFactory shared
 *  among threads would force a single, i.e. vulnerable object to be kept in use at all times.
 */
public class ThreadLocalXPathFactory extends ThreadLocal<XPathFactory>
{
	/**
	 * Called once per thread on its first get(), so each thread builds and keeps its own
	 * XPathFactory.
	 */
	protected XPathFactory initialValue()
	{
		return XPathFactory.newInstance();
	}
	
	@Override
	public void set(XPathFactory newValue) {
		// Rejects replacement so every thread's value always comes from initialValue(); remove()
		// still works and a later get() builds a new factory.
		throw new IllegalAccessError(
			new StringBuilder().append("Opertion set() not supported").toString() );
	}
	
	private static ThreadLocalXPathFactory instance = new ThreadLocalXPathFactory();
			
	/** Returns an XPathFactory thread-local to the current thread.
	 */
	public static XPathFactory getInstance()
	{	return instance.get();	}

} // class ThreadLocalXPathFactory
