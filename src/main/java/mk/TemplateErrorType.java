/*
 * The six kinds of template error, in fixed declaration order.
 */
package mk;

public enum TemplateErrorType {
    MISSING_TEMPLATE,
    MISSING_VALUE,
    MISSING_VARIABLE,
    TYPE_MISMATCH,
    INVALID_VALUE,
    DEPENDENCY_FAILED
}
