package org.sellefen.b2bgw.edifact.dictionary.beans.message;

import java.util.ArrayList;

import org.sellefen.b2bgw.edifact.dictionary.Dictionary;
import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.DataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.ElementInterface;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;
import org.sellefen.b2bgw.edifact.edifact_beans.ComponentEDI;
import org.sellefen.b2bgw.edifact.edifact_beans.InterfaceEDI;
import org.sellefen.b2bgw.edifact.edifact_beans.SegmentEDI;
import org.sellefen.b2bgw.edifact.edifact_beans.TagEDI;
import org.sellefen.b2bgw.edifact.exception.ValidationException;

/**
 * Validator of segments.
 * 
 */
public class SegmentValidator  {

	/**
	 * Reference of segment.
	 */
	private String code = "";


	/**
	 * code is the dictionary segment code this validator checks and enriches.
	 */
	public SegmentValidator(final String code) {
		this.code = code;
	}


	/**
	 * Returns segCount when the segment at that position has this validator's code, after
	 * enriching its names and descriptions and checking its values. Returns -1 when the list is
	 * exhausted or the code differs.
	 */
	public int validateEnrich( final ArrayList<SegmentEDI> segments, int segCount, boolean wasFoundBefore, boolean isGroupMandatory )
	throws  ValidationException {

		if( segCount >= segments.size() )
			return -1; // no segment left in the message
		SegmentEDI segmentEDI =  segments.get( segCount );	
		final String segCode = segmentEDI.getCode();
		if( segCode.equals( this.code ) ) {
			traverseSegment( segCode, segmentEDI );
			return segCount;
		}

		return -1;
	}


	/**
	 * Same contract as validateEnrich, but it checks a segment whose tags already carry names,
	 * filling gaps left by conditional elements.
	 */
	public int buildEnrich( final ArrayList<SegmentEDI> segments, int segCount, boolean wasFoundBefore, boolean isGroupMandatory )
	throws  ValidationException {
		if( segCount >= segments.size() )
			return -1; // no segment left in the message
		SegmentEDI segmentEDI =  segments.get( segCount );	
		final String segCode = segmentEDI.getCode();
		if( segCode.equals( this.code ) ) {

			buildSegment( segCode, segmentEDI );
			return segCount;
		}
		return -1;
	}



