/*
 * A named text note placed in a process model, with its UI info and references to both a parent
 * process and a parent activity group, each settable on its own.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import org.eclipse.emf.ecore.EObject;
import com.emc.xcp.model.processmodel.ui.NotesUIInfo;

/**
 *
 * A representation of the model object '<em><b>Note</b></em>'.
 *
 *
 *
 */
public interface Note extends EObject {
    String getName();

    void setName(String value);

    String getText();

    void setText(String value);

    NotesUIInfo getUiinfo();

    void setUiinfo(NotesUIInfo value);

    ActivityGroup getParentGroup();

    void setParentGroup(ActivityGroup value);

    Process getParentProcess();

    void setParentProcess(Process value);

} // Note
