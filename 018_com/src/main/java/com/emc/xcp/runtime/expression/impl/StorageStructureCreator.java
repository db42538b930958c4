/*
 * Builds a nested map outline of an expression's data path from its parse tree, with one handler
 * per tree node. A parent reads each child handler's result through getStorageStructure, so the
 * children must run handleNodes first. init must supply the node and the context node before
 * either step. Identifier nodes nest their children's merged maps under their own text, and other
 * nodes pass up the first child's map unchanged.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.runtime.expression.NodeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

public class StorageStructureCreator implements NodeHandler {
  private Tree node = null;
  private Object storageStructure;
  private ContextNode currentContextNode;

  @Override
  public void handleNodes(List nodeHandlers) {
    List<StorageStructureCreator> sscNodeHandlers = (List<StorageStructureCreator>)nodeHandlers;
    // For an identifier, a leaf context node yields {name: null}. A composite merges all child
    // maps into one, with later children overwriting duplicate keys, then nests it: children
    // {Amount: null} and {Date: null} under a repeating Items give {Items: [{Amount: null, Date:
    // null}]}, and a non-repeating Items gives {Items: {...}}.
    switch (node.getType()) {
      // identifier token
      case 20:
        //is the current context node leaf node
        if (currentContextNode instanceof LeafNode) {
          storageStructure = new HashMap();
          ((Map)storageStructure).put(node.getText(), null);
        } else if (currentContextNode instanceof CompositeNode && sscNodeHandlers != null) {
          //if the current identifier is repeating composite , then it would
          //have a list map
          Map<String, Object> objMap = new HashMap();
          //if children are available, then iterate through them and create the current ele
          for (StorageStructureCreator sscNodeHandler : sscNodeHandlers) {
            //This could be composite node or Leaf Node
            for (String key : ((Map<String, Object>)sscNodeHandler.getStorageStructure())
                .keySet()) {
              objMap.put(key, ((Map<String, Object>)sscNodeHandler.getStorageStructure()).get(key));
            }

          }
          storageStructure = new HashMap<String, Object>();
          if (currentContextNode.isRepeating()) {
            List<Map<String, Object>> objList = new ArrayList<Map<String, Object>>();
            objList.add(objMap);
            ((Map)storageStructure).put(node.getText(), objList);
          } else {
            ((Map)storageStructure).put(node.getText(), objMap);
          }

        }
        break;
      default:
        // With no child handlers the structure stays as it was, which is null unless it was set
        // earlier.
        if (sscNodeHandlers != null) {
          storageStructure = sscNodeHandlers.get(0).getStorageStructure();
        }
    }

  }

  public Tree getNode() {
    return node;
  }


  public void setAsRootNodeHandler() {

  }

  public void init(Tree node, ContextNode contextNode) {
    this.node = node;
    this.currentContextNode = contextNode;
  }

  public Object getStorageStructure() {
    return storageStructure;
  }
}
