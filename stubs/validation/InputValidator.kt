// Stand-in for DivKit's input validator item (renamed in the tree): the check, the variable that gets the
// result and the id of the label tied to the input.
package validation

class InputValidator(val check: app.validation.InputValidator, val variableName: String, val labelId: String)
