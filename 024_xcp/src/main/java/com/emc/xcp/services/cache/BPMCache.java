/*
 * Looks up and memoizes workflow data from a Documentum repository through DQL queries: a user's
 * group names, a work queue's skills, a user's skill values and single skill definitions. Skill
 * definitions, queue skill lists and user skill lists are held in static synchronized maps, keyed
 * by skill id, queue name and user name; every instance shares these maps, and nothing here
 * removes entries. Queue and user lookups both resolve each skill id through getSkillSet, so each
 * definition is fetched once and reused. The skill queries use the session manager and repository
 * given to the two-argument constructor, while the group query takes both from the injected
 * SessionManagerProvider.
 */
package com.emc.xcp.services.cache;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.googlecode.ehcache.annotations.Cacheable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class BPMCache implements IBPMCache {

	/**
	 * Skill definitions by skill id; a null result from the repository is stored as well, so a
	 * missing id is not queried again.
	 */
	private final static Map<String, SkillInfo> m_SkillSet = Collections.synchronizedMap(new HashMap<String, SkillInfo>());
	/**
	 * Skill definitions required by each work queue, keyed by queue name.
	 */
	private final static Map<String, List<SkillInfo>> m_WQskillSet = Collections.synchronizedMap(new HashMap<String, List<SkillInfo>>());
	/**
	 * Per-user skill entries that carry the user's own values, keyed by user name.
	 */
	private final static Map<String, List<SkillInfo>> m_WQUserskillSet = Collections.synchronizedMap(new HashMap<String, List<SkillInfo>>());
	/**
	 * MessageFormat turns each doubled quote into one literal quote, so ''queue'' becomes 'queue'
	 * and ''{0}'' becomes the escaped user name inside single quotes.
	 */
	private static final String s_queryGroupNames = "SELECT DISTINCT g.group_name FROM dm_group g, dmi_workitem w WHERE w.r_runtime_state in (0, 3, 5) AND g.group_class != ''queue'' " +
				"AND g.group_name = w.r_performer_name AND ANY i_all_users_names = ''{0}''";
	private static final Logger logger = Logger.getLogger(BPMCache.class);
	/**
	 * Used by the three skill queries; the no-argument constructor leaves it null.
	 */
	private IDfSessionManager smgr = null;
	private String docbase = null;
	
	/**
	 * Supplies the session manager and repository name for getUserGroupObj only.
	 */
	@Inject
	private SessionManagerProvider sessionManagerProvider;
	
	public BPMCache(){
		
	}
	public BPMCache(IDfSessionManager sessionMgr, String docbase){
		this.smgr = sessionMgr;
		this.docbase = docbase;
	}
	
	/**
	 * The ehcache annotation keeps results in taskListUserGroupCache, so repeat calls for the same
	 * user name skip the query.
	 */
	@Override
	@Cacheable(cacheName="taskListUserGroupCache")
	public List<Object> getUserGroupObj(String userName) throws DfException {
		IDfSessionManager m_smgr = sessionManagerProvider.getSessionManager();
		String m_docbase = sessionManagerProvider.getRepository();
		IDfSession session = m_smgr.getSession(m_docbase);
		List<Object> groupNames = new ArrayList<Object>(250);		
		IDfCollection coll = null;
		logger.debug("getUserGroupObj()->UserName="+userName);
		try {
			String queryStr = getGroupNamesClauseQuery(userName);
			logger.debug("getUserGroupObj()->queryStr="+queryStr);
			coll = Util.runQuery(session,queryStr);
			while(coll.next()){
				// Each group name is stored already wrapped by DfUtil.toQuotedString rather than
				// as the raw value.
				groupNames.add(DfUtil.toQuotedString(coll.getString("group_name")));
			}
		} 
		finally {
			// Runs even when the query throws, so the collection is closed and the session goes
			// back to the provider's manager.
			Util.closeCollection(coll);
			Util.releaseSession(m_smgr, session);				
		}

		logger.debug("getUserGroupObj()->groupNames list="+groupNames);
		return groupNames;
	}

	@Override
	public List<SkillInfo> getWQUserSkillSet(String userName) throws DfException {
		if(m_WQUserskillSet.containsKey(userName)){
			return m_WQUserskillSet.get(userName);
		}
		List<SkillInfo> skillSetinfo = getWQUserSkillSetInfo(userName);
		m_WQUserskillSet.put(userName, skillSetinfo);
		return skillSetinfo;
	}
	
	private List<SkillInfo> getWQUserSkillSetInfo(String userName) throws DfException {
		IDfCollection coll = null;
		IDfSession session = null;
		
		// %s is filled with the escaped user name; a null name is formatted as the text null.
		String queryStr = "select user_name, skill_info_id, skill_values_int, skill_values_double, skill_values_string from dmc_wq_user_skill where user_name ='%s'";
		List<SkillInfo> userSkills = new ArrayList<SkillInfo>();
		try{
			session = smgr.getSession(docbase);
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, userName == null ? null : DfUtil.escapeQuotedString(userName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			while(coll.next()){
				String skillId = coll.getString("skill_info_id");
				// Resolves the definition through the shared cache, which may open a second
				// session from smgr while this one is still held.
				SkillInfo skillInfo = this.getSkillSet(skillId);
				//Skill information can not be found in docbase
				if(skillInfo == null){
					throw new RuntimeException("Unable to find Skill Id: " + skillId + " in docbase: " + docbase); 
				}
				//get skill type for the given skill id
				int skillType = skillInfo.getType();				
				int skillOperator = skillInfo.getOperator();
								
				//get user skill values from dmc_wq_user_skill 
				List skillValues = new ArrayList(); 
				// The definition's type picks the value column: 0 reads skill_values_int, 1 reads
				// skill_values_double and 2 reads skill_values_string; any other type leaves the
				// value list empty.
				switch (skillType){
				case 0: {	// integer skill
					int count = coll.getValueCount("skill_values_int");
					for ( int i = 0; i < count; i++ ){
						skillValues.add(coll.getRepeatingInt("skill_values_int", i));
					}
					break;
				}
				case 1:  {	// double skill
					int count = coll.getValueCount("skill_values_double");
					for ( int i = 0; i < count; i++ ){
						skillValues.add(coll.getRepeatingDouble("skill_values_double", i));
					}
					break;
				}
				case 2:  {	// string skill
					int count = coll.getValueCount("skill_values_string");
					for ( int i = 0; i < count; i++ ){
						skillValues.add(coll.getRepeatingString("skill_values_string", i));
					}
					break;
				}
				}
				// A new SkillInfo is built for each row instead of changing the cached definition,
				// so user values never land in the shared definition.
				SkillInfo userSkillInfo = new SkillInfo(skillId, skillType, skillOperator, skillValues);
				userSkills.add(userSkillInfo);
			}
		}
		finally{
			if(coll != null){
				coll.close();
			}
			if(session != null){
				smgr.release(session);
			}
		}		
		return userSkills;
	}
	
	@Override
	public List<SkillInfo> getWQSkillSet(String wqName) throws DfException {
		if(m_WQskillSet.containsKey(wqName)){
			return m_WQskillSet.get(wqName);
		}
		List<SkillInfo> skillSetinfo = getWQSkillSetInfo(wqName);
		m_WQskillSet.put(wqName, skillSetinfo);
		return skillSetinfo;
	}

	private List<SkillInfo> getWQSkillSetInfo(String wqName) throws DfException {
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select  r_object_id, wq_name, skill_info_ids from dmc_workqueue where wq_name = '%s'";
		List<SkillInfo> skills = new ArrayList<SkillInfo>();
		try{
			session = smgr.getSession(docbase);
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, wqName == null ? null : DfUtil.escapeQuotedString(wqName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			// Each matching queue row adds one entry per value of its repeating skill_info_ids; an
			// id with no definition adds null to the list.
			while(coll.next()){
				int skillCount = coll.getValueCount("skill_info_ids");		
				for(int i=0; i < skillCount; i++){
					SkillInfo info = getSkillSet(coll.getRepeatingString("skill_info_ids", i));
					skills.add(info);
				}
			}
		}
		finally{
			if(coll != null){
				coll.close();
			}
			if(session != null){
				smgr.release(session);
			}
		}
		return skills;
	}

	@Override
	public SkillInfo getSkillSet(String skillId) throws DfException {
		// Because containsKey is checked rather than a null result, a cached null is returned as
		// it is.
		if(m_SkillSet.containsKey(skillId)){
			return m_SkillSet.get(skillId);
		}
		SkillInfo skillSetinfo = getSkillSetInfo(skillId);
		m_SkillSet.put(skillId, skillSetinfo);
		return skillSetinfo;
	}
	
	private SkillInfo getSkillSetInfo(String skillId) throws DfException {
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select r_object_id, skill_name, skill_type, skill_operator from dmc_wq_skill_info where r_object_id = '%s'";
		try{
			session = smgr.getSession(docbase);
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, skillId == null ? null : DfUtil.escapeQuotedString(skillId)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			// Only the first row is read; when there is no row the method returns null, which
			// getSkillSet then caches.
			if(!coll.next()){
				return null;
			}else{
				String skillid = coll.getString("r_object_id");
				int skilltype = coll.getInt("skill_type");
				int skilloperator = coll.getInt("skill_operator");
				// Built without a value list, so getUserSkillValues on this object returns null.
				SkillInfo info = new SkillInfo(skillid, skilltype, skilloperator);
				return info;
			}
		}
		finally{
			if(coll != null){
				coll.close();
			}
			if(session != null){
				smgr.release(session);
			}
		}
		
	}
	
	/**
	 * Escapes the name and puts it in place of {0} in s_queryGroupNames.
	 */
	private String getGroupNamesClauseQuery(String userName) throws DfException {
		Object[] args = { DfUtil.escapeQuotedString(userName) };
		return MessageFormat.format(s_queryGroupNames, args);
	}
}
