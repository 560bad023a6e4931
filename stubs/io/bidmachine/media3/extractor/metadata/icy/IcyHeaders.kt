// Stand-in for BidMachine's copy of Media3's ICY headers metadata (the SDK is not available here), named as
// media/icy/IcyHeadersCreator.java names it; members as called.
package io.bidmachine.media3.extractor.metadata.icy

import android.os.Parcel

class IcyHeaders(parcel: Parcel)
