/*
 * Parses a JSON object into a value using a template context.
 */
package mk;

import org.json.JSONObject;

public interface TemplateParser {
    ParsedValue parse(TemplateContext templateContext, JSONObject json);
}
