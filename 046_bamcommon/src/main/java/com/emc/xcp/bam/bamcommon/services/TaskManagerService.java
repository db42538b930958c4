package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.domain.bam.JobDO;

import java.sql.Timestamp;

public interface TaskManagerService {


/**
 * This method is responsible to execute a single task performance on the table according to the data source.
 * 
 * @param job - data object that contains the table name in which the execution should run on and the task object - task name, task step num, etc
 * @return the execution date and time of the task 
 */
public Timestamp execute(JobDO job);




}
