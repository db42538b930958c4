/*
 * Builds an expression string bottom-up from a parsed ANTLR tree. Each writer is bound to one tree
 * node through init. handleNodes then receives the already-finished writers of that node's
 * children, picks a formatting routine from the node's type code and appends the result to the
 * writer's own buffer. Parents read their children through getExpressionString, so a child's
 * handleNodes must run before its parent's. Index children (type 9) are held back and written
 * after a closing parenthesis, brace or call.
 */
package com.emc.xcp.runtime.expression;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.expression.impl.SpELWriter;

import java.util.List;

import org.antlr.runtime.tree.Tree;

public abstract class AbstractExpressionWriter implements NodeHandler {

    /**
     * Created fresh by init and null until then, so getExpressionString called before init throws
     * NullPointerException.
     */
    protected StringBuilder expStringBuilder = null;
    protected Tree node = null;
    /**
     * Set by setAsRootNodeHandler; no method of this class reads it.
     */
    protected boolean isRootNodeWriter = false;

    protected ContextNode contextNode;

    /**
     * Must run before handleNodes, and it resets the buffer so a reused writer starts empty.
     * contextNode may be null: the tree walker passes a context node only for identifiers.
     */
    public void init(Tree node, ContextNode contextNode) {
        this.expStringBuilder = new StringBuilder();
        this.node = node;
        this.contextNode = contextNode;
    }

    /**
     * Expects exactly two finished operand writers. For example, operands "a" and "b" under a node
     * with text "+" give "a + b". No parentheses are added, so grouping in the output comes only
     * from parenthesis nodes.
     */
    protected void binaryOperatorHandler(List<AbstractExpressionWriter> nodeHandlers) {
        this.expStringBuilder.append(nodeHandlers.get(0).getExpressionString());
        this.expStringBuilder.append(" ").append(node.getText()).append(" "); // append binary operator
        this.expStringBuilder.append(nodeHandlers.get(1).getExpressionString());
    }

    /**
     * Writes prefix form, the operator text followed by the operand with no space, so "-" and "x"
     * give "-x". The cast requires the writer to be an AbstractExpressionWriter.
     */
    protected void unaryOperatorHandler(NodeHandler writer) {
        this.expStringBuilder.append(node.getText());
        this.expStringBuilder.append(((AbstractExpressionWriter) writer).getExpressionString());
    }

    /**
     * Returns everything the handlers have appended so far; parents call it only after the child's
     * handleNodes has run.
     */
    public String getExpressionString() {
        return expStringBuilder.toString();
    }

    /**
     * Children are written back to back with no separator, and an index child is written after
     * ")". If there are several index children, only the last is kept. For example, children "a +
     * b" and "[0]" give "(a + b)[0]".
     */
    protected void paranthesisHandler(List<AbstractExpressionWriter> writers) {
        AbstractExpressionWriter writerForIndex = null;
        this.expStringBuilder.append("(");
        for (AbstractExpressionWriter writer : writers) {
            // index nodes are appended after the closing parenthesis
            if (writer.getNode().getType() == 9) {
                writerForIndex = writer;
                continue;
            }
            this.expStringBuilder.append(writer.getExpressionString());
        }
        this.expStringBuilder.append(")");
        if (writerForIndex != null) {
            this.expStringBuilder.append(writerForIndex.getExpressionString());
        }
    }

    /**
     * Same scheme as the parenthesis handler but with braces, so children "1, 2" and index "[1]"
     * give "{1, 2}[1]".
     */
    protected void inlineArrayHandler(List<AbstractExpressionWriter> writers) {
        AbstractExpressionWriter indexWriter = null;
        this.expStringBuilder.append("{");
        for (AbstractExpressionWriter writer : writers) {
            // index nodes are appended after the closing brace
            if (writer.getNode().getType() == 9) {
                indexWriter = writer;
                continue;
            }
            this.expStringBuilder.append(writer.getExpressionString());
        }
        this.expStringBuilder.append("}");
        if (indexWriter != null) {
            this.expStringBuilder.append(indexWriter.getExpressionString());
        }
    }

    /**
     * Joins the argument strings with ", ", so "x" and "5" give "x, 5". An empty list appends
     * nothing.
     */
    protected void argumentHandler(List<AbstractExpressionWriter> writers) {
        int size = writers.size();
        for (int i = 0; i < size; i++) {
            this.expStringBuilder.append(writers.get(i).getExpressionString());
            if (i != writers.size() - 1) {
                this.expStringBuilder.append(", ");
            }
        }
    }

