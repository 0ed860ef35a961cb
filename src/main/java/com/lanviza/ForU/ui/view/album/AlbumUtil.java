/*
 * Converts between String arrays and lists of paths, keeping element order; both methods return
 * null rather than an empty result when the input is empty.
 */
package com.lanviza.ForU.ui.view.album;

import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumUtil {
	// --------------一些工具方法---------------------
	
	
	

	
	public static List<String> asList(String[] array){
		if (ValidationUtils.isEmpty(array)){
			return null;
		} else {
			List<String> list = new ArrayList<>();
			Collections.addAll(list, array);
			return list;
		}
	}
	
	/**
	 * Copies each element into a new array of the list's size.
	 */
	public static String[] toArray(List<String> list){
		if (ValidationUtils.isEmpty(list)){
			return null;
		} else {
			String[] array = new String[list.size()];
			for(int i = 0;i<list.size();i++){
				array[i] = list.get(i);
			}
			return array;
		}
	}
		
	
}
