/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.core.settings.model;

/**
 * Holds a project's configurations.
 */
public interface ICProjectDescription {

	ICConfigurationDescription[] getConfigurations();
}
