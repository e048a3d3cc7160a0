/*
 * Turns an XML string into a list of flat string maps using an Android pull parser. rootNode[0]
 * names the element that starts a fresh list, rootNode[1] names each record element, and each tag
 * listed in xmlNodes inside a record is stored as tag name to text. parseXMLToList fixes these
 * names for one record layout and delegates.
 */
package com.fennovik.commons.lang;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLUtils {
   public static ArrayList<Map<String, String>> parseXMLToList(AssetManager am, String xmlStr) {
	   String[] rootNode = {"NewStocks", "newStockLists"};
			String[] xmlNodes = {"bcfxzl", "companycode","fxj","sgdm","sgsx","sgxx","ssdd","ssrq",
	   				"stockname","symbol","wsfxl","wsfxr","wsfxzqhm","wsfxzql","wsyl","ysyl"};
		ArrayList<Map<String, String>> xmlMap = parseXMLToMap(xmlStr,rootNode,xmlNodes);
		return xmlMap;
		
	}
	public static ArrayList<Map<String, String>> parseXMLToMap(String xmlStr, String[] rootNode, String[] xmlNodes){
		ArrayList<Map<String, String>> xmlLists = null;
		Map<String, String> xmlMap = null;
		String xmlNode_name = "";
		XmlPullParser parser = null;
		// Needs at least two root names and one field name; otherwise nothing is parsed and null
		// is returned.
		if(rootNode != null && rootNode.length>=2 && xmlNodes != null && xmlNodes.length>0) {
			parser = Xml.newPullParser();
			try {
	            InputStream xmlStream = new ByteArrayInputStream(xmlStr.getBytes());  
	            parser.setInput(xmlStream, null);//设置数据源  
	            int eventType = parser.getEventType();
	            //开始循环遍历元素  
	    		while (eventType != XmlPullParser.END_DOCUMENT) { 
	    			switch (eventType) { 
					case XmlPullParser.START_TAG:
						xmlNode_name = parser.getName();
						if(rootNode[0].equals(xmlNode_name)) { 
							xmlLists = new ArrayList<Map<String, String>>(); 
						}else if(rootNode[1].equals(xmlNode_name)){
							xmlMap = new HashMap<String, String>();
			            }else for(int i=0; i<xmlNodes.length; i++) {
							if(xmlNodes[i].equals(xmlNode_name)) {
								xmlMap.put(xmlNode_name, parser.nextText());
								break;
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// A record is added when its closing tag is reached, so a record with no
						// listed fields still appears as an empty map.
						if(rootNode[1].equals(parser.getName())) {
							xmlLists.add(xmlMap);
						}
						break;
					default:
						break;
					}
	    			eventType = parser.next();  
	    		}  
	    		return xmlLists;
	        } catch (FileNotFoundException e) {  
	            e.printStackTrace();  
	        } catch (XmlPullParserException e) {  
	            e.printStackTrace();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
			// Any parse or read failure discards partial results and yields null.
			xmlLists = null;
		}
		return xmlLists;
	}
}
