package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.domain.bam.JobDO;

import java.util.List;

import org.quartz.SchedulerException;

public interface JobManagerService {

	
	/**
	 * This method is used to create a new aggregation job
	 * @param job - JobDO object that holds the scheduler job and data source - source type
	 * @return 1 for a success , -1 for failure
	 */
	public int createJob(JobDO job);
	/**
	 * This method is used to create a new ETL for Pipes job
	 * @param sourceType - the source type
	 * @param namespace - the name space
	 */
	public void createPipeJob(String sourceType, String namespace);
	
	/**
	 * This method is used to create a new ConfigTransfer for Pipes Job
	 * @param sourceType - the source type - name space
	 */
	public void createPipeJob(String sourceType);
	
	/**
	 * Creates the trigger jobs, unlike triggerJobs, which starts them.
	 */
	public void createtriggerJobs() throws Exception;

	/**
	 * This method is used to start all the Jobs in the system. 
	 */

	public void triggerJobs() throws Exception;


	/**
	 * This method is used to stop all the Jobs in the system. 
	 */
	
	public void stopJobs();

	
	/**
	 * This method is used to delete the ETL job according to the sourceType (JobDO.getSourceType should return the name of the source type)
	 * @param job - jobDO object that holds the data source that need to dropped.
	 * @return 1 for a success , -1 for failure
	 */
	
	public int deleteJobBySourceType(JobDO job);
	
	/**
	 * Removes all jobs without any source type filter and returns a status code.
	 */
	public int deleteAllJobs();
	
	
	boolean isJobStarted();
	
	/**
	 * Get jobs count.
	 * @return the number of hte jobs that are currently in the job list.
	 */
	public int getJobCount();

	/**
	 * Narrower form of deleteJobBySourceType that also matches on the namespace of the job.
	 */
	public int deleteJobBySourceTypeAndNamespace(JobDO job);
	
	public int deleteJobByNamespace(String namespace);

	/**
	 * Puts the scheduler in standby and can throw the Quartz SchedulerException.
	 */
	public void standbyBamScheduler() throws SchedulerException;
	
	public List<JobDO> getJobsBySourceType(String sourceType);
	
	}
