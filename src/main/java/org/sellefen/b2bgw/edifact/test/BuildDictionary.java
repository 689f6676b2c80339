package org.sellefen.b2bgw.edifact.test;

import org.sellefen.b2bgw.edifact.dictionary.Dictionary;

/**
 * Quick and dirty class to build the dictionary from the standard directories
 */
public class BuildDictionary {

	public static void main(String[] args) {
		try{
			Dictionary dictionary = Dictionary.getInstance(true);
			dictionary.dumpCodesDefinitions("codes_definitions.xml");
			dictionary.dumpComponentsDefinitions("components_definitions.xml");
			dictionary.dumpSegmentsDefinitions("segments_definitions.xml");
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
