/*
 * Keeps the state of resumable uploads in memory, keyed by the upload identifier: one entry per
 * upload for its file details, and one growing list of the chunks received so far. Callers
 * register file details and add each arriving chunk. They can then ask whether the stored chunk
 * sizes add up to the total size, or get a sorted range string describing what has arrived. Both
 * maps are static, so every instance of the component shares them, and each map is a
 * ConcurrentHashMap so concurrent requests can use it.
 */
package com.emc.xcp.rest.core.content.upload;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ResumableInfoStorage {

	private static final Logger logger = LoggerFactory.getLogger(ResumableInfoStorage.class);
	/**
	 * The chunk lists are CopyOnWriteArrayList, so callers can iterate a list while another
	 * request appends chunks to it.
	 */
	private static Map<String, CopyOnWriteArrayList<ResumableInfo>> uploadedChunks = new ConcurrentHashMap<String, CopyOnWriteArrayList<ResumableInfo>>();
	private static Map<String, UploadFileInfo> fileInfo = new ConcurrentHashMap<String, UploadFileInfo>();

	public UploadFileInfo getFileInfo(String resumableIdentifier) {
		return fileInfo.get(resumableIdentifier);

	}

	/**
	 * The first call for an identifier wins; later calls with the same identifier leave the stored
	 * filename and type unchanged.
	 */
	public void saveFileInfo(String resumableIdentifier, String resumableFilename, String resumableFileType) {
		UploadFileInfo uploadFileInfo = new UploadFileInfo();
		uploadFileInfo.setFilename(resumableFilename);
		uploadFileInfo.setIdentifier(resumableIdentifier);
		uploadFileInfo.setFileType(resumableFileType);
		if (fileInfo.get(resumableIdentifier) == null)
			fileInfo.put(resumableIdentifier, uploadFileInfo);
	}

	/*
	 * Is method to get uploaded chunks
	 */

	public CopyOnWriteArrayList<ResumableInfo> getUploadedChunks(String resumableIdentifier) {
		return uploadedChunks.get(resumableIdentifier);
	}

	/**
	 * putIfAbsent makes sure concurrent first chunks of one upload share a single list. The live
	 * shared list is returned, not a copy.
	 */
	public List<ResumableInfo> addUploadedChunks(ResumableInfo info) {
		if (uploadedChunks.get(info.getIdentifier()) == null)
			uploadedChunks.putIfAbsent(info.getIdentifier(), new CopyOnWriteArrayList<ResumableInfo>());

		List<ResumableInfo> uploadedChunksInfo = uploadedChunks.get(info.getIdentifier());
		uploadedChunksInfo.add(info);

		return uploadedChunksInfo;
	}

	/**
	 * Only the chunk list is dropped; the file info entry for the same identifier stays in its
	 * map.
	 */
	public void remove(String id) {
		if (uploadedChunks.containsKey(id))
			uploadedChunks.remove(id);
	}

	/**
	 * Method that checks if all the chunks of a file have been uploaded
	 * 
	 * @param info
	 */

	public boolean checkIfUploadFinished(ResumableInfo info, String contentLocation) {

		// Sums the chunk sizes of every stored chunk and compares the sum with the total size;
		// a chunk repeating an already counted start position is counted once.
		int uploadedChinksTotalfileSize = 0;
		// The info argument only supplies the identifier and total size; it is not added to the
		// list here. Returns false while no chunk has been stored.
		List<ResumableInfo> uploadChunksSet = ResumableInfoStorage.uploadedChunks.get(info.getIdentifier());
		if (uploadChunksSet == null)
			return false;

		logger.debug("No of file upload completed :" + uploadChunksSet.size() + " " + info.getIdentifier()
				+ " at range header processing :" + info.getStartPosition() + "- " + info.getEndPosition());

		Set<Integer> countedStarts = new HashSet<Integer>();
		for (ResumableInfo infoTemp : uploadChunksSet) {
			if (infoTemp != null && countedStarts.add(infoTemp.getStartPosition()))
				uploadedChinksTotalfileSize = (uploadedChinksTotalfileSize + infoTemp.getChunkSize());
		}
		// Example: chunks of 400 and 600 with a total size of 1000 finish the upload; chunks of
		// 400, 400 and 200 at different start positions also reach 1000.
		if (uploadedChinksTotalfileSize == info.getTotalSize()) {
			logger.debug("file upload completed :" + info.getIdentifier() + " at range header processing :"
					+ info.getStartPosition() + "- " + info.getEndPosition());

			return true;
		} else

			return false;
	}

	public String getUploadRangesAsString(ResumableInfo info) {
		StringBuilder uploadResponseHeaderValue = new StringBuilder();
		List<ResumableInfo> uploadChunksList = ResumableInfoStorage.uploadedChunks.get(info.getIdentifier());
		if (uploadChunksList == null)
			return "";
		uploadResponseHeaderValue.append("bytes ");
		// toArray takes a snapshot, so sorting never reorders the stored list.
		Object[] listArray = uploadChunksList.toArray();
		// order the chunks by their start position
		Arrays.sort(listArray, new Comparator<Object>() {
			@Override
			public int compare(Object arg0, Object arg1) {
				return (((ResumableInfo) arg0).getStartPosition() - ((ResumableInfo) arg1).getStartPosition());
			}

		});
		// With stored chunks 500-999 and 0-499 the result is "bytes  0-499 500-999", with two
		// spaces after "bytes". Duplicate chunks appear once per copy, and an identifier with no
		// chunks gives an empty string.
		for (Object obj : listArray) {
			if (obj != null) {
				ResumableInfo tempInfo = (ResumableInfo) obj;
				uploadResponseHeaderValue.append(" ").append(tempInfo.getStartPosition()).append("-")
						.append(tempInfo.getEndPosition());
			}
		}
		logger.debug("Range header response: " + uploadResponseHeaderValue.toString());
		return uploadResponseHeaderValue.toString();
	}

}
