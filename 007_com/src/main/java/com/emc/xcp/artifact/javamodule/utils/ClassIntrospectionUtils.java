/*
 * Recovers the declared parameter names of a compiled Java method by reading its local variable
 * table through the JDK's internal BCEL class-file parser, which is reached only by reflection.
 * The static initializer resolves each BCEL class and method once. getParameterNames then buffers
 * the class bytes and looks them up in a static cache keyed on class name plus content hash. On a
 * miss it parses them through a temporary file, and finally it walks the method's local variable
 * slots to collect the names.
 */
package com.emc.xcp.artifact.javamodule.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassIntrospectionUtils {
	/**
	 * Set only after every reflective lookup below succeeds; while false, getParameterNames skips
	 * parsing and returns an empty array.
	 */
	private static boolean bcelClassesPresent = false;
	private static Class<?> classParser;
	private static Class<?> javaClass;
	private static Class<?> methodClass;
	private static Class<?> localVariableClass;
	private static Class<?> localVariableTableClass;

	private static Constructor constructor;
	private static Method parseMethod;
	private static Method getMethod;
	private static Method getName;
	private static Method getArgummentTypes;
	private static Method isStatic;
	private static Method getLocalVariableTable;
	private static Method getLocalVariable;
	private static Method getLocalVariableName;	
	
	/**
	 * Parsed class objects keyed by getCacheKey; entries are only ever added, so each class name
	 * and content pair is parsed once for the life of the class.
	 */
	static HashMap<String, Object> lookup = new HashMap();
	
	static {
		// Catching Throwable means a missing class or method disables the utility instead of
		// failing class initialization.
		try {
			classParser = Class.forName("com.sun.org.apache.bcel.internal.classfile.ClassParser");
			javaClass = Class.forName("com.sun.org.apache.bcel.internal.classfile.JavaClass");
			methodClass = Class.forName("com.sun.org.apache.bcel.internal.classfile.Method");
			localVariableClass = Class.forName("com.sun.org.apache.bcel.internal.classfile.LocalVariable");
			localVariableTableClass = Class.forName("com.sun.org.apache.bcel.internal.classfile.LocalVariableTable");
			
			constructor =  classParser.getConstructor(String.class,String.class);
			parseMethod = classParser.getMethod("parse");
			
			getMethod = javaClass.getMethod("getMethod",Method.class);
			
			
			getName = methodClass.getMethod("getName");
			getArgummentTypes = methodClass.getMethod("getArgumentTypes");
			isStatic = methodClass.getMethod("isStatic");
			getLocalVariableTable = methodClass.getMethod("getLocalVariableTable");
			
			
			getLocalVariable= localVariableTableClass.getMethod("getLocalVariable",Integer.TYPE);
			getLocalVariableName = localVariableClass.getMethod("getName");
			bcelClassesPresent = true;
		} catch (Throwable  e) {
			bcelClassesPresent = false;
			e.printStackTrace();
		}
	}
	
	

	/**
	 * this is clients entry point.
	 * @param content- stream of the compiled class
	 * @param fullClassPath name of the class in the stream
	 * @param selectedMethod server side java method object representation
	 * @param cacheclass not used; parsed classes are always cached
	 * @return argument names array.
	 * @throws Exception
	 */
	public static String[] getParameterNames(InputStream content, String fullClassPath,Method selectedMethod,boolean cacheclass) throws Exception {
			
			List<String> paramNames = new ArrayList<String>();
			if (bcelClassesPresent) {

				List<File> tempFilesToBeDeleted = new ArrayList<File>();
				try {
					// The stream can be read only once, so it is buffered in memory to be both
					// hashed and, on a cache miss, copied to a temporary file.
					ByteArrayOutputStream baos = getAsOutputStream(content);
					
					
					String hash = getHashStreamHash(baos);
					String cachekey = getCacheKey(fullClassPath, hash);
					
					
					Object javaClassObject =lookup.get(cachekey);
					
					// On a miss the temp file is queued for deletion in the finally block, and the
					// parsed result is cached before it is used.
					if (javaClassObject == null) {

						InputStream inputStreamCopy = new ByteArrayInputStream(baos.toByteArray());
						File contentFile = ContentUtils.createTempFile(inputStreamCopy);
						tempFilesToBeDeleted.add(contentFile);
						Object parser = constructor.newInstance(contentFile.getPath(),fullClassPath);
						javaClassObject = parseMethod.invoke(parser);
						lookup.put(cachekey, javaClassObject);
					}
					
					try {
						if (javaClassObject != null) {
							Object method =getMethod.invoke(javaClassObject,selectedMethod);
								
								
									Object[] argTypes = (Object[]) getArgummentTypes.invoke(method);
									int size = argTypes.length;
									// instance methods hold "this" in local variable slot 0
									if (!((Boolean)isStatic.invoke(method)).booleanValue()) {
										size++;
									}
									// Parameters are read from their local variable slots in order,
									// so for instance methods the first name returned is "this"; a
									// long or double parameter takes two slots.
									int slot = 0;
									// Example: for an instance method foo(long a, int b), argTypes
									// has 2 entries and size is 3; the slots read are 0 (this,
									// then slot becomes 1), 1 (a, a long, so slot jumps to 3) and
									// 3 (b), giving this, a, b.
									for (int i = 0; i < size; ++i) { 
										
										Object localVariableTableObj = getLocalVariableTable.invoke(method);
										if(localVariableTableObj == null) {
											// Names can only be read from a local variable table,
											// which javac writes only when variable debug
											// information is enabled.
											throw	new ClassNotCompiledWithDebugOption();
										
										}
									    Object variable = getLocalVariable.invoke(localVariableTableObj, slot); 
									    // The first size minus argTypes.length iterations cover
									    // the implicit this slot and get a null type; later
									    // iterations map onto the reflective parameter types to
									    // learn each slot's width.
									    Class<?> type = i < size - argTypes.length ? null : selectedMethod.getParameterTypes()[i - size + argTypes.length];
									    slot += type == Long.TYPE || type == Double.TYPE ? 2 : 1;
									    
									    String paramName = (String) getLocalVariableName.invoke(variable);
									    paramNames.add(paramName);
									}
									
									
								
							
								
								
					
						}
					} catch (Exception e) {
						throw e;
					}

				} finally {
					// Temp files are deleted and the caller's stream is closed even when parsing
					// throws, so content cannot be reused afterwards.
					if (content != null) {
						for (File tempFile : tempFilesToBeDeleted) {
							try {
								tempFile.delete();
							} catch (Throwable t) {
								// intentionally ignored
							}
						}
						try {
							content.close();
						} catch (IOException e) {
							// intentionally ignored
						}
					}
				}

			}

			
			
			return paramNames.toArray(new String[]{});
	}
	
	
	
	
	private static ByteArrayOutputStream getAsOutputStream( InputStream content ) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = content.read(buffer)) > -1 ) {
          baos.write(buffer, 0, len);
        }
        baos.flush();
        return baos;
	}
	
	

	private static String getCacheKey(String restfulClassName, String hash) {
		// String.valueOf turns a null class name into the text null, so the key can still be
		// built.
		return  new StringBuilder(String.valueOf(restfulClassName)).append("_").append(hash).toString();
		
	}

	
	private static String getHashStreamHash(ByteArrayOutputStream baos) {
		// Hashes a fresh copy of the bytes, so the buffer stays available for the later temp-file
		// copy.
		InputStream inputStreamHashCopy = new ByteArrayInputStream(baos.toByteArray());
		MD5InputStream hashContent = new MD5InputStream(inputStreamHashCopy);
		return hashContent.getHashString();
	}

}
