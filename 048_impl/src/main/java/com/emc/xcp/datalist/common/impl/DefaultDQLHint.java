/*
 * Builds DQL hint text from IHintArguments: a RETURN_RANGE clause when a valid row range is given,
 * followed by OBJECT_BASED or ROW_BASED. A null argument yields null.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IHintArguments;

public class DefaultDQLHint implements IDQLHint
{
   public String getHint(IHintArguments argument)
   {
      if(argument == null)
         return null;
      
      StringBuilder bufDQL = new StringBuilder();

      // A range needs a positive starting row and an ending row not below it; e.g. rows 1 to 50,
      // sort "name", both skip flags set and row based give "RETURN_RANGE 1 50  'name',
      // ROW_BASED".
      if(argument.getStartingRow() > 0 && argument.getEndingRow() >= argument.getStartingRow()){
         bufDQL.append("RETURN_RANGE ").append(argument.getStartingRow()).append(" ").
            append(argument.getEndingRow()).append(" ");
         if(!argument.canSkipOptimizeTopRow())
            bufDQL.append(argument.getOptimizeTopRow());
         if(argument.getSortingClause() != null && argument.getSortingClause().length() > 0)
            bufDQL.append(" '").append(argument.getSortingClause()).append("'");
         else
            bufDQL.append(" ''");
         if (!argument.canSkipReturnTop())
            bufDQL.append(", RETURN_TOP " + argument.getEndingRow());
         bufDQL.append(", ").append(getBasedHint(argument));
      } else {
         bufDQL.append(getBasedHint(argument));
      }

      return bufDQL.toString();
   }

   // get object based or row based hint.
   private String getBasedHint(IHintArguments argument)
   {
      if (argument.isResultObjectBased()) {
         return "OBJECT_BASED";
      } else {
         return "ROW_BASED";
      }
   }
}
