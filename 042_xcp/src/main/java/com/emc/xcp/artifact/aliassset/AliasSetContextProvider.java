/*
 * Presents an alias set as a context tree. getContextTree wraps the AliasSet in a root composite
 * node that carries the caller's filters, and getChildNodes turns that node's aliases into string
 * leaf nodes that each hold their Alias as data. The filter singletons choose which aliases
 * appear, and getName and getLabel read back from whichever AliasSet or Alias a selection holds.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.artifact.aliassset.factory.AliasSetArtifactFactory;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.aliasset.AliasTypeCategory;
import com.emc.xcp.model.aliasset.ParameterAliasValue;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AliasSetContextProvider extends ArtifactContextProvider{

	@Override
	public String getContextType()
	{
		return AliasSetArtifactFactory.CATEGORY_ID;
	}

	@Override
	public String getLabel(ContextSelection selection) {
		// Only AliasSet selections have a label here; an Alias selection, as carried by the leaf
		// nodes, yields null.
		if (selection.getDataRef() instanceof AliasSet) {
			AliasSet aliasSet = (AliasSet)selection.getDataRef();
			return aliasSet.getLabel();
		}
		
		return null;
	}

	@Override
	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof AliasSet) {
			AliasSet aliasSet = (AliasSet)selection.getDataRef();
			return aliasSet.getName();
		}else if (selection.getDataRef() instanceof Alias) {
			Alias alias = (Alias)selection.getDataRef();
			return alias.getName();
		}
		return null;
	}

	@Override
	public ValueType getType(ContextSelection selection) {
		return ValueType.MODEL;
	}

	@Override
	public boolean isRepeatingType(ContextSelection selection) {
		return false;
	}

	@Override
	public ContextNode getContextTree(IArtifactLocator artifactLocator, DataModel data, ContextNodeFilter... filters)
	{
		// The cast assumes data is an AliasSet, so any other DataModel throws ClassCastException;
		// the root gets no children here, since getChildNodes produces them.
		AliasSet aliasSet = (AliasSet)data;
		
		CompositeNode rootNode = new CompositeNode.Builder(artifactLocator)
			.setName(aliasSet.getName()).setLabel(aliasSet.getLabel()).setFilters(filters).setData(aliasSet).build();
		
		return rootNode;
	}
	
	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode, ContextNodeFilter... filters){
		// Only a root built by getContextTree carries an AliasSet; any other parent gets an
		// immutable empty list.
		if (parentNode.getData() instanceof AliasSet) {
			AliasSet aliasSet = (AliasSet)parentNode.getData();
			return getChildNodesForAliasSet(artifactLocator,parentNode,aliasSet,filters);
		}else
			return Collections.emptyList();
	}
	
	@Override
	public boolean doesProvideChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode, ContextNodeFilter... filters) {
		return false;
	}
	
	private List<ContextNode> getChildNodesForAliasSet(IArtifactLocator artifactLocator, CompositeNode parentNode,
			AliasSet aliasSet, ContextNodeFilter[] filters) {

		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

		// One leaf is made per selected alias, in the order getAliases returns them, and the alias
		// name serves as both name and label.
		for (Alias alias : getAliases(aliasSet, filters)) {
			LeafNode aliasNode = createStringLeafNode(parentNode, alias.getName(), alias.getName(), false, alias);
			rtnNodes.add(aliasNode);
		}

		return rtnNodes;
	}

	private List<Alias> getAliases(AliasSet aliasSet, ContextNodeFilter[] filters) {

		// Each filter present appends its matches in the fixed order below, not the order passed
		// in. An alias matching two filters therefore appears twice: a User-or-Group alias with a
		// user parameter shows up twice under both UserOrGroupOnly and UserAppParam. A non-empty
		// array holding none of these instances yields an empty list.
		List<Alias> aliases = new ArrayList<Alias>();

		if (contains(filters, UserOnlyAliasFilter.INSTANCE)) {
			aliases.addAll(getAlias(aliasSet, AliasTypeCategory.USER));
		}
		if (contains(filters,GroupOnlyAliasFilter.INSTANCE)) {
			aliases.addAll(getAlias(aliasSet, AliasTypeCategory.GROUP));
		}
		if (contains(filters,UserOrGroupOnlyAliasFilter.INSTANCE)) {
			aliases.addAll(getAlias(aliasSet, AliasTypeCategory.USER_OR_GROUP));
		}
		if (contains(filters,UserAppParamAliasFilter.INSTANCE)) {
			aliases.addAll(getAlias(aliasSet, AliasTypeCategory.USER_OR_GROUP,"User"));
		}
		if (contains(filters,GroupAppParamAliasFilter.INSTANCE)) {
			aliases.addAll(getAlias(aliasSet, AliasTypeCategory.USER_OR_GROUP,"Group"));
		}
		// Only an empty filter array returns every alias unfiltered.
		if (filters.length == 0) {
			aliases.addAll(aliasSet.getAliases());
		}
		return aliases;
	}

	private List<Alias> getAlias(AliasSet aliasSet, AliasTypeCategory category) {

		List<Alias> aliases = new ArrayList<Alias>();
		// Keeps the set's order and compares each alias's category by enum equality.
		for (Alias alias : aliasSet.getAliases()) {
			if (alias.getCategory().equals(category))
				aliases.add(alias);
		}

		return aliases;

	}
	private List<Alias> getAlias(AliasSet aliasSet, AliasTypeCategory category, String appParamType) {

		List<Alias> aliases = new ArrayList<Alias>();
		List<Alias> aliasesByCategory = getAlias( aliasSet, category);
		for (Alias alias : aliasesByCategory) {
			// Aliases whose value is not an app parameter are kept for any appParamType, while
			// parameter values are kept only if their type matches. For example, a (simple value),
			// b (user-typed parameter) and c (group-typed parameter) give a, b for "User" and a, c
			// for "Group".
			if((alias.getValue() instanceof ParameterAliasValue)){
				if(appParamType.equals("User") && (((ParameterAliasValue)alias.getValue()).getValue()).getType() instanceof UserAppParameterType) {
					aliases.add(alias); 
				}else if(appParamType.equals("Group") && (((ParameterAliasValue)alias.getValue()).getValue()).getType() instanceof GroupAppParameterType) {
					aliases.add(alias);
				}
				}else {
					aliases.add(alias);
				}
		}
		return aliases;
	
	}
	private boolean contains(ContextNodeFilter[] filters, ContextNodeFilter filterInstance) {
		// Filters are matched by reference, which works because each filter class exposes one
		// shared INSTANCE; a null array matches nothing.
		if (filters != null) {
			for (ContextNodeFilter filter : filters) {
				if (filter == filterInstance) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Every alias leaf is typed STRING, and the only caller passes false for repeating.
	 */
	private static LeafNode createStringLeafNode( CompositeNode parentNode, String attrName, String attrLabel, boolean repeating, Alias alias){
		return new LeafNode.Builder().setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.STRING)
				.setRepeating(repeating)
				.setData(alias)
				.build();
	}
	}
