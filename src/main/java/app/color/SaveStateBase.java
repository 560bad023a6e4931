package app.color;

/**
 * Base type of the save states; it adds no members.
 */
public abstract class SaveStateBase {}
