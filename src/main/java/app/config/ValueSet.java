/*
 * An ordered list of FlagSet entries with predefined orders, where equality compares entries
 * position by position with FlagSet.isSame. Some constants hold a single entry made by combining
 * several flags through or or orAll and FlagSet.fromValue.
 */
package app.config;

import app.content.FlagSet;

import java.util.ArrayList;

public class ValueSet extends ArrayList<FlagSet> {
	
	public static final ValueSet ORDER_DEFAULT = new ValueSet( FlagSet.PRIMARY, FlagSet.SECONDARY );
	public static final ValueSet ORDER_DOUBLE = new ValueSet( FlagSet.PRIMARY, FlagSet.SECONDARY, FlagSet.PRIMARY );
	public static final ValueSet ORDER_REVERSED = new ValueSet( FlagSet.SECONDARY, FlagSet.PRIMARY );
	public static final ValueSet ORDER_SINGLE = new ValueSet( FlagSet.PRIMARY );
	
	public static final ValueSet ORDER_ALT = new ValueSet( FlagSet.ALTERNATE );
	public static final ValueSet ORDER_ALT_PAIR = new ValueSet( FlagSet.ALTERNATE, FlagSet.PRIMARY );
	public static final ValueSet ORDER_FIRST = new ValueSet( FlagSet.FIRST );
	public static final ValueSet ORDER_LAST = new ValueSet( FlagSet.LAST );
	/**
	 * One entry that combines three flags, not a list of three entries.
	 */
	public static final ValueSet ORDER_MIXED = new ValueSet( FlagSet.fromValue(
		FlagSet.ALTERNATE.orAll( FlagSet.COMBINED, FlagSet.MIXED ) ) );
	public static final ValueSet ORDER_FULL = new ValueSet( FlagSet.fromValue(
		FlagSet.ALTERNATE.orAll( FlagSet.COMBINED, FlagSet.MIXED, FlagSet.FULL ) ) );
	
	public static final ValueSet ORDER_CHAIN = new ValueSet( FlagSet.fromValue(
		FlagSet.PRIMARY.or( FlagSet.CHAIN ) ) );
	public static final ValueSet ORDER_PART = new ValueSet( FlagSet.fromValue(
		FlagSet.PRIMARY.orAll( FlagSet.CHAIN, FlagSet.PART ) ) );
	
	public ValueSet( FlagSet... flags ) {
		for( FlagSet flag : flags )
			add( flag );
	}
	/**
	 * Returns true only for a non-null set of the same size whose entries are each isSame with
	 * this set's entry at the same index; two empty sets match.
	 */
	public boolean matches( ValueSet other ) {
		boolean flag = false;
		
		// If the length is the same
		if( other != null && other.size() == this.size() ) {
			// The assignment inside the loop's condition keeps each result, so the loop stops at
			// the first mismatch with flag left false.
			flag = true;
			
			// The flags must be equal
			for( int index = 0; index < this.size(); index++ )
				if( !( flag =
					other.get( index ).isSame( this.get( index ) ) ) )
					break;
		}
		return flag;
	}
	
	public boolean equals( Object other ) {
		return other instanceof ValueSet &&
			matches( (ValueSet) other );
	}
	
	/**
	 * Joins the text of each entry with no separator.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for( FlagSet flag : this )
			sb.append( flag.toString() );
		return sb.toString();
	}
}
