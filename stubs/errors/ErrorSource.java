// Stand-in for the IAB library's error source (renamed in the tree).
package errors;

public class ErrorSource {
}