	private SegmentEDI traverseSegment( final String segCode, final SegmentEDI segment ) throws ValidationException {

		// this.code must be present in the dictionary's segments.
		final SegmentElement segmentEDIFACT = (SegmentElement) Dictionary.getInstance().getSegments().get( this.code );  // dictionary form
		final ArrayList<InterfaceEDI> elems = segment.getComponents(); // message form
		final ArrayList<ElementInterface> elemsEDIFACT = segmentEDIFACT.getElements(); // dictionary form


		// Message and dictionary elements are paired by position. Rejecting a longer message here
		// keeps elemsEDIFACT.get in range inside the loop.
		if( elems.size() > elemsEDIFACT.size() ) {
			throw new ValidationException( "ERROR : The segment " + segCode + " " + elems + " does not respect the standard at all (too many elements).\n" ); 
		}


		for( int elemCount = 0; elemCount < elems.size(); elemCount++ ) {
			final Object elem = elems.get( elemCount );
			final Object elemEDIFACT = elemsEDIFACT.get( elemCount );

			// Only ComponentEDI elements are enriched; any other element is left as it is.
			if( elem instanceof ComponentEDI ) {

				final ComponentEDI compoEDI = (ComponentEDI) elem;					


				if( elemEDIFACT instanceof CompositeDataElement ) {

					final CompositeDataElement CDE = (CompositeDataElement) elemEDIFACT;
					compoEDI.setDescription( CDE.getDefinition() );
					compoEDI.setName( CDE.getCode() );

					if( compoEDI.getTags().size() != 0 ) {
						// j is the position of the dictionary code line paired with tag i.
						int j = 0;
						for( int i = 0; i < compoEDI.getTags().size(); i++ ) {
							final TagEDI tag = (TagEDI) compoEDI.getTags().get( i );
							// Empty tag values are left unnamed and unchecked.
							if( ! tag.getValue().equals( "" ) ) {
								if( j >= CDE.getCodeLines().size() ) {
									throw new ValidationException( "ERROR : The segment " + segCode + " " + compoEDI + " does not respect the standard at all (too many components).\n" );
								}
								DataElement de = CDE.getCodeLines().get( j );
								tag.setName( de.getValue() ); // BE_CU_AEH
								tag.setDescription( de.getEntitle() ); // BE - CU - AEH EDIFACT
								tag.setValue( replaceEscapedChar( tag.getValue() ) );
								compoEDI.getTags().set( i, tag );

								final CodeElement codeElem = (CodeElement) Dictionary.getInstance().getCodes().get( de.getValue() ); // any code for BE_CU_AEH ?

								// check the tag... is value ok ?
								final String value = tag.getValue();	

								if( ! checkSize( value, de.getSize() ) ) {
									throw new ValidationException( "ERROR : In " + segment + " value : " + value + " does not respect the size defined in the standard.\n -> " + de.toString() ); 
								}
								// A value outside a non-empty code list is accepted only when the
								// list contains the joker "ZZZ". Elements with no code entry or an
								// empty list accept any value.
								if( codeElem != null  && codeElem.getValues().get( value ) == null  &&  codeElem.getValues().size() > 0 ) {

									// the joker value "ZZZ" is accepted when listed in the codes
									final String jokerValue = "ZZZ";
									if( codeElem != null && codeElem.getValues().get( jokerValue ) == null  &&  codeElem.getValues().size() > 0 ) {
										throw new ValidationException( "ERROR : In " + segment + " value : " + value + " not in list or does not respect the size defined in the standard.\n  -> " + codeElem.toString() ); 
									}
								}
							}
							// j advances for empty tags too, so an empty tag keeps the position of
							// its code line and later tags stay aligned.
							j++;
						}
					}

					segment.getComponents().set( elemCount, compoEDI ); 

				}
				else {
					TagEDI tag = null;
					String value = "";
					final DataElement de = (DataElement) elemEDIFACT;
					final CodeElement codeElem = (CodeElement) Dictionary.getInstance().getCodes().get( de.getValue() ); 


					compoEDI.setDescription( de.getEntitle() );
					compoEDI.setName( de.getValue() );					

					// a simple element holds at most one tag
					if( compoEDI.getTags().size() > 1 ) {
						throw new ValidationException( "ERROR : In the message : " + segCode + " / In the standard : " + this.code );
					}

					if( compoEDI.getTags().size() != 0 ) {

						tag = (TagEDI) compoEDI.getTags().get( 0 );

						tag.setName( "" );
						tag.setDescription( de.getEntitle() ); // BE EDIFACT
						tag.setValue( replaceEscapedChar( tag.getValue() ) );
						value = tag.getValue();
						compoEDI.getTags().set( 0, tag );


						// check the sizes of the components
						if( ! checkSize( value, de.getSize() ) ) {
							throw new ValidationException( "ERROR : In " + segment + " value : " + value + " does not respect the size defined in the standard.\n -> " + ( codeElem != null ? codeElem.toString() : de.toString() ) ); 
						}
						if( codeElem != null  && codeElem.getValues().get( value ) == null  &&  codeElem.getValues().size() > 0 ) {
							// the joker value "ZZZ" is accepted when listed in the codes
							final String jokerValue = "ZZZ";
							if( codeElem != null && codeElem.getValues().get( jokerValue ) == null  &&  codeElem.getValues().size() > 0 ) {
								throw new ValidationException( "ERROR : In " + segment + " value : " + value + " not in list or does not respect the size defined in the standard.\n  -> " + codeElem.toString() ); 
							}
						}						

						segment.getComponents().set( elemCount, compoEDI );

					}
					else if( de.getState().equals( "M" ) ) {
						throw new ValidationException( "ERROR : In segment " + segCode + " " + de.getEntitle() + " is mandatory and absent in the current segment\n" );
					}
				}
			}
		}

		return segment;
	}



