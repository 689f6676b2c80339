/*
 * Checked exception, so callers must catch or declare it; carries an optional message.
 */
package org.sellefen.b2bgw.edifact.exception;

public class ValidationException extends Exception {
		private static final long serialVersionUID = 1L;

		public ValidationException() {
			super();
		}
	
		public ValidationException(String error){
			super(error);
		}
}
