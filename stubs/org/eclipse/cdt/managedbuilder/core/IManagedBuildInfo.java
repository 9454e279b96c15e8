/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.core;

/**
 * Holds a project's managed build: its configurations and the default one, which a build of the
 * project builds.
 */
public interface IManagedBuildInfo {

	IManagedProject getManagedProject();

	IConfiguration getDefaultConfiguration();

	/**
	 * Returns whether the project has a configuration of that name, which is now the default.
	 */
	boolean setDefaultConfiguration(String configName);
}
