/*
 * Empty marker whose instances cases 8 and 11 put into tag lists.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message;

public class DelimiterTag {

}
