/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.core;

import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;

/**
 * CDT's core plug-in, which gives a project's description.
 */
public class CCorePlugin {

	private static final CCorePlugin plugin = new CCorePlugin();

	public static CCorePlugin getDefault() {
		return plugin;
	}

	/**
	 * The stand-in's project is its own description.
	 */
	public ICProjectDescription getProjectDescription(IProject project) {
		return (ICProjectDescription) project;
	}
}
