/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.internal.resources.Project;

/**
 * Holds one configuration of a project, both as the managed build and as the project description
 * see it: its project, id, name and parent configuration.
 */
public class Configuration implements IConfiguration, ICConfigurationDescription {

	/* members */

	private final Project project;
	private final String id;
	private final String name;
	private final IConfiguration parent;

	public Configuration(Project project, String id, String name, IConfiguration parent) {
		this.project = project;
		this.id = id;
		this.name = name;
		this.parent = parent;
	}

	public Project getProject() {
		return project;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}
}