    /**
     * Wraps the concatenation of all children in square brackets with no separators, so a single
     * child "0" gives "[0]".
     */
    protected void indexHandler(List<AbstractExpressionWriter> writers) {
        this.expStringBuilder.append("[");
        for (AbstractExpressionWriter writer : writers) {
            this.expStringBuilder.append(writer.getExpressionString());
        }
        this.expStringBuilder.append("]");

    }

    /**
     * Only the first child writer is copied; with an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    protected void identifierHandler(List<AbstractExpressionWriter> writers) {
        this.expStringBuilder.append(writers.get(0).getExpressionString());
    }

    protected void int_float_boolValueHandler() {
        this.expStringBuilder.append(node.getText());
    }

    protected void stringValueHandler() {
        this.expStringBuilder.append("'").append(node.getText()).append("'");
    }

    /**
     * Uses the text of the node's first child, not the node's own text, so the function-name node
     * needs at least one child.
     */
    protected void handleFunctionName() {
        this.expStringBuilder.append(node.getChild(0).getText());
    }


    /**
     * Dispatches on the node's type code. The raw list is cast unchecked, and the tree walker
     * fills it with instances of the single handler class it was built with.
     */
    public void handleNodes(List nodeHandler) {
        List<AbstractExpressionWriter> writers = (List<AbstractExpressionWriter>) nodeHandler;
        switch (node.getType()) {
            // Children are matched by type, so their order does not matter, and a repeated type
            // keeps the last writer found. A missing name writer makes the append below throw
            // NullPointerException. For example, name "max" with arguments "a, b" gives "max(a,
            // b)".
            case 4:
                // Call: Function Name, Function Argument, Index
                AbstractExpressionWriter funcNameWriter = null, funcArgWriter = null, indexWriter = null;
                for (NodeHandler writer : writers) {
                    if (writer.getNode().getType() == 6) {
                        // Function Name
                        funcNameWriter = (AbstractExpressionWriter) writer;
                    }
                    if (writer.getNode().getType() == 7) {
                        // Function Arguments
                        funcArgWriter = (AbstractExpressionWriter) writer;
                    }
                    if (writer.getNode().getType() == 9) {
                        // Index for array result
                        indexWriter = (AbstractExpressionWriter) writer;
                    }
                }

                this.expStringBuilder.append(funcNameWriter.getExpressionString())
                        .append("(");
                if (funcArgWriter != null) {
                    this.expStringBuilder.append(funcArgWriter.getExpressionString());
                } else {
                    // With no arguments a single space is written, so the result looks like "now(
                    // )".
                    this.expStringBuilder.append(" ");
                }

                this.expStringBuilder.append(")");
                if (indexWriter != null) {
                    this.expStringBuilder.append(indexWriter.getExpressionString());
                }
                break;

            case 6:
                handleFunctionName();
                break;


            case 7:
                argumentHandler(writers);
                break;

            case 9:
                indexHandler(writers);
                break;

            case 10:
                paranthesisHandler(writers);
                break;

            case 11:
                inlineArrayHandler(writers);
                break;

            // operators
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Two writers give binary form and one gives unary form; with zero or more than
                // two writers nothing is appended.
                if (writers.size() > 2) {
                }
                if (writers.size() == 2) {
                    // 2 Operands
                    binaryOperatorHandler(writers);
                    break;
                }
                if (writers.size() == 1) {
                    // 1 Operand
                    unaryOperatorHandler(writers.get(0));
                }
                break;

            case 20:
                identifierHandler(writers);
                break;


            case 21:
            case 22:
            case 23:
                // Number and boolean literals are copied verbatim from the token text.
                int_float_boolValueHandler();
                break;

            case 24:
                stringValueHandler();
                break;

            default:
                // Any other type, such as 5 or 8 from the walker, concatenates its children with
                // no separator. The cast requires each child to be a SpELWriter.
                for (NodeHandler w : writers) {
                    AbstractExpressionWriter writer = (AbstractExpressionWriter) w;
                    this.expStringBuilder.append(((SpELWriter) writer).getExpressionString());
                }
                break;
        }

    }

    public Tree getNode() {
        return node;
    }

    /**
     * Only sets the flag; the walker calls it for an identifier that starts a context path.
     */
    public void setAsRootNodeHandler() {
        this.isRootNodeWriter = true;
    }



}
