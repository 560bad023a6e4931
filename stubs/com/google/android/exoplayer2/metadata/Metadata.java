// Stand-in for ExoPlayer 2's metadata (not served).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
