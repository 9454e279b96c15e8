/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.resources.IResource;

/**
 * Gives a project's managed build.
 */
public class ManagedBuildManager {

	/**
	 * The stand-in's project is its own build info.
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return (IManagedBuildInfo) resource;
	}
}
