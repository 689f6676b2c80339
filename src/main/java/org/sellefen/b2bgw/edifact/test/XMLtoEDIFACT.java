/*
 * Command-line converter: reads the file named by the first argument as XML into an InterchangeEDI
 * and prints it, then builds and validates it and prints its EDIFACT text.
 */
package org.sellefen.b2bgw.edifact.test;

import java.io.File;
import java.io.FileReader;

import org.sellefen.b2bgw.edifact.edifact_beans.InterchangeEDI;

public class XMLtoEDIFACT {
	
	public static void main(String[] args) {
		InterchangeEDI interchange = null;

		try {
			String xml = "";
			File sourceF = new File(args[0]);

			long length = sourceF.length();
			char[] all = new char[(int) length];

			FileReader f = new FileReader(sourceF);

			int read = 0;
			// A read may fill fewer chars than asked, so the loop advances by n until the buffer
			// is full or the stream ends; only the filled part becomes the string.
			for (int n; read < length && (n = f.read(all, read, (int) length- read)) != -1; read += n);
			f.close();

			xml = new String(all, 0, read);

			interchange = InterchangeEDI.loadFromXmlString(xml);

			System.out.println(interchange.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			interchange.buildAndValidate();
			System.out.println(interchange.toEDIFACTString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
