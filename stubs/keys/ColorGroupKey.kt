// Stand-in for an SDK key (renamed in the tree) whose text form app/color3/ColorDispatchFunction's last kind builds.
package keys

class ColorGroupKey(val name: String, val suffix: String, val id: Long)
