// Stand-in for BidMachine's copy of Media3's Timeline (not in the build); exoplayer/b0_2 only holds one.
package io.bidmachine.media3.common

abstract class Timeline
