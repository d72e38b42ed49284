package com.cynotix.Persistence;

/**
 * Only objects of this type are created by the Factory and saved by PersistentManager.
 */
public interface TopLevelPersistent
    extends Persistent {
    /**
     * @return The name of the class that is previously registered within the
     *         factory.
     */
    public abstract String getClassName();
}
