package com.emc.xcp.util.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/** A StreamConverter that wraps a ByteArrayOutputStream, and
 *  converts itself to a ByteArrayInputStream over a copy of the bytes written to the output stream.
 */
public class ByteStreamConverter implements StreamConverter
{
	private ByteArrayInputStream in = null;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private boolean isConverted = false;
	
	public ByteStreamConverter() throws IOException
	{
		super();
	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#getOutputStream() */
	public OutputStream getOutputStream()
	{	return out;	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#getInputStream() */
	public InputStream getInputStream()
	{	return in;	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#convert() */
	public void convert()
	{
		try
		{
			// Flush before toByteArray() so every byte written so far is in the copy.
			getOutputStream().flush();
			in = new ByteArrayInputStream(
					out.toByteArray() );
			// Dropped after the copy, so getOutputStream() returns null once convert() succeeds;
			// calling convert() a second time then fails on the null stream.
			out = null;
			isConverted = true;
		}
		catch (IOException ioe) // ByteArrayOutputStream shouldn't throw this.
		{	return;	}
		finally
		{	IOUtils.closeQuietly( getOutputStream() );	}
	}
			
	/** @see com.emc.xcp.util.io.StreamConverter#closeStreams() */
	public void closeStreams()
	{	
		// Before convert() the input stream is null and only the output stream is open, yet it is
		// not closed here.
		IOUtils.closeQuietly( in );
		in = null;
	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#isConverted() */
	public boolean isConverted()
	{	return isConverted;	}

} // class ByteStreamConverter
