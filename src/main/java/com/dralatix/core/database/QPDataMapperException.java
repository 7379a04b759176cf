/*
 * Checked wrapper for a database failure, thrown by QPMyFavourite.delete.
 */
package com.dralatix.core.database;

public class QPDataMapperException extends Exception {

	public QPDataMapperException(Throwable cause) {
		super(cause);
	}
}
