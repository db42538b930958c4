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
 * Implementation of {@link ValidatorContext} with method overrides used to add syntax errors and
 * fetch validators for given node types.
 */
public class TypeValidatorContext implements ValidatorContext {
    /**
     * Keyed by the dotted selection text, e.g. "a.b.c"; a later match for the same text replaces
     * the earlier entry.
     */
    private Map<String, ContextSelection> varToContextSelectionMap =
        new HashMap<String, ContextSelection>();

    private List<ValidationError> validationErrors;
    private Tree rootParseTree;
    /**
     * Guards loadVariableInfos so the tree is walked at most once per context, whether or not
     * anything was collected.
     */
    private AtomicBoolean variableInfoLoaded;
    private List<CompositeNode> rootContexts;
    private Map<String, List<Function>> supportedFunctionMap;
    /**
     * Nested selectors are pushed and popped as the validators descend into conditions; the top is
     * the innermost one.
     */
    private Stack<VariableSelector> variableSelectors;
    private TypeValidatorLocator typeValidatorLocator;

    /**
     * A named variable selector together with the conditional fragments collected for it.
     */
    public static class VariableSelector {
        private String variableSelector;
        private List<String> conditionalFragments;

        VariableSelector(String selectorName) {
            this.variableSelector = selectorName;
            conditionalFragments = new ArrayList<String>();
        }

        /**
         * Add the variable to a variable selector as conditional fragment.
         * 
         * @param fragment of conditional fragment which needs to be added to the list of
         *        conditional fragment.
         */
        public void addConditionalFragment(String fragment) {
            conditionalFragments.add(fragment);
        }

        /**
         * Get the list of all the conditional fragments in a variable selector.
         * 
         * @return List of all the conditional fragments.
         */
        public List<String> getAllConditionalFragment() {
            return Collections.unmodifiableList(conditionalFragments);
        }

        /**
         * Get the name of the variable.
         * 
         * @return variable name.
         */
        public String getSelectorName() {
            return variableSelector;
        }
    }

    public TypeValidatorContext(Tree rootParseTree,
                                List<TypeValidator> supportedValidators,
                                List<Function> supportedFunctions,
                                List<ValidationError> scanErrors,
                                CompositeNode... rootContexts) {
        
        // Copies the scan errors so that adding validation errors never changes the caller's list;
        // any scan error makes hasErrorOccurred true from the start.
        this.validationErrors = new ArrayList<ValidationError>(scanErrors);
        this.rootContexts = convertToList(rootContexts);
        this.rootParseTree = rootParseTree;
        supportedFunctionMap = getSupportedFunctionMap(supportedFunctions);
        variableInfoLoaded = new AtomicBoolean(false);
        variableSelectors = new Stack<VariableSelector>();
        typeValidatorLocator = new TypeValidatorLocator(supportedValidators);
    }

    /**
     * Validate the return ValueType of the expression that was provided while creating the
     * context for this validator.
     * 
     * @param expectedReturnType ValueType expected from the expression that is being
     *        validated.
     * @param isRepeating whether the expected return value is repeating.
     */
    @Override
    public void validateExpressionReturn(ValueType expectedReturnType, boolean isRepeating) {
        // Null means validation was skipped or no validator matched the root; earlier errors also
        // suppress the return type check.
        ValueReturnType actualReturn =
            validateExpressionReturnInternal(Arrays.asList(new ValueReturnType(expectedReturnType,
                                                                                isRepeating)));
        if (actualReturn != null && !hasErrorOccurred()) {
            EnumSet<ValueType> validSet = EnumSet.of(expectedReturnType);
            // The repeating flag is compared only inside the validator; this check looks at the
            // value type alone, with INTEGER accepted for FLOAT.
            if (!ArithmeticUtils.isTypeCompatible(validSet, actualReturn.getValueType())) {
                addErrorTreeFragment(getValidationMessage("EXPECTED_ACTUAL",
                                                          expectedReturnType.toString(),
                                                          actualReturn.toString()),
                                     rootParseTree);
            }
        }
    }

