package com.emc.xcp.rest.core.commons.utils;

import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a DQL select statement from a type definition, accumulated predicates, an alias and a
 * sort string.
 */
public abstract class AbstractPersistantQueryDefinition {
	private String typeName;
	private BaseTypeDefinitionDO typeDefinition;
	/**
	 * Predicates are joined in insertion order by getPredicateClause, so the order of addPredicate
	 * calls is the order in the WHERE clause.
	 */
	private List<String> predicates = new ArrayList<String>();
	private List<String> attributes = new ArrayList<String>();
	private String alias = "";
	private String sortString = "";

	public AbstractPersistantQueryDefinition(BaseTypeDefinitionDO typeDefinition) {
		this.typeDefinition = typeDefinition;
		// typeName starts as the definition name but can be replaced through setInternalTypeName,
		// while getXcpTypeName always reads the definition.
		this.typeName = typeDefinition.getName();
	}

	/**
	 * The fully qualified name of the type being modeled.
	 * 
	 * @return
	 */
	public String getXcpTypeName() {
		return typeDefinition.getName();
	}

	/**
	 * collects the property names of the type definition into the attribute list
	 * 
	 * @return
	 */
	public List<String> getDefinedAttributes() {
		// Fills the shared attributes list in place, so repeated calls return the same list, and
		// the contains check keeps names from being added twice.
		for (PropertyDefinitionDO d : typeDefinition.getProperties()) {
			if (attributes.contains(d.getName())) {
				// skip properties that are already registered
				continue;
			}

			attributes.add(d.getName());
		}

		return attributes;
	}

	
	public void setUseExtendedAttributes(Boolean useExtended) {

	}

	protected void setInternalTypeName(String internalTypeName) {
		this.typeName = internalTypeName;
	}

	protected void addPredicate(String predicate) {
		predicates.add(predicate);
	}

	/**
	 * getting the DQL query of this query bean
	 * 
	 * @return
	 */
	public String getDQL() {
		// Double spaces appear when alias, predicates or sort are empty, e.g. "select a,b  from t
		// ".
		return String.format("select %s  from %s %s %s %s", getAttributes(), typeName, alias, getPredicateClause(), sortString);
	}

	/**
	 * joins the defined attributes into a comma separated list
	 * 
	 * @return
	 */
	String getAttributes() {
		StringBuilder sb = new StringBuilder();
		for (String attribute : getDefinedAttributes()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(attribute);
		}
		return sb.toString();
	}

	/**
	 * converting the defined field predicates to string
	 * 
	 * @return
	 */
	String getPredicateClause() {
		StringBuilder sb = new StringBuilder();
		for (String predicate : predicates) {
			// Empty predicates are skipped; the first non-empty predicate opens the WHERE clause.
			if (predicate.length() < 1) {
				continue;
			} else if (sb.length() == 0) {
				sb.append(" WHERE");
			} else {
				// The spaces appended around each predicate separate "AND" from its neighbours,
				// e.g. " WHERE x=1 AND y=2 ".
				sb.append("AND");
			}
			sb.append(" ");
			sb.append(predicate);
			sb.append(" ");
		}
		return sb.toString();
	}

	protected void setAlias(String alias) {
		this.alias = alias;
	}

	public String getSortString() {
		return sortString;
	}

	public void setSortString(String sortString) {
		this.sortString = sortString;
	}
}
