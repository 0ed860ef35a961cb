package com.lanviza.ForU.ui.view.album;

import java.io.Serializable;
import java.util.List;

/**相册实体*/
public class AlbumInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int image_id;
    private String path_file;
    private String path_absolute;
    private String name_album;
    private List<PhotoInfo> list;
    /**
     * Set only for the album whose list the grid currently shows; AlbumAdapter colours rows by it.
     */
    private boolean selected = false;
    
	public int getImage_id() {
		return image_id;
	}
	public List<PhotoInfo> getList() {
		return list;
	}
	public String getName_album() {
		return name_album;
	}
	public String getPath_absolute() {
		return path_absolute;
	}
	public String getPath_file() {
		return path_file;
	}
	
	
	public boolean isSelected() {
		return selected;
	}
	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}
	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}
	public void setName_album(String name_album) {
		this.name_album = name_album;
	}
	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}
	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
