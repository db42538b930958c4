/*
 * Builds the expression-editor context trees for UI components by picking a provider from the
 * runtime type of a DataModel. Each provider is created lazily on first use and kept in a static
 * field, so all callers share it. A static initializer registers one instance as a project and
 * library listener, and those events clear the cached trees of the data type, data service
 * contract and action contract providers. Helpers find nodes in a tree by leaf name or by
 * expression, derive a relation-aware system name from an expression, and map an action instance
 * container's category id to a UI event scope.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.application.context.ApplicationContextProvider;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectSystemNameInclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.sessionvariable.SessionVariableContextProvider;
import com.emc.xcp.artifact.uievent.UIEventContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.expr.util.impl.ContextTreeWalker;
import com.emc.xcp.builder.expr.util.impl.ExpressionTreeWalker;
import com.emc.xcp.builder.expr.util.impl.SubExpressionNodeHandler;
import com.emc.xcp.builder.workspace.ILibrary;
import com.emc.xcp.builder.workspace.ILibraryChangeListener;
import com.emc.xcp.builder.workspace.ILibraryManager;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.IXCPProjectChangeListener;
import com.emc.xcp.builder.workspace.XCPProjectManager;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.provider.ActionContractContextProvider;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservice.provider.DSCOutputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.provider.TaskContractContextProvider;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.uievent.UIEventScopeType;

import java.util.Iterator;
import java.util.List;

/**
 * UI component context provider utility class
 */
