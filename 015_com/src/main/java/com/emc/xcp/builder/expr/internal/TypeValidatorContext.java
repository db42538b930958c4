package com.emc.xcp.builder.expr.internal;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValidationError;
import com.emc.xcp.builder.expr.ValidatorContext;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.util.ExpressionUtils;
import com.emc.xcp.builder.expr.validator.TypeValidatorLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

/**
 * Type Validator Context is the context passed to the Type Validator methods
 * helping in the validation process.
 *
 */
public class TypeValidatorContext implements ValidatorContext {

	/**
	 * Variable name to ContextSelectionNode for the variable.
	 */
	private Map<String, ContextSelection> varToContextSelectionMap = new HashMap<String, ContextSelection>();
	
	/**
	 * List to which error messages are added during the type validation
	 * processing.
	 */
	private List<ValidationError> validationErrors;
	
	/**
	 * Parse tree for the expression being validated.
	 */
	private Tree rootParseTree;

	/**
	 * Flag representing if variable information was loaded into the
	 * context.
	 */
	private AtomicBoolean variableInfoLoaded;
	
	/**
	 * Root context nodes in which variables are looked up.
	 */
	private List<CompositeNode> rootContexts;
	
	/**
	 * Map between function name and supported signatures
	 */
	private Map<String, List<Function>> supportedFunctionMap;

	/**
	 * Variable selector stack used for applies select.
	 */
	private Stack<VariableSelector> variableSelectors;

	/**
	 * Type Validator locator utility.
	 */
	private TypeValidatorLocator typeValidatorLocator;
	
	/**
	 * POJO representing variable selector and corresponding
	 * conditional fragment.
	 */
	public static class VariableSelector {
		
		/**
		 * Name passed to the constructor; the fragment list starts empty and only grows through
		 * addConditionalFragment.
		 */
		private String variableSelector;
		private List<String> conditionalFragments;
		
		VariableSelector(String selectorName) {
			this.variableSelector = selectorName;
			this.conditionalFragments = new ArrayList<String>();
		}
		
		public void addConditionalFragment(String fragment) {
			this.conditionalFragments.add(fragment);
		}
		
		/**
		 * Callers get a read-only view, but it is live: fragments added later show up in a list
		 * obtained earlier.
		 */
		public List<String> getAllConditionalFragment() {
			return Collections.unmodifiableList(conditionalFragments);
		}
		
		public String getSelectorName() {
			return variableSelector;
		}
	}
	
	/**
	 * Constructor with the list of root context nodes provided as input.
	 * 
	 * @param rootParseTree - Parse tree for the expression being validated.
	 * @param supportedValidators - List of supported TypeValidators
	 * @param supportedFunctions - List of supported functions
	 * @param scanErrors - Scan errors 
	 * @param rootContexts - Root {@link CompositeNode}s in which variables
	 * 							are looked up.
	 */
	public TypeValidatorContext (Tree rootParseTree, List<TypeValidator> supportedValidators,
			List<Function> supportedFunctions, List<ValidationError> scanErrors, 
			CompositeNode ... rootContexts) {
		
		// Scan errors are copied in first, so a context built with any scan error already reports
		// hasErrorOccurred() and every validation entry point returns without walking the tree.
		this.validationErrors = new ArrayList<ValidationError>(scanErrors);
		// Null entries in the varargs are dropped here, so later loops over rootContexts can call
		// getName() without a null check.
		this.rootContexts = convertToList(rootContexts);
		
		this.rootParseTree = rootParseTree;
		this.supportedFunctionMap = getSupportedFunctionMap(supportedFunctions);
		
		variableInfoLoaded = new AtomicBoolean(false);

		variableSelectors = new Stack<VariableSelector>();
		
		typeValidatorLocator = new TypeValidatorLocator(supportedValidators);
	}
	
	@Override
	public void validateExpressionReturn(ValueType expectedReturnType, boolean isRepeating) {
		
		// Only the non-repeating or repeating form the caller asked for is offered to the root
		// validator; the type check below ignores repeating-ness and compares only the value type.
		ValueReturnType returnType = validateExpressionReturnInternal(Arrays.asList(
				new ValueReturnType(expectedReturnType, isRepeating)));
		
		// The type mismatch is reported only when the tree walk itself produced no error, so one
		// bad expression never yields both a detailed error and a generic EXPECTED_ACTUAL one.
		if(returnType != null && !hasErrorOccurred()) {
			
			if(!ArithmeticUtils.isTypeCompatible(EnumSet.of(expectedReturnType), returnType.getValueType())) {
				
				addErrorTreeFragment(getValidationMessage("EXPECTED_ACTUAL", expectedReturnType.toString(), returnType.toString()), 
						rootParseTree);
			}
		}
	}
	
