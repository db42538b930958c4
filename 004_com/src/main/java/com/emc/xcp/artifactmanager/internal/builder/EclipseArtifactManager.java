/*
 * Wraps an ArtifactManager and serializes its state-changing operations through an Eclipse job
 * scheduling rule. Each create, copy, load, save, rename, reload, unload, delete, refresh, resolve
 * and dispose call takes the rule with beginRule, delegates, and releases the rule in a finally
 * block. Plain getters, listener registration and container access pass straight through without
 * the rule. After load, save, rename and reload, the affected artifact goes through
 * ArtifactUtils.resetArtifactName while the rule is still held. The wrapper passes itself to the
 * artifact factory, so artifacts it creates route their own calls back through it.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactListener;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerService;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.IArtifactUrnFragment;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.builder.DesigntimeArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.builder.service.DesigntimeArtifactManagerService;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.DataModelPersistanceServiceManager;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;

public class EclipseArtifactManager implements IArtifactManager, IArtifactManagerInternal
{

	/**
	 * The delegate that does all the actual work; this class only adds locking and the name reset.
	 */
	private ArtifactManager artifactManager;

	private IJobManager jobManager;
	
	/**
	 * Obtained from DesigntimeArtifactManagerService when the object is built. Every guarded
	 * method holds this rule while delegating.
	 */
	private ISchedulingRule schedulingRule = null;

	/**
	 * No-op progress monitor passed to beginRule. It only remembers a cancellation flag, and
	 * nothing in this class sets that flag.
	 */
	private IProgressMonitor emptyProgressMonitor = new IProgressMonitor()
	{
		private volatile boolean cancelled;

		@Override
		public void worked( int work )
		{
		}

		@Override
		public void subTask( String name )
		{
		}

		@Override
		public void setTaskName( String name )
		{
		}

		@Override
		public void setCanceled( boolean value )
		{
			cancelled = value;
		}

		@Override
		public boolean isCanceled()
		{
			return cancelled;
		}

		@Override
		public void internalWorked( double work )
		{
		}

		@Override
		public void done()
		{
		}

		@Override
		public void beginTask( String name, int totalWork )
		{
		}
	};

	/**
	 * Passing this to EditableArtifactFactory makes each created EditableArtifact use this wrapper
	 * as its locator. Its getArtifactManager and save therefore go through the guarded methods,
	 * not the bare delegate.
	 */
	public EclipseArtifactManager( IArtifactContainer artifactContainer, IArtifactManagerService artifactManagerService )
	{
		artifactManager = new ArtifactManager( artifactContainer, artifactManagerService,
				new EditableArtifactFactory( this ), new DesigntimeArtifactManagerDependencies(), true, null );
		jobManager = Job.getJobManager();
		schedulingRule = DesigntimeArtifactManagerService.getInstance().getSchedulingRule();
	}

	/**
	 * Returns the wrapper itself, so callers get the rule-guarded operations rather than the inner
	 * ArtifactManager.
	 */
	public IArtifactManager getArtifactManager()
	{
		return this;
	}

	@Override
	public String getName()
	{
		return artifactManager.getName();
	}

	@Override
	public String getVersion()
	{
		return artifactManager.getVersion();
	}

	@Override
	public String getNamespace()
	{
		return artifactManager.getNamespace();
	}

	/**
	 * Blocks the calling thread until the scheduling rule is free for it. Each call must be
	 * matched by one endRule on the same thread.
	 */
	private void beginRule()
	{
		jobManager.beginRule( schedulingRule, emptyProgressMonitor );
	}

	/**
	 * Releases one level of the rule taken by beginRule. The guarded methods call it in finally,
	 * so the rule is released even when the delegate throws.
	 */
	private void endRule()
	{
		jobManager.endRule( schedulingRule );
	}

	/**
	 * Read-only queries like this one delegate without taking the rule.
	 */
	@Override
	public List<String> getDependencies()
	{
		return artifactManager.getDependencies();
	}

	@Override
	public Collection<String> getArtifactPaths()
	{
		return artifactManager.getArtifactPaths();
	}

	@Override
	public IDependencyInfo[] getDependencyInfos()
	{
		return artifactManager.getDependencyInfos();
	}

	@Override
	public IDependencyInfo[] getDependencyInfos( IDependencyInfo dependencyInfo )
	{
		return artifactManager.getDependencyInfos( dependencyInfo );
	}

	@Override
	public IDependencyInfo[] getAllDependencyInfos()
	{
		return artifactManager.getAllDependencyInfos();
	}

	@Override
	public IArtifact getArtifact( String urn )
	{
		return artifactManager.getArtifact( urn );
	}

	@Override
	public IArtifact getArtifactByPath( String path )
	{
		return artifactManager.getArtifactByPath( path );
	}

	@Override
	public Set<IArtifact> getAllArtifacts()
	{
		return artifactManager.getAllArtifacts();
	}

	@Override
	public Set<IArtifact> getArtifactsByCategory( String categoryId )
	{
		return artifactManager.getArtifactsByCategory( categoryId );
	}

	@Override
	public Set<IArtifact> getArtifactsByCategory( String categoryId, boolean includeDependentProjects )
	{
		return artifactManager.getArtifactsByCategory( categoryId, includeDependentProjects );
	}

	@Override
	public Set<IArtifact> getArtifactsByFilter( IArtifactFilter filter )
	{
		return artifactManager.getArtifactsByFilter( filter );
	}

	@Override
	public void addArtifactChangeListener( IArtifactListener listener )
	{
		artifactManager.addArtifactChangeListener( listener );
	}

	@Override
	public void removeArtifactChangeListener( IArtifactListener listener )
	{
		artifactManager.removeArtifactChangeListener( listener );
	}

	@Override
	public IArtifact createArtifact( String categoryId, String fileName )
	{
		try
		{
			beginRule();
			return artifactManager.createArtifact( categoryId, fileName );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public IArtifact createArtifact( String categoryId, String fileName, Map<String, Object> context )
	{
		try
		{
			beginRule();
			return artifactManager.createArtifact( categoryId, fileName, context );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public IArtifact copyArtifact( String categoryId, Map<String, Object> context, IArtifact originalArtifact )
	{
		try
		{
			beginRule();
			return artifactManager.copyArtifact( categoryId, context, originalArtifact );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public IArtifact loadArtifact( String path )
	{
		try
		{
			beginRule();
			IArtifact result = artifactManager.loadArtifact( path );
			// The reset happens before the rule is released, so no other guarded operation can run
			// between loading and resetting.
			ArtifactUtils.resetArtifactName( result );
			return result;
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void deleteArtifact( String urn )
	{
		try
		{
			beginRule();
			artifactManager.deleteArtifact( urn );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void saveArtifact( IArtifact artifact )
	{
		try
		{
			beginRule();
			artifactManager.saveArtifact( artifact );
			ArtifactUtils.resetArtifactName( artifact );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void saveMetadata( IArtifact artifact, ArtifactMetadata metadata )
	{
		try
		{
			beginRule();
			artifactManager.saveMetadata( artifact, metadata );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void renameArtifact( IArtifact artifact )
	{
		try
		{
			beginRule();
			artifactManager.renameArtifact( artifact );
			ArtifactUtils.resetArtifactName( artifact );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void reloadArtifact( String urn )
	{
		try
		{
			beginRule();
			artifactManager.reloadArtifact( urn );
			// reloadArtifact returns nothing, so the artifact is fetched again by URN to reset its
			// name.
			ArtifactUtils.resetArtifactName( artifactManager.getArtifact( urn ) );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void unloadArtifact( String path )
	{
		try
		{
			beginRule();
			artifactManager.unloadArtifact( path );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void reloadArtifactByPath( String path )
	{
		try
		{
			beginRule();
			artifactManager.reloadArtifactByPath( path );
			// Same as reloadArtifact, but the reloaded artifact is looked up by path.
			ArtifactUtils.resetArtifactName( artifactManager.getArtifactByPath( path ) );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Set<IArtifact> getAllReferences( IArtifact artifact )
	{
		// Runs without the rule, unlike getAllFragmentReferences below.
		return artifactManager.getAllReferences( artifact );
	}

	@Override
	public IArtifactUrnFragment getUrnFragmentForObject( Object topLevelObject, Object fragmentObject )
	{
		try
		{
			// URN fragment translation is guarded too, so it does not overlap with loads or saves
			// on other threads.
			beginRule();
			return artifactManager.getUrnFragmentForObject( topLevelObject, fragmentObject );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Object getObjectForUrnFragment( IArtifactUrnFragment artifactUrnFragment )
	{
		try
		{
			beginRule();
			return artifactManager.getObjectForUrnFragment( artifactUrnFragment );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Set<IArtifact> getAllArtifacts( boolean includeDependentProjects )
	{
		return artifactManager.getAllArtifacts( includeDependentProjects );
	}

	@Override
	public DataModelPersistanceServiceManager getDataPersistanceServiceManager()
	{
		return artifactManager.getDataPersistanceServiceManager();
	}

	@Override
	public void refreshDependencies()
	{
		try
		{
			beginRule();
			artifactManager.refreshDependencies();
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public void refreshArtifacts()
	{
		try
		{
			beginRule();
			artifactManager.refreshArtifacts();
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public IArtifactContainer getArtifactContainer()
	{
		return artifactManager.getArtifactContainer();
	}

	@Override
	public void setArtifactContainer(IArtifactContainer artifactContainer)
	{
		// Swaps the container on the delegate without taking the rule.
		artifactManager.setArtifactContainer(artifactContainer);
	}

	@Override
	public InputStream getIndexFileInputStream()
	{
		return artifactManager.getIndexFileInputStream();
	}

	@Override
	public ArtifactDataModel getDataModel( String urn )
	{
		return artifactManager.getDataModel( urn );
	}

	@Override
	public InputStream getStream()
	{
		return artifactManager.getStream();
	}

	@Override
	public void dispose()
	{
		try
		{
			// Because dispose holds the rule, it waits for any guarded operation running on
			// another thread to finish.
			beginRule();
			artifactManager.dispose();
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Manifest getManifest()
	{
		return artifactManager.getManifest();
	}

	@Override
	public InputStream getArtifactStream( IArtifact theArtifact )
	{
		return artifactManager.getArtifactStream( theArtifact );
	}

	@Override
	public void unresolve( IArtifact artifact, Object fragment )
	{
		try
		{
			beginRule();
			// resolve, unresolve, isDangling and fragment-reference lookups all run under the
			// rule, like the mutating calls.
			artifactManager.unresolve( artifact, fragment );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Set<IArtifact> getAllFragmentReferences( Object fragment )
	{
		try
		{
			beginRule();
			return artifactManager.getAllFragmentReferences( fragment );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public Object resolve( IArtifact artifact, Object fragmentRef )
	{
		try
		{
			beginRule();
			return artifactManager.resolve( artifact, fragmentRef );
		}
		finally
		{
			endRule();
		}
	}

	@Override
	public boolean isDangling( IArtifact artifact, Object fragmentRef )
	{
		try
		{
			beginRule();
			return artifactManager.isDangling( artifact, fragmentRef );
		}
		finally
		{
			endRule();
		}
	}

}
