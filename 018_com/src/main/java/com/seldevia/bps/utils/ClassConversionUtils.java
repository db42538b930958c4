/*
 * Converts loosely typed values into the Java or DFC type a caller asks for, and back into DFC
 * values and strings. Three entry points pick the target: an IDfValue type code, a Class, or an
 * XML Schema built-in type name. All of them end in the per-type convertToX helpers, which test
 * the runtime class of the input in a fixed order. Stream targets go through convertToFile, which
 * writes the value to a temp file registered with the caller's ResourceContext. Null input
 * generally stays null, and unsupported pairs throw a RuntimeException naming the source class.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.CreateOrWriteToTempFileFailedException;
import com.seldevia.bps.FileResource;
import com.seldevia.bps.ResourceContext;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.exolab.castor.xml.schema.SimpleTypesFactory;

public class ClassConversionUtils {
	/**
	 * Only static helpers; the private constructor blocks instantiation.
	 */
	private ClassConversionUtils() {
	}

	// type is a DFC data type code: 0 boolean, 1 integer, 2 string, 3 id, 4 time, 5 double, 6 byte array
	public static Object convertObject(Object obj, int type) {
		// Null passes through for every code, before the type code is checked, so an unsupported
		// code with null input does not throw.
		if (obj == null)
			return obj;

		if (type == IDfValue.DF_BOOLEAN) {
			return convertToBoolean(obj);
		} else if (type == IDfValue.DF_TIME) {
			return convertToDate(obj);
		} else if (type == IDfValue.DF_INTEGER) {
			return convertToInteger(obj);
		} else if (type == IDfValue.DF_DOUBLE) {
			return convertToDouble(obj);
		} else if (type == IDfValue.DF_STRING) {
			return convertToString(obj);
		} else if (type == IDfValue.DF_ID) {
			return convertToIDfID(obj);
		} else if (type == 6) {
			return convertTobyteArray(obj);
		} else {
			throw new RuntimeException("Type with ID " + type + " is not supported");
		}

	}

	/**
	 * Holds class names rather than Class objects, so isSimpleType matches on getName; the list is
	 * built once and shared by all calls.
	 */
	private static List<String> simpleTypes = Arrays.asList(new String[] { ClassUtils.DOUBLE_TYPE, ClassUtils.DOUBLE_JAVA_LANG_TYPE, ClassUtils.FLOAT_TYPE, ClassUtils.FLOAT_JAVA_LANG_TYPE, ClassUtils.BIG_DECIMAL_TYPE, ClassUtils.INT_TYPE, ClassUtils.INTEGER_TYPE, ClassUtils.LONG_TYPE, ClassUtils.LONG_JAVA_LANG_TYPE, ClassUtils.SHORT_TYPE, ClassUtils.SHORT_JAVA_LANG_TYPE, ClassUtils.BIG_INT_TYPE, ClassUtils.BOOLEAN_TYPE, ClassUtils.BOOLEAN_JAVA_LANG_TYPE, ClassUtils.STRING_TYPE, ClassUtils.DATE_TYPE, IDfTime.class.getName(), ClassUtils.IDF_ID_TYPE, ClassUtils.BYTE_PRIMITIVE_TYPE, ClassUtils.BYTE_TYPE });

	public static boolean isSimpleType(Class type) {
		return simpleTypes.contains(type.getName());
	}

	/**
	 * This method is used to convert the collected results to the specified method parameter type
	 *
	 * @param context           the resource context that temporary files created during the conversion are registered with
	 * @param obj               the result object or one of the results from the output collector
	 * @param type              the parameter type that is specified in the method signature
	 * @return the converted object or the original object if no conversion is needed
	 */
	public static Object convertObject(ResourceContext context, Object obj, Class type) {
		// With assertions disabled, a null type fails at the getName call below and is wrapped by
		// the catch.
		assert type != null;

		// Both names are computed before the try so the error message can still name them when
		// conversion fails.
		String sourceType = obj != null ? obj.getClass().getName() : "null";
		String targetType = type != null ? type.getName() : "null";
		try {

			// Only the exact InputStream and OutputStream classes take the file path; a subclass
			// such as FileInputStream falls to the simple conversion.
			if (type.getName().equals(InputStream.class.getName())) {
				return new FileInputStream(convertToFile(context, obj));
			} else if (type.getName().equals(OutputStream.class.getName())) {
				// FileOutputStream opens the converted file for writing from the start, so any
				// content convertToFile just wrote is truncated.
				return new FileOutputStream(convertToFile(context, obj));
			} else {

				return convertObject(obj, type);
			}
		} catch (Throwable t) {
			// Every Throwable, including the RuntimeExceptions of the simple path, is rewrapped
			// with the source and target class names and keeps the cause.
			throw new RuntimeException("Error occured while converting " + sourceType + " to " + targetType, t);
		}
	}

	/**
	 * This method is used to do a simple conversion from one type to another. The convertObject(Object obj, Class type) method is applicable only for types that are modeled with a single class (e.g. String). Complex types are modeled with more than one class (e.g. InputStream is modeled with File and
	 * InputStream classes) for these types the conversion to the appropriate type is done in the convertObject(ResourceContext ctx, Object obj, Class type) method.
	 *
	 * @param obj               the result object or one of the results from the output collector
	 * @param type              the parameter type that is specified in the method signature
	 * @return the converted object or the original object if no conversion is needed
	 */
	public static Object convertObject(Object obj, Class type) {

		assert isSimpleType(type);

		if (obj == null)
			return obj;

		// Primitive and wrapper names share a branch, so int.class and Integer.class both yield a
		// boxed Integer.
		if (type.getName().equals(ClassUtils.DOUBLE_TYPE) || type.getName().equals(ClassUtils.DOUBLE_JAVA_LANG_TYPE)) {

			return convertToDouble(obj);
		} else if (type.getName().equals(ClassUtils.FLOAT_TYPE) || type.getName().equals(ClassUtils.FLOAT_JAVA_LANG_TYPE)) {

			return convertToFloat(obj);
		} else if (type.getName().equals(ClassUtils.BIG_DECIMAL_TYPE)) {

			return convertToBigDecimal(obj);
		} else if (type.getName().equals(ClassUtils.INT_TYPE) || type.getName().equals(ClassUtils.INTEGER_TYPE)) {

			return convertToInteger(obj);
		} else if (type.getName().equals(ClassUtils.LONG_TYPE) || type.getName().equals(ClassUtils.LONG_JAVA_LANG_TYPE)) {

			return convertToLong(obj);
		} else if (type.getName().equals(ClassUtils.SHORT_TYPE) || type.getName().equals(ClassUtils.SHORT_JAVA_LANG_TYPE)) {

			return convertToShort(obj);
		} else if (type.getName().equals(ClassUtils.BIG_INT_TYPE)) {

			return convertToBigInteger(obj);
		} else if (type.getName().equals(ClassUtils.BOOLEAN_TYPE) || type.getName().equals(ClassUtils.BOOLEAN_JAVA_LANG_TYPE)) {
			return convertToBoolean(obj);
		} else if (type.getName().equals(ClassUtils.STRING_TYPE)) {

			return convertToString(obj);
		} else if (type.getName().equals(ClassUtils.DATE_TYPE)) {

			return convertToDate(obj);
		} else if (type.getName().equals(IDfTime.class.getName())) {
			// For text that StringUtils.isEmpty accepts, convertToDate returns null, and
			// DfTime.DF_NULLDATE stands in for it.
			Date convertedDate = convertToDate(obj);

			if (convertedDate != null) {
				return new DfTime(convertedDate);
			} else {
				return DfTime.DF_NULLDATE;
			}
		} else if (type.getName().equals(ClassUtils.IDF_ID_TYPE)) {

			return convertToIDfID(obj);
		} else if (type.getName().equals(ClassUtils.BYTE_PRIMITIVE_TYPE) || type.getName().equals(ClassUtils.BYTE_TYPE)) {

			return convertToByte(obj);
		} else if (type.isArray() && type.getComponentType().getName().equals(ClassUtils.BYTE_PRIMITIVE_TYPE)) {

			return convertTobyteArray(obj);
		} else if (type.isArray() && type.getComponentType().getName().equals(ClassUtils.BYTE_TYPE)) {

			return convertToByteArray(obj);
		} else {
			throw new RuntimeException("Type with ID " + type.getName() + " is not supported");
		}
	}

	/**
	 * Turns a File, String, Byte[] or byte[] into primitive bytes; a byte[] is returned as the
	 * same instance.
	 */
	public static byte[] convertTobyteArray(Object obj) {

		if (obj == null) {
			return null;
		}

		if(obj instanceof File) {
			File fileContent = (File)obj;
			try {
				InputStream is = new FileInputStream(fileContent);

				// The buffer is sized from File.length cast to int, and one read call fills it.
				byte[] bytes = new byte[(int) fileContent.length()];

				is.read(bytes);

				is.close();

				return bytes;
			} catch (IOException ex) {
				throw new RuntimeException("Error when reading content to byte array." + ex.toString());
			}
		}else if (obj instanceof String) {
			String strByte = (String) obj;
			// String.getBytes with no argument uses the platform default charset.
			return strByte.getBytes();
		} else if (obj instanceof Byte[]) {
			Byte[] Bytes = (Byte[]) obj;
			byte[] bytes = new byte[Bytes.length];
			for (int i = 0; i < Bytes.length; i++) {

				// Each element is unboxed, so a null element in the Byte[] throws
				// NullPointerException.
				bytes[i] = Bytes[i].byteValue();
			}
			return bytes;

		} else if (obj instanceof byte[]) {
			return (byte[]) obj;

		} else {
			throw new RuntimeException("Cannot convert object of type" + obj.getClass());
		}
	}
	

	
	/**
	 * A Byte[] input is returned as is; anything else goes through convertTobyteArray and is boxed
	 * element by element.
	 */
	public static Byte[] convertToByteArray(Object obj) {

		if (obj == null) {
			return null;
		}

		if (obj instanceof Byte[]) {
			return (Byte[]) obj;
		}

		byte[] bytes = convertTobyteArray(obj);

		Byte[] Bytes = new Byte[bytes.length];

		for (int i = 0; i < bytes.length; i++) {

			Bytes[i] = bytes[i];
		}

		return Bytes;
	}
	

	/**
	 * Any byte[], Byte[], InputStream or String is written to a new temp file tracked by ctx,
	 * while a File is returned unchanged and no temp file is made for it.
	 */
	public static File convertToFile(ResourceContext ctx, Object obj) {
		if (obj == null) {
			return null;
		}

		try {
			if (obj instanceof byte[]) {
				byte[] bytes = (byte[]) obj;

				File fileContent = createTempFile(ctx);

				FileOutputStream fos = new FileOutputStream(fileContent);
				fos.write(bytes);
				fos.close();

				return fileContent;

			} else if (obj instanceof Byte[]) {
				// Unboxes first, then recurses into the byte[] branch, so both paths write the
				// file the same way.
				return convertToFile(ctx, convertTobyteArray(obj));
			} else if (obj instanceof InputStream) {
				InputStream inpStr = (InputStream) obj;

				File fileContent = createTempFile(ctx);

				FileOutputStream fos = new FileOutputStream(fileContent);
				byte[] data = new byte[4096];
				int len;
				// Copies in 4096-byte chunks until read returns -1; a zero-length read just writes
				// nothing and loops.
				while ((len = inpStr.read(data)) >= 0) {
					fos.write(data, 0, len);
				}

				fos.close();
				// The caller's stream is consumed and closed here, so it cannot be read again
				// afterwards.
				inpStr.close();
				return fileContent;

			} else if (obj instanceof String) {
				File file = createTempFile(ctx);
				// Strings are written as UTF-8 regardless of the platform charset.
				Writer fr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
				fr.write((String) obj);
				fr.close();

				return file;
			} else if (obj instanceof File) {
				return (File) obj;
			} else {
				throw new RuntimeException("Cannot convert object of type" + obj.getClass());
			}
		} catch (IOException e) {
			// Only IOExceptions are turned into CreateOrWriteToTempFileFailedException; the
			// unsupported-type RuntimeException passes through.
			throw new CreateOrWriteToTempFileFailedException("Error occured while converting to file: ", e);
		}
	}

	/**
	 * Creates a file in the default temp directory and registers it with context, keyed by its
	 * path, before returning it.
	 */
	public static File createTempFile(ResourceContext context) {
		File file;
		try {
			// The suffix has no leading dot, so generated names end directly in "dm".
			file = File.createTempFile("tmp", "dm");
		} catch (IOException e) {
			throw new CreateOrWriteToTempFileFailedException("Error occured while creating temp file", e);
		}
		// Registration happens only after creation succeeds, so a failed createTempFile leaves
		// nothing in the context.
		context.addResource(file.getPath(), new FileResource(file.getPath()));

		return file;
	}

	private static Byte convertToByte(Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof Integer) {
			// Narrowing keeps the low 8 bits: 300 becomes 300 - 256 = 44.
			return ((Integer) obj).byteValue();
		} else if (obj instanceof Double) {
			return ((Double) obj).byteValue();
		} else if (obj instanceof String) {
			// Text must be a whole number in -128..127, otherwise Byte.parseByte throws
			// NumberFormatException.
			return Byte.parseByte(obj.toString());
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
		} else if (obj instanceof Byte) {
			return (Byte) obj;
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Byte");
		}
	}

	/**
	 * Accepts Date, IDfTime, Calendar, epoch-millisecond numbers and strings, and returns a Date
	 * for each.
	 */
	public static Date convertToDate(Object obj) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof Date) {
			return (Date) obj;
		} else if (obj instanceof IDfTime) {
			// An IDfTime is unwrapped through getDate.
			return ((IDfTime) obj).getDate();
		} else if (obj instanceof GregorianCalendar) {
			return ((Calendar) obj).getTime();
		} else if (obj instanceof Calendar) {
			return ((Calendar) obj).getTime();
		} else if (obj instanceof Long || obj instanceof Float || obj instanceof Double || obj instanceof BigInteger || obj instanceof BigDecimal) {
			// Floating values are truncated to whole milliseconds by longValue; Integer and Short
			// are not in this list and reach the final throw.
			return new Date(((Number) obj).longValue());
		} else if (obj instanceof String) {
			String stringVar = (String) obj;

			// Text that StringUtils.isLong accepts is read as epoch milliseconds; anything else
			// goes to the pattern parser.
			if (StringUtils.isLong(stringVar)) {
				Long longObj = convertToLong(stringVar);
				return new Date(longObj);
			} else {
				// The static type String selects the private String overload, not this method
				// again.
				return convertToDate(stringVar);
			}
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Date : " + obj);
		}
	}

	private static Date convertToDate(String strDate) {

		if (StringUtils.isEmpty(strDate)) {
			return null;
		}

		// Patterns are tried in order and the first one that consumes the whole string wins; a
		// value in MM/dd/yyyy HH:mm:ss form parses its date part under the first pattern but stops
		// short of the end, so the second pattern is tried.
		String[] supportedFormats = new String[] { "MM/dd/yyyy", "MM/dd/yyyy HH:mm:ss", "HH:mm:ss" };
		for (String format : supportedFormats) {
			SimpleDateFormat dateTimeFormat = new SimpleDateFormat(format);
			// Non-lenient parsing rejects out-of-range fields such as month 13 rather than rolling
			// them over.
			dateTimeFormat.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date rtnDate = dateTimeFormat.parse(strDate, pos);
			// Both checks are needed: parse returns null on failure, and on partial success it
			// leaves the index before the end of the text.
			if (pos.getErrorIndex() == -1 && pos.getIndex() == strDate.length()) {
				return rtnDate;
			}
		}

		// Reached only when no pattern matched the full string.
		throw new IllegalArgumentException("Invalid date: " + strDate);
	}

	private static BigInteger convertToBigInteger(Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof Integer) {
			return BigInteger.valueOf(((Integer) obj).longValue());
		} else if (obj instanceof Double) {
			return BigInteger.valueOf(((Double) obj).longValue());
		} else if (obj instanceof String) {
			// Text is parsed as a long, so values outside the long range throw
			// NumberFormatException.
			return BigInteger.valueOf(BigInteger.valueOf(Long.parseLong(obj.toString())).longValue());
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? new BigInteger("1") : new BigInteger("0"));
		} else if (obj instanceof Date) {
			// A Date becomes its epoch milliseconds.
			return BigInteger.valueOf(((Date) obj).getTime());
		} else if (obj instanceof BigInteger) {
			return (BigInteger) obj;
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to BigInteger");
		}
	}

	private static Long convertToLong(Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof Integer) {
			return ((Integer) obj).longValue();
		} else if (obj instanceof Double) {
			// Double is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2.
			return ((Double) obj).longValue();
		} else if (obj instanceof String) {
			return Long.parseLong(obj.toString());
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? Long.valueOf(1) : Long.valueOf(0));
		} else if (obj instanceof Date) {
			return ((Date) obj).getTime();
		} else if (obj instanceof Long) {
			return (Long) obj;
		} else {
			// Short, Float, BigInteger and BigDecimal are not listed above and end here.
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Long");
		}
	}

	private static Short convertToShort(Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof Integer) {
			// Narrowing keeps the low 16 bits: 70000 becomes 70000 - 65536 = 4464.
			return ((Integer) obj).shortValue();
		} else if (obj instanceof Double) {
			return ((Double) obj).shortValue();
		} else if (obj instanceof String) {
			return Short.parseShort(obj.toString());
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? (short) 1 : (short) 0);
		} else if (obj instanceof Short) {
			return (Short) obj;
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Short");
		}
	}

	private static BigDecimal convertToBigDecimal(Object obj) {
		if (obj == null) {
			return null;
		}
		if(obj instanceof Float || obj instanceof Double) {
			// Goes through the decimal string, so 0.1f becomes exactly 0.1 rather than the binary
			// expansion of the float.
			return new BigDecimal(String.valueOf(obj));
		}

		if (obj instanceof Integer) {
			return new BigDecimal(((Integer) obj).longValue());
		}
		if (obj instanceof String) {
			return new BigDecimal(obj.toString());
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? new BigDecimal(1) : new BigDecimal(0));
		} else if (obj instanceof Date) {
			return BigDecimal.valueOf(((Date) obj).getTime());
		} else if (obj instanceof BigDecimal) {
			return (BigDecimal) obj;
		} else if (obj instanceof BigInteger) {
			// The BigInteger passes through longValue before it is wrapped.
			return new BigDecimal(((BigInteger) obj).longValue());
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to BigDecimal");
		}
	}

	private static Float convertToFloat(Object obj) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof Float) {
			return (Float) obj;
		} else if (obj instanceof Double) {
			return ((Double) obj).floatValue();
		} else if (obj instanceof Integer) {
			return ((Integer) obj).floatValue();
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).floatValue();
		} else if (obj instanceof String) {
			try {
				return Float.valueOf((String) obj);
			} catch (NumberFormatException e) {
				// Replaces NumberFormatException with an IllegalArgumentException that names the
				// expected type.
				throw new IllegalArgumentException("The value: " + obj + " is not a valid number. Expected type is Float");
			}
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? 1.0f : 0.0f);
		} else if (obj instanceof Date) {
			// The epoch milliseconds go through their decimal text, so the float keeps only about
			// seven significant digits of them.
			return Float.valueOf(Long.toString(((Date) obj).getTime()));
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Float");
		}
	}

	/**
	 * Accepts an IDfId as is or wraps a String in a new DfId; any other type throws.
	 */
	private static IDfId convertToIDfID(Object obj) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof IDfId) {
			return (IDfId) obj;
		} else if (obj instanceof String) {
			return new DfId((String) obj);
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to IDfID");
		}
	}

	public static String convertToString(Object obj) {
		if (obj == null)
			return null;

		// These types are rendered with their own toString.
		if ((obj instanceof String) || (obj instanceof Integer)|| (obj instanceof Short)|| (obj instanceof Byte) || (obj instanceof Long) || (obj instanceof BigInteger) || (obj instanceof BigDecimal) || (obj instanceof IDfId)) {
			return obj.toString();
		} else if (obj instanceof Double || obj instanceof Float) {
			// Rendering through BigDecimal avoids scientific notation for small values: 1.0E-5
			// becomes the text 0.000010.
			return new BigDecimal(obj.toString()).toString();
		} else if (obj instanceof byte[]) {
			try {
				return new String((byte[]) obj, "utf-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("UTF-8 encoding not supported for object of type " + obj.getClass().getName());
			}
		} else if((obj instanceof Byte[]) || (obj instanceof File)) {
			// Byte[] and File are first reduced to bytes and then decoded as UTF-8 by the branch
			// above.
			return convertToString(convertTobyteArray(obj));
		} else if (obj instanceof Boolean) {
			return obj.toString();
		} else if (obj instanceof Date) {
			// Dates and Calendars become epoch-millisecond text, which convertToDate reads back
			// through its isLong path.
			return Long.toString(((Date) obj).getTime());
		} else if (obj instanceof Calendar) {
			return Long.toString(((Calendar) obj).getTime().getTime());
		} else if (obj instanceof IDfPersistentObject) {
			try {
				// A persistent object is represented by the string form of its object id; a
				// DfException from the lookup is wrapped.
				return ((IDfPersistentObject) obj).getObjectId().getId();
			} catch (DfException e) {
				throw new RuntimeException("Error while getting object id of the persistent object ", e);
			}
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to String");
		}
	}

	public static Integer convertToInteger(Object obj) {
		if (obj == null)
			return null;

		if (obj instanceof String) {
			try {
				// Text is parsed as a double and then truncated, so "3.7" gives 3 and "1e3" gives
				// 1000.
				return (new Double((String) obj)).intValue();
			} catch (Exception e) {
				throw new IllegalArgumentException("The value: " + obj + " is not a valid number. Expected type is Integer");
			}
		} else if (obj instanceof Integer) {
			return (Integer) obj;
		} else if (obj instanceof Short) {
			return (int) ((Short) obj).shortValue();
		} else if (obj instanceof Byte) {
			return ((Byte) obj).intValue();
		} else if (obj instanceof Double) {
			// Infinity is rejected, while NaN passes and intValue turns it into 0.
			if (((Double) obj).isInfinite())
				throw new ArithmeticException("Cannot convert Infinity to integer");
			return ((Double) obj).intValue();
		} else if (obj instanceof Float) {
			if (((Float) obj).isInfinite())
				throw new ArithmeticException("Cannot convert Infinity to integer");
			return ((Float) obj).intValue();
		} else if (obj instanceof Long) {
			// Long, BigInteger and BigDecimal narrow through intValue, so values beyond the int
			// range wrap around.
			return ((Long) obj).intValue();
		} else if (obj instanceof BigInteger) {
			return ((BigInteger) obj).intValue();
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).intValue();
		} else if (obj instanceof Boolean) {
			return (((Boolean) obj).booleanValue() ? 1 : 0);
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Integer");
		}
	}

	public static Double convertToDouble(Object obj) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof String) {
			try {
				// Accepts any text Double's string constructor parses, including "NaN" and
				// "Infinity".
				return new Double((String) obj);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("The value: " + obj + " is not a valid number. Expected type is Double");
			}
		} else if (obj instanceof Integer) {
			return ((Integer) obj).doubleValue();
		} else if (obj instanceof Short) {
			return ((Short) obj).doubleValue();
		} else if (obj instanceof Byte) {
			return ((Byte) obj).doubleValue();
		} else if (obj instanceof Double) {
			return (Double) obj;
		} else if (obj instanceof Float) {
			// Goes through the float's decimal text, so 0.1f becomes 0.1 rather than
			// 0.10000000149011612.
			return new Double(obj.toString());
		} else if (obj instanceof Long) {
			return ((Long) obj).doubleValue();
		} else if (obj instanceof BigInteger) {
			return ((BigInteger) obj).doubleValue();
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).doubleValue();
		} else if (obj instanceof Date) {
			return Double.valueOf(Long.toString(((Date) obj).getTime()));
		} else if (obj instanceof GregorianCalendar) {
			// Only GregorianCalendar is handled; other Calendar subclasses reach the final throw.
			return Double.valueOf(Long.toString(((GregorianCalendar) obj).getTimeInMillis()));
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Double");
		}
	}

	public static Boolean convertToBoolean(Object obj) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof String) {
			// Boolean.valueOf is true only for "true" in any letter case; every other string,
			// including "yes" or "1", gives false.
			return Boolean.valueOf((String) obj);
		} else if (obj instanceof Boolean) {
			return (Boolean) obj;
		} else if (obj instanceof Number) {
			Number numObj = (Number) obj;
			// The number is truncated first, so 1.9 counts as 1 and gives TRUE, while 2 throws.
			if (numObj.intValue() == 1) {
				return Boolean.TRUE;
			} else if (numObj.intValue() == 0) {
				return Boolean.FALSE;
			} else {
				throw new RuntimeException("Cannot convert object of type " + numObj.getClass().getName() + " with value " + numObj.intValue() + " to Boolean");
			}
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to Boolean");
		}
	}

	/**
	 * Unlike convertToIDfID, the literal checked below maps to the shared DfId.DF_NULLID instead
	 * of a new DfId.
	 */
	public static IDfId convertToId(Object obj) {
		if (obj instanceof String) {
			if ("0000000000000000".equals(obj.toString()))
				return DfId.DF_NULLID;

			return new DfId((String) obj);

		} else if (obj instanceof IDfId) {
			return (IDfId) obj;
		} else {
			throw new RuntimeException("Cannot convert object of type " + obj.getClass().getName() + " to IDfId");
		}

	}

	/**
	 * Reads the value through the accessor that matches its data type, then formats the result
	 * with convertToString.
	 */
	public static String getIDfValueAsString(IDfValue value) {
		Object attrValue;
		switch (value.getDataType()) {
		case IDfValue.DF_BOOLEAN:
			attrValue = value.asBoolean();
			break;
		case IDfValue.DF_INTEGER:
			attrValue = value.asInteger();
			break;
		case IDfValue.DF_TIME:
			// Time values become Dates, so the result is epoch-millisecond text, not a formatted
			// date.
			attrValue = value.asTime().getDate();
			break;
		case IDfValue.DF_DOUBLE:
			attrValue = value.asDouble();
			break;
		case IDfValue.DF_STRING:
		// IDs and any other data type fall through to asString.
		default:
			attrValue = value.asString();
			break;
		}

		return convertToString(attrValue);

	}

	public static IDfValue convertToIDfValue(String value, int type) {
		// Text that StringUtils.isEmpty accepts yields null for every non-string type; string
		// types still get a DfValue.
		if (StringUtils.isEmpty(value) && type != IDfValue.DF_STRING) {
			return null;
		}

		// convertObject returns Object, so this call binds to the private Object overload below,
		// not to this method.
		return convertToIDfValue(convertObject(value, type), type);
	}

	private static IDfValue convertToIDfValue(Object value, int type) {
		if(value != null) {
			// Dates go through DfTime, because DfValue here is built either from an IDfTime or
			// from text.
			if (value instanceof Date) {
				IDfTime time = new DfTime((Date) value);

				return new DfValue(time);
			} else {
				// Other converted values are sent back to text, so Boolean.TRUE becomes "true" for
				// DfValue to parse with the given type.
				return new DfValue(value.toString(), type);
			}
		}else{
			// A null result is handed to DfValue unchanged, together with the type.
			return new DfValue(value, type);
		}
	}

	// typeName is compared against the names of the XML Schema built-in types known to the Castor type factory
	public static Object convertObject(Object evalValue, String typeName) {

		// A new factory is built on each call; it supplies the XML Schema names for the
		// comparisons below.
		SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();

		if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.STRING_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, String.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BOOLEAN_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Boolean.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATE_TYPE))
				|| typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATETIME_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Date.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BYTE_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Byte.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.SHORT_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Short.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INT_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Integer.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.LONG_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Long.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INTEGER_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, BigInteger.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.FLOAT_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Float.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DOUBLE_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, Double.class);
			return eval;

		} else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DECIMAL_TYPE))) {
			Object eval = ClassConversionUtils.convertObject(evalValue, BigDecimal.class);
			return eval;

		} else {
			// Type names that match none of the branches return the value unconverted.
			return evalValue;
		}

	}

	/**
	 * Joins the elements with their String.valueOf text, so a null element appears as "null".
	 */
	public static String convertObjectArrayToString(Object[] arr, String separator) {

		// A null or whitespace-only separator falls back to ",".
		if (separator == null || separator.trim().length() == 0) {
			separator = ",";
		}

		StringBuilder joinedString = new StringBuilder();

		for (Object val : arr) {
			joinedString.append(val).append(separator);
		}

		if (joinedString.length() > 0) {
			// Removes the trailing separator added after the last element: "a", "b" with ","
			// builds "a,b," and returns "a,b".
			return joinedString.toString().substring(0, joinedString.length() - separator.length());
		} else {
			// An empty array produces no text, so the result is an empty string.
			return "";
		}
	}

}
