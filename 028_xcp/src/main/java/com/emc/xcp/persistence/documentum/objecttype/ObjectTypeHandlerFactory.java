/*
 * Turns a repository type name, or an ObjectType given directly, into a new handler that runs
 * extra persistence logic around saves. The name path asks ObjectTypeCache for the ObjectType.
 * Each ObjectType carries the fully qualified class name of its handler, which is loaded and
 * instantiated by reflection on every call, so callers never share a handler instance.
 */
package com.emc.xcp.persistence.documentum.objecttype;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.objecttype.handlers.DefaultHandler;
import com.emc.xcp.persistence.documentum.objecttype.handlers.DocumentObjectHandler;
import com.emc.xcp.persistence.documentum.objecttype.handlers.FolderObjectHandler;
import com.emc.xcp.persistence.documentum.objecttype.handlers.ObjectTypeHandler;
import com.emc.xcp.persistence.documentum.objecttype.handlers.SysobjectHandler;

import javax.persistence.PersistenceException;

public class ObjectTypeHandlerFactory {

    private ObjectTypeHandlerFactory() {

    }
    public static ObjectTypeHandler getHandler(IDfSession session, String documetumType) throws DfException {
        return getHandler(ObjectTypeCache.getInstance().getObjectType(session, documetumType));
    }

    /**
     * Any load or creation failure is rethrown as an unchecked PersistenceException that names the
     * class. QUEUE_ITEM and WORKFLOW give their class as a plain string, so those classes are
     * resolved only at runtime and a missing one fails here. Every handler class needs an
     * accessible no-argument constructor for newInstance to succeed.
     */
    public static ObjectTypeHandler getHandler(final ObjectType objectType) {
        String handlerClassName = objectType.getClassName();
        try {
            Class<?> handlerClass = Class.forName(handlerClassName);
            return (ObjectTypeHandler) handlerClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new PersistenceException("Can't find the handler class: " + handlerClassName, e);
        } catch (InstantiationException e) {
            throw new PersistenceException("Can't instantiate handler class: " + handlerClassName, e);
        } catch (IllegalAccessException e) {
            throw new PersistenceException("Can't instantiate handler class: " + handlerClassName, e);
        }
    }

	public enum ObjectType {
        BUSINESS_OBJECT("dm_sysobject", SysobjectHandler.class.getName()),
        DOCUMENT("dm_document", DocumentObjectHandler.class.getName()),
        FOLDER("dm_folder", FolderObjectHandler.class.getName()),
		QUEUE_ITEM("dmi_queue_item", "com.emc.xcp.services.task.persistence.TaskObjectHandler"),
        UNKNOWN("Unknown", DefaultHandler.class.getName()),
		WORKFLOW("dm_workflow", "com.emc.xcp.services.process.persistence.WorkflowObjectHandler");

        String type;
        String className;

        public String getClassName() {
            return className;
        }

        ObjectType(String type, String name) {
            this.type = type;
            this.className = name;
        }
    }

}