    @Override
    public void validateExpressionReturnByValueType(ValueType expectedReturnType) {
        // Both the repeating and the single form are offered, so the repeating flag of the result
        // is not constrained.
        ValueReturnType actualReturn =
            validateExpressionReturnInternal(Arrays.asList(new ValueReturnType(expectedReturnType,
                                                                                true),
                                                           new ValueReturnType(expectedReturnType,
                                                                               false)));

        if (actualReturn != null && !hasErrorOccurred()) {
            EnumSet<ValueType> validSet = EnumSet.of(expectedReturnType);
            if (!ArithmeticUtils.isTypeCompatible(validSet, actualReturn.getValueType())) {
                addErrorTreeFragment(getValidationMessage("EXPECTED_ACTUAL",
                                                          expectedReturnType.toString(),
                                                          actualReturn.toString()),
                                     rootParseTree);
            }
        }
    }

    @Override
    public void validateExpressionReturn(ValueType expectedReturnType) {
        validateExpressionReturn(expectedReturnType, false);
    }

    public Map<String, ContextSelection> getVarToContextSelectionMap() {
        return varToContextSelectionMap;
    }

    /**
     * Associate error message with a parse tree node and log the error information; the add*Error
     * methods are meant to be used in custom {@link TypeValidator} implementations for reporting
     * user errors.
     * 
     * @param message error message to associate with the error.
     * @param node parse tree node that is in error.
     */
    public void addErrorTreeFragment(String message, Tree node) {
        // Without a node the error carries only the message, with no line, column or token.
        if (node != null) {
            validationErrors.add(new ValidationError.Builder(message).setLine(node.getLine())
                                 .setCol(node.getCharPositionInLine())
                                 .setFailingToken(node.getText())
                                 .build());
        } else {
            validationErrors.add(new ValidationError.Builder(message).build());
        }
    }

    /**
     * Associate error message with an antlr {@link Token} that is in error; the add*Error methods
     * are meant to be used in custom {@link TypeValidator} implementations for reporting user
     * errors.
     * 
     * @param message error message to associate with the error.
     * @param token token that is in error.
     */
    public void addErrorToken(String message, Token token) {
        if (token != null) {
            validationErrors.add(new ValidationError.Builder(message).setLine(token.getLine())
                                 .setCol(token.getCharPositionInLine())
                                 .setFailingToken(token.getText())
                                 .build());
        } else {
            validationErrors.add(new ValidationError.Builder(message).build());
        }
    }

    /**
     * Utility method to return an array of parse tree nodes for the children of an input parse tree
     * node.
     * 
     * @param tree input parse tree whose child nodes are to be returned.
     * 
     * @return array of the child parse tree nodes, empty array if none.
     */
    public static Tree[] getChildNodes(Tree tree) {
        if (tree == null) {
            return new Tree[0];
        }
        List<Tree> childNodes = new ArrayList<Tree>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            childNodes.add(tree.getChild(i));
        }

