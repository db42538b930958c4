/*
 * Holds one dependency's namespace, name, version, optional local path and provided flag. Equality
 * and hashing use the first four values and ignore the provided flag.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifactmanager.IDependencyInfo;

/**
 * The fields are set only in the constructor, so instances never change after they are built.
 */
public class DependencyInfo implements IDependencyInfo
{

	private String m_strNamespace = null;

	private String m_strName = null;

	private String m_strVersion = null;

	private String m_strLocalPath = null;

	private boolean m_fIsProvided = false;

	public DependencyInfo( String strNamespace, String strName, String strVersion, String strLocalPath,
			boolean fIsProvided )
	{
		super();
		// Namespace, name and version are required. Local path may be null, and null paths are
		// handled separately in hashCode and equals.
		if ( strNamespace == null )
		{
			throw new IllegalArgumentException( "namespace cannot be null" );
		}
		if ( strName == null )
		{
			throw new IllegalArgumentException( "name cannot be null" );
		}
		if ( strVersion == null )
		{
			throw new IllegalArgumentException( "version cannot be null" );
		}

		m_strNamespace = strNamespace;
		m_strName = strName;
		m_strVersion = strVersion;
		m_strLocalPath = strLocalPath;
		m_fIsProvided = fIsProvided;
	}

	@Override
	public String getNamespace()
	{
		return m_strNamespace;
	}

	@Override
	public String getName()
	{
		return m_strName;
	}

	@Override
	public String getVersion()
	{
		return m_strVersion;
	}

	@Override
	public String getLocalPath()
	{
		return m_strLocalPath;
	}

	/**
	 * Uses the same fields that equals compares and ignores isProvided, so two objects that
	 * differ only in isProvided are equal and hash alike.
	 */
	@Override
	public int hashCode()
	{
		// With hashes a, b and c for namespace, name and version and a null path, the result is
		// 31*(31*(31*a+b)+c)+0. Arithmetic wraps on int overflow.
		int nHash = 31 * m_strNamespace.hashCode() + m_strName.hashCode();
		nHash = 31 * nHash + m_strVersion.hashCode();
		return 31 * nHash + ( m_strLocalPath == null ? 0 : m_strLocalPath.hashCode() );
	}

	@Override
	public boolean equals( Object obj )
	{
		// Any IDependencyInfo implementation can compare equal. The other object's values are read
		// through its getters, not its fields.
		if ( ! ( obj instanceof IDependencyInfo ) )
		{
			return false;
		}

		IDependencyInfo theOther = (IDependencyInfo) obj;

		if ( getNamespace() == null && theOther.getNamespace() != null )
		{
			return false;
		}
		else
			if ( getNamespace() != null && !getNamespace().equals( theOther.getNamespace() ) )
			{
				return false;
			}

		if ( getName() == null && theOther.getName() != null )
		{
			return false;
		}
		else
			if ( getName() != null && !getName().equals( theOther.getName() ) )
			{
				return false;
			}

		if ( getVersion() == null && theOther.getVersion() != null )
		{
			return false;
		}
		else
			if ( getVersion() != null && !getVersion().equals( theOther.getVersion() ) )
			{
				return false;
			}

		// Two null local paths count as equal. A null on only one side makes the objects unequal.
		if ( getLocalPath() == null && theOther.getLocalPath() != null )
		{
			return false;
		}
		else
			if ( getLocalPath() != null && !getLocalPath().equals( theOther.getLocalPath() ) )
			{
				return false;
			}

		return true;
	}

	/**
	 * Not part of equals or hashCode, so a set of these keeps only one of a provided and a
	 * non-provided entry that are otherwise identical.
	 */
	@Override
	public boolean isProvided()
	{
		return m_fIsProvided;
	}

	@Override
	public String toString()
	{
		return "DependencyInfo [m_strNamespace=" + m_strNamespace + ", m_strName=" + m_strName + ", m_strVersion="
				+ m_strVersion + ", m_strLocalPath=" + m_strLocalPath + ", m_fIsProvided=" + m_fIsProvided + "]";
	}
}