public final class UICompContextProviderUtils
		implements IXCPProjectChangeListener, ILibraryChangeListener {

	/**
	 * fetchInvokerScope compares a container's category id with this value to choose the
	 * ACTIONFLOW scope.
	 */
	public static final String ACTIONFLOW_CATEGORY_ID = "com.emc.xcp.artifact.actionFlow";
	private static ApplicationContextProvider appContextProvider;
	private static DataServiceContractContextProvider dscContextProvider;
	private static UICompDataTypeContextProvider dataTypeContextProvider;

	/**
	 * Built once by getDataTypeContextFilters, and that same array is returned to every caller
	 * afterwards.
	 */
	private static ContextNodeFilter[] dataTypeContextFilers;
	private static ActionContractContextProvider actionContractContextProvider;
	private static TaskContractContextProvider taskContractContextProvider;

	private static SessionVariableContextProvider sessionVariableContextProvider;

	/**
	 * The UI event methods replace these two fields with a new provider on every call, so each
	 * field holds only the most recently built one.
	 */
	private static UIEventContextProvider uiEventContextProvider;
	private static UIEventContextProvider uiEventWithPayloadContextProvider;

	static {
		// This instance has no state of its own; each listener callback only calls the static
		// reset. Registration happens when the class is first initialized, so events before any
		// static member is used are not seen.
		UICompContextProviderUtils instance = new UICompContextProviderUtils();
		XCPProjectManager.INSTANCE.addProjectChangeListener(instance);
		ILibraryManager.INSTANCE.addLibraryChangeListener(instance);
	}

	/**
	 * Created on first call and shared afterwards; reset clears its cache but never replaces the
	 * instance.
	 */
	public static DataServiceContractContextProvider getDSCContextProvider() {
		if (dscContextProvider == null) {
			dscContextProvider = new DataServiceContractContextProvider();
		}
		return dscContextProvider;
	}

	public static ActionContractContextProvider getActionContractContextProvider() {
		if (actionContractContextProvider == null) {
			actionContractContextProvider = new ActionContractContextProvider();
		}
		return actionContractContextProvider;
	}

	public static TaskContractContextProvider getTaskContractContextProvider() {
		if (taskContractContextProvider == null) {
			taskContractContextProvider = new TaskContractContextProvider();
		}
		return taskContractContextProvider;
	}

	public static SessionVariableContextProvider getSessionVariableContextProvider() {
		if (sessionVariableContextProvider == null) {
			sessionVariableContextProvider = new SessionVariableContextProvider();
		}
		return sessionVariableContextProvider;
	}

	/**
	 * Private because callers reach it through getContextTree, which always passes the fixed data
	 * type filters.
	 */
	private static UICompDataTypeContextProvider getDataTypeContextProvider() {
		if (dataTypeContextProvider == null) {
			dataTypeContextProvider = new UICompDataTypeContextProvider();
		}
		return dataTypeContextProvider;
	}

	/**
	 * Get Application context tree.
	 * 
	 * @param locator
	 * @return ContextNode
	 */
	public static ContextNode getApplicationContextTree(IArtifactLocator locator) {
		if (appContextProvider == null) {
			appContextProvider = new ApplicationContextProvider();
		}
		// The tree is requested with no model and an empty filter array.
		return appContextProvider.getContextTree(locator, null, new ContextNodeFilter[0]);
	}

	/**
	 * Get Sessionvariable context Tree.
	 * 
	 * @param locator
	 * @return ContextNode
	 */
	public static ContextNode getSessionvariableContextTree(IArtifactLocator locator, com.emc.xcp.model.sessionvariable.SessionVariable sesVaruable,
			ContextNodeFilter... filters) {
		if (sessionVariableContextProvider == null) {
			sessionVariableContextProvider = new SessionVariableContextProvider();
		}
		// The source variable is set on the same shared instance that
		// getSessionVariableContextProvider returns, and it is set before the tree is built.
		sessionVariableContextProvider.setSourceSessionVariable(sesVaruable);
		return sessionVariableContextProvider.getContextTree(locator, null, filters);
	}

	public static ContextNode getUIEventContextTreeWithPayload(IArtifactLocator locator, ActionInstanceContainer container) {

		// A new provider is built on each call, scoped by the container's category, so one
		// caller's scope never carries over to the next call.
		uiEventWithPayloadContextProvider = new UIEventContextProvider(fetchInvokerScope(container));
		return uiEventWithPayloadContextProvider.getContextTree(locator, null, new ContextNodeFilter[0]);

	}

	/**
	 * Get UI Event context Tree.
	 * 
	 * @param locator
	 * @return ContextNode
	 */
	public static ContextNode getUIEventContextTree(IArtifactLocator locator, ActionInstanceContainer container) {
		// This differs from the payload variant only in passing FETCH_EVENT_NAMES_ONLY to the
		// provider.
		uiEventContextProvider = new UIEventContextProvider(UIEventContextProvider.FETCH_EVENT_NAMES_ONLY, fetchInvokerScope(container));
		return uiEventContextProvider.getContextTree(locator, null, new ContextNodeFilter[0]);
	}

	/**
	 * Returns context tree of the dataModel passed.
	 * 
	 * @param locator
	 * @return contextTree
	 */
	public static ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
        // A null model returns before any provider is created.
        if (model == null) {
            return null;
        }

        ContextNode contextTree;

        if (model instanceof DataType) {
            // The caller's filters are ignored here, and the tree comes from the per-model cache
            // of UICompDataTypeContextProvider with the fixed filter set.
            contextTree = getDataTypeContextProvider().getContextTree(locator, model, getDataTypeContextFilters());
        } else if (model instanceof DataServiceContract) {
            // The output filter wins: if filters hold both a DSCOutputFilter and a DSCInputFilter,
            // the outputs tree is built. Only when neither is present does the full tree receive
            // the caller's filters.
            DSCOutputFilter outputFilter = findDataServiceContractOutputFilter(filters);
            if (outputFilter != null) {
                contextTree = getDSCContextProvider().getOutputsContextTree(locator, (DataServiceContract)model);
            } else {
                DSCInputFilter inputFilter = findDataServiceContractInputFilter(filters);
                if (inputFilter != null) {
                    contextTree = getDSCContextProvider().getInputsContextTree(locator, (DataServiceContract)model);
                } else {
                    contextTree = getDSCContextProvider().getContextTree(locator, model, filters);
                }
            }
        } else if (model instanceof ActionContract) {
            // This uses the same output-before-input precedence as the data service contract
            // branch, but with the action contract provider.
            DSCOutputFilter outputFilter = findDataServiceContractOutputFilter(filters);
            if (outputFilter != null) {
                contextTree = getActionContractContextProvider().getOutputsContextTree(locator, (ActionContract)model);
            } else {
                DSCInputFilter inputFilter = findDataServiceContractInputFilter(filters);
                if (inputFilter != null) {
                    contextTree = getActionContractContextProvider().getInputsContextTree(locator, (ActionContract)model);
                } else {
                    contextTree = getActionContractContextProvider().getContextTree(locator, model, filters);
                }
            }
        } else if (model instanceof TaskContract) {
            contextTree = getTaskContractContextProvider().getContextTree(locator, model, filters);
        } else if (model instanceof SessionVariable) {
            contextTree = getSessionVariableContextProvider().getContextTree(locator, model, filters);
        } else {
            // Any other model type falls back to the global provider locator with the caller's
            // filters.
            contextTree = ContextProviderLocator.INSTANCE.getTreeNode(locator, model, filters);
        }
        return contextTree;
    }

	/**
	 * As above, with the tree of a session variable built for expression editing or not; other
	 * models give the same tree either way.
	 */
	public static ContextNode getContextTree(IArtifactLocator locator, DataModel model, boolean forExpression,
			ContextNodeFilter... filters) {
		// Only a SessionVariable uses forExpression; every other model goes to the overload above
		// and ignores the flag.
		if (model instanceof SessionVariable) {
			return getSessionVariableContextProvider().getContextTree(locator, model, forExpression, filters);
		}
		return getContextTree(locator, model, filters);
	}

	/**
	 * Only these three providers are cleared; the task contract, session variable and application
	 * providers keep their state. Going through the getters creates any provider that does not
	 * exist yet.
	 */
	public static void reset() {
		getDataTypeContextProvider().reset();
		getDSCContextProvider().reset();
		getActionContractContextProvider().reset();
	}

	@Override
	public void activate(ILibrary library) {
		reset();
	}

	@Override
	public void deactivate(ILibrary library) {
		reset();
	}

	@Override
	public void activated(IXCPProject project) {
		reset();

	}

	@Override
	public void deactivated(IXCPProject project) {
		reset();

	}

	/**
	 * Metadata updates leave every cache as it is.
	 */
	@Override
	public void metadataUpdated(IXCPProject project) {

	}

	/**
	 * A DataType tree is rebuilt only if it is already cached. Task contracts, session variables
	 * and other models are ignored.
	 */
	public static void refresh(IArtifactLocator locator, DataModel model) {
		if (model instanceof DataType) {
			getDataTypeContextProvider().refresh(locator, model, getDataTypeContextFilters());
		} else if (model instanceof DataServiceContract) {
			getDSCContextProvider().refresh(locator, (DataServiceContract) model);
		} else if (model instanceof ActionContract) {
			getActionContractContextProvider().refresh(locator, (ActionContract) model, new ContextNodeFilter[0]);
		}
	}

	/**
	 * @return context node filters for data type context provider
	 */
	public synchronized static ContextNodeFilter[] getDataTypeContextFilters() {
		// exclude document content from data type context tree
		if (dataTypeContextFilers == null) {
			// Later calls return this same array instance, so a caller that writes into it changes
			// the filters for every later data type tree.
			dataTypeContextFilers = new ContextNodeFilter[] { DocumentContentRenditionExclusionFilter.INSTANCE, AllAttributeFilter.INSTANCE,
					RObjectIdReplacementFilter.INSTANCE, AspectSystemNameInclusionFilter.ASPECT_SYSTEM_NAME_INCLUSION_FILTER };
		}
		return dataTypeContextFilers;
	}

	/**
	 * Find ContextNode based on name
	 * 
	 * @param rootNode
	 * @param name
	 * @return ContextNode based on name
	 */
	public static ContextNode findContextNodeByName(ContextNode rootNode, String name) {
		// Only the direct children of a composite root are searched, and only leaves match; a
		// composite child with the same name is skipped. A non-composite root gives null.
		if (rootNode instanceof CompositeNode) {
			List<ContextNode> children = ((CompositeNode) rootNode).getChildNodes((ContextNodeFilter) null);
			for (ContextNode child : children) {
				if ((child instanceof LeafNode) && child.getName().equals(name)) {
					return child;
				}
			}
		}
		return null;
	}

	/**
	 * Find ContextNode based on expression(SystemName)
	 * 
	 * @param rootNode
	 * @param expression
	 * @return ContextNode based on expression
	 */
	public static ContextNode findContextNodeByExpression(ContextNode rootNode, String expression) {
		// The walker resolves the expression against rootNode while the handler collects its
		// subexpressions. A parse failure gives null, as does any result other than exactly one
		// subexpression, because there is then no single node to return.
		ContextTreeWalker treeWalker = new ContextTreeWalker(rootNode);
		try {
			// The handler keeps the collected subexpressions in static state, so it is
			// re-initialised before every walk. Each thread has its own list.
			SubExpressionNodeHandler.init();
			ExpressionTreeWalker<SubExpressionNodeHandler> exprWalker = new ExpressionTreeWalker<SubExpressionNodeHandler>(
					SubExpressionNodeHandler.class, treeWalker);
			exprWalker.walkExpression(expression);
		} catch (Exception e) {
			return null;
		}

		List<String> subExpressions = SubExpressionNodeHandler.getSubExpressions();
		if (subExpressions != null && subExpressions.size() == 1) {
			return treeWalker.getContextNode(subExpressions.get(0));
		}
		return null;
	}

	/**
	 * Find systemName based on expression(SystemName)
	 * 
	 * @param rootNode
	 * @param expression
	 * @return String (systemName)
	 */
	public static String findSystemNameByExpression(ContextNode rootNode, String expression, String primaryModelName) {
		// The walk is the same as in findContextNodeByExpression, but every collected
		// subexpression is considered, not just a lone one.
		ContextTreeWalker treeWalker = new ContextTreeWalker(rootNode);
		try {
			SubExpressionNodeHandler.init();
			ExpressionTreeWalker<SubExpressionNodeHandler> exprWalker = new ExpressionTreeWalker<SubExpressionNodeHandler>(
					SubExpressionNodeHandler.class, treeWalker);
			exprWalker.walkExpression(expression);
		} catch (Exception e) {
			return null;
		}

		List<String> subExpressions = SubExpressionNodeHandler.getSubExpressions();
		if (subExpressions != null && subExpressions.size() >= 1) {

			for (String subExpr : subExpressions) {
				ContextNode node = treeWalker.getContextNode(subExpr);
				// Only subexpressions that resolve to a leaf and begin with the primary model name
				// qualify; the first qualifying one that is not a direct leaf of the root decides
				// the result.
				if (node instanceof LeafNode && subExpr.startsWith(primaryModelName)) {
					// The model name and one separator character are dropped: primaryModelName
					// "order" with subExpr "order.customer.name" gives "customer.name".
					String systemName = subExpr.substring(primaryModelName.length() + 1);
					ContextNode primaryModelAttrNode = findContextNodeByName(rootNode, systemName);
					// A match among the root's own leaves is one of the primary model's
					// attributes, so the loop moves on to the next subexpression.
					if (primaryModelAttrNode == null) {

						ContextNode parentNode = node.getParentNode();
						if (parentNode instanceof CompositeNode) {
							Object data = parentNode.getData();
							// The rewrite applies only when the leaf's grandparent holds the
							// Relation and its parent does not. If the parent itself holds one, or
							// no Relation is found, systemName is returned unchanged.
							if (!(data instanceof Relation)) {
								parentNode = parentNode.getParentNode();
								if (parentNode instanceof CompositeNode) {
									data = parentNode.getData();
									if (data instanceof Relation) {
										Relation relation = (Relation) data;
										String[] parts = systemName.split("[.]");
										if (parts.length > 2) {
											// With parts [a, b, c, d], b is compared with the
											// relation's target role name, and c becomes "child"
											// on a match or "parent" otherwise, giving
											// "a.b.child.d". Names with two or fewer parts are
											// rejoined unchanged.
											String propertyName = relation.getTargetRoleName().equals(parts[parts.length - 3]) ? "child" : "parent";
											parts[parts.length - 2] = propertyName;
										}
										StringBuilder sb = new StringBuilder();
										for (String part : parts) {
											sb.append(part).append('.');
										}
										// This drops the trailing dot left by the join loop; split
										// always yields at least one part, so the builder is never
										// empty here.
										sb.setLength(sb.length() - 1);
										return sb.toString();
									}
								}
							}
						}
						return systemName;
					}
				}
			}
			// No subexpression qualified, or every qualifying one named a direct attribute of the
			// primary model.
			return null;
		} else {
			return null;
		}
	}

	/**
	 * This API will return the scope of action instance container,based on categoryID
	 * 
	 * @param container
	 * @return UIEventScopeType
	 */
	public static UIEventScopeType fetchInvokerScope(ActionInstanceContainer container) {
		// A null container gives APPLICATION, and so does any category id other than fragment,
		// page or action flow.
		UIEventScopeType invokerScope = UIEventScopeType.APPLICATION;
		String categoryID = null;
		if (container != null) {
			categoryID = container.getCategoryId();
		}

		if (container == null) {
			invokerScope = UIEventScopeType.APPLICATION;
		} else if (categoryID.equals("com.emc.xcp.artifact.fragment")) {
			invokerScope = UIEventScopeType.FRAGMENT;
		} else if (categoryID.equals("com.emc.xcp.artifact.page")) {
			invokerScope = UIEventScopeType.PAGE;
		} else if (categoryID.equals(ACTIONFLOW_CATEGORY_ID)) {
			invokerScope = UIEventScopeType.ACTIONFLOW;
		}
		return invokerScope;
	}

	/**
	 * Returns the first DSCOutputFilter in array order; a null or empty array gives null.
	 */
	private static DSCOutputFilter findDataServiceContractOutputFilter(ContextNodeFilter... filters) {
		if (filters == null || filters.length == 0) {
			return null;
		}

		for (ContextNodeFilter filter : filters) {
			if (filter instanceof DSCOutputFilter) {
				return (DSCOutputFilter) filter;
			}
		}
		return null;
	}

	/**
	 * Returns the first DSCInputFilter in array order; a null or empty array gives null.
	 */
	private static DSCInputFilter findDataServiceContractInputFilter(ContextNodeFilter... filters) {
		if (filters == null || filters.length == 0) {
			return null;
		}

		for (ContextNodeFilter filter : filters) {
			if (filter instanceof DSCInputFilter) {
				return (DSCInputFilter) filter;
			}
		}
		return null;
	}
}
