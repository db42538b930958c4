/*
 * Performer that stands for a group, with a group policy of its own.
 */
package com.emc.xcp.model.processmodel.activity;

public interface Group extends Performer
{

	GroupPolicy getPolicy();
  void setPolicy(GroupPolicy value);
}
