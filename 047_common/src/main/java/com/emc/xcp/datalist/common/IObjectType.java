package com.emc.xcp.datalist.common;

/**
 * This is an interface defines a type. It could be an object type (normal type/aspect/join) or pseudo type. It could be
 * a single relation type which do not have dsutinct records for a there parent.
 * 
 */
public interface IObjectType extends IDataListHint {
	/**
	 * 
	 * @return boolean flag to indicate the type is a pseudo type.
	 */
	public boolean isPseudoType();

	/**
	 * Used by SQLGenerator to define parent type 
	 * @return boolean flag to indicate the type is a docbase type.
	 */
	public boolean isDocbaseType();
	
	/**
	 * Used by SQLGenerator to define parent type -- FOR DOCBASE TYPE ONLY
	 * @return String get the type name
	 */
	public String getTypeName();

	/**
	 * 
	 * @return boolean flag to indicate the type is a primary type;
	 * type other than primary type on the chain will need to be joined in the final SQL 
	 */
	public boolean isPrimaryType();

	/**
	 * 
	 * @return IObjectType returns the Parent Type
	 */
	public IObjectType getRelateToType();

	/**
	 * Set the parent type 
	 * @param toType 
	 */
	public void setRelateToType(IObjectType toType);

	/**
	 * Add a join qualification to a related type
	 * 
	 * @param thisAttribute current type's attribute to join
	 * @param relatedToAttribute related type's  attribute to join
	 */
	public void addJoinQualification(String thisAttribute, String relatedToAttribute);

	/**
	 * Add another join qualifications to a related segment of the join.
	 * The constraint could be an IObjectType or a constant value 
	 * @param thisAttribute
	 * @param constraint value for the related attribute..if the constraint is an IObjectType, then
	 * create or edit the reference between an attribute of this type and the related IObjectType
	 * @param isCaseSensitive
	 */
	public void addJoinQualification(String thisAttribute, Object constraint, boolean isCaseSensitive);

	/**
	 * 
	 * @return set to true if the table has single relation with its parent
	 */
	public boolean isSingleRelation();

	/**
	 * @param singleRelation set whether the relation is one:1 cardinality on the table to its parent table.
	 */
	public void setSingleRelation(boolean singleRelation);

	/**
	 * @return get the join qualifications
	 */
	public IFilterSpec getJoinQualifications();
	
	/**
	 * @param canBeVersionedVariable set it to "false" to describe the type which will not contain versioned objects
	 */
	public void setIsVersionable(boolean canBeVersionedVariable);
	
	/**
	 * @return true if the type may contain versioned objects
	 */
	public boolean isVersionable();
}
