/*
 * Static helpers that turn a statement string into an ExpressionContainer and inspect parsed
 * containers. Parsing tokenizes the statement with Token.tokenize and passes the token queue to an
 * ExpressionCreator, which also gets the ProcessData when one is supplied. getAttributeType
 * resolves an attribute's type through a process variable or a package with the given alias. The
 * two finder methods walk a container tree recursively and gather alias names from both sides of
 * simple expressions and from XPath conditions.
 */
package com.emc.xcp.process.expression.utils;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.process.expression.AliasType;
import com.emc.xcp.process.expression.Expression;
import com.emc.xcp.process.expression.ExpressionContainer;
import com.emc.xcp.process.expression.ParseException;
import com.emc.xcp.process.expression.SimpleExpression;
import com.emc.xcp.process.expression.UnParsableExpression;
import com.emc.xcp.process.expression.XPathExpression;
import com.emc.xcp.process.expression.parser.ExpressionCreator;
import com.emc.xcp.process.expression.parser.Token;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class ExpressionUtils {
	public static final String WORKFLOW = "dm_workflow";
	public static final String WORKITEM = "dmi_workitem";

	private ExpressionUtils() {
	}

	/**
	 * Returns null rather than an empty container when StringUtils.isEmpty accepts the statement,
	 * so callers must check for null.
	 */
	public static ExpressionContainer getExpressionFromStatement(String statement) throws Exception {
		if (StringUtils.isEmpty(statement)) {
			return null;
		}
		Queue tokens = Token.tokenize(statement);

		return createExpressionContainer(tokens);
	}

	private static ExpressionContainer createExpressionContainer(Queue tokens) throws Exception {
		ExpressionCreator creator = new ExpressionCreator();
		return creator.parseTokens(tokens);
	}

	/**
	 * Same as the single-argument form, but the creator is built with the process data.
	 */
	public static ExpressionContainer getExpressionFromStatement(String statement, ProcessData processData)
			throws Exception {
		if (StringUtils.isEmpty(statement)) {
			return null;
		}
		Queue tokens = Token.tokenize(statement);

		return createExpressionContainer(tokens, processData);
	}

	private static ExpressionContainer createExpressionContainer(Queue tokens, ProcessData processData)
			throws Exception {
		ExpressionCreator creator = new ExpressionCreator(processData);
		return creator.parseTokens(tokens);
	}

	/**
	 * Variables are checked before packages, so an alias naming both resolves as a variable.
	 * ParseException is thrown when the alias matches neither, or when a complex variable's or
	 * package's attributes have no match for attributeName.
	 */
	public static AttributeDataType getAttributeType(ProcessData processData, String aliasName, String attributeName)
			throws Exception {
		ProcessDataItem procVar = processData.getVariable(aliasName);
		if ((procVar instanceof ComplexVariable)) {
			ComplexVariable complexVar = (ComplexVariable) procVar;
			StructuredDataType sdtType = complexVar.getSdtType();
			for (Object item : sdtType.getAttributes()) {
				Attribute attr = (Attribute) item;
				if (attr.getName().equals(attributeName)) {
					return attr.getType();
				}
			}
		} else if ((procVar instanceof SimpleVariable)) {
			// A simple variable has a single attribute, so attributeName is not consulted here.
			return ((SimpleVariable) procVar).getAttribute().getType();
		} else if (processData.getPackage(aliasName) != null) {
			DataType dataType = processData.getPackage(aliasName).getType();
			for (Object item : dataType.getAttributes()) {
				Attribute attr = (Attribute) item;
				if (attr.getName().equals(attributeName)) {
					return attr.getType();
				}
			}
		}
		throw new ParseException("Unsupported alias name: " + aliasName);
	}

	/**
	 * True only for a non-null string that begins and ends with '$'; for example "$amount$" passes
	 * and "amount" fails. A lone "$" also passes, because both checks look at the same character.
	 */
	public static boolean isProcessData(String user) {
		if ((user != null) && (user.startsWith("$")) && (user.endsWith("$")))
			return true;
		else
			return false;
	}

	/**
	 * Collects the alias names marked AliasType.UNKNOWN; the Set merges duplicates that come from
	 * nested containers or from both sides of one expression.
	 */
	public static Set<String> findUnknownVariableAliasNames(ExpressionContainer container) {
		Set<String> unknownAliases = new HashSet();
		for (Iterator iter = container.getExpressions().iterator(); iter.hasNext();) {
			Expression expression = (Expression) iter.next();
			if ((expression instanceof ExpressionContainer))
				unknownAliases.addAll(findUnknownVariableAliasNames((ExpressionContainer) expression));
			else if ((expression instanceof SimpleExpression)) {
				SimpleExpression simpleExpr = (SimpleExpression) expression;
				if ((simpleExpr.getAttributeConditionWrapper().getLhsVariable() != null)
						&& (simpleExpr.getAttributeConditionWrapper().getLhsVariable()
								.getAliasType() == AliasType.UNKNOWN))
					unknownAliases.add(simpleExpr.getAttributeConditionWrapper().getLhsVariable()
							.getAliasName());
				if ((simpleExpr.getAttributeConditionWrapper().getRhsVariable() != null)
						&& (simpleExpr.getAttributeConditionWrapper().getRhsVariable()
								.getAliasType() == AliasType.UNKNOWN))
					unknownAliases.add(simpleExpr.getAttributeConditionWrapper().getRhsVariable()
							.getAliasName());
			} else if ((!(expression instanceof UnParsableExpression))
					&& ((expression instanceof XPathExpression))) {
				// UnParsableExpression instances are excluded before this cast, even when they are
				// also XPathExpressions.
				XPathExpression xpathExpr = (XPathExpression) expression;
				if (xpathExpr.getCondition().getAliasType() == AliasType.UNKNOWN)
					unknownAliases.add(xpathExpr.getCondition().getAliasName());
			}
		}
		return unknownAliases;
	}

	/**
	 * Collects package alias names that appear in the expression tree and that pChars marks as not
	 * mandatory, using the same recursive walk as findUnknownVariableAliasNames.
	 */
	public static Set<String> findOptionalPackageNames(ExpressionContainer container,
			Map<Package, PackageCharacteristics> pChars) {
		Set<String> optionalPkgs = new HashSet();
		for (Iterator iter = container.getExpressions().iterator(); iter.hasNext();) {
			Expression expression = (Expression) iter.next();
			if ((expression instanceof ExpressionContainer))
				optionalPkgs.addAll(findOptionalPackageNames((ExpressionContainer) expression, pChars));
			else if ((expression instanceof SimpleExpression)) {
				SimpleExpression simpleExpr = (SimpleExpression) expression;
				if ((simpleExpr.getAttributeConditionWrapper().getLhsVariable() != null)
						&& (simpleExpr.getAttributeConditionWrapper().getLhsVariable()
								.getAliasType() == AliasType.PACKAGE)
						&& (isOptionPackage(simpleExpr.getAttributeConditionWrapper()
								.getLhsVariable().getAliasName(), pChars)))
					optionalPkgs.add(simpleExpr.getAttributeConditionWrapper().getLhsVariable()
							.getAliasName());
				if ((simpleExpr.getAttributeConditionWrapper().getRhsVariable() != null)
						&& (simpleExpr.getAttributeConditionWrapper().getRhsVariable()
								.getAliasType() == AliasType.PACKAGE)
						&& (isOptionPackage(simpleExpr.getAttributeConditionWrapper()
								.getRhsVariable().getAliasName(), pChars)))
					optionalPkgs.add(simpleExpr.getAttributeConditionWrapper().getRhsVariable()
							.getAliasName());
			} else if ((!(expression instanceof UnParsableExpression))
					&& ((expression instanceof XPathExpression))) {
				XPathExpression xpathExpr = (XPathExpression) expression;
				if ((xpathExpr.getCondition().getAliasType() == AliasType.PACKAGE)
						&& (isOptionPackage(xpathExpr.getCondition().getAliasName(), pChars)))
					optionalPkgs.add(xpathExpr.getCondition().getAliasName());
			}
		}
		return optionalPkgs;
	}

	/**
	 * Matches by package name over the map's keys. For example, with a package named "invoice"
	 * whose characteristics report isMandatory() false, the alias "invoice" gives true. A blank
	 * alias, or a null or empty map, gives false.
	 */
	private static boolean isOptionPackage(String aliasName, Map<Package, PackageCharacteristics> pChars) {
		if ((aliasName == null) || (aliasName.trim().length() == 0) || (pChars == null) || (pChars.isEmpty()))
			return false;
		for (Iterator<Package> iter = pChars.keySet().iterator(); iter.hasNext();) {
			Package pkg = iter.next();
			if ((pkg.getName().equals(aliasName)) && (!pChars.get(pkg).isMandatory()))
				return true;
		}
		return false;
	}
}
