/* Stand-in for the Eclipse workspace and CDT: see README.md. */
package org.eclipse.core.internal.resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Holds a project's name, whether it is open, its nature ids, and its configurations with the default
 * one, which a build of the project builds.
 */
public class Project implements IProject, IManagedBuildInfo, IManagedProject, ICProjectDescription {

	/* members */

	private final String name;
	private final boolean open;
	private final List<String> natureIds;
	private final List<Configuration> configurations = new ArrayList<>();
	private Configuration defaultConfiguration;

	public Project(String name, boolean open, String... natureIds) {
		this.name = name;
		this.open = open;
		this.natureIds = Arrays.asList(natureIds);
	}

	/**
	 * Adds a configuration named name, whose parent configuration is named parentName.
	 */
	public void addConfiguration(String name, String parentName) {
		configurations.add(new Configuration(this.name + "." + configurations.size(), name,
				new Configuration(parentName, parentName, null)));
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public boolean hasNature(String natureId) {
		return natureIds.contains(natureId);
	}

	@Override
	public IManagedProject getManagedProject() {
		return this;
	}

	@Override
	public Configuration[] getConfigurations() {
		return configurations.toArray(new Configuration[configurations.size()]);
	}

	@Override
	public IConfiguration getDefaultConfiguration() {
		return defaultConfiguration;
	}

	/**
	 * Returns false, and changes nothing, when the project has no configuration of that name.
	 */
	@Override
	public boolean setDefaultConfiguration(String configName) {
		for (Configuration configuration : configurations) {
			if (configuration.getName().equals(configName)) {
				defaultConfiguration = configuration;
				return true;
			}
		}
		return false;
	}

	@Override
	public void build(int kind, IProgressMonitor monitor) {
		build(new ICConfigurationDescription[] { defaultConfiguration }, kind);
	}

	/**
	 * Builds these configurations in one build, as CDT does: tells PRE_BUILD, writes a line for each
	 * to the build console, cleared first when the preference clearConsole is set, then tells
	 * POST_BUILD with a delta from the workspace root to this project and on to each configuration's
	 * folder, named after it.
	 */
	public void build(ICConfigurationDescription[] configs, int kind) {
		Workspace workspace = (Workspace) ResourcesPlugin.getWorkspace();
		workspace.broadcast(IResourceChangeEvent.PRE_BUILD, kind, null);
		CUIPlugin ui = CUIPlugin.getDefault();
		if (ui.getPreferenceStore().getBoolean(CUIPlugin.CLEAR_CONSOLE)) {
			ui.clearConsole();
		}
		IResourceDelta[] folders = new IResourceDelta[configs.length];
		for (int i = 0; i < configs.length; i++) {
			ui.printConsole((kind == IncrementalProjectBuilder.CLEAN_BUILD ? "clean " : "build ")
					+ configs[i].getName() + " of " + name);
			folders[i] = delta(null, configs[i].getName());
		}
		workspace.broadcast(IResourceChangeEvent.POST_BUILD, kind,
				delta(null, "", delta(this, "", folders)));
	}

	/**
	 * A delta of this resource, at this path in its project, with these changed children.
	 */
	private static IResourceDelta delta(IResource resource, String path, IResourceDelta... children) {
		return new IResourceDelta() {
			public IResourceDelta[] getAffectedChildren() {
				return children;
			}

			public IResource getResource() {
				return resource;
			}

			public IPath getProjectRelativePath() {
				return IPath.fromPortableString(path);
			}
		};
	}

	/**
	 * Holds one configuration of a project, both as the managed build and as the project description
	 * see it: its id, name and parent configuration.
	 */
	public class Configuration implements IConfiguration, ICConfigurationDescription {

		/* members */

		private final String id;
		private final String name;
		private final IConfiguration parent;

		public Configuration(String id, String name, IConfiguration parent) {
			this.id = id;
			this.name = name;
			this.parent = parent;
		}

		public Project getProject() {
			return Project.this;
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
}
