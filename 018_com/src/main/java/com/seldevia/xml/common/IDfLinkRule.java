package com.seldevia.xml.common;

/**
 * Treats the selected elements as links to other repository objects.
 */
public interface IDfLinkRule extends IDfMapRule
{
	public String getLinkTargetName();

	/**
	 * Only the target name is settable here; the URI and flags are read-only.
	 */
	public void setLinkTargetName(String linkTargetName);

	public String getLinkTargetURI();

	public boolean isNDATAEntity();

	public boolean isPeerLink();

	public String getVersionLabel();

	public boolean isPermanentLink();
}
