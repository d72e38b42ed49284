package com.cynotix.Persistence;

import java.util.Date;
import java.util.Map;

/**
 * Read-side contract whose branches are ReadingContext objects; it also offers loadMap.
 */
public interface ReadingContext
{

    public abstract String load(String s);

    public abstract Integer loadInteger(String s);

    public abstract Double loadDouble(String s);

    public abstract Date loadDate(String s);

    public abstract Map loadMap(String s);

    public abstract ReadingContext createBranch(String s);
}
