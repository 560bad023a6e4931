// Stand-in for a DivKit model (renamed by the decompiler; DivKit is not in the build): the JSON it was read from.
package app.div

import org.json.JSONObject

class ChangeTransition(val json: JSONObject)