	@Override
	public void validateExpressionReturnByValueType(ValueType expectedReturnType) {
		
		// Both the repeating and the non-repeating form are offered, so either cardinality is
		// accepted and only the value type is checked afterwards.
		ValueReturnType returnType = validateExpressionReturnInternal(Arrays.asList(
				new ValueReturnType(expectedReturnType, true), 
				new ValueReturnType(expectedReturnType, false)));
		
		if(returnType != null && !hasErrorOccurred()) {
			
			if(!ArithmeticUtils.isTypeCompatible(EnumSet.of(expectedReturnType), returnType.getValueType())) {
				
				addErrorTreeFragment(getValidationMessage("EXPECTED_ACTUAL", expectedReturnType.toString(), returnType.toString()), 
						rootParseTree);
			}
		}
	}
	
	/**
	 * Validates the expression against a non repeating expected return type.
	 */
	@Override
	public void validateExpressionReturn(ValueType expectedReturnType) {
		validateExpressionReturn(expectedReturnType, false);
	}

	/**
	 * Returns the variable Name to {@link ContextSelection} map. 
	 * 
	 * @return Map
	 * 			<br>Maps between variable name to corresponding {@link ContextSelection}
	 * 			for the variable context.
	 */
	public Map<String, ContextSelection> getVarToContextSelectionMap() {
		return this.varToContextSelectionMap;
	}
	
	/**
	 * Utility method to add error tree fragment information to the validation
	 * errors.
	 * 
	 * @param message - error message
	 * @param node - tree fragment to be added to the output error stream
	 */
	public void addErrorTreeFragment (String message, Tree node) {

		// Without a node the error still gets recorded, just without line, column or failing
		// token.
		if (node != null)
			this.validationErrors.add(new ValidationError.Builder(message)
					.setLine(node.getLine())
					.setCol(node.getCharPositionInLine())
					.setFailingToken(node.getText()).build());
		else
			this.validationErrors.add(new ValidationError.Builder(message).build());
	}

	
	/**
	 * Utility method to add error token to the validation
	 * errors.
	 * 
	 * @param message - error message
	 * @param token - token to be added to the output error stream
	 */
	public void addErrorToken (String message, Token token) {

		if (token != null)
			this.validationErrors.add(new ValidationError.Builder(message)
					.setLine(token.getLine())
					.setCol(token.getCharPositionInLine())
					.setFailingToken(token.getText()).build());
		else
			this.validationErrors.add(new ValidationError.Builder(message).build());
	}

	/**
	 * Utility method which extracts child nodes of the specified 
	 * tree node.
	 * 
	 * @param tree - Tree node from which child nodes should be
	 * 				extracted.
	 * 
	 * @return Array of tree node
	 * 			<br>Child nodes of the specified tree.
	 */
	public static Tree[] getChildNodes (Tree tree) {
        // A null tree yields an empty array rather than null, so callers can iterate directly.
        if (tree == null)
        	return new Tree[0];
        
        List<Tree> childNodes = new ArrayList<Tree>();
        
        for (int i=0; i < tree.getChildCount(); i++) {
        	childNodes.add(tree.getChild(i));
        }
        
        
        return childNodes.toArray(new Tree[childNodes.size()]); 
    }

	/**
	 * Checks if any error has occurred during the validation process.
	 * 
	 * @return Boolean
	 * 			<br>True if error has occurred. False otherwise. 
	 */
	public boolean hasErrorOccurred() {
		
		if(this.validationErrors.size() > 0) {
			return true;
		}
		
		return false;
	}

	/**
	 * Validation errors.
	 * 
	 * @return Validation error list.
	 */
	@Override
	public List<ValidationError> getValidationErrors() {
		return Collections.unmodifiableList(validationErrors);
	}

	@Override
	public List<String> getVariableNames() {

		loadVariableInfos(this.rootParseTree);
		// The key set is copied into a fixed-size list, so later map updates do not show through
		// and the result cannot be added to.
		return Arrays.asList(this.varToContextSelectionMap.keySet().toArray(new String[0]));
	}

