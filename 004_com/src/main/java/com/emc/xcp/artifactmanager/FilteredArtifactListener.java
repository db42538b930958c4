package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.filter.IArtifactFilter;

/**
 * Every event is passed through the filter first. The delegate receives only accepted artifacts,
 * and rejected events are dropped silently.
 */
public abstract class FilteredArtifactListener implements IArtifactListener {

	private IArtifactFilter filter;
	private IArtifactListener delegate;

	/**
	 * Creates an Artifact listener with a specific filter
	 * @param aFilter the filter for this listener
	 * @param aListener the listener this filter wraps
	 */
	public FilteredArtifactListener(IArtifactFilter aFilter, IArtifactListener aListener)throws IllegalArgumentException
	{
		// The filter is required, but the delegate is not. A null delegate is replaced by a no-op
		// listener, so later calls never see a null.
		if(aFilter == null) throw new IllegalArgumentException("filter can not be null");
		filter = aFilter;
		setDelegateListener(aListener);
	}

	/**
	 * Sets the delegate listener for events
	 * @param aListener can be null. If null, the delegate is an empty BaseArtifactListener
	 */
	public void setDelegateListener(IArtifactListener aListener) {
		if (aListener == null )
		{
			// An anonymous subclass is needed because BaseArtifactListener is abstract.
			aListener = new BaseArtifactListener(){};
		}
		delegate = aListener;
	}

	/**
	 * Call to filter on the artifact
	 * @param anArtifact the artifact in the event
	 * @return true if the filter accepts the artifact, false otherwise
	 */
	protected boolean accept(IArtifact anArtifact){
		// The filter is called once per event. Subclasses can override this method to add a
		// condition to the filter.
		return filter.accept(anArtifact); 
	}

	@Override
	public void afterCreate(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doAfterCreate(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doAfterCreate(IArtifact anArtifact) {
		delegate.afterCreate(anArtifact);
	}

	@Override
	public void beforeDelete(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doBeforeDelete(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doBeforeDelete(IArtifact anArtifact) {
		delegate.beforeDelete(anArtifact);
	}

	@Override
	public void afterUpdate(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doAfterUpdate(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doAfterUpdate(IArtifact anArtifact) {
		delegate.afterUpdate(anArtifact);
	}

	@Override
	public void afterReload(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doAfterReload(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doAfterReload(IArtifact anArtifact) {
		delegate.afterReload(anArtifact);
	}

	@Override
	public void afterMetadataUpdate(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doAfterMetadataUpdate(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doAfterMetadataUpdate(IArtifact anArtifact) {
		delegate.afterMetadataUpdate(anArtifact);
	}

	@Override
	public void beforeMetadataDelete(IArtifact anArtifact)  {
		if(accept(anArtifact)) {
			doBeforeMetadataDelete(anArtifact);
		}
	}

	/**
	 * Called if the filter accepts the artifact
	 * @param anArtifact the artifact in the event
	 */
	protected void doBeforeMetadataDelete(IArtifact anArtifact) {
		delegate.beforeMetadataDelete(anArtifact);
	}
}
