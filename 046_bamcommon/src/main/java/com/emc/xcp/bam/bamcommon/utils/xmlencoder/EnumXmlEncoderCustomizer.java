/*
 * Registers one shared enum persistence delegate on an XMLEncoder for every enum class collected
 * through the constructor or add.
 */
package com.emc.xcp.bam.bamcommon.utils.xmlencoder;

import java.beans.XMLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Customize XMLEncoder for encoding Enum objects
 * 
 */
public class EnumXmlEncoderCustomizer implements XmlEncoderUtils.XmlEncoderCustomizer {

	private List<Class<? extends Enum<?>>> clazzes = new ArrayList<Class<? extends Enum<?>>>();

	public EnumXmlEncoderCustomizer(List<Class<? extends Enum<?>>> clazzes) {
		// Copies the caller's classes into this instance's own list, so later changes to the
		// caller's list have no effect here.
		this.clazzes.addAll(clazzes);
	}

	public EnumXmlEncoderCustomizer() {
	}

	public void add(Class<? extends Enum<?>> clazz) {
		clazzes.add(clazz);
	}

	public void customizeEncoder(final XMLEncoder encoder) {
		// A class added twice gets the same delegate set again.
		for (Class<? extends Enum<?>> clazz : clazzes) {
			XmlEncoderUtils.setEnumPersistenceDelegate(encoder, clazz);
		}
	}
}