	/**
	 * Utility method to detect if the tree node specified is the last child
	 * of the parent node.
	 *  
	 * @param currTreeNode - Tree node for which check has to be made 
	 * 
	 * @return boolean
	 * 			<br>True - if the tree node is the last child of parent node
	 * 			<br>False - otherwise
	 * 
	 */
	public static boolean isLeafNode(Tree currTreeNode) {

		// Despite the name, this tests "last child of its parent", not "has no children"; it
		// throws if the node has no parent.
		if (currTreeNode.getChildIndex() == currTreeNode.getParent()
				.getChildCount() - 1)
			return true;

		return false;
	}

	/**
	 * Utility method to check if the specified tree node contains
	 * the index child node.
	 *  
	 * @param currTreeNode - Tree node from which index node has
	 * 							to be searched.
	 * 
	 * @return boolean
	 * 			<br>True - if tree node contains index node
	 * 			<br>False - otherwise
	 * 
	 */
	public static boolean containsIndexNode(Tree currTreeNode) {

		if (currTreeNode.getChildCount() == 0)
			return false;

		// token type 9 marks the index node
		if(currTreeNode.getChild(0).getType() == 9) {
			
			// An index node with no children carries no condition, so it does not count.
			if(currTreeNode.getChild(0).getChildCount() > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds selector list to the context.
	 * 
	 * @param selectorString - Selector name for adding to the list.
	 */
	public void addSelectorToContext(String selectorString) {
		
		this.variableSelectors.add(new VariableSelector(selectorString));
	}
	
	/**
	 * Reports if selector exists in the context.
	 * 
	 * @return True - if selector exists.
	 * 			<br> False - otherwise.
	 */
	public boolean doesSelectorExist() {
		return !this.variableSelectors.empty();
	}
	
	public VariableSelector getVariableSelector() {
		
		// Throws EmptyStackException when no selector was pushed; check doesSelectorExist() first.
		return this.variableSelectors.peek();
	}
	
	public void removeSelector() {
		// Selectors are a stack so nested selects can each push and pop their own; every add must
		// be paired with one remove.
		this.variableSelectors.pop();
	}

	public List<Function> getSupportedFunctions(String functionName) {

		// Unknown names give an empty list, never null.
		return supportedFunctionMap.containsKey(functionName) ? supportedFunctionMap.get(functionName) : Collections.<Function>emptyList();
	}
	
	public TypeValidator getValidator(Tree tree) {
		
		return typeValidatorLocator.getValidator(this, tree);
	}
	
	public String getValidationMessage(String messageConstant, Object ... params) {
		return ExpressionUtils.getLocalizedMessage(messageConstant, params);
	}
	
	/**
	 * Utility method to convert the array type CompositeNode [] to
	 * a List type.
	 * 
	 * @param rootContexts - CompositeNode []
	 * 
	 * @return List type CompositeNode
	 * 			<br>Array type CompositeNode is converted into Lis type
	 */
	private List<CompositeNode> convertToList(CompositeNode[] rootContexts) {
		
		List<CompositeNode> nodes = new ArrayList<>();
		
		// A null array (explicit null varargs) is treated as no root contexts.
		if(rootContexts == null) {
			return nodes;
		}
		
		for(CompositeNode context : rootContexts) {
			
			if(context != null) {
				nodes.add(context);
			}
		}
		
		return nodes;
	}

	/**
	 * Core validation method used for parsing expression based on the expected
	 * return types.
	 * 
	 * @param expectedReturnTypes - Expected return types
	 * 
	 * @return Compatible type of the expression
	 * 			<br>Returns the {@link ValueReturnType} computed for the
	 * 			expression being validated.
	 */
	private ValueReturnType validateExpressionReturnInternal(List<ValueReturnType> expectedReturnTypes) {
		
		// Any earlier error, including scan errors, stops validation, and the caller sees null as
		// "nothing to check".
		if(rootParseTree == null || validationErrors.size() > 0) {
			return null;
		}
		
		// Variable lookup must run before the validators, which read varToContextSelectionMap; it
		// runs at most once per context.
		loadVariableInfos(rootParseTree);
		
		TypeValidator validator = getValidator(rootParseTree);
		
		if(validator != null) {
			
			return validator.computeSubExpressionReturnType(this, rootParseTree, expectedReturnTypes);
		}

		return null;
	}

	/**
	 * Maps function name to the list of function specs.
	 * 
	 * @param supportedFunctions - List of function objects.
	 * @return Map function name to the corresponding list of {@link Function}
	 */
	private static Map<String, List<Function>> getSupportedFunctionMap(List<Function> supportedFunctions) {
		
		Map<String, List<Function>> functionsMap = new HashMap<String, List<Function>>();
		
		if(supportedFunctions == null) {
			return functionsMap;
		}
		
		for(Function function : supportedFunctions) {
			
			String functionName = function.getName();
			
			// Overloads share one name, so each name maps to every signature in input order;
			// duplicates are kept.
			if(!functionsMap.containsKey(functionName)) {
				functionsMap.put(functionName, new ArrayList<Function>());
			}
			functionsMap.get(functionName).add(function);
		}
		
		return functionsMap;
	}

	/**
	 * Retrieve the root {@link CompositeNode} for the corresponding system
	 * 
	 * @param systemName - System name for which root node has to be found.
	 *  
	 * @return {@link CompositeNode}
	 * 			<br>Root node corresponding to the system is returned.
	 */
	private CompositeNode getRootNode(String systemName) {
		
		for(CompositeNode rootContext : rootContexts) {
			
			if(rootContext.getName().equals(systemName)) {
				return rootContext;
			}
		}
		
		return null;
	}

	/**
	 * Method which loads the variable information into the context.
	 * Variable lookup operation is performed on all the root contexts
	 * and ones matching is added with the type information in the context.
	 * 
	 * @param rootParseTree - Root of the tree on which variable search 
	 * 							should be made
	 */
	private void loadVariableInfos(Tree rootParseTree) {
		
		// Loading is one-shot: the flag is set even when nothing was loaded because of errors or a
		// null tree, so a later call never retries.
		if(this.variableInfoLoaded.get()) {
			return;
		}
		
		if(rootParseTree != null && this.validationErrors.size() == 0) {

			loadVariableInfo(rootParseTree, null, null);
		}
		
		this.variableInfoLoaded.set(true);
	}

	/**
	 * Recursive method to load variable information.
	 * 
	 * @param currTreeNode - Current tree node
	 * @param variablePrefix - String type variable name
	 * @param contextNode - {@link CompositeNode} type
	 */
	private void loadVariableInfo(Tree currTreeNode, String variablePrefix,
			CompositeNode contextNode) {

		// token type 5 marks a variable name node
		if (currTreeNode.getType() == 5) {
			
			// A variable node with no children has no name to resolve and is skipped.
			if (currTreeNode.getChildCount() >= 1) {
				
				if(variablePrefix == null) {
					findVariableFromRootContexts(currTreeNode, null, null);
				}
				else {
					findVariableFromRootContexts(currTreeNode, variablePrefix, contextNode); 
				}
			}
			// Children of a variable node are not walked here; its nested conditions are handled
			// by findVariableFromContext.
			return;
		}

		if (currTreeNode.getChildCount() > 0) {
			
			for (int i = 0; i < currTreeNode.getChildCount(); i++) {
				loadVariableInfo(currTreeNode.getChild(i), variablePrefix, contextNode);
			}
		}
	}

	/**
	 * Method to find variable node from the root contexts information.
	 * If context information is populated, the variable is searched only
	 * in the specified context. Otherwise, it is searched for in all of
	 * the root contexts for finding a match.
	 * 
	 * @param treeNode - Variable name {@link Tree}
	 * @param variablePrefix - Variable prefix string
	 * @param contextNode - Composite node representing the parent
	 * 						under which the variable has to be searched.
	 * 							
	 */
	private void findVariableFromRootContexts(Tree treeNode, String variablePrefix, 
																	CompositeNode contextNode) {
		
		assert(treeNode.getChildCount() > 0);
		Tree rootTreeNode = treeNode.getChild(0);
		assert(rootTreeNode.getType() == 20);
		ContextNode currContext = null;
		StringBuilder variableSelection = null;
		
		String variableName = rootTreeNode.getText();

		// Without a prefixed parent context the first segment must match a root context name;
		// every matching root is searched, so two roots with the same name both record entries.
		if(contextNode == null || variablePrefix == null) {
			
			for(CompositeNode rootContext : this.rootContexts) {
				
				if(rootContext.getName().equals(variableName)) {
					
					currContext = rootContext;
					variableSelection = new StringBuilder(variableName);
					findVariableFromContext(currContext, variableSelection, treeNode, rootTreeNode);
				}
			}
		}
		else {
			
			// Inside a condition the first segment is resolved relative to the indexed node, and
			// the stored key gets the outer prefix, e.g. prefix "Sys.Tab" and name "col" give
			// "Sys.Tab.col".
			currContext = contextNode.getChildNode(variableName);
			assert(variablePrefix != null);
			variableSelection = new StringBuilder(variablePrefix + "." + variableName);
			findVariableFromContext(currContext, variableSelection, treeNode, rootTreeNode);
		}
	}

	/**
	 * Find variable from the specified {@link ContextNode}.
	 * 
	 * @param currContext - Context node in which variable has to be
	 * 						searched.
	 * @param variableSelection - Variable selection prefix.
	 * @param treeNode - Variable name {@link Tree} to be searched.
	 * @param rootTreeNode - Tree node	for which prefix search has
	 * 						to be performed.
	 */
	private void findVariableFromContext(ContextNode currContext, 
				StringBuilder variableSelection, Tree treeNode, Tree rootTreeNode) {
		
		if(currContext == null) {
			return;
		}
		
		// Variables inside an index condition on the first segment are recorded too; this casts
		// the context to CompositeNode.
		if(containsIndexNode(rootTreeNode)) {
			
			addVariableInfoFromCondition(rootTreeNode.getChild(0), 
											(CompositeNode)currContext, variableSelection.toString());
		}
		
		// variableSelection is extended in place with the remaining segments; a null result means
		// some segment had no matching child, so nothing is recorded.
		currContext = buildVariableFragment(treeNode, variableSelection, currContext); 

		if(currContext != null) {
			
			varToContextSelectionMap.put(variableSelection.toString(), currContext.getAsContextSelectionNode());   
		}
	}

	/**
	 * Build variable fragment. A variable such as System1.Table.abc.cde is considered as one
	 * fragment. 
	 * 
	 * @param treeNode - Tree node from which fragment informaton has to be extracted.
	 * @param variableSelection - Variable selection string.
	 * @param currContext - Context node from which search has to be performed.
	 * 
	 * @return ContextNode
	 * 			<br>Corresponding {@link ContextNode}.
	 */
	private ContextNode buildVariableFragment(Tree treeNode,
			StringBuilder variableSelection, ContextNode currContext) {
		
		// A single-segment variable keeps the context it was given.
		if (treeNode.getChildCount() >= 2) {
			
			for (int i = 1; i < treeNode.getChildCount(); i++) {

				Tree currTreeNode = treeNode.getChild(i);
				// The key grows before the lookup, so a failed lookup still leaves the appended
				// text in the builder, which is discarded when null is returned.
				variableSelection.append(".").append(currTreeNode.getText());

				ContextNode childContext = null;
				
				if(currContext instanceof CompositeNode) {
					
					childContext = ((CompositeNode)currContext).getChildNode(currTreeNode.getText());
				}
				else {
					assert(currContext instanceof LeafNode);
					assert(currContext.getName().equals(currTreeNode.getText()));
				}

				// A leaf reached before the last segment also ends here with null, since
				// childContext stays null.
				if (childContext == null) {
					return null;
				}
				
				// An index on the last segment is not expanded here; only intermediate indexed
				// segments have their conditions loaded.
				if (containsIndexNode(currTreeNode) && !isLeafNode(currTreeNode)
						&& childContext instanceof CompositeNode) {
					
					addVariableInfoFromCondition(currTreeNode.getChild(0), 
							(CompositeNode) childContext, variableSelection.toString());
				}
				
				currContext = childContext;
			}
			return currContext;
		}
		
		return currContext;
	}

	/**
	 * Add variable information from the condition.
	 * 
	 * @param parentTreeNode - Parent tree node to be processed.
	 * @param currContext - Context node for which variable has to be
	 * 						searched for in condition.
	 * @param variablePrefix - Variable prefix string to the variable being searched.
	 */
	private void addVariableInfoFromCondition(Tree parentTreeNode, CompositeNode currContext, String variablePrefix) {
		
		assert(parentTreeNode.getType() == 9);
		
		for(int i=0; i<parentTreeNode.getChildCount(); i++) {
			
			Tree childNode = parentTreeNode.getChild(i);
			// Each condition child is walked with the indexed node as context, so names inside
			// resolve against it rather than against the roots.
			loadVariableInfo(childNode, variablePrefix, currContext);
		}
	}
}
