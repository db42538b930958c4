/*
 * Gives each thread its own TransformerFactory, created on that thread's first getInstance call
 * and held in one static ThreadLocal. set throws, so a thread's factory can never be replaced.
 */
package com.seldevia.bps.utils;

import javax.xml.transform.TransformerFactory;

public class ThreadLocalTransformerFactory extends ThreadLocal<TransformerFactory>
{
	@Override
	protected TransformerFactory initialValue()
	{
		return TransformerFactory.newInstance();
	}
	@Override
	public void set(TransformerFactory value)
	{
		throw new IllegalAccessError("Operation not supported");
	}
	private static ThreadLocalTransformerFactory instance = new ThreadLocalTransformerFactory();
	public static TransformerFactory getInstance()
	{
		return instance.get();
	}
}
