/*
 * Unchecked exception carrying nothing, a message, or a wrapped cause exception.
 */
package org.sellefen.b2bgw.edifact.exception;

public class MappingException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public MappingException() {
			super();
		}
	
		public MappingException(String error){
			super(error);
		}
	
		public MappingException(Exception e){
			super(e);
		}
}
