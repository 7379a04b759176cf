/*
 * Receives either a result or the exception that stopped it.
 */
package com.dralatix.quickstart.configuration;

public interface QMCallback<T> {

	public void done(T result, Exception e);
}
