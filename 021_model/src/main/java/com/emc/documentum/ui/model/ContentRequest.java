/*
 * Carries what a render call needs, namely content type, locale, destination stream and whether
 * dependencies are resolved, from ComponentServlet and Minifier to the component manager, which
 * writes into that stream.
 */
package com.emc.documentum.ui.model;

import java.io.OutputStream;
import java.util.Locale;

public class ContentRequest {
	
	private String m_type;
	private Locale m_locale;
	private OutputStream m_stream;
	private boolean m_resolveDependency;
	
	/**
	 * Sets the dependency flag to true; ComponentServlet.sendContent uses this form.
	 */
	public ContentRequest( String type, Locale locale, OutputStream stream ) {
		m_type = type;
		m_locale = locale;
		m_stream = stream;
		m_resolveDependency = true;
	}
	
	public ContentRequest( String type, Locale locale, OutputStream stream, boolean resolveDependency ) {
		m_type = type;
		m_locale = locale;
		m_stream = stream;
		m_resolveDependency = resolveDependency;
	}
	
	public String getContentType() {
		return m_type;
	}
	
	public void setContentType( String type ) {
		m_type = type;
	}
	
	public Locale getLocale() {
		return m_locale;
	}
	
	public void setLocale( Locale locale ) {
		m_locale = locale;
	}
	
	public OutputStream getOutputStream() {
		return m_stream;
	}
	
	public void setOutputStream( OutputStream stream ) {
		m_stream = stream;
	}
	
	/**
	 * Assigns the flag that isResolveDependency returns.
	 */
	public void getResolveDependency( boolean resolveDependency ) {
		m_resolveDependency = resolveDependency;
	}
	
	public boolean isResolveDependency() {
		return m_resolveDependency;
	}
	
}
