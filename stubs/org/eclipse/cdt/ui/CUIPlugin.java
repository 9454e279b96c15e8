/* Stand-in for CDT: see README.md. */
package org.eclipse.cdt.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * CDT's UI plug-in: holds its preferences and the build console, which prints each line and each
 * clearing as it happens.
 */
public class CUIPlugin {

	/** The preference that clears the build console before each build; true by default. */
	public static final String CLEAR_CONSOLE = "clearConsole";

	private static final CUIPlugin plugin = new CUIPlugin();

	/* members */

	private final PreferenceStore preferenceStore = new PreferenceStore();
	/** The lines written to the build console since it was last cleared. */
	private final List<String> consoleLines = new ArrayList<>();

	private CUIPlugin() {
		preferenceStore.setDefault(CLEAR_CONSOLE, true);
	}

	public static CUIPlugin getDefault() {
		return plugin;
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}

	public synchronized void clearConsole() {
		System.out.println("(build console cleared)");
		consoleLines.clear();
	}

	public synchronized void printConsole(String line) {
		System.out.println(line);
		consoleLines.add(line);
	}

	public synchronized List<String> getConsoleLines() {
		return new ArrayList<>(consoleLines);
	}
}
