package com.seldevia.bps;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the private constructor prevents instantiation.
 */
public class WorkflowUtils {

  private WorkflowUtils() {
  }
/**
 * Finds all rows of the dmi_workitem table for a given workflow Id, newest first
 * @param workflowID
 * @param session
 * @return ids of the work items
 * @throws DfException
 */
  public static String[] findAllWorkItems( String workflowID, IDfSession session )
    throws DfException {
    IDfQuery qry = new DfQuery();

    List<String> workItems = new ArrayList<String>();

      // Single quotes are doubled so the id stays inside the DQL string literal; a null id becomes
      // the literal text "null".
      qry.setDQL( "select r_object_id from dmi_workitem where r_workflow_id = '"
          + String.valueOf( workflowID ).replace( "'", "''" ) + "'" +
          " order by r_creation_date desc" );

    // Kept outside the try so the finally block can close the collection even when next or
    // getString throws.
    IDfCollection coll = null;
    try {
      coll = qry.execute( session, 0 );

      while ( coll.next() ) {
        workItems.add( coll.getString( "r_object_id" ) );
      }
    } finally {
      if ( coll != null )
        coll.close();
    }
    // An empty array, never null, is returned when no rows match.
    return workItems.toArray( new String[0] );
  }
  /**
   * Queries the packages of a workflow activity; additionalAttributes is an optional
   * comma separated list of extra columns to select.
   */
  public static IDfCollection getAllPackages( IDfWorkflow workflow, int actSeqno, String additionalAttributes )
  throws DfException {
	  // The leading ", " joins the extra columns onto the fixed select list. For example, "a,b"
	  // gives "..., r_note_id, a,b", while null or "" adds nothing.
	  if (additionalAttributes!=null && additionalAttributes.length()>0) {
		  additionalAttributes = ", "+additionalAttributes;
	  } else {
		  additionalAttributes = "";
	  }
      String queryStr = "select r_object_id, r_component_id, r_package_name, r_package_type, i_package_oprtn, r_note_id" + additionalAttributes +
          " from dmi_package where r_workflow_id = '" + workflow.getObjectId().getId() +
          "' and r_act_seqno = " + actSeqno;
  
      IDfQuery query =   new    DfQuery();
      query.setDQL( queryStr );
      // The collection is returned still open; the caller owns it and must close it, as
      // findAllWorkItems does with its own.
      return query.execute( workflow.getObjectSession(), 0 );
    }
}
