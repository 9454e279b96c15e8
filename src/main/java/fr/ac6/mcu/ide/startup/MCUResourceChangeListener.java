/*
 * At workbench startup, registers two workspace listeners that chain builds across the
 * configurations of a project with the multi-core nature. After a post-build event for one
 * configuration, that configuration is recorded in a static list, and every configuration sharing
 * its parent that is not yet listed is built, incrementally through a scheduled job or cleaned
 * synchronously. The list stops sibling builds from re-triggering each other. Console clearing is
 * switched off while the chain runs and restored to its default once a post-build pass starts
 * nothing new, or at the next pre-build when no chain is marked ongoing.
 */
package fr.ac6.mcu.ide.startup;

import java.util.ArrayList;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.ui.commands.BuildConfigurationsJob;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

public class MCUResourceChangeListener implements IStartup {
	/**
	 * Configurations already built in the current chain; static, so every instance shares it, and
	 * it is cleared when a post-build pass schedules nothing.
	 */
	private static ArrayList<ICConfigurationDescription> fCConfigList = new ArrayList<>();

	/**
	 * True between the first multi-core post-build event and the pass that ends the chain.
	 */
	boolean fBuildMultiOnGoing = false;

	private boolean isPresent(String id) {
		for (ICConfigurationDescription currentCConfig : fCConfigList) {
			if (currentCConfig.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when the project's description with this id was found and newly added; an
	 * unknown id or an already listed one gives false.
	 */
	private boolean doAddInICConfigList(IProject project, String configID) {
		ICProjectDescription projectDescription = CCorePlugin.getDefault().getProjectDescription(project);
		ICConfigurationDescription[] cconfigs = projectDescription.getConfigurations();
		for (ICConfigurationDescription cconfig : cconfigs) {
			if (cconfig.getId().equals(configID)) {
				if (fCConfigList.isEmpty()) {
					fCConfigList.add(cconfig);
					return true;
				} else {
					if (!isPresent(cconfig.getId())) {
						fCConfigList.add(cconfig);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Siblings are managed configurations whose parent has the same name as the given one's
	 * parent, excluding the given configuration itself; they are then mapped to descriptions by
	 * id, and null is returned when there are none.
	 */
	private ICConfigurationDescription[] getCConfigList(IProject project, IConfiguration defaultConfig) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		ICProjectDescription projectDescription = CCorePlugin.getDefault().getProjectDescription(project);
		ArrayList<IConfiguration> configsList = new ArrayList<>();
		for (IConfiguration config : buildInfo.getManagedProject().getConfigurations()) {
			if (config.getParent().getName().equals(defaultConfig.getParent().getName())) {
				if (!(config.getId().equals(defaultConfig.getId()))) {
					configsList.add(config);
				}
			}
		}
		ArrayList<ICConfigurationDescription> cconfigsList = new ArrayList<>();
		for (ICConfigurationDescription cconfig : projectDescription.getConfigurations()) {
			for (IConfiguration siblingConfig : configsList) {
				if (siblingConfig.getId().equals(cconfig.getId())) {
					cconfigsList.add(cconfig);
				}
			}
		}
		if (!cconfigsList.isEmpty()) {
			return cconfigsList.toArray(new ICConfigurationDescription[cconfigsList.size()]);
		}
		return null;
	}

	/**
	 * Only the first affected child of the project delta is used: its project-relative path is
	 * matched against configuration names, so a change under folder "Debug" selects the
	 * configuration named "Debug".
	 */
	private IConfiguration getCurrentConfiguration(IProject project, IResourceDelta resourceDelta) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration[] configs = buildInfo.getManagedProject().getConfigurations();
		IResourceDelta[] affectedChildrens = resourceDelta.getAffectedChildren();
		if (affectedChildrens.length > 0) {
			IResourceDelta iResourceDelta = affectedChildrens[0];
			String projectRelativePath = iResourceDelta.getProjectRelativePath().toOSString();
			for (IConfiguration config : configs) {
				if (config.getName().equals(projectRelativePath)) {
					return config;
				}
			}
		}
		return null;
	}

	private static final String CLEAR_CONSOLE = "clearConsole";
	/**
	 * True while this class has overwritten the console-clearing preference and still has to
	 * restore it.
	 */
	boolean fChangedPref = false;

	/**
	 * Never returns null: siblings already listed are skipped, and a null sibling array yields an
	 * empty list.
	 */
	private ArrayList<ICConfigurationDescription> getCConfigsToBuild(IProject project, IConfiguration config) {
		ArrayList<ICConfigurationDescription> cconfigsToBuild = new ArrayList<>();

		ICConfigurationDescription[] cconfigs = getCConfigList(project, config);
		if (cconfigs == null) {
			return cconfigsToBuild;
		}
		for (ICConfigurationDescription cconfig : cconfigs) {
			if (!isPresent(cconfig.getId())) {
				cconfigsToBuild.add(cconfig);
			}
		}
		return cconfigsToBuild;
	}

	@Override
	public void earlyStartup() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Reset console clearing preference when no multi-core build is running
		workspace.addResourceChangeListener(new IResourceChangeListener() {

			public void resourceChanged(IResourceChangeEvent event) {
				// Restores the preference only when no chain is running, so a sibling build does
				// not re-enable console clearing mid-chain.
				if (!fBuildMultiOnGoing) {
					if (fChangedPref) {
						CUIPlugin.getDefault().getPreferenceStore().setToDefault(CLEAR_CONSOLE);
					}
				}
			}
		}, IResourceChangeEvent.PRE_BUILD);

		// Build the sibling configurations of a multi-core project after one of them was built
		workspace.addResourceChangeListener(new IResourceChangeListener() {

			public void resourceChanged(IResourceChangeEvent event) {
				// Stays true unless a sibling build was started; when it is true, the end of this
				// pass resets all chain state.
				boolean all_done = true;
				IResourceDelta delta = event.getDelta();
				// A null delta becomes an empty array, so the event is ignored.
				IResourceDelta[] childrens = delta == null ? new IResourceDelta[0] : delta.getAffectedChildren();
				if (childrens.length > 0) {
					IResourceDelta resourceDelta = childrens[0];
					IResource resource = resourceDelta.getResource();

					if (resource instanceof Project) {
						IProject project = (Project) resource;
						try {
							// A project without the multi-core nature clears the ongoing flag, so
							// all_done then ends any chain.
							if (project.isOpen() && project.hasNature("fr.ac6.mcu.ide.core.MCUMultiCoreProjectNature")) {
								// Deactivate console clearing
								CUIPlugin.getDefault().getPreferenceStore().setValue(CLEAR_CONSOLE, false);
								fChangedPref = true;

								fBuildMultiOnGoing = true;
								
								// May be null, which leaves added false and builds nothing.
								IConfiguration currentConfig = getCurrentConfiguration(project, resourceDelta);

								// Add currentConfig in list if not already present
								boolean added = currentConfig != null && doAddInICConfigList(project, currentConfig.getId());

								switch (event.getBuildKind()) {
								case IncrementalProjectBuilder.INCREMENTAL_BUILD:
									// The job builds siblings asynchronously; their own post-build
									// events return here, each adds itself to the list, and so no
									// configuration is built twice.
									if (added) {
										ArrayList<ICConfigurationDescription> cconfigsToBuild = getCConfigsToBuild(project,
												currentConfig);
										if (!cconfigsToBuild.isEmpty()) {
											all_done = false;
											Job buildJob = new BuildConfigurationsJob(
													cconfigsToBuild.toArray(new ICConfigurationDescription[cconfigsToBuild.size()]),
													0, IncrementalProjectBuilder.INCREMENTAL_BUILD);
											buildJob.schedule();
										}
									}
									break;
								case IncrementalProjectBuilder.CLEAN_BUILD:
									if (added) {
										IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);

										ArrayList<ICConfigurationDescription> cconfigsToBuild = getCConfigsToBuild(project,
												currentConfig);
										// Each sibling is made the default configuration before
										// project.build, since the clean works on the default.
										for (ICConfigurationDescription cconfigToBuild : cconfigsToBuild) {
											all_done = false;
											buildInfo.setDefaultConfiguration(cconfigToBuild.getName());		
											IProgressMonitor progressMonitor = new NullProgressMonitor();
											SubMonitor subMonitor = SubMonitor.convert(progressMonitor,
													IDEWorkbenchMessages.CleanDialog_cleanSelectedTaskName, 100);
											project.build(IncrementalProjectBuilder.CLEAN_BUILD, subMonitor);
										}
										// Puts back the configuration that triggered the chain as
										// the default.
										buildInfo.setDefaultConfiguration(currentConfig.getName());
									}
									break;
								}
							}else {
								fBuildMultiOnGoing = false;
							}
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
					// Also reached for non-project resources, so any post-build event that starts
					// nothing closes the chain.
					if (all_done) {
						fCConfigList.clear();
						if (fChangedPref) {
							CUIPlugin.getDefault().getPreferenceStore().setToDefault(CLEAR_CONSOLE);
							fChangedPref = false;
						}
						fBuildMultiOnGoing = false;
					}
				}
			}
		}, IResourceChangeEvent.POST_BUILD);
	}
}
