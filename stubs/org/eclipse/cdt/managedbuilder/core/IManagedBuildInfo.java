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
	 * Makes the configuration of that name, if the project has one, the default.
	 */
	void setDefaultConfiguration(String configName);
}
