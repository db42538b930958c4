package com.emc.xcp.builder.workspace;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The library manager of the workspace: the host adds each library it resolves, keyed by
 * namespace and name, and the listeners are told it is active.
 */
public class LibraryManager implements ILibraryManager {

    private final Map<String, ILibrary> libraries = new LinkedHashMap<String, ILibrary>();
    private final List<ILibraryChangeListener> listeners = new ArrayList<ILibraryChangeListener>();

    public synchronized void addLibrary(ILibrary library) {
        // Keyed by namespace and name. Adding the same pair again replaces the library but keeps
        // its first position in getAllLibraries.
        libraries.put(library.getNamespace() + ":" + library.getName(), library);
        // Listeners are walked over a copy, so one that registers another listener from activate
        // does not break the loop.
        for (ILibraryChangeListener listener : new ArrayList<ILibraryChangeListener>(listeners)) {
            listener.activate(library);
        }
    }

    @Override
    public synchronized void addLibraryChangeListener(ILibraryChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized ILibrary[] getAllLibraries() {
        return libraries.values().toArray(new ILibrary[libraries.size()]);
    }
}
