/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.core.settings.model;

/**
 * A configuration, as a project description holds it.
 */
public interface ICConfigurationDescription {

	String getId();

	String getName();
}