	/**
	 * Walks the dictionary elements in order, with elemEDICount as a cursor into the message
	 * elements. Missing conditional elements get empty placeholders inserted, so the message
	 * elements end up at the same positions as in the dictionary. Mandatory gaps throw.
	 */
	private SegmentEDI buildSegment( final String segCode, final SegmentEDI segment ) throws ValidationException {



		final SegmentElement segmentEDIFACT = (SegmentElement) Dictionary.getInstance().getSegments().get( this.code );  // dictionary form
		final ArrayList<InterfaceEDI> elems = segment.getComponents(); // message form
		final ArrayList<ElementInterface> elemsEDIFACT = segmentEDIFACT.getElements(); // dictionary form

		int elemEDICount = 0;


		for( int elemCount = 0; elemCount < elemsEDIFACT.size(); elemCount++ ) {

			final Object elemEDIFACT = elemsEDIFACT.get( elemCount );		

			if( elemEDIFACT instanceof CompositeDataElement ) {

				final CompositeDataElement CDE = (CompositeDataElement) elemEDIFACT;			
				// The message has run out. Remaining conditional elements are skipped and a
				// mandatory one throws.
				if( elemEDICount >= elems.size() ) { // no more element in the message...
					if( CDE.getState().equals( "C" ) ) { // ok it is a conditional element
						continue;
					}
					throw new ValidationException( "ERROR : In " + segment + " element " + CDE + " is missing.\n" );
				}


				final Object elem = elems.get( elemEDICount );
				if( elem instanceof ComponentEDI ) { 
					final ComponentEDI compoEDI = (ComponentEDI) elem;

					// Check Code
					if( CDE.getCode().equals( compoEDI.getName() ) )
					{
						// BUILD
						compoEDI.setDescription( CDE.getDefinition() );
						compoEDI.setName( CDE.getCode() );


						// Have CDE the good lines ?

						int j = 0;
						// i walks the code lines of the composite and j walks the message tags. A
						// tag is consumed only when its name equals the code line.
						for( int i = 0; i < CDE.getCodeLines().size(); i++ ) {
							final DataElement de = CDE.getCodeLines().get( i );

							if( j < compoEDI.getTags().size() ) {
								TagEDI tagEDI = (TagEDI) compoEDI.getTags().get( j );



								if( de.getValue().equals( tagEDI.getName() ) ) {

									// check if value is correct
									final String value = tagEDI.getValue().trim();

									// retrieve the CodeElement
									final CodeElement codeElem = (CodeElement) Dictionary.getInstance().getCodes().get( de.getValue() );



									if( ! checkSize( value, de.getSize() ) ) {
										throw new ValidationException( "ERROR : In " + segment + " value : " + value + " does not respect the size defined in the standard.\n -> " + ( codeElem != null ? codeElem.toString() : de.toString() ) ); 
									}
									if( codeElem != null  && codeElem.getValues().get( value ) == null  &&  codeElem.getValues().size() > 0 ) {

										// the joker value "ZZZ" is accepted when listed in the codes
										final String jokerValue = "ZZZ";
										if( codeElem != null && codeElem.getValues().get( jokerValue ) == null  &&  codeElem.getValues().size() > 0 ) {
											throw new ValidationException( "ERROR : In " + segment + " value : " + value + " not in list or does not respect the size defined in the standard.\n  -> " + codeElem.toString() ); 
										}
									}

									tagEDI.setDescription( de.getEntitle() ); // BE - CU - AEH EDIFACT

									compoEDI.getTags().set( j, tagEDI );
									j++;
								}
								else {
									// The tag is not set in the message
									if( de.getState().equals( "M" ) ) { // it is mandatory but not here...
										throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
									}
									else { // it is not mandatory... but there is a gap
										final TagEDI tag = new TagEDI( "" );
										compoEDI.getTags().add( j, tag );
										j++;
									}
								}
							}
							else if( de.getState().equals( "C" ) ) {
								break;
							}
							else {
								throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
							}
						}

						// now CDE must have the good number of lines and the good line
						segment.getComponents().set( elemEDICount, compoEDI );

						elemEDICount++;
					}
					else {				
						// An empty component is inserted before the unmatched message element. The
						// cursor then points at that same message element again.
						if( CDE.getState().equals( "C" ) ) { // ok it is a conditional element
							final ComponentEDI  newCompo = new ComponentEDI( new ArrayList<InterfaceEDI>() );
							segment.getComponents().add( elemEDICount, newCompo );
							elemEDICount++;
						}
						else { // it is not a conditional element... I can't do anything for you...
							throw new ValidationException( "ERROR : In " + segment + " element " + CDE + " is missing.\n" );
						}
					}


				}
				else { // it should be a component not a simple element
					if( CDE.getState().equals( "M" ) ) {
						throw new ValidationException( "ERROR : In " + segment + " element " + CDE + " is missing.\n" );
					}
					else { // ok we are on the optional branch, add an empty component to the message SegmentEDI
						final ComponentEDI  newCompo = new ComponentEDI( new ArrayList<InterfaceEDI>() );
						segment.getComponents().add( elemEDICount, newCompo );
						elemEDICount++;
					}
				}



			}
			else { // Simple Element

				final DataElement de = (DataElement) elemEDIFACT;

				if( elemEDICount >= elems.size() ) { // no more elements in the message...
					if( de.getState().equals( "C" ) ) { // ok it is a conditional element
						continue;
					}
					else { // we have finished the elements of the message but further we have still some elements in the segment(standard)... and these new elements are not conditional
						throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
					}
				}

				final Object elem = elems.get( elemEDICount );
				if( elem instanceof ComponentEDI ) { 
					final ComponentEDI compoEDI = (ComponentEDI) elem;


					// A simple element sent as a component must carry exactly one tag. Otherwise
					// the conditional case gets an empty tag inserted.
					if( compoEDI.getTags().size() == 1 ) {


						final TagEDI tagEDI = (TagEDI) compoEDI.getTags().get( 0 );
						// Right Code?
						if( de.getValue().equals( tagEDI.getName() ) ) {

							// Right Value?
							final String value = tagEDI.getValue();
							final CodeElement codeElem = (CodeElement) Dictionary.getInstance().getCodes().get( de.getValue() );


							if( ! checkSize( value, de.getSize() ) ) {
								throw new ValidationException( "ERROR : In " + segment + " value : " + value + " does not respect the size defined in the standard.\n -> " + ( codeElem != null ? codeElem.toString() : de.toString() ) ); 
							}
							if( codeElem != null  && codeElem.getValues().get( value ) == null  &&  codeElem.getValues().size() > 0 ) {

								// the joker value "ZZZ" is accepted when listed in the codes
								final String jokerValue = "ZZZ";
								if( codeElem != null && codeElem.getValues().get( jokerValue ) == null  &&  codeElem.getValues().size() > 0 ) {
									throw new ValidationException( "ERROR : In " + segment + " value : " + value + " not in list or does not respect the size defined in the standard.\n  -> " + codeElem.toString() ); 
								}
							}

							// BUILD
							tagEDI.setDescription( de.getEntitle() ); // BE EDIFACT

							// The one-tag component is replaced in the segment by its tag, so the
							// element ends up in simple form.
							segment.getComponents().set( elemEDICount, tagEDI ); 

						}
						else {
							// The tag is not set in the message
							if( de.getState().equals( "C" ) ) { // it is not mandatory but ...

								final TagEDI newtagEDI = new TagEDI( "" );
								// The empty tag is inserted before the current message element.
								// The increment at the end of the branch then lands back on that
								// element for the next dictionary element.
								segment.getComponents().add( elemEDICount, newtagEDI );// Add in the segment
							}
							else {
								throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
							}
						}
					}
					else { // it should be a simple element not a component... 

						if( de.getState().equals( "C" ) ) { // it is not mandatory.. need to create a tag and add in the segment


							final TagEDI tagEDI = new TagEDI( "" );
							segment.getComponents().add( elemEDICount, tagEDI );// Add in the segment
						}
						else {
							throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
						}
					}

				}
				else { // it is just a tag




					final TagEDI tagEDI = (TagEDI) elem;
					if( de.getValue().equals( tagEDI.getName() ) ) {


						// Right Value?
						final String value = tagEDI.getValue();
						final CodeElement codeElem = (CodeElement) Dictionary.getInstance().getCodes().get( de.getValue() );

						if( ! checkSize( value, de.getSize() ) ) {
							throw new ValidationException( "ERROR : In " + segment + " value : " + value + " does not respect the size defined in the standard.\n -> " + ( codeElem != null ? codeElem.toString() : de.toString() ) ); 
						}
						if( codeElem != null  && codeElem.getValues().get( value ) == null  &&  codeElem.getValues().size() > 0 ) {

							// the joker value "ZZZ" is accepted when listed in the codes
							final String jokerValue = "ZZZ";
							if( codeElem != null && codeElem.getValues().get( jokerValue ) == null  &&  codeElem.getValues().size() > 0 ) {
								throw new ValidationException( "ERROR : In " + segment + " value : " + value + " not in list or does not respect the size defined in the standard.\n  -> " + codeElem.toString() ); 
							}
						}

						tagEDI.setDescription( de.getEntitle() ); // BE EDIFACT

						segment.getComponents().set( elemEDICount, tagEDI ); 



					}
					else {
						if( de.getState().equals( "M" ) ) { // it is mandatory but not here...

							throw new ValidationException( "ERROR : In " + segment + " element " + de + " is missing.\n" );
						}
						else { // it is not mandatory... but there is a gap

							// The gap placeholder here is a component holding one empty tag, not a
							// bare tag.
							final ComponentEDI compoEDI = new ComponentEDI();
							final TagEDI tag = new TagEDI( "" );
							compoEDI.addTag( tag );
							segment.getComponents().add( elemEDICount, compoEDI );							
						}
					}				

				}
				// The cursor advances whether the element was matched or a placeholder was
				// inserted.
				elemEDICount++;


			}

		}
		return segment;
	}


