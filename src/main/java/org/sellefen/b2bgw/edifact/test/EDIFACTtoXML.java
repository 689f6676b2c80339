/*
 * Command-line converter: reads the file named by the first argument, parses it as EDIFACT into an
 * InterchangeEDI, prints it, then validates and enriches it and prints its XML form.
 */
package org.sellefen.b2bgw.edifact.test;

import java.io.File;
import java.io.FileReader;

import org.sellefen.b2bgw.edifact.edifact_beans.InterchangeEDI;

public class EDIFACTtoXML {
	public static void main(String[] args){
		InterchangeEDI interchange=null;
		
		try {
			String edifact = "";
			File sourceF= new File(args[0]);
			long length = sourceF.length();

			char[] all = new char[(int) length];
			FileReader f = new FileReader(sourceF);

			int read = 0;
			for (int n; read < length && (n = f.read(all, read, (int) length - read)) != -1; read += n);
			f.close();
			edifact = new String(all, 0, read);
			interchange = InterchangeEDI.loadFromEDIFACTString(edifact);
			
		}catch(Exception e) {
			e.printStackTrace();
			// Returning here keeps the second block from calling methods on a null interchange.
			return;
		}
		try {
			System.out.println(interchange.toString());
			interchange.validateAndEnrich();
			System.out.println(interchange.toXmlString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
