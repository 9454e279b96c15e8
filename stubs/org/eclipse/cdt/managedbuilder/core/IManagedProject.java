/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.core;

/**
 * Holds a project's configurations of the managed build.
 */
public interface IManagedProject {

	IConfiguration[] getConfigurations();
}
