/*
 * Process-wide holder for photo selection, shared between screens: the list of checked LocalFile
 * entries, a result flag and the latest camera output path. getInstance creates the instance
 * lazily on first use. clear resets all three for the next selection, and LocalFile.deleteSelf
 * removes one entry from the shared list.
 */
package com.dalrabex.finance.smartcar.util;

import com.dalrabex.finance.smartcar.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择/拍摄照片的共用状态
 */
public class LocalImageHelper {
	private static LocalImageHelper instance;
	private final List<LocalFile> checkedItems = new ArrayList<LocalFile>();
	private boolean resultOk;
	private String cameraImgPath;

	public static LocalImageHelper getInstance() {
		if (instance == null) {
			instance = new LocalImageHelper();
		}
		return instance;
	}

	/**
	 * 生成一个新的照片保存路径（应用目录/PostPicture/时间戳.jpg）
	 */
	public String setCameraImgPath() {
		File dir = new File(AppContext.getAppDir(), "PostPicture");
		dir.mkdirs();
		// Millisecond timestamps keep file names apart, and each call replaces the stored path.
		cameraImgPath = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
		return cameraImgPath;
	}

	public List<LocalFile> getCheckedItems() {
		// Returns the live list, so changes made by callers act on the shared selection.
		return checkedItems;
	}

	public boolean isResultOk() {
		return resultOk;
	}

	public void setResultOk(boolean resultOk) {
		this.resultOk = resultOk;
	}

	public void clear() {
		checkedItems.clear();
		resultOk = false;
		cameraImgPath = null;
	}

	public static class LocalFile {
		private String filepath;
		private String absolutePath;
		private String originalUri;
		private String thumbnailUri;

		public String getFilepath() {
			return filepath;
		}

		public void setFilepath(String filepath) {
			this.filepath = filepath;
		}

		public String getAbsolutePath() {
			return absolutePath;
		}

		public void setAbsolutePath(String absolutePath) {
			this.absolutePath = absolutePath;
		}

		public String getOriginalUri() {
			return originalUri;
		}

		public void setOriginalUri(String originalUri) {
			this.originalUri = originalUri;
		}

		public String getThumbnailUri() {
			return thumbnailUri;
		}

		public void setThumbnailUri(String thumbnailUri) {
			this.thumbnailUri = thumbnailUri;
		}

		/**
		 * 从选中列表移除；应用自己生成的照片文件一并删除
		 */
		public void deleteSelf() {
			// remove matches by equals, which LocalFile does not override, so only this exact
			// object is taken out.
			getInstance().checkedItems.remove(this);
			// Only files under the app directory are deleted. Photos picked from elsewhere stay on
			// disk.
			if (absolutePath != null && absolutePath.startsWith(AppContext.getAppDir())) {
				new File(absolutePath).delete();
			}
		}
	}
}
