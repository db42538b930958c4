/*
 * Wraps a compiled Java class file artifact as a data model and describes its structure without
 * loading the class into the JVM. The model finds its artifact through the locator by URN. It
 * parses the bytes once with ASM into a ClassNode and caches the resulting IClass, and the
 * function source built from that class is cached too. Nested wrappers turn ASM class, method,
 * field and annotation nodes into IClass, IMethod, IField and IAnnotation. The signature visitors
 * turn generic method signatures into IType values, resolving a method's own type variables to
 * their recorded bound.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifact.java.IAnnotation;
import com.emc.xcp.artifact.java.IClass;
import com.emc.xcp.artifact.java.IField;
import com.emc.xcp.artifact.java.IJavaClassFileArtifact;
import com.emc.xcp.artifact.java.IMember;
import com.emc.xcp.artifact.java.IMethod;
import com.emc.xcp.artifact.java.IType;
import com.emc.xcp.artifact.java.functions.IFunctionSource;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.logger.ILogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.signature.SignatureReader;
import org.objectweb.asm.signature.SignatureVisitor;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodNode;

public class JavaClassFileArtifactDataModel extends DataModelImpl implements IJavaClassFileArtifact, IFunctionSource {

	private IArtifactLocator locator;
	private String fullPath;

	/**
	 * Built lazily from the loaded class on the first getFunctions call and set under this
	 * object's monitor.
	 */
	private IFunctionSource functionSource;
	private IClass cachedClass;
	
	/**
	 * The URN combines the locator namespace with the path, and the label repeats the model name
	 * derived from that path.
	 */
	public JavaClassFileArtifactDataModel(IArtifactLocator locator, String path, InputStream ins) throws UnadoptedArtifactException {
		super();
		this.locator = locator;
		this.fullPath = path; 
		categoryId = "com.emc.xcp.artifact.java.classfile";
		urn = JavaClassFileUtil.getURN( locator.getNamespace(), fullPath );
		
		name = JavaClassFileUtil.getModelNameFromPath( fullPath );
		label = name;
	}
	
	@Override
	public Collection<Function> getFunctions() {
		
		// Creation runs under the monitor, so concurrent callers build at most one source. A null
		// result is not stored, so each later call tries again.
		synchronized( this ) {
			if( functionSource == null ) functionSource = createFunctionSource();
		}
		return functionSource == null ? EMPTY_FUNCTIONS : functionSource.getFunctions();
	}
	
	/**
	 * Returns null when the artifact can't be found by URN or the class can't be loaded. Load
	 * failures are logged with the class name rather than thrown.
	 */
	protected IFunctionSource createFunctionSource() {
		
		IArtifact artifact = getArtifact();
		if( artifact == null ) return null;
		
		String className = JavaClassFileUtil.getClassName(locator, fullPath);
		try {
			IClass clazz = getClassFromArtifact(); 
			// Turning a missing class into an exception sends it through the same logging path as
			// other failures.
			if( clazz == null ) throw new java.lang.NullPointerException("Could not load class for artifact urn="+artifact.getUrn());
			return new XcpFunctionSource( clazz, 9, XcpFunction.class);
		} catch (Exception e) {
			ILogger.INSTANCE.error("Exception creating java class file function source" +
					"  className=" + className, e);
		}
		
		return null;
	}

	private IArtifact getArtifact() {
		
		return locator.getArtifact( getUrn() );
	}
	
	/**
	 * Parsing flags of 0 keep debug information such as local variable tables, which
	 * getParameterName reads. The caller owns the stream and closes it.
	 */
	public static IClass getClassFromInputStream(InputStream ins) throws IOException {
		
		ClassNode classNode = new ClassNode();
		new ClassReader(ins).accept(classNode, 0);
		return new ClassNodeClass(classNode);
	}
	
	@Override
	public synchronized IClass getClassFromArtifact() {
		
		if( cachedClass == null ) {
			InputStream ins = null;
			try {
				IArtifact artifact = getArtifact();
				if( artifact == null ) return null;
				ins = JavaClassFileUtil.getInputStream( locator , artifact );
				cachedClass = getClassFromInputStream( ins );
			} catch (Throwable e) {
				ILogger.INSTANCE.error("Error reading classfile artifact model", e);
				return null;
			} finally {
				// Closing in finally covers both a successful parse and a failed one. A close
				// error is only printed.
				if( ins != null ) try { ins.close(); } catch (IOException e) { e.printStackTrace(); }
			}
			
		}
		return cachedClass;
	}
	
	/**
	 * Shared zero-length result for types with no generic arguments and methods with no declared
	 * exceptions.
	 */
	private static final IType[] EMPTY_TYPE = new IType[0];
	
	/**
	 * Immutable view over an ASM Type, plus any generic argument types collected from a signature.
	 */
	static class TypeNode implements IType {

		private final Type type;
		private IType[] genericTypes;

		TypeNode(Type type) {
			this(type, EMPTY_TYPE);
		}
		
		TypeNode(Type type, IType[] genericTypes) {
			
			if( type == null ) throw new IllegalArgumentException("type cannot be null");
			this.type = type;
			this.genericTypes = genericTypes;
		}
		
		/**
		 * A null array yields the shared empty array. Otherwise there is one TypeNode per element,
		 * in the same order.
		 */
		static IType[] createTypes(Type[] types) {
			if( types == null ) return EMPTY_TYPE;
			List<IType> results = new ArrayList<IType>();
			for( int i=0; i < types.length; i++ ) {
				results.add( createType(types[i]) );
			}
			return results.toArray(new IType[results.size()]);
		}
		
		static IType createType(Type type) {
			return new TypeNode(type);
		}
		
		static IType createType(Type type, IType[] genericTypes) {
			return new TypeNode(type, genericTypes);
		}
		
		@Override
		public String getName() {
			return type.getClassName();
		}

		@Override
		public String getSimpleName() {
			
			// Example: java.util.Map$Entry gives Map$Entry, while int, which has no dot, is
			// returned whole.
			int offset = type.getClassName().lastIndexOf('.');
			if( offset != -1 ) return type.getClassName().substring(offset+1);
			return type.getClassName();
		}
		
		@Override
		public String getSignature() {
			// Returns the JVM descriptor, such as Ljava/lang/String; or I, not the dotted name.
			return type.getDescriptor();
		}

		@Override
		public boolean isArray() {
			
			if( type.getSort() == Type.ARRAY ) return true;
			return false;
		}

		@Override
		public boolean isPrimitive() {
			
			// VOID counts as primitive here, so a void return type reports true.
			int s = type.getSort();
			switch(s) {
			case Type.BOOLEAN:
			case Type.BYTE:
			case Type.CHAR:
			case Type.DOUBLE:
			case Type.FLOAT:
			case Type.INT:
			case Type.LONG:
			case Type.VOID:
			case Type.SHORT:
				return true;
			default:
				return false;
			}
		}

		@Override
		public IType getComponentType() {
			
			// getElementType gives the innermost element, so for int[][] the component is int
			// rather than int[].
			return isArray() ? createType(type.getElementType()) : null;
		}

		@Override
		public IType[] getGenericTypes() {

			return genericTypes;
		}
						
		@Override
		public String toString() {
			
			StringBuffer buf = new StringBuffer("IType[");
			buf.append(getName());
			buf.append(";").append("isArray=").append(isArray());
			IType[] gts = getGenericTypes();
			if( gts != null && genericTypes.length > 0 ) {
				for( IType t : genericTypes ) {
					buf.append(";genericType=").append(t);
				}
			}
			
			buf.append("]");
			return buf.toString();
		}
		
	}
	
	/**
	 * Resolves return, parameter and exception types once in the constructor, preferring the
	 * generic signature when one is present.
	 */
	static class MethodNodeMethod extends MemberNodeMember implements IMethod {

		private final MethodNode methodNode;
		private final IType returnType;
		private final IType[] parameterTypes;
		private final IType[] exceptionTypes;

		public MethodNodeMethod(ClassNode declaringClassNode, MethodNode methodNode) {
			super(declaringClassNode, methodNode);
			
			this.methodNode = methodNode;
			// A generic signature goes through MethodSignatureVisitor so that type arguments and
			// bounded type variables survive. Otherwise the erased descriptor is used; for
			// example, (ILjava/lang/String;)V gives return void and parameters int and
			// java.lang.String.
			if( methodNode.signature != null ) {
				SignatureReader sr = new SignatureReader(methodNode.signature);
				MethodSignatureVisitor msv = new MethodSignatureVisitor();
				sr.accept(msv);
				this.returnType = msv.getReturnType();
				this.parameterTypes = msv.getParameterTypes();
				this.exceptionTypes = msv.getExceptionTypes();
			} else {
				this.returnType = TypeNode.createType( Type.getReturnType(methodNode.desc) );
				this.parameterTypes = TypeNode.createTypes( Type.getArgumentTypes(methodNode.desc) );
				// The exceptions list holds internal names such as java/io/IOException, each
				// converted to an object type in order.
				List exceptions = methodNode.exceptions;
				if( exceptions != null ) {
					Type[] exTypes = new Type[exceptions.size()];
					int index = 0;
					for( Iterator i = exceptions.iterator(); i.hasNext(); ) {
						String internalTypeName = (String)i.next();
						exTypes[index++] = Type.getObjectType(internalTypeName);
					}
					this.exceptionTypes = TypeNode.createTypes(exTypes);
				} else {
					this.exceptionTypes = EMPTY_TYPE;
				}
			}
		}

		@Override
		public int getModifiers() {
			return methodNode.access;
		}

		@Override
		public boolean isSynthetic() {
			return false;
		}
		
		@Override
		public String getSignature() {
			// Falls back to the erased descriptor when no generic signature was recorded.
			return methodNode.signature == null ? methodNode.desc : methodNode.signature;
		}

		@Override
		public String getName() {
			return methodNode.name;
		}
		
		@Override
		public synchronized IType getReturnType() {
			return returnType;
		}

		@Override
		public IType[] getParameterTypes() {
			return parameterTypes;
		}

		@Override
		public boolean isVarArgs() {
			if( (methodNode.access & Opcodes.ACC_VARARGS) != 0 ) return true;
			return false;
		}

		@Override
		public IType[] getExceptionTypes() {
			return exceptionTypes;
		}

		@Override
		public String getParameterName(int index) {
			// Looks up the entry at that position in the local variable table, which exists only
			// when debug info was kept. A missing table or an out-of-range index gives null.
			if( methodNode.localVariables == null ) return null;
			if( index < 0 || index >= methodNode.localVariables.size() ) return null;
			LocalVariableNode lvn = (LocalVariableNode)methodNode.localVariables.get(index);
			return lvn.name;
		}

		@Override
		public String toString() {
			
			StringBuffer buf = new StringBuffer("IMethod[");
			buf.append(getName());
			buf.append(";").append("sig=").append(getSignature());
			return buf.append("]").toString();
		}
		
	}
	
	
	static class FieldNodeField extends MemberNodeMember implements IField {

		private FieldNode fieldNode;

		public FieldNodeField(ClassNode declaringClassNode, FieldNode f) {
			super(declaringClassNode, f);
			this.fieldNode = f;
		}

		@Override
		public int getModifiers() {
			return fieldNode.access;
		}

		@Override
		public boolean isSynthetic() {
			if( (fieldNode.access & Opcodes.ACC_SYNTHETIC) != 0 ) return true;
			return false;
		}
		
		@Override
		public String getSignature() {
			return getDeclaringClass() + "." + getName();
		}

		@Override
		public String getName() {
			return fieldNode.name;
		}

		@Override
		public String toString() {
			
			StringBuffer buf = new StringBuffer("IField[");
			buf.append(getName());
			return buf.append("]").toString();
		}
		
	}
	
	/**
	 * Declared methods, fields and interfaces are wrapped on first request and kept, under this
	 * object's monitor.
	 */
	static class ClassNodeClass extends MemberNodeMember implements IClass {

		private ClassNode classNode;
		private List<IType> interfaces;
		private IMethod[] declaredMethods;
		private IField[] declaredFields;
		
		public ClassNodeClass(ClassNode classNode) {
			super(classNode, classNode);
			this.classNode = classNode;
		}

		@Override
		public int getModifiers() {
			return classNode.access;
		}

		@Override
		public boolean isSynthetic() {
			if( (classNode.access & Opcodes.ACC_SYNTHETIC) != 0 ) return true;
			return false;
		}
		
		@Override
		public String getSignature() {
			// Returns the internal slash-separated name, such as java/lang/String, while getName
			// converts it to java.lang.String.
			return classNode.name;
		}

		@Override
		public String getName() {
			return Type.getObjectType(classNode.name).getClassName();
		}

		@Override
		public boolean isArray() {
			if( (classNode.access & Opcodes.ACC_SYNTHETIC) != 0 ) return true;
			return false;
		}

		@Override
		public boolean isAnnotation() {
			if( (classNode.access & Opcodes.ACC_ANNOTATION) != 0 ) return true;
			return false;
		}

		@Override
		public boolean isEnum() {
			if( (classNode.access & Opcodes.ACC_ENUM) != 0 ) return true;
			return false;
		}

		@Override
		public boolean isInterface() {
			if( (classNode.access & Opcodes.ACC_INTERFACE) != 0 ) return true;
			return false;
		}

		@Override
		public boolean isPrimitive() {
			if( (classNode.access & Opcodes.ACC_INTERFACE) != 0 ) return true;
			return false;
		}

		private IMethod createMethod(MethodNode method) {
			return new MethodNodeMethod(classNode, method);
		}
		
		/**
		 * A null list yields an empty array. Otherwise there is one wrapper per MethodNode, each
		 * sharing this class node as its declaring class.
		 */
		private IMethod[] createMethods(List m) {
			
			if( m == null ) return new IMethod[0];
			MethodNode[] methods = (MethodNode[])m.toArray(new MethodNode[m.size()]);
			List<IMethod> results = new ArrayList<IMethod>();
			for( int i=0; i < methods.length; i++ ) {
				results.add( createMethod(methods[i]) );
			}
			return results.toArray(new IMethod[results.size()]);
		}
		
		@Override
		public synchronized IMethod[] getDeclaredMethods() {
			
			if( declaredMethods == null ) declaredMethods = createMethods(classNode.methods);
			return declaredMethods;
		}

		private IField createField(FieldNode field) {
			return new FieldNodeField(classNode, field);
		}
		
		private IField[] createFields(List m) {
			
			if( m == null ) return new IField[0];
			FieldNode[] methods = (FieldNode[])m.toArray(new FieldNode[m.size()]);
			List<IField> results = new ArrayList<IField>();
			for( int i=0; i < methods.length; i++ ) results.add( createField(methods[i]) );
			return results.toArray(new IField[results.size()]);
		}
		
		
		@Override
		public synchronized IField[] getDeclaredFields() {
			
			if( declaredFields == null ) declaredFields = createFields(classNode.fields);
			return declaredFields;
		}

		@Override
		public IField getDeclaredField(String fieldName) {
			
			IField[] fields = getDeclaredFields();
			for( int i=0; i < fields.length; i++ ) {
				if( fields[i].getName().equals(fieldName) ) return fields[i];
			}
			return null;
		}

		@Override
		public synchronized IType[] getInterfaces() {
			
			// A null interface list returns a new empty array without caching anything. Otherwise
			// the cached list is copied into a fresh array on each call.
			if( classNode.interfaces == null ) return new IType[0];
			
			if( interfaces == null ) {
				interfaces = new ArrayList<IType>();
				for( Iterator i = classNode.interfaces.iterator(); i.hasNext(); ) {
					interfaces.add( TypeNode.createType( Type.getObjectType((String)i.next()) ) );
				}
			}
			return interfaces.toArray(new IType[interfaces.size()]);
		}

		@Override
		public IType getSuperclass() {
			// superName is an internal name, and each call builds a new TypeNode from it.
			return TypeNode.createType( Type.getObjectType(classNode.superName) );
		}
		
		@Override
		public String toString() {
			
			StringBuffer buf = new StringBuffer("IClass[");
			buf.append(getName());
			return buf.append("]").toString();
		}
		
		
	}
	
	/**
	 * Holds the declaring ClassNode and the member node. The three constructors limit the member
	 * to a class, method or field node, which are the only kinds createAnnotations handles.
	 */
	static abstract class MemberNodeMember implements IMember {

		private ClassNode declaringClassNode;
		private Object memberNode;
		private IClass declaringClass;
		private IAnnotation[] annotations;
		
		MemberNodeMember(ClassNode classNode, ClassNode member) {
			this.declaringClassNode = classNode;
			this.memberNode = member;
		}
		
		MemberNodeMember(ClassNode classNode, MethodNode member) {
			this.declaringClassNode = classNode;
			this.memberNode = member;
		}
		
		MemberNodeMember(ClassNode classNode, FieldNode member) {
			this.declaringClassNode = classNode;
			this.memberNode = member;
		}
		
		@Override
		public synchronized IClass getDeclaringClass() {
			
			// Wraps the declaring node in a new ClassNodeClass once and reuses it. For a class
			// wrapper, this gives a second wrapper around the same node.
			if( declaringClass == null ) {
				declaringClass = new ClassNodeClass(declaringClassNode);
			}
			return declaringClass;
		}

		private IAnnotation createAnnotation(AnnotationNode a) {
			return new AnnotationNodeAnnotation(a);
		}
		
		private IAnnotation[] createAnnotations() {
			
			// Only runtime-visible annotations are read, so annotations ASM keeps in the invisible
			// lists are not included.
			List visibleAnnotations = null;
			if( memberNode instanceof ClassNode ) {
				visibleAnnotations = ((ClassNode)memberNode).visibleAnnotations;
			} else if( memberNode instanceof MethodNode ) {
				visibleAnnotations = ((MethodNode)memberNode).visibleAnnotations;
			} else if( memberNode instanceof FieldNode ) {
				visibleAnnotations = ((FieldNode)memberNode).visibleAnnotations;
			}

			if( visibleAnnotations == null ) return new IAnnotation[0];
			IAnnotation[] results = new IAnnotation[visibleAnnotations.size()];
			int index =0;
			for( Iterator i = visibleAnnotations.iterator(); i.hasNext(); ) {
				AnnotationNode a = (AnnotationNode)i.next();
				results[index++] = createAnnotation(a);
			}
			return results;
		}
		
		@Override
		public IAnnotation[] getDeclaredAnnotations() {
			// Declared and full annotations are the same set here, since only this member's own
			// node is read.
			return getAnnotations();
		}

		@Override
		public synchronized IAnnotation[] getAnnotations() {
			
			if( annotations == null ) annotations = createAnnotations();
			return annotations;
		}
		
	}
	
	static class AnnotationNodeAnnotation implements IAnnotation {

		private AnnotationNode annotation;
		
		AnnotationNodeAnnotation(AnnotationNode a) {
			this.annotation = a;
		}
		
		@Override
		public String getName() {
			// desc is a descriptor such as Ljava/lang/Deprecated; and is converted to the dotted
			// class name java.lang.Deprecated.
			return Type.getType(annotation.desc).getClassName();
		}

		@Override
		public Object getValue(String fieldName) throws NoSuchFieldException, SecurityException, IllegalAccessException {
			
			// ASM stores annotation values as a flat list alternating name and value, so each step
			// of the loop consumes two entries. Returns null when no name matches, which includes
			// elements left at their default values.
			List values = annotation.values;
			if( values == null ) return null;
			
			for( Iterator<?> i = values.iterator(); i.hasNext(); ) {
				Object valueName = i.next();
				Object value = null;
				if( i.hasNext() ) {
					value = i.next();
					if( valueName != null && valueName.equals(fieldName) ) {
						return value;
					}
				}
				
			}
	
			return null;
		}
		
		@Override
		public String toString() {
			
			StringBuffer buf = new StringBuffer("IAnnotation[");
			buf.append(getName());
			// Walks the same alternating name and value pairs to print name=value entries.
			List values = annotation.values;
			if( values != null ) {
				for( Iterator<?> i = values.iterator(); i.hasNext(); ) {
					Object valueName = i.next();
					Object value = null;
					if( i.hasNext() ) {
						value = i.next();
						buf.append(";").append(valueName).append("=").append(value);
					}
				}
			}
			buf.append("]");
			return buf.toString();
		}
	}
	
	
	/**
	 * Collects one type from a signature: a primitive descriptor, an array element visitor, a
	 * class name with inner parts, or a method type variable looked up in the shared bound map.
	 * Type arguments are kept as child visitors and become generic types when getType is called.
	 */
	static class TypeVisitor extends SignatureVisitor {

		/**
		 * A space marks that no primitive descriptor has been visited.
		 */
		private char baseTypeDescriptor = ' ';
		private ArrayTypeVisitor arrayTypeVisitor;
		protected String typeName;
		private List<TypeVisitor> boundTypes = new ArrayList<TypeVisitor>();
		private TypeVisitor boundType;
		private Map<String, TypeVisitor> typeVariables;
		
		TypeVisitor(int api, Map<String, TypeVisitor> typeVariables) {
			super(api);
			this.typeVariables = typeVariables;
		}
		
		public void visitBaseType(char descriptor) {
			baseTypeDescriptor = descriptor;
		}

		public SignatureVisitor visitArrayType() {
			arrayTypeVisitor = new ArrayTypeVisitor(api, typeVariables);
			return arrayTypeVisitor;
		}

		public void visitClassType(String className) {
			typeName = className;
		}
		
		public void visitInnerClassType(String className) {
			// Example: java/util/Map followed by Entry gives java/util/Map.Entry.
			typeName = typeName + "." + className;
		}

		/**
		 * Only the method's own formal type parameters are in the map, so other variables are
		 * ignored. If no class name has been seen yet, the variable is this type itself and its
		 * bound stands in for it; otherwise it joins the generic arguments.
		 */
		public void visitTypeVariable(String varName) {
			
			if( typeVariables == null ) return;
			TypeVisitor tv = typeVariables.get(varName);
			if( tv != null ) {
				if( typeName == null ) {
					boundType = tv;
				} else {
					boundTypes.add(tv);
				}
			}
		}
		
		/**
		 * An unbounded wildcard argument adds no generic type.
		 */
		public void visitTypeArgument() {
			
		}
		
		public SignatureVisitor visitTypeArgument(char wildcard) {
			
			// Each bounded or exact type argument gets its own child visitor, kept in order so it
			// can become a generic type later.
			TypeVisitor tv = new WildcardTypeVisitor(api, typeVariables, wildcard);
			boundTypes.add(tv);
			return tv;
		}
		
		private IType[] getGenericTypes() {
			
			List<IType> genericTypes = new ArrayList<IType>();
			for( TypeVisitor tv : boundTypes ) {
				genericTypes.add( tv.getType() );
			}
			return genericTypes.toArray(new IType[genericTypes.size()]);
		}
		
		/**
		 * Resolution order is array element, primitive, class name, then a type variable's bound.
		 * Example: for <T:Ljava/lang/Number;>()TT; the return visitor holds T's bound, so the
		 * local type is java/lang/Number.
		 */
		Type getLocalType() {
			
			if( arrayTypeVisitor != null ) return arrayTypeVisitor.getLocalType();
			if( baseTypeDescriptor != ' ' ) {
				return Type.getType(baseTypeDescriptor+"");
			}
			
			if( typeName != null ) {
				return Type.getObjectType(typeName);
			}
			
			if( boundType != null ) return Type.getObjectType(boundType.typeName);
			
			return Type.getType(baseTypeDescriptor+"");
		}
		
		/**
		 * For a type variable, the generic arguments come from its bound; for example, a bound of
		 * List<String> yields String.
		 */
		IType[] getLocalGenericTypes() {
			if( boundType != null ) {
				return boundType.getGenericTypes();
			} else {
				return getGenericTypes();
			}
		}
		
		IType getType() {
			
			return TypeNode.createType( getLocalType(), getLocalGenericTypes() );
		}
		
	}
	
	static class WildcardTypeVisitor extends TypeVisitor {

		/**
		 * Holds the wildcard character passed to visitTypeArgument, which defaults to INSTANCEOF
		 * when not otherwise set.
		 */
		private char wildcardType = SignatureVisitor.INSTANCEOF;
		
		WildcardTypeVisitor(int api, Map<String, TypeVisitor> typeVariables, char wildcardType) {
			super(api, typeVariables);
			this.wildcardType = wildcardType;
		}
		
		char getWildcardType() {
			return wildcardType;
		}
		
	}

	static class ArrayTypeVisitor extends TypeVisitor {

		ArrayTypeVisitor(int api, Map<String, TypeVisitor> typeVariables) {
			super(api, typeVariables);
		}

		@Override
		IType getType() {
			
			Type t = getLocalType();
			return TypeNode.createType( Type.getObjectType("["+t.getDescriptor()) );
		}
	}
	
	static class ClassTypeVisitor extends TypeVisitor {

		ClassTypeVisitor(int api, Map<String, TypeVisitor> typeVariables) {
			super(api, typeVariables);
		}
		
	}
	
	static class InterfaceTypeVisitor extends TypeVisitor {

		InterfaceTypeVisitor(int api, Map<String, TypeVisitor> typeVariables) {
			super(api, typeVariables);
		}
		
	}
	
	/**
	 * Receives a method signature from SignatureReader. Formal type parameters and their bounds go
	 * into boundVariables first, then the parameter, return and exception visitors share that map
	 * so that type variables resolve to their bounds. Results are read only after accept returns.
	 */
	static class MethodSignatureVisitor extends SignatureVisitor {
		
		private final Map<String, TypeVisitor> boundVariables = new HashMap<String,TypeVisitor>();
		/**
		 * Name of the formal type parameter whose bound has not yet been visited.
		 */
		private String formalTypeParameter;

		private final TypeVisitor rtv;
		private final List<TypeVisitor> ptvs;
		private final List<TypeVisitor> etvs;
		
		MethodSignatureVisitor(int api) {
			super(api);
			rtv = new TypeVisitor(api, boundVariables);
			ptvs = new ArrayList<TypeVisitor>();
			etvs = new ArrayList<TypeVisitor>();			
		}
		
		/**
         * Constructs a new method signature visitor for the ASM4 API.
         */
        public MethodSignatureVisitor() {
        	this(Opcodes.ASM4);
        }
        
        IType getReturnType() {

        	return rtv.getType();
        }
        
        /**
         * One type per parameter visitor, in signature order.
         */
        IType[] getParameterTypes() {
        	
        	List<IType> results = new ArrayList<IType>();
        	for( TypeVisitor tv : ptvs ) results.add( tv.getType() );
        	return results.toArray(new IType[results.size()]);
        }

        IType[] getExceptionTypes() {
        	
        	List<IType> results = new ArrayList<IType>();
        	for( TypeVisitor tv : etvs ) results.add( tv.getType() );
        	return results.toArray(new IType[results.size()]);
        }

		@Override
		public SignatureVisitor visitParameterType() {
			TypeVisitor ptv = new TypeVisitor(api, boundVariables);
			ptvs.add(ptv);
			return ptv;
		}

		@Override
		public SignatureVisitor visitReturnType() {
			return rtv;
		}

		@Override
		public SignatureVisitor visitExceptionType() {
			TypeVisitor etv = new TypeVisitor(api, boundVariables);
			etvs.add(etv);
			return etv;
		}

		@Override
		public void visitFormalTypeParameter(String ftp) {
			formalTypeParameter = ftp;			
		}

		@Override
		public SignatureVisitor visitClassBound() {
			// The bound visitor is stored under the pending parameter name, which is then cleared
			// so that the name is recorded once.
			if( formalTypeParameter == null ) return null;
			TypeVisitor tv = new ClassTypeVisitor(api, boundVariables);
			boundVariables.put(formalTypeParameter, tv);
			formalTypeParameter = null;
			return tv;
		}

		@Override
		public SignatureVisitor visitInterfaceBound() {
			if( formalTypeParameter == null ) return null;
			TypeVisitor tv = new InterfaceTypeVisitor(api, boundVariables);
			boundVariables.put(formalTypeParameter, tv);
			formalTypeParameter = null;
			return tv;
		}
	}
}
