/*
 * Attaches, detaches and lists aspects on a repository object through its IDfAspects view. The
 * single-aspect methods first check isAspectAttached and save and refetch the object only when
 * they change something. The list methods change each aspect in a loop and then save and refetch
 * once. DfException is rethrown as an unchecked RuntimeException with a short message.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfList;

import java.util.List;

public class AspectUtil {

	/**
	 * Attach aspect to sysobject
	 * 
	 * @param obj
	 * @param aspectName
	 */
	public static void attachAspect(IDfPersistentObject obj, String aspectName) {
		// Asserts only run when enabled with -ea, so the explicit checks below repeat them, and a
		// null object or empty name then makes the call do nothing.
		assert obj != null : "Object cannot be null";
		assert !StringUtils.isEmpty(aspectName) : "Aspect name cannot be null";
		try {
			DfLogger.debug(AspectUtil.class, "Aspect Name: {0}", new String[] { aspectName }, null);
			// An aspect that is already attached is skipped, so no save is made for an unchanged
			// object.
			if (obj != null && !StringUtils.isEmpty(aspectName) && !isAspectAttached(obj, aspectName)) {
				((IDfAspects) obj).attachAspect(aspectName, null);
				obj.save();
				// Refetching after the save reloads the object, so callers see its state after the
				// aspect change.
				obj.fetch(null);
			}
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while attaching aspect.", e);
		}
	}

	/**
	 * Attach aspects to sysobject
	 * 
	 * @param obj
	 * @param aspects
	 */
	public static void attachAspects(IDfPersistentObject obj, List<String> aspects) {
		assert obj != null : "Object cannot be null";
		try {
			for (String aspectName : aspects) {
				DfLogger.debug(AspectUtil.class, "Aspect Name: {0}", new String[] { aspectName }, null);
				// Empty names and aspects already attached are skipped without stopping the loop.
				if (obj != null && !StringUtils.isEmpty(aspectName) && !isAspectAttached(obj, aspectName)) {
					((IDfAspects) obj).attachAspect(aspectName, null);
				}
			}
			// The save runs once for the whole list, even when no aspect in it was attached.
			obj.save();
			obj.fetch(null);
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while attaching aspect.", e);
		}
	}

	/**
	 * Detach aspect from sysobject
	 * 
	 * @param obj
	 * @param aspectName
	 */
	public static void detachAspect(IDfPersistentObject obj, String aspectName) {
		assert obj != null : "Object cannot be null";
		assert !StringUtils.isEmpty(aspectName) : "Aspect name cannot be null";
		try {
			if (obj != null && !StringUtils.isEmpty(aspectName)) {
				DfLogger.debug(AspectUtil.class, "Aspect Name: {0}", new String[] { aspectName }, null);
				if (isAspectAttached(obj, aspectName)) {
					((IDfAspects) obj).detachAspect(aspectName, null);
					obj.save();
					obj.fetch(null);
				}
			}
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while detaching aspect.", e);
		}
	}

	/**
	 * Detach aspects from sysobject
	 * 
	 * @param obj
	 * @param aspects
	 */
	public static void detachAspects(IDfPersistentObject obj, List<String> aspects) {
		assert obj != null : "Object cannot be null";
		try {
			for (String aspectName : aspects) {
				DfLogger.debug(AspectUtil.class, "Aspect Name: {0}", new String[] { aspectName }, null);
				// Only aspects that are currently attached are detached; the others in the list
				// are skipped.
				if (obj != null && !StringUtils.isEmpty(aspectName) && isAspectAttached(obj, aspectName)) {
					((IDfAspects) obj).detachAspect(aspectName, null);
				}
			}
			obj.save();
			obj.fetch(null);
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while detaching aspect.", e);
		}
	}

	public static IDfList getAllAspects(IDfPersistentObject obj) {
		assert obj != null : "Object cannot be null";
		if (obj != null) {
			try {
				DfLogger.debug(AspectUtil.class, "SysObject Id {0}",
						new String[] { obj.getObjectId().toString() }, null);
				// Returns the repository's list of aspect names; the method returns null only when
				// obj is null.
				return ((IDfAspects) obj).getAspects();
			} catch (DfException e) {
				throw new RuntimeException("Error occurred while fetching the aspects.", e);
			}
		}
		return null;
	}

	public static boolean isAspectAttached(IDfPersistentObject obj, String aspectName) {
		assert obj != null : "Object cannot be null";
		assert !StringUtils.isEmpty(aspectName) : "Aspect name cannot be null";
		try {
			if (obj != null && !StringUtils.isEmpty(aspectName)) {
				DfLogger.debug(AspectUtil.class, "SysObject Id: {0}, Aspect name: {1}", new String[] {
						obj.getObjectId().toString(), String.valueOf(aspectName) }, null);
				IDfList aspectList = getAllAspects(obj);
				// Matches the name by exact string search in the list of attached aspect names.
				if (aspectList.getCount() > 0 && aspectList.findStringIndex(aspectName) > -1) {
					return true;
				}
			}
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while checking if aspect is attached", e);
		}
		return false;
	}

	/**
	 * Returns the part after the first dot of a qualified attribute name, or null if there is none.
	 */
	public static String getAspectAttributeName(String attrName) {
		// For example, "my_aspect.attr.x" yields "attr", and "attr" with no dot yields null.
		String[] rv = attrName.split("\\.");
		if (rv.length >= 2) {
			return rv[1];
		}
		return null;
	}

}
