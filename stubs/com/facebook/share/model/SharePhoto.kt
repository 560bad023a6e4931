// Stand-in for the Facebook share SDK's SharePhoto (the SDK is not built here).
package com.facebook.share.model

class SharePhoto(builder: s8.g)
