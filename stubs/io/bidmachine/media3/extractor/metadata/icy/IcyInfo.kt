// Stand-in for BidMachine's copy of Media3's ICY info metadata (the SDK is not available here), named as
// media/icy/IcyInfoCreator.java names it; members as called.
package io.bidmachine.media3.extractor.metadata.icy

import android.os.Parcel

class IcyInfo(parcel: Parcel)
