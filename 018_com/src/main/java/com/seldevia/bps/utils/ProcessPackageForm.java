/*
 * Keeps, for one workflow process, which form belongs to each package, with optional overrides per
 * activity, and stores these as dm_wf_package_form relations. A Builder holds the process defaults
 * keyed by package name and the override lists keyed by activity id string.
 * createRelationsInDocbase deletes the relations of the process and its activities, then writes
 * the defaults and each activity's relations. loadRelationsFromDocbase reads the defaults first
 * and then the overrides, because an override is compared with its default as it is added. Both
 * return a ProcessPackageForm that shares the Builder's maps and answers lookups per activity,
 * falling back to the process default.
 */
package com.seldevia.bps.utils;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessPackageForm {

	/**
	 * The activity set is fixed at construction; only these activities have relations deleted,
	 * written or loaded.
	 */
	static class Builder {
		
		/**
		 * Uses every activity definition of the process.
		 */
		public Builder(IDfProcessEx process) throws DfException {
			this.init(process);
			activityIDMap = createActivityMap(getActivities(process));
		}

		public Builder(IDfProcessEx process, IDfActivityEx... activities) throws DfException {
			this.init(process);
			activityIDMap = createActivityMap(activities);
		}
		
		/**
		 * Both constructors call this before filling activityIDMap.
		 */
		private void init(IDfProcessEx process){
			this.process = process;
			processFormInfoMap = new HashMap<String, FormInfo>();
			activityFormInfoMap= new HashMap<String, List<FormInfo>>();
		}
		
		/**
		 * Fetches each activity definition through the process's own session, for index 0 up to
		 * getActivityCount() - 1.
		 */
		private static IDfActivityEx[] getActivities(IDfProcessEx process) throws DfException{
			List<IDfActivityEx> activities = new ArrayList<IDfActivityEx>();
			for(int i = 0; i < process.getActivityCount(); i++){
				activities.add((IDfActivityEx)process.getSession().getObject(process.getActivityDefId(i)));
			}
			return activities.toArray(new IDfActivityEx[activities.size()]);
		}

		/**
		 * Replacing a default also drops every activity override for that package, so a default
		 * set later wipes earlier overrides.
		 */
		public Builder addForm(String packageName, IDfId formId, boolean isFormForProperties) {
			removePackage(packageName);
			processFormInfoMap.put(packageName, new FormInfo(packageName, formId, isFormForProperties));
			return this;
		}
		
		public Builder removePackage(String packageName) {
			processFormInfoMap.remove(packageName);
			for(String actId: activityFormInfoMap.keySet()) {
				removePackageForActivity(actId, packageName);
			}
			return this;	
		}
		/**
		 * The package needs a process default first, because addFormForActivity compares against
		 * it.
		 */
		public Builder addForm(IDfId actId, String packageName, IDfId formId, boolean isFormForProperties){
			return addFormForActivity(actId.getId(), packageName, formId, isFormForProperties);
		}
		
		// Persistent methods
		public ProcessPackageForm createRelationsInDocbase(IDfSession session) throws DfException {			
			// First, delete any existing relations for the Process as well as any of the activities
			deleteExistingRelations(session, process.getObjectId().getId());
			// Activity relations are deleted as well, so overrides that are no longer in the
			// Builder do not survive.
			deleteExistingRelations(session, activityIDMap.keySet().toArray(new String[activityIDMap.keySet().size()]));
			
			createNewProcessFormRelations(session, process.getObjectId(), 
				processFormInfoMap.values().toArray(new FormInfo[processFormInfoMap.values().size()]));
			
			createNewActivityFormRelation(session);
			
			return new ProcessPackageForm(this);
		}
		

		/**
		 * The process is fetched again through the given session. Its relations are loaded before
		 * the activity relations so that the defaults exist for the comparison in
		 * addFormForActivity.
		 */
		public ProcessPackageForm loadRelationsFromDocbase(IDfSession session) throws DfException {
			// First, we reload the Process in the current context of the session
			IDfProcessEx process = (IDfProcessEx)session.getObject(this.process.getObjectId());
			loadProcessRelations(session, process);
			loadActivityRelations(session, activityIDMap.values().toArray(new IDfActivityEx[activityIDMap.values().size()]));
			
			return new ProcessPackageForm(this);
		}
		
		private void loadProcessRelations(IDfSession session, IDfProcessEx process) throws DfException{
			IDfCollection coll = null;
			try{
				coll = process.getChildRelatives(RELATION_NAME);
				while(coll.next()){
					// The description column holds the package name. An order_no of 1 marks a
					// properties form, matching setOrderNumber in createNewPackageFormRelation.
					IDfId formId = RelationUtils.findChildId(session, coll.getId("child_id"), coll.getString("child_label"));
					String packageName = coll.getString("description");
					boolean isFormForProperties = coll.getInt("order_no") == 1;
					addForm(packageName, formId, isFormForProperties);
				}
			}
			finally{
				// The collection is closed even when reading a row throws.
				if(coll != null)
					coll.close();
			}
		}
		
		private void loadActivityRelations(IDfSession session, IDfActivityEx... activities) throws DfException{
			for(IDfActivity activity: activities){
				IDfCollection coll = null;
				try{
					coll = activity.getChildRelatives(RELATION_NAME);
					while(coll.next()){
						IDfId formId = RelationUtils.findChildId(session, coll.getId("child_id"), coll.getString("child_label"));
						String packageName = coll.getString("description");
						boolean isFormForProperties = coll.getInt("order_no") == 1;
						addForm(activity.getObjectId(), packageName, formId, isFormForProperties);
					}
				}
				finally{
					if(coll != null)
						coll.close();
				}

			}
		}
		/**
		 * Loops over an array copy so that removing from the live list cannot break the iteration.
		 * A list must already exist for actId.
		 */
		private void removePackageForActivity(String actId, String packageName){
			List<FormInfo> forminfos = activityFormInfoMap.get(actId);
			for(FormInfo forminfo: forminfos.toArray(new FormInfo[forminfos.size()])){
				if(packageName.equals(forminfo.packageName)){
					forminfos.remove(forminfo);
				}
			}
		}
		
		private Builder addFormForActivity(String actId, String packageName, IDfId formId, boolean isFormForProperties) {
			// Creates the list so that the removal and the add below both find one.
			if(!activityFormInfoMap.containsKey(actId)){
				activityFormInfoMap.put(actId, new ArrayList<FormInfo>());
			}
			removePackageForActivity(actId, packageName);
			
			FormInfo formInfo = new FormInfo(packageName, formId, isFormForProperties); 
			// An override equal to the default is not stored. With default ("Doc", F1, true),
			// adding ("Doc", F1, true) for activity A stores nothing, while ("Doc", F2, true) is
			// stored.
			if(!processFormInfoMap.get(packageName).equals(formInfo)){
				activityFormInfoMap.get(actId).add(formInfo);				
			}
			return this;
		}
		
		private static void createNewProcessFormRelations(IDfSession session, IDfId parentId, FormInfo... infos) throws DfException{
			for(FormInfo info: infos){
				createNewPackageFormRelation(session, parentId, info);
			}
		}
		
		/**
		 * For each activity, writes its overrides and records their package names. Under ALL it
		 * then writes the default for every process package not overridden: with defaults {A, B}
		 * and an override for B, the activity gets the B override and the A default.
		 * IGNORE_INVISIBLE_PACKAGE also skips packages whose flag on the activity is 0 or 2. Any
		 * other style writes only the overrides.
		 */
		private void createNewActivityFormRelation(IDfSession session) throws DfException {
			for(String strActId: activityIDMap.keySet()){
				IDfId actId = new DfId(strActId);
				Set<String> addedPackages = new HashSet<String>(); 
				if(activityFormInfoMap.containsKey(strActId)){
					for(FormInfo formInfo: activityFormInfoMap.get(strActId)) {
						createNewPackageFormRelation(session, actId, formInfo);
						addedPackages.add(formInfo.packageName);
					}
				}				
				if(creationStyle == RELATION_CREATION.ALL){
					createNewActivityFormRelation(session, actId, SetUtils.subtract(processFormInfoMap.keySet(), addedPackages));
				}
				else if(creationStyle == RELATION_CREATION.IGNORE_INVISIBLE_PACKAGE){
					IDfActivityEx activity = (IDfActivityEx) session.getObject(actId);
					// Packages with package flag 0 or 2 are treated as invisible
					Set<String> invisiblePackages = getPackages(activity, 0, 2);
					Set<String> missingPackages = SetUtils.subtract(processFormInfoMap.keySet(), addedPackages);
					createNewActivityFormRelation(session, actId, SetUtils.subtract(missingPackages, invisiblePackages));
				}
			}
		}
		/**
		 * Returns the names of packages whose flag is among flags. No flags gives an empty set.
		 */
		public static Set<String> getPackages(IDfActivityEx activity, Integer... flags) throws DfException {
			Set<String> packages = new HashSet<String>();
			List<Integer> flagList = Arrays.asList(flags);
			for(int i = 0; i < activity.getPackageCount(); i++){
				if(flagList.contains(activity.getPackageFlag(i))){
					packages.add(activity.getPackageName(i));
				}
			}
			return packages;
		}

		private void createNewActivityFormRelation(IDfSession session, IDfId actId, Set<String> packages) throws DfException{
			for(String packageName: packages) {
				FormInfo formInfo = processFormInfoMap.get(packageName);
				createNewPackageFormRelation(session, actId, formInfo);
			}
		}							
		
		/**
		 * Keyed by object id string. A repeated activity keeps the last one passed.
		 */
		private Map<String, IDfActivityEx> createActivityMap(IDfActivityEx... activities) throws DfException{
			Map<String, IDfActivityEx> activityIDMap = new HashMap<String, IDfActivityEx>();
			for(IDfActivityEx activity: activities){
				activityIDMap.put(activity.getObjectId().getId(), activity);
			}
			return activityIDMap;
		}

		/**
		 * One package-to-form entry. equals compares the form ids by their id strings.
		 */
		private static class FormInfo {
			FormInfo(String packageName, IDfId formId, boolean formForProperties) {
				assert (packageName != null && formId != null);
				this.formId = formId;
				this.packageName = packageName;
				this.isFormForProperties = formForProperties;
			}
			
			private IDfId formId;
			private String packageName;
			private boolean isFormForProperties;
			
			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (obj instanceof FormInfo) {				
					FormInfo that = (FormInfo) obj;
					return this.packageName.equals(that.packageName)
						&& this.formId.getId().equals(that.formId.getId())
						&& this.isFormForProperties == that.isFormForProperties;
					}
				return false;
			}
			
			@Override
			public int hashCode() {
				int hash = 7;
				hash = 31 * hash + formId.hashCode();
			    hash = 31 * hash + packageName.hashCode();
			    hash = 31 * hash + Boolean.valueOf(isFormForProperties).hashCode();
			    return hash;
			}
		}		
		
		// Static methods
		private static void createNewPackageFormRelation(IDfSession session, IDfId parentId, 
			FormInfo formInfo) throws DfException{
			IDfId formId = formInfo.formId;
			String packageName = formInfo.packageName;
			boolean isFormForProperties = formInfo.isFormForProperties;
			
			// Looks for a relation with the same parent, child and package. If one is found it is
			// reused, so saving updates it instead of adding a duplicate.
			IDfRelation relation = (IDfRelation)session.getObjectByQualification(
				  "dm_relation where relation_name='" + RELATION_NAME + "' "
				+ "and parent_id='" + parentId.getId() + "' "
				+ "and child_id='" + formId.getId() + "' "
				+ "and description='" + escapeDqlLiteral(packageName) + "'");
			
			if(relation == null){
				relation = (IDfRelation) session.newObject("dm_relation");
			}
		
			relation.setRelationName(RELATION_NAME);
			relation.setParentId(parentId);
			relation.setChildId(formId);
			relation.setDescription(packageName);
			// Stored order number 1 is read back as isFormForProperties == true.
			relation.setOrderNumber(isFormForProperties? 1: 0);
			relation.save();
		}
		
		// Doubles single quotes so the value can be used inside a quoted DQL literal
		private static String escapeDqlLiteral(String value){
			return value == null ? null : value.replace("'", "''");
		}
		
		/**
		 * Runs one DQL delete per parent id, removing only relations with this relation name.
		 */
		private static void deleteExistingRelations(IDfSession session, String... ids) throws DfException {
			for(String id: ids){
				StringBuilder dqlQuery = new StringBuilder("delete dm_relation objects where ");
				dqlQuery.append(" relation_name='" + RELATION_NAME + "'");
				dqlQuery.append(" and parent_id='" + id + "'");
				DocbaseUtils.executeQuery(session, dqlQuery.toString(), 3);	
			}
		}
		
		private IDfProcessEx process;
		/**
		 * The keys are the activity object id strings.
		 */
		private Map<String, IDfActivityEx> activityIDMap;
		private Map<String, FormInfo> processFormInfoMap;
		/**
		 * Overrides per activity id string. Only activities that were given an override have a
		 * list.
		 */
		private Map<String, List<FormInfo>> activityFormInfoMap;
		
		private static final String RELATION_NAME = "dm_wf_package_form";
	}
	
	/**
	 * Selects what createNewActivityFormRelation writes for an activity beyond its overrides.
	 */
	private enum RELATION_CREATION {
		ALL, IGNORE_INVISIBLE_PACKAGE, IGNORE_DUPLICATE_RELATIONS
	}
	
	/**
	 * Fixed at ALL, so each activity gets a relation for every process package.
	 */
	private static final RELATION_CREATION creationStyle = RELATION_CREATION.ALL;
	
	/**
	 * The maps are shared, not copied, so later changes made through the Builder show here.
	 */
	private ProcessPackageForm(Builder builder) throws DfException{
		this.activityFormInfoMap = builder.activityFormInfoMap;
		this.processFormInfoMap = builder.processFormInfoMap;
		this.activities = getIDs(builder.activityIDMap.values().toArray(new IDfActivityEx[builder.activityIDMap.values().size()]));
	}
	
	private static IDfId[] getIDs(IDfPersistentObject...objects) throws DfException{
		List<IDfId> ids = new ArrayList<IDfId>();
		for(IDfPersistentObject obj : objects){
			ids.add(obj.getObjectId());
		}
		return ids.toArray(new IDfId[ids.size()]);
	}
	
	/**
	 * Lists the packages that have a process default. The order follows the HashMap and is not
	 * defined.
	 */
	public String[] getPackages(){
		return processFormInfoMap.keySet().toArray(new String[processFormInfoMap.keySet().size()]);
	}
	/**
	 * Returns the internal array itself.
	 */
	public IDfId[] getActivities(){
		return this.activities;
	}
	
	/*
	 * Contract:
	 * 1. isFormForProperties method is guaranteed not return false if package name is invalid
	 * 2. Throws IllegalArgumentException for invalid package name
	 * 3. Throws Exception for an invalid activity.
	 */
	public boolean isFormForProperties(IDfId activityId, String packageName) {
		// An activity of this form with no list was never given an override and uses the process
		// default; any other activity is invalid.
		List<Builder.FormInfo> formInfos = activityFormInfoMap.get(activityId.getId());
		// The activity check runs only when there is no override list; an id that has a list is
		// accepted without it.
		if(formInfos == null && !isActivity(activityId)){
			throw new IllegalArgumentException("Invalid activity provided: " + activityId.getId());
		}
		// An empty list stands in when there are no overrides, so the loop is skipped.
		for(Builder.FormInfo formInfo: formInfos != null ? formInfos : new ArrayList<Builder.FormInfo>()){
			if(formInfo.packageName.equals(packageName)){
				return formInfo.isFormForProperties;
			}
		}
		// With no override, the package must have a process default.
		if(!processFormInfoMap.containsKey(packageName)){
			throw new IllegalArgumentException("Invalid package name provided: " + packageName);
		}
		return isFormForProperties(packageName);
	}
	
	/**
	 * Linear search comparing id strings.
	 */
	private boolean isActivity(IDfId activityId){
		for(IDfId id: activities){
			if(id.getId().equals(activityId.getId())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The package must have a process default; otherwise get returns null and the dereference
	 * throws NullPointerException.
	 */
	public boolean isFormForProperties(String packageName){
		return processFormInfoMap.get(packageName).isFormForProperties;
	}
	
	/*
	 * Contract:
	 * 1. getFormId method is guaranteed not return null if package name is invalid
	 * 2. Throws IllegalArgumentException for invalid package name
	 */
	public IDfId getFormId(IDfId activityId, String packageName) {
		// Unlike isFormForProperties, this does not check the activity, so an unknown activity
		// falls back to the process default.
		List<Builder.FormInfo> formInfos = activityFormInfoMap.get(activityId.getId());
		for(Builder.FormInfo formInfo: formInfos != null ? formInfos : new ArrayList<Builder.FormInfo>()){
			if(formInfo.packageName.equals(packageName)){
				return formInfo.formId;
			}
		}
		if(!processFormInfoMap.containsKey(packageName)){
			throw new IllegalArgumentException("Invalid package name provided: " + packageName);
		}
		return getFormId(packageName);
	}

	/**
	 * Like isFormForProperties(String), this needs a package with a process default.
	 */
	public IDfId getFormId(String packageName){
		return processFormInfoMap.get(packageName).formId;
	}
	
	private Map<String, ProcessPackageForm.Builder.FormInfo> processFormInfoMap;
	private Map<String, List<ProcessPackageForm.Builder.FormInfo>> activityFormInfoMap;
	private IDfId[] activities;
	
}
