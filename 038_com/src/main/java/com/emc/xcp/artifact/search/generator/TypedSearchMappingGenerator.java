/*
 * Builds a real-time mapping for a data type search. generate casts the artifact's data model to
 * DataTypeSearch, builds a type-node tree that also covers any extra context selections, and walks
 * it with a TypeVisitor. It then wraps the visitor's ObjectType as the root of a RealTimeMapping.
 * Later mapping-name and cardinality queries read the stored visitor, so generate must run first.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypedSearchTypeNodeFactory;
import com.emc.xcp.artifact.search.generator.mapping.internal.AbstractNodeVisitor;
import com.emc.xcp.artifact.search.generator.mapping.internal.TypeVisitor;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;

import java.util.ArrayList;
import java.util.List;

public class TypedSearchMappingGenerator implements DataSourceMappingGenerator {

	protected IArtifact searchArtifact;
	protected RealTimeMapping m_mappingBean;
	protected AbstractNodeVisitor m_visitor;
	/**
	 * Extra selections to include in the tree; setRequiredContextSelections replaces this list
	 * rather than merging into it.
	 */
	protected List<ContextSelection> additionnalContextSelections = new ArrayList<>();

	public TypedSearchMappingGenerator(IArtifact search) {
		searchArtifact = search;
	}

	public void generate() {
		TypedSearchTypeNodeFactory factory = new TypedSearchTypeNodeFactory();
		// Throws ClassCastException if the artifact's model is not a DataTypeSearch.
		DataTypeSearch search = (DataTypeSearch) searchArtifact.getArtifactDataModel();
		TypeNode node = factory.generateAttributeRelationTree(search, additionnalContextSelections);
		doVisit(search, node);
		createMappingBean(m_visitor.getObjectType());
	}

	/**
	 * Overrides must leave m_visitor set, since generate reads its ObjectType right after this
	 * call.
	 */
	protected void doVisit(DataTypeSearch search, TypeNode node) {
        // The visitor is given the artifact's locator to use while walking the tree.
        TypeVisitor sourceVisitor = new TypeVisitor(searchArtifact.getArtifactLocator());
        sourceVisitor.visit(node);
        m_visitor = sourceVisitor;
	}

	private void createMappingBean(ObjectType objectType) {
		RealTimeMapping mappingBean = new RealTimeMapping();
		mappingBean.setRootType(objectType);
		m_mappingBean = mappingBean;
	}

	@Override
	public Object getMappingBean() {
		return m_mappingBean;
	}

	@Override
	public String getAttributeMapping(ContextSelection selection) {
		// Before generate has run, m_visitor is null, so this and isManyCardinality throw
		// NullPointerException.
		return m_visitor.getMandatoryAttributeMappingName(selection);
	}

	@Override
	public boolean isManyCardinality(ContextSelection selection) {
		return m_visitor.isMandatoryManyCardinality(selection);
	}

	@Override
	public void setRequiredContextSelections(List<ContextSelection> contextSelections) {
	    // Keeps the caller's list reference; it only affects the tree if set before generate is
	    // called.
	    additionnalContextSelections = contextSelections;
	}

}
