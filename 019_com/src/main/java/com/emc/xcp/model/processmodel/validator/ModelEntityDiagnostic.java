/*
 * Builds EMF diagnostics whose message text comes from a resource bundle fixed to en_US. Each
 * diagnostic keeps the message key, its parameters and the failing model object and features so
 * callers can read them back. The Builder collects values through chained setters, and build
 * formats the message and hands the Builder to the private constructor. That constructor passes
 * the object and the first feature to BasicDiagnostic as data.
 */
package com.emc.xcp.model.processmodel.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModelEntityDiagnostic extends BasicDiagnostic {

	private String localizationMessageConstant;
	private List<Object> localizationMessageParams;
	private EObject failingObject;
	private List<EStructuralFeature> failingFeatures;
	/**
	 * Loaded once when the class initializes, so a missing bundle makes the class fail to load.
	 */
	private static final ResourceBundle messages = ResourceBundle.getBundle(
			"com.emc.xcp.model.processmodel.validator.MessageBundle", new Locale("en", "US"));

	public static class Builder {
		private int severity;
		private String source;
		private int code;
		private String defaultMessage;
		private String localizationMessageConstant;
		private List<Object> localizationMessageParams;
		private EObject failingObject;
		private List<EStructuralFeature> failingFeatures;

		public Builder() {

		}

		public Builder setSeverity(int severity) {
			this.severity = severity;
			return this;
		}

		public Builder setSource(String source) {
			this.source = source;
			return this;
		}

		public Builder setCode(int code) {
			this.code = code;
			return this;
		}

		public Builder setLocalizationMessageConstant(String localizationMessageConstant) {
			this.localizationMessageConstant = localizationMessageConstant;
			return this;
		}

		/**
		 * Copied into a modifiable list; this must be called before build, which calls toArray on
		 * the list.
		 */
		public Builder setMessageParams(Object[] messageParams) {
			this.localizationMessageParams = new ArrayList<Object>(Arrays.asList(messageParams));
			return this;
		}

		public Builder setFailingObject(EObject failingObject) {
			this.failingObject = failingObject;
			return this;
		}

		/**
		 * Wraps the varargs array in a fixed-size list view. At least one feature is required
		 * because the constructor reads the first one.
		 */
		public Builder setFailingFeature(EStructuralFeature... failingFeatures) {
			this.failingFeatures = Arrays.asList(failingFeatures);
			return this;
		}

		/**
		 * The key must be set and present in the bundle, or getString throws. MessageFormat
		 * replaces {0} in the pattern with the first parameter, for example the activity name
		 * passed by FlowValidator. A lone apostrophe in a pattern quotes text instead of being
		 * printed.
		 */
		public ModelEntityDiagnostic build() {
			MessageFormat formatter = new MessageFormat("");
			formatter.setLocale(messages.getLocale());
			formatter.applyPattern(messages.getString(localizationMessageConstant));
			this.defaultMessage = formatter.format(this.localizationMessageParams.toArray());

			return new ModelEntityDiagnostic(this);
		}

	}

	private ModelEntityDiagnostic(Builder builder) {
		// BasicDiagnostic's data array gets the failing object and only the first feature; the
		// full feature list is kept in this class.
		super(builder.severity, builder.source, builder.code, builder.defaultMessage,
				new Object[] { builder.failingObject, builder.failingFeatures.get(0) });
		this.failingObject = builder.failingObject;
		this.failingFeatures = builder.failingFeatures;
		this.localizationMessageConstant = builder.localizationMessageConstant;
		this.localizationMessageParams = builder.localizationMessageParams;
	}

	public EObject getFailingObject() {
		return failingObject;
	}

	/**
	 * Returns a new array on each call, so changes to it do not reach the stored list.
	 */
	public EStructuralFeature[] getFailingFeature() {
		return failingFeatures.toArray(new EStructuralFeature[failingFeatures.size()]);
	}

	public String getLocalizationMessageConstant() {
		return localizationMessageConstant;
	}

	public Object[] getLocalizationMessageParams() {
		return localizationMessageParams.toArray();
	}
}
