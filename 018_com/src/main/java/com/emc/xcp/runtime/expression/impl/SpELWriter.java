package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.runtime.expression.AbstractExpressionWriter;

import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Writes parsed expression trees out as SpEL text: identifiers become bracketed map keys and
 * conditional indexes become selections.
 */
public class SpELWriter extends AbstractExpressionWriter {

  private static final String SELECTION = ".?";
  private static final String PROJECTION = ".!";
  private static final String THIS = "#this";
  private static final String ROOT = "#root";


  @Override
  protected void indexHandler(List<AbstractExpressionWriter> writers) {
    // Nothing is written when the index node has no child.
    int childCount = node.getChildCount();
    boolean hasCondition = false;
    if (childCount > 0) {
      Tree indexChildNode = node.getChild(0);
      // comparison operator tokens turn the index into a selection
      if (indexChildNode.getType() == 13 ||
          indexChildNode.getType() == 15 ||
          indexChildNode.getType() == 16 ||
          indexChildNode.getType() == 17 || indexChildNode.getType() == 17 ||
          indexChildNode.getType() == 18 ||
          indexChildNode.getType() == 14 ||
          indexChildNode.getType() == 12 ||
          indexChildNode.getType() == 19) {
        hasCondition = true;
      }

      // A conditional index is written as a selection filtered against the current element, e.g.
      // ".?[#this" followed by the child writers' output and then "]".
      if (hasCondition) {
        expStringBuilder.append(SELECTION);
        expStringBuilder.append("[").append(THIS);
        for (AbstractExpressionWriter writer : writers) {
          expStringBuilder.append(writer.getExpressionString());
        }
        expStringBuilder.append("]");
      } else {
        // Any other index, such as a literal position, is written by the base writer.
        super.indexHandler(writers);
      }
    }

  }


  @Override
  protected void identifierHandler(List<AbstractExpressionWriter> writers) {
    // Only the outermost identifier is anchored to the root object, so later segments chain onto
    // the previous result.
    if (isRootNodeWriter) {
      expStringBuilder.append(ROOT);
    }
    expStringBuilder.append("[");
    expStringBuilder.append(node.getText());
    expStringBuilder.append("]");

    AbstractExpressionWriter indexWriter = null;
    AbstractExpressionWriter siblingWriter = null;

    // If several writers share one type, the last one wins. At most one index writer and one
    // sibling writer are kept.
    for (AbstractExpressionWriter writer : writers) {
      // token type 9 marks an index writer
      if (writer.getNode().getType() == 9) {
        indexWriter = writer;
      } else {
        siblingWriter = writer;
      }
    }
    if (indexWriter != null) {
      if (siblingWriter != null) {
        String indexWriterString = indexWriter.getExpressionString();
        expStringBuilder.append(indexWriterString);
        // After a selection the result is a collection, so the remaining path must be projected
        // over each selected element instead of appended directly.
        if (indexWriterString.startsWith(SELECTION)) {
          expStringBuilder.append(PROJECTION);
          expStringBuilder.append("[").append(THIS);
          expStringBuilder.append(siblingWriter.getExpressionString());
          expStringBuilder.append("]");
        } else {
          expStringBuilder.append(siblingWriter.getExpressionString());
        }
      } else {
        // An index with no following segment is only accepted when its first child has token type
        // 8. Any other form is rejected.
        if (indexWriter.getNode().getChild(0)
            .getType() == 8) {
          expStringBuilder.append(indexWriter.getExpressionString());
        } else {
          throw new RuntimeException("Unsupported expression");
        }
      }
    } else {
      if (siblingWriter != null) {
        // The root node and a non-repeating context node allow plain member access. A repeating
        // node needs a projection so that the rest of the path is applied to every element.
        if (isRootNodeWriter || !contextNode.isRepeating()) {
          super.identifierHandler(writers);
        } else {
          //expression e.g:  Claim.ClaimDetails.Amount
          //If ClaimDetails and Amount are not repeating , then the context node for ClaimDetails and Amount
          // will be CompositeNode with isRepeating as false
          // And for the identifier Claim , there will be RootContextNode which will behave as repeating.
          if (isRootNodeWriter) {
            throw new RuntimeException(
                "Root Node " + node.getText() + " cannot be repeating");
          }
          expStringBuilder.append(PROJECTION);
          expStringBuilder.append("[");
          super.identifierHandler(writers);
          expStringBuilder.append("]");
        }
      }

    }

  }


}
