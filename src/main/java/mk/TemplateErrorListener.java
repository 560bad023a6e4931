/*
 * Callback taking an exception, plus one shared handler constant built with argument 10.
 */
package mk;

import app.parser.MultiTypeHandler;

public interface TemplateErrorListener {
    public static final MultiTypeHandler recentErrors = new MultiTypeHandler(10);

    void onError(Exception exception);
}
