/* Stand-in for the Eclipse workspace: see README.md. */
package org.eclipse.core.internal.resources;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;

/**
 * The workspace in memory: holds its resource change listeners and tells them its events.
 */
public class Workspace implements IWorkspace {

	/* members */

	/** Each listener, with the event types it asked for. */
	private final Map<IResourceChangeListener, Integer> listeners = new LinkedHashMap<>();

	@Override
	public void addResourceChangeListener(IResourceChangeListener listener, int eventMask) {
		listeners.put(listener, eventMask);
	}

	/**
	 * Tells an event of this type to each listener that asked for it, in the order they were added.
	 */
	public void broadcast(int type, int buildKind, IResourceDelta delta) {
		IResourceChangeEvent event = new IResourceChangeEvent() {
			public IResourceDelta getDelta() {
				return delta;
			}

			public int getBuildKind() {
				return buildKind;
			}
		};
		listeners.forEach((listener, eventMask) -> {
			if ((eventMask & type) != 0) {
				listener.resourceChanged(event);
			}
		});
	}
}
