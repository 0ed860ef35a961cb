/*
 * Holds the arguments for the preview screen and is passed whole as a Serializable Intent extra.
 * PhotoPrevActivity reads the photo list, the start index, the current and maximum selection
 * counts and zoomPath from it. Serializing it also requires the list implementation and PhotoInfo
 * to be serializable.
 */
package com.lanviza.ForU.ui.view.album;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<String> selectList;
	
	private List<PhotoInfo> photoList;

	private int maxSelect;
	
	/**
	 * Number of photos already selected, which the preview uses as the starting value of its
	 * counter.
	 */
	private int hasSelect;

	/**
	 * Page to open first; the preview clamps it into the list's range.
	 */
	private int defIndex;
	
	private String zoomPath;
	
	public ArrayList<String> getSelectList() {
		return selectList;
	}
	public void setSelectList(ArrayList<String> selectList) {
		this.selectList = selectList;
	}
	public List<PhotoInfo> getPhotoList() {
		return photoList;
	}
	public void setPhotoList(List<PhotoInfo> photoList) {
		this.photoList = photoList;
	}
	public int getMaxSelect() {
		return maxSelect;
	}
	public void setMaxSelect(int maxSelect) {
		this.maxSelect = maxSelect;
	}
	public int getHasSelect() {
		return hasSelect;
	}
	public void setHasSelect(int hasSelect) {
		this.hasSelect = hasSelect;
	}
	public int getDefIndex() {
		return defIndex;
	}
	public void setDefIndex(int defIndex) {
		this.defIndex = defIndex;
	}
	public String getZoomPath() {
		return zoomPath;
	}
	public void setZoomPath(String zoomPath) {
		this.zoomPath = zoomPath;
	}
}
