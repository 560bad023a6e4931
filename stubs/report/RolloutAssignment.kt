// Stand-in for a Crashlytics report's rollout variant (renamed by the decompiler).
package report

class RolloutAssignment(val rolloutId: String, val variantId: String)
