package com.emc.xcp.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.apache.commons.io.IOUtils;

/** Wraps piped I/O streams.  The input stream is connected to the output stream
 *  such that they can pass data between each other.  This follows the Adapter pattern
 *  on the piped I/O streams.
 */
public class PipedStreamConverter implements StreamConverter
{
	private PipedInputStream in;
	private PipedOutputStream out;
	private PipedStreamConverter.ConversionType conversionType;
	private boolean isConverted;
	
	/** Determines whether the converter should convert the output stream into an
	 *  input stream, or the input stream into an output stream.
	 */
	public enum ConversionType {
		OUTPUT_TO_INPUT,
		INPUT_TO_OUTPUT
	};
	
	/** Returns a PipedStreamConverter configured to convert its 
	 *  internal output stream to an input stream after data has been written to it.
	 */
	public static PipedStreamConverter createConverterForOutputToInputStream() throws IOException
	{	return new PipedStreamConverter(PipedStreamConverter.ConversionType.OUTPUT_TO_INPUT);	}
	
	/** Returns a PipedStreamConverter configured to convert its 
	 *  internal input stream to an output stream after data has been written to it.
	 */
	public static PipedStreamConverter createConverterForInputToOutputStream() throws IOException
	{	return new PipedStreamConverter(PipedStreamConverter.ConversionType.INPUT_TO_OUTPUT); }
	
	/** Creates the PipedStreamConverter, with the outputs and inputs of the constructed streams
	 *  connected.
	 * @param convType the type of conversion desired.
	 */
	private PipedStreamConverter(PipedStreamConverter.ConversionType convType)
		throws IOException
	{
		super();
		setConversionType(convType);

		// Determine which conversion is desired.
		if ( getConversionType() == PipedStreamConverter.ConversionType.OUTPUT_TO_INPUT )
		{	// Initialize the streams so that the input/output pair is connected properly:
			in = new PipedInputStream();
			// The output end writes into this input end; PipedInputStream expects the reader and
			// writer to be on different threads, or a full buffer can block the writer.
			out = new PipedOutputStream(in);
		}
		else if ( getConversionType() == PipedStreamConverter.ConversionType.INPUT_TO_OUTPUT )
		{	// Initialize the streams for conversion from internal input to output:
			// For this type the input end is built over the output end instead; closeStreams()
			// later closes the output end, not the input.
			out = new PipedOutputStream();
			in = new PipedInputStream(out);
		}
		else // neither, invalid argument
			throw new IllegalArgumentException(
				new StringBuilder("Invalid ConversionType: ").append(convType).toString() );		
	} // end private PipedStreamConverter(ConversionType)
	
	/** @see com.emc.xcp.util.io.StreamConverter#getOutputStream() */
	public OutputStream getOutputStream()
	{	return out;	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#getInputStream() */
	public InputStream getInputStream()
	{	return in;	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#closeStreams */
	public void closeStreams()
	{
		// Closes only the end that convert() leaves open, so call convert() before closeStreams();
		// otherwise the other end is never closed.
		if ( getConversionType() == PipedStreamConverter.ConversionType.OUTPUT_TO_INPUT )
		{
			IOUtils.closeQuietly( getInputStream() );
			in = null;
		}
		else if ( getConversionType() == PipedStreamConverter.ConversionType.INPUT_TO_OUTPUT )
		{
			IOUtils.closeQuietly( getOutputStream() );
			out = null;
		}
	}
	
	/** @see com.emc.xcp.util.io.StreamConverter#convert() */
	public void convert()
	{
		// Handle output->input conversion:
		if ( getConversionType() == PipedStreamConverter.ConversionType.OUTPUT_TO_INPUT )
		{	// Close the output stream.
			// A failed flush is ignored and the stream is closed anyway, so the reader still sees
			// end of stream.
			try
			{	getOutputStream().flush();	}
			catch ( IOException e )
			{	/* ignore */	}
			// Closing the writing end is what gives the reading side end of stream; without it a
			// read waits for more data.
			IOUtils.closeQuietly( getOutputStream() );
			out = null;
		}
		// Else, handle input->output conversion.
		else if ( getConversionType() == PipedStreamConverter.ConversionType.INPUT_TO_OUTPUT )
		{	// Close the input stream.
			// For INPUT_TO_OUTPUT the input end is closed, leaving only the output end in use;
			// getInputStream() then returns null.
			IOUtils.closeQuietly( getInputStream() );
			in = null;
		}
		
		// Set even when the conversion type matched neither branch, and even if the flush failed.
		isConverted = true;
	} // end convert()
	
	/** @see com.emc.xcp.util.io.StreamConverter#isConverted */
	public boolean isConverted()
	{	return isConverted;	}
	
	//--------------------------------------
	// Bean Getters/Setters
	//--------------------------------------
	private ConversionType getConversionType()
	{	return conversionType;	}
	private void setConversionType(ConversionType conversionType)
	{	this.conversionType = conversionType;	}

} // class PipedStreamConverter
