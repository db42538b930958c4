/*
 * Gathers the expressions of a DataModel by walking its containment tree and wrapping each
 * Expression so its string can be read and replaced. Objects that are not Expressions go to a
 * protected hook, empty here, through which subclasses add expressions reached some other way.
 */
package com.emc.xcp.builder.expr.references;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.builder.references.IExpressionReferenceProvider;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.model.common.Expression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DefaultExpressionReferenceProvider implements IExpressionReferenceProvider {
	
	@Override
	public String[] getCategories() {
		return null;
	}
	
	/**
	 * Forwards reads and writes of the expression string straight to the wrapped Expression, so
	 * edits change the model itself.
	 */
	protected static class ExpressionWrapperImpl implements IExpressionWrapper {
		
		private Expression expression;
		
		public ExpressionWrapperImpl(Expression expression) {
			this.expression = expression;
		}
		
		@Override
		public String getExprStr() {
			return expression.getExprStr();
		}
		
		@Override
		public void setExprStr(String newExpr) {
			expression.setExprStr(newExpr);
		}
		
		@Override
		public EObject getEObject() {
			return expression;
		}

		@Override
		public EStructuralFeature getEStructuralFeature() {
			// Reports the feature through which the expression is held by its container.
			return expression.eContainingFeature();
		}

		@Override
		public IExpressionWrapper setExpressionObject(Object expressionObject) {
			// A non-Expression argument leaves the current expression in place; returning this
			// allows chained calls.
			if (expressionObject instanceof Expression) {
				expression = (Expression) expressionObject;
			}
			return this;
		}
	}

	@Override
	public Collection<IExpressionWrapper> getExpressions(DataModel model) {
		List<IExpressionWrapper> expressionList = new ArrayList<IExpressionWrapper>();
		// Proxies are not resolved, and since the walk is never pruned, Expressions nested inside
		// other Expressions are wrapped too.
		TreeIterator<EObject> iter = EcoreUtil.getAllContents(model,false);
		while (iter.hasNext()) {
			EObject nextObject = iter.next();
			if (nextObject instanceof Expression) {
				expressionList.add(new ExpressionWrapperImpl((Expression)nextObject));
			} else {
				// Results from the hook are merged with the directly found expressions.
				expressionList.addAll(getExpressions(nextObject));
			}
		}
		return expressionList;
	}

	/**
	 * Returns all expressions within the given {@link EObject} that aren't directly
	 * contained in this {@link EObject}.
	 * 
	 * @param nextObject {@link EObject} where the expressions shall be searched in.
	 * 
	 * @return all expressions within given {@link EObject}, never <code>null</code>
	 */
	protected Collection<IExpressionWrapper> getExpressions(EObject nextObject) {
		return Collections.emptyList();
	}

}
