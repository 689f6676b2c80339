package org.sellefen.b2bgw.edifact.test;

import org.sellefen.b2bgw.edifact.dictionary.Dictionary;

/**
 * Quick and dirty class to add message types to the dictionary
 */
public class AddMessageTypeToDictionnary {

	public static void main(String[] args) {
		try{
			Dictionary.getInstance().addMessageType(args[0], "messages.xml");
			
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
