/*
 * Declares save(), by which an object writes itself under a given name.
 */
package com.cynotix.Persistence;

public interface Savable {
    void save(SavingContext iSavingContext, String iName);
}
