/*
 * Typed lookups by key for Readable objects, plus map loading and creation of branch reading
 * contexts for nested content.
 */
package com.cynotix.Persistence;

import java.util.Date;
import java.util.Map;

public interface ReadingContext
{

    public abstract String load(String iKey);

    public abstract Integer loadInteger(String iKey);

    public abstract Double loadDouble(String iKey);

    public abstract Date loadDate(String iKey);

    public abstract Map loadMap(String iKey);

    public abstract ReadingContext createBranch(String iBranchName);
}
