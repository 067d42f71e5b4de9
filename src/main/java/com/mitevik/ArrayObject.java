/*
 * Static helpers that treat an Object array as a fixed set of slots, where null marks a free slot.
 * They count and look up the occupied slots, fill the first free one, test membership by reference
 * and clear every slot. Nothing here resizes an array.
 */
package com.mitevik;

public class ArrayObject {
		// ////////////////////////////////////////////////////////////////////	
		// vrati kolik obsahuje nenulovycj prvku
		static final int objectsInArray( Object[] objArr )
		{
			int count = 0;
			// Throws NullPointerException for a null array, unlike the two clearing methods below.
			for( int i = 0; i < objArr.length;++i )
			{
				if( objArr[i] != null )
				{
					count++;
				}
			}
			return count;
		}
		// ////////////////////////////////////////////////////////////////////
		// vrati objekt na zadaneji nenulove pozici
		static final Object objectInArray( Object[] objArr, int pos )
		{
			// pos counts only non-null entries, starting from zero: for [null, A, null, B], pos 1
			// skips the nulls and returns B, and a pos past the last entry yields null.
			int count = 0;
			for( int i = 0; i < objArr.length;++i )
			{
				if( objArr[i] != null )
				{
					if( count == pos )
					{
						return objArr[i];
					}
					++count;
				}
			}
			return null;
		}
		// ////////////////////////////////////////////////////////////////////
		/**
		 * Vynuluje obsah ArrayObjectu
		 */
		static final void resetObjectsArray( Object[] objectsArray )
		{
			if( objectsArray != null )
			{
				for( int i = 0; i < objectsArray.length;++i )
				{
					objectsArray[i] = null;
				}
			}
		}
		// ////////////////////////////////////////////////////////////////////
		// prida objekt na prvni volnou pozici v poli
		static final void addObjectToArray( Object[] arr, Object obj )
		{
			// If no slot is null the array is full and obj is silently dropped.
			for( int i = 0; i < arr.length;++i )
			{
				if( arr[i] == null )
				{
					arr[i] = obj;
					break;
				}
			}
		}
		// ////////////////////////////////////////////////////////////////////
		// jestli objekt uz v te to poli
		static final boolean arrayContainsObject( Object[] arr, Object obj )
		{
			for( int i = 0; i < arr.length;++i )
			{
				// Compares by identity, not equals, so an equal but distinct object is not found.
				if( arr[i] == obj )
				{
					return true;
				}
			}
			return false;
		}
		// ////////////////////////////////////////////////////////////////////
		/**
		 * Pouze prepise referenci na objektech
		 */
		static final void freeArray( Object[] array )
		{
			if( array != null )
			{
				int len = array.length;
				for( int i = 0; i < len;++i )
				{
					array[i] = null;
				}
			}
		}

	}
