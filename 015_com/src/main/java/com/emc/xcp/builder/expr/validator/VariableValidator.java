/*
 * Type-checks a variable reference node whose children are path segments, each of which may carry
 * a selector. The segment text is looked up in the context's variable-to-ContextSelection map,
 * prefixed with the active selector's name when one exists. The resulting selection chain is
 * trimmed to the path length and paired with the segments. The result takes the leaf selection's
 * type and is marked repeating for an unindexed repeating segment or a BOOLEAN selector. It is
 * then checked against the caller's allowed types.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.ArithmeticUtils;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.tree.Tree;

/**
 * Holds the logic necessary to type validate variables within expressions.
 *
 */
public class VariableValidator implements TypeValidator {

    // Token type of variable nodes
    private static final List<Integer> supportedTypes = Arrays.asList(5);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentTree, List<ValueReturnType> allowedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentTree);

        // A node with no segments has no name to look up, so it fails before the map is consulted.
        if (childNodes.length == 0) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_TREE_VARIABLE");
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentTree);
            return null;
        }
        // Collected before the lookup: the segments whose first child has a child, meaning they
        // carry a selector.
        List<Tree> selectorChildNodes = getChildNodesContainingSelectors(childNodes);
        String variableRelativeName = VariableUtils.getVariableNameText(childNodes);
        
        // Returns null for an unknown variable with the error already recorded; the next check
        // returns before that null is used.
        ContextSelection varSelection = getContextSelection(typeValidatorContext, parentTree, variableRelativeName);
        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }
        ContextSelectionUtils.getContextSelectionAsString(varSelection);
        ContextSelection selectionLeaf = ContextSelectionUtils.getContextSelectionLeaf(varSelection);
        
        // Inside a selector, the chain can begin with the selector's own links; trimming to
        // childNodes.length aligns the first remaining link with the first segment.
        ContextSelection relativeRoot = getRelativeSelectionRoot(ContextSelectionUtils.getContextSelectionRoot(varSelection), childNodes.length);
        // Pairs each trimmed chain link with its segment tree in order, so the repeating check can
        // see whether that segment carries a selector.
        Map<ContextSelection, Tree> contextSelectionToTree = getContextSelectionTree(relativeRoot, childNodes);

        boolean isRepeating = isAnyNodeRepeating(variableRelativeName, relativeRoot, contextSelectionToTree);

        // Only a selector that evaluates to BOOLEAN forces a repeating result; an INTEGER selector
        // leaves the flag from the chain walk unchanged.
        if (selectorChildNodes.size() > 0 && isConditional(typeValidatorContext, selectorChildNodes)) {
            isRepeating = true;
        }
        ValueReturnType varReturnType = new ValueReturnType(ContextSelectionUtils.getType(selectionLeaf), isRepeating);
        // The mismatch message quotes both the allowed list and the computed type, such as an
        // allowed single STRING against a repeating STRING.
        if (!ArithmeticUtils.isTypeCompatible(allowedValueTypes, varReturnType)) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_VAR_CONTEXT", allowedValueTypes, varReturnType);
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentTree);
            return null;
        } else if (selectorChildNodes.size() == 0) {
            return varReturnType;
        }
        
        return varReturnType;
    }
    
    /**
     * Skips the leading segments of the selection chain that the enclosing selector contributes,
     * so the chain left is as long as the relative path.
     */
    private ContextSelection getRelativeSelectionRoot(ContextSelection root, int relativeLength) {
        int depth = 0;
        for (ContextSelection sel = root; sel != null; sel = sel.getChildRef()) {
            depth++;
        }
        ContextSelection start = root;
        // Example: with a chain of 3 links and a path of 2 segments, the loop advances once and
        // returns the second link; a chain no longer than the path is returned unchanged.
        for (int i = relativeLength; i < depth; i++) {
            start = start.getChildRef();
        }
        return start;
    }

    /**
     * Precondition: the chain holds at least childNodes.length links, because each step follows
     * getChildRef without a null check.
     */
    private Map<ContextSelection, Tree> getContextSelectionTree(ContextSelection contextSelectionRoot, Tree[] childNodes) {
        Map<ContextSelection, Tree> contextSelectionTree = new HashMap<>();
        ContextSelection currCtxSel = contextSelectionRoot;
        for (int i = 0; i < childNodes.length; i++) {
            contextSelectionTree.put(currCtxSel, childNodes[i]);
            currCtxSel = currCtxSel.getChildRef();
        }
        return contextSelectionTree;
    }
        
    /**
     * Inside a selector, the relative name is also registered as a conditional fragment, which
     * isConditional later reads to judge a BOOLEAN selector.
     */
    private ContextSelection getContextSelection(TypeValidatorContext typeValidatorContext, Tree parentTree, String variableRelativeName) {
        String variableAbsoluteName = variableRelativeName;
        if (typeValidatorContext.doesSelectorExist()) {
            typeValidatorContext.getVariableSelector().addConditionalFragment(variableRelativeName);
            // Example: selector name "a" and relative name "b.c" give the lookup key "a.b.c".
            variableAbsoluteName = typeValidatorContext.getVariableSelector().getSelectorName() + "." + variableRelativeName;
        }
        
        if (!typeValidatorContext.getVarToContextSelectionMap().containsKey(variableAbsoluteName)) {
            String errorMessage = typeValidatorContext.getValidationMessage("VARIABLE_NOT_FOUND", variableAbsoluteName);
            // The error is attached to the first segment rather than to the whole variable node.
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentTree.getChild(0));
            return null;
        }

        ContextSelection selection = typeValidatorContext.getVarToContextSelectionMap().get(variableAbsoluteName);
        return selection;
    }

    private boolean isAnyNodeRepeating(String variableRelativeName, ContextSelection selection, Map<ContextSelection, Tree> contextSelectionToTree) {
        // Walks the chain recursively, comparing each link's name with the first remaining path
        // segment; on a match that segment is consumed, so "a.b" becomes "b".
        String lookupVarName = variableRelativeName.split("\\.")[0];
        if (ContextSelectionUtils.getName(selection).equals(lookupVarName)) {
            // A repeating link counts only when its segment has no selector child, so an indexed
            // or filtered segment does not make the path repeating here.
            if (ContextSelectionUtils.isRepeating(selection)
                    && contextSelectionToTree.get(selection).getChild(0).getChildCount() == 0) {
                return true;
            }
            // When the remaining name has no further segment, the length test leaves it unchanged.
            if (variableRelativeName.length() > (lookupVarName.length() + 1)) {
                variableRelativeName = variableRelativeName.substring(lookupVarName.length() + 1);
            }
        }
        
        if(selection.getChildRef() != null) {
            return isAnyNodeRepeating(variableRelativeName, selection.getChildRef(), contextSelectionToTree);
        } else {
            return false;            
        }
    }

    /**
     * For each selector segment, this registers the path up to that segment as the context's
     * selector. It checks the selector expression as BOOLEAN or INTEGER and then removes the
     * selector. Any error clears the result and stops the loop.
     */
    private boolean isConditional(TypeValidatorContext typeValidatorContext, List<Tree> selectorChildNodes) {
        boolean isConditional = false;

        for (Tree childNode : selectorChildNodes) {
            assert childNode.getChild(0).getChildCount() == 1;

            Tree selectorTree = childNode.getChild(0).getChild(0);
            String variableContextSelector = VariableUtils.getVariableNameText(getVarSelectorTree(childNode));

            typeValidatorContext.addSelectorToContext(variableContextSelector);
            ValueReturnType returnType = typeValidatorContext.getValidator(selectorTree).computeSubExpressionReturnType(typeValidatorContext, selectorTree, Arrays.asList(new ValueReturnType(ValueType.BOOLEAN, false), new ValueReturnType(ValueType.INTEGER, false)));

            if (!typeValidatorContext.hasErrorOccurred()) {
                if (returnType.getValueType() == ValueType.BOOLEAN) {
                    List<String> fragments = typeValidatorContext.getVariableSelector().getAllConditionalFragment();
                    // A BOOLEAN condition in which no variable registered a conditional fragment
                    // is reported as INVALID_CONDITIONAL_NODE.
                    if(fragments.size() == 0) {
                        String errorMessage = typeValidatorContext.getValidationMessage("INVALID_CONDITIONAL_NODE");
                        typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                    }
                    isConditional = true;
                }
            }
            // Removed before the error check, so each addSelectorToContext call is paired with a
            // removal even when validation failed.
            typeValidatorContext.removeSelector();

            if (typeValidatorContext.hasErrorOccurred()) {
                isConditional = false;
                break;
            }
        }

        return isConditional;
    }

    /**
     * Returns the sibling segments from the first up to and including this one; the segment at
     * index 1 yields segments 0 and 1, which name the selector's context.
     */
    private Tree[] getVarSelectorTree(Tree childNode) {
        List<Tree> childSelectors = new ArrayList<Tree>();
        for (int i = 0; i < (childNode.getChildIndex() + 1); i++) {
            childSelectors.add(childNode.getParent().getChild(i));
        }
        return childSelectors.toArray(new Tree[childSelectors.size()]);
    }

    private List<Tree> getChildNodesContainingSelectors(Tree[] variableTokens) {
        List<Tree> childNodesContainingSelectors = new ArrayList<Tree>();
        for (int i = 0; i < variableTokens.length; i++) {
            Tree childNode = variableTokens[i];
            // A segment's first child holds its optional selector as that child's single child.
            if (childNode.getChild(0).getChildCount() > 0) {
                assert childNode.getChild(0).getChildCount() == 1;
                childNodesContainingSelectors.add(childNode);
            }
        }
        return childNodesContainingSelectors;
    }
}
