package com.emc.xcp.bam.bamcommon.utils.xmlencoder;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

/**
 * Lets {@link java.beans.XMLEncoder} write an enum constant as
 * <code>Enum.valueOf(declaringClass, name)</code>, so it reads back as the same constant.
 */
public class EnumPersistenceDelegate extends PersistenceDelegate {

	@Override
	protected boolean mutatesTo(Object oldInstance, Object newInstance) {
		// Enum constants are singletons, so only the identical constant counts as already
		// matching.
		return oldInstance == newInstance;
	}

	@Override
	protected Expression instantiate(Object oldInstance, Encoder out) {
		Enum<?> e = (Enum<?>) oldInstance;
		// Uses getDeclaringClass rather than getClass, so constants with their own bodies still
		// resolve by name through valueOf.
		return new Expression(e, Enum.class, "valueOf", new Object[] { e.getDeclaringClass(), e.name() });
	}
}
