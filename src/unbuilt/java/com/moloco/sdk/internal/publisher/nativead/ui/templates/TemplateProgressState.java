package com.moloco.sdk.internal.publisher.nativead.ui.templates;

import app.ui.s_2;

import java.util.List;

/**
 * Wraps a single source item and remembers the last progress value checked in {@link #j(float)}.
 */
public final class TemplateProgressState implements n0.b_2 {
    public final Object progressSource;
    public float progress;

    public TemplateProgressState(float initialProgress, s_2 progressProvider) {
        this.progressSource = progressProvider;
        this.progress = initialProgress;
    }

    /**
     * Uses the first element of the list as the source.
     */
    public TemplateProgressState(List progressProviderReference) {
        // Starting at -1 makes the first j call with any non-negative value return false.
        progress = -1f;
        // Throws on an empty list, and throws when the first element is not an x0.a_2.
        this.progressSource = (x0.a_2) progressProviderReference.get(0);
    }

    @Override
    public x0.a_2 a() {
        // Both constructors store a plain Object; this cast requires it to be an x0.a_2.
        return (x0.a_2)this.progressSource;
    }

    @Override
    public float b() {
        return ((x0.a_2)this.progressSource).b();
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, whatever the source holds.
        return false;
    }

    /**
     * Returns true if the value equals the remembered one; otherwise remembers it and returns false.
     */
    @Override
    public boolean j(float value) {
        // Plain float equality, so a NaN value never matches and is always stored again.
        if (progress == value) {
            return true;
        }
        progress = value;
        return false;
    }

    @Override
    public boolean k(float value) {
        return !((x0.a_2)progressSource).c();
    }

    @Override
    public float n() {
        return ((x0.a_2)progressSource).a();
    }
}
