package com.emc.xcp.artifact.uitemplate.expr.refactoring;

import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.model.actioninstance.Property;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Helpers for refactoring the expressions held in widget and action properties.
 */
public final class ExpressionRefactorUtil {

	private ExpressionRefactorUtil() {
	}

	/**
	 * The property's value as an expression that refactoring can read and rewrite; null for no
	 * property.
	 */
	public static IExpressionWrapper getExpression(Property property) {
		return property == null ? null : new PropertyExpressionWrapper(property);
	}

	private static final class PropertyExpressionWrapper implements IExpressionWrapper {

		/**
		 * Not final, because setExpressionObject may point the wrapper at another property.
		 */
		private Property property;

		PropertyExpressionWrapper(Property property) {
			this.property = property;
		}

		@Override
		public String getExprStr() {
			return property.getValue();
		}

		@Override
		public void setExprStr(String expression) {
			property.setValue(expression);
		}

		@Override
		public EObject getEObject() {
			return property;
		}

		@Override
		public EStructuralFeature getEStructuralFeature() {
			// Looked up by name on the property's own class. It is null when that class has no
			// "value" feature.
			return property.eClass().getEStructuralFeature("value");
		}

		@Override
		public IExpressionWrapper setExpressionObject(Object expressionObject) {
			// Anything that is not a Property, null included, leaves the wrapped property
			// unchanged. The same wrapper comes back either way.
			if (expressionObject instanceof Property) {
				property = (Property) expressionObject;
			}
			return this;
		}
	}
}