        return childNodes.toArray(new Tree[childNodes.size()]);
    }

    /**
     * Determine whether a {@link TypeValidator} encountered user error during the validation.
     * 
     * @return true if errors were encountered, false otherwise.
     */
    public boolean hasErrorOccurred() {
        if (validationErrors.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Retrieve all the validation errors generated from prior validation calls.
     * 
     * @return validation error list or empty list if no errors.
     */
    @Override
    public List<ValidationError> getValidationErrors() {
        return Collections.unmodifiableList(validationErrors);
    }

    /**
     * Retrieve the variable names encountered in the expression.
     * 
     * @return list of variable names.
     */
    @Override
    public List<String> getVariableNames() {
        loadVariableInfos(rootParseTree);
        // Returns a fixed-size copy of the keys; its order follows the HashMap and is not stable.
        return Arrays.asList(varToContextSelectionMap.keySet().toArray(new String[0]));
    }

    /**
     * Despite its name this tests whether the node is the last child of its parent; the node must
     * have a parent.
     */
    public static boolean isLeafNode(Tree currTreeNode) {
        // A node without a parent throws a NullPointerException here.
        if (currTreeNode.getChildIndex() == (currTreeNode.getParent().getChildCount() - 1)) {
            return true;
        }
        return false;
    }

    public static boolean containsIndexNode(Tree currTreeNode) {
        if (currTreeNode.getChildCount() == 0) {
            return false;
        }
        // Token type 9 marks a conditional index node.
        if ((currTreeNode.getChild(0).getType() == 9) &&
            (currTreeNode.getChild(0).getChildCount() > 0)) {
            return true;
        }
        return false;
    }

    public void addSelectorToContext(String selectorString) {
        variableSelectors.add(new VariableSelector(selectorString));
    }

    public boolean doesSelectorExist() {
        return !variableSelectors.empty();
    }

    public VariableSelector getVariableSelector() {
        // Throws EmptyStackException when no selector was added; check doesSelectorExist first.
        return variableSelectors.peek();
    }

    public void removeSelector() {
        // Callers must pair this with addSelectorToContext; popping an empty stack throws.
        variableSelectors.pop();
    }

    public List<Function> getSupportedFunctions(String functionName) {
        return supportedFunctionMap.containsKey(functionName) ?
            supportedFunctionMap.get(functionName) : Collections.EMPTY_LIST;
    }

    public TypeValidator getValidator(Tree tree) {
        return typeValidatorLocator.getValidator(this, tree);
    }
    
    public String getValidationMessage(String messageConstant, Object ...params) {
        return ExpressionUtils.getLocalizedMessage(messageConstant, params);
    }
    
    /**
     * Null contexts and null entries are dropped, so rootContexts never holds null.
     */
    private List<CompositeNode> convertToList(CompositeNode[] contexts) {
        List<CompositeNode> nodes = new ArrayList<CompositeNode>();
        if (contexts != null) {
            for (CompositeNode node : contexts) {
                if (node != null) {
                    nodes.add(node);
                }
            }
            return nodes; 
        }
        return nodes;
    }    
    
    private ValueReturnType validateExpressionReturnInternal(List<ValueReturnType> expectedReturnTypes) {
        // Any earlier error, including scan errors, stops validation before the tree is walked.
        if ((rootParseTree == null) || (validationErrors.size() > 0)) {
            return null;
        }
        
        // Variables must be resolved before validators run, since they read
        // varToContextSelectionMap.
        loadVariableInfos(rootParseTree);
        TypeValidator validator = getValidator(rootParseTree);

        if (validator != null) {
            return validator.computeSubExpressionReturnType(this,
                                                            rootParseTree,
                                                            expectedReturnTypes);
        }
        return null;
    }
    
    private static Map<String, List<Function>> getSupportedFunctionMap(List<Function> supportedFunctions) {
        Map<String, List<Function>> functionsMap = new HashMap<String, List<Function>>();

        if (supportedFunctions == null) {
            return functionsMap;
        }

        // Functions sharing a name are kept together in list order, giving overloads.
        for (Function function : supportedFunctions) {
            String functionName = function.getName();
            // If a function with same name is already specified, add the new
            // function in the list to the set of functions already present.
            if (!functionsMap.containsKey(functionName)) {
                functionsMap.put(functionName, new ArrayList<Function>());
            }
            functionsMap.get(functionName).add(function);
        }

        return functionsMap;
    }    
    
    private void loadVariableInfos(Tree root) {
        // Variable info is loaded only once; nothing is collected when there are validation errors.
        if (!variableInfoLoaded.get()) {
            // The flag is set even when loading is skipped for a null root or existing errors, so
            // later calls never retry.
            if (root != null) {
                if (validationErrors.size() == 0) {
                    loadVariableInfo(root, null, null);
                }
            }
    
            // Set loaded variable info to true.
            variableInfoLoaded.set(true);
        }
    }    

    /**
     * Variable prefix and context node are null at the top level and set only when walking the
     * children of a condition.
     */
    private void loadVariableInfo(Tree currTreeNode, String variablePrefix, CompositeNode contextNode) {
        // Token type 5 marks a dotted variable node.
        if (currTreeNode.getType() == 5) {
            if (currTreeNode.getChildCount() >= 1) {
                // This is the base case where we have reached the outer most node
                // e.g a.b[0].c.d
                if (variablePrefix == null) {
                    // A null prefix always means lookup from the root contexts, whatever context
                    // node was passed.
                    findVariableFromRootContexts(currTreeNode, null, null);
                } else {
                    findVariableFromRootContexts(currTreeNode, variablePrefix, contextNode);
                }
            }
        } else {
            if (currTreeNode.getChildCount() > 0) {
                for (int i = 0; i < currTreeNode.getChildCount(); i++) {
                    loadVariableInfo(currTreeNode.getChild(i), variablePrefix, contextNode);
                }
            }
        }
    }

    private void findVariableFromRootContexts(Tree treeNode, String variablePrefix, CompositeNode contextNode) {
        assert treeNode.getChildCount() > 0;

        Tree rootTreeNode = treeNode.getChild(0);
        assert rootTreeNode.getType() == 20;
        ContextNode currContext = null;
        StringBuilder variableSelection = null;
        String variableName = rootTreeNode.getText();
        // Without a context node the variable is matched against the root contexts. Otherwise it
        // is a selection inside a condition, e.g a[.a==1].b, resolved against the given context.
        if ((contextNode == null) || (variablePrefix == null)) {
            // Every root context with a matching name is processed, so duplicate names each record
            // a selection.
            for (CompositeNode rootContext : rootContexts) {
                if (rootContext.getName().equals(variableName)) {
                    currContext = rootContext;
                    variableSelection = new StringBuilder(variableName);
                    findVariableFromContext(currContext, variableSelection, treeNode, rootTreeNode);
                }
            }
        } else {
            // A name absent from the context yields null, and the variable is then ignored.
            currContext = contextNode.getChildNode(variableName);
            assert variablePrefix != null;
            variableSelection =
                    new StringBuilder(variablePrefix + "." + variableName);
            findVariableFromContext(currContext, variableSelection, treeNode, rootTreeNode);
        }
    }

    private void findVariableFromContext(ContextNode currContext,
                                         StringBuilder variableSelection,
                                         Tree treeNode,
                                         Tree rootTreeNode) {
        if (currContext == null) {
            return;
        }
        // A condition on the root name is resolved before the path, with the root name as prefix,
        // e.g. "a" in a[.x==1].b.
        if ((containsIndexNode(rootTreeNode))) {
            // The cast assumes a conditioned root context is a CompositeNode; a LeafNode would
            // throw ClassCastException.
            addVariableInfoFromCondition(rootTreeNode.getChild(0), (CompositeNode) currContext,
                                         variableSelection.toString());
        }

        currContext = buildVariableFragment(treeNode, variableSelection, currContext);
        if (currContext != null) {
            // Only a path that resolves completely is recorded; any unknown segment drops the
            // whole variable.
            varToContextSelectionMap.put(variableSelection.toString(),
                                         currContext.getAsContextSelectionNode());
        }
    }

    private ContextNode buildVariableFragment(Tree treeNode,
                                              StringBuilder variableSelection,
                                              ContextNode currContext) {
        // Loop through each node in the parse tree node for the variable.
        // Child 0 is the root variable name, the following children are the path segments.
        if (treeNode.getChildCount() >= 2) {
            for (int i = 1; i < treeNode.getChildCount(); i++) {
                Tree currTreeNode = treeNode.getChild(i);
                // The segment is appended before its condition is processed, so the condition's
                // prefix includes it, e.g. "a.b" for a.b[.x==1].c.
                variableSelection.append(".").append(currTreeNode.getText());
                ContextNode childContext = null;
                // Logic to get the new ContextNode of this child.
                if (currContext instanceof CompositeNode) {
                    // Lookup uses the segment before the condition is applied, so the recorded
                    // context is that of the unfiltered child.
                    childContext =
                            ((CompositeNode) currContext).getChildNode(currTreeNode.getText());
                } else {
                    // Past a LeafNode childContext stays null and the method returns null, so a
                    // path through a leaf records nothing.
                    assert currContext instanceof LeafNode;
                    // We should be at the end of the path here, fail if not
                    assert currContext.getName().equals(currTreeNode.getText());
                }
                if (childContext == null) {
                    return null;
                }
                // Only add the index info in the variable info if the index is not on the leaf
                // node of the variable; its condition is resolved against the indexed node.
                // e.g in a.b[0].c[1] c is the leaf node and its index is not processed here,
                // while in a.b[0].c.d the index info for b is added.
                if (containsIndexNode(currTreeNode) && !isLeafNode(currTreeNode)
                        && childContext instanceof CompositeNode) {
                    addVariableInfoFromCondition(currTreeNode.getChild(0),
                                                 (CompositeNode) childContext,
                                                 variableSelection.toString());
                }
                currContext = childContext;
            }
            return currContext;
        }
        return currContext;
    }

    private void addVariableInfoFromCondition(Tree parentTreeNode,
                                              CompositeNode currContext,
                                              String variablePrefix) {
        assert parentTreeNode.getType() == 9;
        // Each child of the index node is walked with this selection as prefix and this context as
        // lookup scope.
        for (int i = 0; i < parentTreeNode.getChildCount(); i++) {
            Tree childNode = parentTreeNode.getChild(i);
            loadVariableInfo(childNode, variablePrefix, currContext);
        }
    }
}
