/*
 * Parses a Content-Range value into an immutable range of three longs. parseContentRange matches
 * the whole value against CONTENT_RANGE, parses the three numbers and rejects an end before the
 * start or past the total. Every failure is raised as RangeFormatException.
 */
package com.emc.xcp.rest.core.content.upload;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A byte range of a Content-Range header, "bytes start-end/total".
 */
public class ByteRange {
	/**
	 * Allows blanks around the value, and one or more between bytes and the numbers; only digits
	 * match, so a negative number never gets through.
	 */
	private static final Pattern CONTENT_RANGE = Pattern.compile("\\s*bytes\\s+(\\d+)-(\\d+)/(\\d+)\\s*");

	private final long start;
	private final long end;
	private final long totalFileSize;

	public ByteRange(long start, long end, long totalFileSize) {
		this.start = start;
		this.end = end;
		this.totalFileSize = totalFileSize;
	}

	/**
	 * Parses a Content-Range value; the end must not lie before the start nor past the total.
	 */
	public static ByteRange parseContentRange(String contentRange) throws RangeFormatException {
		Matcher m = CONTENT_RANGE.matcher(contentRange);
		if (!m.matches()) {
			throw new RangeFormatException("Invalid content range: " + contentRange);
		}
		try {
			ByteRange range = new ByteRange(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)),
					Long.parseLong(m.group(3)));
			// Example: bytes 0-99/100 passes, and bytes 10-5/100 fails because the end is before
			// the start; bytes 0-100/100 also passes, because only an end greater than the total
			// is rejected.
			if (range.end < range.start || range.end > range.totalFileSize) {
				throw new RangeFormatException("Invalid content range: " + contentRange);
			}
			return range;
		} catch (NumberFormatException e) {
			throw new RangeFormatException("Invalid content range: " + contentRange);
		}
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	public long getTotalFileSize() {
		return totalFileSize;
	}
}
