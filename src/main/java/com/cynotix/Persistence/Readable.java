/*
 * Declares read(), by which an object fills itself from a ReadingContext.
 */
package com.cynotix.Persistence;

public interface Readable {

    public abstract void read(ReadingContext iReadingContext);
}
