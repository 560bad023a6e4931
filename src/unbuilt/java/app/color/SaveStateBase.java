package app.color;

import app.viewmodel.ViewAction;

/**
 * Base type that implements ViewAction and adds no members.
 */
public abstract class SaveStateBase implements ViewAction {}
