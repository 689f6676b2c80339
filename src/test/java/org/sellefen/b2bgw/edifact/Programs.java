package org.sellefen.b2bgw.edifact;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.sellefen.b2bgw.edifact.dictionary.Dictionary;
import org.sellefen.b2bgw.edifact.test.BuildDictionary;

/** Runs the programs as a user does, and reads what they print. */
final class Programs {

	private Programs() {
	}

	/** What a program prints on standard output. */
	static String output(Runnable program) {
		return printed(program, false);
	}

	/** What a program prints on standard error. */
	static String errors(Runnable program) {
		return printed(program, true);
	}

	private static String printed(Runnable program, boolean errors) {
		// Kept so the finally block restores it even if the program throws.
		PrintStream stream = errors ? System.err : System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		if (errors) {
			// Auto-flush puts everything printed into the buffer before it is read.
			System.setErr(new PrintStream(printed, true));
		} else {
			System.setOut(new PrintStream(printed, true));
		}
		try {
			program.run();
		} finally {
			if (errors) {
				System.setErr(stream);
			} else {
				System.setOut(stream);
			}
		}
		// PrintStream and toString both use the platform charset, so the text decodes as printed.
		return printed.toString();
	}

	/**
	 * Builds the XML dictionary from the standard, then forgets the singleton, so that the next
	 * Dictionary.getInstance() reads the XML files as a new run of a program does.
	 */
	static void buildDictionary() throws Exception {
		BuildDictionary.main(new String[0]);
		forgetDictionary();
	}

	static void forgetDictionary() throws Exception {
		// Relies on Dictionary keeping its singleton in a static field named instance.
		Field instance = Dictionary.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
