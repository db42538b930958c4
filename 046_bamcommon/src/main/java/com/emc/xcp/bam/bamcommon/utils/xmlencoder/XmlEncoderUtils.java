package com.emc.xcp.bam.bamcommon.utils.xmlencoder;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.commons.lang.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class that encodes objects to XML bytes and decodes them back
 * 
 * 
 */
public abstract class XmlEncoderUtils {

	private static final Log log = LogFactory.getLog(XmlEncoderUtils.class);

	/**
	 * One shared XStream instance, using a UTF-8 DOM driver, serves every encode and decode call.
	 */
	private static XStream xstream = new XStream(new DomDriver("UTF-8"));

	private static final EnumPersistenceDelegate ENUM_PERSISTENCE_DELEGATE = new EnumPersistenceDelegate();

	/**
	 * Set the enum {@link java.beans.PersistenceDelegate} for the given class
	 */
	public static void setEnumPersistenceDelegate(XMLEncoder encoder, Class<? extends Enum<?>> clazz) {
		encoder.setPersistenceDelegate(clazz, ENUM_PERSISTENCE_DELEGATE);
	}

	/**
	 * encode the object to byte[]
	 */
	public static byte[] encodeObjectToBytes(Object obj) {
		return encodeObjectToBytes(obj, null);
	}

	/**
	 * encode the object to byte[] using XStream
	 * <p/>
	 * the customizer is not used
	 */
	public static byte[] encodeObjectToBytes(Object obj, XmlEncoderCustomizer customizer) {
		Validate.notNull(obj, "object to XML serialization must not be null");

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// The output is XStream XML, not XMLEncoder format, and decodeBytesToObject tries XStream
		// first.
		xstream.toXML(obj, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * decode the object from the byte array, falling back to XMLDecoder
	 * for data written by XMLEncoder
	 */
	public static Object decodeBytesToObject(byte[] bytes) {
		Object obj = null;
		
		// Any exception from XStream, not only a format mismatch, sends the bytes to XMLDecoder.
		// Exceptions raised there reach the caller.
		try {
			obj = xstream.fromXML(new ByteArrayInputStream(bytes));
		}
		catch (Exception e) {
			XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new ByteArrayInputStream(bytes)));
			// Only the first object in the XMLEncoder stream is returned.
			obj = decoder.readObject();
			decoder.close();
			log.debug("Object ["+obj+"] was previously seriailized by XmlEncoder. Using XmlDecoder for deserialization");
		}
		
		return obj;
	}

	public interface XmlEncoderCustomizer {

		void customizeEncoder(XMLEncoder encoder);
	}
}
