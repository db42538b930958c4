package com.emc.xcp.util.io;

import java.io.InputStream;
import java.io.OutputStream;

/** Can convert an output stream into an input stream after the stream has been
 *  written to.  Useful for conducting multi-stage validation of streamed data.
 */
public interface StreamConverter
{
	/** Returns the output stream being managed by this instance.
	 */
	public OutputStream getOutputStream();
	
	/** Returns the input stream being managed by this instance.
	 *  May be <code>null</code> if the converter has not been converted, or has been closed.
	 */
	public InputStream getInputStream();
	
	/** Converts the output stream to an input stream.
	 *  After invoking this method, the <code>OutputStream</code> returned by 
	 *  <code>getOutputStream()</code> will be closed.
	 */
	public void convert();
	
	/** Returns <code>true</code> when the <code>convert()</code> method has been
	 *  invoked; <code>false</code> otherwise.
	 */
	public boolean isConverted();
	
	/** Closes the stream(s) still held by this converter,
	 *  whether or not they have been used or converted.
	 */
	public void closeStreams();
	
} // interface StreamConverter
