/*
 * Supplies a template cache and an error listener to template parsing.
 */
package mk;

public interface TemplateContext {
    ok.TemplateCache getCache();

    TemplateErrorListener getErrorListener();
}
