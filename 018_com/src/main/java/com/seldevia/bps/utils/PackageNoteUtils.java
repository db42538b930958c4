/*
 * Reads the notes attached to a workflow package and returns one attribute of them, as chosen by a
 * DocbaseObjectNode. Each note is copied into a NoteInfo and the list is wrapped in
 * MultiValueData. The node's note index string then picks one note, the last one or all of them,
 * and the node's type picks which attribute is returned.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PackageNoteUtils 
{

	static class NoteInfo {
		String noteId;
		Date noteCreationDate;
		String noteWriter;
		String noteText;
		
		NoteInfo(IDfPackage pkgObj, int index) throws DfException
		{
			assert index < pkgObj.getNoteCount();
			noteId = pkgObj.getNoteId(index).getId();
			noteWriter = pkgObj.getNoteWriter(index);
			noteText = pkgObj.getNoteText(index);
			noteCreationDate = pkgObj.getNoteCreationDate(index).getDate();
		}
		
		public Object getValue (DocbaseObjectNode node)
		{
			assert node != null;
			// Only the four note attribute types are answered; any other node type throws.
			switch (node.getType())
			{
				case NOTE_ID:
					return noteId;
				case NOTE_WRITER:
					return noteWriter;
				case NOTE_TEXT:
					return noteText;
				case NOTE_CREATION_DATE:
					return noteCreationDate;
			   default:
				   throw new IllegalArgumentException("Unsupported attribute for Note: " + node.toString());
			}
		}
	}
	
	public static Object getValue (DocbaseObjectNode pkgNode, ExecutionContext context, IDfPackage pkgObj) throws DfException
	{
		assert pkgNode != null && context != null;
		
		if (pkgObj == null)
			return null;
		
		MultiValueData<NoteInfo> noteInfos = new MultiValueData<NoteInfo>(getNotes(pkgObj));
		Object selectedObject = null;
		if (pkgNode.getNoteIndex ().isConditional())
			throw new UnsupportedOperationException ("Conditional node is not supported");
		else
			selectedObject = noteInfos.selectValue (pkgNode.getNoteIndex ().getIndexStr());

		// An "ALL" selection comes back as a list, so the attribute is read from each note and
		// returned as a list in note order.
		if (selectedObject instanceof List)
		{
			List<NoteInfo> selectedValueList = (List<NoteInfo>) selectedObject;
			List<Object> retValue = new ArrayList<Object>();
			for (NoteInfo infoSelectedValue : selectedValueList)
			{
				retValue.add(infoSelectedValue.getValue(pkgNode));
			}
			return retValue;
		}
		else
		{
			NoteInfo infoSelectedValue = (NoteInfo) selectedObject;
			// A missing note, such as an index past the end or LAST on a package without notes,
			// gives null.
			if (selectedObject == null)
				return null;
			return infoSelectedValue.getValue(pkgNode);
		}
	}
	
	private static List<NoteInfo> getNotes (IDfPackage pkgObj) throws DfException
	{
		List<NoteInfo> noteInfos = new ArrayList<NoteInfo>();
		
		// Notes are read in package order, so the MultiValueData positions match the package's own
		// note indexes.
		for (int i = 0; i < pkgObj.getNoteCount(); i++)
		{
			noteInfos.add(new NoteInfo(pkgObj, i));
		}
		return noteInfos;
	}

	
}
