/*
 * Keeps named timers in a static map shared by all callers, so getMonitor returns the same
 * instance for a name until the map is changed. Calls to start and stop nest by counting depth:
 * the outermost start records the start time, and the stop that brings the depth back to zero
 * records the stop time. Every start adds one visit. getStats reports the name, visit count and
 * duration.
 */
package com.emc.xcp.logger.perf;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class PerformanceMonitor {
	private String name;
	private long startTime;
	private boolean running;
	private long stopTime;
	private long counter;
	private long visits;

	static Map<String, PerformanceMonitor> performanceMap = new HashMap<String, PerformanceMonitor>();

	public PerformanceMonitor(String name) {
		this.name = name;
		counter = 0;
		visits = 0;
	}

	public static PerformanceMonitor getMonitor(String name) {

		if (performanceMap.containsKey(name))
			return performanceMap.get(name);
		PerformanceMonitor monitor = new PerformanceMonitor(name);
		performanceMap.put(name, monitor);
		return monitor;
	}

	public static PerformanceMonitor getFreshMonitor(String name) {
		PerformanceMonitor monitor = getMonitor(name);
		monitor.reset();
		return monitor;
	}

	public void reset() {
		running = false;
		counter = 0;
		visits = 0;
		startTime = System.currentTimeMillis();
	}

	public void start() {

		// Only the outermost start of nested calls records the start time
		if (!running && counter == 0) {
			startTime = System.currentTimeMillis();
			running = true;
		}
		counter++;
		visits++;
	}

	public void stop() {
		counter--;
		if (running && counter == 0) {
			long now = System.currentTimeMillis();
			// stopTime never moves backward, so an earlier clock reading keeps the last stop time.
			if (now > stopTime)
				stopTime = now;
			running = false;
		}
	}

	public long getDuration() {
		// For example, a start at 1000 ms, a nested start and stop, then a final stop at 1250 ms
		// gives 250.
		return stopTime - startTime;
	}

	public long getVisitCount() {
		return visits;
	}

	public String getStats() {
		return MessageFormat.format("{0} executed {1} times in {2} duration",
				name, getVisitCount(), getDuration());
	}
}
