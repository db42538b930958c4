/*
 * Holds together, for one object, an XML document, an XPDL document, a modification time and a map
 * from activity name to activity id. All four are set by the package-private constructor. They are
 * public fields and also exposed through getters.
 */
package com.seldevia.bpm.utils;

import com.seldevia.fc.common.IDfTime;

import java.util.Map;

import org.w3c.dom.Document;

class SysObjDetails {
    public Document getXmlDoc() {
        return xmlDoc;
    }

    public Document getXpdlDoc() {
        return xpdlDoc;
    }

    public IDfTime getSysObjModTime() {
        return sysObjModTime;
    }

    public Map<String, String> getActNameToActIdMap() {
        return actNameToActIdMap;
    }

    SysObjDetails(Document xmlDoc, Document xpdlDoc, IDfTime processModTime, Map<String, String> actNameToActIdMap){
        this.xmlDoc=xmlDoc;
        this.xpdlDoc=xpdlDoc;
        // The processModTime argument is stored as sysObjModTime.
        this.sysObjModTime=processModTime;
        this.actNameToActIdMap=actNameToActIdMap;
    }
    public Document xmlDoc = null;
    public Document xpdlDoc = null;
    public IDfTime sysObjModTime;
    public Map<String, String> actNameToActIdMap;

}
