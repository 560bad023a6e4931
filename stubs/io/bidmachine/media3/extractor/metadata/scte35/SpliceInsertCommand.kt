// Stand-in for BidMachine's copy of Media3's SCTE-35 splice insert command (the SDK is not available here), named as
// parcel2/SpliceInsertCommandCreator.java names it; members as called.
package io.bidmachine.media3.extractor.metadata.scte35

import android.os.Parcel

class SpliceInsertCommand(parcel: Parcel)
