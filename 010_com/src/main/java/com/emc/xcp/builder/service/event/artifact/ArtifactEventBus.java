package com.emc.xcp.builder.service.event.artifact;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers artifact events to the handlers subscribed to the event's topic, e.g. an open editor
 * that must show a model another artifact's rename rewrote.
 */
public final class ArtifactEventBus {

    /** Receives the events sent on a topic it subscribed to. */
    public interface Handler {
        void handleEvent(ArtifactTopic topic, ArtifactEvent event);
    }

    /**
     * The single bus for the process; subscribers and senders must use this instance.
     */
    public static final ArtifactEventBus INSTANCE = new ArtifactEventBus();

    private final Map<ArtifactTopic, List<Handler>> handlers = new ConcurrentHashMap<ArtifactTopic, List<Handler>>();

    private ArtifactEventBus() {
    }

    /**
     * Synchronized so two first subscribers of a topic cannot each put a list, which would lose
     * one handler.
     */
    public synchronized void subscribe(ArtifactTopic topic, Handler handler) {
        List<Handler> topicHandlers = handlers.get(topic);
        if (topicHandlers == null) {
            // Copy-on-write lets sendEvent iterate while handlers subscribe or unsubscribe, even
            // from inside handleEvent. Delivery uses the handlers present when it began.
            topicHandlers = new CopyOnWriteArrayList<Handler>();
            handlers.put(topic, topicHandlers);
        }
        topicHandlers.add(handler);
    }

    public void unsubscribe(ArtifactTopic topic, Handler handler) {
        List<Handler> topicHandlers = handlers.get(topic);
        if (topicHandlers != null) {
            // An emptied topic list stays in the map.
            topicHandlers.remove(handler);
        }
    }

    /** Hands the event to each handler of the topic, in the order they subscribed. */
    public void sendEvent(ArtifactTopic topic, ArtifactEvent event) {
        List<Handler> topicHandlers = handlers.get(topic);
        // An event with no subscribers is dropped. A handler that throws stops delivery to the
        // handlers after it.
        if (topicHandlers != null) {
            for (Handler handler : topicHandlers) {
                handler.handleEvent(topic, event);
            }
        }
    }
}
