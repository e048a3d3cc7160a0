/*
 * Bounds-checked helpers for int and String arrays: one copies a column range out of each row of a
 * 2-D array, the others read an element or row and return the caller's default when the array is
 * null or an index is out of range.
 */
package com.fennovik.commons.lang;

public class ArrayUtils {
	
	/**
	 * 取数组片段
	 * @param array
	 * @param startIndex
	 * @param size
	 */
	public static int[][] copyArray(int[][] array, int startIndex, int size){
		// Stays null when array or its first row is null; only the first row's length bounds
		// startIndex and size, e.g. rows of 10 with startIndex 8 and size 5 clamp size to 2.
		int[][] arrDest = null;
		if(array!=null && array[0]!=null) {
			arrDest = new int[array.length][];
			if(startIndex > array[0].length) {
				arrDest = null;
			}else {
				if(startIndex+size>array[0].length){
					size = array[0].length-startIndex;
				}
				for(int i = 0; i < array.length; i++) {
					arrDest[i]=new int[size];
					System.arraycopy(array[i], startIndex, arrDest[i], 0, size);
				}
			}
		}
		return arrDest;
	}
	
	public static int getValue(int[] array, int pos, int defValue){
		int result = defValue;
		if(array!=null && pos>=0 && pos<array.length) {
			result = array[pos];
		}
		return result;
	}
	public static String getValue(String[] array, int pos, String defValue){
		String result = defValue;
		if(array!=null && pos>=0 && pos<array.length) {
			result = array[pos];
		}
		return result;
	}
	public static int getValue(int[][] array, int pos1, int pos2, int defValue){
		int result = defValue;
		if(array!=null && pos1>=0 && pos2>=0 && pos1<array.length && array[pos1]!=null && pos2<array[pos1].length) {
			result = array[pos1][pos2];
		}
		return result;
	}
	public static int[] getValue(int[][] array, int pos1, int[] defValue){
		int[] result = defValue;
		if(array!=null && pos1>=0 && pos1<array.length && array[pos1]!=null) {
			result = array[pos1];
		}
		return result;
	}
}
