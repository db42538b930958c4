/*
 * Tracks the change state of one proxied entity. It keeps a dirty flag for plain attributes and,
 * for each relationship field name, whether the field has been lazily loaded, whether a setter
 * marked it modified, and a snapshot of the primary keys it first held. The interceptor records
 * loads and modifications. isRelationshipModified later compares a new value against the snapshot.
 */
package com.emc.xcp.persistence.documentum.proxy;

import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityState {

    private boolean dirty;

    /**
     * Only true is ever put into these two maps, so a missing key reads as false.
     */
    private Map<String,Boolean> relationFieldNameToLoadedState = new HashMap<String, Boolean>();
    private Map<String,Boolean> relationFieldNameToModifiedState = new HashMap<String,Boolean>();
    /**
     * Stores primary keys rather than entities. A field whose first recorded value was not a
     * Collection maps to an empty list.
     */
    private Map<String,List<Object>> relationFieldNameToPrevRelationValue = new HashMap<String,List<Object>>();

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setRelationshipLoaded(String relationFieldName) {
        relationFieldNameToLoadedState.put(relationFieldName, true);
    }

    public boolean isRelationshipLoaded(String relationFieldName) {
        return Boolean.TRUE.equals(relationFieldNameToLoadedState.get(relationFieldName));
    }

    /**
     * The flag is always set, but the snapshot is written only if this field has none yet, so the
     * first old value stays the baseline.
     */
    public void setRelationshipModified(String relationFieldName,Object prevValue,EntityClassRelationshipConfig entityClassRelationshipConfig) {
        relationFieldNameToModifiedState.put(relationFieldName, true);
        setRelationshipPrevValue(relationFieldName,prevValue, entityClassRelationshipConfig);
    }

    public boolean isRelationshipModified(String relationFieldName) {
        return Boolean.TRUE.equals(relationFieldNameToModifiedState.get(relationFieldName));
    }

    /**
     * Gives true only for a loaded field that is already flagged or whose collection differs from
     * the snapshot. Example: snapshot [A,B] and new entities with keys B,A give false, while new
     * keys A,C give true because B is missing.
     */
    public boolean isRelationshipModified(String relationFieldName,Object newValue){
        boolean isModified=false;
        if (isRelationshipLoaded(relationFieldName)) {
            isModified=isRelationshipModified(relationFieldName);
            if(!isModified){
                Collection prevValue= (Collection) relationFieldNameToPrevRelationValue.get(relationFieldName);
                // A non-collection new value on an unflagged field leaves the result false.
                if(newValue instanceof Collection){
                    boolean isSizeSame;
                    Collection newValueCollection=(Collection)newValue;
                    isSizeSame=newValueCollection.size()==prevValue.size();
                    if(isSizeSame){
                        // New values are reduced to primary keys, each looked up by its runtime
                        // class, so they can be matched against the stored keys.
                        ArrayList<Object> newRelIdCollection =  new ArrayList<Object>(newValueCollection.size());
                        for(Object value:newValueCollection){
                            newRelIdCollection.add(ProxyUtils.getPrimaryKeyValue(EntityUtils.getObjectClass(value),value));
                        }
                        // Checks only that every previous key appears among the new keys. With
                        // equal sizes that usually means the same set, though snapshot [A,A]
                        // against new keys [A,B] also passes.
                        for(Object id:prevValue){
                            if(newRelIdCollection.contains(id)){
                                continue;
                            }
                            isModified=true;
                            break;
                        }
                    }
                    else{
                        isModified=true;
                    }
                }
            }
        }
        return isModified;
    }

    public List<Object> getRelationshipPrevValue(String relationFieldName){
        return relationFieldNameToPrevRelationValue.get(relationFieldName);
    }

    /**
     * Keys are read with the configured related class, not each value's runtime class.
     */
    public void setRelationshipPrevValue(String relationFieldName, Object prevValue,
                                     EntityClassRelationshipConfig entityClassRelationshipConfig) {
        List<Object> prevRelValues;
        prevRelValues= relationFieldNameToPrevRelationValue.get(relationFieldName);
        if(prevRelValues==null){
            prevRelValues=new ArrayList<Object>();
            if(prevValue instanceof Collection){
                Collection prevValueCollection=(Collection)prevValue;
                for(Object value:prevValueCollection){
                    prevRelValues.add(ProxyUtils.getPrimaryKeyValue(entityClassRelationshipConfig.getClazz(), value));
                }
            }
            relationFieldNameToPrevRelationValue.put(relationFieldName,prevRelValues);
        }
    }

    /**
     * Because only true is stored, any entry means some relationship was flagged.
     */
    public boolean isAnyRelationshipModified() {
        return !relationFieldNameToModifiedState.isEmpty();
    }
}
