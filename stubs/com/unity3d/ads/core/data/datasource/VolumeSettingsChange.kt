// Stand-in for Unity Ads' volume change event (Unity Ads is not in the build).
package com.unity3d.ads.core.data.datasource

class VolumeSettingsChange(val volume: Double)
