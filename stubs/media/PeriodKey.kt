// Stand-in for Media3's MediaPeriodId (renamed in the tree; Media3 is not in the build).
package media

class PeriodKey(val periodUid: Any)