	/**
	 * Undoes the EDIFACT release character "?" in front of ":", "+", "'" and "?" itself, so the
	 * stored tag value holds the plain characters. The four replacements run in this fixed order.
	 */
	private String replaceEscapedChar( final String value ) {
		String out = value.replace( "?:", ":" );
		out = out.replace( "?+", "+" );
		out = out.replace( "?'", "'" );
		out = out.replace( "??", "?" );
		return out;
	}


	/**
	 * Returns true when the value fits the dictionary format: "anN"/"aN"/"nN" require exactly N
	 * characters and "..N" allows at most N. An empty size accepts anything.
	 */
	private boolean checkSize( String value, String size ) {
		if( size.equals( "" ) ) {
			return true;
		}

		// A comma decimal mark is turned into a dot so that Double.parseDouble accepts it in the
		// numeric branch; the length is unchanged.
		value = value.replace( ",", "." );

		// Line breaks and spaces coming from the dictionary text are stripped, so "an..35\r\n" is
		// read as "an..35".
		size = size.replace( '\r', ' ' );
		size = size.replace( '\n', ' ' );
		size = size.replace( " ", "" );

		boolean test = true;
		String nb = "";

		// "an" must be tested before "a", because every "an" format also starts with "a".
		if( size.startsWith( "an" ) ) {
			nb = size.substring( 2 );

			if( nb != null ) {
				if( nb.startsWith( ".." ) ) {
					nb = nb.substring( 2 );
					if( value.length() > Integer.parseInt( nb ) )
						return false;
				}
				else {
					if( value.length() != Integer.parseInt( nb ) )
						return false;
				}									
			}	
			else if( value.length() > 2 )
				return false;

		}
		else if( size.startsWith( "a" ) ) {	
			// check not a numerical value
			boolean number = true;
			try {
				// Alphabetic formats reject any value that parses as an integer, for example "123"
				// against "a3".
				Integer.parseInt( value );
			}
			catch( NumberFormatException e ) {
				number = false;
			}
			if( number )
				return false;



			nb = size.substring( 1 );

			if( nb != null ) {
				if( nb.startsWith( ".." ) ) {
					nb = nb.substring( 2 );
					if( value.length() > Integer.parseInt( nb ) )
						return false;
				}
				else {
					if( value.length() != Integer.parseInt( nb ) )
						return false;
				}									
			}
			else if( value.length() > 2 )
				return false;



		}
		else if( size.startsWith( "n" ) ) {
			// check is a numerical value

			boolean letter = false;
			try {
				Double.parseDouble( value );
			}
			catch( NumberFormatException e ) {
				letter = true;
			}
			if( letter )
				return false;
			// Sign and decimal mark are not counted: "-1,50" becomes "150", so it fits "n..3" but
			// not "n4".
			value = value.replace( "-", "" ).replace( ".", "" ); // sign and decimal mark are not counted

			nb = size.substring( 1 );

			if( nb != null ) {
				if( nb.startsWith( ".." ) ) {
					nb = nb.substring( 2 );
					if( value.length() > Integer.parseInt( nb ) )
						return false;
				} 
				else {
					if( value.length() != Integer.parseInt( nb ) )
						return false;
				}									
			}
			else if( value.length() > 2 )
				return false;
		}

		return test;
	}


}
