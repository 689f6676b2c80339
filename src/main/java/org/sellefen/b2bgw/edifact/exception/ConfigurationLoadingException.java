package org.sellefen.b2bgw.edifact.exception;

/**
 * An exception thrown when the configuration can't be loaded.
 */
public class ConfigurationLoadingException extends Exception {
		private static final long serialVersionUID = 1L;

		public ConfigurationLoadingException() {
			super();
		}
	
		public ConfigurationLoadingException(String error){
			super(error);
		}
	
		/**
		 * Wraps the underlying failure as the cause, so its stack trace is kept.
		 */
		public ConfigurationLoadingException(Exception e){
			super(e);
		}
}
